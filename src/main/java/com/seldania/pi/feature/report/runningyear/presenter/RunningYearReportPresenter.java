/*
 * Loads a yearly report from one of two endpoints, ReportInfoApi in loadRunningYearReport and
 * ReportApi2 in loadRunningYearReportOf19. Each path prepares the entity's text in place and
 * passes it to a RunningYearReportView. Both paths resolve a name (the note when set, else the
 * nickname), store it wherever the special-text map holds "name1", and highlight several sections
 * in color #CB3727. When the session's isHuawei flag is on, they also replace the words 财运 and 运势
 * in several string lists. The two paths differ in the endpoint and in which review and
 * leader-language fields they use. Every callback ends loading, and release() unsubscribes and
 * clears the view.
 */
package com.seldania.pi.feature.report.runningyear.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.api.ReportInfoApi;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.callback.TextHighlighter;
import com.seldania.pi.feature.report.RunningYear2020.entity.RunningYearReportEntity;
import com.seldania.pi.feature.report.runningyear.view.RunningYearReportView;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.net.NObserver;

import io.reactivex.disposables.Disposable;

/**
 * 流年2020报告Presenter
 */
public class RunningYearReportPresenter extends RxPresenter<RunningYearReportView> {
    /**
     * Set in the constructor and nulled by release(); every callback in both load methods reads
     * it.
     */
    private RunningYearReportView view;

    public RunningYearReportPresenter(RunningYearReportView view) {
        this.view = view;
    }

    /**
     * The view is cleared last, after detaching and unsubscribing.
     */
    public void release() {
        super.detachView();
        unsubscribe();
        this.view = null;
    }

