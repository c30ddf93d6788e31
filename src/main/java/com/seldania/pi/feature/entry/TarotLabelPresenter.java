/*
 * Requests the labels of a category through TarotApi and hands a non-empty result to a
 * TarotLabelView. A request error becomes a view message, and completion hides the loading state.
 * The subscription from onSubscribe is kept so that detach can dispose it and drop the view. Every
 * callback checks for a null view, so a response arriving after detach does nothing.
 */
package com.seldania.pi.feature.entry;

import com.seldania.pi.api.TarotApi;
import com.seldania.pi.data.model.TarotLabel;
import com.seldania.pi.net.NObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class TarotLabelPresenter {
    /**
     * Set in the constructor and cleared only by detach. Each callback treats null as detached.
     */
    TarotLabelView mView;
    /**
     * Holds only the subscription from the most recent loadLabels call, because each onSubscribe
     * overwrites it.
     */
    Disposable mDisposable;

    public TarotLabelPresenter(TarotLabelView view) {
        mView = view;
    }

    public void loadLabels(String categoryId) {
        TarotApi.getLabels(categoryId, new NObserver<List<TarotLabel>>() {
            @Override
            public void onNext(List<TarotLabel> tarotLabels) {
                // Guards against a response arriving after detach has cleared the view.
                if (mView == null) {
                    return;
                }
                // A null or empty list leaves the view unchanged. No empty state is shown from
                // here.
                if (tarotLabels == null || tarotLabels.size() <= 0) {
                    return;
                }
                mView.showLabels(tarotLabels);
            }

            @Override
            public void onError(Throwable e) {
                if (mView == null) {
                    return;
                }
                // Passes only the throwable's message, which may be null.
                mView.showMessage(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onComplete() {
                // Loading is hidden here on success, but not in onError.
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        });
    }

    /**
     * Disposes the pending request first, then drops the view so later callbacks return early.
     */
    public void detach() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        mView = null;
    }
}
