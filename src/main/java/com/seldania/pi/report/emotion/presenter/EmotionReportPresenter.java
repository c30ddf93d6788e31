/*
 * Fetches a personal emotion report and prepares its text before the view shows it. loadReport
 * picks the display name from the note or the nickname and puts that name into the special-text
 * map. It then rewrites the lead lines and the four optional sections, so that each map key
 * becomes highlighted HTML in one fixed colour. Subscriptions are kept by the presenter and
 * disposed in destroy, which also clears the view.
 */
package com.seldania.pi.report.emotion.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.api.ReportApi;
import com.seldania.pi.data.model.EmotionExclusiveReportEntity;
import com.seldania.pi.data.model.ParagraphsEntity;
import com.seldania.pi.callback.TextHighlighter;
import com.seldania.pi.report.emotion.view.EmotionReportView;
import com.seldania.pi.net.NObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class EmotionReportPresenter extends RxPresenter<EmotionReportView> {


    private EmotionReportView view;

    public EmotionReportPresenter(EmotionReportView view) {
        this.view = view;
    }

    public void destroy() {
        detachView();
        unsubscribe();
        view = null;
    }

    public void loadReport(String reportId, String friendId, String birthday, String recordId) {

        ReportApi.getEmotionExclusiveReport(reportId, friendId, birthday, recordId, new NObserver<EmotionExclusiveReportEntity>() {
            @Override
            public void onNext(EmotionExclusiveReportEntity entity) {

                // A null result only ends loading; the view is not asked to show anything.
                if (entity == null) {
                    view.hideLoading();
                    return;
                }

                // The note wins when it is set. TextUtils.isEmpty treats null and "" alike, so an
                // empty note falls back to the nickname, and the chosen name is written back into
                // the entity.
                String realNamePost = "";
                if (TextUtils.isEmpty(entity.getNote())) {
                    realNamePost = entity.getNickname();
                } else {
                    realNamePost = entity.getNote();
                }

                entity.setNickname(realNamePost);

                ArrayMap<String, String> specialMap = entity.getSpecial_text_map();
                Set<String> keySet = specialMap.keySet();
                // Values equal to the placeholder "name1" are swapped for the chosen name before
                // highlighting, so a key "{n}" mapped to "name1" ends up showing the note or
                // nickname. Replacing the value of an existing key leaves the key set being
                // iterated unchanged.
                for (String key : keySet) {
                    if (specialMap.get(key).equals("name1")) {
                        specialMap.put(key, realNamePost);
                    }
                }

                //第一部分导语根据specialTextMap替换文本
                entity.setLead_languages(TextHighlighter.highlightAll(entity.getLead_languages(), specialMap, "#81d3ff"));
                //第二部分段落根据specialTextMap替换文本
                if (entity.getPerformance() != null) {
                    entity.getPerformance().setContent(highlightParagraphs(entity.getPerformance().getContent(), specialMap));
                }
                //第三部分段落根据specialTextMap替换文本
                if (entity.getMeet_love() != null) {
                    entity.getMeet_love().setContent(highlightParagraphs(entity.getMeet_love().getContent(), specialMap));
                }
                //第四部分段落根据specialTextMap替换文本
                if (entity.getIdeal_condition() != null) {
                    entity.getIdeal_condition().setContent(highlightParagraphs(entity.getIdeal_condition().getContent(), specialMap));
                }
                //第五部分段落根据specialTextMap替换文本
                if (entity.getSuggestion() != null) {
                    entity.getSuggestion().setContent(highlightParagraphs(entity.getSuggestion().getContent(), specialMap));
                }

                // Every section has been updated in place on this same entity before it is passed
                // to the view.
                view.showEmotionReport(entity);
            }

            @Override
            public void onError(Throwable e) {
                // On failure, loading is hidden and the exception's message is shown to the user.
                view.hideLoading();
                view.showMessage(e.getMessage());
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

    /**
     * 将段落根据specialTextMap变换文本
     */
    private List<ParagraphsEntity> highlightParagraphs(List<ParagraphsEntity> paragraphs, ArrayMap<String, String> specialMap) {
        // Edits the given list in place and returns it. A null list yields a new empty list, so a
        // section's content is never set to null here.
        List<ParagraphsEntity> result = paragraphs;
        if (result == null) {
            return new ArrayList<>();
        }
        for (int i = 0; i < result.size(); i++) {
            List<String> modifiedTexts = TextHighlighter.highlightAll(result.get(i).getContent(), specialMap, "#81d3ff");
            result.get(i).setContent(modifiedTexts);
        }

        return result;
    }
}
