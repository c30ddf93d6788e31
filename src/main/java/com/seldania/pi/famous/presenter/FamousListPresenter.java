/*
 * Pages a list of famous entries from FamousApi into a FamousListView, and separately fetches one
 * match-history record by date. loadList keeps a zero-based page cursor that advances by one after
 * each non-empty page. It also keeps a refresh counter, so a page from a request issued before the
 * latest refresh is dropped. Every subscription is registered through addDisposable. detach clears
 * the base view, unsubscribes and then nulls the held view.
 */
package com.seldania.pi.famous.presenter;

import com.seldania.pi.api.FamousApi;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.famous.view.FamousListView;
import com.seldania.pi.feature.famous.bean.FList;
import com.seldania.pi.feature.famous.bean.FamousBaseInfo;
import com.seldania.pi.feature.famous.bean.FamousRequestParams;
import com.seldania.pi.net.NObserver;

import io.reactivex.disposables.Disposable;

public class FamousListPresenter extends RxPresenter<FamousListView> {

    FamousListView view;

    /**
     * Zero-based page number sent as params.index. It is reset to 0 on refresh and incremented
     * only when a page comes back with at least one item.
     */
    private int pageIndex = 0;

    /**
     * Fixed page size. A page shorter than this is taken as the last one and hides load-more.
     */
    private int pageSize = 20;

    /**
     * Counts refreshes, so a page asked for before the latest refresh is ignored.
     */
    private int refreshCount;

    public FamousListPresenter(FamousListView view) {
        this.view = view;
    }

    public void detach() {
        detachView();
        unsubscribe();
        view = null;
    }

    /**
     * With refresh true, the cursor restarts at 0 and the refresh counter rises before the request
     * is built. The params object is changed in place with index, page_size and sort = 1. Example:
     * after two pages have loaded, pageIndex is 2, so a load-more call sends index 2 while a
     * refresh sends index 0.
     */
    public void loadList(FamousRequestParams params, final boolean refresh) {
        if (refresh) {
            pageIndex = 0;
            refreshCount++;
        }
        // Captures the refresh generation at request time. If a later refresh bumps refreshCount,
        // this request's page is discarded when it arrives.
        final int requestRefresh = refreshCount;
        params.index = pageIndex;
        params.page_size = pageSize;
        params.sort = 1;
        FamousApi.getFamousPage(params, new NObserver<FList<FamousBaseInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(FList<FamousBaseInfo> value) {
                if (requestRefresh != refreshCount) {
                    return;
                }
                // A null body, null list or empty list counts as no data. An empty refresh shows
                // the empty state, an empty load-more shows no-more-data, and the cursor does not
                // move.
                if (value != null && value.getList() != null && value.getList().size() > 0) {
                    if(refresh){
                        view.showRefreshedList(value.getList());
                    }else {
                        view.showList(value.getList());
                    }
                    pageIndex++;

                    // Example: with pageSize 20, a page of 13 items hides load-more. A page of
                    // exactly 20 keeps it shown, and if no further page exists the next call
                    // reports no more data.
                    if (value.getList().size() < pageSize) {
                        view.hideLoadMore();
                    } else {
                        view.showLoadMore();
                    }

                    view.hideLoading();
                } else {
                    if(refresh) {
                        view.showEmpty();
                    }else {
                        view.showNoMoreData();
                    }
                }
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(e.getMessage());
            }
        });
    }

    /**
     * Fetches the match detail for a date, passing null as the first argument. A null record is
     * skipped without notifying the view, and loading is hidden on completion.
     */
    public void loadMatchHistory(String date){
        FamousApi.getMatchDetail(null, date, new NObserver<MatchHistoryItemEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(MatchHistoryItemEntity value) {
                if(value != null) {
                    view.showMatchHistory(value);
                }
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(e.getMessage());
            }
        });
    }
}
