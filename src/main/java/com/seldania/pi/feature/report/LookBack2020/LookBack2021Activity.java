/*
 * Shows a scrollable page of 2021 look-back reports and jumps to a report group when an event bus
 * tag arrives. onCreate binds views, registers for events, builds a four-section list (top block,
 * group title, detailed reports, mini reports) and asks the presenter to load. The presenter
 * answers through showReports, showMessage and hideLoading. showReports fills the sections and
 * rebuilds reportIds, which onReceiveMessage searches for a scroll position. Pull-to-refresh and
 * the empty view's retry both lead back to onRefresh.
 */
package com.seldania.pi.feature.report.LookBack2020;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.callback2.ListCallback;
import com.seldania.pi.callback2.SelectCallback;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.event.TagHolder;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.data.model.HomeReportAllEntity;
import com.seldania.pi.data.model.HomeReportEntity;
import com.seldania.pi.data.model.ReportClassifyEntity;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.login.LoginActivity;
import com.seldania.pi.ui.adapter.HomeMiniAdapter;
import com.seldania.pi.ui.adapter.HomeReportListTitleAdapter;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.widget.VerticalRecyclerView;
import com.seldania.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LookBack2021Activity extends RxBaseActivity<LookBackView, LookBackPresenter> implements LookBackView,
        SwipeRefreshLayout.OnRefreshListener, EmptyLayout.RetryListener, SelectCallback, ListCallback {
    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.header_layout)
    HeaderLayout mHeaderLayout;
    @Bind(R.id.empty_view)
    EmptyLayout mEmptyView;
    @Bind(R.id.recycler_view)
    VerticalRecyclerView mRecyclerView;
    @Bind(R.id.swipe_to_load_layout)
    SwipeRefreshLayout mSwipeToLoadLayout;
    /**
     * Kept as a field so scrollToReport can scroll with an exact offset after onCreate has set it
     * up.
     */
    VirtualLayoutManager layoutManager;
    DelegateAdapter delegateAdapter;
    List<DelegateAdapter.Adapter> adapters;
    /**
     * The section adapters are held so showReports can feed them once the load finishes;
     * showMessage also reads the detailed report count.
     */
    LookBack2020DeepReportAdapter deepReportAdapter;
    HomeReportListTitleAdapter titleAdapter;
    HomeMiniAdapter miniAdapter;
    /**
     * Index-aligned with list scroll positions: a blank for the top block, then a category id
     * followed by one blank per report in it. With 3 reports in "history_2021_1" and 2 in
     * "history_2021_2", the list is ["", history_2021_1, "", "", "", history_2021_2, "", ""], so
     * tag history_2021_2 scrolls to 5.
     */
    List<String> reportIds = new ArrayList<>();

    @BindDimen(R.dimen.dp20)
    int dp20;

    /**
     * Appends one blank per report so that later group ids line up with the rows those reports
     * take; an empty list adds nothing.
     */
    private void fillReportIds(List<HomeReportEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            reportIds.add("");
        }
    }

    /**
     * Runs 200 ms later on a Handler tied to the calling thread's looper, which is the main thread
     * when called from the event subscriber. scrollToPositionWithOffset with 0 places the item's
     * top at the list's top, rather than merely bringing it into view.
     */
    private void scrollToReport(int index) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.scrollToPosition(index);
                layoutManager.scrollToPositionWithOffset(index, 0);
            }
        }, 200);
    }

    /**
     * Android requires the new-task flag when startActivity is called from a context that is not
     * an activity, such as the application.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LookBack2021Activity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_back2020;
    }

    /**
     * 初始化监听
     */
    private void setListeners() {
        mEmptyView.setOnRetryListener(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }



    /**
     * Stops both the loading dialog and the pull-to-refresh spinner, because a load can start from
     * either the first open or a pull.
     */
    @Override
    public void hideLoading() {
        dismissLoading();
        mSwipeToLoadLayout.setRefreshing(false);
    }

    /**
     * Only the groups history_2021_1 and history_2021_2 are shown, and any other group id is
     * skipped. reportIds is rebuilt only when the list has entries, so an empty list leaves the
     * previous ids in place.
     */
    @Override
    public void showReports(HomeReportAllEntity allReports) {
        mEmptyView.hide();
        mRecyclerView.setVisibility(View.VISIBLE);
        List<ReportClassifyEntity> list = allReports.home_category_list;
        if (null != list && list.size() > 0) {
            reportIds.clear();
            // the top block occupies list position 0
            reportIds.add("");
            for (ReportClassifyEntity classify : allReports.home_category_list) {
                switch (classify.id) {
                    case "history_2021_1":
                        if (SessionManager.getInstance().isHuawei()) {
                            classify.name = "流年";
                        }
                        // Keeps only reports with ids 11-2021, 14-2021 and 12-2021, in the order
                        // the server sent them. For example, a set with ids 11-2021, 13-2021,
                        // 12-2021 becomes two reports, 11-2021 then 12-2021. When isHuawei() is
                        // true, the kept reports get new names, and two of them also get new
                        // blurbs.
                        List<HomeReportEntity> reportSet = new ArrayList<>();
                        for (int i = 0; i < classify.goods_report_info_set.size(); i++) {
                            HomeReportEntity entity = classify.goods_report_info_set.get(i);
                            if (entity.getId().equals("11-2021")) {
                                if (SessionManager.getInstance().isHuawei()) {
                                    classify.goods_report_info_set.get(i).setReport_name("2021个人流年解析");
                                    classify.goods_report_info_set.get(i).setReport_copywriting("详细解读全年趋势，含桃花事业健康指南");
                                }
                                reportSet.add((classify.goods_report_info_set.get(i)));
                            } else if (entity.getId().equals("14-2021")) {
                                if (SessionManager.getInstance().isHuawei()) {
                                    classify.goods_report_info_set.get(i).setReport_name("2021年个人工作解析");
                                }
                                reportSet.add((classify.goods_report_info_set.get(i)));
                            } else if (entity.getId().equals("12-2021")) {
                                if (SessionManager.getInstance().isHuawei()) {
                                    classify.goods_report_info_set.get(i).setReport_name("2021年个人财富解析");
                                    classify.goods_report_info_set.get(i).setReport_copywriting("全年财富解析，含各项致富指南");
                                }
                                reportSet.add((classify.goods_report_info_set.get(i)));
                            }
                        }
                        // The filtered list replaces the group's set, so the adapter and
                        // fillReportIds see the same count and reportIds stays aligned with the
                        // rows.
                        classify.goods_report_info_set = reportSet;
                        titleAdapter.setClassify(classify);
                        // The group id sits at the title row's index, just before the rows of its
                        // reports.
                        reportIds.add(classify.id);
                        deepReportAdapter.addAll(classify.goods_report_info_set);
                        fillReportIds(classify.goods_report_info_set);
                        break;
                    case "history_2021_2":
                        reportIds.add(classify.id);
                        // The second group's reports are passed unfiltered, with a fixed heading.
                        miniAdapter.updateData(classify.goods_report_info_set, "2021年财运指南");
                        fillReportIds(classify.goods_report_info_set);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onItemSelected(String item) {
        ArrayMap<String, String> dataMap = new ArrayMap<>();
        dataMap.put("report_name", item);
        AnalyticsHelper.trackEventWithParams("report_list_item_click", dataMap);
    }

    /**
     * The message text is not shown. The no-network view appears only when no detailed reports are
     * loaded, so a failed refresh keeps earlier content visible.
     */
    @Override
    public void showMessage(String msg) {
        if (deepReportAdapter.getItemCount() <= 0) {
            mEmptyView.showNoNet();
        }
        dismissLoading();
        mSwipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onLoginRequired() {
        LoginActivity.start(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before any use below. The load at the end of onCreate comes after
        // the adapters are built because showReports writes into them.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so tag events reach onReceiveMessage only
        // while the activity is alive.
        EventBusHelper.register(this);
        setStatusBarHeight(mTopView);
        setListeners();

        if (SessionManager.getInstance().isHuawei()) {
            mHeaderLayout.setTitle(App.getInstance().getString(R.string.text_huawei_report));
        } else {
            mHeaderLayout.setTitle(App.getInstance().getString(R.string.title_lookback2021));
        }
        mHeaderLayout.setListener(new BackCallback() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onClose() {

            }
        });

        layoutManager = new VirtualLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        // A dedicated pool keeps up to 20 recycled views of view type 0, instead of RecyclerView's
        // default of 5 per type.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 20);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        mRecyclerView.setAdapter(delegateAdapter);
        // Adapter order fixes the list positions: the top block at 0, then the title, the detailed
        // reports and the mini section. reportIds assumes this order.
        adapters = new LinkedList<>();

        adapters.add(new LookBackTopAdapter(new SingleLayoutHelper()));

        titleAdapter = new HomeReportListTitleAdapter(new SingleLayoutHelper());
        adapters.add(titleAdapter);


        com.alibaba.android.vlayout.layout.LinearLayoutHelper virtualLayoutSpacing = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
        // Puts 12 dp between detailed report rows, converted to pixels for the current screen.
        virtualLayoutSpacing.setDividerHeight(ScreenUtil.dip2px(activity, 12));
        deepReportAdapter = new LookBack2020DeepReportAdapter(virtualLayoutSpacing, this);
        deepReportAdapter.setBackgroundResId(R.drawable.home_report_detail_bg);
        adapters.add(deepReportAdapter);

        com.alibaba.android.vlayout.layout.LinearLayoutHelper spacing = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
        // dp20 is filled by the binder, so this line needs ButterKnife.bind to have run first.
        spacing.setPadding(0, dp20, 0, dp20);
        miniAdapter = new HomeMiniAdapter(spacing, this);
        adapters.add(miniAdapter);

        delegateAdapter.setAdapters(adapters);

        // Shows the loading state until showReports hides the empty view or showMessage switches
        // it to no-network.
        mEmptyView.showLoading();
        onRefresh();
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed before unregistering and the superclass teardown, so its
        // pending request is cancelled while the activity still exists.
        presenter.destroy();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(TagHolder holder) {
        // Besides skipping null tags, this stops a blank tag from matching the blank entries in
        // reportIds and scrolling to position 0.
        if (TextUtils.isEmpty(holder.tag)) {
            return;
        }
        // Only the first matching position is used.
        for (int i = 0; i < reportIds.size(); i++) {
            if (reportIds.get(i).equals(holder.tag)) {
                scrollToReport(i);
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Always requests year 2021; the result comes back through showReports or showMessage.
        presenter.loadReports(2021);
    }

    /**
     * Left empty, so this callback has no effect on this screen; onEmpty below is empty as well.
     */
    @Override
    public void onLoad() {

    }

    @Override
    public void onRetry() {
        // A retry from the empty view runs the same load as a pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    protected LookBackPresenter createPresenter() {
        // The presenter keeps this activity as its view until destroy clears it.
        return new LookBackPresenter(this);
    }
}
