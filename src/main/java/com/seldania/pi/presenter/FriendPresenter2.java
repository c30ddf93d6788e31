/*
 * Loads a friend match result and two friend lists from UserApi for the same list view. Both lists
 * use the fixed arguments 0 and 2000 and differ only in the type argument: 1 for loadFriends and 2
 * for loadFollowers. Each list goes to a different view method. Every request registers its
 * Disposable. In each callback that overrides onComplete or onError, the NObserver base
 * implementation runs first.
 */
package com.seldania.pi.presenter;

import com.seldania.pi.api.UserApi;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.data.model.MyFriendEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.FriendListView;

import io.reactivex.disposables.Disposable;

public class FriendPresenter2 extends RxPresenter<FriendListView> {

    FriendListView view;

    public FriendPresenter2(FriendListView view) {
        this.view = view;
    }

    /**
     * A null match skips showFriendMatch, but loading is still hidden both here and again on
     * completion.
     */
    public void loadMatchResult(String percent, String uid) {
        UserApi.getMatchHistoryItem(percent, uid, new NObserver<MatchHistoryItemEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(MatchHistoryItemEntity entity) {
                if (entity != null)
                    view.showFriendMatch(entity);

                // 关闭加载
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();

                // 关闭加载
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showMessage(e.getMessage());
            }
        });
    }

    public void loadFriends() {
        // Requests type 1 in one call with the fixed arguments 0 and 2000. Nothing here asks for
        // any further page.
        UserApi.getFriendList(0, 2000, 1, new NObserver<MyFriendEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(MyFriendEntity entity) {
                view.showFriendsRefreshed(entity.list);
            }

            @Override
            public void onComplete() {
                super.onComplete();

                // 关闭加载
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showMessage(e.getMessage());
            }
        });
    }

    /**
     * Sends the same request with type 2 and passes the result to showMoreFriends instead.
     */
    public void loadFollowers() {
        UserApi.getFriendList(0, 2000, 2, new NObserver<MyFriendEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(MyFriendEntity entity) {
                view.showMoreFriends(entity.list);
            }

            @Override
            public void onComplete() {
                super.onComplete();

                // 关闭加载
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showMessage(e.getMessage());
            }
        });
    }


    public void release() {
        detachView();
        unsubscribe();
        view = null;
    }
}
