/*
 * Screen for buying 派币 through Alipay, WeChat or the Xiaomi game center SDK. onCreate asks the
 * presenter for the package list. showRechargeDeltas fills the grid, preselects the first entry,
 * and shows either the Xiaomi button or the Alipay and WeChat buttons, depending on the session. A
 * pay button sends the selected entry's virtual_coin to presenter.sign. showRechargeResult, called
 * with pay data and a pay type, launches the matching SDK. Alipay's result comes back from a
 * worker thread through payHandler and is then passed to presenter.queryPayResult. A
 * RechargeSuccessEvent, which showRechargeLoading posts, refreshes the count in mTvMoney and
 * reports success.
 */
package com.seldania.pi.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.seldania.pi.R;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.api.AccountApi;
import com.seldania.pi.coupon.CouponManager;
import com.seldania.pi.coupon.UnreadCouponListener;
import com.seldania.pi.core.event.RechargeSuccessEvent;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.MiSession;
import com.seldania.pi.data.model.RechargeDeltaEntity;
import com.seldania.pi.pay.PayResult;
import com.seldania.pi.presenter.RechargePresenter;
import com.seldania.pi.view.RechargeDeltaView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.login.LoginActivity;
import com.seldania.pi.ui.adapter.DeltaAdapter;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.util.XYString;
import com.seldania.pi.wxapi.WXPayEntryActivity;
import com.seldania.utils.ArithUtil;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ToastUtil;
import com.seldania.utils.autoheightview.AutoHeightGridView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 充值页
 */
