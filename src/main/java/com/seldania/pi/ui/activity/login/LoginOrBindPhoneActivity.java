/*
 * Screen for either signing in with a phone number and SMS code, or binding a phone number to a
 * third-party login. pageType from the launching intent picks the mode, and 2 means phone login.
 * onCreate sets up the header, buttons and agreement row for the mode, wires Rx click and text
 * streams in setupListeners, and asks the presenter for a guest login. User actions go to
 * LoginPresenter2, which answers through the LoginResultView callbacks below. Those callbacks may
 * chain further presenter calls, such as a login after a bind error, and finally either finish the
 * login screens or open profile completion.
 */
package com.seldania.pi.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import rx.view.click.RxView;
import rx.view.text.RxTextView;
import com.seldania.pi.R;
import com.seldania.pi.app.ActivityStack;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.event.LoginState;
import com.seldania.pi.manager.NewUserGuide;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.LoginParams;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.TokenEntity;
import com.seldania.pi.data.model.UserConfigEntity;
import com.seldania.pi.presenter.LoginPresenter2;
import com.seldania.pi.view.LoginResultView;
import com.seldania.pi.service.AdJumpHelper;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.service.JumpType;
import com.seldania.pi.ui.activity.BrowserActivity;
import com.seldania.pi.ui.activity.MainActivity;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.utils.ToastUtil;
import com.seldania.utils.WindowUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * 绑定手机号码 / 手机号码登录
 */

public class LoginOrBindPhoneActivity extends RxBaseActivity<LoginResultView, LoginPresenter2> implements LoginResultView {

    @Bind(R.id.top_view)
    View topView;
    @Bind(R.id.tv_yinsi)
    TextView mTvYinSi;
    @Bind(R.id.tv_tiaokuan)
    TextView mTvTiaoKuan;
    @Bind(R.id.headlayout)
    HeaderLayout mHeaderLayout;
    @Bind(R.id.et_tel)
    EditText mEtMobile;
    @Bind(R.id.et_verify_code)
    EditText mEtCode;
    @Bind(R.id.btn_verify)
    Button mBtnVerify;
    @Bind(R.id.btn_login)
    TextView mBtnLogin;
    @Bind(R.id.btn_next_or_skip)
    TextView mBtnNextSkip;
    @Bind(R.id.layout_user_pro)
    LinearLayout mLayoutUserPro;
    @Bind(R.id.cb_agree_pro)
    CheckBox mCbAgree;
    /**
     * Holds the activity itself, set in onCreate, so that anonymous listeners can pass it wherever
     * a Context is needed.
     */
    Context context;

    /**
     * True from an accepted verify-code click until the 60-second countdown reaches zero. While it
     * is set, typing a phone number does not re-enable the verify button.
     */
    boolean codeSending;

    LoginParams loginParams; // 第三方登录流程时传入,登录接口需要.
    /**
     * 2 selects phone login and 1 selects binding with loginParams. Any other value shows the bind
     * layout, but the login click handler then does nothing.
     */
    int pageType;

