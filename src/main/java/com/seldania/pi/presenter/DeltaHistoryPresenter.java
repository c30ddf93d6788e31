/*
 * Pages through recharge delta history, using a page counter kept on the presenter. Each
 * loadDeltaHistory call requests the current page of pageSize entries. The page advances only when
 * that page returned items, so the next call fetches the following page. A missing or empty list
 * reports the empty state instead and leaves page unchanged.
 */
package com.seldania.pi.presenter;

import com.seldania.pi.api.RechargeApi;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.data.model.DeltaHistoryEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.DeltaHistoryView;

import io.reactivex.disposables.Disposable;

public class DeltaHistoryPresenter extends RxPresenter<DeltaHistoryView> {

    DeltaHistoryView view;

    /**
     * Zero-based page index shared across calls. Nothing here resets it, so the caller must set it
     * back to 0 to reload from the start.
     */
    public int page = 0;
    public int pageSize = 20;

    public DeltaHistoryPresenter(DeltaHistoryView view) {
        this.view = view;
    }

    public void loadDeltaHistory() {
        RechargeApi.fetchDeltaHistory(page, pageSize, new NObserver<DeltaHistoryEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(DeltaHistoryEntity result) {
                if (result == null) return;

                if (result.list != null && result.list.size() > 0) {
                    if (page == 0) {
                        view.appendDeltaHistory(result.list);
                    } else {
                        view.showDeltaHistory(result.list);
                    }

                    page++;

                } else {
                    view.showDeltaHistoryEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(e.getMessage());
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    public void release() {
        detachView();
        unsubscribe();
        view = null;
    }
}
