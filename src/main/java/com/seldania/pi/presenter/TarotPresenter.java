/*
 * Loads the daily tarot card and sends a sign request for a user. A missing card and a failed load
 * both fall back to showTarotLoading. signTarot reads the server reply as a boolean string. Only
 * when it parses as true does it log an analytics event and show the empty state.
 */
package com.seldania.pi.presenter;

import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.api.TarotApi;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.data.model.tarot.TarotEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.TarotView;

import io.reactivex.disposables.Disposable;

/**
 * 塔罗牌
 */
public class TarotPresenter extends RxPresenter<TarotView> {

    private TarotView view;

    public TarotPresenter(TarotView view) {
        this.view = view;
    }

    public void loadDailyTarot() {
        TarotApi.getTarot(new NObserver<TarotEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(TarotEntity entity) {
                if (entity == null) {
                    view.showTarotLoading();
                    return;
                }

                view.showTarot(entity);
            }

            @Override
            public void onError(Throwable e) {
                view.showTarotLoading();
            }
        });
    }

    public void release() {
        detachView();
        unsubscribe();
        view = null;
    }

    public void signTarot(String uid) {
        TarotApi.signTheme(uid, new NObserver<String>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(String resultStr) {
                if (resultStr == null) return;

                // Boolean.parseBoolean is true only for "true", ignoring case. Any other reply,
                // including "1", counts as not signed and does nothing.
                if (Boolean.parseBoolean(resultStr)) {
                    AnalyticsHelper.trackEvent("tarot_sign_success");
                    view.showTarotEmpty();
                }
            }
        });
    }
}
