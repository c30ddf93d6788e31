package com.seldania.pi.ui.activity.tarot;

import com.seldania.pi.data.model.tarot.SimpleTarotCard;

/**
 * Card interaction events: select, detail, explain, and the end of the selection.
 */
public interface TarotCardActionListener {
    void onSelectionFinished();
    void onCardSelected(SimpleTarotCard card);
    void onCardDetail(SimpleTarotCard card);
    void onCardExplain(SimpleTarotCard card);
}
