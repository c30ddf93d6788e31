/*
 * Two separate notifications: a new price entity with its next card number, and a chosen tarot
 * card.
 */
package com.seldania.pi.feature.tarotyear.callback;

import com.seldania.pi.data.model.DeltaPriceEntity;
import com.seldania.pi.data.model.tarot.SimpleTarotCard;

/**
 * @description :  选中商品及塔罗牌后的回调
 */
public interface PriceCardCallback {

    void onPriceChanged(int nextCardNum, DeltaPriceEntity priceGoodEntity);

    void onCardChosen(SimpleTarotCard tarotCard);

}
