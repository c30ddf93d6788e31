/*
 * Shows a chart on an AMap map for either the user's own record or a chosen friend's record. The
 * presenter first loads the tab names and the record's base info, and the header is filled with
 * the name, birthday and code. Once the record is unlocked and has usable city coordinates, the
 * presenter loads the results for a tab and they are drawn. Each result becomes a filled wedge
 * pointing from the city in one of twelve directions, plus a score marker whose title carries the
 * result as JSON; getInfoWindow parses that JSON back to build the popup. The fields recordId,
 * friendId, baseInfo and cityLatLng are shared between the presenter callbacks, click handling and
 * EventBus events, so showBaseInfo is expected to set the city before any results are drawn. A
 * locked record leads to the purchase page, a record missing its city leads to city input, and a
 * four-step guide follows the first drawn result for as long as its preference flag is set.
 */
package com.seldania.pi.feature.flystar.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.TintableBackgroundView;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolygonOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.seldania.pi.R;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.event.ContentHolder;
import com.seldania.pi.event.SubjectHolder;
import com.seldania.pi.event.TitleHolder;
import com.seldania.pi.flystar.MarriageUtils;
import com.seldania.pi.flystar.callback.TabSelectListener;
import com.seldania.pi.flystar.presenter.FlyStarPresenter;
import com.seldania.pi.flystar.view.FlyStarView;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.UserConfigEntity;
import com.seldania.pi.data.model.UserSimpleReportDataEntity;
import com.seldania.pi.data.sp.Preference;
import com.seldania.pi.feature.flystar.adapter.FXTabAdapter;
import com.seldania.pi.feature.flystar.bean.FXBaseInfo;
import com.seldania.pi.feature.flystar.bean.FXRedirectResult;
import com.seldania.pi.feature.flystar.bean.FXTab;
import com.seldania.pi.feature.flystar.dialog.FXGuideDialog;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.BrowserActivity;
import com.seldania.pi.ui.activity.MyPaiFriendActivity;
import com.seldania.pi.ui.activity.PurchaseReportActivity;
import com.seldania.pi.ui.activity.login.LoginActivity;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.ReportNavLayout;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.guide.NewbieGuide;
import com.seldania.pi.util.guide.core.Controller;
import com.seldania.pi.util.guide.listener.OnGuideChangedListener;
import com.seldania.pi.util.guide.listener.OnLayoutInflatedListener;
import com.seldania.pi.util.guide.model.GuidePage;
import com.seldania.utils.DateUtil;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity handles marker taps, map taps and info-window building itself through the map
 * interfaces. Through FlyStarView it is also the callback target of the presenter.
 */
