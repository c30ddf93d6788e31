/*
 * Fetches a work report for a birth date and gender from one of two APIs, rewrites the returned
 * entity in place, and hands it to the view. Both fetch methods share one pipeline inside onNext.
 * It picks a display name, substitutes that name into the special-text map, and runs the report's
 * text fields through TextHighlighter with the map. Under a SessionManager flag it also swaps one
 * term in the report name and in the leader and overview lists. Loading ends in onComplete, in
 * onError, or on a null result; detach clears the view field after the base class is detached and
 * unsubscribed.
 */
package com.seldania.pi.workreport.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.api.ReportInfoApi;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.feature.report.Work2020.entity.WorkReportEntity;
import com.seldania.pi.callback.TextHighlighter;
import com.seldania.pi.workreport.view.WorkReportView;
import com.seldania.pi.net.NObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Set;

public class WorkReportPresenter extends RxPresenter<WorkReportView> {
    /**
     * Screen reference used by every callback of both fetch methods. It is set in the constructor
     * and null after detach.
     */
    private WorkReportView view;

    public WorkReportPresenter(WorkReportView view) {
        this.view = view;
    }

    @Override
    public void detach() {
        // Base-class detach and unsubscribe come first, then the local view reference is cleared.
        detachView();
        unsubscribe();
        this.view = null;
    }

