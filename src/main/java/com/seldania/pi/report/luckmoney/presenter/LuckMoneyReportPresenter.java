/*
 * Loads a luck-money report from one of two report APIs, reshapes the returned entity and hands it
 * to the view. Each load method follows the same path inside its observer: on special channels it
 * rewrites some fixed headline wording, picks the display name, substitutes that name into the
 * entity's highlight map, and runs the text sections through TextHighlighter before calling
 * showLuckMoneyReport. Subscriptions are registered with addDisposable in onSubscribe. The loading
 * indicator is hidden on null data, on error and on completion. The two methods differ only in the
 * API class called and the year inside the rewritten phrase.
 */
package com.seldania.pi.report.luckmoney.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.api.ReportInfoApi;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.callback.TextHighlighter;
import com.seldania.pi.feature.report.LuckMoney2020.entity.LuckMoneyReportEntity;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.report.luckmoney.view.LuckMoneyReportView;

import io.reactivex.disposables.Disposable;

public class LuckMoneyReportPresenter extends RxPresenter<LuckMoneyReportView> {


    /**
     * Receives results. It is set once in the constructor and nulled by release(), while the
     * callbacks below use it without a null check.
     */
    private LuckMoneyReportView reportView;

    public LuckMoneyReportPresenter(LuckMoneyReportView view) {
        reportView = view;
    }

    /**
     * The field is cleared last, after detachView() and unsubscribe(). unsubscribe() acts on the
     * disposables collected through addDisposable in the observers' onSubscribe.
     */
    public void release() {
        detachView();
        unsubscribe();
        reportView = null;
    }



    /**
     * @param name         姓名
     * @param birthday     生日
     * @param birthTime    出生时间
     * @param lunar        历法类型
     */

    public void loadLuckMoney2020(String name, String birthday, String birthTime, String lunar) {
        // The 2020 variant goes through ReportApi2. All post-processing happens inside onNext, so
        // the view only ever receives a fully rewritten and highlighted entity.
        ReportApi2.getLuckMoneyReport(
                name, birthday, birthTime, lunar,
                new NObserver<LuckMoneyReportEntity>() {
                    @Override
                    public void onNext(LuckMoneyReportEntity data) {
                        // A null payload ends the flow with the loader hidden and nothing shown.
                        if (data == null) {
                            reportView.hideLoading();
                            return;
                        }

                        //将“如何才能提升财运”修改为“如何才能提升财富”
                        if (SessionManager.getInstance().isSpecialChannel() && data.getLeader_language2() != null && data.getLeader_language2().size() > 0) {
                            for (int i=0;i<data.getLeader_language2().size();i++){
                                if (data.getLeader_language2().get(i).equals("如何才能提升财运")){
                                    data.getLeader_language2().set(i, "如何才能提升财富");
                                }
                            }
                        }
                        // Unlike the exact match above, this is a substring replace applied to
                        // every entry. For example, "你的2020年财运如何" becomes "2020年财富机会如何", and
                        // entries without the phrase are written back unchanged.
                        if (SessionManager.getInstance().isSpecialChannel() && data.getLeader_language3() != null && data.getLeader_language3().size() > 0) {
                            for (int i=0;i<data.getLeader_language3().size();i++){
                                String oldStr =  data.getLeader_language3().get(i);
                                String newStr =  oldStr.replace("你的2020年财运", "2020年财富机会");
                                data.getLeader_language3().set(i, newStr);
                            }
                        }

                        String nickName;
                        // TextUtils.isEmpty treats both null and "" as empty, so the note wins
                        // only when it has text. With note "Mom" and nickname "Lily", the name
                        // used is "Mom"; with note "" it is "Lily".
                        if (TextUtils.isEmpty(data.getNote())){
                            nickName = data.getNickname();
                        }else{
                            nickName = data.getNote();
                        }

                        ArrayMap<String, String> special_text_map = data.getSpecial_text_map();
                        // Any entry whose value is the placeholder "name1" gets the chosen name,
                        // so ("k", "name1") becomes ("k", "Mom") and other entries are untouched.
                        // Only existing keys are overwritten, so the key set is not resized while
                        // it is iterated. The map and each of its values must be non-null, because
                        // both are dereferenced here.
                        for (String key:special_text_map.keySet()){
                            if (special_text_map.get(key).equals("name1")){
                                special_text_map.put(key, nickName);
                            }
                        }

                        // The entity's nickname now matches the name substituted into the
                        // highlight map, so the header and the highlighted text agree.
                        data.setNickname(nickName);

                        if (data.getLiu_nian_summary()!=null){
                            // Highlighting must run after the placeholder substitution above, or
                            // the map would still carry "name1" instead of the name.
                            data.setLiu_nian_summary(TextHighlighter.highlightAll(data.getLiu_nian_summary(),special_text_map,"#C98214"));
                        }

                        if (data.getInborn_fortune()!=null && data.getInborn_fortune().getContent()!=null){
                            data.getInborn_fortune().setContent(TextHighlighter.highlightAll(data.getInborn_fortune().getContent(),special_text_map,"#C98214"));
                        }

                        if (data.getFortune_chage()!=null && data.getFortune_chage().getContent()!=null){
                            data.getFortune_chage().setContent(TextHighlighter.highlightAll(data.getFortune_chage().getContent(),special_text_map,"#C98214"));
                        }

                        if (data.getFortune_info()!=null){
                            // Each entry's content is passed on without the null check used for
                            // the two single sections above.
                            for (int i=0;i<data.getFortune_info().size();i++){
                                data.getFortune_info().get(i).setContent(TextHighlighter.highlightAll(data.getFortune_info().get(i).getContent(),special_text_map,"#C98214"));
                            }
                        }

                        if (data.getSuggestion_leader()!=null){
                            data.setSuggestion_leader(TextHighlighter.highlightAll(data.getSuggestion_leader(),special_text_map,"#C98214"));
                        }

                        if (data.getSuggestion()!=null){
                            for (int i=0;i<data.getSuggestion().size();i++){
                                // This call uses highlight with the map as its first argument, not
                                // highlightAll with the text first as in the other sections.
                                data.getSuggestion().get(i).setDescription(TextHighlighter.highlight(special_text_map, data.getSuggestion().get(i).getDescription(), "#C98214"));
                            }
                        }

                        // The loader is not hidden here; onComplete does that after the successful
                        // emission.
                        reportView.showLuckMoneyReport(data);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the loader is hidden; the view keeps whatever it showed
                        // before.
                        reportView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        reportView.hideLoading();
                    }
                }
        );
    }

