/*
 * Layout contract: reset and change notices, card placement by index, and queries for card
 * positions and card count.
 */
package com.seldania.pi.feature.tarotyear.callback;

import android.graphics.PointF;

import com.seldania.pi.data.model.tarot.TarotCardEntity;

import java.util.List;

public interface CardLayoutCallback {

    void onReset();

    void onCardPlaced(TarotCardEntity tarotCardEntity, int index);


    List<PointF> getCardPoints();


    int getCardCount();

    void onLayoutChanged();

}
