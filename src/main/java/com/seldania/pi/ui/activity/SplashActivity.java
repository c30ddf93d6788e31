/*
 * Launch screen that first gets privacy consent, then starts a guest login and a storage
 * permission check. It then either shows a cached ad with a countdown or goes straight to
 * MainActivity. The flow runs onCreate, checkPrivacy, onPrivacyAccepted, then requestGuestLogin
 * and requestStoragePermission. That either goes to main at once or, once the permission result
 * arrives, calls showAdOrSkip. The isDestroyed flag, and clearing mHandler in onDestroy, keep late
 * countdown ticks and permission results from acting on a destroyed screen.
 */
package com.seldania.pi.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.seldania.pi.R;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.api.UserApi;
import com.seldania.pi.app.App;
import com.seldania.pi.app.WorkLauncher;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.data.model.AdEntity;
import com.seldania.pi.data.model.GuestEntity;
import com.seldania.pi.data.sp.Preference;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.AdJumpHelper;
import com.seldania.pi.service.JumpType;
import com.seldania.pi.ui.dialog.AlertPrivacyDialog;
import com.seldania.pi.util.JSONCheckUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

/**
 * 首屏
 */
public class SplashActivity extends BaseActivity {
    /**
     * Unlike SettingActivity.start, this adds no flags, so the context must be able to start an
     * activity as is.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        context.startActivity(intent);
    }
    /**
     * Carries the one-second countdown ticks; onDestroy removes every pending callback on it.
     */
    private final WeakHandler mHandler = new WeakHandler(this);
    Context mContext;
    @Bind(R.id.ad_container)
    FrameLayout mAdContainer;
    @Bind(R.id.iv_ad)
    ImageView mIvAd;
    @Bind(R.id.tv_count_down_time)
    TextView mTvCountDownTime;
    @Bind(R.id.view_top)
    View mTopView;

    AdEntity mAdEntity;
    /**
     * Default of 3 is replaced by the ad's continue_second when an ad is shown, and each tick
     * lowers it by one.
     */
    int mCountdown = 3;
    /**
     * Set at the start of onDestroy and checked by the countdown tick and showAdOrSkip, which can
     * run after teardown has begun.
     */
    boolean isDestroyed;

    private static class WeakHandler extends Handler {
        public WeakHandler(SplashActivity activity) {
            WeakReference<SplashActivity> mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same enter and exit animation pair is reused in goToMain and on back.
        overridePendingTransition(R.anim.scale_in, R.anim.slide_out);
        ButterKnife.bind(this);
        applyImmersion(false);
        setSwipeGestureEnabled(false);

        mContext = this;

        //剪出一部份空间做状态栏沉浸适配
        int height = ScreenUtil.getStatusBarHeight(this);
        // A 1-pixel-wide spacer whose height equals the status bar, pushing content below it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(1, height);
        mTopView.setLayoutParams(layoutParams);

        // 应用已在运行时从桌面再次启动，直接关闭
        if (!isTaskRoot()) {
            // Only a launcher MAIN intent on a task that is not the root is closed; every other
            // case goes on to the privacy check.
            String action = getIntent().getAction();
            if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                    && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
            checkPrivacy();
        } else {
            checkPrivacy();
        }
    }

    private void checkPrivacy() {
        // The flag is stored only when the dialog is accepted, so the dialog appears on each
        // launch until then.
        if (!Preference.getInstance().getBoolean(Preference.Item.PREF_PRIVACY_DIALOG)) {
            AlertPrivacyDialog.PrivacyDialogBuilder builder = new AlertPrivacyDialog.PrivacyDialogBuilder();
            //华为手机提示不退出应用
            builder.withCancelable(SessionManager.getInstance().isHuawei());
            builder.withCanceledOnTouchOutside(false);
            builder.withListener(new SimpleCallback() {
                // Acceptance path: third-party SDKs are set up before the flag is saved and before
                // the startup flow continues.
                @Override
                public void onError() {
                    //初始化第三方SDK
                    ((App) getApplication()).initThirdPartySdks();
                    Preference.getInstance().putBoolean(Preference.Item.PREF_PRIVACY_DIALOG, true);
                    onPrivacyAccepted();
                }

                @Override
                public void onStart() {
                    if (SessionManager.getInstance().isHuawei()) {
                        ToastUtil.showCenter(mContext, "请仔细阅读隐私条款，如有问题可先退出应用");
                    } else {
                        finish();
                    }
                }
            });
            builder.show(getSupportFragmentManager());
        } else {
            onPrivacyAccepted();
        }
    }

    private void onPrivacyAccepted() {
        // Both steps are started here; the storage step and the move to main do not depend on the
        // guest result.
        requestGuestLogin();
        requestStoragePermission();
    }

