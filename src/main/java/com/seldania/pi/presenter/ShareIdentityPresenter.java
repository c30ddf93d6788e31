/*
 * Fetches share info and the user's identity for an IdentityView, registering each request's
 * Disposable with addDisposable. release detaches the view and clears the stored reference.
 */
package com.seldania.pi.presenter;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.api.ApiRequests;
import com.seldania.pi.api.UserApi;
import com.seldania.pi.data.model.MyIdentityEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.IdentityView;
import com.seldania.pi.share.ShareInfoEntity;

import io.reactivex.disposables.Disposable;

public class ShareIdentityPresenter extends RxPresenter<IdentityView> {
    IdentityView view;
    public ShareIdentityPresenter(IdentityView view) {
        this.view = view;
    }
    /**
     * Sends 1 as the share-info argument. Errors go to NObserver's default handler, and
     * hideLoading runs in onNext and again in onComplete.
     */
    public void loadShareInfo() {
        ApiRequests.fetchShareInfo(1, new NObserver<ShareInfoEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
               addDisposable(d);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onNext(ShareInfoEntity entity) {
                if (entity != null) {
                    view.showShareInfo(entity);
                }
                view.hideLoading();
            }
        });
    }

    /**
     * Loading is hidden on error and on completion rather than in onNext. A null identity is
     * skipped without any view call.
     */
    public void loadIdentity() {
        UserApi.getMyIdentity(new NObserver<MyIdentityEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onNext(MyIdentityEntity entity) {
                if (entity != null) {
                    view.showMyIdentity(entity);
                }
            }
        });
    }

    public void release() {
        detachView();
        unsubscribe();
        view = null;
    }
}
