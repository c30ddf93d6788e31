/*
 * Fetches the out-code response from KnowledgeApi and flattens its two lists, external codes and
 * external unicode codes, into one list of KLOutCodeModel for the view. External codes come first
 * and unicode codes after them, each in server order. A missing response shows an empty message
 * instead. Loading is hidden on data and on completion.
 */
package com.seldania.pi.knowledge.presenter;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.feature.knowledge.bean.KLExternalCode;
import com.seldania.pi.feature.knowledge.bean.KLExternalUnicodeCode;
import com.seldania.pi.feature.knowledge.bean.KLOutCode;
import com.seldania.pi.feature.knowledge.bean.KLOutCodeModel;
import com.seldania.pi.knowledge.api.KnowledgeApi;
import com.seldania.pi.knowledge.view.OutCodeView;
import com.seldania.pi.net.NObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class OutCodePresenter extends RxPresenter<OutCodeView> {

    OutCodeView view;

    public OutCodePresenter(OutCodeView view) {
        this.view = view;
    }

    public void loadOutCodes() {
        KnowledgeApi.getOutCode(new NObserver<KLOutCode>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(KLOutCode klOutCode) {
                // A non-null response is always passed to showOutCodes, even when both lists are
                // empty and the merged list has no items.
                if (klOutCode != null) {
                    // 合并两类外码为同一列表
                    List<KLOutCodeModel> outCodeModels = new ArrayList<>();
                    // For plain external codes, the character summary becomes the content, and the
                    // type and unicode string are left unset.
                    if (klOutCode.getExternal_code_list() != null && klOutCode.getExternal_code_list().size() > 0) {
                        for (KLExternalCode code : klOutCode.getExternal_code_list()) {
                            KLOutCodeModel outCodeModel = new KLOutCodeModel();
                            outCodeModel.setExternal_code(code.getExternal_code());
                            outCodeModel.setContent(code.getExternal_character_summary());
                            outCodeModels.add(outCodeModel);
                        }
                    }
                    // Unicode entries take their content from the character analysis and also
                    // carry their type and unicode string.
                    if (klOutCode.getExternal_unicode_list() != null && klOutCode.getExternal_unicode_list().size() > 0) {
                        for (KLExternalUnicodeCode code : klOutCode.getExternal_unicode_list()) {
                            KLOutCodeModel outCodeModel = new KLOutCodeModel();
                            outCodeModel.setExternal_code(code.getExternal_code());
                            outCodeModel.setContent(code.getExternal_character_analyze());
                            outCodeModel.setExternal_type(code.getExternal_type());
                            outCodeModel.setExternal_unicode_string(code.getExternal_unicode_string());
                            outCodeModels.add(outCodeModel);
                        }
                    }
                    // For example, two external codes and one unicode code give a list of three:
                    // the two external codes, then the unicode code.
                    view.showOutCodes(outCodeModels);
                } else {
                    // A null response shows an empty message.
                    view.showMessage("");
                }
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Only the error's message is shown here.
                view.showMessage(e.getMessage());
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Detaches, unsubscribes the registered request and clears the view reference.
     */
    public void release() {
        detachView();
        unsubscribe();
        view = null;
    }

}
