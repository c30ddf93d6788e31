/*
 * Turns a list of RunningYearInfo sections into flat, untyped lists of display entities for a
 * running-year screen, and fetches share info for that screen. Each build method walks the
 * sections in order, emitting a title entity and then one TextContentEntity per content string.
 * Two of the builders also append a report-link card after each section, and a BeautifulLineEntity
 * after the first two, choosing what to add by the section's index. loadShareInfo reports back
 * through the view field, which detach clears after the base class has been detached and
 * unsubscribed.
 */
package com.seldania.pi.feature.report.runningyear.presenter;

import android.text.TextUtils;

import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.feature.report.CommonModule.entity.BeautifulLineEntity;
import com.seldania.pi.feature.report.CommonModule.entity.MoreReportEntity;
import com.seldania.pi.feature.report.CommonModule.entity.StarTitleEntity;
import com.seldania.pi.feature.report.CommonModule.entity.TextContentEntity;
import com.seldania.pi.feature.report.RunningYear2020.entity.RunningYearInfo;
import com.seldania.pi.feature.report.runningyear.view.RunningYearShareView;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.share.ShareInfoEntity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RunningYearPresenter extends RxPresenter<RunningYearShareView> {
    /**
     * Screen reference used by every loadShareInfo callback. It is set once in the constructor and
     * set to null in detach, so it is null from then on.
     */
    private RunningYearShareView view;

    public RunningYearPresenter(RunningYearShareView view) {
        this.view = view;
    }

    /**
     * 把标题和内容放在list中
     */
    public List buildTitleAndContentEntities(List<RunningYearInfo> data) {
        // A null input gives null rather than an empty list, so callers must handle both outcomes;
        // an empty input gives an empty list.
        if (data == null) return null;
        List itemList = new ArrayList();
        // Each section adds its title, always with level -1.0F whatever the section's own level,
        // followed by its content strings in order. For example, two sections holding 2 and 3
        // strings give 2 + 2 + 3 = 7 entities. Content lists must be non-null for the inner loop.
        for (RunningYearInfo item : data) {
            // add title
            itemList.add(new StarTitleEntity(item.getTitle(), -1.0F));
            // add content
            for (String contentItem : item.getContent()) {
                itemList.add(new TextContentEntity(contentItem));
            }
        }

        return itemList;
    }

    /**
     * Maps the birthday key to a 12-series report id. "11-2020" gives "12-2020" and "11-2021"
     * gives "12-2021"; any other string, such as "11-2023", falls through to "12-2022". birthday
     * must be non-null because equals is called on it.
     */
    private String getFortuneReportId(String birthday) {
        String report_id;
        if (birthday.equals("11-2020")) {
            report_id = "12-2020";
        } else if (birthday.equals("11-2021")) {
            report_id = "12-2021";
        } else {
            report_id = "12-2022";
        }
        return report_id;
    }

    /**
     * Same selection as getFortuneReportId but for the 14-series: "11-2020" gives "14-2020",
     * "11-2021" gives "14-2021", and anything else gives "14-2022".
     */
    private String getWorkReportId(String birthday) {
        String report_id;
        if (birthday.equals("11-2020")) {
            report_id = "14-2020";
        } else if (birthday.equals("11-2021")) {
            report_id = "14-2021";
        } else {
            report_id = "14-2022";
        }
        return report_id;
    }

    /**
     * 获取报告的路由及内容，把它们放在list中
     */
    public List buildEntitiesWithReportLinks(List<RunningYearInfo> data, String birthday) {
        if (data == null) return null;
        List itemList = new ArrayList();
        // An index-based loop, because the card depends on the section's position: index 0 gets
        // the career card, index 1 the fortune card, and every later index the same emotion card.
        for (int i = 0; i < data.size(); i++) {
            RunningYearInfo item = data.get(i);
            // add title
            itemList.add(new StarTitleEntity(item.getTitle(), item.getLevel()));
            // add content
            for (String contentItem : item.getContent()) {
                itemList.add(new TextContentEntity(contentItem));
            }
            // add report links
            if (i == 0) {
                // Career card. The left link is the fixed type 8001 / id 15 report. The right link
                // is type 7001 with an id from getWorkReportId, so only the right target follows
                // the birthday key.
                MoreReportEntity reportEntity = new MoreReportEntity();
                reportEntity.title = "查看更多事业详细解读";
                reportEntity.leftReportType = "8001";
                reportEntity.leftReportId = "15";
                reportEntity.leftReportTitle = "个人事业报告";
                reportEntity.rightReportType = "7001";
                reportEntity.rightReportId = getWorkReportId(birthday);
                reportEntity.rightReportTitle = "工作运势报告";
                reportEntity.bgType = MoreReportEntity.BG_TYPE_BLUE;
                itemList.add(reportEntity);

                // A BeautifulLineEntity built from birthday follows only the first two cards;
                // sections from index 2 onward end with their card alone.
                BeautifulLineEntity beautifulLineEntity = new BeautifulLineEntity(birthday);
                itemList.add(beautifulLineEntity);
            } else if (i == 1) {
                // The fortune card fills only the left link fields plus its title and background;
                // its right link fields keep the MoreReportEntity defaults. The left id comes from
                // getFortuneReportId.
                MoreReportEntity reportEntity = new MoreReportEntity();
                reportEntity.title = "查看更多财运详细解读";
                reportEntity.leftReportType = "5001";
                reportEntity.leftReportId = getFortuneReportId(birthday);
                reportEntity.leftReportTitle = "财运报告";
                reportEntity.bgType = MoreReportEntity.BG_TYPE_YELLOW;
                itemList.add(reportEntity);

                BeautifulLineEntity beautifulLineEntity = new BeautifulLineEntity(birthday);
                itemList.add(beautifulLineEntity);
            } else {
                // Every section from index 2 on gets an identical emotion card with fixed pea/pde
                // ids. Example: three sections with two strings each give 5 + 5 + 4 = 14 entities.
                MoreReportEntity reportEntity = new MoreReportEntity();
                reportEntity.title = "查看更多情感详细解读";
                reportEntity.leftReportType = "pea";
                reportEntity.leftReportId = "pea001";
                reportEntity.leftReportTitle = "个人情感解析";
                reportEntity.rightReportType = "pde";
                reportEntity.rightReportId = "pde001";
                reportEntity.rightReportTitle = "你的专属爱情秘籍";
                reportEntity.bgType = MoreReportEntity.BG_TYPE_RED;
                itemList.add(reportEntity);
            }
        }
        return itemList;
    }

    public List buildContentEntities(List<RunningYearInfo> data) {
        if (data == null) return null;
        List itemList = new ArrayList();
        // Unlike the other builders, this one adds no link cards and never adds a title for the
        // first section.
        for (int i = 0; i < data.size(); i++) {
            RunningYearInfo item = data.get(i);
            // add title
            if (i != 0 && !TextUtils.isEmpty(item.getTitle())) {
                itemList.add(new StarTitleEntity(item.getTitle(), -1.0F));
            }
            // add content
            for (String contentItem : item.getContent()) {
                // Null strings inside a content list are skipped here, whereas the other builders
                // pass every string through.
                if (contentItem == null) continue;
                itemList.add(new TextContentEntity(contentItem));
            }

        }
        return itemList;
    }

    // 添加固定的2021年报告卡片
    public List buildEntitiesWithFixed2021Links(List<RunningYearInfo> data, String birthday) {
        if (data == null) return null;
        List itemList = new ArrayList();
        // Same layout as buildEntitiesWithReportLinks, but the two birthday-dependent ids are
        // pinned. The career card's right id is always "14-2021" and the fortune card's left id is
        // always "12-2021", so birthday reaches only the BeautifulLineEntity items.
        for (int i = 0; i < data.size(); i++) {
            RunningYearInfo item = data.get(i);
            // add title
            itemList.add(new StarTitleEntity(item.getTitle(), item.getLevel()));
            // add content
            for (String contentItem : item.getContent()) {
                itemList.add(new TextContentEntity(contentItem));
            }
            // add report links
            if (i == 0) {
                MoreReportEntity reportEntity = new MoreReportEntity();
                reportEntity.title = "查看更多事业详细解读";
                reportEntity.leftReportType = "8001";
                reportEntity.leftReportId = "15";
                reportEntity.leftReportTitle = "个人事业报告";
                reportEntity.rightReportType = "7001";
                reportEntity.rightReportId = "14-2021";
                reportEntity.rightReportTitle = "工作运势报告";
                reportEntity.bgType = MoreReportEntity.BG_TYPE_BLUE;
                itemList.add(reportEntity);

                BeautifulLineEntity beautifulLineEntity = new BeautifulLineEntity(birthday);
                itemList.add(beautifulLineEntity);
            } else if (i == 1) {
                MoreReportEntity reportEntity = new MoreReportEntity();
                reportEntity.title = "查看更多财运详细解读";
                reportEntity.leftReportType = "5001";
                reportEntity.leftReportId = "12-2021";
                reportEntity.leftReportTitle = "财运报告";
                reportEntity.bgType = MoreReportEntity.BG_TYPE_YELLOW;
                itemList.add(reportEntity);

                BeautifulLineEntity beautifulLineEntity = new BeautifulLineEntity(birthday);
                itemList.add(beautifulLineEntity);
            } else {
                MoreReportEntity reportEntity = new MoreReportEntity();
                reportEntity.title = "查看更多情感详细解读";
                reportEntity.leftReportType = "pea";
                reportEntity.leftReportId = "pea001";
                reportEntity.leftReportTitle = "个人情感解析";
                reportEntity.rightReportType = "pde";
                reportEntity.rightReportId = "pde001";
                reportEntity.rightReportTitle = "你的专属爱情秘籍";
                reportEntity.bgType = MoreReportEntity.BG_TYPE_RED;
                itemList.add(reportEntity);
            }

        }

        return itemList;
    }

    /**
     * 功能描述：获取分享信息内容
     */
    public void loadShareInfo(String reportId) {
        // Requests share info for reportId through ReportApi2. A null result only ends the loading
        // state, while a non-null one is passed to showShareInfo. onComplete and onError also end
        // loading, so an error shows nothing beyond that.
        ReportApi2.getShareInfo(reportId, new NObserver<ShareInfoEntity>() {
            @Override
            public void onNext(ShareInfoEntity result) {
                if (result == null) {
                    view.hideLoading();
                } else {
                    view.showShareInfo(result);
                }
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Hands the request's Disposable to the RxPresenter base through addDisposable.
                // detach later calls unsubscribe on that base.
                addDisposable(d);
            }
        });

    }


    @Override
    public void detach() {
        // The base-class detach and unsubscribe run before the local view field is cleared.
        detachView();
        unsubscribe();
        view = null;
    }
}
