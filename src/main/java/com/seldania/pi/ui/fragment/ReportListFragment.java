/*
 * Shows a scrolling list of report categories built from stacked vlayout sub-adapters, and scrolls
 * to a category when a tag arrives on the event bus. onViewCreated binds views, registers with the
 * bus, builds the adapter chain and calls onRefresh, which asks HomePresenter for reports and ads.
 * showHomeReportAll routes each category by id to its fixed title and report adapters and records
 * in categoryIds one entry per list row, so a tag can be mapped to a scroll position. The
 * first-category, mini, look-back and ad sections exist only when checkInReview() is false, and
 * each use of them repeats that check or a null check.
 */
package com.seldania.pi.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.seldania.pi.R;
import com.seldania.pi.base.RxBaseFragment;
import com.seldania.pi.callback2.ListCallback;
import com.seldania.pi.callback2.SelectCallback;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.event.TagHolder;
import com.seldania.pi.manager.InReviewChecker;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.data.model.HomeAdEntity;
import com.seldania.pi.data.model.HomeReportAllEntity;
import com.seldania.pi.data.model.HomeReportEntity;
import com.seldania.pi.data.model.ReportClassifyEntity;
import com.seldania.pi.presenter.HomePresenter;
import com.seldania.pi.view.HomeReportView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.login.LoginActivity;
import com.seldania.pi.ui.adapter.HomeAdAdapter;
import com.seldania.pi.ui.adapter.HomeDeepReportAdapter;
import com.seldania.pi.ui.adapter.HomeLookBackTitleAdapter;
import com.seldania.pi.ui.adapter.HomeMiniAdapter;
import com.seldania.pi.ui.adapter.HomeReportListTitleAdapter;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.widget.VerticalRecyclerView;
import com.seldania.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportListFragment extends RxBaseFragment<HomeReportView, HomePresenter>
        implements HomeReportView, SwipeRefreshLayout.OnRefreshListener, EmptyLayout.RetryListener, SelectCallback, ListCallback {

    @Bind(R.id.mEmptyView)
    EmptyLayout mEmptyView;
    @Bind(R.id.mRecyclerView)
    VerticalRecyclerView mRecyclerView;
    @Bind(R.id.mSwipeToLoadLayout)
    SwipeRefreshLayout mSwipeToLoadLayout;
    @Bind(R.id.mTopBarLayout)
    LinearLayout mTopBarLayout;
    @Bind(R.id.mTvTopTitle)
    TextView mTvTopTitle;

    @Bind(R.id.mTopView)
    View mTopView;

    /**
     * Shared with scrollToCategory, which positions rows through it.
     */
    VirtualLayoutManager layoutManager;
    DelegateAdapter delegateAdapter;
    /**
     * Order in this list is the top-to-bottom order of the sections.
     */
    List<DelegateAdapter.Adapter> adapters;

    HomeDeepReportAdapter firstDeepReportAdapter, secondDeepReportAdapter, thirdDeepReportAdapter, fourthDeepReportAdapter, fifthDeepReportAdapter;
    HomeReportListTitleAdapter firstTitleAdapter, secondTitleAdapter, thirdTitleAdapter, fourthTitleAdapter, fifthTitleAdapter;
    HomeMiniAdapter miniAdapter;
    HomeAdAdapter adAdapter;

    /**
     * Tag received before data arrived; showHomeReportAll replays it once and then clears it.
     */
    String pendingReportId;

    /**
     * Parallel to the rows: a title row holds its category id and each report row a placeholder
     * that no non-empty tag can match, e.g. category_2 with 3 reports adds category_2 plus 3
     * placeholders, covering positions 0 to 3.
     */
    List<String> categoryIds = new ArrayList<>();

    /**
     * Pixel sizes filled by the binder; dp20 and dp10 pad the mini section.
     */
    @BindDimen(R.dimen.dp25)
    int dp25;
    @BindDimen(R.dimen.dp30)
    int dp30;
    @BindDimen(R.dimen.dp20)
    int dp20;
    @BindDimen(R.dimen.dp10)
    int dp10;
    @BindDimen(R.dimen.dp14)
    int dp14;
    @BindDimen(R.dimen.dp15)
    int dp15;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_list;
    }

    /**
     * Left empty; the first load starts from onViewCreated through onRefresh.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    /**
     * Appends the first category's title and report sections plus the mini section, so it must run
     * after adapters is created and before the other sections are added; onViewCreated calls it
     * only when checkInReview() is false.
     */
    private void initLeadingAdapters() {

        firstTitleAdapter = new HomeReportListTitleAdapter(new SingleLayoutHelper());
        adapters.add(firstTitleAdapter);

        com.alibaba.android.vlayout.layout.LinearLayoutHelper firstHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
        firstHelper.setDividerHeight(ScreenUtil.dip2px(activity, 12));
        firstDeepReportAdapter = new HomeDeepReportAdapter(firstHelper, this);
        firstDeepReportAdapter.setBackgroundResId(R.drawable.bg_item_home);
        adapters.add(firstDeepReportAdapter);

        // Typed as MarginLayoutHelper so setPadding applies: dp20 on top, dp10 at the bottom.
        com.alibaba.android.vlayout.layout.MarginLayoutHelper miniHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
        miniHelper.setPadding(0, dp20, 0, dp10);
        miniAdapter = new HomeMiniAdapter(miniHelper, this);
        adapters.add(miniAdapter);

    }

    private void bindListeners() {

        mEmptyView.setOnRetryListener(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);

    }

    /**
     * Runs the scroll 200 ms later on the calling thread (the main thread when reached from
     * onReceiveMessage), after rows just added have had time to lay out; scrollToPosition brings
     * the row into view and the offset of 0 then aligns its top with the list's top.
     */
    private void scrollToCategory(final int position) {
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {

                mRecyclerView.scrollToPosition(position);
                layoutManager.scrollToPositionWithOffset(position, 0);

            }
        }, 200);
    }

    // One empty placeholder per report so that indexes line up with the list rows
    private void addCategoryIds(List<HomeReportEntity> data) {
        // Exactly one entry per report, e.g. 4 reports append 4 entries.
        for (int z = 0; z < data.size(); z++) {
            categoryIds.add("");
        }
    }

    @Override
    public void hideLoading() {
        // Ends both the base class loading indicator and the pull-to-refresh spinner.
        dismissLoading();
        mSwipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void showHomeReportAll(HomeReportAllEntity data) {

        // Done before checking the data, so even an empty category list leaves the list visible.
        mEmptyView.hide();
        mRecyclerView.setVisibility(View.VISIBLE);
        if (data.home_category_list != null && data.home_category_list.size() > 0) {

            // Moves the last category to index 1, e.g. [a, b, c, d] becomes [a, d, b, c]; since
            // data goes to adapters by id, this order only changes the order of entries in
            // categoryIds.
            int favorIndex = data.home_category_list.size() - 1;
            ReportClassifyEntity favor = data.home_category_list.get(favorIndex);
            data.home_category_list.remove(favorIndex);
            data.home_category_list.add(1, favor);

            // Cleared only when categories are present; a null or empty list keeps the ids from
            // the previous load.
            categoryIds.clear();

            for (ReportClassifyEntity c : data.home_category_list) {

                // Ids other than the six listed are ignored and add no entries.
                switch (c.id) {

                    case "category_1":

                        // firstTitleAdapter, firstDeepReportAdapter and miniAdapter are created
                        // only when checkInReview() is false, so this guard keeps them from being
                        // used while null.
                        if (!InReviewChecker.getInstance().checkInReview()) {

                            // When the SessionManager check also passes, the category name and up
                            // to two report titles are replaced with fixed text before binding.
                            if (SessionManager.getInstance().isHuawei()) {

                                c.name = "流年";

                                if (c.goods_report_info_set.size() > 0) {

                                    String id = c.goods_report_info_set.get(0).getId();

                                    // Only these three ids get a new title; any other id keeps its
                                    // name, but the copywriting below is still replaced.
                                    if (id.equals("11-2020")) {
                                        c.goods_report_info_set.get(0).setReport_name("2020个人流年解析");
                                    } else if (id.equals("11-2021")) {
                                        c.goods_report_info_set.get(0).setReport_name("2021个人流年解析");
                                    } else if (id.equals("11-2022")) {
                                        c.goods_report_info_set.get(0).setReport_name("2022个人流年解析");
                                    }

                                    c.goods_report_info_set.get(0).setReport_copywriting("全面了解全年流年形势，专享旺财开运秘笈");
                                }

                                // Size above 2 is needed because index 2, the third report, is
                                // rewritten.
                                if (c.goods_report_info_set.size() > 2) {

                                    String id = c.goods_report_info_set.get(2).getId();

                                    if (id.equals("14-2020")) {
                                        c.goods_report_info_set.get(2).setReport_name("2020年个人工作解析");
                                    } else if (id.equals("14-2021")) {
                                        c.goods_report_info_set.get(2).setReport_name("2021年个人工作解析");
                                    } else if (id.equals("14-2022")) {
                                        c.goods_report_info_set.get(2).setReport_name("2022年个人工作解析");
                                    }
                                }
                            }

                            // Title entry first, then one placeholder per report, mirroring the
                            // title row followed by the report rows.
                            firstTitleAdapter.setClassify(c);
                            categoryIds.add(c.id);
                            firstDeepReportAdapter.addAll(c.goods_report_info_set);
                            addCategoryIds(c.goods_report_info_set);

                        }

                        break;
                    case "category_2":

                        secondTitleAdapter.setClassify(c);

                        categoryIds.add(c.id);
                        secondDeepReportAdapter.addAll(c.goods_report_info_set);
                        addCategoryIds(c.goods_report_info_set);

                        break;
                    case "category_3":

                        thirdTitleAdapter.setClassify(c);

                        categoryIds.add(c.id);
                        thirdDeepReportAdapter.addAll(c.goods_report_info_set);
                        addCategoryIds(c.goods_report_info_set);

                        break;
                    case "category_4":

                        fourthTitleAdapter.setClassify(c);

                        categoryIds.add(c.id);
                        fourthDeepReportAdapter.addAll(c.goods_report_info_set);
                        addCategoryIds(c.goods_report_info_set);

                        break;
                    case "category_5":

                        fifthTitleAdapter.setClassify(c);

                        categoryIds.add(c.id);
                        fifthDeepReportAdapter.addAll(c.goods_report_info_set);
                        addCategoryIds(c.goods_report_info_set);

                        break;

                    case "category_7":

                        // Same guard as category_1 because miniAdapter exists only in this state;
                        // one id entry is added whatever the report count.
                        if (!InReviewChecker.getInstance().checkInReview()) {
                            categoryIds.add(c.id);
                            // The mini reports share one grid row.
                            miniAdapter.updateData(c.goods_report_info_set, "2022年财运指南");
                        }

                        break;

                }
            }

        }

        // Replays a tag stored by setPendingReportId now that categoryIds is filled, then clears
        // it so it fires only once.
        if (!TextUtils.isEmpty(pendingReportId)) {
            onReceiveMessage(new TagHolder(pendingReportId));
            pendingReportId = null;
        }
    }

    @Override
    public void onItemSelected(String title) {
        final ArrayMap<String, String> params = new ArrayMap<>();
        params.put("report_name", title);
        AnalyticsHelper.trackEventWithParams("report_list_item_click", params);
    }

    @Override
    public void showHomeAd(HomeAdEntity data) {
        // adAdapter is built only when checkInReview() is false; the null check also covers ads
        // arriving before onViewCreated.
        if (!InReviewChecker.getInstance().checkInReview()) {
            if (adAdapter != null) {
                adAdapter.setData(data);
            }
        }
    }

    @Override
    public void showMessage(String msg) {

        // The no-network view appears only if no category was ever loaded; after a successful
        // load, a failed refresh keeps the list.
        if (categoryIds.size() <= 0) {
            mEmptyView.showNoNet();
        }
        dismissLoading();
        mSwipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onLoginRequired() {
        LoginActivity.start(activity);
    }

    public void setPendingReportId(String tagId) {
        pendingReportId = tagId;
    }

    @Override
    public void onDestroy() {
        // Presenter released and bus unregistered before the base class teardown.
        presenter.release();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    /**
     * Finds the first categoryIds entry equal to the tag and scrolls to its index; an empty tag
     * returns early, and an unknown tag or one arriving before data does nothing, e.g. entries
     * [category_2, placeholder, placeholder, category_3] with tag category_3 scroll to 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(TagHolder t) {

        if (TextUtils.isEmpty(t.tag)) {
            return;
        }

        for (int z = 0; z < categoryIds.size(); z++) {
            String id = categoryIds.get(z);
            if (id.equals(t.tag)) {
                scrollToCategory(z);
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Reports and ads are requested separately; each answer updates only its own sections.
        presenter.loadHomeReport();
        presenter.loadHomeAd();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must precede any use of the bound view fields below.
        ButterKnife.bind(this, view);
        EventBusHelper.register(this);

        //设置状态栏的高度
        setStatusBarHeight(mTopView);

        bindListeners();

        // Bar height is the title's layout height plus the status bar height, e.g. 44 px + 24 px =
        // 68 px; this relies on the title declaring a fixed pixel height.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTopBarLayout.getLayoutParams();
        int height = mTvTopTitle.getLayoutParams().height + ImmersionBar.getStatusBarHeight(getActivity());
        params.height = height;
        mTopBarLayout.setLayoutParams(params);

        layoutManager = new VirtualLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        // A dedicated pool keeps up to 20 recycled views of view type 0.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(recycledViewPool);
        recycledViewPool.setMaxRecycledViews(0, 20);

        delegateAdapter = new DelegateAdapter(layoutManager, false);
        mRecyclerView.setAdapter(delegateAdapter);

        adapters = new LinkedList<>();

        // The leading sections must be added first so they sit at the top.
        if (!InReviewChecker.getInstance().checkInReview()) {
            initLeadingAdapters();
        }

        // The second to fifth sections are always added, each a title row followed by a report
        // list with 12 dp card spacing.
        secondTitleAdapter = new HomeReportListTitleAdapter(new SingleLayoutHelper());
        adapters.add(secondTitleAdapter);

        com.alibaba.android.vlayout.layout.LinearLayoutHelper secondHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
        secondHelper.setDividerHeight(ScreenUtil.dip2px(activity, 12));
        secondDeepReportAdapter = new HomeDeepReportAdapter(secondHelper, this);
        secondDeepReportAdapter.setBackgroundResId(R.drawable.bg_item_home);
        adapters.add(secondDeepReportAdapter);

        thirdTitleAdapter = new HomeReportListTitleAdapter(new SingleLayoutHelper());
        adapters.add(thirdTitleAdapter);

        com.alibaba.android.vlayout.layout.LinearLayoutHelper thirdHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
        thirdHelper.setDividerHeight(ScreenUtil.dip2px(activity, 12));
        thirdDeepReportAdapter = new HomeDeepReportAdapter(thirdHelper, this);
        thirdDeepReportAdapter.setBackgroundResId(R.drawable.bg_item_home);
        adapters.add(thirdDeepReportAdapter);

        fourthTitleAdapter = new HomeReportListTitleAdapter(new SingleLayoutHelper());
        adapters.add(fourthTitleAdapter);

        com.alibaba.android.vlayout.layout.LinearLayoutHelper fourthHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
        fourthHelper.setDividerHeight(ScreenUtil.dip2px(activity, 12));
        fourthDeepReportAdapter = new HomeDeepReportAdapter(fourthHelper, this);
        fourthDeepReportAdapter.setBackgroundResId(R.drawable.bg_item_home);
        adapters.add(fourthDeepReportAdapter);

        fifthTitleAdapter = new HomeReportListTitleAdapter(new SingleLayoutHelper());
        adapters.add(fifthTitleAdapter);

        com.alibaba.android.vlayout.layout.LinearLayoutHelper fifthHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
        fifthHelper.setDividerHeight(ScreenUtil.dip2px(activity, 12));
        // Only the last report section gets 20 dp bottom padding.
        fifthHelper.setPaddingBottom(ScreenUtil.dip2px(activity, 20));
        fifthDeepReportAdapter = new HomeDeepReportAdapter(fifthHelper, this);
        fifthDeepReportAdapter.setBackgroundResId(R.drawable.bg_item_home);
        adapters.add(fifthDeepReportAdapter);

        // Look-back title and ad sections close the list only when checkInReview() is false.
        if (!InReviewChecker.getInstance().checkInReview()) {

            com.alibaba.android.vlayout.layout.MarginLayoutHelper lookBackHelper = new SingleLayoutHelper();
            lookBackHelper.setPadding(0, 0, 0, 0);
            adapters.add(new HomeLookBackTitleAdapter(lookBackHelper));

            adAdapter = new HomeAdAdapter(new SingleLayoutHelper());
            adapters.add(adAdapter);

        }

        // Sub-adapters are handed over in one call once the list is complete.
        delegateAdapter.setAdapters(adapters);

        // showHomeReportAll hides this loading view; showMessage may replace it with the
        // no-network view.
        mEmptyView.showLoading();
        onRefresh();

    }

    @Override
    public void onRetry() {
        // Retry from the empty view repeats the full refresh of reports and ads.
        onRefresh();
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onEmpty() {
    }

}
