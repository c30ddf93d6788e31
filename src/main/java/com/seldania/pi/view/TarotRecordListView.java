/*
 * Delivers tarot records as a first list and appended lists, or an empty state or an int error
 * code.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.tarot.TarotRecordEntity;

import java.util.List;

public interface TarotRecordListView extends BaseView {

    void showTarotRecords(List<TarotRecordEntity> list);

    void appendTarotRecords(List<TarotRecordEntity> list);

    void showTarotRecordsEmpty();

    void showTarotRecordsError(int code);
}