    /**
     * 功能描述：获取职业报告
     */
    public void fetchWorkReport(String year, String month, String day, String gender) {
        // The ReportApi2 source. The four date and gender strings are passed through unchecked.
        ReportApi2.getWorkReport(year, month, day, gender, new NObserver<WorkReportEntity>() {
            @Override
            public void onNext(WorkReportEntity result) {
                // A null result ends loading and shows nothing; the view is only given a non-null
                // report.
                if (result == null) {
                    view.hideLoading();
                } else {
                    // Display name: the note when it is non-empty, otherwise the nickname.
                    // Example: note "boss" with nickname "n1" gives "boss", while a null or ""
                    // note gives "n1".
                    String nickName;
                    if (TextUtils.isEmpty(result.getNote())) {
                        nickName = result.getNickname();
                    } else {
                        nickName = result.getNote();
                    }
                    // Every entry whose value is exactly "name1" has that value replaced by the
                    // display name; keys stay as they are. Example: {a=name1, b=x} becomes
                    // {a=<display name>, b=x}. Only existing values are overwritten during the
                    // keySet walk, so the key set itself never changes. The map and each value
                    // must be non-null, since keySet and equals are called on them. This runs
                    // before the highlight calls so that they see the substituted name.
                    ArrayMap<String, String> map = result.getSpecial_text_map();
                    Set<String> keySet = map.keySet();
                    for (String key : keySet) {
                        String value = map.get(key);
                        if (value.equals("name1")) {
                            map.put(key, nickName);
                        }
                    }
                    // The nickname field is overwritten with the display name, so the view sees
                    // the note whenever one was set.
                    result.setNickname(nickName);
                    // Each text field below is rewritten only when both it and its holder are
                    // non-null, and every call uses the same "#C98214" argument. Fields read as
                    // plain strings or through getContent pass the text first and the map second.
                    // The getDescription fields (job_lucy, job_hop_leader, jop_hop_content) pass
                    // the map first, using the other highlight overload.
                    if (result.getLiu_nian_summary() != null) {
                        result.setLiu_nian_summary(
                                TextHighlighter.highlight(result.getLiu_nian_summary(), map, "#C98214"));
                    }
                    if (result.getJob_lucy() != null && result.getJob_lucy().getDescription() != null) {
                        result.getJob_lucy().setDescription(
                                TextHighlighter.highlight(map, result.getJob_lucy().getDescription(), "#C98214"));
                    }
                    if (result.getAdvantage() != null && result.getAdvantage().getContent() != null) {
                        result.getAdvantage().setContent(TextHighlighter.highlight(result.getAdvantage().getContent(), map, "#C98214"));
                    }
                    if (result.getDisadvantage() != null && result.getDisadvantage().getContent() != null) {
                        result.getDisadvantage().setContent(TextHighlighter.highlight(result.getDisadvantage().getContent(), map, "#C98214"));
                    }
                    if (result.getPrompt_leader() != null && result.getPrompt_leader().getContent() != null) {
                        result.getPrompt_leader().setContent(TextHighlighter.highlight(result.getPrompt_leader().getContent(), map, "#C98214"));
                    }
                    if (result.getPrompt_suggestion() != null && result.getPrompt_suggestion().getContent() != null) {
                        result.getPrompt_suggestion().setContent(TextHighlighter.highlight(result.getPrompt_suggestion().getContent(), map, "#C98214"));
                    }
                    if (result.getJob_hop_leader() != null && result.getJob_hop_leader().getDescription() != null) {
                        result.getJob_hop_leader().setDescription(TextHighlighter.highlight(map, result.getJob_hop_leader().getDescription(), "#C98214"));
                    }
                    if (result.getJop_hop_content() != null && result.getJop_hop_content().getDescription() != null) {
                        result.getJop_hop_content().setDescription(TextHighlighter.highlight(map, result.getJop_hop_content().getDescription(), "#C98214"));
                    }
                    if (result.getJob_hop_suggestion() != null && result.getJob_hop_suggestion().getContent() != null) {
                        result.getJob_hop_suggestion().setContent(TextHighlighter.highlight(result.getJob_hop_suggestion().getContent(), map, "#C98214"));
                    }
                    if (result.getStartup_leader() != null && result.getStartup_leader().getContent() != null) {
                        result.getStartup_leader().setContent(TextHighlighter.highlight(result.getStartup_leader().getContent(), map, "#C98214"));

                    }
                    if (result.getStartup_suggestion() != null && result.getStartup_suggestion().getContent() != null) {
                        result.getStartup_suggestion().setContent(TextHighlighter.highlight(result.getStartup_suggestion().getContent(), map, "#C98214"));
                    }
                    // family_help_content is a direct string on the entity, so only the string
                    // itself is null-checked.
                    if (result.getFamily_help_content() != null) {
                        result.setFamily_help_content(TextHighlighter.highlight(result.getFamily_help_content(), map, "#C98214"));
                    }

                    // Only when the SessionManager flag check is true, every occurrence of 运势 is
                    // replaced with 趋势 in the report name and in each element of the three
                    // leader-language lists and the overview list.
                    if (SessionManager.getInstance().isHuawei()) {
                        // The report name must be non-null here, because replace is called on it
                        // without a check.
                        String reportName = result.getReport_name();
                        result.setReport_name(reportName.replace("运势","趋势"));

                        // The lists are edited in place through set, so the entity's own lists
                        // change. Null or empty lists are skipped, and their elements must be
                        // non-null for replace.
                        if(result.getLeader_language1() != null && result.getLeader_language1().size() > 0){
                            for(int l = 0; l < result.getLeader_language1().size(); l ++){
                                String content = result.getLeader_language1().get(l);
                                String newContent = content.replace("运势","趋势");
                                result.getLeader_language1().set(l, newContent);
                            }
                        }

                        if(result.getLeader_language2() != null && result.getLeader_language2().size() > 0){
                            for(int l = 0; l < result.getLeader_language2().size(); l ++){
                                String content = result.getLeader_language2().get(l);
                                String newContent = content.replace("运势","趋势");
                                result.getLeader_language2().set(l, newContent);
                            }
                        }

                        if(result.getLeader_language3() != null && result.getLeader_language3().size() > 0){
                            for(int l = 0; l < result.getLeader_language3().size(); l ++){
                                String content = result.getLeader_language3().get(l);
                                String newContent = content.replace("运势","趋势");
                                result.getLeader_language3().set(l, newContent);
                            }
                        }

                        // overViews holds the getter's list only for the null and size checks; the
                        // loop reads and writes through the getter again.
                        List<String> overViews = result.getFortune_report_overview();
                        if(overViews != null && overViews.size() > 0){
                            for(int l = 0; l < overViews.size(); l ++){
                                String content = result.getFortune_report_overview().get(l);
                                String newContent = content.replace("运势","趋势");
                                result.getFortune_report_overview().set(l, newContent);
                            }
                        }
                    }

                    // Called only after every rewrite above; loading is ended later in onComplete,
                    // not here.
                    view.showWorkReport(result);

                }
            }

            @Override
            public void onComplete() {
                // Runs after onNext for a successful request, so the loading state ends even when
                // a report was shown.
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Ends loading and passes the throwable's message, which can be null, to
                // showMessage.
                view.hideLoading();
                view.showMessage(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registers the request with the RxPresenter base so that the unsubscribe call in
                // detach applies to it.
                addDisposable(d);
            }
        });
    }

    /**
     * 功能描述：获取职业报告
     */
    public void fetchCachedWorkReport(String year, String month, String day, String gender) {
        // Same pipeline as fetchWorkReport; only the source differs, being
        // ReportInfoApi.getWorkReport instead of ReportApi2. Any change to the rewriting steps has
        // to be repeated in both onNext bodies for the two sources to give matching reports.
        ReportInfoApi.getWorkReport(year, month, day, gender, new NObserver<WorkReportEntity>() {
            @Override
            public void onNext(WorkReportEntity result) {
                if (result == null) {
                    view.hideLoading();
                } else {
                    // The display name is chosen the same way: a non-empty note wins over the
                    // nickname.
                    String nickName;
                    if (TextUtils.isEmpty(result.getNote())) {
                        nickName = result.getNickname();
                    } else {
                        nickName = result.getNote();
                    }
                    // Values equal to "name1" are swapped for the display name before
                    // highlighting, and the map and its values must be non-null here too.
                    ArrayMap<String, String> map = result.getSpecial_text_map();
                    Set<String> keySet = map.keySet();
                    for (String key : keySet) {
                        String value = map.get(key);
                        if (value.equals("name1")) {
                            map.put(key, nickName);
                        }
                    }
                    result.setNickname(nickName);
                    // Argument order matches fetchWorkReport: text first for plain and content
                    // fields, map first for the description fields.
                    if (result.getLiu_nian_summary() != null) {
                        result.setLiu_nian_summary(
                                TextHighlighter.highlight(result.getLiu_nian_summary(), map, "#C98214"));
                    }
                    if (result.getJob_lucy() != null && result.getJob_lucy().getDescription() != null) {
                        result.getJob_lucy().setDescription(
                                TextHighlighter.highlight(map, result.getJob_lucy().getDescription(), "#C98214"));
                    }
                    if (result.getAdvantage() != null && result.getAdvantage().getContent() != null) {
                        result.getAdvantage().setContent(TextHighlighter.highlight(result.getAdvantage().getContent(), map, "#C98214"));
                    }
                    if (result.getDisadvantage() != null && result.getDisadvantage().getContent() != null) {
                        result.getDisadvantage().setContent(TextHighlighter.highlight(result.getDisadvantage().getContent(), map, "#C98214"));
                    }
                    if (result.getPrompt_leader() != null && result.getPrompt_leader().getContent() != null) {
                        result.getPrompt_leader().setContent(TextHighlighter.highlight(result.getPrompt_leader().getContent(), map, "#C98214"));
                    }
                    if (result.getPrompt_suggestion() != null && result.getPrompt_suggestion().getContent() != null) {
                        result.getPrompt_suggestion().setContent(TextHighlighter.highlight(result.getPrompt_suggestion().getContent(), map, "#C98214"));
                    }
                    if (result.getJob_hop_leader() != null && result.getJob_hop_leader().getDescription() != null) {
                        result.getJob_hop_leader().setDescription(TextHighlighter.highlight(map, result.getJob_hop_leader().getDescription(), "#C98214"));
                    }
                    if (result.getJop_hop_content() != null && result.getJop_hop_content().getDescription() != null) {
                        result.getJop_hop_content().setDescription(TextHighlighter.highlight(map, result.getJop_hop_content().getDescription(), "#C98214"));
                    }
                    if (result.getJob_hop_suggestion() != null && result.getJob_hop_suggestion().getContent() != null) {
                        result.getJob_hop_suggestion().setContent(TextHighlighter.highlight(result.getJob_hop_suggestion().getContent(), map, "#C98214"));
                    }
                    if (result.getStartup_leader() != null && result.getStartup_leader().getContent() != null) {
                        result.getStartup_leader().setContent(TextHighlighter.highlight(result.getStartup_leader().getContent(), map, "#C98214"));

                    }
                    if (result.getStartup_suggestion() != null && result.getStartup_suggestion().getContent() != null) {
                        result.getStartup_suggestion().setContent(TextHighlighter.highlight(result.getStartup_suggestion().getContent(), map, "#C98214"));
                    }
                    if (result.getFamily_help_content() != null) {
                        result.setFamily_help_content(TextHighlighter.highlight(result.getFamily_help_content(), map, "#C98214"));
                    }

                    // Same term swap under the SessionManager flag; the report name must be
                    // non-null, and the lists change in place.
                    if (SessionManager.getInstance().isHuawei()) {
                        String reportName = result.getReport_name();
                        result.setReport_name(reportName.replace("运势","趋势"));

                        if(result.getLeader_language1() != null && result.getLeader_language1().size() > 0){
                            for(int l = 0; l < result.getLeader_language1().size(); l ++){
                                String content = result.getLeader_language1().get(l);
                                String newContent = content.replace("运势","趋势");
                                result.getLeader_language1().set(l, newContent);
                            }
                        }

                        if(result.getLeader_language2() != null && result.getLeader_language2().size() > 0){
                            for(int l = 0; l < result.getLeader_language2().size(); l ++){
                                String content = result.getLeader_language2().get(l);
                                String newContent = content.replace("运势","趋势");
                                result.getLeader_language2().set(l, newContent);
                            }
                        }

                        if(result.getLeader_language3() != null && result.getLeader_language3().size() > 0){
                            for(int l = 0; l < result.getLeader_language3().size(); l ++){
                                String content = result.getLeader_language3().get(l);
                                String newContent = content.replace("运势","趋势");
                                result.getLeader_language3().set(l, newContent);
                            }
                        }

                        List<String> overViews = result.getFortune_report_overview();
                        if(overViews != null && overViews.size() > 0){
                            for(int l = 0; l < overViews.size(); l ++){
                                String content = result.getFortune_report_overview().get(l);
                                String newContent = content.replace("运势","趋势");
                                result.getFortune_report_overview().set(l, newContent);
                            }
                        }
                    }

                    // Shown only after all rewrites; loading ends in onComplete.
                    view.showWorkReport(result);

                }
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // An error ends loading and forwards the possibly null message to the view.
                view.hideLoading();
                view.showMessage(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Ties this request to the presenter's unsubscribe in detach.
                addDisposable(d);
            }
        });
    }

}
