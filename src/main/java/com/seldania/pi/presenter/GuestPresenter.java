/*
 * Requests a guest login through UserApi.loginAsGuest and, on a non-null reply, calls
 * performAction on the view field inherited from RxPresenter. Both completion and error hide
 * loading. The constructor keeps nothing, so the callbacks rely only on that inherited view.
 */
package com.seldania.pi.presenter;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.api.UserApi;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.SimpleActionView;

import io.reactivex.disposables.Disposable;

public class GuestPresenter extends RxPresenter<SimpleActionView> {
    public GuestPresenter(SimpleActionView view) {
    }

    public void release() {
        detachView();
        unsubscribe();
    }

    public void checkLogout() {
        UserApi.loginAsGuest(new NObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Object value) {
                if (null != value) {
                    view.performAction();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }
}
