/*
 * Fetches the user's bought fortune reports, which come as a general list plus separate 2020, 2021
 * and 2022 lists. It passes all four to a BoughtReportListView as groups, or shows the empty
 * state. Every request registers its Disposable with the RxPresenter base, and destroy() detaches
 * the view, disposes those subscriptions and nulls the field the callbacks use.
 */
package com.seldania.pi.presenter;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.data.model.BoughtReportEntity;
import com.seldania.pi.data.model.MyBoughtListEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.BoughtReportListView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class FortuneReportPresenter extends RxPresenter<BoughtReportListView> {
    /**
     * Assigned in the constructor and nulled in destroy(). The callbacks call it without a null
     * check.
     */
    BoughtReportListView view;

    public FortuneReportPresenter(BoughtReportListView view) {
        this.view = view;
    }

    public void loadFortuneReports(final int reportType) {
        ReportApi2.getMyBoughtList(reportType, new NObserver<MyBoughtListEntity>() {
            @Override
            public void onNext(MyBoughtListEntity data) {

                if (data == null) {
                    view.showEmptyReports();
                    return;
                }

                // Only reportType 2 is handled. Any other type shows nothing from onNext, and
                // onComplete just hides loading.
                if (reportType == 2) {
                    List<BoughtReportEntity> reportList = data.getUser_fortune_report_list();
                    List<BoughtReportEntity> reportList2020 = data.getUser2020_fortune_report_list();
                    List<BoughtReportEntity> reportList2021 = data.getUser2021_fortune_report_list();
                    List<BoughtReportEntity> reportList2022 = data.getUser2022_fortune_report_list();

                    // The empty state is shown only when all four lists are null or empty. If, for
                    // example, only the 2021 list holds one item, showReportGroups still receives
                    // all four lists, including the null or empty ones, so the view must cope with
                    // them.
                    if ((reportList == null || reportList.size() <= 0)
                            && (reportList2020 == null || reportList2020.size() <= 0)
                            && (reportList2021 == null || reportList2021.size() <= 0)
                            && (reportList2022 == null || reportList2022.size() <= 0)) {
                        view.showEmptyReports();
                        return;
                    }
                    view.showReportGroups(reportList, reportList2020, reportList2021, reportList2022);
                }

            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Order matters: detach, dispose the pending requests, then clear the reference.
     */
    public void destroy() {
        detachView();
        unsubscribe();
        view = null;
    }

    /**
     * Issues deleteUserReport for reportUserInfo.id. On success the view shows reportName and
     * reportUserInfo. The super calls keep NObserver's default completion and error handling
     * before the view updates.
     */
    public void purchaseReport(final String reportName, final BoughtReportEntity.ReportUserInfo reportUserInfo) {
        ReportApi2.deleteUserReport(reportUserInfo.id, new NObserver<Object>() {
            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showMessage(e.getMessage());
            }

            @Override
            public void onNext(Object data) {
                view.showReportUser(reportName, reportUserInfo);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }
}
