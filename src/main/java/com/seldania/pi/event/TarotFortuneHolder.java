/*
 * Class whose only member is a constructor taking a HomeDataEntity.TarotFortune.
 */
package com.seldania.pi.event;

import com.seldania.pi.data.model.HomeDataEntity;

public class TarotFortuneHolder {


    public TarotFortuneHolder(HomeDataEntity.TarotFortune tarotFortune) {

    }
}
