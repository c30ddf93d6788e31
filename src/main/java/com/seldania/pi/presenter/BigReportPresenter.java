/*
 * Loads a big report through ReportApi2, turns the phrases listed in the report's special-text map
 * into bold coloured HTML, and passes the report to the BigReportShareView. loadBigReport stores
 * the report's record id, and share() later sends that id. A report must therefore have loaded
 * before sharing is meaningful. The highlight helpers edit the report's entities in place.
 */
package com.seldania.pi.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.data.model.BigReportEntity;
import com.seldania.pi.data.model.CoordinationEntity;
import com.seldania.pi.data.model.ReportContentEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.BigReportShareView;
import com.seldania.pi.share.ShareInfoEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BigReportPresenter extends RxPresenter<BigReportShareView> {

    BigReportShareView reportView;
    /**
     * Null until loadBigReport receives a non-null report; each later report overwrites it.
     */
    String userReportRecordId;

    public BigReportPresenter(BigReportShareView view) {
        this.reportView = view;
    }

    /**
     * 分享
     */
    public void share() {
        // There is no onError override here, so failures go to NObserver's default handling and
        // this code does not hide loading for them.
        ReportApi2.getShareInfo(userReportRecordId, new NObserver<ShareInfoEntity>() {
            @Override
            public void onNext(ShareInfoEntity shareInfoEntity) {
                reportView.showShareInfo(shareInfoEntity);

            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onComplete() {
                reportView.hideLoading();
            }
        });
    }

    public void destroy() {
        detachView();
        unsubscribe();
        reportView = null;
    }

    public void loadBigReport(String start_time, String end_time, String date, String report_type) {
        ReportApi2.getBigReport(start_time, end_time, date, report_type, new NObserver<BigReportEntity>() {
            @Override
            public void onNext(BigReportEntity bigReportEntity) {
                if (bigReportEntity != null) {
                    userReportRecordId = bigReportEntity.getUser_report_record_id();
                    // The same map and colour are applied to all three sections below.
                    ArrayMap<String, String> map = bigReportEntity.getSpecial_text_map();
                    if (bigReportEntity.getEnvironment() != null) {
                        ReportContentEntity report = highlightEntity(bigReportEntity.getEnvironment(), map, "#bc8e46");
                        bigReportEntity.setEnvironment(report);
                    }
                    if (bigReportEntity.getFortune_content() != null) {
                        List<CoordinationEntity> coordinationEntities = highlightEntities(bigReportEntity.getFortune_content(), map, "#bc8e46");
                        bigReportEntity.setFortune_content(coordinationEntities);
                    }
                    // TextUtils.isEmpty rejects both null and empty text, so highlightText never
                    // receives a null analysis here.
                    if (!TextUtils.isEmpty(bigReportEntity.getAnalysis_content())) {
                        String analysis = bigReportEntity.getAnalysis_content();
                        analysis = highlightText(map, analysis, "#bc8e46");
                        bigReportEntity.setAnalysis_content(analysis);
                    }
                    // A null report reaches no view call at all.
                    reportView.showBigReport(bigReportEntity);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                reportView.showMessage(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                reportView.hideLoading();
            }

        });

    }

    /**
     * Changes the paragraph in place and returns the same object, so the caller's setter stores it
     * back unchanged. The paragraph must be non-null whenever the map has entries.
     */
    private ReportContentEntity highlightEntity(ReportContentEntity entity, ArrayMap<String, String> map, String color) {
        String paragraph = entity.getParagraph();
        paragraph = highlightText(map, paragraph, color);
        entity.setParagraph(paragraph);
        return entity;
    }


    private List<CoordinationEntity> highlightEntities(List<CoordinationEntity> list, ArrayMap<String, String> map, String color) {
        for (CoordinationEntity entity : list) {
            String paragraph = entity.getParagraph();
            paragraph = highlightText(map, paragraph, color);
            entity.setParagraph(paragraph);
        }
        return list;
    }

    /**
     * Replaces every literal occurrence of each key with its value wrapped in bold font tags. For
     * example, key "[a]" with value "calm" turns "feel [a]" into "feel <b><font
     * color='#bc8e46'>calm</font></b>". Keys are applied one after another in ArrayMap order, so a
     * later key is also replaced inside HTML that an earlier key inserted. A null or empty map
     * returns the paragraph unchanged.
     */
    private String highlightText(ArrayMap<String, String> map, String paragraph, String color) {
        if (map != null && map.size() > 0) {
            for (String key : map.keySet()) {
                String value = map.get(key);
                String replaceText = "<b><font color='" + color + "'>" + value + "</font></b>";
                paragraph = paragraph.replace(key, replaceText);
            }
        }
        return paragraph;
    }

}
