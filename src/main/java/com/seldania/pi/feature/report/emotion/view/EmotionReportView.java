/*
 * View contract for the emotion report screen; it receives the entity after name substitution and
 * highlighting.
 */
package com.seldania.pi.feature.report.emotion.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.EmotionReportEntity;

/**
 * 描述：情感报告view接口
 */
public interface EmotionReportView extends BaseView {

    void showEmotionReport(EmotionReportEntity emotionReportEntity);
}
