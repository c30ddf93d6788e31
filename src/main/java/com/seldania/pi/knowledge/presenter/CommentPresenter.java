/*
 * Loads the current user's comments page by page from KnowledgeApi and hands them to a
 * CommentListView. A fresh load resets the shared page counter and replaces the list, while
 * load-more appends. Empty pages and errors are reported differently depending on which mode made
 * the request.
 */
package com.seldania.pi.knowledge.presenter;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.feature.knowledge.bean.KLCommentInfo;
import com.seldania.pi.feature.knowledge.bean.KLList;
import com.seldania.pi.knowledge.api.KnowledgeApi;
import com.seldania.pi.knowledge.view.CommentListView;
import com.seldania.pi.net.NObserver;

import io.reactivex.disposables.Disposable;

public class CommentPresenter extends RxPresenter<CommentListView> {
    CommentListView view;
    int pageSize = 20;
    /**
     * Zero-based page index, advanced only when a non-empty page arrives.
     */
    int page = 0;

    public CommentPresenter(CommentListView view) {
        this.view = view;
    }

    /**
     * showLoading true starts again from page 0; false requests the page after the last one
     * received.
     */
    public void loadComments(boolean showLoading) {
        if (showLoading) {
            page = 0;
        }
        KnowledgeApi.getMyComments(page, pageSize, new NObserver<KLList<KLCommentInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(KLList<KLCommentInfo> klList) {
                // A null wrapper, null list or empty list is handled as no comments.
                if (klList != null && klList.getList() != null && klList.getList().size() > 0) {
                    if (showLoading) {
                        view.showComments(klList.getList());
                    } else {
                        view.showMoreComments(klList.getList());
                    }
                    // A failed or empty load-more leaves this unchanged, so the next attempt
                    // retries the same page.
                    page++;
                } else {
                    // An empty fresh load means the user has no comments; an empty load-more is
                    // reported as a load-more error.
                    if (showLoading) {
                        view.showNoContent();
                    } else {
                        view.showLoadMoreError();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (showLoading) {
                    view.showError();
                } else {
                    view.showEmpty();
                }
            }

            @Override
            public void onComplete() {
                // Loading is hidden only when the request completes.
                view.hideLoading();
            }
        });
    }

    /**
     * Detaches, unsubscribes the registered requests and clears the view reference.
     */
    public void release() {
        detachView();
        unsubscribe();
        view = null;
    }
}
