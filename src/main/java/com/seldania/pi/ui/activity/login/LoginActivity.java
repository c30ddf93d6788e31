/*
 * Runs a login screen offering Mi SDK, WeChat, QQ, Weibo and phone login, each gated on an
 * agreement checkbox except the phone button. `onCreate` binds the views, subscribes click streams
 * and asks the presenter for a guest login. Third-party results go to
 * `presenter.handleThirdCheck`. The outcome comes back through the `LoginView` methods at the end:
 * success stores the session and brings up the main screen, an incomplete profile opens a
 * completion page, and failure shows a retry dialog.
 */
package com.seldania.pi.ui.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import rx.view.click.RxView;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.seldania.pi.R;
import com.seldania.pi.app.ActivityStack;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.event.LoginState;
import com.seldania.pi.manager.NewUserGuide;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.LoginParams;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.TokenEntity;
import com.seldania.pi.data.model.UserConfigEntity;
import com.seldania.pi.model.ThirdInfo;
import com.seldania.pi.presenter.LoginPresenter;
import com.seldania.pi.view.LoginView;
import com.seldania.pi.service.AdJumpHelper;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.service.JumpType;
import com.seldania.pi.share.ShareUtil;
import com.seldania.pi.share.listener.ShareListener;
import com.seldania.pi.ui.activity.BrowserActivity;
import com.seldania.pi.ui.activity.MainActivity;
import com.seldania.pi.ui.dialog.AlertSingleButtonDialog;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * 登录
 */
public class LoginActivity extends RxBaseActivity<LoginView, LoginPresenter> implements LoginView{

    /**
     * The misspelled name must match the field the generated binder assigns. The view is passed to
     * `setStatusBarHeight` in `onCreate`.
     */
    @Bind(R.id.topView)
    View topVIew;
    @Bind(R.id.ib_back)
    ImageButton mIbBack;
    @Bind(R.id.btnMi)
    TextView mBtnMi;
    @Bind(R.id.btnWeixin)
    TextView mBtnWeixin;
    @Bind(R.id.btnQQ)
    TextView mBtnQQ;
    @Bind(R.id.btnWeibo)
    TextView mBtnWeibo;
    @Bind(R.id.btnLogin)
    TextView mBtnLogin;
    @Bind(R.id.tv_yinsi)
    TextView mTvYinSi;
    @Bind(R.id.tv_tiaokuan)
    TextView mTvTiaoKuan;
    @Bind(R.id.cb_agree)
    CheckBox mCbAgree;

    /**
     * Set to this activity in `onCreate` and used by the lambdas and listeners, so it is null
     * until then.
     */
    Context loginContext;

