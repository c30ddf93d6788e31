/*
 * Hosts the four-tab main screen: home, report list, tarot entry and personal center fragments are
 * held in one array and swapped in a single container, with matching icon and label arrays marking
 * the selected tab. The activity is the AdPopView for a StartupPresenter. It calls the presenter's
 * load methods on create, on resume and on EventBus events, and the presenter answers through the
 * show methods, which open ad, coupon, update, wish and popup dialogs. Login and logout events
 * rebuild every fragment through resetTab, and a static isAlive flag records whether the screen is
 * running. A one-time guide bubble is placed over the my-tab button after the first layout and is
 * hidden after five seconds or when that tab opens.
 */
package com.seldania.pi.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.PushManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.seldania.pi.R;
import com.seldania.pi.api.AccountApi;
import com.seldania.pi.api.ApiRequests;
import com.seldania.pi.api.UserApi;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.coupon.CouponManager;
import com.seldania.pi.core.event.CouponPointEvent;
import com.seldania.pi.core.event.CouponRefreshEvent;
import com.seldania.pi.core.event.FinishMainEvent;
import com.seldania.pi.event.FlagHolder;
import com.seldania.pi.core.event.LoadAdListEvent;
import com.seldania.pi.core.event.LoginRefreshEvent;
import com.seldania.pi.event.LoginState;
import com.seldania.pi.core.event.LoginSuccessEvent;
import com.seldania.pi.core.event.LogoutEvent;
import com.seldania.pi.core.event.MyTabShownEvent;
import com.seldania.pi.event.NamedPayload;
import com.seldania.pi.core.event.NetUnavailableEvent;
import com.seldania.pi.core.event.PopupCheckEvent;
import com.seldania.pi.core.event.ReloadEvent;
import com.seldania.pi.core.event.ShowReportTabEvent;
import com.seldania.pi.core.event.ShowTarotTabEvent;
import com.seldania.pi.event.TagHolder;
import com.seldania.pi.core.event.UserDataRefreshEvent;
import com.seldania.pi.event.ValueHolder;
import com.seldania.pi.core.event.WishPopEvent;
import com.seldania.pi.core.event.YesterdayPopEvent;
import com.seldania.pi.app.App;
import com.seldania.pi.data.model.AdEntity;
import com.seldania.pi.data.model.EditInfoEntity;
import com.seldania.pi.data.model.GuestEntity;
import com.seldania.pi.data.model.LoginParams;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.UpdateVersionEntity;
import com.seldania.pi.data.model.coupon.CouponNewEntity;
import com.seldania.pi.data.model.wishingWall.WishPopChildEntity;
import com.seldania.pi.data.sp.Preference;
import com.seldania.pi.feature.entry.TarotListEntryFragment;
import com.seldania.pi.feature.famous.bean.AHPop;
import com.seldania.pi.feature.wishingWall.dialog.WishNoticeDialog;
import com.seldania.pi.manager.InReviewChecker;
import com.seldania.pi.manager.NewUserGuide;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.presenter.StartupPresenter;
import com.seldania.pi.service.AdJumpHelper;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.service.JumpType;
import com.seldania.pi.ui.activity.report.DecodeActivity;
import com.seldania.pi.ui.dialog.AHPopActDialog;
import com.seldania.pi.ui.dialog.AlertLessThan18Dialog;
import com.seldania.pi.ui.dialog.OverlaysAdDialog;
import com.seldania.pi.ui.dialog.OverlaysCouponActDialog;
import com.seldania.pi.ui.dialog.VersionUpdateDialog;
import com.seldania.pi.ui.fragment.HomeFragment;
import com.seldania.pi.ui.fragment.MyCenterFragment;
import com.seldania.pi.ui.fragment.ReportListFragment;
import com.seldania.pi.util.FileUtil;
import com.seldania.pi.util.JSONCheckUtil;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.guide.NewbieGuide;
import com.seldania.pi.util.guide.core.Controller;
import com.seldania.pi.util.guide.listener.OnGuideChangedListener;
import com.seldania.pi.util.guide.listener.OnLayoutInflatedListener;
import com.seldania.pi.util.guide.listener.OnPageChangedListener;
import com.seldania.pi.util.guide.model.GuidePage;
import com.seldania.pi.view.AdPopView;
import com.seldania.utils.ArithUtil;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.DateUtil;
import com.seldania.utils.MD5Util;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Being typed on its own view interface makes the inherited presenter a StartupPresenter, which
 * createPresenter builds.
 */
