/*
 * Loads the family code list through KnowledgeApi.getFamilyCodes and hands it to FamilyCodeView,
 * registering the request's Disposable with addDisposable. release detaches, unsubscribes and
 * nulls familyCodeView, so it should come after the last load.
 */
package com.seldania.pi.knowledge.presenter;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.feature.knowledge.bean.KLFamilyCode;
import com.seldania.pi.knowledge.api.KnowledgeApi;
import com.seldania.pi.knowledge.view.FamilyCodeView;
import com.seldania.pi.net.NObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class FamilyCodePresenter extends RxPresenter<FamilyCodeView> {

    /**
     * Set by the constructor and cleared by release.
     */
    FamilyCodeView familyCodeView;

    public FamilyCodePresenter(FamilyCodeView view) {
        this.familyCodeView = view;
    }

    public void release() {
        detachView();
        unsubscribe();
        this.familyCodeView = null;
    }

    public void loadFamilyCodes() {
        KnowledgeApi.getFamilyCodes(new NObserver<List<KLFamilyCode>>() {


            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<KLFamilyCode> klFamilyCodes) {
                // A null or empty list is not shown; showMessage gets an empty string instead.
                // Loading is hidden on every outcome: here, in onComplete, and in onError, which
                // also passes on the error text.
                if (klFamilyCodes != null && klFamilyCodes.size() > 0) {
                    familyCodeView.showFamilyCodes(klFamilyCodes);
                } else {
                    familyCodeView.showMessage("");
                }
                familyCodeView.hideLoading();
            }

            @Override
            public void onComplete() {
                familyCodeView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                familyCodeView.showMessage(e.getMessage());
                familyCodeView.hideLoading();
            }
        });
    }
}
