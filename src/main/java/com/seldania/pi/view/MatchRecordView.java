/*
 * Delivers match records as a first list and appended lists, or an empty state or an error
 * message.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.MatchHistoryItemEntity;

import java.util.List;

public interface MatchRecordView extends BaseView {

    void showRecordEmpty();

    void showRecords(List<MatchHistoryItemEntity> list);

    void showRecordError(String errMsg);

    public void appendRecords(List<MatchHistoryItemEntity> list);
}
