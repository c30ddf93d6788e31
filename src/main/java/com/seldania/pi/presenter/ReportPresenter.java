/*
 * Fetches a parent-child report, rewrites its text for display, and then serves share info for
 * that report. loadParentChildReport stores user_report_record_id, and loadShareInfo sends that
 * field, so it is null unless a report has loaded first. In the special-text map, values equal to
 * "name1" are replaced with the display name. Each key found in a line is then wrapped in a bold,
 * colored font tag holding the key's mapped value. An empty line met after at least two collected
 * lines is merged into the previous line as a line break.
 */
package com.seldania.pi.presenter;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.data.model.ParagraphsEntity;
import com.seldania.pi.data.model.ParagraphsExclusiveEntity;
import com.seldania.pi.data.model.ParentChildReportEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.ParentChildReportView;
import com.seldania.pi.share.ShareInfoEntity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReportPresenter extends RxPresenter<ParentChildReportView> {

    ParentChildReportView view;

    /**
     * Set only in loadParentChildReport's onNext; null until then.
     */
    String userReportRecordId;
    public ReportPresenter(ParentChildReportView view) {
        this.view = view;
    }

    public void loadShareInfo(){
        ReportApi2.getShareInfo(userReportRecordId, new NObserver<ShareInfoEntity>(){

            @Override
            public void onNext(ShareInfoEntity shareInfoEntity) {
                // Passed to the view as received, null included.
                view.showShareInfo(shareInfoEntity);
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

    public void release() {
        detachView();
        unsubscribe();
        view = null;
    }

    public void loadParentChildReport(String uid, String childUid){
        ReportApi2.getParentChildReport(uid, childUid, new NObserver<ParentChildReportEntity>(){

            @Override
            public void onNext(ParentChildReportEntity entity) {
                userReportRecordId = entity.user_report_record_id;
                // The display name is the note when it is non-empty, otherwise the nickname.
                String name = TextUtils.isEmpty(entity.note)? entity.nickname: entity.note;
                ArrayMap<String,String> specialMap = entity.special_text_map;
                if(specialMap == null){
                    specialMap = new ArrayMap<>();
                }
                // Only values equal to "name1" are swapped for the display name; the keys stay, so
                // each occurrence of such a key in the text later renders as that name.
                for (String key : specialMap.keySet()) {
                    // 更换命名实体表中的name1
                    if(specialMap.get(key).equals("name1"))
                        specialMap.put(key, name);
                }
                // 对命名实体进行高亮, 并替换命名实体
                List<String> content = highlightLines(entity.lead_languages, specialMap, "#81d3ff");
                // Lead lines use the blue highlight; the four sections below use the orange one
                // through replaceNameInParagraphs.
                entity.lead_languages = content;
                if(entity.talent != null){
                    ParagraphsExclusiveEntity talentEntity = entity.talent;
                    // set nickname
                    talentEntity.setContent(replaceNameInParagraphs(talentEntity.getContent(), specialMap));
                }

                if(entity.communicate != null){
                    ParagraphsExclusiveEntity relation = entity.communicate;
                    // set nickname
                    relation.setContent(replaceNameInParagraphs(relation.getContent(), specialMap));
                }
                if(entity.childcare != null){
                    ParagraphsExclusiveEntity relation = entity.childcare;
                    // set nickname
                    relation.setContent(replaceNameInParagraphs(relation.getContent(), specialMap));
                }
                if(entity.relation != null){
                    ParagraphsExclusiveEntity relation = entity.relation;
                    // set nickname
                    relation.setContent(replaceNameInParagraphs(relation.getContent(), specialMap));
                }
                // 写给父母的转换
                if(entity.to_parents != null){
                    // Each to_parents string becomes its own one-line ParagraphsEntity under the
                    // original title, so the result has one paragraph per string; it is stored in
                    // writeToParents and to_parents is left unchanged.
                    ParagraphsExclusiveEntity entity1 = new ParagraphsExclusiveEntity();
                    entity1.setTitle(entity.to_parents.getTitle());
                    List<ParagraphsEntity> contentList = new ArrayList<>();
                    for (String addition : entity.to_parents.getContent()) {
                        ParagraphsEntity pe = new ParagraphsEntity();
                        List list = Arrays.asList(addition);
                        pe.setContent(list);
                        contentList.add(pe);
                    }

                    entity1.setContent(contentList);
                    entity.writeToParents = entity1;
                }

                view.showParentChildReport(entity);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showMessage(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * 对各段落中的命名实体进行高亮
     */
    private List<ParagraphsEntity> replaceNameInParagraphs(List<ParagraphsEntity> semanticList, ArrayMap<String, String> specialTextMap) {
        // A null list yields a new empty list; otherwise each paragraph's content is replaced in
        // place and the same list object is returned.
        if(semanticList == null){
            return new ArrayList<>();
        }
        for (int i = 0; i < semanticList.size(); i++) {
            List<String> content = semanticList.get(i).getContent();

            List<String> txt = highlightLines(content, specialTextMap, "#FAC18D");

            semanticList.get(i).setContent(txt);
        }

        return semanticList;
    }

    /**
     * 对命名实体进行高亮, 空行并入上一行末尾
     */
    private List<String> highlightLines(List<String> semanticList, ArrayMap<String, String> specialTextMap, String color) {
        // Example: ["a","b","","c"] gives ["a","b\r\n","c"], but ["a","","b"] keeps the empty
        // entry, because only one line had been collected when it was reached; merged lines skip
        // highlighting.
        if(semanticList == null){
            return new ArrayList<>();
        }
        List<String> list = new ArrayList<>();
        for (int j = 0; j < semanticList.size(); j++) {
            String txt = semanticList.get(j);
            if(list.size() > 1 && TextUtils.isEmpty(txt))
                list.set(list.size()-1, list.get(list.size()-1) + "\r\n"); // 合并相邻两行
            else
                list.add(highlightKeywords(specialTextMap, txt, color));
        }
        return list;
    }

    /**
     * 处理命名实体并高亮
     */
    private String highlightKeywords(ArrayMap<String,String> specialTextMap, String txt, String color){
        // A null or empty map returns the text unchanged. Example: key "{c}" mapped to "Ann" with
        // color "#FAC18D" turns "Hi {c}" into "Hi <b><font color='#FAC18D'>Ann</font></b>".
        if(specialTextMap!=null && specialTextMap.size() > 0){
            for (String key : specialTextMap.keySet()) {
                String c = "<b><font color='" + color + "'>" + specialTextMap.get(key) + "</font></b>";
                txt = txt.replace(key, c);
            }
        }
        return txt;
    }
}
