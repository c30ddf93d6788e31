package com.seldania.pi.ui.activity.tarot;

import com.seldania.pi.data.model.tarot.SimpleTarotCard;

/**
 * Card interaction events: start, select, detail and explain.
 */
public interface TarotCardActionListener {
    void onStart();
    void onCardSelected(SimpleTarotCard card);
    void onCardDetail(SimpleTarotCard card);
    void onCardExplain(SimpleTarotCard card);
}
