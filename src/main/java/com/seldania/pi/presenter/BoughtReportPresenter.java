/*
 * Loads the reports the user has bought for one report type and shows them through a
 * BoughtReportView, and sends a delete request for a report user before showing that user. Both
 * requests register their Disposable with the RxPresenter base through addDisposable, so destroy()
 * can detach the view and cancel pending work in one call. destroy() also nulls the view field,
 * which the callbacks read.
 */
package com.seldania.pi.presenter;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.data.model.BoughtReportEntity;
import com.seldania.pi.data.model.MyBoughtListEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.BoughtReportView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BoughtReportPresenter extends RxPresenter<BoughtReportView> {
    /**
     * Set by the constructor and cleared by destroy(). The observer callbacks call it directly.
     */
    BoughtReportView view;

    public BoughtReportPresenter(BoughtReportView view) {
        this.view = view;
    }

    /**
     * Only reportType 1 leads to a list being shown. For any other type, a non-null response makes
     * onNext do nothing, and the screen is left to onComplete, which only hides the loading state.
     */
    public void loadBoughtReports(final int reportType) {
        ReportApi2.getMyBoughtList(reportType, new NObserver<MyBoughtListEntity>() {
            @Override
            public void onNext(MyBoughtListEntity data) {

                if (data == null) {
                    view.showEmptyBoughtReports();
                    return;
                }

                if (reportType == 1) {
                    // A null list and an empty list are both treated as "nothing bought" and shown
                    // as the empty state.
                    if (data.getUser_big_report_list() == null || data.getUser_big_report_list().size() <= 0) {
                        view.showEmptyBoughtReports();
                        return;
                    }
                    // Huawei builds show the yearly reports under another title
                    if(SessionManager.getInstance().isHuawei()){
                        // Each item whose report_name exactly equals one of the three yearly
                        // titles is renamed in place on the response entity. The list handed to
                        // showBoughtReports therefore carries the new titles, and titles that
                        // match none of the three are left unchanged.
                        for (int i = 0;i<data.getUser_big_report_list().size();i++){
                            List<BoughtReportEntity> itemList = data.getUser_big_report_list();
                            if(SessionManager.getInstance().isHuawei()) {
                                if (itemList.get(i).report_name.equals("2020全年运势大揭秘")){
                                    data.getUser_big_report_list().get(i).report_name="2020年个人流年解析";
                                }
                                if (itemList.get(i).report_name.equals("2021全年运势大揭秘")){
                                    data.getUser_big_report_list().get(i).report_name="2021年个人流年解析";
                                }
                                if (itemList.get(i).report_name.equals("2022全年运势大揭秘")){
                                    data.getUser_big_report_list().get(i).report_name="2022年个人流年解析";
                                }
                            }
                        }
                    }
                    view.showBoughtReports(data.getUser_big_report_list());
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
     * Detaches the view and disposes every subscription registered through addDisposable, then
     * drops the field reference. Any callback that still runs after this would see a null view.
     */
    public void destroy() {
        detachView();
        unsubscribe();
        view = null;
    }

    /**
     * Sends deleteUserReport with reportUserInfo.id, so reportUserInfo must be non-null. Each
     * onNext then shows reportName with that same info object. onComplete and onError run
     * NObserver's own handling first, then update the view.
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
