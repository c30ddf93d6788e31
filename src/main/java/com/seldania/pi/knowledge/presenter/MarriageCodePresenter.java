/*
 * Fetches the full marriage code list from KnowledgeApi in one unpaged request and passes it to
 * the view. It shows an empty message when the list is null or empty. The request is registered so
 * release can unsubscribe it before the view reference is cleared.
 */
package com.seldania.pi.knowledge.presenter;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.feature.knowledge.bean.KLMarriageCode;
import com.seldania.pi.knowledge.api.KnowledgeApi;
import com.seldania.pi.knowledge.view.MarriageCodeView;
import com.seldania.pi.net.NObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MarriageCodePresenter extends RxPresenter<MarriageCodeView> {

    MarriageCodeView view;

    public MarriageCodePresenter(MarriageCodeView view) {
        this.view = view;
    }

    public void loadMarriageCodes() {
        // There is no paging or parameter; each call reloads the whole list.
        KnowledgeApi.getMarriageCodes(new NObserver<List<KLMarriageCode>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<KLMarriageCode> klMarriageCodes) {
                // A null list and an empty list are both handled by showing an empty message.
                if (klMarriageCodes != null && klMarriageCodes.size() > 0) {
                    view.showMarriageCodes(klMarriageCodes);
                } else {
                    view.showMessage("");
                }
                // Loading is hidden here and again in onComplete.
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Only the exception message is shown on error.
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
