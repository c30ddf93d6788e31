/*
 * Fetches the lead-guide section of a two-person report through ReportApi and hands it to a
 * DoubleReportGuideView. The caller builds the presenter with its view, calls loadLeaderGuide with
 * a report id, and calls release() when the screen goes away. Each subscription is passed to
 * addDisposable, and release() calls unsubscribe() before setting the stored view to null.
 */
package com.seldania.pi.feature.report.DoublePerson.guide.presenter;

import com.seldania.pi.api.ReportApi;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.feature.report.DoublePerson.entity.DoubleReportLeaderGuide;
import com.seldania.pi.feature.report.DoublePerson.guide.view.DoubleReportGuideView;
import com.seldania.pi.net.NObserver;

import io.reactivex.disposables.Disposable;

/**
 * 描述：双人合盘报告导读部分P
 */
public class DoubleReportGuidePresenter extends RxPresenter<DoubleReportGuideView> {
    /**
     * Set in the constructor and cleared by release(); every observer callback in loadLeaderGuide
     * reads it.
     */
    private DoubleReportGuideView view;

    public DoubleReportGuidePresenter(DoubleReportGuideView view) {
        this.view = view;
    }



    /**
     * Detaching and unsubscribing come before the view is set to null, because the callbacks below
     * read this field.
     */
    public void release() {
        super.detachView();
        unsubscribe();
        this.view = null;
    }

    /**
     * The guide is shown in onNext, and loading ends only in onComplete or onError.
     */
    public void loadLeaderGuide(String reportId) {
        ReportApi.getDoubleReportLeaderGuide(reportId, new NObserver<DoubleReportLeaderGuide>() {

            @Override
            public void onNext(DoubleReportLeaderGuide value) {
                view.showLeaderGuide(value);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }

            // Completion and error both run the base observer's handling first and then end the
            // loading state.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

}
