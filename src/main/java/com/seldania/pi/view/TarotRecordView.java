/*
 * Delivers a single tarot record, or an empty state.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.tarot.TarotRecordEntity;

public interface TarotRecordView extends BaseView {

    void showTarotRecord(TarotRecordEntity entity);

    void showTarotRecordEmpty();
}
