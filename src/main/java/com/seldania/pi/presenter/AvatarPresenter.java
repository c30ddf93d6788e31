/*
 * Uploads a new avatar file and shows the user data the server sends back. uploadAvatar sends the
 * file with an empty parameter map and the current session token. Its observer registers the
 * subscription with the base presenter so that release can end it. Success, completion and error
 * each end with hideLoading.
 */
package com.seldania.pi.presenter;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.seldania.pi.api.UserApi;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.UserInfoView;

import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * 头像
 */
public class AvatarPresenter extends RxPresenter<UserInfoView> {

    UserInfoView view;

    public AvatarPresenter(Context context, UserInfoView view) {
        this.view = view;
    }

    /**
     * The token is read from UserSession when this is called, so the session must already hold a
     * token. A null entity skips showUserInfo but still hides loading.
     */
    public void uploadAvatar(File file) {
        UserApi.uploadAvatarAndGetSelf(new ArrayMap<>(),
                file,
                UserSession.getInstance().getToken().getToken(),
                new NObserver<SelfEntity>() {
                    @Override
                    public void onNext(SelfEntity entity) {
                        if (entity != null) {
                            view.showUserInfo(entity);
                        }

                        view.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage(e.getMessage());
                        view.hideLoading();
                    }
                });
    }

    /**
     * Call this when the screen goes away. After the base class's detach and unsubscribe, it also
     * clears the view reference held here.
     */
    public void release() {
        detachView();
        unsubscribe();
        view = null;
    }
}
