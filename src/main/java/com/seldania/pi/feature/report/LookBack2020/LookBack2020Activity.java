/*
 * Shows one year's report sections as a single scrolling list. onCreate binds the views and stacks
 * four sub-adapters on a VirtualLayoutManager through a DelegateAdapter, in this order: top block,
 * section title, deep report list and mini list. It then shows the loading state and requests
 * reports for 2020. Results arrive through the LookBackView callbacks. showReports fills the
 * adapters from two recognised category ids and rebuilds reportIds, which onReceiveMessage later
 * searches to scroll to a section when an event bus tag arrives. Pull-to-refresh, retry and the
 * first load all go through onRefresh.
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
import com.growingio.android.sdk.autoburry.VdsAgent;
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

public class LookBack2020Activity extends RxBaseActivity<LookBackView, LookBackPresenter>
        implements LookBackView, SwipeRefreshLayout.OnRefreshListener, EmptyLayout.RetryListener, SelectCallback, ListCallback {

    @Bind(R.id.mTopView)
    View mTopView;
    @Bind(R.id.mHeaderLayout)
    HeaderLayout mHeaderLayout;
    @Bind(R.id.mEmptyView)
    EmptyLayout mEmptyView;
    @Bind(R.id.mRecyclerView)
    VerticalRecyclerView mRecyclerView;
    @Bind(R.id.mSwipeToLoadLayout)
    SwipeRefreshLayout mSwipeToLoadLayout;

    @BindDimen(R.dimen.dp_20)
    int dp20;

    VirtualLayoutManager layoutManager;
    DelegateAdapter delegateAdapter;
    List<DelegateAdapter.Adapter> adapters;
    LookBack2020DeepReportAdapter deepReportAdapter;
    HomeReportListTitleAdapter titleAdapter;
    HomeMiniAdapter miniAdapter;

    /**
     * Posts the scroll 200 ms later on a Handler for the calling thread's looper. It then calls
     * both scrollToPosition and scrollToPositionWithOffset(position, 0), so the row ends up at the
     * top edge of the list.
     */
    private void scrollToReport(final int position){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.scrollToPosition(position);
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        }, 200);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a context that is not an activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LookBack2020Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Must run after ButterKnife.bind, because both views are null until then.
     */
    private void bindListeners() {
        mEmptyView.setOnRetryListener(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.look_back_2020_layout;
    }

    @Override
    protected LookBackPresenter createPresenter() {
        return new LookBackPresenter(this);
    }

    @Override
    public void hideLoading() {
        // Ends both kinds of progress indicator: the loading dialog and the swipe spinner.
        dismissLoading();
        mSwipeToLoadLayout.setRefreshing(false);
    }


    /**
     * Lookup list for onReceiveMessage. A "" for the top block comes first; each handled section
     * adds its id, then one "" per report it shows, so a section's index counts the rows before it.
     */
    List<String> reportIds = new ArrayList<>();
    /**
     * When the category list is null or empty, it returns before reportIds.clear(), so the earlier
     * ids and adapter contents stay in place.
     */
    @Override
    public void showReports(HomeReportAllEntity reports) {
        mEmptyView.hide();
        mRecyclerView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRecyclerView, View.VISIBLE);
        if (reports.home_category_list == null || reports.home_category_list.size() <= 0) {
            return;
        }

        reportIds.clear();
        // the top block occupies list position 0
        reportIds.add("");
        for (ReportClassifyEntity classifyEntity : reports.home_category_list) {
            // Only these two ids are handled; any other category adds nothing to reportIds or the
            // adapters. Example: history_2020_1 with 3 reports followed by history_2020_2 gives
            // ["", "history_2020_1", "", "", "", "history_2020_2", ...]. This maps the first id to
            // position 1, the title row, and the second to 5, the row after the three deep
            // reports.
            switch (classifyEntity.id) {
                case "history_2020_2":
                    reportIds.add(classifyEntity.id);
                    // The mini section always gets this fixed title, whatever name the category
                    // carries.
                    miniAdapter.updateData(classifyEntity.goods_report_info_set, "2020年财运指南");
                    addPlaceholderIds(classifyEntity.goods_report_info_set);
                    break;
                case "history_2020_1":
                    // Huawei sessions get a different section name and, below, different names and
                    // copy for specific reports.
                    if(SessionManager.getInstance().isHuawei()){
                        classifyEntity.name = "流年";
                    }
                    // Keeps only reports 11-2020, 14-2020 and 12-2020, in the order received, and
                    // drops any others. The filtered list then replaces the section's own list, so
                    // setClassify, the deep adapter and the placeholder count all see the same
                    // reports.
                    List<HomeReportEntity> tempReport_list = new ArrayList<>();
                    for(int i = 0 ; i < classifyEntity.goods_report_info_set.size() ; i++){
                        HomeReportEntity report = classifyEntity.goods_report_info_set.get(i);
                        //个人流年分析
                        if(report.getId().equals("11-2020")){
                            if(SessionManager.getInstance().isHuawei()){
                                classifyEntity.goods_report_info_set.get(i).setReport_name("2020个人流年解析");
                                classifyEntity.goods_report_info_set.get(i).setReport_copywriting("详细解读全年趋势，含桃花事业健康指南");
                            }
                            tempReport_list.add(classifyEntity.goods_report_info_set.get(i));
                        //个人工作解析
                        }else if(report.getId().equals("14-2020")){
                            if(SessionManager.getInstance().isHuawei()){
                                classifyEntity.goods_report_info_set.get(i).setReport_name("2020年个人工作解析");
                            }
                            tempReport_list.add(classifyEntity.goods_report_info_set.get(i));
                        //个人财富解析
                        }else if(report.getId().equals("12-2020")){
                            if(SessionManager.getInstance().isHuawei()){
                                classifyEntity.goods_report_info_set.get(i).setReport_name("2020年个人财富解析");
                                classifyEntity.goods_report_info_set.get(i).setReport_copywriting("全年财富解析，含各项致富指南");
                            }

                            tempReport_list.add(classifyEntity.goods_report_info_set.get(i));
                        }
                    }

                    classifyEntity.goods_report_info_set = tempReport_list;

                    titleAdapter.setClassify(classifyEntity);
                    // Adds this id after setClassify so its index lines up with the title row.
                    reportIds.add(classifyEntity.id);
                    deepReportAdapter.addAll(classifyEntity.goods_report_info_set);
                    addPlaceholderIds(classifyEntity.goods_report_info_set);
                    break;
            }
        }
    }

    /**
     * Adds one blank per report so that the indexes of later sections skip those rows. The blanks
     * never match a tag, because onReceiveMessage ignores empty tags.
     */
    private void addPlaceholderIds(List<HomeReportEntity> reports){
        for (int i = 0;i < reports.size();i++){
            reportIds.add("");
        }
    }

    @Override
    public void onItemSelected(String name) {
        // Sends a click analytics event carrying the selected report's name.
        ArrayMap<String, String> para2 = new ArrayMap<>();
        para2.put("report_name", name);
        AnalyticsHelper.trackEventWithParams("report_list_item_click", para2);
    }

    @Override
    public void showMessage(String msg) {
        // Switches to the no-network view only when the deep report list is empty, so a failed
        // refresh keeps reports that are already shown.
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
        // Binding must come before any view access. Registering here lets onReceiveMessage receive
        // tags; onDestroy unregisters.
        ButterKnife.bind(this);
        EventBusHelper.register(this);

        setStatusBarHeight(mTopView);
        bindListeners();

        // Both title strings come from resources; the Huawei check picks between them.
        if(SessionManager.getInstance().isHuawei()){
            mHeaderLayout.setTitle(App.getInstance().getString(R.string.look_back_2020_activity_huawei_title));
        }else{
            mHeaderLayout.setTitle(App.getInstance().getString(R.string.look_back_2020_activity_title));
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

        // The layout manager is set on the RecyclerView before the DelegateAdapter is built around
        // it.
        layoutManager = new VirtualLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // Lets the shared pool hold up to 20 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 20);

        delegateAdapter = new DelegateAdapter(layoutManager, false);
        mRecyclerView.setAdapter(delegateAdapter);

        LookBackTopAdapter topAdapter;
        // The order of this list sets the order of rows on screen, and reportIds indexes rely on
        // that order.
        adapters = new LinkedList<>();
        topAdapter = new LookBackTopAdapter(new SingleLayoutHelper());

        //加入顶部adapter和标题adapter
        adapters.add(topAdapter);

        titleAdapter = new HomeReportListTitleAdapter(new SingleLayoutHelper());
        adapters.add(titleAdapter);

        com.alibaba.android.vlayout.layout.LinearLayoutHelper layoutSpacing = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
        // Puts a 12dp divider between deep report rows.
        layoutSpacing.setDividerHeight(ScreenUtil.dip2px(activity, 12.0F));
        deepReportAdapter = new LookBack2020DeepReportAdapter(layoutSpacing, this);
        deepReportAdapter.setBackgroundResId(R.drawable.home_report_list_bg);
        adapters.add(deepReportAdapter);

        // The variable is declared as MarginLayoutHelper but built as a LinearLayoutHelper. It
        // pads the mini block by 20dp at the top and bottom.
        com.alibaba.android.vlayout.layout.MarginLayoutHelper spacing = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
        spacing.setPadding(0, dp20, 0, dp20);
        miniAdapter = new HomeMiniAdapter(spacing, this);
        adapters.add(miniAdapter);

        delegateAdapter.setAdapters(adapters);

        // The loading state stays up until showReports hides the empty view or showMessage
        // replaces it with the no-network view.
        mEmptyView.showLoading();
        onRefresh();
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before unregistering from the event bus and finishing the
        // activity teardown.
        presenter.destroy();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(TagHolder message) {
        // Empty tags are ignored, which also stops placeholder entries from matching. The first
        // matching index wins, and the scroll is delayed by scrollToReport.
        if (!TextUtils.isEmpty(message.tag)) {
            for(int i = 0 ; i < reportIds.size() ; i++){
                if(reportIds.get(i).equals(message.tag)){
                    scrollToReport(i);
                    return;
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // The year is fixed at 2020 for every load path.
        presenter.loadReports(2020);
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onRetry() {
        // A retry from the empty view runs the same load as pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onEmpty() {

    }
}
