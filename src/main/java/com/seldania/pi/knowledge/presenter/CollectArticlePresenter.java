/*
 * Loads the current user's collected articles page by page from KnowledgeApi, using the "1"
 * filter. Each article is flagged when its month differs from the previous one, so the list can
 * show a month label. The result goes to an ArticleListView, which is replaced on a fresh load and
 * appended to on load-more. Both modes share the page counter, which a fresh load resets and each
 * non-empty page advances.
 */
package com.seldania.pi.knowledge.presenter;

import android.text.TextUtils;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.feature.knowledge.bean.KLArticleInfo;
import com.seldania.pi.feature.knowledge.bean.KLCollectInfo;
import com.seldania.pi.feature.knowledge.bean.KLList;
import com.seldania.pi.knowledge.api.KnowledgeApi;
import com.seldania.pi.knowledge.view.ArticleListView;
import com.seldania.pi.net.NObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CollectArticlePresenter extends RxPresenter<ArticleListView> {
    ArticleListView view;
    /**
     * Number of items requested per page.
     */
    int pageSize = 20;
    /**
     * Index of the next page. It is not advanced on empty or failed responses, so a repeated
     * load-more retries the same page.
     */
    int page = 0;

    public CollectArticlePresenter(ArticleListView view) {
        this.view = view;
    }

    /**
     * showLoading true restarts from page 0 and replaces the list; false appends the next page.
     */
    public void loadCollects(boolean showLoading) {
        if (showLoading) {
            page = 0;
        }
        KnowledgeApi.getMyApprovalOrCollect(page, pageSize, "1", new NObserver<KLList<KLCollectInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(KLList<KLCollectInfo> klList) {
                // A null wrapper, null list or empty list all count as no data.
                if (klList != null && klList.getList() != null && klList.getList().size() > 0) {
                    List<KLArticleInfo> articleInfos = new ArrayList<>();
                    // Starting from the empty string makes the first article with a non-null month
                    // always show its label. For months A, B, B, the first two articles are
                    // labelled.
                    String lastMonth = "";
                    // 月份变化时在该文章上显示月份
                    for (int i = 0; i < klList.getList().size(); i++) {
                        String date = klList.getList().get(i).getMonth();
                        if (date != null && !TextUtils.equals(lastMonth, date)) {
                            klList.getList().get(i).getArticle().setShowMonth(true);
                            klList.getList().get(i).getArticle().setShowMonthTxt(date);
                        } else {
                            klList.getList().get(i).getArticle().setShowMonth(false);
                            klList.getList().get(i).getArticle().setShowMonthTxt("");
                        }
                        // A null month is stored too, so the next non-null month gets a label.
                        // Because lastMonth restarts with every response, each page labels its
                        // first article again.
                        lastMonth = date;
                        articleInfos.add(klList.getList().get(i).getArticle());
                    }
                    if (showLoading) {
                        view.showArticles(articleInfos);
                    } else {
                        view.showMoreArticles(articleInfos);
                    }
                    // The page counter moves only after the articles have been handed to the view.
                    page++;
                } else {
                    // An empty fresh load shows the no-data state; an empty load-more is reported
                    // as a load-more error.
                    if (showLoading) {
                        view.showNoData();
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
                // Loading is hidden only on completion, not in onError.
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

    /**
     * Sends approveOrCollect with action 1 and ignores the response. The request is not registered
     * for disposal.
     */
    public void submitFeedback(String targtId, int type) {
        KnowledgeApi.approveOrCollect(targtId, 1, type, new NObserver<String>() {


            @Override
            public void onNext(String s) {

            }

        });
    }
}
