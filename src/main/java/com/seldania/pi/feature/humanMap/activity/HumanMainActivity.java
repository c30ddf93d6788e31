/*
 * Shows a human-design chart for the signed-in user or a friend: a type name and description, two
 * design lists, a label panel, a map view and three tabbed fragments. onCreate binds the views,
 * sets up the header, listeners, tabs and list adapters, then calls loadHumanData. Each accepted
 * response fills every view and tells each fragment to reload for the same id. The friendId field
 * is the shared state: the start methods seed it through the intent, and three EventBus handlers
 * replace it and reload, storing the signed-in user's own uid as an empty id. The shortcut tiles
 * and the map and design-list callbacks open screens or dialogs for the current friendId.
 */
package com.seldania.pi.feature.humanMap.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.seldania.pi.api.HumanDesignApi;
import com.seldania.pi.api.UserApi;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.event.FriendRef;
import com.seldania.pi.event.FriendIndex;
import com.seldania.pi.event.FriendHolder;
import com.seldania.pi.app.App;
import com.seldania.pi.planet.callback.DesignListListener;
import com.seldania.pi.planet.callback.CenterListener;
import com.seldania.pi.callback.ReportNavigator;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.callback2.ViewClickListener;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.UserConfigEntity;
import com.seldania.pi.feature.flystar.activity.FlyStarHomeActivity;
import com.seldania.pi.feature.humanMap.adapter.FragmentTabPagerAdapter;
import com.seldania.pi.feature.humanMap.adapter.HumanDesignAdapter;
import com.seldania.pi.feature.humanMap.bean.CenterData;
import com.seldania.pi.feature.humanMap.bean.DesignData;
import com.seldania.pi.feature.humanMap.bean.HumanData;
import com.seldania.pi.feature.humanMap.dialog.DesignDetailPopDialog;
import com.seldania.pi.feature.humanMap.dialog.EnergyDetailPopDialog;
import com.seldania.pi.feature.humanMap.dialog.HumanShareDialog;
import com.seldania.pi.feature.humanMap.fragment.HumanFragment;
import com.seldania.pi.feature.humanMap.fragment.HumanOverviewFragment;
import com.seldania.pi.feature.humanMap.view.HumanLabelShowView;
import com.seldania.pi.feature.humanMap.view.HumanMapView;
import com.seldania.pi.feature.report.Cause.ui.activity.CauseReportActivity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.net.R;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.BrowserActivity;
import com.seldania.pi.ui.activity.EditProfileActivity;
import com.seldania.pi.ui.activity.MyPaiFriendActivity;
import com.seldania.pi.ui.activity.report.DecodeActivity;
import com.seldania.pi.ui.activity.report.RelationMatchResult2Activity;
import com.seldania.pi.ui.custom.FastEnterKongKimView;
import com.seldania.pi.ui.custom.ReportNavLayout;
import com.seldania.pi.ui.dialog.AlertDialog;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HumanMainActivity extends BaseActivity implements BackCallback, DesignListListener {

    /**
     * Holds the last response that passed the checks in loadHumanData. It stays null until one
     * arrives, and the share click does nothing while it is null.
     */
    HumanData humanData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_human_main;
    }

    @Bind(R.id.nav)
    ReportNavLayout mHeaderNav;

    @Bind(R.id.coordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;

    @Bind(R.id.appbar)
    AppBarLayout mAppBarLayout;

    @Bind(R.id.tl)
    SlidingTabLayout mTabLayout;

    @Bind(R.id.vp)
    ViewPager mViewPager;

    @Bind(R.id.cl_per_type_bg)
    FastEnterKongKimView mFastEnterView;


    /**
     * Created in initDesignList and filled from the response's design list in bindDesignLists.
     */
    HumanDesignAdapter designAdapter;
    @Bind(R.id.recyclerView)
    AutoHeightRecyclerView mDesignRecyclerView;

    /**
     * Created in initGeXingList and filled from the response's personality list in
     * bindDesignLists.
     */
    HumanDesignAdapter geXingAdapter;
    @Bind(R.id.recyclerView2)
    AutoHeightRecyclerView mGeXingRecyclerView;

    @Bind(R.id.tv_name)
    TextView mTvName;

    @Bind(R.id.tv_desc)
    TextView mTvDes;

    @Bind(R.id.labelView)
    HumanLabelShowView mHumanPanelView;

    @Bind(R.id.humanMapView)
    HumanMapView mHumanMapView;

    @Bind(R.id.constraint_share_layout)
    ConstraintLayout mClShareLayout;

    /**
     * Set during ButterKnife.bind, so it holds 0 until onCreate has bound the views. initHeader
     * depends on it being set.
     */
    @BindDimen(R.dimen.dp_44)
    int dp44;


    /**
     * Tab order fixes the page at each index: 0 is the overview, 1 the HumanFragment with type
     * "1", and 2 the one with type "2". The loop in onCreate builds the fragments in this order.
     */
    String[] tabTitles = new String[]{"总览", "闸门", "通道"};
    HumanOverviewFragment overviewFragment;
    HumanFragment designFragment;
    HumanFragment geXingFragment;
    FragmentTabPagerAdapter pagerAdapter;
    /**
     * Holds null when the screen is opened through start() and "" after an event clears the
     * selection or picks the own uid; otherwise it holds a friend's id. Every reload and every
     * shortcut reads this field at the time it runs.
     */
    String friendId;

    Context context;

    /**
     * If a session user exists but lacks a birth time or time zone, this opens profile editing
     * with 109 and returns without showing the chart. With no session user the chart still opens.
     * The bundle carries no friend id, so friendId starts as null.
     */
    public static void start(Context context) {
        SelfEntity self = UserSession.getInstance().getSelf();
        if (self != null
                && (TextUtils.isEmpty(self.getBirth_time()) || TextUtils.isEmpty(self.getTime_zone()))) {
            EditProfileActivity.startWithFrom(context, 109);
            return;
        }
        Intent intent = new Intent(context, HumanMainActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * onCreate reads this id back into friendId, and the first load and all three fragments start
     * from it.
     */
    public static void startWithFriend(Context context, String friendId) {
        Intent intent = new Intent(context, HumanMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_friend_id", friendId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything else in onCreate: every later step uses bound views, and dp44
        // is only set here.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the onReceiveMessage handlers run only
        // during the activity's lifetime.
        EventBusHelper.register(this);
        context = this;
        setStatusBarHeight(mHeaderNav.getStatusBarView());
        initHeader();
        initListeners();

        mFastEnterView.setData(4);

        friendId = getIntent().getStringExtra("key_friend_id");

        // Each fragment is kept in a field as well as in the list, because loadHumanData later
        // calls loadData and scrollToTop on it directly.
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            if (i == 0) {
                overviewFragment = HumanOverviewFragment.newInstance(friendId);
                fragments.add(overviewFragment);
            } else if (i == 1) {
                designFragment = HumanFragment.newInstance(friendId, "1");
                fragments.add(designFragment);
            } else {
                geXingFragment = HumanFragment.newInstance(friendId, "2");
                fragments.add(geXingFragment);
            }
        }

        // setupPager must come first so the pager already has its adapter when the tab layout
        // attaches to it.
        setupPager(fragments, tabTitles);
        setupTabs(mViewPager, tabTitles);
        // With three pages, a limit of 2 keeps every page alive whichever tab is selected, so
        // switching tabs does not destroy any of them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0);

        // 根据滚动偏移调整导航栏背景透明度
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            private int aplpha = 0;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows negative as it
                // collapses. If px2dip returns -30, alpha becomes 150; from -51 onward, 5 × 51 =
                // 255 is reached and later values are capped there.
                int dip = ScreenUtil.px2dip(context, verticalOffset);
                aplpha = Math.abs(dip * 5);
                if (aplpha > 255) {
                    aplpha = 255;
                }
                mHeaderNav.setNavBackgroundAlpha(aplpha);
            }
        });

        // Both adapters must exist before the first response, because bindDesignLists writes to
        // them without a null check.
        initDesignList();
        initGeXingList();

        loadHumanData(friendId);
    }

    /**
     * Fetches the chart for the given id and fills the screen in onNext. The id is captured as a
     * parameter so the response can be compared with the field when it arrives. Every callback
     * path ends in dismissLoading, and the error paths also show the retry dialog.
     */
    private void loadHumanData(final String friendId) {
        HumanDesignApi.getHumanData(friendId, new NObserver<HumanData>() {
            @Override
            public void onNext(HumanData humanData) {
                // A response for a person no longer shown is dropped; the newer request binds.
                if (!TextUtils.equals(friendId, HumanMainActivity.this.friendId)) {
                    return;
                }

                // A null body is treated like a failed request: the retry dialog is shown and no
                // view is changed.
                if (humanData == null) {
                    showLoadError();
                    dismissLoading();
                    return;
                }
                HumanMainActivity.this.humanData = humanData;

                mTvName.setText(humanData.getType());
                // The percentage is wrapped in a red font tag and placed after a full-width comma,
                // and Html.fromHtml turns the tag into colored text. For example, description "A"
                // and percentage "12%" show as A，12% with 12% in red.
                String htmlPer = "<font color='#DE5446'>" + humanData.getPercentage() + "</font>";
                String myDes = humanData.getType_description() + "，" + htmlPer;
                mTvDes.setText(Html.fromHtml(myDes));
                bindDesignLists(humanData.getDesign_list(), humanData.getPersonality_list());
                mHumanPanelView.setData(humanData.getPanel());
                mHumanMapView.setData(humanData);

                // The fragments keep the id they were created with, so after each person switch
                // they must be told to reload with the current id and to scroll back up.
                if (overviewFragment != null) {
                    overviewFragment.loadData(HumanMainActivity.this.friendId);
                    overviewFragment.scrollToTop();
                }
                if (designFragment != null) {
                    designFragment.loadData(HumanMainActivity.this.friendId, "1");
                    designFragment.scrollToTop();
                }
                if (geXingFragment != null) {
                    geXingFragment.loadData(HumanMainActivity.this.friendId, "2");
                    geXingFragment.scrollToTop();
                }

                // Re-expands the bar so the header for the new person is visible, and the nav
                // alpha falls back as the offset returns to 0.
                mAppBarLayout.setExpanded(true);

                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                showLoadError();
                dismissLoading();
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Passes the subscription to the base activity's disposable collection. The
                // relation-match request does the same.
                addDisposable(d);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * The retry path runs through the callback's onError: it shows the loading state and reloads
     * whatever friendId holds at that moment.
     */
    private void showLoadError() {
        final AlertDialog.AlertDialogBuilder builder = new AlertDialog.AlertDialogBuilder();
        builder.setMessage("加载失败，点击重试");
        builder.setCancelText("取消");
        builder.setOpenText("重试");
        builder.setCallback(new SimpleCallback() {
            @Override
            public void onError() {
                showLoading();
                loadHumanData(friendId);
            }
        });
        builder.show(getSupportFragmentManager());
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.iv_question, R.id.constraint_share_layout})
    public void onBtnClick(View v) {
        UserConfigEntity configEntity;
        String page;
        switch (v.getId()) {
            // 说明
            case R.id.iv_question:
                configEntity = XYConfigUtil.getInstance().getUserConfig();
                // The description page comes from the user config when that config has a non-empty
                // value; otherwise a fixed page is used.
                if (configEntity != null && !TextUtils.isEmpty(configEntity.getHuman_design_description_page())) {
                    page = configEntity.getHuman_design_description_page();
                } else {
                    page = "http://web.example/human_particulars.html";
                }
                BrowserActivity.launchWithFrom(getBaseContext(),
                        page, getString(R.string.title_human_particulars), "",
                        "web_from_guide");
                break;
            // 分享
            case R.id.constraint_share_layout:
                // Nothing is loaded yet, so there is nothing to share.
                if (humanData == null) {
                    return;
                }
                HumanShareDialog.newInstance(humanData)
                        .show(getSupportFragmentManager(), "_humanDlg");
                break;
            default:
                break;
        }
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onClose() {

    }


    /**
     * The nav background starts fully transparent, and the offset listener in onCreate raises its
     * alpha as the bar collapses. Because it uses dp44, this method must run after
     * ButterKnife.bind.
     */
    private void initHeader() {
        // Top padding of the app bar is ImmersionBar.getStatusBarHeight(this) plus dp44.
        int height = com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(this) + dp44;
        mAppBarLayout.setPadding(0, height, 0, 0);
        mHeaderNav.setTitle("人类图");
        mHeaderNav.setNavBackground(Color.parseColor("#9399F8"));
        mHeaderNav.setDarkTheme();
        mHeaderNav.setPiListButton(R.drawable.ic_human_main_header_nav,
                Color.parseColor("#3257CA"), "切换他人");
        mHeaderNav.setNavBackgroundAlpha(0);
        mHeaderNav.setListener(new ReportNavLayout.NavActionListener() {
            @Override
            public void onPiListClicked() {
                // Opens the friend list with 109. This screen changes the person it shows only
                // through its onReceiveMessage handlers.
                MyPaiFriendActivity.start(context, 109);
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
    }

    private void initListeners() {
        mHumanMapView.setMapViewListener(new CenterListener() {
            @Override
            public void onCenterList(int centerIndex, List<CenterData> centerDataList) {
                // The dialog factory takes an ArrayList, so the callback's List is copied into
                // one.
                ArrayList<CenterData> lists = new ArrayList<>(centerDataList);
                EnergyDetailPopDialog.newInstance(centerIndex, lists)
                        .show(getSupportFragmentManager(), "_energy_dlg");
            }
        });

        mFastEnterView.setViewClickListener(new ViewClickListener() {
            @Override
            public void onHumanMapClick() {
            }

            @Override
            public void onDecodeClick() {
                // Each shortcut reads friendId when it is clicked, so it always targets the person
                // currently shown.
                DecodeActivity.startWithFriend(context, friendId, false);
            }

            @Override
            public void onFlyStarClick() {
                FlyStarHomeActivity.start(context, friendId, false);
            }

            @Override
            public void onYearReportClick() {
                ReportNavigator.openReport(context, "11-2022", friendId, false, false);
            }

            @Override
            public void onCauseReportClick() {
                CauseReportActivity.startWithParams(context, friendId, "15", "", false, false);
            }

            @Override
            public void onRelationMatchClick() {
                // Without a session user there is no uid to record a match for, so the click is
                // ignored and no loading state is shown.
                SelfEntity self = UserSession.getInstance().getSelf();
                if (self == null) {
                    return;
                }
                showLoading();
                UserApi.addMatchHistory(self.getUid(),
                        friendId, 6, 4, null, null, new NObserver<MatchHistoryItemEntity>() {
                            @Override
                            public void onNext(MatchHistoryItemEntity data) {
                                if (data != null) {
                                    // The result screen receives the entity as a JSON string. A
                                    // server message, if present, is also shown as a centered
                                    // toast.
                                    RelationMatchResult2Activity.start(HumanMainActivity.this.context,
                                            JSON.toJSONString(data), "relation", 4);
                                    if (!TextUtils.isEmpty(data.getMessage())) {
                                        ToastUtil.showCenter(App.getInstance(), data.getMessage());
                                    }
                                }
                                // Loading is dismissed even when data is null, so a null result
                                // closes the spinner without opening anything.
                                dismissLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoading();
                            }

                            @Override
                            public void onComplete() {
                                dismissLoading();
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }
                        });

            }
        });
    }


    private void setupTabs(ViewPager viewPager, String[] tabTitles) {
        mTabLayout.setViewPager(viewPager, tabTitles);
    }

    private void setupPager(ArrayList<Fragment> fragments, String[] tabTitle) {
        pagerAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), fragments, tabTitle);
        mViewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onDesignList(int centerIndex, List<DesignData> designList, boolean isTongDao) {
        ArrayList<DesignData> lists = new ArrayList<>(designList);
        DesignDetailPopDialog.newInstance(centerIndex, lists, isTongDao)
                .show(getSupportFragmentManager(), "_design_dlg");
    }

    /**
     * 初始化设计列表 RecyclerView
     */
    private void initDesignList() {
        mDesignRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        designAdapter = new HumanDesignAdapter(this);
        mDesignRecyclerView.setAdapter(designAdapter);
    }

    /**
     * A null list leaves the adapter's previous rows in place rather than clearing them. The
     * design list gets false as its flag and the personality list gets true.
     */
    private void bindDesignLists(List<DesignData> lists, List<DesignData> personalityList) {
        if (lists != null) {
            designAdapter.setData(lists, false);
        }
        if (personalityList != null) {
            geXingAdapter.setData(personalityList, true);
        }
    }

    private void initGeXingList() {
        mGeXingRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        geXingAdapter = new HumanDesignAdapter(this);
        mGeXingRecyclerView.setAdapter(geXingAdapter);
    }


    /**
     * 用户切换
     *
     * @param index
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(FriendIndex index) {
        if (index == null || index.getFriend() == null) {
            friendId = "";
            showLoading();
            loadHumanData(friendId);
            return;
        }
        friendId = index.getFriend().getId();
        SelfEntity self = UserSession.getInstance().getSelf();
        // Selecting one's own uid is stored as "", the same id used after a reset, so the own
        // chart is always requested with the empty id. This assumes getId() is non-null.
        if (self != null && friendId.equals(self.getUid())) {
            friendId = "";
        }
        showLoading();
        loadHumanData(friendId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(FriendHolder holder) {
        if (holder == null || holder.getFriend() == null) {
            return;
        }
        friendId = holder.getFriend().getId();
        SelfEntity self = UserSession.getInstance().getSelf();
        if (self != null && friendId.equals(self.getUid())) {
            friendId = "";
        }
        showLoading();
        loadHumanData(friendId);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(FriendRef e) {
        if (e == null || e.getFriend() == null) {
            return;
        }
        friendId = e.getFriend().getId();
        SelfEntity self = UserSession.getInstance().getSelf();
        if (self != null && friendId.equals(self.getUid())) {
            friendId = "";
        }
        showLoading();
        loadHumanData(friendId);
    }
}
