/*
 * Loads an emotion report through ReportApi, puts the person's name into highlighted text, and
 * passes the entity to an EmotionReportView. The name is the note when it is set and the nickname
 * otherwise, and it is written back into the nickname field. Special-text map entries whose value
 * is "name1" take that name before each section is highlighted in color #81d3ff. Every callback
 * path ends loading, and errors also show the exception message. release() unsubscribes and clears
 * the view.
 */
package com.seldania.pi.feature.report.emotion.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.seldania.pi.api.ReportApi;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.callback.TextHighlighter;
import com.seldania.pi.data.model.EmotionReportEntity;
import com.seldania.pi.feature.report.emotion.view.EmotionReportView;
import com.seldania.pi.net.NObserver;

import io.reactivex.disposables.Disposable;

/**
 * 描述：情感报告P层
 */
public class EmotionReportPresenter extends RxPresenter<EmotionReportView> {

    private EmotionReportView view;

    public EmotionReportPresenter(EmotionReportView view) {
        this.view = view;
    }

    public void release() {
        super.detachView();
        unsubscribe();
        this.view = null;
    }

    public void loadEmotionReport(String reportId, String friendId, String birthday, String recordId) {
        ReportApi.getEmotionReport(reportId, friendId, birthday, recordId, new NObserver<EmotionReportEntity>() {
            @Override
            public void onNext(EmotionReportEntity entity) {

                // A null entity ends loading and shows nothing.
                if (entity == null) {
                    view.hideLoading();
                    return;
                } else {
                    String name;
                    // TextUtils.isEmpty treats null and "" alike. For example, note "Mom" and
                    // nickname "Anna" give "Mom", while an empty or null note gives "Anna".
                    if (TextUtils.isEmpty(entity.getNote())) {
                        name = entity.getNickname();
                    } else {
                        name = entity.getNote();
                    }
                    entity.setNickname(name);
                    /**
                     * 展示特殊文字
                     */
                    ArrayMap<String, String> special_text_map = entity.getSpecial_text_map();
                    // Every entry whose value equals "name1" gets the resolved name as its new
                    // value, and the other entries keep their values. Only values are replaced, so
                    // the key set stays the same during the loop.
                    for (String key : special_text_map.keySet()) {
                        if (special_text_map.get(key).equals("name1")) {
                            special_text_map.put(key, name);
                        }
                    }
                    // The lead language is highlighted unconditionally, while the four content
                    // sections after it are each skipped when null. All five use the same map and
                    // color.
                    entity.setLead_languages(TextHighlighter.highlight(entity.getLead_languages(), special_text_map, "#81d3ff"));
                    if (entity.getEmotion_feature() != null)
                        entity.getEmotion_feature().setContent(TextHighlighter.highlight(entity.getEmotion_feature().getContent(), special_text_map, "#81d3ff"));
                    if (entity.getLove_sense() != null)
                        entity.getLove_sense().setContent(TextHighlighter.highlight(entity.getLove_sense().getContent(), special_text_map, "#81d3ff"));
                    if (entity.getEmotion_model() != null)
                        entity.getEmotion_model().setContent(TextHighlighter.highlight(entity.getEmotion_model().getContent(), special_text_map, "#81d3ff"));
                    if (entity.getMost_suitable() != null)
                        entity.getMost_suitable().setContent(TextHighlighter.highlight(entity.getMost_suitable().getContent(), special_text_map, "#81d3ff"));

                    // Loading is not ended here; onComplete does that.
                    view.showEmotionReport(entity);
                }
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            // Unlike onComplete, an error also passes its message to the view.
            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessage(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }
}