    private void requestGuestLogin() {
        UserApi.fetchGuestAccount(new NObserver<GuestEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the disposable lets onDestroy's disposeSubscriptions cancel the
                // request.
                addDisposable(d);
            }

            @Override
            public void onNext(GuestEntity guest) {
                // A null guest leaves the session unchanged.
                if (guest == null) {
                    return;
                }
                //取出模拟登录
                UserSession.getInstance().setGuest(guest);
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable t) {
                dismissLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The flag goes up before handler callbacks are removed, so a tick already running bails
        // out instead of calling goToMain.
        isDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
        disposeSubscriptions();
        super.onDestroy();
    }

    @OnClick(R.id.iv_ad)
    public void adClick() {
        // mAdEntity is only set in showAdOrSkip, so taps before an ad loads do nothing.
        if (mAdEntity == null) {
            return;
        }
        //可以跳转
        if (mAdEntity.getJump_to().equals("0")
                || mAdEntity.getJump_to().equals("201")
                || mAdEntity.getJump_to().equals("202")) {
            // These three jump_to values open the ad in a web view whatever the login state, log
            // the click, and close the splash.
            AdJumpHelper.jumpWithSource(JumpType.WEBVIEW, mContext, mAdEntity, "web_from_splash_ad");
            //埋点
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("ad_name", mAdEntity.getName());
            AnalyticsHelper.trackEventWithParams("splash_ad_click", params);
            finish();
            return;
        }

        // Any other target needs a logged-in user; for a guest the tap is ignored and the
        // countdown keeps running.
        if (UserSession.getInstance().isLoggedIn()) {
            WorkLauncher.jumpByAdTarget(this, mAdEntity);
            //埋点
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("ad_name", mAdEntity.getName());
            AnalyticsHelper.trackEventWithParams("splash_ad_click", params);
            finish();
        }
    }

    @OnClick(R.id.tv_count_down_time)
    public void onSkipClick() {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        goToMain();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //退出应用
        if (keyCode == event.KEYCODE_BACK) {
            // Back closes the splash without opening MainActivity; returning false reports the key
            // as not handled.
            finish();
            overridePendingTransition(R.anim.scale_in, R.anim.slide_out);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goToMain() {
        // MainActivity is started before finish so the app does not close with no screen.
        MainActivity.start(this);
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.slide_out);
    }

    /**
     * Each call posts one tick 1000 ms later, and the tick re-posts itself until the count reaches
     * zero. With continue_second 3 the text shows 3, then 2, 1 and 0 at one-second steps, and main
     * opens on the third tick. With 0 the first tick shows -1 and opens main after one second.
     */
    private void startCountdown() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed) {
                    return;
                }
                mCountdown--;
                // The text is updated before the zero check, so the last value is briefly shown.
                mTvCountDownTime.setText(String.format(App.getInstance().getString(R.string.jump_to_ad), String.valueOf(mCountdown)));
                if (mCountdown <= 0) {
                    goToMain();
                } else {
                    startCountdown();
                }
            }
        }, 1000);
    }

    //请求外部存储权限
    private void requestStoragePermission() {
        // Once a denial has been recorded, later launches skip both the permission request and the
        // ad and go straight to main.
        if (Preference.getInstance().getBoolean(Preference.Item.PREF_STORAGE_PERMISSION)) {
            goToMain();
            return;
        }
        //检查权限
        new RxPermissions(this)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        showAdOrSkip();
                        // A grant stores no flag, so the request runs again on the next launch;
                        // either kind of denial stores it.
                        if (permission.granted) {
                            // `permission.name` is granted !
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            Preference.getInstance().putBoolean(Preference.Item.PREF_STORAGE_PERMISSION,true);
                            // Denied permission without ask never again
                        } else {
                            Preference.getInstance().putBoolean(Preference.Item.PREF_STORAGE_PERMISSION,true);
                            // Denied permission with ask never again
                            // Need to go to the settings
                        }
                    }
                });
    }

    private void showAdOrSkip() {
        if (isDestroyed) {
            return;
        }
        // The ad is read from stored JSON and parsed only if it is a valid JSON object; otherwise
        // the screen goes to main.
        String adJson = Preference.getInstance().getString(Preference.Item.PREF_AD);
        if (JSONCheckUtil.isJSONObjectValid(adJson)) {
            mAdEntity = JSON.parseObject(adJson, AdEntity.class);
            // An ad is shown only when it has a non-empty local image path; an entity without one
            // also falls through to main.
            if (mAdEntity != null && !TextUtils.isEmpty(mAdEntity.getLocal_url())) {
                ImageLoadUtil.displayLocalImage(mContext, mAdEntity.getLocal_url(), mIvAd);
                mAdContainer.setVisibility(View.VISIBLE);
                // The countdown starts from the ad's duration and the label shows that value
                // before the first tick.
                mCountdown = mAdEntity.getContinue_second();
                mTvCountDownTime.setText(String.format(App.getInstance().getString(R.string.jump_to_ad), String.valueOf(mCountdown)));
                startCountdown();
                return;
            }
        }
        //没获取到广告直接跳转首页
        goToMain();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

}