    /**
     * @param name         姓名
     * @param birthday     生日
     * @param birthTime    出生时间
     * @param lunar        历法类型
     */

    public void loadLuckMoney2021(String name, String birthday, String birthTime, String lunar) {
        // The 2021 variant calls ReportInfoApi and rewrites the 2021 phrase. Every other step
        // matches the 2020 method, so a change to one pipeline usually needs the same change in
        // the other.
        ReportInfoApi.getLuckMoneyReport(
                name, birthday, birthTime,lunar ,
                new NObserver<LuckMoneyReportEntity>() {
                    @Override
                    public void onNext(LuckMoneyReportEntity data) {
                        if (data == null) {
                            reportView.hideLoading();
                            return;
                        }

                        //将“如何才能提升财运”修改为“如何才能提升财富”
                        if (SessionManager.getInstance().isSpecialChannel() && data.getLeader_language2() != null && data.getLeader_language2().size() > 0) {
                            for (int i=0;i<data.getLeader_language2().size();i++){
                                if (data.getLeader_language2().get(i).equals("如何才能提升财运")){
                                    data.getLeader_language2().set(i, "如何才能提升财富");
                                }
                            }
                        }

                        if (SessionManager.getInstance().isSpecialChannel() && data.getLeader_language3() != null && data.getLeader_language3().size() > 0) {
                            for (int i=0;i<data.getLeader_language3().size();i++){
                                String oldStr =  data.getLeader_language3().get(i);
                                // Same substring replacement as the 2020 flow, keyed to the 2021
                                // wording.
                                String newStr =  oldStr.replace("你的2021年财运", "2021年财富机会");
                                data.getLeader_language3().set(i, newStr);
                            }
                        }


                        String nickName;
                        if (TextUtils.isEmpty(data.getNote())){
                            nickName = data.getNickname();
                        }else{
                            nickName = data.getNote();
                        }

                        ArrayMap<String, String> special_text_map = data.getSpecial_text_map();
                        for (String key:special_text_map.keySet()){
                            // Same placeholder substitution as above. The map and its values must
                            // be non-null.
                            if (special_text_map.get(key).equals("name1")){
                                special_text_map.put(key, nickName);
                            }
                        }

                        data.setNickname(nickName);

                        if (data.getLiu_nian_summary()!=null){
                            data.setLiu_nian_summary(TextHighlighter.highlightAll(data.getLiu_nian_summary(),special_text_map,"#C98214"));
                        }

                        if (data.getInborn_fortune()!=null && data.getInborn_fortune().getContent()!=null){
                            data.getInborn_fortune().setContent(TextHighlighter.highlightAll(data.getInborn_fortune().getContent(),special_text_map,"#C98214"));
                        }

                        if (data.getFortune_chage()!=null && data.getFortune_chage().getContent()!=null){
                            data.getFortune_chage().setContent(TextHighlighter.highlightAll(data.getFortune_chage().getContent(),special_text_map,"#C98214"));
                        }

                        if (data.getFortune_info()!=null){
                            for (int i=0;i<data.getFortune_info().size();i++){
                                data.getFortune_info().get(i).setContent(TextHighlighter.highlightAll(data.getFortune_info().get(i).getContent(),special_text_map,"#C98214"));
                            }
                        }

                        if (data.getSuggestion_leader()!=null){
                            data.setSuggestion_leader(TextHighlighter.highlightAll(data.getSuggestion_leader(),special_text_map,"#C98214"));
                        }

                        if (data.getSuggestion()!=null){
                            for (int i=0;i<data.getSuggestion().size();i++){
                                data.getSuggestion().get(i).setDescription(TextHighlighter.highlight(special_text_map, data.getSuggestion().get(i).getDescription(), "#C98214"));
                            }
                        }
                        // Delivered once all sections are rewritten; the loader is hidden later by
                        // onComplete.
                        reportView.showLuckMoneyReport(data);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        reportView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        reportView.hideLoading();
                    }
                }
        );
    }

}
