/*
 * Fetches a private-cause report through ReportApi, rewrites its texts and hands it to
 * PrivateCauseView. onNext chooses the note over the nickname when the note is non-empty, puts
 * that name into the special-text map wherever a value equals "name1", and stores it as the
 * nickname. It then passes the lead-languages text and the content of each present section through
 * TextHighlighter.highlightAll with the map and one shared color string. A null entity only hides
 * loading, and errors hide loading and show the message. The subscription goes to addDisposable,
 * and detach runs the base detachView and unsubscribe before clearing the view field.
 */
package com.seldania.pi.privatecause.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.data.model.PrivateCauseDevEntity;
import com.seldania.pi.privatecause.view.PrivateCauseView;
import com.seldania.pi.callback.TextHighlighter;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.api.ReportApi;

import io.reactivex.disposables.Disposable;

import java.util.Iterator;

public class PrivateCausePresenter extends RxPresenter<PrivateCauseView> {
    
    /**
     * Set by the constructor and cleared by detach; the observer callbacks reach the view through
     * it.
     */
    private PrivateCauseView view;
    
    public PrivateCausePresenter(PrivateCauseView view) {
        this.view = view;
    }
    
    public void detach() {
        super.detachView();
        super.unsubscribe();
        view = null;
    }
    
    /**
     * The three identifiers are passed unchanged to ReportApi.getPrivateCauseReport.
     */
    public void loadPrivateCause(String reportId, String friendId, String recordId) {
        ReportApi.getPrivateCauseReport(reportId, friendId, recordId, new NObserver<PrivateCauseDevEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(PrivateCauseDevEntity privateCauseDevEntity) {
                if (privateCauseDevEntity == null) {
                    view.hideLoading();
                } else {
                    String name;
                    // Note "Mom" with nickname "ann" gives "Mom", while a null or empty note gives
                    // "ann".
                    if (TextUtils.isEmpty(privateCauseDevEntity.getNote())) {
                        name = privateCauseDevEntity.getNickname();
                    } else {
                        name = privateCauseDevEntity.getNote();
                    }

                    // Replace the "name1" placeholder with the display name
                    ArrayMap<String, String> arrayMap = privateCauseDevEntity.getSpecial_text_map();
                    // Values equal to "name1" are swapped for the name under the same key, so
                    // {"{x}":"name1"} becomes {"{x}":"Mom"} before any highlighting reads the map.
                    Iterator<String> arrayKey = arrayMap.keySet().iterator();
                    while(arrayKey.hasNext()){
                        String key = arrayKey.next();
                        if(arrayMap.get(key).equals("name1")) arrayMap.put(key, name);
                    }

                    privateCauseDevEntity.setNickname(name);

                    // Each highlightAll call gets the current text, the updated map and the same
                    // color string, and its return value replaces the text.
                    privateCauseDevEntity.setLead_languages(TextHighlighter.highlightAll(privateCauseDevEntity.getLead_languages(), arrayMap, "#6b90ff"));

                    // Each of the four sections is rewritten only when present. Its content is
                    // replaced on the same section object, so the entity needs no setter call for
                    // it.
                    if (privateCauseDevEntity.getInborn_advantages() != null) {
                        privateCauseDevEntity.getInborn_advantages().setContent(TextHighlighter.highlightAll(privateCauseDevEntity.getInborn_advantages().getContent(), arrayMap, "#6b90ff"));
                    }

                    if (privateCauseDevEntity.getFeature_expression() != null) {
                        privateCauseDevEntity.getFeature_expression().setContent(TextHighlighter.highlightAll(privateCauseDevEntity.getFeature_expression().getContent(), arrayMap, "#6b90ff"));
                    }

                    if (privateCauseDevEntity.getWeakness() != null) {
                        privateCauseDevEntity.getWeakness().setContent(TextHighlighter.highlightAll(privateCauseDevEntity.getWeakness().getContent(), arrayMap, "#6b90ff"));
                    }

                    if (privateCauseDevEntity.getAdjustment_direction() != null) {
                        privateCauseDevEntity.getAdjustment_direction().setContent(TextHighlighter.highlightAll(privateCauseDevEntity.getAdjustment_direction().getContent(), arrayMap, "#6b90ff"));
                    }

                    // Only the non-null branch delivers the entity; on this path loading is hidden
                    // by onComplete.
                    view.showPrivateCause(privateCauseDevEntity);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessage(e.getMessage());
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }
}
