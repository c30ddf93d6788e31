/*
 * View contract for the yearly report screen; it receives the entity after name substitution,
 * highlighting and optional word replacement.
 */
package com.seldania.pi.feature.report.runningyear.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.feature.report.RunningYear2020.entity.RunningYearReportEntity;

/**
 * 流年2020报告View接口
 */
public interface RunningYearReportView extends BaseView {
    void showRunningYearReport(RunningYearReportEntity runningYearReportEntity);
}
