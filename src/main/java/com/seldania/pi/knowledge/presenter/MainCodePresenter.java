/*
 * Fetches main code details for a table id from KnowledgeApi and shows the first entry of the
 * returned list. It shows a message when nothing comes back. Loading is hidden on data, on error
 * and on completion, and release unsubscribes the request and clears the view reference.
 */
package com.seldania.pi.knowledge.presenter;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.feature.knowledge.bean.KLMainCodeDetail;
import com.seldania.pi.knowledge.api.KnowledgeApi;
import com.seldania.pi.knowledge.view.MainCodeDetailView;
import com.seldania.pi.net.NObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MainCodePresenter extends RxPresenter<MainCodeDetailView> {

    MainCodeDetailView view;

    public MainCodePresenter(MainCodeDetailView view) {
        this.view = view;
    }

    /**
     * tableId is passed straight to the API.
     */
    public void loadMainCodeDetail(int tableId) {
        KnowledgeApi.getMainCodeDetails(tableId, new NObserver<List<KLMainCodeDetail>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<KLMainCodeDetail> klMainCodeDetails) {
                // Only the first element is shown; any further entries in the list are ignored.
                if (klMainCodeDetails != null && klMainCodeDetails.size() > 0) {
                    view.showMainCodeDetail(klMainCodeDetails.get(0));
                } else {
                    // An empty message is shown for a null or empty result.
                    view.showMessage("");
                }
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // The exception message, which may be null, is shown, and loading is hidden right
                // away.
                view.showMessage(e.getMessage());
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Detaches, unsubscribes and clears the view reference.
     */
    public void release() {
        detachView();
        unsubscribe();
        view = null;
    }
}
