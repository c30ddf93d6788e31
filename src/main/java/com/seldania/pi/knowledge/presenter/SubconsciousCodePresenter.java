/*
 * Loads the subconscious code list through KnowledgeApi.getSubconsciousCodes and shows it on
 * SubconsciousCodeView. A non-empty list goes to showSubconsciousCodes, a null or empty one
 * triggers showMessage with an empty string, and loading is hidden in both cases. Errors pass the
 * throwable's message to showMessage. The subscription goes to addDisposable, and
 * detachAndClearView detaches, unsubscribes and then clears the view field.
 */
package com.seldania.pi.knowledge.presenter;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.feature.knowledge.bean.KLSubconsciousCode;
import com.seldania.pi.knowledge.api.KnowledgeApi;
import com.seldania.pi.knowledge.view.SubconsciousCodeView;
import com.seldania.pi.net.NObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SubconsciousCodePresenter extends RxPresenter<SubconsciousCodeView> {
    SubconsciousCodeView view;

    public SubconsciousCodePresenter(SubconsciousCodeView view) {
        this.view = view;
    }

    public void loadSubconsciousCodes() {
        KnowledgeApi.getSubconsciousCodes(new NObserver<List<KLSubconsciousCode>>() {
            @Override
            public void onNext(List<KLSubconsciousCode> list) {
                if (list != null && list.size() > 0) {

                    view.showSubconsciousCodes(list);
                } else {
                    view.showMessage("");
                }
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // The error path calls only showMessage and does not call hideLoading itself.
                view.showMessage(e.getMessage());
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    public void detachAndClearView() {
        detachView();
        unsubscribe();
        this.view = null;
    }
}
