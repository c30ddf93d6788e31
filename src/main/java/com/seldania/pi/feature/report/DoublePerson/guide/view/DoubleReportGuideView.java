/*
 * View contract for the two-person report guide screen; on top of BaseView, it receives the loaded
 * lead-guide entity.
 */
package com.seldania.pi.feature.report.DoublePerson.guide.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.feature.report.DoublePerson.entity.DoubleReportLeaderGuide;

/**
 * 描述：双人合盘报告图首View接口
 */
public interface DoubleReportGuideView extends BaseView {
    void showLeaderGuide(DoubleReportLeaderGuide leaderGuideEntity);
}
