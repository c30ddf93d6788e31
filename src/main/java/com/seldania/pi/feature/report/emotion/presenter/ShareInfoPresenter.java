/*
 * Fetches share info for a report record through ReportApi2 and passes it to a ShareInfoView. A
 * non-null result is shown, and a null result, completion and any error each only end loading, so
 * a failure shows no message. Subscriptions are passed to addDisposable, and release() calls
 * unsubscribe() before clearing the view.
 */
package com.seldania.pi.feature.report.emotion.presenter;

import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.feature.report.emotion.view.ShareInfoView;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.share.ShareInfoEntity;

import io.reactivex.disposables.Disposable;

/**
 * 描述：分享信息P
 */
public class ShareInfoPresenter extends RxPresenter<ShareInfoView> {

    /**
     * Set in the constructor and set to null by release(); each callback below reads it.
     */
    private ShareInfoView view;

    public ShareInfoPresenter(ShareInfoView view) {
        this.view = view;
    }

    public void release() {
        super.detachView();
        unsubscribe();
        this.view = null;
    }

    /**
     * Loads share info for a report record id; the view sees only non-null results.
     */
    public void loadShareInfo(String recordId) {
        ReportApi2.getShareInfo(recordId, new NObserver<ShareInfoEntity>() {
            @Override
            public void onNext(ShareInfoEntity s) {
                // Showing the info does not end loading here; that happens in onComplete.
                if (s==null){
                    view.hideLoading();
                }else {
                    view.showShareInfo(s);
                }

            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }
}