    /**
     * `FLAG_ACTIVITY_NEW_TASK` lets callers pass a non-activity context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.right_in_instant, R.anim.left_out_instant);
        // Binding must happen before `setStatusBarHeight` and `bindClickListeners`, since both
        // dereference the bound fields and would throw on null views otherwise.
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        setStatusBarHeight(topVIew);
        loginContext = this;
        bindClickListeners();
        // A guest login is requested on open with both flags false, unlike the click handlers,
        // which pass true.
        presenter.loginAsGuest(false, false);
        AnalyticsHelper.setPageProperty(this,"page_name","注册登录页");
        // The Mi button is shown only when the session reports `isXiaomi`; otherwise it is `GONE`
        // and takes no space.
        mBtnMi.setVisibility(SessionManager.getInstance().isXiaomi() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * Each login button passes only the first click in any one-second window: taps at 0.0s, 0.4s
     * and 1.2s run the handler at 0.0s and 1.2s. The back button is not throttled.
     */
    private void bindClickListeners() {
        //返回
        RxView.clicks(mIbBack).subscribe(aVoid -> {
            finish();
            overridePendingTransition(R.anim.right_in_instant, R.anim.left_out_instant);
        });

        //小米登录
        RxView.clicks(mBtnMi).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // Without the checkbox ticked the handler shows a centered toast and starts nothing.
            if (!mCbAgree.isChecked()){
                ToastUtil.showCenter(loginContext,R.string.login_agree_error);
                return;
            }
            presenter.loginAsGuest(true, false);

            // Code -3007 is treated as success. Every other code shows the `wechat_login_error`
            // string.
            MiCommplatform.getInstance().miLogin(LoginActivity.this, new OnLoginProcessListener() {
                @Override
                public void finishLoginProcess(int code, final MiAccountInfo userInfoResult) {
                    if (code == -3007) { // 登陆成功
                        // The UI work is posted to the main thread because it shows the loading
                        // dialog and calls the presenter.
                        runOnUiThread(() -> {
                            final String uid = userInfoResult.getUid();
                            showLoading();
                            ThirdInfo thirdInfo = new ThirdInfo();
                            thirdInfo.setUnionid(uid);
                            // The Mi uid serves both as the first argument and as the union id,
                            // with platform code 4.
                            presenter.handleThirdCheck(uid, thirdInfo, 4);
                        });
                    } else { // 登录失败
                        runOnUiThread(() -> ToastUtil.show(loginContext, getString(R.string.wechat_login_error)));
                    }
                }
            }, 2, "mi_sdk", null);
        });

        //微信登录
        RxView.clicks(mBtnWeixin).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (!mCbAgree.isChecked()){
                ToastUtil.showCenter(loginContext, R.string.login_agree_error);
                return;
            }
            // The authorization result arrives later in `ActivityShareListener`, whose
            // `authSuccess` forwards it to the presenter. Meanwhile a guest login is requested and
            // a click event is tracked.
            ShareUtil.getInstance().authorize(loginContext, ShareUtil.PlateForm.WEIXIN, new ActivityShareListener(LoginActivity.this));
            presenter.loginAsGuest(true, false);
            ArrayMap<String,String> map = new ArrayMap<>();
            map.put("login_platform","微信");
            AnalyticsHelper.trackEventWithParams("login_trace_click",map);

        });

        //QQ登录
        RxView.clicks(mBtnQQ).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (!mCbAgree.isChecked()){
                ToastUtil.showCenter(loginContext, R.string.login_agree_error);
                return;
            }
            ShareUtil.getInstance().authorize(loginContext, ShareUtil.PlateForm.TENCENT, new ActivityShareListener(LoginActivity.this));
            presenter.loginAsGuest(true, false);
            ArrayMap<String,String> map = new ArrayMap<>();
            map.put("login_platform","QQ");
            AnalyticsHelper.trackEventWithParams("login_trace_click",map);
        });

        //微博登录
        RxView.clicks(mBtnWeibo).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (!mCbAgree.isChecked()){
                ToastUtil.showCenter(loginContext, R.string.login_agree_error);
                return;
            }
            ShareUtil.getInstance().authorize(loginContext, ShareUtil.PlateForm.WEIBO, new ActivityShareListener(LoginActivity.this));
            presenter.loginAsGuest(true, false);
            ArrayMap<String,String> map  = new ArrayMap<>();
            map.put("login_platform","微博");
            AnalyticsHelper.trackEventWithParams("login_trace_click",map);
        });

        //手机号登录
        RxView.clicks(mBtnLogin).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            ArrayMap<String,String> map = new ArrayMap<>();
            map.put("login_platform","手机");
            AnalyticsHelper.trackEventWithParams("login_trace_click",map);
            //当该用户获取到guest状态token
            if (UserSession.getInstance().getGuest() != null && !TextUtils.isEmpty(UserSession.getInstance().getGuest().getToken())) {
                showLoginLoading();
            } else {
                showLoading();
                presenter.loginAsGuest(true, true);
            }
        });

        //用户协议
        RxView.clicks(mTvYinSi).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // The default URL is used when the config is null or its value is empty. A non-empty
            // configured value replaces it.
            String agreement = ApiUrls.USER_AGREEMENT_URL;
            UserConfigEntity configEntity = XYConfigUtil.getInstance().getUserConfig();
            if (configEntity != null && !TextUtils.isEmpty(configEntity.getUser_agreement())) {
                agreement = configEntity.getUser_agreement();
            }
            BrowserActivity.launch(loginContext, agreement, null);
        });

        //隐私保护协议
        RxView.clicks(mTvTiaoKuan).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            String agreement = ApiUrls.PRIVACY_AGREEMENT_URL;
            UserConfigEntity configEntity = XYConfigUtil.getInstance().getUserConfig();
            if (configEntity != null && !TextUtils.isEmpty(configEntity.getPrivacy_protection_agreement())) {
                agreement = configEntity.getPrivacy_protection_agreement();
            }
            BrowserActivity.launch(loginContext, agreement, null);
        });
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are disposed, the presenter is released and the share helper is recycled,
        // all before `super.onDestroy`.
        disposeSubscriptions();
        presenter.release();
        ShareUtil.getInstance().recycle();
        super.onDestroy();
    }

    /**
     * Receives third-party auth callbacks. The failure and cancel toasts are skipped when the
     * weakly referenced activity has been collected, while `authSuccess` calls the enclosing
     * activity's methods directly.
     */
    private class ActivityShareListener extends ShareListener {

        private WeakReference activityRef;

        private ActivityShareListener(Activity activity) {
            this.activityRef = new WeakReference(activity);
        }

        @Override
        public void shareFailure(Exception e) {
            Activity activity = (Activity) activityRef.get();
            if (activity == null)
                return;
            ToastUtil.show(activity, e.getMessage());
        }

        @Override
        public void authSuccess(ThirdInfo third, int plateForm) {
            showLoading();

            // 微博返回的性别需转换
            if (plateForm == 2){
                third.setSex(SelfEntity.getGenderType(third.getSex()));
            }

            presenter.handleThirdCheck(third.getUnionid(), third, plateForm);
        }

        @Override
        public void shareCancel() {
            Activity activity = (Activity) activityRef.get();
            if (activity == null)
                return;
            ToastUtil.show(activity, getString(R.string.wechat_login_cancle));
        }

        /**
         * Both callbacks are required overrides with nothing to do on this screen.
         */
        @Override
        public void closeLoadingDialog() {
        }

        @Override
        public void shareSuccess() {
        }
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showLoginFailed() {
        // The loading dialog is dismissed first so it does not stay behind the alert. The single
        // button's `onError` callback retries the guest login with both flags true.
        dismissLoading();
        AlertSingleButtonDialog.AlertSingleButtonDialogBuilder builder = new AlertSingleButtonDialog.AlertSingleButtonDialogBuilder();
        builder.withTitleRes(R.string.account_login_failed);
        builder.withContentRes(R.string.connected_server_failed);
        builder.withButtonText("重试");
        builder.withListener(new SimpleCallback() {
            @Override
            public void onError() {
                showLoading();
                presenter.loginAsGuest(true, true);
            }
        });
        builder.show(getSupportFragmentManager());
    }

    /**
     * Messages from the presenter are ignored on this screen.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoginSuccess(SelfEntity self, TokenEntity tokenEntity) {
        // An empty nickname or birthday sends the user to `PerfectActivity` with the entity and
        // token, and returns before anything is stored in the session.
        if (TextUtils.isEmpty(self.getNickname()) || TextUtils.isEmpty(self.getBirthday())){
            PerfectActivity.start(loginContext, self, tokenEntity);
            return;
        }

        //第三方头像需替换
        if (!TextUtils.isEmpty(self.getAvatar()) && self.getAvatar().indexOf("seldania") == -1) {
            AdJumpHelper.downloadAvatar(loginContext, self.getAvatar(), tokenEntity.getToken(), JumpType.THIRD_PART_IMAGE_REPLACE);
        }

        // Self and token are stored before `LoginState` is posted, so subscribers see the new
        // session.
        UserSession.getInstance().setSelf(self);
        UserSession.getInstance().setToken(tokenEntity);
        EventBusHelper.post(new LoginState(false));

        NewUserGuide.getInstance().setGuideShown(false);

        //如果没在首页，则打开
        if (ActivityStack.findActivity(MainActivity.class) == null) {
            MainActivity.start(loginContext);
        }

        ActivityStack.finishAllExceptMain();
    }

    @Override
    public void showLoginParams(LoginParams loginParams) {
        // Opens the phone page in mode 1 with the given params, whereas `showLoginLoading` uses
        // mode 2 and no params.
        LoginOrBindPhoneActivity.startWithParams(this, 1, loginParams);
    }
    @Override
    public void showLoginLoading() {
        LoginOrBindPhoneActivity.startPage(loginContext, 2);
    }
}
