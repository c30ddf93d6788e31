/*
 * Requests share information for a channel parameter from ReportApi2 and passes a non-null result
 * to its view. Requests are tracked by the presenter and disposed in destroy, which also drops the
 * view.
 */
package com.seldania.pi.report.emotion.presenter;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.report.emotion.view.ShareInfoView;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.share.ShareInfoEntity;

import io.reactivex.disposables.Disposable;

public class ShareInfoPresenter extends RxPresenter<ShareInfoView> {


    private ShareInfoView view;

    public ShareInfoPresenter(ShareInfoView view) {
        this.view = view;
    }

    public void destroy() {
        detachView();
        unsubscribe();
        view = null;
    }

    public void loadShareInfo(String channelParam) {

        ReportApi2.getShareInfo(channelParam, new NObserver<ShareInfoEntity>() {
            @Override
            public void onNext(ShareInfoEntity entity) {
                // A null result only ends loading, and the view is not asked to show anything.
                if (entity == null) {
                    view.hideLoading();
                    return;
                }

                view.showShareInfo(entity);
            }

            @Override
            public void onError(Throwable e) {
                // Errors just end loading; unlike the emotion report presenter, no message is
                // shown.
                view.hideLoading();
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
}