    /**
     * Launches without login params, while bind mode reads loginParams in onCreate, so bind mode
     * needs startWithParams. NEW_TASK lets callers pass a non-Activity context.
     */
    public static void startPage(Context context, int type) {
        Intent intent = new Intent(context, LoginOrBindPhoneActivity.class);
        intent.putExtra("key_page_type", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Puts loginParams as a Parcelable and the mode as an int into one Bundle, under the same keys
     * that onCreate reads back.
     */
    public static void startWithParams(Context context, int type, LoginParams loginParams) {
        Intent intent = new Intent(context, LoginOrBindPhoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_login_params", loginParams);
        bundle.putInt("key_page_type", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected LoginPresenter2 createPresenter() {
        return new LoginPresenter2(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_or_bind_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setStatusBarHeight and setupListeners, because both use the
        // bound views.
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        // Turns off the base activity's touch-to-hide-keyboard flag; dispatchTouchEvent below
        // makes its own per-view check instead.
        hideKeyboardOnTouch = false;
        context = this;

        setStatusBarHeight(topView);

        setupListeners();

        // pageType falls back to 2 (phone login) when the extra is absent. loginParams stays null
        // if no params were passed.
        loginParams = getIntent().getParcelableExtra("key_login_params");
        pageType = getIntent().getIntExtra("key_page_type",2);
        if (pageType != 2) { //绑定手机号码
            AnalyticsHelper.setPageProperty(this,"page_name","绑定手机号页");
            mHeaderLayout.setTitle(getString(R.string.title_bind_phone));
            mLayoutUserPro.setVisibility(View.GONE);
            // Bind mode dereferences loginParams here. The skip button is hidden when third_type
            // is 4 and shown for any other value.
            mBtnNextSkip.setVisibility(loginParams.getThird_type()==4 ?View.GONE:View.VISIBLE);
            mBtnLogin.setText(R.string.btn_bind_phone);
        } else {
            //登录
            AnalyticsHelper.setPageProperty(this,"page_name","手机号登录页");
            mHeaderLayout.setTitle(getString(R.string.title_phone_login));
            mLayoutUserPro.setVisibility(View.VISIBLE);
            mBtnNextSkip.setVisibility(View.GONE);
            mBtnLogin.setText(R.string.btn_phone_login);
            // Only login mode does this: the keyboard for the phone field opens 300 ms after
            // creation.
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    WindowUtil.showKeyboard(new WeakReference<>(mEtMobile));
                }
            }, 300);
        }

        // Requested in both modes, after the listeners are in place.
        presenter.loginAsGuest();

    }

    @Override
    protected void onDestroy() {
        // Disposes the subscriptions that were added through addDisposable and releases the
        // presenter before the base class tears down.
        disposeSubscriptions();
        presenter.release();
        super.onDestroy();
    }

    private void setupListeners() {
        mHeaderLayout.setListener(new BackCallback() {
            @Override
            public void onBack() {
                // Hides the keyboard for the phone field, then closes only this screen.
                WindowUtil.hideKeyboard(new WeakReference<EditText>(mEtMobile), new WeakReference<Context>(context));
                finish();
            }

            @Override
            public void onClose() {
            }
        });
        // throttleFirst keeps the first click in each one-second window and drops the others, so a
        // double tap opens a single browser page.
        RxView.clicks(mTvYinSi).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Starts from the built-in agreement URL and replaces it only when a user
                        // config exists and its agreement value is non-empty.
                        String url = ApiUrls.USER_AGREEMENT_URL;
                        UserConfigEntity config =  XYConfigUtil.getInstance().getUserConfig();
                        if (config != null && !TextUtils.isEmpty(config.getUser_agreement())) {
                            url =  config.getUser_agreement();
                        }
                        BrowserActivity.launch(context, url, null);
                    }
                });
        RxView.clicks(mTvTiaoKuan).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Uses the same fallback rule as above, here for the privacy agreement
                        // URL.
                        String url = ApiUrls.PRIVACY_AGREEMENT_URL;
                        UserConfigEntity config =  XYConfigUtil.getInstance().getUserConfig();
                        if (config != null && !TextUtils.isEmpty(config.getPrivacy_protection_agreement())) {
                            url =  config.getPrivacy_protection_agreement();
                        }
                        BrowserActivity.launch(context, url, null);
                    }
                });

        // 获取verify_code
        addDisposable(
                RxView.clicks(mBtnVerify).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Function<Object, ObservableSource<Long>>() {
                            @Override
                            public ObservableSource<Long> apply(Object o) throws Exception {
                                // Runs for each accepted verify click: it marks a countdown as
                                // running, disables the button, shows 60, and sends the trimmed
                                // phone number to the presenter before switching to a ticker.
                                codeSending = true;
                                mBtnVerify.setEnabled(false);
                                mBtnVerify.setSelected(false);
                                mBtnVerify.setText(String.format(getString(R.string.phone_code_countdown), String.valueOf(60)));
                                presenter.logout(mEtMobile.getText().toString().trim());
                                // interval emits 0, 1, 2 and so on each second on the io
                                // scheduler, and take(60) stops after 60 ticks. The map turns tick
                                // n into 60-(n+1), so tick 0 shows 59 and tick 59 shows 0.
                                return Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                                        .take(60)
                                        .map(new Function<Long, Long>() {
                                            @Override
                                            public Long apply(Long aLong) throws Exception {
                                                return 60 - (aLong + 1);
                                            }
                                        });
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            // Ticks are delivered on the main thread through observeOn, because
                            // the ticker runs on io and views may only be changed on the main
                            // thread.
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // Reaching 0 ends the countdown. The button is re-enabled and
                                // relabelled for another request, and codeSending is cleared so
                                // that text changes control the button again.
                                if (aLong <= 0) {
                                    mBtnVerify.setEnabled(true);
                                    mBtnVerify.setSelected(true);
                                    mBtnVerify.setText(R.string.btn_get_code_again);
                                    codeSending = false;
                                } else {
                                    mBtnVerify.setText(String.format(getString(R.string.phone_code_countdown), String.valueOf(aLong)));
                                }
                            }
                        })
        );

        // Merges the latest text of both fields into one flag that drives the login button. It
        // emits once both fields have produced a value, and again after every later change to
        // either field.
        Observable.combineLatest(
                //Observable1
                RxTextView.textChanges(mEtMobile)
                        .map(new Function<CharSequence, String>() {
                            @Override
                            public String apply(CharSequence charSequence) throws Exception {
                                // Side effect inside the map: the verify button turns on at 11 or
                                // more characters unless a countdown is running. For example, 10
                                // characters keeps it off, and 11 turns it on only while
                                // codeSending is false.
                                if (charSequence.length() >= 11 && !codeSending) {
                                    mBtnVerify.setSelected(true);
                                    mBtnVerify.setEnabled(true);
                                } else {
                                    mBtnVerify.setSelected(false);
                                    mBtnVerify.setEnabled(false);
                                }
                                return String.valueOf(charSequence);
                            }
                        }),
                //Observable2
                RxTextView.textChanges(mEtCode)
                        .map(new Function<CharSequence, String>() {
                            @Override
                            public String apply(CharSequence charSequence) throws Exception {
                                return String.valueOf(charSequence);
                            }
                        }),
                //combine function
                new BiFunction<String, String, Boolean>() {
                    @Override
                    public Boolean apply(String phone, String code) throws Exception {
                        // Allows login when the code has at least 6 characters and the phone at
                        // least 11. For example, 11 and 5 gives false, and 11 and 6 gives true.
                        // The lengths are taken from the raw, untrimmed text.
                        return code.length() >= 6 && phone.length() >= 11;
                    }
                }
        )
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            mBtnLogin.setEnabled(true);
                            mBtnLogin.setSelected(true);
                            // A click handler is attached here whenever the combined value is
                            // true. At click time it reads pageType and the trimmed text of both
                            // fields.
                            RxView.clicks(mBtnLogin).throttleFirst(1, TimeUnit.SECONDS)
                                    .subscribe(new Consumer<Object>() {
                                        @Override
                                        public void accept(Object o) throws Exception {
                                            if (pageType == 2) {
                                                // Login mode requires the agreement checkbox.
                                                // Without it, a toast is shown and no request is
                                                // sent.
                                                if (!mCbAgree.isChecked()) {
                                                    ToastUtil.showCenter(context, R.string.phone_login_agree_first);
                                                    return;
                                                }
                                                showLoading();
                                                String phone = mEtMobile.getText().toString().trim();
                                                String code = mEtCode.getText().toString().trim();
                                                presenter.loginByCode(phone, code);
                                            } else if (pageType == 1) {
                                                showLoading();
                                                String phone = mEtMobile.getText().toString().trim();
                                                String code = mEtCode.getText().toString().trim();
                                                // Bind mode writes the phone and code into the
                                                // shared loginParams before the third-party call, so
                                                // a later presenter.login in reportRedirectSuccess
                                                // sends them as well.
                                                loginParams.setPhone(phone);
                                                loginParams.setVerify_code(code);
                                                // 绑定手机号码
                                                presenter.thirdPartyLogin(loginParams,phone,code,false);
                                            }
                                        }
                                    });
                        } else {
                            mBtnLogin.setEnabled(false);
                            mBtnLogin.setSelected(false);
                        }
                    }
                });
        //跳过，不填写手机号码
        RxView.clicks(mBtnNextSkip).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Skip clears the phone and code from loginParams and passes true as the
                        // last argument, where the bind path passes false.
                        showLoading();
                        loginParams.setPhone(null);
                        loginParams.setVerify_code(null);
                        presenter.thirdPartyLogin(loginParams,null,null,true);
                    }
                });
    }

    /**
     * Called after a successful login. A profile with both a nickname and a birthday is stored in
     * UserSession and finishes the flow. Otherwise the user and token go to PerfectActivity, and
     * no session is set here.
     */
    @Override
    public void showLoginResult(SelfEntity userSelfEntity, TokenEntity token) {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("page_name","手机号登录跳转成功");
        AnalyticsHelper.trackEventWithParams("page_redirect_success", arrayMap);
        if (!TextUtils.isEmpty(userSelfEntity.getNickname()) &&
                !TextUtils.isEmpty(userSelfEntity.getBirthday())) {

            UserSession.getInstance().setSelf(userSelfEntity);
            UserSession.getInstance().setToken(token);

            // Announces the login state on the event bus once the session holds both the user and
            // the token.
            EventBusHelper.post(new LoginState(false));

            // 新用户的引导弹窗
            NewUserGuide.getInstance().setGuideShown(false);

            // 如果不存在主界面，启动主界面
            if (ActivityStack.findActivity(MainActivity.class) == null){
                // MainActivity is started only when none is found on the ActivityStack.
                MainActivity.start(context);
            }
            //第三方头像,下载后重新提交到api去更换
            if (!TextUtils.isEmpty(userSelfEntity.getAvatar()) && userSelfEntity.getAvatar().indexOf("seldania") == -1) {
                // A non-empty avatar URL that lacks the checked substring is downloaded and
                // resubmitted using the new token.
                AdJumpHelper.downloadAvatar(context, userSelfEntity.getAvatar(), token.getToken(), JumpType.THIRD_PART_IMAGE_REPLACE);
            }
            //finish
            ActivityStack.finishAllExceptMain();
        } else {
            // 完善资料
            PerfectActivity.start(context, userSelfEntity, token);
        }
    }

    /**
     * Sorts presenter error codes. -1 and 3 stop with their own toasts. 1 and 2 set the
     * third-party tip flag and go on to login. Any other code shows a generic bind-failure toast
     * when msg is non-empty, then also goes on to login.
     */
    @Override
    public void showLoginError(int code, String msg, boolean isRedirectSuccess) {
        // Code -1 shows a toast, ends loading and returns.
        if (code == -1) {
            ToastUtil.showCenter(context, R.string.phone_login_failed);
            dismissLoading();
            return;
        }
        if (code == 3) {
            ToastUtil.showCenter(context, R.string.phone_bound_other_account);
            dismissLoading();
            return;
        }
        if (code == 1 || code == 2) {
            // The dialog flag is carried in loginParams into the presenter.login call that
            // follows.
            loginParams.setShowThirdTipDialog(true);
            reportRedirectSuccess(isRedirectSuccess);
            return;
        }
        // The toast text is fixed; msg only decides whether a toast appears.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showCenter(context, R.string.phone_bind_failed);
        }
        reportRedirectSuccess(isRedirectSuccess);
    }

    /**
     * Logs which bind path succeeded, with true recorded under the skip label and false under the
     * next-step label. It then shows loading and logs in with the shared loginParams.
     */
    private void reportRedirectSuccess(boolean isRedirectSuccess) {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("page_name", isRedirectSuccess? "绑定手机号跳过成功":"绑定手机号下一步成功");
        AnalyticsHelper.trackEventWithParams("page_redirect_success", arrayMap);
        showLoading();
        presenter.login(loginParams);
    }

    /**
     * Reacts to a status after phone-code login. It builds a fresh local LoginParams with
     * login_type 1 and the trimmed field text, which shadows the field, so the third-party params
     * stay untouched. Statuses 1 to 3 go on to presenter.login, 0 and 4 show their toasts and stop
     * loading, and any other status only stops loading.
     */
    @Override
    public void showLoginStatus(int status) {
        LoginParams loginParams = new LoginParams();
        loginParams.setPhone(mEtMobile.getText().toString().trim());
        loginParams.setVerify_code(mEtCode.getText().toString().trim());
        loginParams.setLogin_type(1);
        switch (status) {
            case 0:
                ToastUtil.showCenter(this, R.string.phone_verify_code_invalid);
                dismissLoading();
                break;
            case 1:
            case 2:
            case 3:
                showLoading();
                presenter.login(loginParams);
                break;
            case 4:
                ToastUtil.showCenter(context, R.string.phone_bound_other_account);
                dismissLoading();
                break;
            default:
                dismissLoading();
                break;
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showLoginRetry() {
        ToastUtil.showCenter(context, R.string.phone_login_retry);
        dismissLoading();
    }

    @Override
    public void hideLoading() {
        // Maps the view contract's hideLoading onto the base activity's dismissLoading.
        dismissLoading();
    }

    /**
     * On each finger-down, asks WindowUtil about four views in turn and hides the keyboard for any
     * that qualifies. The code field hides through its own reference, and the other three use the
     * phone field. The event is always passed on to super, so normal touch handling still runs.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (WindowUtil.isShouldHideKeyboard(mLayoutUserPro, ev)) {
                WindowUtil.hideKeyboard(new WeakReference<EditText>(mEtMobile), new WeakReference<Context>(this));
            }
            if (WindowUtil.isShouldHideKeyboard(mCbAgree, ev)) {
                WindowUtil.hideKeyboard(new WeakReference<EditText>(mEtMobile), new WeakReference<Context>(this));
            }
            if (WindowUtil.isShouldHideKeyboard(mEtMobile, ev)) {
                WindowUtil.hideKeyboard(new WeakReference<EditText>(mEtMobile), new WeakReference<Context>(this));
            }
            if (WindowUtil.isShouldHideKeyboard(mEtCode, ev)) {
                WindowUtil.hideKeyboard(new WeakReference<EditText>(mEtCode), new WeakReference<Context>(this));
            }
        }
        return super.dispatchTouchEvent(ev);
    }

}
