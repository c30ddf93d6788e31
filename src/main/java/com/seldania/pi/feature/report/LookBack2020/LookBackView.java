/*
 * Adds to the base view the callback that receives loaded report groups.
 */
package com.seldania.pi.feature.report.LookBack2020;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.HomeReportAllEntity;

public interface LookBackView extends BaseView {
    void showReports(HomeReportAllEntity allReports);
}
