/*
 * Delivers share info and a year report entity, each through a call of its own.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.YearReportEntity;
import com.seldania.pi.share.ShareInfoEntity;

public interface YearReportShareView extends BaseView {

    void showShareInfo(ShareInfoEntity shareInfo);

    void showYearReport(YearReportEntity report);
}