public class MainActivity extends RxBaseActivity<AdPopView, StartupPresenter> implements AdPopView {

    @Override
    protected int getLayoutId() {
        return R.layout.my_main_activity;
    }

    HomeFragment homeFragment;
    ReportListFragment reportListFragment;
    TarotListEntryFragment tarotListFragment;
    MyCenterFragment myCenterFragment;
    /**
     * Indexed 0 to 3 by tab number. tabIcons and tabLabels use the same indices, and onTabClicked
     * maps the layout ids onto them.
     */
    Fragment[] fragments;

    /**
     * lastTab is the tab whose fragment is shown and whose icon is selected. switchTab hides
     * fragments[lastTab] before showing the new tab, so lastTab must always match the screen.
     */
    int currentTab;
    int lastTab;

    ImageButton[] tabIcons;
    TextView[] tabLabels;

    @Bind(R.id.al_coupon_point)
    View mNewCouponPoint;

    @Bind(R.id.allow_old_anim)
    LinearLayout mOldUserGuideLayout;

    @Bind(R.id.ib_my)
    ImageButton mIbMy;

    @Bind(R.id.iv_allow_view)
    ImageView mIvAllowView;

    @Bind(R.id.tv_guide)
    TextView mTvGuide;

    @Bind(R.id.rl_my)
    RelativeLayout rlMyLayout;

    @Bind(R.id.rl_tarot_bottom_nav)
    RelativeLayout mRlTarotBottomNav;

    /**
     * Static, so it is shared by every instance. The start helpers set it right after
     * startActivity, before onCreate runs, and onDestroy clears it.
     */
    public static boolean isAlive = false;

    /**
     * The global-layout listener fires on every layout pass and is never removed, so this flag
     * limits the guide to a single launch from it.
     */
    boolean guideShown;

    /**
     * Set only by showOldUserGuide and cleared by hideOldUserGuide, so the five-second timer and a
     * tap on the my tab together clear the guide at most once per showing.
     */
    boolean oldUserGuideShowing;

    /**
     * Each call creates a fresh set of all four fragments and replaces the array, so previously
     * held instances are no longer reachable from these fields; resetTab removes them from the
     * manager before calling this. Only the fragment at index is attached. commitAllowingStateLoss
     * lets the commit run after the state has been saved, at the cost of losing it on restore.
     */
    private void showFragment(int index) {
        homeFragment = new HomeFragment();
        reportListFragment = new ReportListFragment();
        tarotListFragment = TarotListEntryFragment.newInstanceFromMain(true);
        myCenterFragment = new MyCenterFragment();
        fragments = new Fragment[]{homeFragment, reportListFragment, tarotListFragment, myCenterFragment};
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        if (!fragments[index].isAdded()) {
            fragmentTransaction.add(R.id.container_fragment, fragments[index]).commitAllowingStateLoss();
        } else {
            fragmentTransaction.show(fragments[index]).commitAllowingStateLoss();
        }
    }

    /**
     * Plain tab selection passes no report id to switchTab.
     */
    private void selectTab(int index) {
        switchTab(index, null);
    }

    /**
     * Used after login (tab 0) and logout (tab 3) so every tab is rebuilt for the new session. The
     * removal of the current four instances is committed first; showFragment then builds and shows
     * new ones. Selection moves from lastTab to index, e.g. with lastTab 2 and index 0, icon and
     * label 2 are deselected and 0 selected.
     */
    private void resetTab(final int index) {
        currentTab = index;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(homeFragment);
        fragmentTransaction.remove(reportListFragment);
        fragmentTransaction.remove(tarotListFragment);
        fragmentTransaction.remove(myCenterFragment);
        fragmentTransaction.commitAllowingStateLoss();
        showFragment(currentTab);
        tabIcons[lastTab].setSelected(false);
        tabLabels[lastTab].setSelected(false);
        tabIcons[currentTab].setSelected(true);
        tabLabels[currentTab].setSelected(true);
        lastTab = currentTab;
    }

