/*
 * Loads a year report through ReportApi2, wraps the phrases listed in the report's special-text
 * map in bold HTML of a fixed colour in each text section, and passes the report to the
 * YearReportShareView. The loaded record id is stored for share(), so sharing depends on a report
 * having loaded first. Highlighting edits the report's entities in place. destroy() detaches,
 * unsubscribes and then clears the view.
 */
package com.seldania.pi.presenter;

import android.util.ArrayMap;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.data.model.ReportContentEntity;
import com.seldania.pi.data.model.YearReportEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.YearReportShareView;
import com.seldania.pi.share.ShareInfoEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class YearReportPresenter extends RxPresenter<YearReportShareView> {

    YearReportShareView reportView;

    /**
     * Null until loadYearReport receives a non-null report; share() sends it as it is.
     */
    private String userReportRecordId;

    public YearReportPresenter(YearReportShareView view) {
        this.reportView = view;
    }

    public void share() {
        // There is no onError override, so failures go to NObserver's default handler and loading
        // is not hidden here.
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

    public void loadYearReport(String start_time, String end_time, String date, String report_type) {
        ReportApi2.getYearReport(start_time, end_time, date, report_type, new NObserver<YearReportEntity>() {
            @Override
            public void onNext(YearReportEntity yearReport) {
                if (yearReport != null) {
                    userReportRecordId = yearReport.getUser_report_record_id();
                    ArrayMap<String, String> map = yearReport.getSpecial_text_map();
                    // Each section is highlighted only when it is present, and all of them use the
                    // same map. The three single sections and the personal_summary list are
                    // handled this way.
                    if (yearReport.getFirst_part() != null) {
                        ReportContentEntity report = highlightEntity(yearReport.getFirst_part(), map);
                        yearReport.setFirst_part(report);
                    }
                    if (yearReport.getLast_year_summary() != null) {
                        ReportContentEntity report = highlightEntity(yearReport.getLast_year_summary(), map);
                        yearReport.setLast_year_summary(report);
                    }

                    if (yearReport.getCurrent_year_summary() != null) {
                        ReportContentEntity report = highlightEntity(yearReport.getCurrent_year_summary(), map);
                        yearReport.setCurrent_year_summary(report);
                    }

                    if (yearReport.getPersonal_summary() != null) {
                        List<ReportContentEntity> list = highlightEntities(yearReport.getPersonal_summary(), map);
                        yearReport.setPersonal_summary(list);
                    }

                    // A null report reaches no view call.
                    reportView.showYearReport(yearReport);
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
     * Changes the paragraph in place and returns the same object. The paragraph must be non-null
     * whenever the map has entries.
     */
    private ReportContentEntity highlightEntity(ReportContentEntity entity, ArrayMap<String, String> map) {
        String paragraph = entity.getParagraph();
        paragraph = highlightText(map, paragraph);
        entity.setParagraph(paragraph);
        return entity;
    }


    /**
     * Each element is changed in place, and the list that is returned is the same instance that
     * was passed in. The caller checks it for null first.
     */
    private List<ReportContentEntity> highlightEntities(List<ReportContentEntity> list, ArrayMap<String, String> map) {
        for (ReportContentEntity entity : list) {
            String paragraph = entity.getParagraph();
            paragraph = highlightText(map, paragraph);
            entity.setParagraph(paragraph);
        }
        return list;
    }

    /**
     * Works like BigReportPresenter.highlightText, replacing each key in ArrayMap order, but the
     * colour is fixed. When isHuawei() is true, a fixed phrase is removed from each value before
     * it is wrapped. Map values must be non-null in that branch, because replace is called on
     * them. A null or empty map returns the paragraph unchanged.
     */
    private String highlightText(ArrayMap<String, String> map, String paragraph) {
        if (map != null && map.size() > 0) {
            for (String key : map.keySet()) {
                String value = map.get(key);
                if (SessionManager.getInstance().isHuawei()) {
                    value = value.replace("全面分析个人流年运势，","");
                }
                String replaceText = "<b><font color='#cb3727'>" + value + "</font></b>";
                paragraph = paragraph.replace(key, replaceText);
            }
        }
        return paragraph;
    }
}
