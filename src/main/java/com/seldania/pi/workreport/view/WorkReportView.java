/*
 * Screen contract adding one callback that receives a fully rewritten work report for display.
 */
package com.seldania.pi.workreport.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.feature.report.Work2020.entity.WorkReportEntity;

public interface WorkReportView extends BaseView {
    void showWorkReport(WorkReportEntity workReportEntity);
}
