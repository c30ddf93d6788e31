/*
 * Runs knowledge-article searches and label queries through KnowledgeApi and routes the outcomes
 * to LabelView. Both request methods first turn a "全部" value in codeClassify, classify or
 * figureClassify into an empty string, changing the caller's KLSearchParams object in place.
 * searchArticles uses params.index to tell a first load (0) from a later page, and it picks a
 * different view call for each result and error case. queryLabels passes the label list on
 * whenever a non-null response arrives. reportEvent sends a call whose response is ignored, and
 * detachAndClearView detaches, unsubscribes and clears the view field.
 */
package com.seldania.pi.knowledge.presenter;

import android.text.TextUtils;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.feature.knowledge.bean.KLArticleInfo;
import com.seldania.pi.feature.knowledge.bean.KLLabelModel;
import com.seldania.pi.feature.knowledge.bean.KLList;
import com.seldania.pi.feature.knowledge.bean.KLSearchParams;
import com.seldania.pi.knowledge.api.KnowledgeApi;
import com.seldania.pi.knowledge.view.LabelView;
import com.seldania.pi.net.NObserver;

import io.reactivex.disposables.Disposable;

public class KnowledgeSearchPresenter extends RxPresenter<LabelView> {
    /**
     * Package-private view reference that the observer callbacks use; it is cleared in
     * detachAndClearView.
     */
    LabelView view;

    public KnowledgeSearchPresenter(LabelView view) {
        this.view = view;
    }

    /**
     * params is final because the anonymous observer reads params.index after the request returns.
     * The filters are reset on this same object, so the caller sees the cleared values too.
     */
    public void searchArticles(final KLSearchParams params) {
        // "全部" (all) means no filter
        if (!TextUtils.isEmpty(params.codeClassify) && params.codeClassify.equals("全部")) {
            params.codeClassify = "";
        }
        if (!TextUtils.isEmpty(params.classify) && params.classify.equals("全部")) {
            params.classify = "";
        }
        if (!TextUtils.isEmpty(params.figureClassify) && params.figureClassify.equals("全部")) {
            params.figureClassify = "";
        }

        KnowledgeApi.searchArticles(params, new NObserver<KLList<KLArticleInfo>>() {
            @Override
            public void onNext(KLList<KLArticleInfo> list) {
                // A null response, a null list and an empty list all count as empty. With index 0,
                // an empty result calls showNoContent and items go to showArticles. On a later
                // page, an empty result calls showError and items go to showMoreArticles.
                if (list == null || list.getList() == null || list.getList().size() <= 0) {
                    if (params.index == 0) {
                        view.showNoContent();
                    } else {
                        view.showError();
                    }
                } else {
                    if (params.index == 0) {
                        view.showArticles(list.getList());
                    } else {
                        view.showMoreArticles(list.getList());
                    }
                }
                // Loading is hidden after every response, whichever branch ran, and again in
                // onComplete.
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Failures split on the same index: a first load shows the no-network state, and a
                // later page calls showEmpty.
                view.hideLoading();
                if (params.index == 0) {
                    view.showNoNetwork();
                } else {
                    view.showEmpty();
                }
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

    /**
     * Applies the same "全部" normalization, then requests labels for the tab and the three filters
     * with the fixed arguments 0 and 1000.
     */
    public void queryLabels(final KLSearchParams params) {
        if (!TextUtils.isEmpty(params.codeClassify) && params.codeClassify.equals("全部")) {
            params.codeClassify = "";
        }
        if (!TextUtils.isEmpty(params.classify) && params.classify.equals("全部")) {
            params.classify = "";
        }
        if (!TextUtils.isEmpty(params.figureClassify) && params.figureClassify.equals("全部")) {
            params.figureClassify = "";
        }

        KnowledgeApi.getLabelList(params.tab_type, params.codeClassify, params.classify, params.figureClassify,
                0, 1000, new NObserver<KLList<KLLabelModel>>() {
                    @Override
                    public void onNext(KLList<KLLabelModel> list) {
                        // A null response is ignored. A non-null one passes its inner list to
                        // showLabels even when that list is null or empty, and this observer never
                        // hides loading.
                        if (list != null) {
                            view.showLabels(list.getList());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //分离视图
    public void detachAndClearView() {
        detachView();
        unsubscribe();
        this.view = null;
    }

    /**
     * Forwards the label id, the constant 1 and status to approveOrCollect, and the returned
     * string is discarded.
     */
    public void reportEvent(String labels_id, int status) {
        KnowledgeApi.approveOrCollect(labels_id, 1, status, new NObserver<String>() {
            @Override
            public void onNext(String s) {

            }
        });
    }
}
