/*
 * Screen contract for the pair-report guide page, which receives the loaded guide content.
 */
package com.seldania.pi.module.report.doubleperson.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.feature.report.DoublePerson.entity.DoubleReportLeaderGuide;

/**
 * 合盘引导页的接口类
 */
public interface DoubleReportGuideView extends BaseView {

    void showGuide(DoubleReportLeaderGuide doubleReportLeaderGuide);
}
