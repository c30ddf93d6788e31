/*
 * Fetches the whole inner code list from KnowledgeApi in one request and shows it, or shows a
 * message when the list is missing or empty. Loading is hidden on data, on error and on
 * completion. release unsubscribes the request and clears the view reference.
 */
package com.seldania.pi.knowledge.presenter;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.feature.knowledge.bean.KLInnerCode;
import com.seldania.pi.knowledge.api.KnowledgeApi;
import com.seldania.pi.knowledge.view.InnerCodeView;
import com.seldania.pi.net.NObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class InnerCodePresenter extends RxPresenter<InnerCodeView> {

    InnerCodeView view;

    public InnerCodePresenter(InnerCodeView view) {
        this.view = view;
    }

    /**
     * There is no paging; each call requests the full list.
     */
    public void loadInnerCodes() {
        KnowledgeApi.getInnerCodes(new NObserver<List<KLInnerCode>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<KLInnerCode> klInnerCodes) {
                // A null list and an empty list are treated the same way.
                if (klInnerCodes != null && klInnerCodes.size() > 0) {
                    view.showInnerCodes(klInnerCodes);
                } else {
                    // An empty message is shown when there is no data.
                    view.showMessage("");
                }
                // Loading is hidden here and again in onComplete.
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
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
