/*
 * Fetches a character report through ReportApi and prepares its text before handing it to
 * CharacterReportView. For each received entity, onNext picks a display name and writes it into
 * the entity's special-text map wherever a value reads "name1". It then runs highlightText over
 * the paragraph of each report section that is present, wrapping every map key found in the text
 * in bold, colored HTML that shows the key's mapped value. applyHighlightToEntity and
 * applyHighlightToList both delegate to highlightText and edit paragraphs in place. The network
 * subscription is passed to addDisposable, and detach calls the base detachView and unsubscribe
 * before dropping the local view reference.
 */
package com.seldania.pi.characterreport.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.data.model.CharacterReportEntity;
import com.seldania.pi.data.model.ReportContentEntity;
import com.seldania.pi.characterreport.view.CharacterReportView;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.api.ReportApi;

import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.List;

public class CharacterReportPresenter extends RxPresenter<CharacterReportView> {
    
    /**
     * Set by the constructor and cleared by detach; the observer callbacks below reach the view
     * through this field, not through the base presenter.
     */
    private CharacterReportView view;
    
    public CharacterReportPresenter(CharacterReportView view) {
        this.view = view;
    }
    
    /**
     * Order matters: the base detach and unsubscribe run first, and only then is the local
     * reference cleared.
     */
    public void detach() {
        super.detachView();
        super.unsubscribe();
        view = null;
    }

    /**
     * All four identifiers go unchanged to ReportApi.getCharacterReport, and the result arrives in
     * the anonymous observer below.
     */
    public void loadCharacterReport(String reportId, String friendId, String birthday, String recordId) {
        ReportApi.getCharacterReport(reportId, friendId, birthday, recordId, new NObserver<CharacterReportEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(CharacterReportEntity entity) {
                if (entity == null) {
                    // A null entity only hides the loading indicator, and nothing is shown.
                    view.hideLoading();
                } else {
                    // The note wins over the nickname whenever it is non-empty: note "Mom" with
                    // nickname "ann" gives "Mom", while a null or empty note gives "ann".
                    String name;
                    if (TextUtils.isEmpty(entity.getNote())) {
                        name = entity.getNickname();
                    } else {
                        name = entity.getNote();
                    }

                    // Replace the "name1" placeholder with the display name
                    ArrayMap<String, String> arrayMap = entity.getSpecial_text_map();
                    // A null map leaves the iterator null, so the loop is skipped. Values are
                    // replaced under their existing keys and no key is added, so {"{x}":"name1"}
                    // with name "Mom" becomes {"{x}":"Mom"}.
                    Iterator<String> arrayKey = arrayMap == null ? null : arrayMap.keySet().iterator();
                    while(arrayKey != null && arrayKey.hasNext()){
                        String key = arrayKey.next();
                        if(arrayMap.get(key).equals("name1")) arrayMap.put(key, name);
                    }
                    // The resolved name is stored back as the nickname, so the view reads the
                    // note-or-nickname choice through getNickname.
                    entity.setNickname(name);

                    // The map must already hold the display name at this point, so highlighted
                    // spans show the name rather than the literal "name1". Each section is
                    // processed only when present. The helpers edit its paragraph in place, so the
                    // setter stores back the same instance it read.
                    if (entity.getCharacter() != null) {
                        ReportContentEntity content = entity.getCharacter();
                        applyHighlightToEntity(content, arrayMap, "#80d1fc");
                        entity.setCharacter(content);
                    }

                    entity.setAdvantage_title(entity.getAdvantage_title());
                    // List sections go through applyHighlightToList, which changes each item's
                    // paragraph inside the same list.
                    if (entity.getAdvantage() != null) {
                        List<ReportContentEntity> list = entity.getAdvantage();
                        applyHighlightToList(list, arrayMap, "#80d1fc");
                        entity.setAdvantage(list);
                    }

                    if (entity.getWorth_sense() != null) {
                        ReportContentEntity content = entity.getWorth_sense();
                        applyHighlightToEntity(content, arrayMap, "#80d1fc");
                        entity.setWorth_sense(content);
                    }

                    // Career, emotion and old-age-life share this second color string, and
                    // character, advantage and worth-sense share the first.
                    if (entity.getCareer() != null) {
                        ReportContentEntity content = entity.getCareer();
                        applyHighlightToEntity(content, arrayMap, "#856dfb");
                        entity.setCareer(content);
                    }

                    if (entity.getEmotion() != null) {
                        List<ReportContentEntity> list = entity.getEmotion();
                        applyHighlightToList(list, arrayMap, "#856dfb");
                        entity.setEmotion(list);
                    }

                    if (entity.getOld_age_life() != null) {
                        ReportContentEntity content = entity.getOld_age_life();
                        applyHighlightToEntity(content, arrayMap, "#856dfb");
                        entity.setOld_age_life(content);
                    }

                    if (entity.getFleet_time_description() != null) {
                        ReportContentEntity content = entity.getFleet_time_description();
                        applyHighlightToEntity(content, arrayMap, "#eac86e");
                        entity.setFleet_time_description(content);
                    }

                    if (entity.getLife_goal() != null) {
                        ReportContentEntity content = entity.getLife_goal();
                        applyHighlightToEntity(content, arrayMap, "#648aff");
                        entity.setLife_goal(content);
                    }


                    if (entity.getLife_topic() != null) {
                        ReportContentEntity content = entity.getLife_topic();
                        applyHighlightToEntity(content, arrayMap, "#648aff");
                        entity.setLife_topic(content);
                    }

                    // The rewritten entity is delivered only on the non-null branch; on this path
                    // loading is hidden later by onComplete.
                    view.showCharacterReport(entity);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors hide loading and pass the throwable's message to the view.
                view.hideLoading();
                view.showMessage(e.getMessage());
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Replaces the section's paragraph with the highlighted text and returns the same object it
     * was given.
     */
    private ReportContentEntity applyHighlightToEntity(ReportContentEntity content, ArrayMap<String, String> arrayMap, String color) {
        String formattedText = highlightText(arrayMap, content.getParagraph(), color);
        content.setParagraph(formattedText);
        return content;
    }

    /**
     * Walks the items in order and replaces each paragraph; the list is not resized, and an empty
     * list comes back unchanged.
     */
    private List<ReportContentEntity> applyHighlightToList(List<ReportContentEntity> list, ArrayMap<String, String> arrayMap, String color) {
        for (ReportContentEntity content : list) {
            String formattedText = highlightText(arrayMap, content.getParagraph(), color);
            content.setParagraph(formattedText);
        }
        return list;
    }

    // Wraps every placeholder key in bold, colored HTML carrying its mapped text
    private String highlightText(ArrayMap<String, String> arrayMap, String format, String color) {
        // A null or empty map returns the text untouched. Otherwise each key is replaced
        // everywhere it occurs, in map iteration order: with {"{x}":"Mom"} and color "#80d1fc",
        // "Hi {x}" becomes "Hi <b><font color='#80d1fc'>Mom</font></b>".
        if (arrayMap != null && arrayMap.size()>0) {
            Iterator<String> arrayKey = arrayMap.keySet().iterator();
            while(arrayKey.hasNext()){
                String key = arrayKey.next();
                format = format.replace(key, "<b><font color='"+color+"'>" + arrayMap.get(key) + "</font></b>");
            }
        }
        return format;
    }
}
