/*
 * Loads the report list for a given year and passes the outcome to the view. A non-empty category
 * list goes to showReports. A null or empty result, or an error, goes to showMessage and then
 * hideLoading. Each subscription is recorded so that destroy can cancel it.
 */
package com.seldania.pi.feature.report.LookBack2020;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.api.HomeApi;
import com.seldania.pi.data.model.HomeReportAllEntity;
import com.seldania.pi.net.NObserver;

import io.reactivex.disposables.Disposable;

public class LookBackPresenter extends RxPresenter<LookBackView> {
    private LookBackView lookBackView;

    public LookBackPresenter(LookBackView view) {
        this.lookBackView = view;
    }

    public void destroy() {
        detachView();
        unsubscribe();
        this.lookBackView = null;
    }

    public void loadReports(int date) {
        HomeApi.getHomeReportHistory(date, new NObserver<HomeReportAllEntity>() {

            @Override
            public void onNext(HomeReportAllEntity allReports) {
                if (allReports != null && allReports.home_category_list != null && allReports.home_category_list.size() > 0) {
                    lookBackView.showReports(allReports);
                } else {
                    lookBackView.showMessage("");
                    lookBackView.hideLoading();
                }
            }

            @Override
            public void onComplete() {
                // This also runs after a successful onNext, so an empty response calls hideLoading
                // twice.
                lookBackView.hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                lookBackView.showMessage("");
                lookBackView.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Recorded so that unsubscribe in destroy reaches this request.
                addDisposable(d);
            }
        });
    }
}
