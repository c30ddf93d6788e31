/*
 * View contract that adds showing one loaded TarotYearRecordEntity to BaseView.
 */
package com.seldania.pi.feature.tarotyear.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.tarot.TarotYearRecordEntity;

public interface TarotYearRecordView extends BaseView {


    void showYearRecord(TarotYearRecordEntity yearRecordEntity);
}
