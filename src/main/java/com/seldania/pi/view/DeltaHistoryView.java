/*
 * Delivers delta history items through separate show and append calls that take the same item
 * type, plus an empty state.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.DeltaHistoryEntity;

import java.util.List;

public interface DeltaHistoryView extends BaseView {

    void showDeltaHistory(List<DeltaHistoryEntity.DeltaHistory> list);

    void appendDeltaHistory(List<DeltaHistoryEntity.DeltaHistory> list);

    void showDeltaHistoryEmpty();
}