    /**
     * Passes the four arguments unchanged to ReportInfoApi, then edits the returned entity in
     * place before showing it.
     */
    public void loadRunningYearReport(String reportId, String friendId, String birthday, String recordId) {
        ReportInfoApi.getRunningYearReport(reportId, friendId, birthday, recordId, new NObserver<RunningYearReportEntity>() {


            @Override
            public void onNext(RunningYearReportEntity runningYearReportEntity) {
                // A null entity ends loading and shows nothing.
                if (runningYearReportEntity == null) {
                    view.hideLoading();
                    return;
                } else {

                    String name;
                    // TextUtils.isEmpty covers null and "". For example, an empty note with
                    // nickname "Lin" gives "Lin", and note "Dad" gives "Dad".
                    if (TextUtils.isEmpty(runningYearReportEntity.getNote())) {
                        name = runningYearReportEntity.getNickname();
                    } else {
                        name = runningYearReportEntity.getNote();
                    }
                    /**
                     * 展示特殊文字
                     */
                    ArrayMap<String, String> special_text_map = runningYearReportEntity.getSpecial_text_map();
                    // Each entry whose value equals "name1" has its value replaced by the resolved
                    // name, so every highlight call below receives a map holding the name rather
                    // than "name1".
                    for (String key : special_text_map.keySet()) {
                        if (special_text_map.get(key).equals("name1")) {
                            special_text_map.put(key, name);
                        }
                    }
                    // This runs after the map loop, but the loop uses the local name, so swapping
                    // the two steps would not change the map.
                    runningYearReportEntity.setNickname(name);
                    // Each section is highlighted only when non-null. Review content and leader
                    // language are string lists that the word replacement below edits again, so
                    // that replacement works on the already highlighted strings.
                    if (runningYearReportEntity.getReview_content() != null)
                        runningYearReportEntity.setReview_content(TextHighlighter.highlight(runningYearReportEntity.getReview_content(), special_text_map, "#CB3727"));
                    if (runningYearReportEntity.getLeader_language() != null)
                        runningYearReportEntity.setLeader_language(TextHighlighter.highlight(runningYearReportEntity.getLeader_language(), special_text_map, "#CB3727"));
                    if (runningYearReportEntity.getLiu_nian_summary() != null)
                        runningYearReportEntity.setLiu_nian_summary(TextHighlighter.highlight(runningYearReportEntity.getLiu_nian_summary(), special_text_map, "#CB3727"));
                    // Secret items are highlighted one at a time, and items whose content is null
                    // are skipped. An empty list changes nothing.
                    if (runningYearReportEntity.getLiu_nian_secret() != null) {
                        for (int i = 0; i < runningYearReportEntity.getLiu_nian_secret().size(); i++) {
                            if (runningYearReportEntity.getLiu_nian_secret().get(i).getContent() != null) {
                                runningYearReportEntity.getLiu_nian_secret().get(i).setContent(TextHighlighter.highlight(runningYearReportEntity.getLiu_nian_secret().get(i).getContent(), special_text_map, "#CB3727"));
                            }
                        }
                    }
                    // 替换文案中的“财运”“运势”用词
                    if (SessionManager.getInstance().isHuawei()) {
                        // Each list is skipped when it is null or empty. Otherwise every element
                        // is overwritten by index with its rewritten string; for example,
                        // "今年财运与运势" becomes "今年财富与趋势". Concept content and concept focus are
                        // rewritten here but never highlighted.
                        if (runningYearReportEntity.getConcept_content() != null && runningYearReportEntity.getConcept_content().size() > 0) {
                            for (int i = 0; i < runningYearReportEntity.getConcept_content().size(); i++) {
                                String replace = runningYearReportEntity.getConcept_content().get(i).replace("财运", "财富").replace("运势", "趋势");
                                runningYearReportEntity.getConcept_content().set(i, replace);
                            }
                        }
                        // Same rewrite as the list above, applied to concept focus.
                        if (runningYearReportEntity.getConcept_focus() != null && runningYearReportEntity.getConcept_focus().size() > 0) {
                            for (int i = 0; i < runningYearReportEntity.getConcept_focus().size(); i++) {
                                String replace = runningYearReportEntity.getConcept_focus().get(i).replace("财运", "财富").replace("运势", "趋势");
                                runningYearReportEntity.getConcept_focus().set(i, replace);
                            }
                        }
                        // Review content and leader language were highlighted earlier, so this
                        // rewrite runs on the highlighted text.
                        if (runningYearReportEntity.getReview_content() != null && runningYearReportEntity.getReview_content().size() > 0) {
                            for (int i = 0; i < runningYearReportEntity.getReview_content().size(); i++) {
                                String replace = runningYearReportEntity.getReview_content().get(i).replace("财运", "财富").replace("运势", "趋势");
                                runningYearReportEntity.getReview_content().set(i, replace);
                            }
                        }
                        if (runningYearReportEntity.getLeader_language() != null && runningYearReportEntity.getLeader_language().size() > 0) {
                            for (int i = 0; i < runningYearReportEntity.getLeader_language().size(); i++) {
                                String replace = runningYearReportEntity.getLeader_language().get(i).replace("财运", "财富").replace("运势", "趋势");
                                runningYearReportEntity.getLeader_language().set(i, replace);
                            }
                        }
                        // The overview list is only rewritten, not highlighted.
                        if (runningYearReportEntity.getReport_verview() != null && runningYearReportEntity.getReport_verview().size() > 0) {
                            for (int i = 0; i < runningYearReportEntity.getReport_verview().size(); i++) {
                                String replace = runningYearReportEntity.getReport_verview().get(i).replace("财运", "财富").replace("运势", "趋势");
                                runningYearReportEntity.getReport_verview().set(i, replace);
                            }
                        }
                    }
                    // The view receives the entity edited in place, and loading ends later in
                    // onComplete rather than here.
                    view.showRunningYearReport(runningYearReportEntity);
                }
            }

            // An error only ends loading; no message reaches the view.
            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            // Registers the subscription through addDisposable; release() later calls
            // unsubscribe().
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Follows the same steps as loadRunningYearReport but requests the report through ReportApi2.
     * It uses getReview_of19_content and getLeader_language_of20 where the other path uses review
     * content and leader language.
     */
    public void loadRunningYearReportOf19(String reportId, String friendId, String birthday, String recordId) {
        ReportApi2.getRunningYearReport(reportId, friendId, birthday, recordId, new NObserver<RunningYearReportEntity>() {


            @Override
            public void onNext(RunningYearReportEntity runningYearReportEntity) {
                // A null entity ends loading and shows nothing.
                if (runningYearReportEntity == null) {
                    view.hideLoading();
                    return;
                } else {

                    String name;
                    // The name rule is the same as above: a non-empty note wins over the nickname.
                    if (TextUtils.isEmpty(runningYearReportEntity.getNote())) {
                        name = runningYearReportEntity.getNickname();
                    } else {
                        name = runningYearReportEntity.getNote();
                    }
                    /**
                     * 展示特殊文字
                     */
                    ArrayMap<String, String> special_text_map = runningYearReportEntity.getSpecial_text_map();
                    // Values equal to "name1" take the resolved name before any highlighting reads
                    // the map.
                    for (String key : special_text_map.keySet()) {
                        if (special_text_map.get(key).equals("name1")) {
                            special_text_map.put(key, name);
                        }
                    }
                    runningYearReportEntity.setNickname(name);
                    // The of19 review, the of20 leader language, the summary and each secret
                    // item's content are highlighted in #CB3727, and each is skipped when null.
                    if (runningYearReportEntity.getReview_of19_content() != null)
                        runningYearReportEntity.setReview_of19_content(TextHighlighter.highlight(runningYearReportEntity.getReview_of19_content(), special_text_map, "#CB3727"));
                    if (runningYearReportEntity.getLeader_language_of20() != null)
                        runningYearReportEntity.setLeader_language_of20(TextHighlighter.highlight(runningYearReportEntity.getLeader_language_of20(), special_text_map, "#CB3727"));
                    if (runningYearReportEntity.getLiu_nian_summary() != null)
                        runningYearReportEntity.setLiu_nian_summary(TextHighlighter.highlight(runningYearReportEntity.getLiu_nian_summary(), special_text_map, "#CB3727"));
                    // Secret items with null content are left as they are, and an empty list is a
                    // no-op.
                    if (runningYearReportEntity.getLiu_nian_secret() != null) {
                        for (int i = 0; i < runningYearReportEntity.getLiu_nian_secret().size(); i++) {
                            if (runningYearReportEntity.getLiu_nian_secret().get(i).getContent() != null) {
                                runningYearReportEntity.getLiu_nian_secret().get(i).setContent(TextHighlighter.highlight(runningYearReportEntity.getLiu_nian_secret().get(i).getContent(), special_text_map, "#CB3727"));
                            }
                        }
                    }

                    // 替换文案中的“财运”“运势”用词
                    if (SessionManager.getInstance().isHuawei()) {
                        // Under the isHuawei flag, this applies the same replacement of 财运 and 运势
                        // to concept content, concept focus, the of19 review, the of20 leader
                        // language and the overview list. Null or empty lists are skipped. On this
                        // path, the plain review content and leader language fields are not
                        // rewritten.
                        if (runningYearReportEntity.getConcept_content() != null && runningYearReportEntity.getConcept_content().size() > 0) {
                            for (int i = 0; i < runningYearReportEntity.getConcept_content().size(); i++) {
                                String replace = runningYearReportEntity.getConcept_content().get(i).replace("财运", "财富").replace("运势", "趋势");
                                runningYearReportEntity.getConcept_content().set(i, replace);
                            }
                        }
                        if (runningYearReportEntity.getConcept_focus() != null && runningYearReportEntity.getConcept_focus().size() > 0) {
                            for (int i = 0; i < runningYearReportEntity.getConcept_focus().size(); i++) {
                                String replace = runningYearReportEntity.getConcept_focus().get(i).replace("财运", "财富").replace("运势", "趋势");
                                runningYearReportEntity.getConcept_focus().set(i, replace);
                            }
                        }
                        // The of19 review was highlighted above, so the replacement runs on the
                        // highlighted strings.
                        if (runningYearReportEntity.getReview_of19_content() != null && runningYearReportEntity.getReview_of19_content().size() > 0) {
                            for (int i = 0; i < runningYearReportEntity.getReview_of19_content().size(); i++) {
                                String replace = runningYearReportEntity.getReview_of19_content().get(i).replace("财运", "财富").replace("运势", "趋势");
                                runningYearReportEntity.getReview_of19_content().set(i, replace);
                            }
                        }
                        if (runningYearReportEntity.getLeader_language_of20() != null && runningYearReportEntity.getLeader_language_of20().size() > 0) {
                            for (int i = 0; i < runningYearReportEntity.getLeader_language_of20().size(); i++) {
                                String replace = runningYearReportEntity.getLeader_language_of20().get(i).replace("财运", "财富").replace("运势", "趋势");
                                runningYearReportEntity.getLeader_language_of20().set(i, replace);
                            }
                        }
                        if (runningYearReportEntity.getReport_verview() != null && runningYearReportEntity.getReport_verview().size() > 0) {
                            for (int i = 0; i < runningYearReportEntity.getReport_verview().size(); i++) {
                                String replace = runningYearReportEntity.getReport_verview().get(i).replace("财运", "财富").replace("运势", "趋势");
                                runningYearReportEntity.getReport_verview().set(i, replace);
                            }
                        }
                    }
                    // Loading ends in onComplete or onError, not here.
                    view.showRunningYearReport(runningYearReportEntity);
                }
            }

            // An error only ends loading, with no message shown.
            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            // Registers the subscription through addDisposable; release() later calls
            // unsubscribe().
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }
}
