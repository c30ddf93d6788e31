/*
 * Loads a code report, either by user id or by code, and turns it into the set of view calls that
 * a report screen needs. Both loaders pass a non-null result to bindReport. bindReport shows a
 * main report, optional five-value info, labels, a famous list and six detail cards. Detail text
 * goes through highlightKeywords, which wraps the entries of special_text_map in colored bold
 * HTML. bindReport also stores the unlock flag that isUnlocked reads back. loadText and
 * loadMatchHistory fetch separate content for the same view. Every request registers its
 * Disposable so that release can end it.
 */
package com.seldania.pi.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.seldania.pi.R;
import com.seldania.pi.api.FamousApi;
import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.data.model.CodeDetailReportEntity;
import com.seldania.pi.data.model.CodeMainReportEntity;
import com.seldania.pi.data.model.CodeReportEntity;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.knowledge.api.KnowledgeApi;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.CodeReportView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CodeReportPresenter extends RxPresenter<CodeReportView> {

    CodeReportView view;

    /**
     * Set from the most recently bound report. It is false until a report arrives, because a
     * boolean field starts false.
     */
    boolean unlocked;

    public CodeReportPresenter(CodeReportView view) {
        this.view = view;
    }

    /**
     * Fetches the report by user id through KnowledgeApi; loadReportByCode runs the same flow
     * through ReportApi2, keyed by code. A null result is ignored, and loading is hidden on
     * completion.
     */
    public void loadReport(String uid) {
        KnowledgeApi.getBasicReport(uid, new NObserver<CodeReportEntity>() {

            @Override
            public void onNext(CodeReportEntity entity) {
                if (entity != null)
                    bindReport(entity);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(e.getMessage());
            }
        });
    }

    public void loadReportByCode(String code) {
        ReportApi2.getCodeReport(code, new NObserver<CodeReportEntity>() {

            @Override
            public void onNext(CodeReportEntity entity) {
                if (entity != null)
                    bindReport(entity);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(e.getMessage());
            }
        });
    }

    public void release() {
        detachView();
        unsubscribe();
        view = null;
    }

    /**
     * Fetches article text by label and shows it through showCodeError only when it is non-empty.
     * Loading is hidden on every outcome, and unlike the other loaders an error shows no message.
     */
    public void loadText(String label) {
        KnowledgeApi.getArticleByLabel(label, new NObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(String content) {
                if(!TextUtils.isEmpty(content)){
                    view.showCodeError(content);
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
     * Reflects unlock_status of the last bound report: true only when it equaled 1.
     */
    public boolean isUnlocked() {
        return unlocked;
    }

    /**
     * Asks FamousApi for match detail by percent and sport uid. A non-null item goes to
     * showMatchHistoryItem.
     */
    public void loadMatchHistory(String percent, String sport_uid) {
        FamousApi.getMatchDetail(percent, sport_uid, new NObserver<MatchHistoryItemEntity>() {
            @Override
            public void onNext(MatchHistoryItemEntity entity) {
                if (entity != null)
                    view.showMatchHistoryItem(entity);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(e.getMessage());
            }
        });
    }

    /**
     * The main report and the code info are shown only when life_number is present. The unlock
     * flag, labels, famous list and detail cards always follow, even when life_number is null.
     */
    private void bindReport(CodeReportEntity entity) {
        if (entity.life_number != null) {
            // Copies the report fields one by one into a separate main-report object. A field
            // added to the report must also be copied here to reach showCodeMainReport.
            CodeMainReportEntity main = new CodeMainReportEntity();

            main.life_number = entity.life_number;
            main.nickname = entity.nickname;
            main.note = entity.note;

            main.label = entity.label;

            main.master_code = entity.master_code;
            main.left_star_code = entity.left_star_code;
            main.outward = entity.outward;
            main.inward = entity.inward;
            main.characteristic_code = entity.characteristic_code;
            main.missing_code = entity.missing_code;
            main.five_elements = entity.five_elements;

            main.life_number_introduction = entity.life_number_introduction;
            main.life_number_description_map = entity.life_number_description_map;
            main.master_code_description = entity.master_code_description;
            main.outward_code_description = entity.outward_code_description;
            main.inward_code_description = entity.inward_code_description;
            main.five_elements_description = entity.five_elements_description;
            main.characteristic_code_des_map = entity.characteristic_code_des_map;
            main.missing_code_des_map = entity.missing_code_des_map;

            main.union_code_des_map = entity.union_code_des_map;
            main.prompt = entity.prompt;
            main.article_id = entity.article_id;

            view.showCodeMainReport(main);

            // All five of learning, creative, resistance, cohesion and communication must be
            // non-empty. A single empty value drops the whole showCodeInfo call.
            if (!TextUtils.isEmpty(entity.learning) && !TextUtils.isEmpty(entity.creative) &&
                    !TextUtils.isEmpty(entity.resistance) && !TextUtils.isEmpty(entity.cohesion) &&
                    !TextUtils.isEmpty(entity.communication)) {
                view.showCodeInfo(entity.learning,
                        entity.creative,
                        entity.resistance,
                        entity.cohesion,
                        entity.communication);
            }
        }

        // Any unlock_status other than 1, such as 0 or 2, leaves the report locked.
        unlocked = entity.unlock_status == 1;

        view.showKnowledgeLabels(entity.article_label_list);

        view.showFamousList(entity.master_code, entity.celebrity_info);

        // Builds six cards in a fixed order. Summary, worth sense, inward, emotion and
        // characteristic come from paragraph lists, and suggestion comes from one text. Each card
        // carries its own drawable and a color that also tints its highlighted keywords.
        List<CodeDetailReportEntity> items = new ArrayList<>();

        // 从列表进行追加
        CodeDetailReportEntity item = buildDetailFromList(entity.special_text_map,
                entity.summary_title,
                entity.summary_description,
                R.drawable.code_summary_text,
                "#81D3FF");
        items.add(item);

        // love
        item = buildDetailFromList(entity.special_text_map,
                entity.worth_sense_title,
                entity.worth_sense_description,
                R.drawable.code_love_text,
                "#FAAD99");
        items.add(item);

        // 从列表进行追加
        item = buildDetailFromList(entity.special_text_map,
                entity.inward_title,
                entity.inward_description,
                R.drawable.code_inward_text,
                "#EAC86E");
        items.add(item);
        // emotion title
        item = buildDetailFromList(entity.special_text_map,
                entity.emotion_title,
                entity.emotion_description,
                R.drawable.code_emotion_text,
                "#DD90D5");
        items.add(item);

        item = buildDetailFromList(entity.special_text_map,
                entity.characteristic_title,
                entity.characteristic_description,
                R.drawable.code_character_text,
                "#8F6CFC");
        items.add(item);


        // 建议
        item = buildDetailFromText(entity.special_text_map,
                entity.suggestion_title,
                entity.suggestion_description,
                R.drawable.code_emotion_text,
                "#81D3FF");
        items.add(item);

        view.showCodeDetailReports(items);
    }

    /**
     * Maps a paragraph list by position: index 0 becomes main_code_title, 1 the label, and 2 the
     * highlighted content. Entries after index 2 are ignored. A list of two fills only the title
     * and label, and a null list leaves all three untouched.
     */
    public CodeDetailReportEntity buildDetailFromList(ArrayMap<String, String> specialMap,
                                                      String title,
                                                      List<String> paragraphs,
                                                      int resId, String color) {
        CodeDetailReportEntity item = new CodeDetailReportEntity();
        item.font_color = color;
        item.image_resource_id = resId;
        item.title = title;
        if (paragraphs != null) {
            if (paragraphs.size() >= 1) {
                item.main_code_title = paragraphs.get(0);
            }
            if (paragraphs.size() >= 2) {
                item.label = paragraphs.get(1);
            }
            if (paragraphs.size() >= 3) {
                item.content = highlightKeywords(specialMap, paragraphs.get(2), color);
            }
        }
        return item;
    }

    /**
     * The text goes to highlightKeywords. A null text leaves content at its default "", as a missing
     * list does in buildDetailFromList.
     */
    public CodeDetailReportEntity buildDetailFromText(ArrayMap<String, String> specialMap,
                                                      String title,
                                                      String text,
                                                      int resId, String color) {
        CodeDetailReportEntity item = new CodeDetailReportEntity();
        item.font_color = color;
        item.image_resource_id = resId;
        item.title = title;
        if (text != null) {
            item.content = highlightKeywords(specialMap, text, color);
        }
        return item;
    }


    /**
     * Replaces every occurrence of each key with its mapped value, wrapped in bold font HTML in
     * the given color. For key "5" mapped to "five", content "code 5" and color "#81D3FF", the
     * result is "code <strong><font color='#81D3FF'>five</font></strong>". Keys are applied one
     * after another, so a later key also matches text inserted by an earlier replacement. A null
     * or empty map returns the content unchanged.
     */
    private String highlightKeywords(ArrayMap<String, String> map, String content, String color) {
        if (map != null && map.size() > 0) {
            Set<String> keys = map.keySet();
            for (String key : keys) {
                content = content.replace(key,
                        "<strong><font color='" + color + "'>" + map.get(key) + "</font></strong>");
            }
        }

        return content;
    }

}
