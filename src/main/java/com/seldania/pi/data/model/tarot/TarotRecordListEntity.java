/*
 * Wraps a list of TarotRecordEntity items; the list is null until filled.
 */
package com.seldania.pi.data.model.tarot;

import java.util.List;

public class TarotRecordListEntity {

    private List<TarotRecordEntity> list;

    public List<TarotRecordEntity> getList() {
        return list;
    }
}
