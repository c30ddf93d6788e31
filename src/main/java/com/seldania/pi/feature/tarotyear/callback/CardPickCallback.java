/*
 * Single-method callback that hands one picked SimpleTarotCard to the listener.
 */
package com.seldania.pi.feature.tarotyear.callback;

import com.seldania.pi.data.model.tarot.SimpleTarotCard;

/**
 * @description :  带一个塔罗牌参数的回调
 */
public interface CardPickCallback {

    void onCardPicked(SimpleTarotCard card);

}
