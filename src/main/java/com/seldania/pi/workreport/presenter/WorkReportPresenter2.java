/*
 * Builds the flat item lists of a work report screen from a WorkReportEntity and fetches its share
 * info. The two build methods return raw Lists that mix MultiTitleEntity headers,
 * TextContentEntity paragraphs and BeautifulLineEntity dividers, with each header and divider
 * tagged with the report id. Section order is fixed and dividers are added unconditionally, so
 * absent sections still leave their dividers behind. loadShareInfo talks to a ShareView through
 * the view field, which destroy clears.
 */
package com.seldania.pi.workreport.presenter;

import android.graphics.Color;

import com.seldania.pi.R;
import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.feature.report.CommonModule.entity.BeautifulLineEntity;
import com.seldania.pi.feature.report.CommonModule.entity.MultiTitleEntity;
import com.seldania.pi.feature.report.CommonModule.entity.TextContentEntity;
import com.seldania.pi.feature.report.Work2020.entity.WorkReportEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.share.ShareInfoEntity;
import com.seldania.pi.workreport.view.ShareView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WorkReportPresenter2 extends RxPresenter<ShareView> {
    /**
     * Used by the loadShareInfo callbacks; set in the constructor and nulled by destroy.
     */
    private ShareView view;

    public WorkReportPresenter2(ShareView view) {
        this.view = view;
    }

    /**
     * 构建事业运势、优势与劣势部分的列表项
     */
    public List buildSummaryItems(WorkReportEntity reportEntity, String report_uuid) {
        // A null entity yields an empty list, rather than the two dividers that an entity with
        // every section null would give.
        if (reportEntity == null) return new ArrayList();
        List items = new ArrayList();
        // The job-luck header uses gradTitle and gradTitleSize 17 instead of title, copies the
        // level into star, and is followed by one description paragraph.
        if (reportEntity.getJob_lucy()!=null) {
            MultiTitleEntity multiTitleEntity = new MultiTitleEntity();
            multiTitleEntity.reportId = report_uuid;
            multiTitleEntity.gradTitle = reportEntity.getJob_lucy().getTitle();
            multiTitleEntity.gradTitleSize = 17;
            multiTitleEntity.star = reportEntity.getJob_lucy().getLevel();
            items.add(multiTitleEntity);
            items.add(new TextContentEntity(reportEntity.getJob_lucy().getDescription()));
        }
        // The divider is added even when the sections around it are null. Example: with job luck
        // present, 2 advantage lines and 3 disadvantage lines, the list holds 2 + 1 + 3 + 1 + 4 =
        // 11 items.
        items.add(new BeautifulLineEntity(report_uuid));
        if (reportEntity.getAdvantage()!=null) {
            MultiTitleEntity multiTitleEntity = new MultiTitleEntity();
            multiTitleEntity.reportId = report_uuid;
            multiTitleEntity.title = reportEntity.getAdvantage().getTitle();
            // Advantage and disadvantage headers set only title and the fixed title colour. Each
            // content string becomes its own paragraph, so the content list must be non-null
            // whenever the section is present.
            multiTitleEntity.titleColor = Color.parseColor("#4A4A4A");
            items.add(multiTitleEntity);
            for (String item : reportEntity.getAdvantage().getContent()) {
                items.add(new TextContentEntity(item));
            }
        }
        items.add(new BeautifulLineEntity(report_uuid));
        if (reportEntity.getDisadvantage()!=null) {
            MultiTitleEntity multiTitleEntity = new MultiTitleEntity();
            multiTitleEntity.reportId = report_uuid;
            multiTitleEntity.title = reportEntity.getDisadvantage().getTitle();
            multiTitleEntity.titleColor = Color.parseColor("#4A4A4A");
            items.add(multiTitleEntity);
            for (String item : reportEntity.getDisadvantage().getContent()) {
                items.add(new TextContentEntity(item));
            }
        }
        return items;
    }

    public void destroy() {
        // Detaches and unsubscribes before dropping this class's own view reference.
        detachView();
        unsubscribe();
        view = null;
    }

    /**
     * 构建领导、跳槽、创业和家庭助力部分的列表项
     */
    public List buildReportItems(WorkReportEntity reportEntity, String report_uuid) {
        // Precondition: reportEntity must be non-null, because unlike buildSummaryItems this
        // method calls its getters without a guard. Three dividers are always added, separating
        // the leader, job hop, startup and family help groups, so an entity with every section
        // null yields just those three items.
        List arrayList = new ArrayList();
        // Each group opens with a titled header carrying the fixed colour, followed by
        // subtitle-only headers of size 15. Here the leader header also carries the keyword as its
        // subtitle.
        if (reportEntity.getPrompt_leader()!=null) {
            MultiTitleEntity multiTitleEntity = new MultiTitleEntity();
            multiTitleEntity.reportId = report_uuid;
            multiTitleEntity.title = reportEntity.getPrompt_leader().getTitle();
            multiTitleEntity.titleColor = Color.parseColor("#4A4A4A");
            multiTitleEntity.subtitle = reportEntity.getPrompt_leader().getKeyword();
            multiTitleEntity.subtitleSize = 15;
            arrayList.add(multiTitleEntity);
            for (String content : reportEntity.getPrompt_leader().getContent()) {
                arrayList.add(new TextContentEntity(content));
            }
        }
        if (reportEntity.getPrompt_suggestion()!=null) {
            MultiTitleEntity multiTitleEntity = new MultiTitleEntity();
            multiTitleEntity.reportId = report_uuid;
            multiTitleEntity.subtitle = reportEntity.getPrompt_suggestion().getTitle();
            multiTitleEntity.subtitleSize = 15;
            arrayList.add(multiTitleEntity);
            for (String content : reportEntity.getPrompt_suggestion().getContent()) {
                // Suggestion paragraphs use the three-argument constructor with true and the
                // adv_icon drawable, unlike the plain paragraphs of the other sections.
                arrayList.add(new TextContentEntity(content, true, R.drawable.adv_icon));
            }
        }
        arrayList.add(new BeautifulLineEntity(report_uuid));
        if (reportEntity.getJob_hop_leader()!=null) {
            MultiTitleEntity multiTitleEntity = new MultiTitleEntity();
            multiTitleEntity.reportId = report_uuid;
            // The header title comes from the entity's own job hop title string, while the leader
            // object supplies only the subtitle and a single description paragraph.
            multiTitleEntity.title = reportEntity.getJob_hop_title();
            multiTitleEntity.titleColor = Color.parseColor("#4A4A4A");
            multiTitleEntity.subtitle = reportEntity.getJob_hop_leader().getTitle();
            multiTitleEntity.subtitleSize = 15;
            arrayList.add(multiTitleEntity);
            arrayList.add(new TextContentEntity(reportEntity.getJob_hop_leader().getDescription()));
        }
        // getJop_hop_content is a separate field from the job hop leader; when present, it adds a
        // subtitle-only header and one description paragraph.
        if (reportEntity.getJop_hop_content()!=null) {
            MultiTitleEntity multiTitleEntity = new MultiTitleEntity();
            multiTitleEntity.reportId = report_uuid;
            multiTitleEntity.subtitle = reportEntity.getJop_hop_content().getTitle();
            multiTitleEntity.subtitleSize = 15;
            arrayList.add(multiTitleEntity);
            arrayList.add(new TextContentEntity(reportEntity.getJop_hop_content().getDescription()));
        }
        if (reportEntity.getJob_hop_suggestion()!=null) {
            MultiTitleEntity multiTitleEntity = new MultiTitleEntity();
            multiTitleEntity.reportId = report_uuid;
            multiTitleEntity.subtitle = reportEntity.getJob_hop_suggestion().getTitle();
            multiTitleEntity.subtitleSize = 15;
            arrayList.add(multiTitleEntity);
            for (String content : reportEntity.getJob_hop_suggestion().getContent()) {
                arrayList.add(new TextContentEntity(content, true, R.drawable.adv_icon));
            }
        }
        arrayList.add(new BeautifulLineEntity(report_uuid));
        if (reportEntity.getStartup_leader()!=null) {
            MultiTitleEntity multiTitleEntity = new MultiTitleEntity();
            multiTitleEntity.reportId = report_uuid;
            // Follows the job hop pattern, with the title from getStartup_title and the subtitle
            // from the leader, but the leader's content is a list of paragraphs.
            multiTitleEntity.title = reportEntity.getStartup_title();
            multiTitleEntity.titleColor = Color.parseColor("#4A4A4A");
            multiTitleEntity.subtitle = reportEntity.getStartup_leader().getTitle();
            multiTitleEntity.subtitleSize = 15;
            arrayList.add(multiTitleEntity);
            for (String content : reportEntity.getStartup_leader().getContent()) {
                arrayList.add(new TextContentEntity(content));
            }
        }
        if (reportEntity.getStartup_suggestion()!=null) {
            MultiTitleEntity multiTitleEntity = new MultiTitleEntity();
            multiTitleEntity.reportId = report_uuid;
            multiTitleEntity.subtitle = reportEntity.getStartup_suggestion().getTitle();
            multiTitleEntity.subtitleSize = 15;
            arrayList.add(multiTitleEntity);
            for (String content : reportEntity.getStartup_suggestion().getContent()) {
                arrayList.add(new TextContentEntity(content, true, R.drawable.adv_icon));
            }
        }
        arrayList.add(new BeautifulLineEntity(report_uuid));
        // Family help content is a plain string list on the entity itself, so its header, titled
        // from getFamily_help_title, is added only when that list is non-null.
        if (reportEntity.getFamily_help_content()!=null) {
            MultiTitleEntity multiTitleEntity = new MultiTitleEntity();
            multiTitleEntity.reportId = report_uuid;
            multiTitleEntity.title = reportEntity.getFamily_help_title();
            multiTitleEntity.titleColor = Color.parseColor("#4A4A4A");
            arrayList.add(multiTitleEntity);
            for (String content : reportEntity.getFamily_help_content()) {
                arrayList.add(new TextContentEntity(content));
            }
        }
        return arrayList;
    }

    public void loadShareInfo(String time_id) {
        ReportApi2.getShareInfo(time_id, new NObserver<ShareInfoEntity>() {
            @Override
            public void onNext(ShareInfoEntity shareInfoEntity) {
                // A null share info only hides loading, and onComplete then hides it again, so
                // hideLoading can run twice.
                if (shareInfoEntity == null) {
                    view.hideLoading();
                } else {
                    view.showShareInfo(shareInfoEntity);
                }
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Errors are not passed on to the view; they only hide the loading indicator.
                view.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }
}
