/*
 * Declares bought-report callbacks: an empty state, a labelled report user, and reports handed
 * over split into four separate lists in one call.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.BoughtReportEntity;

import java.util.List;

public interface BoughtReportListView extends BaseView {

    void showEmptyReports();

    void showReportUser(String label, BoughtReportEntity.ReportUserInfo info);

    void showReportGroups(List<BoughtReportEntity> relationList, List<BoughtReportEntity> deepMatchList, List<BoughtReportEntity> matchRecordList, List<BoughtReportEntity> famousList);
}