public class RechargeActivity extends RxBaseActivity<RechargeDeltaView, RechargePresenter> implements RechargeDeltaView {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, so none of them may be used before
     * that call.
     */
    @Bind(R.id.top)
    View mTopView;
    @Bind(R.id.tv_headerTitle)
    TextView mTvHeaderTitle;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.sgv_recharge)
    AutoHeightGridView mSgvRecharge;
    @Bind(R.id.ll_myDelta)
    RelativeLayout mLlMyDelta;
    @Bind(R.id.scrollView)
    CustomScrollView mScrollView;
    @Bind(R.id.ll_navBar)
    LinearLayout mLlNavBar;
    @Bind(R.id.ll_payMethod_layout)
    LinearLayout mLlPayMethodLayout;
    @Bind(R.id.layout_mi_recharge)
    FrameLayout mLayoutMiRecharge;
    @Bind(R.id.tv_charge_value)
    TextView mTvChargeValue;

    /**
     * deltaAdapter is created in setupDeltaGrid. selectedEntity is set by showRechargeDeltas or by
     * a grid tap, and it must be set before any pay button or onRechargeSuccess runs, since those
     * read its fields directly.
     */
    DeltaAdapter deltaAdapter;
    RechargeDeltaEntity selectedEntity;
    Context context;

    /**
     * lastPauseTime is written by onPause and by isResumeTimeout. It starts at 0, so the first
     * onResume counts as a timeout and runs checkMiSession again after onCreate has already run
     * it.
     */
    long lastPauseTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 绑定item点击事件
     */
    private void bindGridItemClick() {
        // Tapping a cell makes it the selected package, rewrites the 充值 label, and has the adapter
        // mark it as chosen.
        mSgvRecharge.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedEntity = deltaAdapter.getItem(position);
                showChargeValue(selectedEntity.virtual_coin);
                deltaAdapter.selectEntity(selectedEntity);
            }
        });
    }

    /**
     * 充值金额
     *
     * @param chargeValue
     */
    private void showChargeValue(String chargeValue) {
        // For example, chargeValue "60" renders as 充值 followed by a bold purple "60派币".
        String chargeValueHtml = "充值 <font color='#8F6CFC'><b>" + chargeValue + "派币</b></font>";
        mTvChargeValue.setText(Html.fromHtml(chargeValueHtml));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the listener setup below. The bus registration is paired with
        // unregister in onDestroy.
        ButterKnife.bind(this);
        EventBusHelper.register(this);

        context = this;

        bindGridItemClick();
        setStatusBarHeight(mTopView);
        mTvHeaderTitle.setText(getString(R.string.pai_coin));

        setupDeltaGrid();

        CouponManager.getInstance().addListener(new UnreadCouponListener() {
            @Override
            public void onCountUpdated(int totalUnread) {
                // The count is treated as hundredths. For example, 1250 becomes div(1250, 100.0) =
                // 12.5, which XYString formats for mTvMoney.
                double total = ArithUtil.div(totalUnread, 100.0);
                mTvMoney.setText(XYString.format(total));
            }
        });
        CouponManager.getInstance().loadUnreadMessageCount();

        // The loading state stays up until a view callback such as hideLoading, showMessage or
        // showRechargeFailure dismisses it.
        showLoading();

        presenter.loadRechargeList();

        // The nav bar starts fully transparent. The scroll offset y is used directly as alpha up
        // to 100, and anything above 100 jumps to 255 (opaque). For example, y=40 gives alpha 40,
        // and y=101 gives 255.
        mLlNavBar.getBackground().setAlpha(0);
        mScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy) {
                if (y > 100) {
                    y = 255;
                }
                mLlNavBar.getBackground().setAlpha(y);
            }
        });

        checkMiSession();
    }

    /**
     * This only acts for Xiaomi sessions. With no stored MiSession it starts the Xiaomi login
     * through showRechargeCancelled. Otherwise it validates the stored session with a null amount,
     * unlike onMiRechargeClick, which passes the selected coin value.
     */
    private void checkMiSession() {
        if (SessionManager.getInstance().isXiaomi()) {

            MiSession session = SessionManager.getInstance().getSession();
            if (session == null) {
                showRechargeCancelled();
            } else {
                presenter.validateMiSession(session.session, session.mUid, null);
            }


        }
    }

    @Override
    protected void onResume() {

        // The Xiaomi session is re-checked only when more than a minute has passed since the last
        // pause, and before the base onResume runs.
        if (isResumeTimeout()) {
            checkMiSession();
        }
        super.onResume();
    }

    /**
     * Returns whether more than MINUTE_IN_MILLIS (60000 ms) has passed since lastPauseTime, and
     * resets lastPauseTime to now. For example, a pause at t=0 and a resume at t=90000 gives 90000
     * > 60000, so true. A resume at t=30000 gives false.
     */
    private boolean isResumeTimeout() {
        long now = System.currentTimeMillis();
        long nextPauseTime = now - lastPauseTime;
        lastPauseTime = now;
        if (nextPauseTime > DateUtils.MINUTE_IN_MILLIS) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 加载选择派币的 GridView
     */
    private void setupDeltaGrid() {
        deltaAdapter = new DeltaAdapter();
        // Single choice mode lets only one package cell be checked at a time.
        mSgvRecharge.setChoiceMode(AutoHeightGridView.CHOICE_MODE_SINGLE);
        mSgvRecharge.setAdapter(deltaAdapter);
    }

    @OnClick(R.id.btn_back)
    public void onBackClick() {
        finish();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }


    @Override
    public void showRechargeLoading() {
        // Posts RechargeSuccessEvent. The bus delivers it to onReciveMessage on the main thread,
        // which refreshes the count and shows the success toast.
        EventBusHelper.post(new RechargeSuccessEvent());
    }

    @OnClick(R.id.btn_nav_right)
    public void onNavRightClick() {
        if (ClickUtil.isFastDoubleClick()) return;

        DeltaHistoryActivity.start(context);
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1000) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String result = payResult.getResult();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    if (presenter != null) {
                        try {
                            // The result is parsed as JSON, and its alipay_trade_app_pay_response
                            // and sign members are forwarded with thirdpart 1 for the presenter to
                            // confirm. A missing key or bad JSON is caught with nothing shown, and
                            // loading stays up.
                            JSONObject payDataObject = new JSONObject(result);

                            ArrayMap<String, Object> thirdPayDataMap = new ArrayMap<>();
                            thirdPayDataMap.put("content", payDataObject.getString("alipay_trade_app_pay_response"));
                            thirdPayDataMap.put("sign", payDataObject.getString("sign"));
                            thirdPayDataMap.put("thirdpart", 1);
                            showLoading();
                            presenter.queryPayResult(thirdPayDataMap);
                        } catch (Exception e) {
                        }

                    }

                } else {
                    // Any status other than 9000 hides loading and shows the failure toast.
                    showRechargeFailure();
                }
            }
        }
    };

    @OnClick(R.id.btn_alipay)
    public void onBtnAlipay() {
        if (ClickUtil.isFastDoubleClick()) return;
        showLoading();
        // The thirdpart codes used in this class are 1 for Alipay, 2 for WeChat and 4 for Xiaomi.
        // The sid sent is the selected entry's virtual_coin.
        ArrayMap<String, Object> infoArrayMap = new ArrayMap<>();
        infoArrayMap.put("sid", selectedEntity.virtual_coin);
        infoArrayMap.put("thirdpart", 1);
        presenter.sign(infoArrayMap, 1);
    }

    @OnClick(R.id.btn_weichat)
    public void onBtnWeichat() {
        if (ClickUtil.isFastDoubleClick()) return;

        showLoading();
        ArrayMap<String, Object> infoArrayMap = new ArrayMap<>();
        infoArrayMap.put("sid", selectedEntity.virtual_coin);
        infoArrayMap.put("thirdpart", 2);
        presenter.sign(infoArrayMap, 2);
    }

    @OnClick(R.id.btn_mi_recharge)
    public void onMiRechargeClick() {
        if (ClickUtil.isFastDoubleClick()) return;

        // Xiaomi payment needs a logged-in user. Otherwise the login screen opens and nothing is
        // charged.
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.start(context);
            return;
        }

        // The stored Xiaomi session is used if one exists. If not, the SDK login runs first, and a
        // successful login then validates the new session with the selected coin value.
        showLoading();
        MiSession session = SessionManager.getInstance().getSession();
        if (session == null) {
            AccountApi.miLogin(new WeakReference<Activity>(this), new OnLoginProcessListener() {
                @Override
                public void finishLoginProcess(final int code, @Nullable final MiAccountInfo userInfo) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The login callback can arrive after the screen is gone. isDestroyed
                            // stops it from touching the presenter or views in that case.
                            if (isDestroyed()) return;
                            // -3007 is the only code handled as a successful login here. Any other
                            // code shows the login-failure toast and drops the loading state.
                            if (code == -3007) {
                                presenter.validateMiSession(userInfo.getSessionId(), userInfo.getUid(), selectedEntity.virtual_coin);
                            } else {
                                ToastUtil.show(context, R.string.mi_login_failed);
                                dismissLoading();
                            }
                        }
                    });
                }
            });
        } else {
            presenter.validateMiSession(session.session, session.mUid, selectedEntity.virtual_coin);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciveMessage(RechargeSuccessEvent event) {
        // Reloads the count that feeds mTvMoney, then records analytics and shows the success
        // toast.
        CouponManager.getInstance().loadUnreadMessageCount();
        onRechargeSuccess();
    }

    @Override
    protected void onPause() {
        // Recorded so that isResumeTimeout can measure how long the screen was away.
        lastPauseTime = System.currentTimeMillis();
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // The bus is unregistered before the presenter is destroyed, so no event reaches the
        // screen once teardown starts.
        EventBusHelper.unregister(this);
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void showRechargeResult(final String payData, int payType, final String cpUserInfo, final String amount) {
        // payType selects the channel: 1 for Alipay on a new thread, 2 for WeChat through
        // WXPayEntryActivity, and 4 for Xiaomi unified pay. Any other value does nothing.
        if (payType == 1) {

            // payV2 runs the Alipay flow and returns its result, so it runs on its own thread. The
            // outcome is handed to payHandler with what 1000.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(RechargeActivity.this);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(payData, true);

                    Message msg = new Message();
                    msg.what = 1000;
                    msg.obj = result;
                    payHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();

        } else if (payType == 2) {

            WXPayEntryActivity.start(this, payData);

        } else if (payType == 4) {

            MiBuyInfo miBuyInfo = new MiBuyInfo();
            miBuyInfo.setCpOrderId(payData);
            miBuyInfo.setCpUserInfo(cpUserInfo);
            // amount is parsed as a whole number and multiplied by 100 for the fee, so "6" becomes
            // 600. A non-numeric amount throws NumberFormatException here.
            miBuyInfo.setFeeValue(Integer.valueOf(amount) * 100);
            MiCommplatform.getInstance().miUniPay(RechargeActivity.this, miBuyInfo, new OnPayProcessListener() {
                @Override
                public void finishPayProcess(final int code, @Nullable String message) {
                    // Pay callbacks are moved onto the UI thread before they show toasts or call
                    // the presenter.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            switch (code) {
                                case -4005:
                                    // 支付取消
                                    ToastUtil.show(context, "支付取消");
                                    break;
                                case -1001:
                                    // 点太快了
                                    ToastUtil.show(context, "点太快了,请休息一下");
                                    break;
                                case -4004:
                                    ToastUtil.show(context, R.string.mi_pay_error_4004);
                                    break;
                                case -4006:
                                    // -4006 is the only code that queries the server: it checks
                                    // order payData as oid with thirdpart 4. Every other code only
                                    // shows a toast.
                                    ArrayMap<String, Object> miPayStatusInfoArrayMap = new ArrayMap<>();
                                    miPayStatusInfoArrayMap.put("thirdpart", 4);
                                    miPayStatusInfoArrayMap.put("oid", payData);
                                    showLoading();

                                    presenter.queryPayResult(miPayStatusInfoArrayMap);

                                    break;
                                case -4002:
                                    ToastUtil.show(context, R.string.mi_pay_error_4002);
                                    break;
                                case -4001:
                                    ToastUtil.show(context, R.string.mi_pay_error_4001);
                                    break;
                                default:
                                    ToastUtil.show(context, R.string.recharge_fail_default);
                                    break;
                            }
                        }
                    });
                }
            });

        }
    }

    @Override
    public void showRechargeCancelled() {
        // Starts the Xiaomi login without a listener. checkMiSession calls this when no session is
        // stored.
        AccountApi.miLogin(new WeakReference<Activity>(this));
    }

    @Override
    public void showRechargeFailed() {
        showRechargeFailure();
    }

    /**
     * 充值失败
     */
    public void showRechargeFailure() {
        dismissLoading();
        ToastUtil.show(this, getString(R.string.recharge_failed));
    }

    /**
     * 充值派币列表
     *
     * @param rechargeDeltaEntities
     */
    @Override
    public void showRechargeDeltas(List<RechargeDeltaEntity> rechargeDeltaEntities) {
        // 设置默认选择支付金额
        RechargeDeltaEntity entity0 = rechargeDeltaEntities.get(0);
        // The list must be non-empty, since get(0) throws on an empty one. The first entry becomes
        // the default selection and is flagged before it is added to the adapter.
        entity0.isSelected = true;
        selectedEntity = entity0;
        showChargeValue(entity0.virtual_coin);
        deltaAdapter.addItems(rechargeDeltaEntities);

        // 显示哪种充值方式
        if (SessionManager.getInstance().isXiaomi()) {
            // Xiaomi sessions see only the Xiaomi button, and all other sessions see the Alipay
            // and WeChat buttons.
            mLayoutMiRecharge.setVisibility(View.VISIBLE);
            mLlPayMethodLayout.setVisibility(View.GONE);
        } else {
            mLayoutMiRecharge.setVisibility(View.GONE);
            mLlPayMethodLayout.setVisibility(View.VISIBLE);
        }


    }

    public void onRechargeSuccess() {
        // 充值成功后统计数据
        android.util.ArrayMap<String, String> params = new android.util.ArrayMap<>();
        // The tracked price is the selected package's cash, not its virtual_coin.
        params.put("charge_price", String.valueOf(selectedEntity.cash));
        AnalyticsHelper.trackEventWithParams("delta_recharge_success", params);

        dismissLoading();
        ToastUtil.show(this, getString(R.string.recharge_success));
    }

    @Override
    public void showMessage(String message) {
        // The message text is not shown. This only ends the loading state.
        dismissLoading();
    }

    @Override
    protected RechargePresenter createPresenter() {
        return new RechargePresenter(this);
    }
}
