/*
 * Fetches one yearly tarot record by id through TarotApi and hands it to a TarotYearRecordView,
 * hiding the loading indicator when the request completes.
 */
package com.seldania.pi.feature.tarotyear.presenter;

import com.seldania.pi.api.TarotApi;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.data.model.tarot.TarotYearRecordEntity;
import com.seldania.pi.feature.tarotyear.view.TarotYearRecordView;
import com.seldania.pi.net.NObserver;

import io.reactivex.disposables.Disposable;

public class TarotYearRecordPresenter extends RxPresenter<TarotYearRecordView> {

    TarotYearRecordView view;

    public TarotYearRecordPresenter(TarotYearRecordView view) {
        this.view = view;
    }

    public void loadYearRecord(String recordId) {
        TarotApi.getYearRecord(recordId, new NObserver<TarotYearRecordEntity>() {
            @Override
            public void onNext(TarotYearRecordEntity tarotYearRecordEntity) {
                // A null record and a failed request both end in showMessage with the same
                // argument, so the view gets the same call for either case.
                if (tarotYearRecordEntity != null) {
                    view.showYearRecord(tarotYearRecordEntity);
                } else {
                    view.showMessage("");
                }
            }

            @Override
            public void onComplete() {
                // On the null-record path, hideLoading still runs here after showMessage.
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage("");
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registers the subscription with the base presenter through addDisposable.
                addDisposable(d);
            }
        });
    }
}
