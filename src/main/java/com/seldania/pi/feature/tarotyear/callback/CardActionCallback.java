/*
 * Callback that passes a SimpleTarotCard and an action string to the listener.
 */
package com.seldania.pi.feature.tarotyear.callback;

import com.seldania.pi.data.model.tarot.SimpleTarotCard;

/**
 * @description :  和塔罗牌相关的 点击回调事件
 */
public interface CardActionCallback {

    void onCardAction(SimpleTarotCard card, String cardAction);

}
