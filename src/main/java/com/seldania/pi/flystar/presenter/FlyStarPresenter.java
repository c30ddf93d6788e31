/*
 * Drives a FlyStarView through three independent FlyStarApi requests. These fetch unlock status
 * for a date, the list of graph titles, and graph results for a start date and title. The latest
 * non-null result is cached and exposed through getResult, so it is only meaningful after
 * loadResults has delivered. Each subscription is registered through addDisposable. Failures map
 * to the empty or load-error states rather than to a message.
 */
package com.seldania.pi.flystar.presenter;

import com.seldania.pi.api.FlyStarApi;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.feature.flystar.bean.FXBaseInfo;
import com.seldania.pi.feature.flystar.bean.FXResult;
import com.seldania.pi.feature.flystar.bean.FXTab;
import com.seldania.pi.flystar.view.FlyStarView;
import com.seldania.pi.net.NObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class FlyStarPresenter extends RxPresenter<FlyStarView> {

    FlyStarView view;
    /**
     * Last non-null body from loadResults. It stays null until one arrives and is kept even when
     * its list is empty.
     */
    FXResult result;

    public FlyStarPresenter(FlyStarView view) {
        this.view = view;
    }

    /**
     * A null body and any error both show the empty state. onComplete only defers to the base
     * observer, so loading is not hidden here.
     */
    public void loadBaseInfo(String date) {
        FlyStarApi.getUnlockStatus(date, new NObserver<FXBaseInfo>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(FXBaseInfo value) {
                if(value == null){
                    view.showEmpty();
                    return;
                }
                view.showBaseInfo(value);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                view.showEmpty();
            }
        });
    }

    public FXResult getResult() {
        return result;
    }

    /**
     * Null titles are ignored. Errors and completion fall to NObserver's own handling because
     * neither is overridden.
     */
    public void loadTabs() {
        FlyStarApi.getGraphTitles( new NObserver<List<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(List<String> value) {
                if(value != null){
                    view.showTabs(value);
                }
            }
        });
    }

    /**
     * unlockTab is passed unchanged to showResults alongside the list. A null body, an empty list
     * or an error each show the load error. A body with an empty list still replaces the cached
     * result.
     */
    public void loadResults(String startDate, String graphTitle, FXTab unlockTab) {
        FlyStarApi.getGraphResult(startDate,graphTitle, new NObserver<FXResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(FXResult value) {
                if(value != null) {
                    result = value;
                    if(value.getList() != null && value.getList().size()>0){
                        view.showResults(value.getList(),unlockTab);
                    }else{
                        view.showLoadError();
                    }
                }else{
                    view.showLoadError();
                }
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showLoadError();
            }
        });
    }
}
