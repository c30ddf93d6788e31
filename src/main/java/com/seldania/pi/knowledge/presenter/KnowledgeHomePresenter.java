/*
 * Backs the knowledge home screen. It loads the home info, which sets the goods report, the unlock
 * flag and the code reading list, and can refresh the unlock flag on its own. It loads the first
 * page of articles for a tab and category, and sends fire-and-forget feedback. The goods report
 * and unlock flag are kept as state for the screen to read through the getters. Those values are
 * only meaningful after loadHomeInfo or loadUnlockStatus has delivered a response.
 */
package com.seldania.pi.knowledge.presenter;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.feature.knowledge.bean.KLArticleInfo;
import com.seldania.pi.feature.knowledge.bean.KLGoodsReportInfo;
import com.seldania.pi.feature.knowledge.bean.KLHomeInfo;
import com.seldania.pi.feature.knowledge.bean.KLList;
import com.seldania.pi.feature.knowledge.bean.KLSearchParams;
import com.seldania.pi.knowledge.api.KnowledgeApi;
import com.seldania.pi.knowledge.view.CodeLeadingView;
import com.seldania.pi.net.NObserver;

import io.reactivex.disposables.Disposable;

public class KnowledgeHomePresenter extends RxPresenter<CodeLeadingView> {

    CodeLeadingView view;
    /**
     * Taken from the last home info response; it is null until then and again after release.
     */
    KLGoodsReportInfo goodsReportInfo;
    /**
     * True when the server's unlock status is 0. It stays false until a response sets it.
     */
    boolean unlocked;

    public KnowledgeHomePresenter(CodeLeadingView view) {
        this.view = view;
    }

    public void loadHomeInfo() {
        KnowledgeApi.getHomeInfo(new NObserver<KLHomeInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(KLHomeInfo homeInfo) {
                if (homeInfo != null) {
                    goodsReportInfo = homeInfo.getGoods_report_model();
                    // 解锁状态为0表示已解锁
                    unlocked = homeInfo.getUnlock_status() == 0;
                    // The view shows more content only when the content is unlocked.
                    view.setHasMore(unlocked);
                    // The code reading list is passed to the view only when present; the rest of
                    // the home info is still applied.
                    if (homeInfo.getCode_reading_list() != null) {
                        view.showLeadingCodes(homeInfo.getCode_reading_list());
                    }
                }
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(e.getMessage());
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Refreshes only the unlock flag and the view's has-more state. This call does not hide the
     * loading indicator.
     */
    public void loadUnlockStatus() {
        KnowledgeApi.getUnlockStatus(new NObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {
                if (integer != null) {
                    // A null status leaves the previous flag unchanged; a status of 0 means
                    // unlocked, and any other value means locked.
                    unlocked = integer == 0;
                    view.setHasMore(unlocked);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Returns null before home info has loaded or after release.
     */
    public KLGoodsReportInfo getGoodsReportInfo() {
        return goodsReportInfo;
    }

    public boolean isUnlocked() {
        return this.unlocked;
    }

    /**
     * Also clears the cached goods report, so getGoodsReportInfo returns null afterwards.
     */
    public void release() {
        detachView();
        unsubscribe();
        view = null;
        goodsReportInfo = null;
    }

    public void submitFeedback(String targtId, int type) {
        // Action 1 is sent for the target and type. The response is ignored and the request is not
        // registered for disposal.
        KnowledgeApi.approveOrCollect(targtId, 1, type, new NObserver<String>() {


            @Override
            public void onNext(String s) {

            }

        });
    }

    /**
     * tabIndex 1 searches with tab_type 1, and any other tab uses 2; for example, tabIndex 0 gives
     * 2. categoryId is sent as a string.
     */
    public void loadArticles(int tabIndex, int categoryId) {
        KLSearchParams request = new KLSearchParams();
        //检索项类型
        request.tab_type = tabIndex == 1 ? 1 : 2;
        //检索项分类id
        request._type = String.valueOf(categoryId);
        //当前索引
        request.index = 0;
        //每页的数量
        request.pageSize = 20;
        // index is always 0 and the page size is 20, so only the first 20 results are ever
        // requested.
        KnowledgeApi.searchArticles(request, new NObserver<KLList<KLArticleInfo>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(KLList<KLArticleInfo> klList) {
                // Empty results send nothing to the view, which keeps whatever it showed before;
                // loading is still hidden.
                if (klList != null && klList.getList() != null && klList.getList().size() > 0) {
                    view.showArticles(klList.getList(), tabIndex);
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
}
