/*
 * Callback view that receives the processed luck-money report from LuckMoneyReportPresenter.
 */
package com.seldania.pi.report.luckmoney.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.feature.report.LuckMoney2020.entity.LuckMoneyReportEntity;

public interface LuckMoneyReportView extends BaseView {
    void showLuckMoneyReport(LuckMoneyReportEntity data);
}
