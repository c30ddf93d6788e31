/*
 * Screen contract that receives a fully prepared emotion report to display.
 */
package com.seldania.pi.report.emotion.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.EmotionExclusiveReportEntity;

public interface EmotionReportView extends BaseView {

    void showEmotionReport(EmotionExclusiveReportEntity entity);
}