public class FlyStarHomeActivity extends RxBaseActivity<FlyStarView, FlyStarPresenter>
        implements AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, AMap.OnMapClickListener, FlyStarView {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Bind(R.id.map_view)
    MapView mMapView;

    @Bind(R.id.header_nav)
    ReportNavLayout mHeaderNav;

    @Bind(R.id.view_tab_separate)
    View mBenMingTabLine;

    @Bind(R.id.top_info_layout)
    RelativeLayout mTopInfoLayout;
    @Bind(R.id.btn_full_screen)
    ImageView mBtnFullScreen;

    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_birthday)
    TextView mTvBirthday;
    @Bind(R.id.tv_master_code)
    TextView mTvMasterCode;

    @Bind(R.id.layout_locked)
    FrameLayout mLockedLayout;
    @Bind(R.id.pro_update_layout)
    FrameLayout mProUpdateLayout;

    @Bind(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @Bind(R.id.container_layout)
    LinearLayout mContainerLayout;

    @Bind(R.id.btn_to_detail)
    ImageView mBtnToDetail;

    /**
     * Taken once from mMapView in initMap. All drawing and screen-to-coordinate projection goes
     * through it.
     */
    AMap map;

    FXTabAdapter tabAdapter;

    /**
     * Comes from the base info. It keys the result loads and the purchase data, and filters
     * incoming EventBus events.
     */
    String recordId;
    /**
     * An empty value stands for the user's own record. It is set from the intent extra and again
     * when a friend is picked.
     */
    String friendId;

    /**
     * Apex of every wedge and target of the camera. It stays null until showBaseInfo finds usable
     * coordinates, and until then showCityMarker does nothing.
     */
    LatLng cityLatLng;

    /**
     * offsetPoint multiplies this by a direction index to get degrees, so the value 15 splits the
     * circle into 24 steps.
     */
    double zoomLevel = 15;
    /**
     * Wedge radius in screen pixels. It is static and showResults only ever lowers it, so a
     * smaller radius computed once carries into later draws, even in a new instance of this
     * screen.
     */
    private static int minDistance = 10000;
    /**
     * showResults uses these near-limit coordinates as edge points to measure how far the map
     * reaches on screen from the city.
     */
    private static double maxLatitude = 89.9999;
    private static double maxLongitude = 179.9999;

    /**
     * Set to false at the end of the first showBaseInfo, so the locked-record dialog is only
     * considered for the first base info shown.
     */
    boolean showGuide = true;
    boolean fromMyRecord;
    boolean fullScreen;

    Context context;

    /**
     * Null until the first showBaseInfo. The click paths that read it check it first.
     */
    FXBaseInfo baseInfo;

    @Override
    protected FlyStarPresenter createPresenter() {
        return new FlyStarPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be bound before any field use below.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the onReceived handlers only run while
        // the activity exists.
        EventBusHelper.register(this);
        applyImmersion(false);
        context = this;

        // MapView needs its lifecycle forwarded. This call comes before getMap in initMap, and the
        // matching calls sit in onResume, onPause, onSaveInstanceState and onDestroy.
        mMapView.onCreate(savedInstanceState);

        setStatusBarHeight(mHeaderNav.getStatusBarView());
        mHeaderNav.setNavBackground(Color.parseColor("#1D1B3D"));
        mHeaderNav.setTitle("飞星图");
        mHeaderNav.setListener(new ReportNavLayout.NavActionListener() {
            @Override
            public void onPiListClicked() {
                // A user who is not logged in gets the login screen instead of the friend picker.
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.start(context);
                    return;
                }
                // The picked friend returns through onActivityResult, which reloads the screen for
                // that friend.
                MyPaiFriendActivity.startForResult(new WeakReference<Activity>(FlyStarHomeActivity.this), 101);
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("report_name", "飞星图");
                AnalyticsHelper.trackEventWithParams("report_change_other_click", params);
           }

            @Override
            public void onBackClick() {
                finish();
            }
        });

        fromMyRecord = getIntent().getBooleanExtra("key_from_my_record", false);
        friendId = getIntent().getStringExtra("key_friend_id");
        //如果传进来是本命星，置空
        if (!TextUtils.isEmpty(friendId) && friendId.equals(UserSession.getInstance().getSelf().getUid())) {
            friendId = "";
        }

        // Retry runs the whole load again, both the tabs and the base info.
        mEmptyLayout.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                loadFlyStarData();
            }
        });

        initMap();
        // initTabs must run before loadFlyStarData, because showTabs writes into tabAdapter.
        initTabs();

        loadFlyStarData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fly_star_home;
    }

    /**
     * Maps a direction key from a result to its popup label. An unknown key gives an empty label.
     */
    private String getDirectionText(String direction, int score) {
        switch (direction) {
            case "north":
                return "方位：北";
            case "east":
                return "方位：东";
            case "south":
                return "方位：南";
            case "west":
                return "方位：西";
            case "west_north_north":
                return "方位：西北北";
            case "west_south_south":
                return "方位：西南南";
            case "east_south_south":
                return "方位：东南南";
            case "east_north_north":
                return "方位：东北北";
            case "east_south":
                return "方位：东南";
            case "east_north":
                return "方位：东北";
            case "west_south":
                return "方位：西南";
            case "west_north":
                return "方位：西北";
            default:
                return "";
        }
    }

    private void initMap() {
        // The null check makes a repeated call leave the existing map setup alone.
        if (map == null) {
            map = mMapView.getMap();
            map.setOnMarkerClickListener(this); // 设置点击, InfoWindow 的监听
            map.setOnMapClickListener(this);
            map.setInfoWindowAdapter(this);
            map.getUiSettings().setZoomControlsEnabled(false);
            map.getUiSettings().setMyLocationButtonEnabled(false);
            map.getUiSettings().setScrollGesturesEnabled(true);

            // 移动到北京
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.904030, 116.407525), 4));
        }
    }

    private void initTabs() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Selecting a tab shows the loading state and requests that tab's results for the current
        // recordId. They come back in showResults together with the same tab object.
        tabAdapter = new FXTabAdapter(new TabSelectListener() {
            @Override
            public void onTabSelected(FXTab tab) {
                showLoading();
                presenter.loadResults(recordId, tab.getTab(), tab);
            }
        });
        mRecyclerView.setAdapter(tabAdapter);
    }

    /**
     * Requests the tabs and the base info together. The container stays hidden and the empty
     * layout stays loading until showBaseInfo or showEmpty changes them.
     */
    private void loadFlyStarData() {
        mEmptyLayout.showLoading();
        mContainerLayout.setVisibility(View.GONE);
        presenter.loadTabs();
        presenter.loadBaseInfo(friendId);
    }

    private void loadSelfTab() {
        // The own-record tab is built here rather than taken from the loaded tab list, so it can
        // be requested before any tabs arrive.
        FXTab fxTab = new FXTab(true, "本命");
        presenter.loadResults(recordId, "本命", fxTab);
    }

    @OnClick({R.id.btn_ben_ming, R.id.btn_edit, R.id.btn_guide, R.id.btn_full_screen, R.id.btn_location,
    R.id.layout_locked, R.id.btn_pro_update, R.id.btn_to_detail})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ben_ming:
                showLoading();
                loadSelfTab();
                break;
            case R.id.btn_to_detail:
                // The detail page needs the birthday from the base info, so it is copied into the
                // presenter's current result before that result is passed on.
                if (baseInfo == null)
                    return;
                presenter.getResult().setDaiXingBirthday(baseInfo.getBirthday());
                FlyStarDetailActivity.start(context, presenter.getResult());
                break;
            case R.id.btn_pro_update:
            case R.id.btn_edit:
                // If the record is not locked, this opens city input. If the status is 1, or
                // baseInfo is null, control falls into the locked case below, which returns at
                // once when baseInfo is null.
                if (baseInfo != null && baseInfo.getStatus() != 1) {
                    FlyStarCityInputActivity.start(getBaseContext(), friendId, baseInfo.getSex(), baseInfo);
                    return;
                }
                // status 1 (locked): falls through to open the purchase page
            case R.id.layout_locked:
                // A purchase needs both the base info and a record id.
                if (baseInfo == null || TextUtils.isEmpty(recordId))
                    return;
                openPurchaseReport();
                break;
            case R.id.btn_guide:
                UserConfigEntity config = XYConfigUtil.getInstance().getUserConfig();
                // The address from the user config is used when it is present and not blank;
                // otherwise the fixed fallback address is used.
                String fly_star_description_page = (config != null && !TextUtils.isEmpty(config.getFly_star_description_page())) ? config.getFly_star_description_page() : "https://guide.example/feixingtu.html";
                BrowserActivity.launchWithFrom(getBaseContext(), fly_star_description_page, getString(R.string.brand_name1), "", "web_from_guide");
                break;
            case R.id.btn_full_screen:
                // Toggles the header info block and swaps the button icon to match the new state.
                if (fullScreen) {
                    fullScreen = false;
                    mBtnFullScreen.setImageResource(R.drawable.icon_full_screen);
                    mTopInfoLayout.setVisibility(View.VISIBLE);
                } else {
                    fullScreen = true;
                    mBtnFullScreen.setImageResource(R.drawable.icon_exit_full_screen);
                    mTopInfoLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_location:
                // Moves the camera back to the city and adds a city marker. This does nothing
                // while the city is still unknown.
                showCityMarker(cityLatLng);
                break;
        }
    }

    /**
     * The first step of a guide chain: removing each step shows the next, and removing step four
     * clears the guide preference. Every step blocks taps outside its own controls.
     */
    private void showGuideStep1() {
        NewbieGuide.with(this)
                .setLabel("fly_star_guide1")
                .alwaysShow(true)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        showGuideStep2();
                    }
                })
                .addGuidePage(GuidePage.newInstance()
                        .setBackgroundColor(Color.parseColor("#CC1B1A2E"))
                        .setLayoutRes(R.layout.item_guide_step1, R.id.view_solt)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                // Pushes the guide layout below the status bar and the 54dp
                                // header. For example, a 72px status bar at density 3 gives 72 +
                                // 162 = 234px of top padding.
                                int statusBarHeight = ImmersionBar.getStatusBarHeight(FlyStarHomeActivity.this);
                                int navHeight = ScreenUtil.dip2px(context, 54);
                                view.setPadding(0, statusBarHeight + navHeight, 0, 0);
                            }
                        }).setEverywhereCancelable(false))
                .show();
    }

    private void showGuideStep2() {
        NewbieGuide.with(this)
                .setLabel("fly_star_guide2")
                .alwaysShow(true)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        showGuideStep3();
                    }
                })
                .addGuidePage(GuidePage.newInstance()
                        .setBackgroundColor(Color.parseColor("#CC1B1A2E"))
                        .setLayoutRes(R.layout.item_guide_step2, R.id.view_solt).setEverywhereCancelable(false))
                .show();
    }

    private void showGuideStep3() {
        NewbieGuide.with(this)
                .setLabel("fly_star_guide3")
                .alwaysShow(true)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        showGuideStep4();
                    }
                })
                .addGuidePage(GuidePage.newInstance()
                        .setBackgroundColor(Color.parseColor("#CC1B1A2E"))
                        .setLayoutRes(R.layout.item_guide_step3, R.id.view_solt).setEverywhereCancelable(false))
                .show();
    }

    private void showGuideStep4() {
        NewbieGuide.with(this)
                .setLabel("fly_star_guide4")
                .alwaysShow(true)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // Clearing the flag stops showResults from starting the guide again.
                        Preference.getInstance().putBoolean(Preference.Item.PREF_FLY_STAR_GUIDE, false);
                    }
                })
                .addGuidePage(GuidePage.newInstance()
                        .setBackgroundColor(Color.parseColor("#CC1B1A2E"))
                        .setLayoutRes(R.layout.item_guide_step4, R.id.view_solt).setEverywhereCancelable(false))
                .show();
    }

    private void openPurchaseReport() {
        try {
            // A birthday masked with "*" cannot be parsed, so the year check uses birthday_show
            // instead.
            String birthday = baseInfo.getBirthday();
            if (baseInfo.getBirthday().contains("*"))
                birthday = baseInfo.getBirthday_show();

            int y = DateUtil.strToCalendar(birthday, "yyyyMMdd").get(Calendar.YEAR);
            // Only years from 1913 to 2043 are accepted. For example, 19120505 gives the year
            // 1912, which shows the toast and stops.
            if (y < 1913 || y > 2043) {
                ToastUtil.showCenter(context, "生日需在有效范围1913年-2043年之内");
                return;
            }

            // Any exception in this block, for example from parsing the birthday, ends the method
            // without any feedback.
            PurchaseReportActivity.start(activity, buildReportData(recordId, baseInfo.getBirthday()));

        } catch (Exception ex) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // The subscription ends together with the screen, matching the registration in onCreate.
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceived(TitleHolder titleHolder) {
        // Events carrying another record's id are ignored. A match opens city input for the
        // current record.
        if (titleHolder != null && titleHolder.title.equals(recordId) && baseInfo != null) {
            FlyStarCityInputActivity.start(getBaseContext(), friendId, baseInfo.getSex(), baseInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceived(SubjectHolder subjectHolder) {
        // Only the base info is reloaded, and the current view stays on screen while it loads.
        if (subjectHolder != null && subjectHolder.subject.equals(recordId)) {
            presenter.loadBaseInfo(friendId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceived(ContentHolder contentHolder) {
        // Unlike the SubjectHolder case, this also hides the container and shows loading until the
        // new base info arrives.
        if (contentHolder != null && contentHolder.content.equals(recordId)) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.showLoading();
            mContainerLayout.setVisibility(View.GONE);
            presenter.loadBaseInfo(friendId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, such as a cancelled pick, changes nothing.
        if (data == null)
            return;
        FriendEntity entity = data.getParcelableExtra("key_data");
        if (entity == null)
            return;
        friendId = entity.getId();
        // Picking oneself maps back to the empty id, following the same rule as onCreate.
        if (friendId.equals(UserSession.getInstance().getSelf().getUid()))
            friendId = "";
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.showLoading();
        mContainerLayout.setVisibility(View.GONE);
        presenter.loadBaseInfo(friendId);
        // Removes the previous record's wedges and markers. The new ones are drawn after
        // showBaseInfo calls loadSelfTab.
        if (map != null) map.clear();
    }

    public static void start(Context context, String friendId, boolean fromMyRecord) {
        Intent intent = new Intent(context, FlyStarHomeActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_from_my_record", fromMyRecord);
        bundle.putString("key_friend_id", friendId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    // true when the city needed for the given marital status is missing
    public boolean isCityMissing(FXBaseInfo baseInfo) {
        // Examples: a status of 0 or below is always missing. Status 2 with only a birth city is
        // complete. Status 1 or 3 with only a property city is missing. Any status above 3 is
        // never missing.
        return baseInfo.getMarital_status() <= 0
                || (baseInfo.getMarital_status() == 2
                && TextUtils.isEmpty(baseInfo.getProperty_city())
                && TextUtils.isEmpty(baseInfo.getBirth_city()))
                || ((baseInfo.getMarital_status() == 1 || baseInfo.getMarital_status() == 3)
                && TextUtils.isEmpty(baseInfo.getBirth_city()));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Remembers the last tapped marker so a map tap can hide its popup. Returning false leaves
        // the map's default marker handling, which shows the info window.
        selectedMarker = marker;
        return false;
    }

    Marker selectedMarker;

    @Override
    public void onMapClick(LatLng latLng) {
        if (selectedMarker == null)
            return;
        if (selectedMarker.isInfoWindowShown()) selectedMarker.hideInfoWindow();
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // The city marker has no title, so it gets no popup. Result markers carry the JSON that
        // addMarkerView stored in their title.
        if (TextUtils.isEmpty(marker.getTitle())) {
            return null;
        }

        FXRedirectResult result = null;
        try {
            // If the JSON cannot be parsed, result stays null and the marker gets no popup.
            result = JSON.parseObject(marker.getTitle(), FXRedirectResult.class);
        } catch (Exception x) {
            String msg = x.getMessage();
        }

        if (result == null)
            return null;

        View infoWindow = getLayoutInflater().inflate(R.layout.layout_result_info, null);
        RelativeLayout reslutLayout = (RelativeLayout) infoWindow.findViewById(R.id.result_layout);

        TextView tvDirection = (TextView) infoWindow.findViewById(R.id.tv_direction);
        TextView tvLabel = (TextView) infoWindow.findViewById(R.id.tv_label);
        View vLine = infoWindow.findViewById(R.id.view_line);
        TextView tvNumber = (TextView) infoWindow.findViewById(R.id.tv_number);

        // A positive score gets dark text on orange. A zero or negative score gets white text on
        // grey.
        if (result.getScore() > 0) {
            tvDirection.setTextColor(Color.parseColor("#610007"));
            tvLabel.setTextColor(Color.parseColor("#610007"));
            tvNumber.setTextColor(Color.parseColor("#610007"));
            ColorStateList backgroundTint = ColorStateList.valueOf(Color.parseColor("#FD9D50"));
            setBackgroundTint(reslutLayout, backgroundTint);
        } else {
            tvDirection.setTextColor(Color.parseColor("#FFFFFF"));
            tvLabel.setTextColor(Color.parseColor("#FFFFFF"));
            tvNumber.setTextColor(Color.parseColor("#FFFFFF"));
            ColorStateList backgroundTint = ColorStateList.valueOf(Color.parseColor("#9B9B9B"));
            setBackgroundTint(reslutLayout, backgroundTint);
        }

        tvDirection.setText(getDirectionText(result.getDirection(), result.getScore()));

        // The label and its divider are hidden or shown together.
        if (TextUtils.isEmpty(result.getLabel())) {
            tvLabel.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        } else {
            tvLabel.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
            tvLabel.setText(result.getLabel());
        }

        tvNumber.setText("数字" + result.getNumber());

        return infoWindow;
    }

    public static void setBackgroundTint(View view, ColorStateList tint) {
        if (view == null) return;
        // On API 21 the tint is set through the support interface when the view offers it. Every
        // other case goes through ViewCompat.
        if (Build.VERSION.SDK_INT == 21 && view instanceof TintableBackgroundView) {
            ((TintableBackgroundView) view).setSupportBackgroundTintList(tint);
        } else {
            ViewCompat.setBackgroundTintList(view, tint);
        }
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void showBaseInfo(FXBaseInfo fxBaseInfo) {
        // Stored first, because the click handlers and event handlers read it.
        baseInfo = fxBaseInfo;
        mEmptyLayout.hide();
        mContainerLayout.setVisibility(View.VISIBLE);
        mTvName.setText(fxBaseInfo.getNickname());
        Drawable iconDrawable = TarotUtils.getIconDrawable(fxBaseInfo.getSex());
        mTvName.setCompoundDrawablesWithIntrinsicBounds(null, null, iconDrawable, null);
        mTvBirthday.setText(DateUtil.formatDate(fxBaseInfo.getBirthday(), "yyyyMMdd", "yyyy-MM-dd"));
        mTvMasterCode.setText(String.format(getString(R.string.title_date), String.valueOf(fxBaseInfo.getMaster_code())));

        // Later result loads, purchases and event filtering all use this new id.
        this.recordId = fxBaseInfo.getId();

        // Status 1 means the record is locked. The dialog appears only on the first base info,
        // only when not coming from the user's records, and only while PREF_FLY_STAR_GUIDE2 is
        // still set. That flag is cleared right after the dialog is shown.
        if (fxBaseInfo.getStatus() == 1) {
            mLockedLayout.setVisibility(View.VISIBLE);
            mProUpdateLayout.setVisibility(View.GONE);
            if (showGuide && !fromMyRecord) {
                if (Preference.getInstance().getBoolean(Preference.Item.PREF_FLY_STAR_GUIDE2)) {
                    FXGuideDialog dialog = FXGuideDialog.newInstance();
                    dialog.setListener(new FXGuideDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            openPurchaseReport();
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "fx_guide_dlg");
                    Preference.getInstance().putBoolean(Preference.Item.PREF_FLY_STAR_GUIDE2, false);
                }
            }
        } else if (fxBaseInfo.getStatus() == 2) {
            // Status 2 means unlocked. Any other status changes neither the lock layout nor the
            // update layout.
            mLockedLayout.setVisibility(View.GONE);
            if (isCityMissing(fxBaseInfo)) {
                mProUpdateLayout.setVisibility(View.VISIBLE);
            } else {
                // The property city is preferred over the birth city, and each needs its name,
                // latitude and longitude to be non-empty. For example, if the property latitude is
                // empty but the birth city is complete, the birth city is used. parseDouble throws
                // for text that is not a number.
                if (!TextUtils.isEmpty(fxBaseInfo.getProperty_city()) && !TextUtils.isEmpty(fxBaseInfo.getProperty_city_lat()) && !TextUtils.isEmpty(fxBaseInfo.getProperty_city_lng())) {
                    double pLatitude = Double.parseDouble(fxBaseInfo.getProperty_city_lat());
                    double pLongitude = Double.parseDouble(fxBaseInfo.getProperty_city_lng());
                    cityLatLng = new LatLng(pLatitude, pLongitude);
                    mProUpdateLayout.setVisibility(View.GONE);
                    loadSelfTab();
                } else if (!TextUtils.isEmpty(fxBaseInfo.getBirth_city()) && !TextUtils.isEmpty(fxBaseInfo.getBirth_city_lat()) && !TextUtils.isEmpty(fxBaseInfo.getBirth_city_lng())) {
                    double bLatitude = Double.parseDouble(fxBaseInfo.getBirth_city_lat());
                    double bLongitude = Double.parseDouble(fxBaseInfo.getBirth_city_lng());
                    cityLatLng = new LatLng(bLatitude, bLongitude);
                    mProUpdateLayout.setVisibility(View.GONE);
                    loadSelfTab();
                } else {
                    // Names exist but coordinates are missing, so the prompt to update is shown
                    // instead of a chart.
                    mProUpdateLayout.setVisibility(View.VISIBLE);
                }
            }

        }

        // From now on, later base-info loads skip the guide dialog.
        showGuide = false;
    }

    @Override
    public void showEmpty() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.showNoNet();
        mContainerLayout.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        dismissLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showLoadError() {
        ToastUtil.showCenter(context, "加载失败");
        dismissLoading();
    }

    @Override
    public void showTabs(List<String> tabs) {
        // MarriageUtils turns the plain tab names into FXTab objects for the adapter.
        List<FXTab> fxTabs = MarriageUtils.buildTabs(tabs);
        tabAdapter.setTabs(fxTabs);
    }

    @Override
    public void showResults(List<FXRedirectResult> flyStarResults, FXTab tab) {
        LatLng north = new LatLng(maxLatitude, cityLatLng.latitude);
        LatLng south = new LatLng(-maxLatitude, cityLatLng.longitude);
        LatLng east = new LatLng(cityLatLng.latitude, maxLongitude);
        LatLng west = new LatLng(cityLatLng.longitude, -maxLongitude);

        // Measures how far the edge coordinates sit from the city on screen at the current camera.
        // The smallest of these distances and the current minDistance becomes the wedge radius.
        Point cityPoint = map.getProjection().toScreenLocation(cityLatLng);
        Point northPoint = map.getProjection().toScreenLocation(north);
        Point southPoint = map.getProjection().toScreenLocation(south);
        Point eastPoint = map.getProjection().toScreenLocation(east);
        Point westPoint = map.getProjection().toScreenLocation(west);

        List<Integer> distances = new ArrayList<>();

        int dN = Math.abs(northPoint.y - cityPoint.y);
        int dS = Math.abs(southPoint.y - cityPoint.y);
        int dE = Math.abs(eastPoint.x - cityPoint.x);
        int dW = Math.abs(westPoint.x - cityPoint.x);

        distances.add(minDistance);
        distances.add(dN);
        distances.add(dS);
        distances.add(dE);
        distances.add(dW);

        // Example: with minDistance 10000 and distances of 800, 1200, 600 and 900 pixels, the
        // radius becomes 600.
        minDistance = Collections.min(distances);

        // Removes the previous wedges, score markers and city marker. The city marker is added
        // again after drawing.
        map.clear();

        for (int i = 0; i < flyStarResults.size(); i++) {
            FXRedirectResult item = flyStarResults.get(i);

            // A zero score keeps a fully transparent stroke, although drawSector skips zero scores
            // anyway.
            int penetration = Color.parseColor("#00000000");
            if (item.getScore() > 0) {
                penetration = Color.parseColor("#66FFD67F");
            } else if (item.getScore() < 0) {
                penetration = Color.parseColor("#66979797");
            }

            // sector start, middle and end indices, each step being zoomLevel degrees
            int cc1I = 0, cc2I = 0, cc3I = 0;
            // Each index is one 15-degree step in offsetPoint, so every wedge spans 30 degrees
            // around its middle index. For example, north uses indices 11 to 13, which is 165 to
            // 195 degrees centred on 180, and offsetPoint draws that upward on screen. An unknown
            // direction leaves all three indices at 0.
            switch (item.getDirection()) {
                case "north":
                    cc1I = 11;
                    cc2I = 12;
                    cc3I = 13;
                    break;
                case "east_north_north":
                    cc1I = 9;
                    cc2I = 10;
                    cc3I = 11;
                    break;
                case "east_north":
                    cc1I = 7;
                    cc2I = 8;
                    cc3I = 9;
                    break;
                case "east":
                    cc1I = 5;
                    cc2I = 6;
                    cc3I = 7;
                    break;
                case "east_south":
                    cc1I = 3;
                    cc2I = 4;
                    cc3I = 5;
                    break;
                case "east_south_south":
                    cc1I = 1;
                    cc2I = 2;
                    cc3I = 3;
                    break;
                case "south":
                    cc1I = 23;
                    cc2I = 0;
                    cc3I = 1;
                    break;
                case "west_south_south":
                    cc1I = 21;
                    cc2I = 22;
                    cc3I = 23;
                    break;
                case "west_south":
                    cc1I = 19;
                    cc2I = 20;
                    cc3I = 21;
                    break;
                case "west":
                    cc1I = 17;
                    cc2I = 18;
                    cc3I = 19;
                    break;
                case "west_north":
                    cc1I = 15;
                    cc2I = 16;
                    cc3I = 17;
                    break;
                case "west_north_north":
                    cc1I = 13;
                    cc2I = 14;
                    cc3I = 15;
                    break;
            }
            drawSector(item, cityLatLng, minDistance, cc1I, cc2I, cc3I, penetration);
        }

        // The divider under the tabs is shown only for the own-record tab.
        mBenMingTabLine.setVisibility(tab.getTab().equals("本命") ? View.VISIBLE : View.GONE);
        tabAdapter.selectTab(tab);
        showCityMarker(cityLatLng);
        // The guide starts only after a chart is drawn, and only while its preference flag is
        // still set.
        if (Preference.getInstance().getBoolean(Preference.Item.PREF_FLY_STAR_GUIDE))
            showGuideStep1();
    }

    private void showCityMarker(LatLng center) {
        if (center == null) return;
        cityLatLng = center;
        // The camera always goes to zoom 4 centred on the city. Each call adds one more city
        // marker, which is why showResults clears the map first.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(center, 4, 0, 0)));
        AMap updatte = map;
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.anchor(0.5f, 0.9f);
        markerOptions.position(center);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_mark_city));
        updatte.addMarker(markerOptions);
    }

    private void drawSector(FXRedirectResult item, LatLng center, int radius, int direction1, int direction2, int direction3, int shadowColor) {
        Point centerPoint = map.getProjection().toScreenLocation(center);

        // A zero score draws neither a wedge nor a marker.
        if (item.getScore() == 0)
            return;

        int fillColor = Color.parseColor(item.getScore() > 0 ? "#FD9D50" : "#9B9B9B");
        drawArc(center, radius, centerPoint, direction1, direction3, shadowColor, fillColor);
        // The score marker sits on the middle direction, 250 pixels out from the city.
        drawResultMarker(item, offsetPoint(centerPoint, direction2, 250), item.getScore());
    }

    private void drawArc(LatLng center, int radius, Point point, int direction1, int direction3, int shadowColor, int fillColor) {
        AMap builder = map;

        PolygonOptions polygonOption = new PolygonOptions();
        // The shape is a triangle made of the centre and two points at the radius, so its outer
        // edge is straight rather than curved.
        polygonOption.add(center, offsetPoint(point, direction1, radius), offsetPoint(point, direction3, radius));
        polygonOption.strokeWidth(1.0f);
        polygonOption.fillColor(fillColor);
        polygonOption.strokeColor(shadowColor);
        builder.addPolygon(polygonOption);
    }

    private void drawResultMarker(FXRedirectResult item, LatLng center, int shadowColor) {
        View infoWindow = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_marker_result, null, false);
        TextView tvResult = (TextView) infoWindow.findViewById(R.id.btn_result);
        tvResult.setBackgroundResource(item.getScore() > 0 ? R.drawable.hot_gradient : R.drawable.cold_gradient);
        tvResult.setTextColor(Color.parseColor(item.getScore() > 0 ? "#610007" : "#FFFFFF"));
        // Positive scores get a plus sign: 3 shows as "+3", and -2 shows as "-2".
        tvResult.setText(String.valueOf(item.getScore() > 0 ? "+" + item.getScore() : item.getScore()));
        addMarkerView(center, infoWindow, JSON.toJSONString(item), shadowColor);
    }

    private LatLng offsetPoint(Point centerPoint, int direction, int radius) {
        // Converts the index to radians in 15-degree steps. Sine drives x and cosine drives y, and
        // screen y grows downward, so index 0 points down, 6 right, 12 up and 18 left. Example:
        // centre (500,500), radius 100, index 6 gives 90 degrees and the point (600,500).
        double angle = direction * zoomLevel * (Math.PI / 180);
        int xNew, yNew;
        xNew = (int) (centerPoint.x + radius * Math.sin(angle));
        yNew = (int) (centerPoint.y + radius * Math.cos(angle));
        Point pointNew = new Point();
        pointNew.x = xNew;
        pointNew.y = yNew;
        // The pixel offset is turned back into a map coordinate using the camera as it stands at
        // draw time, so wedge size on the ground depends on the zoom at that moment.
        LatLng latLngNew = map.getProjection().fromScreenLocation(pointNew);
        return latLngNew;
    }

    private void addMarkerView(LatLng center, View infoWindow, String json, int shadowColor) {
        AMap updatte = map;
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.position(center);
        // The title carries the result as JSON for getInfoWindow. The icon is a bitmap rendered
        // from the inflated view.
        markerOptions.title(json);
        markerOptions.icon(BitmapDescriptorFactory.fromView(infoWindow));
        updatte.addMarker(markerOptions);
    }

    private UserSimpleReportDataEntity buildReportData(String recordId, String birthday) {
        UserSimpleReportDataEntity entity = new UserSimpleReportDataEntity();
        entity.setReportId("fsg001");
        entity.setRecord_id(recordId);
        entity.setGender(baseInfo.getSex());
        entity.setNickname(baseInfo.getNickname());
        // The birthday is reformatted from yyyyMMdd to yyyy-MM-dd, so 19900101 becomes 1990-01-01.
        entity.setBirthday(DateUtil.formatDate(birthday, "yyyyMMdd", "yyyy-MM-dd"));
        entity.setMasterCode(baseInfo.getMaster_code());
        entity.setReportTitle("飞星图");
        entity.setReportName("飞星图");
        entity.setReportType("fsg");
        return entity;
    }
}
