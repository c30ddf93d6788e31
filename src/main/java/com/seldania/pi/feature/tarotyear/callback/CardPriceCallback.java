package com.seldania.pi.feature.tarotyear.callback;

import com.seldania.pi.data.model.DeltaPriceEntity;
import com.seldania.pi.data.model.tarot.SimpleTarotCard;

public interface CardPriceCallback {

    /**
     * Card choice, price choice, moving on and buying are separate calls, so the order is up to the
     * caller.
     */
    void onCardSelected(SimpleTarotCard yearTarotCard);

    void onPriceSelected(DeltaPriceEntity priceGoodEntity, int nextIndex);

    void onNextStep();

    void onBuyLockedCards();

}