    /**
     * isAlive becomes true here even though the activity has not been created yet.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
        isAlive = true;
    }

    /**
     * Work runs on a plain background thread because it touches files. When the stored ad JSON is
     * valid and has a URL, only the image named by the MD5 of that URL plus ".jpg" inside the temp
     * image directory is deleted. Otherwise the whole temp path is deleted.
     */
    private void clearAdCache() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                File file = FileUtil.getTempImageFilePath(App.getInstance());
                // Without a temp path the method returns before the stored ad string is cleared.
                if (file == null) {
                    return;
                }

                String adStr = Preference.getInstance().getString(Preference.Item.PREF_AD);
                if (JSONCheckUtil.isJSONObjectValid(adStr)) {
                    AdEntity adEntity = JSON.parseObject(adStr, AdEntity.class);
                    if (adEntity == null || TextUtils.isEmpty(adEntity.getUrl())) {
                        com.seldania.utils.FileUtil.deleteFile(file);
                    } else {
                        String imgName = MD5Util.getMD5(adEntity.getUrl()) + ".jpg";
                        String imgPath = file.getPath() + File.separator + imgName;
                        com.seldania.utils.FileUtil.deleteFile(new File(imgPath));
                    }
                } else {
                    com.seldania.utils.FileUtil.deleteFile(file);
                }

