/*
 * Loads two paged lists from KnowledgeApi: contributions of a given type, and article
 * contributions of type 3. The first page and later pages go to the view through different
 * methods. It also calls deleteContribution for a target and sends approveOrCollect feedback. Both
 * list loaders read and advance the same page counter, so one loader continues from wherever the
 * other left it unless a fresh load resets it. Each list callback returns early when the view has
 * been cleared by release.
 */
package com.seldania.pi.knowledge.presenter;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.feature.knowledge.bean.BaiKeInfo;
import com.seldania.pi.feature.knowledge.bean.KLArticleInfo;
import com.seldania.pi.feature.knowledge.bean.KLList;
import com.seldania.pi.knowledge.api.KnowledgeApi;
import com.seldania.pi.knowledge.view.BaiKeView;
import com.seldania.pi.net.NObserver;

import io.reactivex.disposables.Disposable;

public class BaikePresenter extends RxPresenter<BaiKeView> {
    BaiKeView view;
    /**
     * Shared by loadBaikeList and loadArticleList. A fresh load resets it to zero, and each
     * non-empty page advances it.
     */
    int page = 0;

    public BaikePresenter(BaiKeView view) {
        this.view = view;
    }

    /**
     * type selects the contribution category sent to the API. The page size is fixed at 20, and
     * showLoading only decides whether the counter is reset.
     */
    public void loadBaikeList(int type, boolean showLoading) {
        if (showLoading) {
            page = 0;
        }
        KnowledgeApi.getBaikeContributions(type, page, 20, new NObserver<KLList<BaiKeInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered so release can cancel the request.
                addDisposable(d);
            }

            @Override
            public void onNext(KLList<BaiKeInfo> baiKeInfoKLList) {
                // The view is null after release.
                if (view == null) {
                    return;
                }
                // Only the wrapper is null-checked before reading the list. A non-empty page is
                // shown and advances the counter; anything else shows the empty state on both
                // first and later pages.
                if (baiKeInfoKLList != null && baiKeInfoKLList.getList().size() > 0) {
                    // The branch follows the page counter, not showLoading, so a load-more made
                    // before any page has arrived is handled as page 0.
                    if (page == 0) {
                        view.appendBaiKeList(baiKeInfoKLList.getList());
                    } else {
                        view.showBaiKeList(baiKeInfoKLList.getList());
                    }
                    page++;
                } else {
                    view.showEmptyState();
                }
                // Loading is hidden here and again in onComplete, so the indicator clears even if
                // completion never arrives.
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.showMessage(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }

    public void release() {
        detachView();
        unsubscribe();
        view = null;
    }

    /**
     * Same flow as loadBaikeList, but for contribution type 3. Page 0 goes to showArticleList and
     * later pages go to showRelatedArticles.
     */
    public void loadArticleList(boolean showLoading) {
        if (showLoading) {
            page = 0;
        }
        KnowledgeApi.getContributions(3, page, 20, new NObserver<KLList<KLArticleInfo>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(KLList<KLArticleInfo> klArticleInfoKLList) {
                if (view == null) {
                    return;
                }
                if (klArticleInfoKLList != null && klArticleInfoKLList.getList().size() > 0) {
                    if (page == 0) {
                        view.showArticleList(klArticleInfoKLList.getList());
                    } else {
                        view.showRelatedArticles(klArticleInfoKLList.getList());
                    }
                    page++;
                } else {
                    view.showEmptyState();
                }
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.showMessage(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }

    /**
     * Calls deleteContribution for targetId and passes the same id to showTitle when the response
     * is non-null. Unlike the list loaders, these callbacks use the view without a null check.
     */
    public void addCollect(String targetId) {
        KnowledgeApi.deleteContribution(targetId,new NObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(String object) {
                if(object != null){
                    view.showTitle(targetId);
                }
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });

    }

    /**
     * Sends approveOrCollect with action 1. The response is ignored and the request is not
     * registered for disposal.
     */
    public void submitFeedback(String targetId, int type) {
        KnowledgeApi.approveOrCollect(targetId, 1, type, new NObserver<String>() {
            @Override
            public void onNext(String s) {
            }

        });
    }
}
