/*
 * Uploads profile data, fetches the current user, and supplies the gender choices used with that
 * profile. loadSelf sends the caller's map and the session token through UserApi and returns the
 * SelfEntity together with the caller's status. genderList and genderIndex build and search a
 * fixed list of two entries. release() nulls selfTokenView after detaching and unsubscribing.
 */
package com.seldania.pi.presenter;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.api.UserApi;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.ConfigJsonEntity;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.SelfTokenView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class UserInfoPresenter extends RxPresenter<SelfTokenView> {
    /**
     * The view for the callbacks. It is set in the constructor and nulled by release(); the
     * constructor's Context argument is not stored.
     */
    SelfTokenView selfTokenView;

    public UserInfoPresenter(Context context, SelfTokenView view) {
        selfTokenView = view;
    }

    public void loadSelf(ArrayMap keyValue, final int status) {
        // keyValue is sent with null as the second argument, along with the token from
        // UserSession's getToken(). status is handed back unchanged to showSelfWithStatus.
        UserApi.uploadAvatarAndGetSelf(keyValue,null, UserSession.getInstance().getToken().getToken(), new NObserver<SelfEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(SelfEntity selfEntity) {
                if (selfEntity != null) {
                    selfTokenView.showSelfWithStatus(selfEntity, status);
                }
                // hideLoading runs after every onNext, whether or not the entity was null, and
                // runs again in onComplete.
                selfTokenView.hideLoading();
            }

            @Override
            public void onComplete() {
                selfTokenView.hideLoading();

            }

            @Override
            public void onError(Throwable e) {
                // The throwable's message, which may be null, goes to showMessage before loading
                // is hidden.
                selfTokenView.showMessage(e.getMessage());
                selfTokenView.hideLoading();
            }


        });
    }

    /**
     * Builds a new list on each call, with ids 1 and 2 in that order. Index 0 therefore holds id 1
     * and index 1 holds id 2.
     */
    public ArrayList<ConfigJsonEntity> genderList() {
        ArrayList<ConfigJsonEntity> genderList = new ArrayList<ConfigJsonEntity>();
        genderList.add(new ConfigJsonEntity(1, "男"));
        genderList.add(new ConfigJsonEntity(2, "女"));
        return genderList;
    }

    public void release() {
        detachView();
        unsubscribe();
        selfTokenView = null;
    }

    /**
     * Returns the index whose name equals gender under TextUtils.equals. The second entry's name
     * gives 1. A name not in the list, or null, gives 0, the same as the first entry.
     */
    public int genderIndex(String gender) {
        ArrayList<ConfigJsonEntity> genderList = genderList();
        for (int i = 0; i < genderList.size(); i++) {
            if (TextUtils.equals(genderList.get(i).getName(), gender)) {
                return i;
            }
        }
        return 0;
    }
}