                // Reached on every path after the null check, so the stored ad is blanked whether
                // one image or the whole path was deleted.
                Preference.getInstance().putString(Preference.Item.PREF_AD, "");
            }
        }).start();
    }

    /**
     * Each guard returns quietly, so both the delayed runnable and the my-tab click can call this
     * without checking state first: views not yet bound, no logged-in user, or no guide showing.
     */
    private void hideOldUserGuide() {
        if (mOldUserGuideLayout == null) {
            return;
        }
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }

        if (!oldUserGuideShowing) {
            return;
        }

        // INVISIBLE keeps the layout space, so the bubble's measured height stays available.
        // NewUserGuide's pending guide is cleared at the same time.
        mOldUserGuideLayout.setVisibility(View.INVISIBLE);
        NewUserGuide.getInstance().clearNewUserGuide();
        oldUserGuideShowing = false;
    }

    /**
     * Order matters here. ButterKnife.bind must run before bound fields such as mRlTarotBottomNav
     * and mIbMy are used, EventBus registration comes early so events posted during setup are
     * delivered, and initTabs must run before anything selects a tab.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
        ButterKnife.bind(this);
        EventBusHelper.register(this);
        isAlive = true;
        setSwipeGestureEnabled(false);
        applyImmersion(true);
        initTabs();
        XYConfigUtil.getInstance().initConfig();
        XYConfigUtil.getInstance().getConfigFromServer();
        // The tarot-entry tab is removed from the bar (GONE) while InReviewChecker reports review
        // mode.
        if (InReviewChecker.getInstance().checkInReview()) {
            mRlTarotBottomNav.setVisibility(View.GONE);
        } else {
            mRlTarotBottomNav.setVisibility(View.VISIBLE);
        }

        if (UserSession.getInstance().isLoggedIn()) {
            presenter.loadCid();
            presenter.loadCount();

            // For a Xiaomi session the stored session is cleared and a fresh Mi account login is
            // started. The WeakReference keeps the login call from holding the activity.
            if (SessionManager.getInstance().isXiaomi()) {
                try {
                    SessionManager.getInstance().clearSession();
                    AccountApi.miLogin(new WeakReference<Activity>(this));
                } catch (Exception e) {
                    // Runs only when miLogin throws. The Mi SDK is initialized, and the init
                    // callback repeats the same clear-and-login, whatever code it receives.
                    MiAppInfo miAppInfo = new MiAppInfo();

                    // 初始化小米SDK
                    miAppInfo.setAppId("");
                    miAppInfo.setAppKey("");
                    MiCommplatform.Init(this, miAppInfo, new OnInitProcessListener() {
                        @Override
                        public void finishInitProcess(int code, @Nullable String msg) {
                            SessionManager.getInstance().clearSession();
                            AccountApi.miLogin(new WeakReference<Activity>(MainActivity.this));
                        }
                    });
                }
            }
        }
        // checkUpdate runs for guests as well as logged-in users.
        presenter.checkUpdate();

        //进行数据统计
        if (UserSession.getInstance().isLoggedIn()) {
            // Profile reporting happens once per app build. For example, a stored version of 41
            // and a current version of 42 cause a report and store 42, and the next launch skips
            // it. With no self entity nothing is stored, so the report is retried on a later
            // launch.
            int lastVersion = Preference.getInstance().getInt(Preference.Item.PREF_LAST_BUILD_VERSION);
            int appVersionCode = DeviceUtil.OS.getAPPVersionCode(this);
            SelfEntity userEntity = UserSession.getInstance().getSelf();
            if (appVersionCode != lastVersion && userEntity != null) {
                AnalyticsHelper.login(userEntity.getUid());
                AnalyticsHelper.reportUserProfile(userEntity, null);
                Preference.getInstance().putInt(Preference.Item.PREF_LAST_BUILD_VERSION, appVersionCode);
            }
        }

        // The aspect ratio is height divided by width, rounded half-down to two places; for
        // example 2340 / 1080 = 2.1666… gives 2.17. The default of 1.8 is kept when the width is 0
        // or less, which avoids dividing by zero.
        int screenWidth = ScreenUtil.getScreenWidth(MainActivity.this);
        int screenHeight = ScreenUtil.getScreenHeight(MainActivity.this);
        double ratio = 1.8;
        if (screenWidth > 0) {
            ratio = ArithUtil.div(screenHeight, screenWidth);
            ratio = ArithUtil.roundHalfDown(ratio, 2);
        }
        presenter.loadAd(String.valueOf(ratio));


        // Waiting for a layout pass lets mIbMy's screen position and the guide layout's height
        // hold real values before showOldUserGuide places the bubble.
        mIbMy.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (guideShown) {
                    return;
                }
                guideShown = true;
                showOldUserGuide();
            }
        });

        ApiRequests.reportClick(1);


    }

    @Override
    protected StartupPresenter createPresenter() {
        return new StartupPresenter(this, this);
    }

    /**
     * Disposing first stops pending observers, such as the guest fetch, from calling back into a
     * dying activity. EventBus is unregistered before super so no event handler runs after
     * teardown.
     */
    @Override
    protected void onDestroy() {
        disposeSubscriptions();
        presenter.release();
        EventBusHelper.unregister(this);
        SessionManager.getInstance().resetPageIndexes();
        isAlive = false;
        if (SessionManager.getInstance().isXiaomi()) {
            MiCommplatform.getInstance().setOnAlertListener(null);
            SessionManager.getInstance().clearSession();
        }

        Preference.getInstance().putString(Preference.Item.PREF_WISH_CONTENT, "");
        super.onDestroy();
    }

    /**
     * Starting at 0 means the first back press is always more than 2000 ms after it.
     */
    long lastBackPressTime = 0;

    /**
     * Back needs two presses to exit. A press more than 2000 ms after the recorded one shows a
     * toast and records its time, and a press within 2000 ms finishes the activity; presses at
     * 10000 and 11500 ms exit, while presses at 10000 and 12500 ms show two toasts. Back returns
     * without calling super, so Activity's default back handling never starts.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    lastBackPressTime = System.currentTimeMillis();
                    ToastUtil.show(getApplicationContext(), R.string.app_quit);
                } else {
                    App.getInstance().onForeground();
                    finish();
                    overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                }
                return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The presenter supplies the ad list, which is shown as one dialog under a fixed tag.
     */
    @Override
    public void showAds(ArrayList<AdEntity> ads) {
        OverlaysAdDialog
                .newInstance(ads)
                .show(getSupportFragmentManager(), "overlays_dialog");
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Any FlagHolder event switches to the home tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(FlagHolder flag) {
        selectTab(0);
    }

    /**
     * Page indexes are reset even when the event is then dropped as a repeat within 3000 ms.
     * Otherwise the coupon dot is hidden and logout rebuilds the tabs on tab 3 with the value as
     * its toast. The handler then makes sure a guest account exists. If none is stored, one is
     * fetched and home is selected only when a non-null guest arrives, so a failed fetch leaves
     * tab 3 showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceived(final ValueHolder valueHolder) {
        SessionManager.getInstance().resetPageIndexes();
        if (ClickUtil.isFastReceiveTokenError(3 * 1000)) {
            return;
        }
        mNewCouponPoint.setVisibility(View.GONE);
        logout(valueHolder.getValue());

        if (UserSession.getInstance().getGuest() == null) {
            UserApi.fetchGuestAccount(new NObserver<GuestEntity>() {
                @Override
                public void onNext(GuestEntity guestEntity) {
                    if (guestEntity != null) {
                        UserSession.getInstance().setGuest(guestEntity);
                        selectTab(0);
                    }
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    // Registering the disposable lets onDestroy cancel the fetch.
                    addDisposable(disposable);
                }
            });

        } else {
            selectTab(0);
        }
    }

    /**
     * The payload value must be a String; any other type fails the cast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciveMessage(NamedPayload namedPayload) {
        ToastUtil.showCenter(this, (String) namedPayload.value);
    }

    /**
     * needRefreshOnResume is consumed on the first resume after a CouponRefreshEvent, so coupons
     * reload once per event, while the count reloads on every resume. The push SDK is initialized
     * on each resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            if (needRefreshOnResume) {
                needRefreshOnResume = false;
                presenter.loadCoupon(true);
            }
            presenter.loadCount();
        }

        PushManager.getInstance().initialize(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Called from the layout with the tapped tab container; ids that are not listed are ignored.
     * The my tab also posts MyTabShownEvent, hides the guide bubble and, for a logged-in user,
     * reloads unread messages, unread coupons and coupon count.
     */
    public void onTabClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_home: {
                selectTab(0);
                break;
            }
            case R.id.rl_tarot_report: {
                selectTab(1);
                break;
            }
            case R.id.rl_tarot_bottom_nav: {
                selectTab(2);
                break;
            }
            case R.id.rl_mine: {
                selectTab(3);
                EventBusHelper.post(new MyTabShownEvent());
                hideOldUserGuide();
                if (UserSession.getInstance().isLoggedIn()) {
                    CouponManager.getInstance().loadUnreadMessageCount();
                    CouponManager.getInstance().loadUnreadCoupons();
                    CouponManager.getInstance().loadCouponCount();
                }
                break;
            }
        }
    }

    /**
     * Activity.onTouchEvent only receives touches no child view consumed. On ACTION_DOWN it hides
     * the soft keyboard using the focused view's window token.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {  //把操作放在用户点击的时候
            View v = getCurrentFocus();      //得到当前页面的焦点,ps:有输入框的页面焦点一般会被输入框占据
            if (null != v) {
                if (!(v instanceof EditText) || !(v instanceof AppCompatEditText)) {
                    InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Returns absolute screen pixels of the view's top-left corner. The values are only meaningful
     * after layout, which is why the guide first waits for a global-layout callback.
     */
    private PointF getViewScreenLocation(View view) {
        int location[] = new int[2];
        // 获取view距离整个屏幕左上角的距离
        view.getLocationOnScreen(location);
        return new PointF(location[0], location[1]);
    }

    /**
     * Blank messages get no toast. The session is cleared and LogoutEvent posted before resetTab,
     * so the new fragments are created after logout. The my tab is then selected.
     */
    private void logout(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(this, msg);
        }
        App.getInstance().onForeground();
        App.getInstance().cleanup();
        SessionManager.getInstance().clearSession();
        EventBusHelper.post(new LogoutEvent());
        resetTab(3);
        AnalyticsHelper.logout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(final ShowTarotTabEvent message) {
        selectTab(2);
    }

    /**
     * The tag only reaches the report list if that fragment has not been added yet and the current
     * tab is not already tab 1; see switchTab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(final TagHolder holder) {
        switchTab(1, holder.tag);
    }

    /**
     * Same as start, with the message type added as an extra under key_message_type.
     */
    public static void startWithMessageType(Context context, String messageType) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("key_message_type", messageType);
        context.startActivity(intent);
        isAlive = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(final ShowReportTabEvent message) {
        selectTab(1);
    }

    /**
     * Remembered logins return at once. A fresh login reloads the download QR, cid and count, then
     * rebuilds every tab with home selected. Profile reporting depends on the login parameters:
     * type 2 reports the channel name for its third-party type, type 1 reports an empty string,
     * missing parameters report null, and any other type reports nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(LoginState state) {
        if (state.isRemember()) {
            return;
        }

        presenter.loadDownloadQr();
        presenter.loadCid();
        presenter.loadCount();
        resetTab(0);
        App.getInstance().onScreenshot("");
        SelfEntity self = UserSession.getInstance().getSelf();
        if (self != null) {
            CrashReport.setUserId(self.getUid());
            AnalyticsHelper.login(self.getUid());
            if (state.getLoginParams() != null) {
                LoginParams loginParams = state.getLoginParams();
                if (loginParams.getLogin_type() == 2) {
                    String firstInputTip = TarotUtils.getContactChannelName(loginParams.getThird_type());
                    AnalyticsHelper.reportUserProfile(self, firstInputTip);
                }
                if (loginParams.getLogin_type() == 1) {
                    AnalyticsHelper.reportUserProfile(self, "");
                }

            } else {
                AnalyticsHelper.reportUserProfile(self, null);
            }

        }
        EventBusHelper.post(new LoginSuccessEvent());
        EventBusHelper.post(new LoginRefreshEvent());
        showOldUserGuide();
        presenter.checkUpdate();
    }

    /**
     * Guests get the ad list and logged-in users get coupons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceived(PopupCheckEvent message) {
        if (!UserSession.getInstance().isLoggedIn()) {
            presenter.loadAdList();
        } else {
            presenter.loadCoupon(true);
        }
    }

    /**
     * Adds a message id under key_msg_id alongside the message type.
     */
    public static void startWithMessage(Context context, String messageType, String messageId) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("key_message_type", messageType);
        intent.putExtra("key_msg_id", messageId);
        context.startActivity(intent);
        isAlive = true;
    }

    /**
     * Guests never trigger the wish popup load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceived(final WishPopEvent holder) {
        if (UserSession.getInstance().isLoggedIn()) {
            presenter.loadWishPop();
        }
    }

    @Override
    public void showWishPop(int type, WishPopChildEntity childEntity) {
        WishNoticeDialog.show(this, type, childEntity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(final LoadAdListEvent event) {
        presenter.loadAdList();
    }

    /**
     * Does nothing when index equals lastTab, so tapping the current tab has no effect and any
     * report id passed with it is dropped. Otherwise the last fragment is hidden and the new one
     * is added on first visit only, which is also the only time a non-empty report id is handed to
     * ReportListFragment. For example, with lastTab 0, index 1 and tag "x" on a first visit, home
     * is hidden, "x" is set as pending, the report list is added and shown, and selection moves
     * from 0 to 1.
     */
    private void switchTab(int index, String otherMessage) {
        currentTab = index;
        if (lastTab != currentTab) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(fragments[lastTab]);
            if (!fragments[currentTab].isAdded()) {
                if (fragments[currentTab] instanceof ReportListFragment && !TextUtils.isEmpty(otherMessage)) {
                    ((ReportListFragment) fragments[currentTab]).setPendingReportId(otherMessage);
                }
                fragmentTransaction.add(R.id.container_fragment, fragments[currentTab]);
            }
            fragmentTransaction.show(fragments[currentTab]).commitAllowingStateLoss();
            tabIcons[currentTab].setSelected(true);
            tabLabels[currentTab].setSelected(true);
            tabIcons[lastTab].setSelected(false);
            tabLabels[lastTab].setSelected(false);
            lastTab = currentTab;
        }
    }

    /**
     * The coupon reload is deferred to the next onResume instead of being done here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(CouponRefreshEvent message) {
        needRefreshOnResume = true;
    }

    /**
     * Repeats within 1500 ms produce no toast. The toast uses the application context.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NetUnavailableEvent message) {
        if (ClickUtil.isFastReceiveNetAvailable(1500)) {
            return;
        }
        ToastUtil.show(App.getInstance(), R.string.tip_net_unavailable);
    }

    boolean needRefreshOnResume;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(CouponPointEvent event) {
        // Any other state than visible removes the dot from layout with GONE.
        mNewCouponPoint.setVisibility(event.isVisible() ? View.VISIBLE : View.GONE);
    }

    /**
     * Guests skip both reloads; the false passed to loadCoupon differs from the true used on
     * resume and reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(UserDataRefreshEvent refreshEvent) {
        if (UserSession.getInstance().isLoggedIn()) {
            presenter.loadCount();
            presenter.loadCoupon(false);
        }
    }

    /**
     * The permission is only checked, never requested, so without storage access nothing happens.
     * Status 0 clears the cached ad image and stops; any other status goes to AdJumpHelper as an
     * ad download.
     */
    @Override
    public void showAd(AdEntity item) {
        RxPermissions rxPermissions = new RxPermissions(this);

        if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (item.getStatus() == 0) {
                clearAdCache();
                return;
            }
            AdJumpHelper.jump(JumpType.AD_DOWNLOAD, MainActivity.this, item);
        }
    }

    @Override
    public void showUpdateVersion(UpdateVersionEntity versionEntity) {
        VersionUpdateDialog.start(this, versionEntity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(ReloadEvent event) {
        presenter.loadCoupon(true);
    }

    @Override
    public void showNewCoupon(CouponNewEntity couponEntity) {
        OverlaysCouponActDialog.start(this, couponEntity);
    }

    /**
     * Uses the popup data stored by showFamousPop, so it does nothing until that has arrived with
     * a yesterday entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(YesterdayPopEvent event) {
        if (popInfo != null && popInfo.getYesterday_pop() != null) {
            AHPopActDialog.start(getBaseContext(), popInfo.getYesterday_pop());
        }
    }

    /**
     * Kept from the last showFamousPop call so a later YesterdayPopEvent can reopen the yesterday
     * entry.
     */
    AHPop popInfo;

    /**
     * At most one dialog opens per call, and the month entry wins over the yesterday entry. Null
     * data falls back to loading the ad list and leaves the previous popInfo in place.
     */
    @Override
    public void showFamousPop(AHPop data) {
        if (data != null) {
            popInfo = data;
            if (popInfo.getMonth_pop() != null) {
                AHPopActDialog.start(getBaseContext(), popInfo.getMonth_pop());
            } else if (popInfo.getYesterday_pop() != null) {
                AHPopActDialog.start(getBaseContext(), popInfo.getYesterday_pop());
            }
        } else {
            presenter.loadAdList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(FinishMainEvent finishMainEvent) {
        finish();
    }


    /**
     * Shows a two-page guide in which a tap outside the marked area does not dismiss either page.
     * Reaching page index 1 switches to tab 3, posts MyTabShownEvent and clears the new-user
     * guide. Removing the guide opens DecodeActivity in its guide mode.
     */
    @Override
    public void showPopLoading() {
        NewbieGuide.with(this)
                .alwaysShow(true)
                .setLabel("")
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        DecodeActivity.startWithGuide(MainActivity.this, true);
                    }
                })
                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int page) {
                        if (page == 1) {
                            selectTab(3);
                            EventBusHelper.post(new MyTabShownEvent());
                            NewUserGuide.getInstance().clearNewUserGuide();
                        }
                    }
                })
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.layout_guide_tips_one, R.id.tips_image)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                // The right padding is a third of the screen width minus 49 dp,
                                // halved with integer division. For example, 1080 px at density 3
                                // gives (360 - 147) / 2 = 106 px.
                                view.setPadding(0, 0, (ScreenUtil.getScreenWidth(MainActivity.this) / 3
                                        - ScreenUtil.dip2px(MainActivity.this, 49)) / 2, 0);
                            }
                        })
                        .setEverywhereCancelable(false)
                )
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.layout_guide_tips_two, R.id.tips_discovery)
                        .setEverywhereCancelable(false)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {

                                // The top padding is 45% of the screen width, truncated; 1080 px
                                // gives 486.
                                double screenWidth = (double) ScreenUtil.getScreenWidth(MainActivity.this);

                                view.setPadding(0, (int) (screenWidth * 0.45),
                                        0, 0);
                            }
                        })
                )
                .show();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * An error code of 0 hides the coupon dot, and every other code shows it.
     */
    @Override
    public void showPopError(int errCode) {
        mNewCouponPoint.setVisibility(errCode == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch. The onError callback opens
     * ModifyActivity to edit the birthday (type 2), converting the stored yyyyMMdd date to
     * yyyy-MM-dd, e.g. 19900521 becomes 1990-05-21. onFinish repeats the age-gate check only while
     * the activity is not destroyed.
     */
    @Override
    public void hidePopLoading() {
        AlertLessThan18Dialog.AlertLessThan18DialogBuilder dialogBuilder = new AlertLessThan18Dialog.AlertLessThan18DialogBuilder();

        dialogBuilder.setTitleColorRes(R.color.c_ffffffff);
        dialogBuilder.setMessageColorRes(R.color.c_ffffffff);
        dialogBuilder.setOpenColorRes(R.color.c_c5c5c5);
        dialogBuilder.setTitleRes(R.string.i_see_you);
        dialogBuilder.setOpenTextRes(R.string.fix_it);
        dialogBuilder.setMessage("");
        dialogBuilder.setCancelable(false);
        dialogBuilder.setCancelOnTouchOutside(false);
        dialogBuilder.setCallback(new SimpleCallback() {
            @Override
            public void onError() {
                //修改信息
                EditInfoEntity editInfoEntity = new EditInfoEntity();
                editInfoEntity.setType(2);
                editInfoEntity.setNavTitle(getString(R.string.calender_title_bitthday));
                editInfoEntity.setTitle(UserSession.getInstance().getSelf().getBirthday_pattern());
                editInfoEntity.setContent(DateUtil.formatDate(UserSession.getInstance().getSelf().getBirthday(), "yyyyMMdd", "yyyy-MM-dd"));
                editInfoEntity.setResourceId(R.drawable.icon_my_birthday);
                editInfoEntity.setTips(getString(R.string.desc_alter_wish_id));
                ModifyActivity.start(MainActivity.this, editInfoEntity);
            }

            @Override
            public void onFinish() {
                if (!isDestroyed() && presenter != null) {
                    presenter.checkAgeGate();
                }
            }
        });
        dialogBuilder.show(getSupportFragmentManager());

    }

    /**
     * Runs only while NewUserGuide reports the first-time guide as pending; it is called from the
     * first layout pass and after a fresh login.
     */
    private void showOldUserGuide() {
        if (!NewUserGuide.getInstance().isFirstTimeGuidePending()) {
            return;
        }
        oldUserGuideShowing = true;
        PointF pointF = getViewScreenLocation(mIbMy);

        //这里用引导按钮布局的高度 可能头像没加载出来
        int mOldUserGuideHeight = mOldUserGuideLayout.getHeight();
        // The bubble sits above the my-tab button, overlapping it by 5 dp, and 130 dp to its left.
        // For example, with the button at (900, 2200), a bubble height of 150 px and density 3, y
        // = 2200 - (150 - 15) = 2065 and x = 900 - 390 = 510.
        pointF.y -= (mOldUserGuideHeight - ScreenUtil.dip2px(this, 5));
        pointF.x -= ScreenUtil.dip2px(this, 130);
        mOldUserGuideLayout.setX(pointF.x);
        mOldUserGuideLayout.setY(pointF.y);
        mOldUserGuideLayout.setVisibility(View.VISIBLE);
        mTvGuide.setText(R.string.guide_step_two);
        // new Handler() binds to the calling thread's looper, the main thread here. If the my tab
        // already hid the bubble, the flag is false and the delayed call does nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideOldUserGuide();
            }
        }, 5 * 1000);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Icons and labels are looked up in the same order as the fragments array, and index 3 is the
     * same ib_my view that mIbMy is bound to. Huawei sessions clear the label of tab 2.
     */
    private void initTabs() {
        tabIcons = new ImageButton[4];
        tabIcons[0] = (ImageButton) findViewById(R.id.ib_home);
        tabIcons[1] = (ImageButton) findViewById(R.id.ib_tarot_report);
        tabIcons[2] = (ImageButton) findViewById(R.id.ib_tarot_entry);
        tabIcons[3] = (ImageButton) findViewById(R.id.ib_my);

        tabLabels = new TextView[4];
        tabLabels[0] = (TextView) findViewById(R.id.tv_home);
        tabLabels[1] = (TextView) findViewById(R.id.tv_tarot_report);
        tabLabels[2] = (TextView) findViewById(R.id.tv_tarot_entry);
        tabLabels[3] = (TextView) findViewById(R.id.tv_my);

        if (SessionManager.getInstance().isHuawei()) {
            tabLabels[2].setText("");
        }

        // Builds the first fragment set and shows home. lastTab and currentTab start at their
        // default of 0, so the first switchTab hides home.
        showFragment(0);
        tabIcons[0].setSelected(true);
        tabLabels[0].setSelected(true);
    }
}
