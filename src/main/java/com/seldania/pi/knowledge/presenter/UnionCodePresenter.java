/*
 * Loads the union code list through KnowledgeApi.getUnionCodes and shows it on UnionCodeView. A
 * non-empty list goes to showUnionCodes, a null or empty one triggers showMessage with an empty
 * string, and loading is hidden either way. Errors pass the throwable's message to showMessage.
 * The subscription goes to addDisposable, and detachAndClearView detaches, unsubscribes and clears
 * the view field.
 */
package com.seldania.pi.knowledge.presenter;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.feature.knowledge.bean.KLUnionCode;
import com.seldania.pi.knowledge.api.KnowledgeApi;
import com.seldania.pi.knowledge.view.UnionCodeView;
import com.seldania.pi.net.NObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class UnionCodePresenter    extends RxPresenter<UnionCodeView> {
    UnionCodeView view;

    public UnionCodePresenter(UnionCodeView view) {
        this.view = view;
    }

    public void loadUnionCodes(){
        KnowledgeApi.getUnionCodes(new NObserver<List<KLUnionCode>>() {
            @Override
            public void onNext(List<KLUnionCode> list) {
                if (list != null && list.size() > 0) {

                    view.showUnionCodes(list);
                } else {
                    // An empty string is passed rather than a real message, so the view gets the
                    // call with no text.
                    view.showMessage("");
                }
                view.hideLoading();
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
