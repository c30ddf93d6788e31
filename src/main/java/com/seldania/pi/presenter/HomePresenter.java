/*
 * Loads the home ad and the full home report for the home screen. loadHomeReport shows the report
 * only when it has at least one home category. A null report or an empty category list is treated
 * like a failure: an empty message is shown and loading is hidden. Both requests register their
 * Disposable for release.
 */
package com.seldania.pi.presenter;

import com.seldania.pi.api.HomeApi;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.data.model.HomeAdEntity;
import com.seldania.pi.data.model.HomeReportAllEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.HomeReportView;

import io.reactivex.disposables.Disposable;

/**
 * 首页
 */
public class HomePresenter extends RxPresenter<HomeReportView> {

    HomeReportView view;

    public HomePresenter(HomeReportView view) {
        this.view = view;
    }

    public void loadHomeAd() {
        // Requests ads with the fixed argument 11 and passes the result straight to showHomeAd.
        HomeApi.getHomeAd(11, new NObserver<HomeAdEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(HomeAdEntity entity) {
                view.showHomeAd(entity);
            }
        });
    }

    public void loadHomeReport() {
        HomeApi.getHomeReportAll(new NObserver<HomeReportAllEntity>() {

            @Override
            public void onNext(HomeReportAllEntity entity) {
                if (entity != null && entity.home_category_list != null &&
                        entity.home_category_list.size() > 0) {
                    view.showHomeReportAll(entity);
                } else {
                    view.showMessage("");
                    view.hideLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage("");
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }


            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }


    /**
     * Clears this presenter's own view reference after the base class's detach and unsubscribe.
     */
    public void release() {
        detachView();
        unsubscribe();
        view = null;
    }
}
