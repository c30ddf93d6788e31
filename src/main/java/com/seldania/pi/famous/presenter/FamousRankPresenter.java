/*
 * Fetches two independent pieces of data for a date and forwards each to a FamousRankView: a
 * match-history record and a ranked list. Both subscriptions are registered through addDisposable.
 * detach clears the base view, unsubscribes and drops the held view reference. Errors reach the
 * view only as the exception's message.
 */
package com.seldania.pi.famous.presenter;

import com.seldania.pi.api.FamousApi;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.famous.view.FamousRankView;
import com.seldania.pi.feature.famous.bean.FamousRankInfo;
import com.seldania.pi.net.NObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class FamousRankPresenter extends RxPresenter<FamousRankView> {

    FamousRankView view;

    public FamousRankPresenter(FamousRankView view) {
        this.view = view;
    }

    public void detach() {
        detachView();
        unsubscribe();
        view = null;
    }

    /**
     * Same request as the list presenter's match-history call. A null record is skipped without
     * telling the view, and loading is hidden on completion.
     */
    public void loadMatchHistory(String date){
        FamousApi.getMatchDetail(null, date, new NObserver<MatchHistoryItemEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(MatchHistoryItemEntity value) {
                if(value != null) {
                    view.showMatchHistory(value);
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
        });
    }

    public void loadRankList(String date) {
        FamousApi.getRankList(date, new NObserver<List<FamousRankInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(List<FamousRankInfo> value) {
                // A null or empty list leaves whatever list the view already shows. Loading is
                // hidden here in either case, and again on completion.
                if (value != null && value.size() > 0) {
                    view.showRankList(value);
                }
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(e.getMessage());
            }
        });
    }

}
