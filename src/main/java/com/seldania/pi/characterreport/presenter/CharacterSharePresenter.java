/*
 * Loads share information for one report through ReportApi2.getShareInfo and hands it to
 * CharacterShareView. The subscription is registered with addDisposable, and a non-null result
 * goes to showShareInfo. A null result, an error and completion each only hide the loading
 * indicator. detach runs the base detachView and unsubscribe, then drops the local view reference.
 */
package com.seldania.pi.characterreport.presenter;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.characterreport.view.CharacterShareView;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.share.ShareInfoEntity;

import io.reactivex.disposables.Disposable;

public class CharacterSharePresenter extends RxPresenter<CharacterShareView> {

    private CharacterShareView view;

    public CharacterSharePresenter(CharacterShareView view) {
        this.view = view;
    }

    public void detach() {
        super.detachView();
        super.unsubscribe();
        view = null;
    }

    public void loadShareInfo(String reportId) {
        ReportApi2.getShareInfo(reportId, new NObserver<ShareInfoEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ShareInfoEntity shareInfo) {
                if (shareInfo == null) {
                    view.hideLoading();
                } else {
                    view.showShareInfo(shareInfo);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are not reported to the view; only the loading indicator is hidden.
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }
}
