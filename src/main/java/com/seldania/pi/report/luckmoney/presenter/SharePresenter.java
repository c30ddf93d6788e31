/*
 * Turns report sections into flat row lists for a multi-type list, and fetches share info for a
 * report. The builder methods are pure: each returns a new raw List mixing MultiTitleEntity
 * headers, TextContentEntity paragraphs, EmptyReportEntity spacers and BeautifulLineEntity
 * dividers, in the order the rows should appear. loadShareInfo follows the same observer pattern
 * as the report presenter, registering its subscription and hiding the loader on null data, error
 * or completion.
 */
package com.seldania.pi.report.luckmoney.presenter;

import android.graphics.Color;

import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.feature.report.CommonModule.entity.BeautifulLineEntity;
import com.seldania.pi.feature.report.CommonModule.entity.EmptyReportEntity;
import com.seldania.pi.feature.report.CommonModule.entity.MultiTitleEntity;
import com.seldania.pi.feature.report.CommonModule.entity.TextContentEntity;
import com.seldania.pi.feature.report.LuckMoney2020.entity.FortuneInfo;
import com.seldania.pi.feature.report.LuckMoney2020.entity.SuggestionInfo;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.report.luckmoney.view.ShareView;
import com.seldania.pi.share.ShareInfoEntity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SharePresenter extends RxPresenter<ShareView> {

    /**
     * Set in the constructor and nulled by release(), after unsubscribe().
     */
    private ShareView shareView;

    public SharePresenter(ShareView view) {
        shareView = view;
    }

    public void release() {
        detachView();
        unsubscribe();
        shareView = null;
    }

    /**
     * Each section that is present yields a header row followed by one text row per content entry.
     * The second section is preceded by a spacer. With two inborn paragraphs and three change
     * paragraphs the list has 1+2+1+1+3 = 8 rows. Either argument may be null, and that section is
     * then skipped.
     */
    public List buildFortuneItems(FortuneInfo inborn_fortune, FortuneInfo fortune_chage, String reportId) {
        List list = new ArrayList();
        if (inborn_fortune!=null){
            MultiTitleEntity multiTitleEntity = new MultiTitleEntity();
            multiTitleEntity.reportId = reportId;
            multiTitleEntity.title = inborn_fortune.getTitle();
            multiTitleEntity.titleColor = Color.parseColor("#4A4A4A");//#4A4A4A
            multiTitleEntity.subtitle = inborn_fortune.getKeyword();
            list.add(multiTitleEntity);

            // Content must be non-null whenever the section is present.
            for (int i=0;i<inborn_fortune.getContent().size();i++){
                TextContentEntity textContentEntity = new TextContentEntity(inborn_fortune.getContent().get(i));
                list.add( textContentEntity);
            }
        }

        if (fortune_chage!=null){
            EmptyReportEntity emptyReportEntity = new EmptyReportEntity();
            list.add(emptyReportEntity);

            MultiTitleEntity multiTitleEntity = new MultiTitleEntity();
            multiTitleEntity.reportId = reportId;
            multiTitleEntity.title = fortune_chage.getTitle();
            multiTitleEntity.titleColor = Color.parseColor("#4A4A4A");//#4A4A4A
            // The second header also shows a fixed score label, with the section's level used as
            // the star value.
            multiTitleEntity.gradTitle = "财运综合评分";
            multiTitleEntity.star = fortune_chage.getLevel();
            list.add(multiTitleEntity);

            for (int i=0;i<fortune_chage.getContent().size();i++) {
                TextContentEntity textContentEntity = new TextContentEntity(fortune_chage.getContent().get(i));
                list.add(textContentEntity);
            }
        }
        return list;
    }

    public List buildFortuneListItems(List<FortuneInfo> fortune_info, String reportId) {
        List list = new ArrayList();
        if (fortune_info!=null){
            // Every entry yields a header in #C98214 and then its paragraphs. A null list gives an
            // empty result.
            for(int i=0;i<fortune_info.size();i++){

                FortuneInfo fortuneInfo = fortune_info.get(i);

                MultiTitleEntity multiTitleEntity = new MultiTitleEntity();
                multiTitleEntity.reportId = reportId;
                multiTitleEntity.title = fortuneInfo.getTitle();
                multiTitleEntity.titleColor = Color.parseColor("#C98214");
                list.add(multiTitleEntity);

                for (int j=0;j<fortuneInfo.getContent().size();j++) {
                    TextContentEntity textContentEntity = new TextContentEntity(fortuneInfo.getContent().get(j));
                    list.add(textContentEntity);
                }

                // Dividers follow only the first two entries. With four entries, lines appear
                // after entries 0 and 1, and none after 2 or 3.
                if (i==0 || i==1){
                    BeautifulLineEntity beautifulLineEntity = new BeautifulLineEntity(reportId);
                    list.add(beautifulLineEntity);
                }
            }
        }

        return list;
    }


    /**
     * Leader lines come first as plain text rows. Then each suggestion yields a header carrying
     * its keyword, plus one description row.
     */
    public List buildSuggestionItems(List<String> suggestion_leader, List<SuggestionInfo> suggestion, String reportId) {
        List list = new ArrayList();

        if (suggestion_leader!=null){
            for (int i=0;i<suggestion_leader.size();i++){
                TextContentEntity textContentEntity = new TextContentEntity(suggestion_leader.get(i));
                list.add(textContentEntity);
            }
        }

        if (suggestion!=null){
            for (int i=0;i<suggestion.size();i++){
                SuggestionInfo suggestionInfo = suggestion.get(i);

                MultiTitleEntity multiTitleEntity = new MultiTitleEntity();
                multiTitleEntity.reportId = reportId;
                multiTitleEntity.title = suggestionInfo.getTitle();
                multiTitleEntity.titleColor = Color.parseColor("#4A4A4A");//#4A4A4A
                multiTitleEntity.keyword = suggestionInfo.getKeyword();
                list.add(multiTitleEntity);

                TextContentEntity textContentEntity = new TextContentEntity(suggestionInfo.getDescription());
                list.add(textContentEntity);

                // A divider goes between suggestions but not after the last one, so three
                // suggestions give two dividers. An empty list never enters the loop.
                if (i!=suggestion.size()-1){
                    BeautifulLineEntity beautifulLineEntity = new BeautifulLineEntity(reportId);
                    list.add(beautifulLineEntity);
                }
             }
        }
        return list;
    }

    public void loadShareInfo(String reportId){
        // The fetch is keyed by reportId; a non-null result is passed straight to the view, and
        // the loader is hidden by onComplete.
        ReportApi2.getShareInfo(reportId, new NObserver<ShareInfoEntity>() {
            @Override
            public void onNext(ShareInfoEntity data) {
                if (data == null) {
                    shareView.hideLoading();
                    return;
                }
                shareView.showShareInfo(data);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                shareView.hideLoading();
            }

            @Override
            public void onComplete() {
                shareView.hideLoading();
            }
        });
    }

}
