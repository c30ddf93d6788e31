/*
 * Loads the guide content for a pair report from ReportApi and hands it to the view given in the
 * constructor. That view receives both the result and the loading-state calls. Each subscription
 * is registered with the presenter so that destroy can dispose it.
 */
package com.seldania.pi.report.doubleperson.presenter;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.api.ReportApi;
import com.seldania.pi.feature.report.DoublePerson.entity.DoubleReportLeaderGuide;
import com.seldania.pi.module.report.doubleperson.view.DoubleReportGuideView;
import com.seldania.pi.net.NObserver;

import io.reactivex.disposables.Disposable;

/**
 * 合盘引导页的的Presenter
 */
public class DoubleReportGuidePresenter extends RxPresenter<DoubleReportGuideView> {


    private DoubleReportGuideView view;

    public DoubleReportGuidePresenter(DoubleReportGuideView view) {
        this.view = view;
    }


    /**
     * Detaches the view and disposes pending requests before clearing the view. loadGuide must not
     * be called afterwards, because its callbacks use the view directly.
     */
    public  void destroy() {
        detachView();
        unsubscribe();
        view = null;
    }

    /**
     * 获取指南页的内容
     * @param reportCode  报告的code
     */
    public void loadGuide(String reportCode) {
        ReportApi.getDoubleReportLeaderGuide(reportCode, new NObserver<DoubleReportLeaderGuide>() {
            @Override
            public void onNext(DoubleReportLeaderGuide entity) {
                view.showGuide(entity);
            }

            @Override
            public void onError(Throwable e) {
                // Both failure and completion end the loading state; a successful result alone
                // does not.
                super.onError(e);
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }
}
