/*
 * Sends match-related requests through UserApi, MatchHistoryApi, FamousApi and ApiRequests and
 * forwards each result to a MatchListView. loadMatchHistoryList and loadMoreMatchHistory page
 * through history with the same pageIndex counter, which is 1-based with ten items per page. A
 * refresh in either one therefore resets the counter for both. Each request's Disposable is
 * registered with addDisposable, and release detaches and clears the view.
 */
package com.seldania.pi.presenter;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.api.ApiRequests;
import com.seldania.pi.api.FamousApi;
import com.seldania.pi.api.MatchHistoryApi;
import com.seldania.pi.api.UserApi;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.data.model.MyIdentityEntity;
import com.seldania.pi.feature.famous.bean.FamousBaseInfo;
import com.seldania.pi.feature.famous.bean.FamousRequestParams;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.MatchListView;
import com.seldania.pi.share.ShareInfoEntity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MatchHistoryPresenter extends RxPresenter<MatchListView> {
    MatchListView view;

    /**
     * The next page to request, starting at 1; it advances only after a non-empty page arrives.
     */
    int pageIndex = 1;

    public MatchHistoryPresenter(MatchListView view) {
        this.view = view;
    }

    /**
     * Submits two names and two genders, with both remaining arguments null, and shows the
     * returned entry. Errors go to NObserver's default handling before loading is hidden.
     */
    public void loadMatchHistory(String name1, String name2, int gender1, int gender2) {
        UserApi.addMatchHistory(name1, name2, gender1, gender2, null, null, new NObserver<MatchHistoryItemEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }

            @Override
            public void onNext(MatchHistoryItemEntity entity) {
                if (entity != null) {
                    view.showMatchItem(entity);
                }
                view.hideLoading();
            }
        });
    }

    /**
     * Requests pageIndex with page size 10 and third argument 0. Example: a refresh requests page
     * 1; 10 items go to appendMatchList, pageIndex becomes 2 and match loading stays on. Page 2
     * then returns 4 items, which go to showMatchListMore; pageIndex becomes 3 and
     * hideMatchLoading runs. An empty or null page calls hideMatchLoading and leaves pageIndex
     * unchanged.
     */
    public void loadMatchHistoryList(final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        }
        MatchHistoryApi.getMatchHistoryItems(pageIndex, 10, 0, new NObserver<ArrayList<MatchHistoryItemEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessage(e.getMessage());
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onNext(ArrayList<MatchHistoryItemEntity> list) {
                if (list != null && list.size() > 0) {
                    // pageIndex is read when the response arrives, not when the request was sent.
                    if (pageIndex == 1){
                        view.appendMatchList(list);
                    } else {
                        view.showMatchListMore(list);
                    }
                    pageIndex ++;
                    // Called after every non-empty page, before the short-page check.
                    view.showMatchListEmpty();
                    // a page shorter than the page size means there is nothing more to load
                    if (list.size() < 10) {
                        view.hideMatchLoading();
                    }
                } else {
                    view.hideMatchLoading();
                }
            }
        });
    }

    /**
     * Errors hide loading, but a successful response does not, and onComplete does nothing.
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
            }

            @Override
            public void onNext(MyIdentityEntity entity) {
                if (entity != null) {
                    view.showIdentity(entity);
                }
            }
        });
    }

    /**
     * Requests share info with argument 1. There is no onError override, so failures use
     * NObserver's default handling.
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
     * The request parameters are fixed: index 0, 20 per page, sort 1, and 0 for both category tag
     * and master code, so each call fetches the same first page. Loading is hidden only when the
     * list is non-empty; errors, empty lists and completion leave the view unchanged.
     */
    public void loadFamousList() {
        FamousRequestParams params = new FamousRequestParams();
        params.index = 0;
        params.page_size = 20;
        params.sort = 1;
        params.category_tag = 0;
        params.master_code = 0;
        FamousApi.getYesterdayList(params, new NObserver<List<FamousBaseInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(List<FamousBaseInfo> famousBaseInfos) {
                if (famousBaseInfos != null && famousBaseInfos.size() > 0) {
                    view.showFamousMatches(famousBaseInfos);
                    view.hideLoading();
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
     * Follows loadMatchHistoryList step for step but with third argument 3. Page 1 goes to
     * showMatchListRefreshed and later pages to showMatchList, and it advances the same pageIndex.
     */
    public void loadMoreMatchHistory(final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        }
        MatchHistoryApi.getMatchHistoryItems(pageIndex, 10, 3, new NObserver<ArrayList<MatchHistoryItemEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessage(e.getMessage());
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onNext(ArrayList<MatchHistoryItemEntity> list) {
                if (list != null && list.size() > 0) {
                    if (pageIndex == 1){
                        view.showMatchListRefreshed(list);
                    } else {
                        view.showMatchList(list);
                    }
                    pageIndex ++;
                    view.showMatchListEmpty();
                    if (list.size() < 10) {
                        view.hideMatchLoading();
                    }
                } else {
                    view.hideMatchLoading();
                }
            }
        });
    }

    /**
     * Passes null as the first argument to FamousApi.getMatchDetail. An error only shows its
     * message; hideLoading runs in onComplete.
     */
    public void loadMatchDetail(String mid) {
        FamousApi.getMatchDetail(null, mid, new NObserver<MatchHistoryItemEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(e.getMessage());
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onNext(MatchHistoryItemEntity entity) {
                if (entity != null){
                    view.showMatchDetail(entity);
                }

            }
        });
    }
}
