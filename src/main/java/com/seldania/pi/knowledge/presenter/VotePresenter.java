/*
 * Sends a vote through KnowledgeApi.contribute and reflects the result on VoteView, registering
 * the request with addDisposable.
 */
package com.seldania.pi.knowledge.presenter;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.knowledge.api.KnowledgeApi;
import com.seldania.pi.knowledge.view.VoteView;
import com.seldania.pi.net.NObserver;

import io.reactivex.disposables.Disposable;

/**
 * 投票
 */
public class VotePresenter extends RxPresenter<VoteView> {

    /**
     * Shared by every callback in vote; set by the constructor and nulled by release.
     */
    VoteView voteView;

    public VotePresenter(VoteView view) {
        this.voteView = view;
    }

    public void release() {
        detachView();
        unsubscribe();
        this.voteView = null;
    }

    public void vote(String id, String code, String code2, int type) {
        KnowledgeApi.contribute(id, code, code2, type, new NObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(String s) {
                // Any non-null response counts as success. Type 1 shows the disliked state, type 2
                // the liked state, and any other type only hides loading. A failed request just
                // hides loading, with no message.
                if (s != null) {
                    if (type == 1) {
                        voteView.showDisliked();
                    } else if (type == 2) {
                        voteView.showLiked();
                    }
                }

                voteView.hideLoading();
            }

            @Override
            public void onComplete() {
                voteView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                voteView.hideLoading();
            }
        });
    }
}
