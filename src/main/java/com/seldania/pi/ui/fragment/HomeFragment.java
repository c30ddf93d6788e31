/*
 * Builds the home screen as one RecyclerView whose sections are vlayout sub-adapters stacked in a
 * DelegateAdapter, each with its own padding and grid or linear layout. Loading starts in
 * onViewCredated through onRefresh, which asks HomePresenter2 for data; the presenter answers
 * through the HomeView show methods, and each one pushes its data into one section. EventBus
 * subscribers reload data, redraw the top section, scroll, or set flags that onResume and
 * onHiddenChanged act on later. When checkInReview() is true, the tarot, mini, look-back and ad
 * sections are never created and their fields stay null, so the methods that feed them check for
 * null first.
 */
package com.seldania.pi.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.seldania.pai.refresh.swipetoloadlayout.OnLoadMoreListener;
import com.seldania.pi.R;
import com.seldania.pi.manager.InReviewChecker;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.common.event.HomeEvent;
import com.seldania.pi.common.event.MessageRefreshEvent;
import com.seldania.pi.event.PositionHolder;
import com.seldania.pi.event.TarotFortuneHolder;
import com.seldania.pi.event.FlagHolder;
import com.seldania.pi.event.TagHolder;
import com.seldania.pi.event.ValueHolder;
import com.seldania.pi.event.LabelledCount;
import com.seldania.pi.event.LoginState;
import com.seldania.pi.common.event.GuideTipEvent;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.app.App;
import com.seldania.pi.base.RxBaseFragment;
import com.seldania.pi.callback2.ListCallback;
import com.seldania.pi.callback2.SelectCallback;
import com.seldania.pi.callback2.ProgressCallback;
import com.seldania.pi.view.HomeView;
import com.seldania.pi.presenter.HomePresenter2;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.GuestEntity;
import com.seldania.pi.data.model.HomeAdEntity;
import com.seldania.pi.data.model.HomeDataEntity;
import com.seldania.pi.data.model.HomeReportEntity;
import com.seldania.pi.data.model.HomeSubtitleEntity;
import com.seldania.pi.data.model.ReportClassifyEntity;
import com.seldania.pi.data.model.heart.HeartQuestionInfo;
import com.seldania.pi.feature.hearttest.activity.HeartTestQuestionDescActivity;
import com.seldania.pi.feature.hearttest.activity.TestQuestionListActivity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.AddPiFriendCommonActivity;
import com.seldania.pi.ui.activity.TarotActivity;
import com.seldania.pi.ui.activity.login.LoginActivity;
import com.seldania.pi.ui.adapter.HomeAdAdapter;
import com.seldania.pi.ui.adapter.HomeDeepReportAdapter;
import com.seldania.pi.ui.adapter.HomeEnergyColorTarotAdapter;
import com.seldania.pi.ui.adapter.HomeHeartAdapter;
import com.seldania.pi.ui.adapter.HomeKLEnterAdapter;
import com.seldania.pi.ui.adapter.HomeKongKingAdapter;
import com.seldania.pi.ui.adapter.HomeLookBackTitleAdapter;
import com.seldania.pi.ui.adapter.HomeMiniAdapter;
import com.seldania.pi.ui.adapter.HomeReportClassifyAdapter;
import com.seldania.pi.ui.adapter.HomeSubReportTitleAdapter;
import com.seldania.pi.ui.adapter.HomeSubtitleAdapter;
import com.seldania.pi.ui.adapter.HomeTarotAdapter;
import com.seldania.pi.ui.adapter.HomeTopUserInfoAdapter;
import com.seldania.pi.util.PopViewUtil;
import com.seldania.pi.widget.VerticalRecyclerView;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import me.kareluo.ui.easypop.EasyPopup;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends RxBaseFragment<HomeView, HomePresenter2> implements SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener, ListCallback, SelectCallback, ProgressCallback, HomeView {
    /**
     * Set by GuideTipEvent and cleared only once the popup is actually shown. If showGuideTip
     * gives up early, the flag stays set and a later onResume or unhide tries again.
     */
    boolean needShowGuide;
    /**
     * Mirrors the last onHiddenChanged value, so that onResume does not show the guide popup while
     * the fragment is hidden.
     */
    boolean hidden = false;
    @Bind(R.id.home_top_view)
    View mTopView;
    @Bind(R.id.recycler_view)
    VerticalRecyclerView mRecyclerView;
    @Bind(R.id.swipe_to_load_layout)
    SwipeRefreshLayout mSwipeToLoadLayout;
    /**
     * The dp fields hold pixel sizes filled in by ButterKnife.bind, so setupRecyclerView must run
     * after binding or every padding it sets would be 0.
     */
    @BindDimen(R.dimen.dp_14)
    int dp14;
    @BindDimen(R.dimen.dp_15)
    int dp15;
    @BindDimen(R.dimen.dp_20)
    int dp20;
    @BindDimen(R.dimen.dp_25)
    int dp25;
    @BindDimen(R.dimen.dp_30)
    int dp30;
    DelegateAdapter delegateAdapter;
    /**
     * Taken from the view in onViewCreated and stays null until then. The layout helpers, dip2px
     * and the activity starts all use it.
     */
    Context context;
    /**
     * Every adapter field is assigned in setupRecyclerView. tarotAdapter, miniAdapter and
     * adAdapter stay null when checkInReview() is true.
     */
    HomeTopUserInfoAdapter topUserInfoAdapter;
    HomeEnergyColorTarotAdapter energyColorTarotAdapter;
    HomeKongKingAdapter kongKingAdapter;
    HomeTarotAdapter tarotAdapter;
    HomeMiniAdapter miniAdapter;


    HomeKLEnterAdapter klEnterAdapter;
    HomeReportClassifyAdapter reportClassifyAdapter;
    HomeDeepReportAdapter deepReportAdapter;
    HomeSubReportTitleAdapter subReportTitleAdapter;
    HomeHeartAdapter heartAdapter;
    HomeAdAdapter adAdapter;
    /**
     * Set by a PositionHolder event. The next onResume pushes energyNumberText to the energy
     * section without a network call. showHomeState or onResume clears it.
     */
    boolean hasPendingUpdate;
    /**
     * "?" means no energy number has arrived yet. onResume requests energy only while the value
     * is still "?". Any number from showHomeState or PositionHolder replaces it.
     */
    String energyNumberText = "?";

    VirtualLayoutManager layoutManager;

    /**
     * Asks for the message count only for a logged-in user whose session SessionManager reports as
     * expired. Every caller first resets last-active to 0, and showUnreadCount stores the current
     * time once a count arrives.
     */
    private void refreshIfLoggedIn() {
        if (UserSession.getInstance().isLoggedIn() && SessionManager.getInstance().isSessionExpired()) {
            presenter.loadMessageCount();
        }
    }

    private void setupRecyclerView() {
        layoutManager = new VirtualLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        // The pool belongs to this RecyclerView alone and keeps up to 20 recycled views of view
        // type 0.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(pool);
        pool.setMaxRecycledViews(0, 20);

        delegateAdapter = new DelegateAdapter(layoutManager, false);
        mRecyclerView.setAdapter(delegateAdapter);
        // The order of this list is the top-to-bottom order of the sections. setAdapters at the
        // end installs the whole list in a single call.
        List<DelegateAdapter.Adapter> itemList = new LinkedList<>();

        MarginLayoutHelper topInfoHelper = new LinearLayoutHelper();
        topUserInfoAdapter = new HomeTopUserInfoAdapter(topInfoHelper, this, this);
        itemList.add(topUserInfoAdapter);


        MarginLayoutHelper energyHelper = new LinearLayoutHelper();
        energyHelper.setPadding(0, dp20, 0, dp20);
        energyColorTarotAdapter = new HomeEnergyColorTarotAdapter(energyHelper, this);
        itemList.add(energyColorTarotAdapter);
        kongKingAdapter = new HomeKongKingAdapter(new LinearLayoutHelper(), this);
        itemList.add(kongKingAdapter);
        // With checkInReview() true the tarot section is skipped and tarotAdapter stays null.
        if (!InReviewChecker.getInstance().checkInReview()) {
            MarginLayoutHelper tarotHelper = new LinearLayoutHelper();
            tarotHelper.setPadding(dp14, dp25, dp14, dp25);
            tarotAdapter = new HomeTarotAdapter(tarotHelper, this);
            itemList.add(tarotAdapter);
        }

        MarginLayoutHelper klEnterHelper = new LinearLayoutHelper();
        // The knowledge entry gets dp25 of top padding only when checkInReview() is true, which is
        // also when the tarot section above it is absent.
        klEnterHelper.setPadding(0, InReviewChecker.getInstance().checkInReview() ? dp25 : 0, 0, 0);
        klEnterAdapter = new HomeKLEnterAdapter(klEnterHelper);
        itemList.add(klEnterAdapter);
        MarginLayoutHelper heartTitleHelper = new LinearLayoutHelper();
        HomeSubtitleEntity heartTitle = new HomeSubtitleEntity();
        heartTitle.subtitle = App.getInstance().getString(R.string.home_heart_test);
        heartTitle.titleColor = R.color.color_333;
        heartTitle.titleSize = 17;
        heartTitle.showMore = true;
        heartTitle.showWhiteLine = false;
        // Logged-out users are sent to login (onLoginRequired starts LoginActivity); everyone else goes
        // to the test list with type 1.
        itemList.add(new HomeSubtitleAdapter(heartTitleHelper, heartTitle, new HomeSubtitleAdapter.OnSubtitleMoreListener() {
            @Override
            public void onMoreClick() {
                if (!UserSession.getInstance().isLoggedIn()) {
                    HomeFragment.this.onLoginRequired();
                } else {
                    TestQuestionListActivity.start(HomeFragment.this.getContext(), 1);
                }
            }
        }));
        // Four columns, with 9dp between rows and 3dp between columns. Each value is converted to
        // pixels through dip2px.
        GridLayoutHelper heartGridHelper = new GridLayoutHelper(4);
        heartGridHelper.setPadding(dp14, ScreenUtil.dip2px(context, 5), dp14, ScreenUtil.dip2px(context, 8));
        heartGridHelper.setGap(ScreenUtil.dip2px(context, 9));
        heartGridHelper.setHGap(ScreenUtil.dip2px(context, 3));
        heartAdapter = new HomeHeartAdapter(heartGridHelper, new HomeHeartAdapter.OnQuestionClickListener() {
            @Override
            public void onQuestionClick(HeartQuestionInfo questionInfo) {
                // A logged-out user goes to login. With no goods id, the list opens only for a
                // type above 0, so a type of 0 or below does nothing. With a goods id, the
                // description page opens for that goods.
                if (!UserSession.getInstance().isLoggedIn()) {
                    HomeFragment.this.onLoginRequired();
                } else if (TextUtils.isEmpty(questionInfo.getGoods_id())) {
                    if (questionInfo.getType() > 0) {
                        TestQuestionListActivity.start(HomeFragment.this.getContext(), questionInfo.getType());
                    }
                } else {
                    HeartTestQuestionDescActivity.startWithGoodsId(HomeFragment.this.context, questionInfo.getGoods_id());
                }
            }
        });
        itemList.add(heartAdapter);

        MarginLayoutHelper reportTitleHelper = new LinearLayoutHelper();
        HomeSubtitleEntity reportTitle = new HomeSubtitleEntity();
        reportTitle.subtitle = "深度报告";
        reportTitle.titleColor = R.color.color_333;
        reportTitle.titleSize = 17;
        // This title has no more button, and its listener is empty.
        reportTitle.showMore = false;
        reportTitle.showWhiteLine = false;
        itemList.add(new HomeSubtitleAdapter(reportTitleHelper, reportTitle, new HomeSubtitleAdapter.OnSubtitleMoreListener() {
            @Override
            public void onMoreClick() {


            }
        }));
        // Five columns for the report categories.
        GridLayoutHelper classifyGridHelper = new GridLayoutHelper(5);
        classifyGridHelper.setAutoExpand(false);
        classifyGridHelper.setPadding(ScreenUtil.dip2px(context, 4), ScreenUtil.dip2px(context, 3), ScreenUtil.dip2px(context, 4),
                ScreenUtil.dip2px(context, 10));
        reportClassifyAdapter = new HomeReportClassifyAdapter(classifyGridHelper, new HomeReportClassifyAdapter.ClassifyClickListener() {
            @Override
            public void onClassifyClick(String title, String tag) {
                // isFastDoubleClick drops a rapid repeat tap, so neither the TagHolder event nor
                // the analytics event fires twice.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                EventBusHelper.post(new TagHolder(tag));

                ArrayMap<String, String> m = new ArrayMap<>();
                m.put("home_report_tag", "标签：" + title);
                AnalyticsHelper.trackEventWithParams("home_report_tag_click", m);

            }
        });
        itemList.add(reportClassifyAdapter);
        subReportTitleAdapter = new HomeSubReportTitleAdapter(new LinearLayoutHelper(), new HomeSubReportTitleAdapter.OnReportTabListener() {
            @Override
            public void onTabSelected(int index) {
                // selectedTab is stored before loading, so a later showNewestReports or
                // showHotReports redraws the tab the user picked.
                selectedTab = index;
                loadReportsForTab(index);
            }

            @Override
            public void onMoreClick() {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }

                // The more button posts the fixed tag category_1, the same event a category click
                // with that tag would post.
                EventBusHelper.post(new TagHolder("category_1"));

            }
        });
        itemList.add(subReportTitleAdapter);
        LinearLayoutHelper deepReportHelper = new LinearLayoutHelper();
        deepReportHelper.setDividerHeight(ScreenUtil.dip2px(context, 12));
        deepReportHelper.setPadding(dp14, ScreenUtil.dip2px(context, 10), dp14, InReviewChecker.getInstance().checkInReview() ? 20 : 0);
        deepReportAdapter = new HomeDeepReportAdapter(deepReportHelper, this);
        itemList.add(deepReportAdapter);
        // The default tab is 0 (mainReports) when checkInReview() is false. Otherwise it is 1, so
        // the deep report section shows subReports from the start.
        if (!InReviewChecker.getInstance().checkInReview()) {
            selectedTab = 0;
            MarginLayoutHelper miniHelper = new LinearLayoutHelper();
            miniHelper.setPadding(dp14, dp20, dp14, 0);
            miniAdapter = new HomeMiniAdapter(miniHelper, this);
            itemList.add(miniAdapter);

            MarginLayoutHelper lookBackHelper = new SingleLayoutHelper();
            lookBackHelper.setPadding(dp14, dp20, dp14, 0);
            itemList.add(new HomeLookBackTitleAdapter(lookBackHelper));

            MarginLayoutHelper adHelper = new SingleLayoutHelper();
            adAdapter = new HomeAdAdapter(adHelper);
            itemList.add(adAdapter);
        } else {
            selectedTab = 1;
        }

        delegateAdapter.setAdapters(itemList);

    }


    private void scrollToBottom() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The count is read when the runnable fires 200 ms later, not when it is posted,
                // so sections added in between are counted. With 12 items the target is position
                // 11.
                int lastPosition = delegateAdapter.getItemCount() - 1;
                // Below API 23 the list jumps straight to the item; from API 23 on it scrolls
                // there smoothly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    layoutManager.scrollToPosition(lastPosition);
                } else {
                    layoutManager.smoothScrollToPosition(mRecyclerView, null, lastPosition);
                }
            }
        }, 200);
    }

    int selectedTab = 0; //报告页面 的tab索引
    List<HomeReportEntity> mainReports = new ArrayList<>();
    List<HomeReportEntity> subReports = new ArrayList<>();



    /**
     * Tab 0 shows mainReports; any other index shows subReports. When isHuawei() is true, tab 0
     * first rewrites names and copy of the listed ids in place. These edits stay on the entries
     * until showNewestReports replaces the list. Unlisted ids, and listed ids with empty cases,
     * are left unchanged.
     */
    private void loadReportsForTab(int tabIndex) {
        // The tab highlight is updated before the list, for either tab.
        subReportTitleAdapter.setSelectedTab(tabIndex);

        if (tabIndex == 0) {
            if (SessionManager.getInstance().isHuawei()) {
                for (int i = 0; i < mainReports.size(); i++) {
                    switch (mainReports.get(i).getId()) {
                        case "14-2020":
                            mainReports.get(i).setReport_name("2020年个人工作解析");
                            break;
                        case "11-2021":
                            mainReports.get(i).setReport_name("2021年个人流年解析");
                            mainReports.get(i).setReport_copywriting("全面了解全年流年形势，专享旺财开运秘笈");
                            break;
                        case "12-2020":
                            break;
                        case "11-2020":
                            mainReports.get(i).setReport_name("2020年个人流年解析");
                            mainReports.get(i).setReport_copywriting("全面了解全年流年形势，专享旺财开运秘笈");
                            break;
                        case "11-2022":
                            mainReports.get(i).setReport_name("2022年个人流年解析");
                            mainReports.get(i).setReport_copywriting("全面了解全年流年形势，专享旺财开运秘笈");

                            break;
                        case "14-2021":
                            mainReports.get(i).setReport_name("2021年个人工作解析");

                            break;
                        case "12-2021":

                            break;
                        case "14-2022":
                            mainReports.get(i).setReport_name("2022年个人工作解析");

                            break;
                        case "12-2022":

                            break;
                    }
                }
            }

            deepReportAdapter.addAll(mainReports);
        } else {

            deepReportAdapter.addAll(subReports);
        }


    }

    private void setupRefreshListener() {
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    /**
     * Each guard returns without clearing needShowGuide. The popup appears only once every check
     * passes: the flag is set, the inner grid has a view at position 1, that view has the pick
     * container, and the container's top edge is visible.
     */
    private void showGuideTip() {
        if (!needShowGuide) {
            return;
        }
        // The anchor sits inside the second item of the kong-king section's own inner list, so
        // this needs that section to be laid out already.
        LinearLayoutManager gridManager = kongKingAdapter.getGridLayoutManager();
        if (gridManager == null) {
            return;
        }
        View itemView = gridManager.findViewByPosition(1);
        if (itemView == null) {
            return;
        }
        View anchor = itemView.findViewById(R.id.ll_home_pick_container);
        if (anchor == null) {
            return;
        }
        if (!isViewAtTop(anchor)) {
            return;
        }
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_home_guide, null);

        TextView content = (TextView) popView.findViewById(R.id.pop_content);
        content.setText(R.string.home_guide_text);

        EasyPopup popup = EasyPopup.create().setContentView(popView).setFocusAndOutsideEnable(true)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {


                    }
                }).apply();
        popup.showAtAnchorView(anchor, 2, 0);
        // Cleared only after the popup is shown, so one GuideTipEvent gives at most one popup.
        needShowGuide = false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected HomePresenter2 createPresenter() {
        return new HomePresenter2(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void showMessage(String msg) {
        // msg is not used. The call only ends the loading dialog and the pull-to-refresh spinner.
        dismissLoading();
        mSwipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void showHomeLoading() {

    }

    @Override
    public void showHomeData(HomeDataEntity entity) {
        // The null checks guard against a call that arrives before setupRecyclerView has created
        // these adapters.
        if (energyColorTarotAdapter != null) {
            energyColorTarotAdapter.setFortuneData(entity.tarot_fortune, entity.lucky_color);
        }
        if (klEnterAdapter != null) {
            klEnterAdapter.setSingleItem(entity.code_knowledge_home_img);
        }
    }

    @Override
    public void showMiniReports(List<HomeReportEntity> list) {
        if (miniAdapter != null) {
            // The same fixed title string is passed with every list.
            miniAdapter.updateData(list,"2022年财运指南");
        }
    }

    /**
     * The newest reports go to mainReports and the hot ones to subReports. Both redraw only the
     * selected tab, so data for the other tab is kept and shown when that tab is picked.
     */
    @Override
    public void showNewestReports(List<HomeReportEntity> list) {
        mainReports.clear();
        mainReports.addAll(list);

        loadReportsForTab(
                selectedTab
        );
    }

    @Override
    public void showHotReports(List<HomeReportEntity> list) {
        subReports.clear();
        subReports.addAll(list);
        loadReportsForTab(
                selectedTab
        );
    }

    @Override
    public void showUnreadCount(int count) {
        // The current time is stored as last-active once a count arrives.
        topUserInfoAdapter.setUnreadCount(count);
        SessionManager.getInstance().setLastActive(System.currentTimeMillis());
    }

    /**
     * Fresh state from the presenter clears the pending flag, so onResume will not overwrite it
     * with the older PositionHolder number.
     */
    @Override
    public void showHomeState(boolean showEnergy, boolean loading, int energyNumber) {
        energyNumberText = String.valueOf(energyNumber);
        energyColorTarotAdapter.setEnergyState(showEnergy, energyNumberText);
        hasPendingUpdate = false;

        // The current time is passed here, while the PositionHolder handler passes 0.
        SessionManager.getInstance().ignoreLastActive(System.currentTimeMillis());
    }

    @Override
    public void showHomeAd(HomeAdEntity entity) {
        if (adAdapter != null) {
            adAdapter.setData(entity);
        }
    }

    @Override
    public void showHeartQuestions(List<HeartQuestionInfo> info) {
        // heartAdapter is created in setupRecyclerView whatever checkInReview() returns, so there
        // is no null check.
        heartAdapter.setQuestions(info);
    }

    @Override
    public void showReportClassify(List<ReportClassifyEntity> classifyEntityList) {

        // Edits the presenter's list in place. When checkInReview() is true, the entry whose id is
        // category_1 and whose name matches the fixed string is removed.
        if (InReviewChecker.getInstance().checkInReview()) {
            for (int i = 0; i < classifyEntityList.size(); i++) {
                if (classifyEntityList.get(i).id.equals("category_1")) {
                    if (classifyEntityList.get(i).name.equals("运势")) {
                        classifyEntityList.remove(i);
                    }
                }
            }
        }
        if (SessionManager.getInstance().isHuawei()) {
            // Only the first entry is renamed, and only when the list has at least one entry.
            if (classifyEntityList != null && classifyEntityList.size() > 0) {
                classifyEntityList.get(0).name = "流年";

            }
        }
        reportClassifyAdapter.setClassifies(classifyEntityList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(LoginState state) {
        if (topUserInfoAdapter != null) {
            // A login change only redraws the top user-info section; the other sections are not
            // reloaded.
            topUserInfoAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(FlagHolder flag) {
        // The list scrolls only when the flag is enabled; otherwise the event is ignored.
        if (flag.isEnabled()) {
            scrollToBottom();
        }


    }

    /**
     * Nothing is applied here; the number reaches the energy section on the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(PositionHolder position) {
        hasPendingUpdate = true;
        energyNumberText = String.valueOf(position.position);


        SessionManager.getInstance().ignoreLastActive(
                0
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceived(ValueHolder holder) {

        // The ValueHolder payload is not read. The top section is redrawn 600 ms after the event
        // arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


                if (topUserInfoAdapter != null) {
                    topUserInfoAdapter.notifyDataSetChanged();
                }
            }
        }, 600);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(MessageRefreshEvent event) {

        // Last-active is reset to 0 right before the expiry check, the same sequence onRefresh and
        // onResume use.
        SessionManager.getInstance().setLastActive(
                0
        );

        refreshIfLoggedIn();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(LabelledCount labelled) {
        // Home data reloads only once setupRecyclerView has run and a presenter exists.
        if (energyColorTarotAdapter != null && presenter != null) {
            presenter.loadHomeData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(TarotFortuneHolder holder) {
        if (energyColorTarotAdapter == null) {
            return;
        }
        presenter.loadHomeData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(GuideTipEvent guideTipEvent) {
        // Only sets the flag. The popup itself waits for the next onResume or unhide.
        needShowGuide = true;


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(HomeEvent homeEvent) {
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first because setupRefreshListener and setupRecyclerView read the bound
        // views and dp sizes. context must also be set before setupRecyclerView.
        ButterKnife.bind(this, view);
        EventBusHelper.register(this);
        context = view.getContext();
        setStatusBarHeight(mTopView);

        setupRefreshListener();
        setupRecyclerView();
        getActivity().getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);

        // The first load runs right here in onViewCreated, not in loadData.
        onRefresh();
    }

    @Override
    public void onRefresh() {

        // With neither a login nor a guest, only the guest and ads are requested. showGuest then
        // stores the guest and calls onRefresh again, which now takes the full branch. Ads are
        // therefore requested on both passes.
        if (!UserSession.getInstance().isLoggedIn() && !UserSession.getInstance().hasGuest()) {
            presenter.loadGuest();
        } else {
            presenter.loadHomeData();
            presenter.loadHomeReport();
            presenter.loadHeartQuestions();
            // Passes whether a PositionHolder number is still waiting to be shown.
            presenter.loadEnergy(hasPendingUpdate);


            SessionManager.getInstance().setLastActive(
                    0
            );
            refreshIfLoggedIn();

        }
        // Ads are requested on every refresh, whichever branch ran.
        presenter.loadAds();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onDestroy() {

        // The presenter is released and this fragment is unregistered from EventBus before the
        // base class is torn down.
        presenter.release();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    /**
     * Acts only for a logged-in user or a guest. A pending PositionHolder number is applied once.
     * Otherwise energy is requested only while no number has arrived; hasPendingUpdate is false
     * there, so loadEnergy gets false.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Does nothing for a user who is neither logged in nor a guest.
        if (UserSession.getInstance().isLoggedIn() || UserSession.getInstance().hasGuest()) {
            SessionManager.getInstance().setLastActive(
                    0
            );
            refreshIfLoggedIn();
            // The guide popup is tried only while the fragment is not hidden.
            if (!hidden) {
                showGuideTip();
            }
            if (hasPendingUpdate) {
                energyColorTarotAdapter.setEnergyState(true, energyNumberText);
                hasPendingUpdate = false;
            } else {
                if (energyNumberText.equals("?")) {
                    presenter.loadEnergy(hasPendingUpdate);
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The hidden state is stored first, so a later onResume honors it as well.
        this.hidden = hidden;
        if (!hidden) {
            showGuideTip();
        }
    }

    @Override
    public void onItemSelected(String value) {
        // Records the report name sent by the list as an analytics parameter.
        ArrayMap<String, String> m = new ArrayMap<>();
        m.put("report_name", value);
        AnalyticsHelper.trackEventWithParams("home_report_click", m);
    }

    @Override
    public void onProgress(String msg, int group) {
        // The observer shows the loading dialog on subscribe and passes the Disposable to
        // addDisposable of the base fragment. onNext, onError and onComplete each close the
        // dialog.
        PopViewUtil.jumpToPage(activity, msg, group, new NObserver<FriendEntity>() {


            @Override
            public void onSubscribe(Disposable d) {
                showLoading();
                addDisposable(d);
            }

            @Override
            public void onNext(FriendEntity friendEntity) {
                dismissLoading();

            }

            @Override
            public void onError(Throwable throwable) {
                dismissLoading();
            }

            @Override
            public void onComplete() {
                dismissLoading();

            }


        });
    }

    @Override
    public void onLoad() {
        // Opens the add-friend screen with request code 100, holding the activity through a
        // WeakReference.
        AddPiFriendCommonActivity.startForResult(new WeakReference<Activity>(getActivity()), "密码解读", 100);
    }

    @Override
    public void onLoginRequired() {
        // Also called from the heart title and heart question clicks for users who are not logged
        // in.
        LoginActivity.start(context);
    }

    @Override
    public void onEmpty() {
        // The analytics event is sent before the tarot screen opens.
        AnalyticsHelper.trackEvent("tarot_home_click");
        TarotActivity.start(context);
    }

    @Override
    public void hideLoading() {
        // Ends both the loading dialog and the refresh spinner, the same as showMessage.
        dismissLoading();
        mSwipeToLoadLayout.setRefreshing(false);
    }

    private boolean isViewAtTop(View view) {
        Rect mRect = new Rect();
        // getLocalVisibleRect fills mRect in the view's own coordinates. The top is 0 only when
        // the view's top edge is not cut off, so a partly scrolled-out anchor returns false.
        view.getLocalVisibleRect(mRect);

        return mRect.top == 0;
    }

    @Override
    public void showGuest(GuestEntity entity) {
        // The guest is stored before the refresh, so that refresh passes the hasGuest check.
        UserSession.getInstance().setGuest(entity);

        onRefresh();
    }


}
