/*
 * Loads the signed-in user's details using the session token, plus a count from JiFenApi, and
 * passes each to a SelfView. Both callbacks check view for null, so responses that arrive after
 * release are dropped.
 */
package com.seldania.pi.presenter;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.api.JiFenApi;
import com.seldania.pi.api.UserApi;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.SelfView;

import io.reactivex.disposables.Disposable;

public class SelfInfoPresenter extends RxPresenter<SelfView> {
    SelfView view;

    public SelfInfoPresenter(SelfView view) {
        this.view = view;
    }

    /**
     * Only onSubscribe and onNext are overridden; errors and completion use NObserver's default
     * handling.
     */
    public void loadSelfInfo() {
        // getToken() must return a token object. It is read before the request is made.
        UserApi.getSelfInfo(UserSession.getInstance().getToken().getToken(), new NObserver<SelfEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(SelfEntity entity) {
                if (entity != null && view != null) {
                    view.showSelfDetail(entity);
                }
            }
        });
    }

    public void release() {
        detachView();
        unsubscribe();
        view = null;
    }

    /**
     * Calls JiFenApi.markNewestViewed and hands the returned Integer to showSelfStatus, with no
     * loading or error handling here.
     */
    public void loadCount() {
        JiFenApi.markNewestViewed(new NObserver<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Integer integer) {
                if (view != null){
                    view.showSelfStatus(integer);
                }
            }
        });
    }
}
