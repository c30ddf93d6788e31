/*
 * Fetches the full old code list from KnowledgeApi in one request and passes it to the view. It
 * shows an empty message when the list is null or empty. The subscription is registered so release
 * can unsubscribe it.
 */
package com.seldania.pi.knowledge.presenter;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.feature.knowledge.bean.KLOldCode;
import com.seldania.pi.knowledge.api.KnowledgeApi;
import com.seldania.pi.knowledge.view.OldCodeView;
import com.seldania.pi.net.NObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class OldCodePresenter extends RxPresenter<OldCodeView> {

    OldCodeView view;

    public OldCodePresenter(OldCodeView view) {
        this.view = view;
    }

    public void loadOldCodes() {
        // There is no paging; each call requests the complete list.
        KnowledgeApi.getOldCodes(new NObserver<List<KLOldCode>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<KLOldCode> klOldCodes) {
                // A null list and an empty list are handled the same way.
                if (klOldCodes != null && klOldCodes.size() > 0) {
                    view.showOldCodes(klOldCodes);
                } else {
                    view.showMessage("");
                }
                // Loading is hidden here and again in onComplete.
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // The error's message is passed to the view as is.
                view.showMessage(e.getMessage());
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
