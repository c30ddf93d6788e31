/*
 * Sends friend data plus a file through UserApi and reports the returned FriendEntity to a
 * FriendRequestView. uploadFriend forwards the entity to onFriendAccepted, and updateFriend
 * forwards it to onFriendRejected. Both register their subscription with addDisposable and hide
 * loading on result, error or completion.
 */
package com.seldania.pi.presenter;

import android.support.v4.util.ArrayMap;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.api.UserApi;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.FriendRequestView;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class FriendPresenter extends RxPresenter<FriendRequestView> {
    FriendRequestView friendView;

    public FriendPresenter(FriendRequestView view) {
        this.friendView = view;
    }

    public void uploadFriend(ArrayMap arrayMap, File file) {
        UserApi.uploadFriendInfo(arrayMap, file, new NObserver<FriendEntity>() {
            @Override
            public void onComplete() {
                friendView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                friendView.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }


            @Override
            public void onNext(FriendEntity o) {
                // A null result skips the view callback, but hideLoading still runs. It runs again
                // in onComplete, so the view must accept repeated calls.
                if (o != null) {
                    friendView.onFriendAccepted(o);
                }
                friendView.hideLoading();
            }
        });
    }

    public void updateFriend(ArrayMap arrayMap, File file){
        UserApi.updateFriendInfo(arrayMap, file, new NObserver<FriendEntity>() {
            @Override
            public void onComplete() {
                friendView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                friendView.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }


            @Override
            public void onNext(FriendEntity o) {
                if (o != null) {
                    friendView.onFriendRejected(o);
                }
                friendView.hideLoading();
            }
        });
    }


    /**
     * Detaches and unsubscribes first, then clears friendView.
     */
    public void destroy(){
        detachView();
        unsubscribe();
        friendView = null;
    }
}
