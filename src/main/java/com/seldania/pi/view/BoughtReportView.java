/*
 * Delivers bought reports as one flat list, or an empty state, plus a labelled report user.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.BoughtReportEntity;

import java.util.List;

public interface BoughtReportView extends BaseView {

    void showBoughtReports(List<BoughtReportEntity> list);

    void showEmptyBoughtReports();

    void showReportUser(String label, BoughtReportEntity.ReportUserInfo info);
}
