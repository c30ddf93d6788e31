/*
 * Shows the 2019 look-back report list. onCreate stacks four adapters in one VirtualLayoutManager
 * list: top block, category title, report rows and a bottom spacer. It then shows the empty view's
 * loading state and calls onRefresh, which asks the presenter for year 2019. showReports filters
 * the matching category into the adapters and records which list position holds which category id.
 * EventBus TagHolder events then scroll to a category by that record. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy.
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
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.callback2.SelectCallback;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.event.TagHolder;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.data.model.HomeReportAllEntity;
import com.seldania.pi.data.model.HomeReportEntity;
import com.seldania.pi.data.model.ReportClassifyEntity;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.login.LoginActivity;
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

public class LookBack2019Activity extends RxBaseActivity<LookBackView, LookBackPresenter> implements LookBackView, SwipeRefreshLayout.OnRefreshListener,
        EmptyLayout.RetryListener, SelectCallback {

    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.head_layout)
    HeaderLayout mHeaderLayout;
    @Bind(R.id.empty_view)
    EmptyLayout mEmptyView;
    @Bind(R.id.swipe_target)
    VerticalRecyclerView mRecyclerView;
    @Bind(R.id.stll_layout)
    SwipeRefreshLayout mSwipeToLoadLayout;

    VirtualLayoutManager layoutManager;
    DelegateAdapter delegateAdapter;
    List<DelegateAdapter.Adapter> adapterList;
    LookBack2020DeepReportAdapter deepReportAdapter;
    HomeReportListTitleAdapter titleAdapter;

    // one entry per list position: a category id for a title row, "" for a report row
    List<String> reportIds = new ArrayList<>();


    private void addPlaceholderIds(List<HomeReportEntity> models) {
        for (int i = 0; i < models.size(); i++) {
            reportIds.add("");
        }
    }

    /**
     * Waits 200 ms before scrolling, so the list can lay out items added just before.
     * scrollToPositionWithOffset with offset 0 puts the item at the top edge rather than just
     * bringing it into view. The Handler runs on the thread that posts, which is the main thread
     * when called from onReceiveMessage.
     */
    private void scrollToItem(final int position) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.scrollToPosition(position);
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        }, 200);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this activity from a non-activity Context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LookBack2019Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void bindListeners() {
        mEmptyView.setOnRetryListener(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    /**
     * Also stops the swipe spinner, so both the first load and a pull-to-refresh end here.
     */
    @Override
    public void hideLoading() {
        dismissLoading();
        mSwipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void showReports(HomeReportAllEntity entity) {
        mEmptyView.hide();
        mRecyclerView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRecyclerView, View.VISIBLE);

        if (entity.home_category_list == null || entity.home_category_list.size() <= 0)
            return;
        reportIds.clear();
        // the top block occupies list position 0
        reportIds.add("");
        // only the 2019 look-back category is shown, limited to reports 11 to 14
        for (ReportClassifyEntity classify : entity.home_category_list) {
            switch (classify.id) {
                // In this category, items with ids 11, 12, 13 and 14 are kept in the order the
                // server sent them; all others are dropped. When isHuawei() is true, items 11, 12
                // and 14 get their names replaced, and items 11 and 12 also get new copy.
                case "history_2019_1":
                    if (SessionManager.getInstance().isHuawei()) {
                        classify.name = "流年";
                    }
                    List<HomeReportEntity> entities = new ArrayList<>();
                    for (int j = 0; j < classify.goods_report_info_set.size(); j++) {
                        HomeReportEntity classifyItem = classify.goods_report_info_set.get(j);
                        if (classifyItem.getId().equals("11")) {
                            if (SessionManager.getInstance().isHuawei()) {
                                classify.goods_report_info_set.get(j).setReport_name("2019个人流年解析");
                                classify.goods_report_info_set.get(j).setReport_copywriting("详细解读全年趋势，含桃花事业健康指南");
                            }
                            entities.add(classify.goods_report_info_set.get(j));
                        } else if (classifyItem.getId().equals("14")) {
                            if (SessionManager.getInstance().isHuawei()) {
                                classify.goods_report_info_set.get(j).setReport_name("2019年个人工作解析");
                            }
                            entities.add(classify.goods_report_info_set.get(j));
                        } else if (classifyItem.getId().equals("12")) {
                            if (SessionManager.getInstance().isHuawei()) {
                                classify.goods_report_info_set.get(j).setReport_name("2019年个人财富解析");
                                classify.goods_report_info_set.get(j).setReport_copywriting("全年财富解析，含各项致富指南");
                            }
                            entities.add(classify.goods_report_info_set.get(j));
                        } else if (classifyItem.getId().equals("13")) {
                            entities.add(classify.goods_report_info_set.get(j));
                        }
                    }
                    // The filtered list replaces the category's own list, so the title adapter and
                    // the report adapter see only the kept items. For four kept reports, reportIds
                    // becomes ["", "history_2019_1", "", "", "", ""], matching the top block, the
                    // title row and four report rows.
                    classify.goods_report_info_set = entities;
                    titleAdapter.setClassify(classify);
                    reportIds.add(classify.id);
                    deepReportAdapter.addAll(classify.goods_report_info_set);
                    addPlaceholderIds(classify.goods_report_info_set);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends the chosen report's name as the report_name parameter of a report_list_item_click
     * analytics event.
     */
    @Override
    public void onItemSelected(String reportName) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("report_name", reportName);
        AnalyticsHelper.trackEventWithParams("report_list_item_click", params);
    }

    /**
     * Shows the no-network view only when no reports are listed yet, so a failed refresh keeps an
     * already loaded list on screen.
     */
    @Override
    public void showMessage(String message) {
        if (deepReportAdapter.getItemCount() <= 0) {
            mEmptyView.showNoNet();
        }
        dismissLoading();
        mSwipeToLoadLayout.setRefreshing(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBusHelper.register(this);
        setStatusBarHeight(mTopView);
        bindListeners();
        if (SessionManager.getInstance().isHuawei()) {
            mHeaderLayout.setTitle(App.getInstance().getString(R.string.title_lookback2019_hw));
        } else {
            mHeaderLayout.setTitle(App.getInstance().getString(R.string.title_lookback2019));
        }
        mHeaderLayout.setListener(new BackCallback() {
            @Override
            public void onBack() {
                LookBack2019Activity.this.finish();
            }

            @Override
            public void onClose() {
            }
        });
        // The order of adapterList sets the order on screen, and reportIds assumes the top block
        // and the title each take exactly one position, ahead of the reports.
        layoutManager = new VirtualLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // Lets the shared pool keep up to 20 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 20);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        mRecyclerView.setAdapter(delegateAdapter);
        adapterList = new LinkedList<>();
        adapterList.add(new LookBackTopAdapter(new SingleLayoutHelper()));
        titleAdapter = new HomeReportListTitleAdapter(new SingleLayoutHelper());
        adapterList.add(titleAdapter);
        LinearLayoutHelper spacing = new LinearLayoutHelper();
        spacing.setDividerHeight(ScreenUtil.dip2px(activity, 12));
        deepReportAdapter = new LookBack2020DeepReportAdapter(spacing, this);
        deepReportAdapter.setBackgroundResId(R.drawable.bg_more_hot_recommend_rl_container_default);
        adapterList.add(deepReportAdapter);
        adapterList.add(new LookBackEmptyAdapter(new SingleLayoutHelper(), ScreenUtil.dip2px(this, 20)));
        delegateAdapter.setAdapters(adapterList);
        mEmptyView.showLoading();
        onRefresh();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_back2019;
    }

    /**
     * Runs on the main thread. It scrolls to the first position whose recorded id equals the tag.
     * Empty tags are skipped, so they never match the "" entries of report rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(TagHolder tag) {
        if (TextUtils.isEmpty(tag.tag)) return;
        for (int i = 0; i < reportIds.size(); i++) {
            if (reportIds.get(i).equals(tag.tag)) {
                scrollToItem(i);
                return;
            }
        }
    }

    /**
     * Swipe-to-refresh, the empty view's retry and the first load in onCreate all request year
     * 2019 through this method.
     */
    @Override
    public void onRefresh() {
        presenter.loadReports(2019);
    }

    @Override
    protected LookBackPresenter createPresenter() {
        return new LookBackPresenter(this);
    }

    @Override
    public void onRetry() {
        onRefresh();
    }

    /**
     * The presenter calls this when the user must sign in, and it opens the login screen from this
     * activity.
     */
    @Override
    public void onLoginRequired() {
        LoginActivity.start(activity);
    }
}
