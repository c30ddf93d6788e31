/*
 * Runs the checkout screen for one report or other item passed in as a parcelable extra. It loads
 * the price through PayPresenter and works out what is still owed from the total, a chosen coupon,
 * a pai deduction and the delta balance switched on by the user, keeping every label in step. The
 * purchase button either submits the exchange directly when nothing is owed, or first runs a Mi
 * session check or a signing request. The presenter reports back through the DeltaPurchaseView
 * methods here: showPayResult launches the matching payment SDK, showPayLoading submits the
 * exchange, and showPurchaseSuccess posts EventBus events and shows a dialog that closes the
 * screen with result 1000. totalPrice, couponDiscount, paiDeduction, deltaValue and couponId are
 * shared state read by the price methods, so each must be updated before the labels are refreshed.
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
import android.support.constraint.ConstraintLayout;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.seldania.pi.R;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.api.AccountApi;
import com.seldania.pi.api.WishingWallApi;
import com.seldania.pi.event.CaptionHolder;
import com.seldania.pi.core.event.ExchangeRetryEvent;
import com.seldania.pi.event.LabelHolder;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.event.SubjectHolder;
import com.seldania.pi.event.TitleHolder;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.DeltaPriceEntity;
import com.seldania.pi.data.model.DeltaPurchaseSuccessEntity;
import com.seldania.pi.data.model.MiSession;
import com.seldania.pi.data.model.PurchaseParams;
import com.seldania.pi.data.model.RxRespEntity;
import com.seldania.pi.data.model.UserSimpleReportDataEntity;
import com.seldania.pi.data.model.coupon.MyCouponEntity;
import com.seldania.pi.data.model.tarot.ReportPriceParams;
import com.seldania.pi.data.model.wishingWall.WishLightRespEntity;
import com.seldania.pi.feature.jifen.ui.activity.JiFenCouponActivity;
import com.seldania.pi.feature.knowledge.ui.dialog.KLPurchaseSuccessDialog;
import com.seldania.pi.feature.wishingWall.dialog.WishBlessSucssWordDialog;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.pay.PayResult;
import com.seldania.pi.presenter.PayPresenter;
import com.seldania.pi.view.DeltaPurchaseView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.login.LoginActivity;
import com.seldania.pi.ui.custom.PurchaseTopLayout;
import com.seldania.pi.ui.dialog.AlertSingleButtonDialog;
import com.seldania.pi.ui.dialog.CouponChooseDialog;
import com.seldania.pi.ui.dialog.PaiValueChooseDialog;
import com.seldania.pi.ui.dialog.PayMethodChooseDialog;
import com.seldania.pi.util.XYString;
import com.seldania.pi.wxapi.WXPayEntryActivity;
import com.seldania.utils.ArithUtil;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ToastUtil;
import com.seldania.utils.autofittextview.AutoFitTextView;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements DeltaPurchaseView so PayPresenter can push prices and payment steps back into this
 * screen. presenter, showLoading, dismissLoading and addDisposable are inherited from
 * RxBaseActivity, since none of them is declared here.
 */
public class PurchaseReportActivity extends RxBaseActivity<DeltaPurchaseView, PayPresenter> implements DeltaPurchaseView {

    @Bind(R.id.view_top)
    View mTopView;

    @Bind(R.id.tv_header_title)
    TextView mTvHeaderTitle;

    @Bind(R.id.switch_button)
    Switch mSwitchButton;

    @Bind(R.id.tv_purchase_need)
    TextView mTvPurchaseNeed;

    @Bind(R.id.tv_pi_to_delta)
    TextView mTvPiToDelta;

    @Bind(R.id.tv_delta_value)
    TextView mTvDeltaValue;

    @Bind(R.id.new_tv_need_recharge_price)
    AutoFitTextView mTvNeedRechargePrice;

    @Bind(R.id.iv_paymethod)
    ImageView mIvPayMethod;

    @Bind(R.id.tv_paymethod)
    TextView mTvPayMethod;

    @Bind(R.id.pulw)
    PurchaseTopLayout mPurchaseTopLayout;

    @Bind(R.id.cl_purchse)
    ConstraintLayout mPurchaseBtnView;
    @Bind(R.id.rl_delta)
    RelativeLayout mBtnDeltaSelected;
    @Bind(R.id.tv_delta_price_title)
    TextView mTvPriceType;

    @Bind(R.id.tv_coupon_delta)
    TextView mTvCouponDelta;

    @Bind(R.id.tv_go_coupon_buy)
    TextView mTvGoCouponBuy;

    @Bind(R.id.rl_pay_method)
    RelativeLayout mLayoutPayMethod;

    @Bind(R.id.tv_real_price)
    TextView mTvReadyPrice;

    @Bind(R.id.tv_price_title)
    TextView mTvPriceTitle;

    @Bind(R.id.line_coupon)
    View mLineCoupon;

    @Bind(R.id.rl_coupon)
    RelativeLayout mBtnCoupon;

    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;

    @Bind(R.id.tv_fly_tip)
    TextView mTvFlyTip;

    @Bind(R.id.btn_pai_deduction)
    RelativeLayout mBtnPaiDeduction;

    @Bind(R.id.btn_pai_zhi)
    RelativeLayout mBtnPaiZhiLayout;

    @Bind(R.id.left_pai_zhi)
    TextView mTvLeftPaiZhi;

    @Bind(R.id.tv_pai_zhi_value)
    TextView mTvPaiZhiValue;

    @Bind(R.id.view_line_pai)
    View mViewLinePai;

    /**
     * Read from the "key_data" extra in loadReportData. The price, coupon and purchase paths
     * dereference it without a null check, so they rely on the extra being present.
     */
    UserSimpleReportDataEntity reportData;

    /**
     * Stays null until showDeltaPrice runs. The pay-method, coupon, pai, invite, delta and
     * purchase handlers all return early while it is null, which keeps the controls inert until a
     * price has arrived.
     */
    DeltaPriceEntity deltaPrice;

    Context context;

    /**
     * Set by requestPrice to the report id, or to the report type for cp001 goods.
     * showPurchaseSuccess posts it in a CaptionHolder, and onReciveMessage(CaptionHolder) compares
     * incoming captions against it.
     */
    String reportId;

    /**
     * An empty value means no coupon is selected. payWithCoupon and submitExchange test it with
     * TextUtils.isEmpty, and applyCoupon resets it to "" when the coupon is removed.
     */
    String couponId = "";
    /**
     * Set again before each initial price request. showMessage and hideLoading each clear it, and
     * while it is still true showMessage returns without dismissing the loading state.
     */
    boolean firstLoad = true;

    /**
     * Subtracted after the coupon in calculatePayable, refreshSwitchState and getPaidAmount.
     * setPaiDeduction writes it, and every call in this class passes the same value as the mode:
     * 0, 1 or 2.
     */
    int paiDeduction = 0;

    /**
     * 商品的总价格，不算派币和优惠券的原价
     */
    double totalPrice = 0;

    /**
     * 当前可用的德尔塔价值
     */
    double deltaValue = 0;

    /**
     * 当前优惠的价格
     */
    double couponDiscount = 0;

    /**
     * 支付方式
     */
    int payMethod = 1;

    /**
     * Opens PayMethodChooseDialog preselected with the current payMethod. The value chosen goes
     * through updatePayMethod, and onPurchaseBtnClick later branches on it: 1 sends payment code 3
     * and 2 sends payment code 2.
     */
    @OnClick(R.id.rl_pay_method)
    public void onPayMethodBtnClick() {
        // ClickUtil.isFastDoubleClick rejects a tap judged too close to the previous one, on top
        // of the binder's own debouncing.
        if (ClickUtil.isFastDoubleClick()) {return;}
        if (deltaPrice == null) {return;}
        PayMethodChooseDialog dialog = PayMethodChooseDialog.newInstance(payMethod);
        dialog.setPayMethodChosenListener(new PayMethodChooseDialog.OnPayMethodChosenListener() {
            @Override
            public void onPayMethodChosen(int _payMethod) {
                updatePayMethod(_payMethod);
            }
        });
        dialog.show(getSupportFragmentManager(), "purchase_dialog");
    }


    /**
     * The go-buy text is checked before deltaPrice, so while it is visible a tap always opens
     * JiFenCouponActivity instead of the chooser. applyCoupon makes that text visible whenever no
     * coupon is applied.
     */
    @OnClick(R.id.rl_coupon)
    public void onCouponBtnClick() {
        if (ClickUtil.isFastDoubleClick()) {return;}
        if (mTvGoCouponBuy.getVisibility() == View.VISIBLE) {
            JiFenCouponActivity.start(context);
            return;
        }
        if (deltaPrice == null) {return;}
        // The dialog gets the price entity, the report id, the current couponId and whether
        // coupons apply to these goods at all. The coupon picked comes back through applyCoupon,
        // which treats null as "no coupon".
        CouponChooseDialog dialog = CouponChooseDialog.newInstance(deltaPrice, reportData.getReportId(), couponId, isCouponAvailable());
        dialog.setSelectionListener(new CouponChooseDialog.CouponSelectionListener() {
            @Override
            public void onCouponSelected(MyCouponEntity coupon) {
                applyCoupon(deltaPrice, coupon, 1);
            }
        });
        dialog.show(getSupportFragmentManager(), "coupon");
    }

    /**
     * Offers pai deduction choices measured against the price left after the coupon. For example,
     * totalPrice 9.90 with couponDiscount 3.00 gives 6.9, which is passed with the current mode
     * and the pai balance from deltaPrice.
     */
    @OnClick(R.id.btn_pai_deduction)
    public void onPaiDeductionBtnClick() {
        if (ClickUtil.isFastDoubleClick()) {return;}
        if (deltaPrice == null) {return;}

        PaiValueChooseDialog dialog = new PaiValueChooseDialog();
        // Rounded to two places here; refreshSwitchState does the same subtraction without
        // rounding.
        double realPrice = ArithUtil.roundHalfDown(ArithUtil.sub(totalPrice, couponDiscount), 2);
        dialog.setValues(paiDeductionMode, deltaPrice.getPi_self(), realPrice);
        dialog.setValueChosenListener(new PaiValueChooseDialog.OnValueChosenListener() {
            @Override
            public void onValueChosen(int _mode) {
                // Each mode stores the same number as its deduction, 2 or 1, and any other value
                // stores 0. refreshSwitchState then recomputes the delta switch from the new
                // remainder. The setChecked(false) that follows overrides it in all three
                // branches, so after a pai choice the delta switch ends up off, and its change
                // listener refreshes the recharge text.
                if (_mode == 2) {
                    setPaiDeduction(2, _mode);
                    refreshSwitchState();
                    mSwitchButton.setChecked(false);
                } else if (_mode == 1) {
                    setPaiDeduction(1, _mode);
                    refreshSwitchState();
                    mSwitchButton.setChecked(false);
                } else {
                    setPaiDeduction(0, _mode);
                    refreshSwitchState();
                    mSwitchButton.setChecked(false);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "pai_dialog");
    }

    /**
     * Ignored until a price has loaded, like the other purchase controls.
     */
    @OnClick(R.id.btn_go_invite)
    public void goInvite() {
        if (ClickUtil.isFastDoubleClick()) {return;}
        if (deltaPrice == null) {return;}
        InviteFriendActivity.start(context);
    }

    /**
     * Tapping the delta row toggles the switch only while refreshSwitchState has enabled the row.
     * The switch's change listener from bindListeners then recomputes the recharge text.
     */
    @OnClick(R.id.rl_delta)
    public void onDeltaSelected() {
        if (deltaPrice == null) {return;}
        if (mBtnDeltaSelected.isEnabled()) {
            mSwitchButton.setChecked(!mSwitchButton.isChecked());
        }
    }

    /**
     * The hardware back key also lands here through onKeyDown. The transition is overridden right
     * after finish so the slide animation plays on exit.
     */
    @OnClick(R.id.btn_back)
    public void onBackClick() {
        finish();
        overridePendingTransition(R.anim.anim_in_slide, R.anim.anim_out_slide);
    }

    /**
     * Needs a loaded price and a signed-in user; otherwise it returns or opens LoginActivity. It
     * logs the click, then picks a payment code from the amount still owed: 1 when nothing is
     * owed, 4 on Mi builds, 3 for payMethod 1 and 2 for payMethod 2. Each branch that goes on
     * calls showLoading first.
     */
    @OnClick(R.id.btn_purchase)
    public void onPurchaseBtnClick() {
        if (deltaPrice == null) {return;}

        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.start(context);
            return;
        }

        android.util.ArrayMap<String, String> eventAttr = new android.util.ArrayMap<>();
        // Tarot reports are logged as title plus name. Other reports go through
        // TarotUtils.prependYear2020 with their id and name, the same naming reportBuySuccess
        // uses.
        if (reportData.getReportType().equals("tarot")) {
            eventAttr.put("report_name", reportData.getReportTitle() + "：" + reportData.getReportName());
        } else {
            eventAttr.put("report_name", TarotUtils.prependYear2020(reportData.getReportId(), reportData.getReportName()));
        }
        AnalyticsHelper.trackEventWithParams("pay_btn_click", eventAttr);

        // calculatePayable also rewrites mTvReadyPrice. Example: total 9.90, coupon 3.00, pai 2
        // and delta 10.00 with the switch on gives 9.90 - 3.00 = 6.90, then 4.90, which the delta
        // covers fully, so the result is 0 and the direct exchange path below runs.
        double payPrice = calculatePayable(totalPrice, couponDiscount, deltaValue, paiDeduction);

        // 不需要充值
        if (payPrice <= 0) {
            showLoading();
            payWithCoupon(1, null, 0);
            return;
        }

        //如果是小米渠道的包
        if (SessionManager.getInstance().isXiaomi()) {
            // With no stored session, a Mi login runs first. Its callback moves to the UI thread,
            // and only resultCode -3007 goes on to validateMiSession with the new session id and
            // uid. Any other code shows a failure toast and drops the loading state.
            MiSession session = SessionManager.getInstance().getSession();
            //如果本地保存的session为空
            if (session == null) {
                showLoading();
                AccountApi.miLogin(new WeakReference<Activity>(this), new OnLoginProcessListener() {
                    @Override
                    public void finishLoginProcess(final int resultCode, @Nullable final MiAccountInfo miAccountInfo) {
                        // 回调方法里面不能做UI操作
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The login can finish after this screen has been destroyed, so a
                                // destroyed activity ignores the result.
                                if(isDestroyed()) {return;}
                                if (resultCode == -3007) {
                                    presenter.validateMiSession(miAccountInfo.getSessionId(), miAccountInfo.getUid(), payPrice);
                                } else {
                                    ToastUtil.show(context, R.string.miaccount_tips_result_failed);
                                    dismissLoading();
                                }
                            }
                        });
                    }
                });
            } else {
                showLoading();
                payWithCoupon(4, session, payPrice);
            }
            return;
        }
        if(payMethod == 1) {
            showLoading();
            payWithCoupon(3, null, payPrice);
            return;
        }
        if(payMethod == 2) {
            showLoading();
            payWithCoupon(2, null, payPrice);
        }
    }

    /**
     * Before paying with a selected coupon, re-fetches the coupons usable for these goods and
     * reaches dispatchPayment only if couponId is still among them. Goods without coupon support,
     * and purchases with no coupon chosen, skip the request and dispatch at once.
     */
    private void payWithCoupon(final int payment, MiSession session, final double payPrice) {
        // 不能使用优惠券时，直接走购买流程
        if (!isCouponAvailable()) {
            dispatchPayment(payment, session, payPrice);
            return;
        }
        // 没有选择优惠券时，直接走购买流程
        if(TextUtils.isEmpty(couponId)) {
            dispatchPayment(payment, session, payPrice);
            return;
        }
        // 重新请求一下该商品可用的优惠券列表
        presenter.requestCoupons(deltaPrice.getFull_category_path(), reportData.getReportId(), deltaPrice.getPrice(), new NObserver<List<MyCouponEntity>>(){
            @Override
            public void onSubscribe(Disposable disposable) {
                // Handed to addDisposable so the subscription is held by the activity base class.
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable e) {
                // A failed coupon request only drops the loading state; no payment starts and no
                // message is shown.
                dismissLoading();
            }

            @Override
            public void onNext(List<MyCouponEntity> couponEntities) {
                // A null or empty list is treated like a list that lacks the chosen coupon: the
                // coupon-used toast shows and no payment starts. The one exception is when
                // couponId was cleared while the request was in flight, in which case payment
                // continues.
                if(couponEntities != null && couponEntities.size() > 0) {
                    if(!presenter.containsCoupon(couponEntities, couponId)) {
                        ToastUtil.showCenter(context, R.string.coupon_has_used);
                        dismissLoading();
                        return;
                    }
                } else {
                    // 说明当前商品已经没有可用的优惠券了
                    if(!TextUtils.isEmpty(couponId)) {
                        ToastUtil.showCenter(context, R.string.coupon_has_used);
                        dismissLoading();
                        return;
                    }
                }
                dispatchPayment(payment, session, payPrice);
            }
        });
    }

    /**
     * Turns the payment code into the next step. Code 4 validates the Mi session with the amount,
     * codes 3 and 2 request a signature with thirdpart 2 and 1, and code 1 submits the exchange
     * directly. Any other code does nothing.
     */
    private void dispatchPayment(final int payment, MiSession session, double payPrice) {
        switch (payment) {
            case 4: {
                // Null or empty session fields are set to empty strings before validation. session
                // itself is non-null on this path because onPurchaseBtnClick passes code 4 only
                // with a stored session.
                if (TextUtils.isEmpty(session.session)) {
                    session.session = "";
                }
                if (TextUtils.isEmpty(session.mUid)) {
                    session.mUid = "";
                }
                presenter.validateMiSession(session.session, session.mUid, payPrice);
                break;
            }
            case 3: {
                ArrayMap<String, Object> params = new ArrayMap<>();
                // The amount is sent as its String.valueOf text under "sid", so 4.9 becomes "4.9".
                params.put("sid", String.valueOf(payPrice));
                params.put("thirdpart", 2);
                // 请求签名
                presenter.sign(params, 2);
                break;
            }
            case 2: {
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("sid", String.valueOf(payPrice));
                params.put("thirdpart", 1);
                // 请求签名
                presenter.sign(params, 1);
                break;
            }
            case 1: {
                // blessing001 goods go through the wishing-wall blessing call. Everything else
                // submits an exchange with the current pai mode as exchange_type.
                if (reportData.getReportId().equals("blessing001")) {
                    submitBlessingExchange(reportData);
                } else {
                    submitExchange(paiDeductionMode, reportData);
                }

                break;
            }
        }
    }

    /**
     * loadReportData calls this once with the default value so the row's icon and label match the
     * field before the user chooses anything.
     */
    private void updatePayMethod(int _payMethod) {
        payMethod = _payMethod;
        // 2 shows Alipay and any other value WeChat, as PayMethodChooseDialog and dispatchPayment read it.
        if (payMethod == 2) {
            mIvPayMethod.setImageResource(R.mipmap.ic_zhifubao);
            mTvPayMethod.setText(R.string.zhifubao);
        } else {
            mIvPayMethod.setImageResource(R.mipmap.ic_wxpay2);
            mTvPayMethod.setText(R.string.wxpay);
        }

    }

    /**
     * Binds the views before anything touches them and registers for EventBus, which onDestroy
     * undoes. It then loads the report, and on Mi builds it either validates the stored session
     * with price -1 or starts a Mi login when none is stored.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.anim_in_slide, R.anim.anim_out_slide);

        // ButterKnife.bind fills the @Bind fields and attaches the click handlers through
        // PurchaseReportActivity$$ViewBinder; every call after this relies on those fields being
        // set.
        ButterKnife.bind(this);
        EventBusHelper.register(this);

        // Kept as a field so anonymous callbacks and dialogs can use it for toasts and navigation.
        context = this;
        setStatusBarHeight(mTopView);
        mTvHeaderTitle.setText(R.string.purchase_report_type);
        bindListeners();
        loadReportData();

        queryMiBalance();

    }

    /**
     * Pull-to-refresh requests the price again. Any change of the delta switch, whether from the
     * user or from setChecked calls in this class, recomputes the recharge text. CompoundButton
     * calls this listener only when the checked state actually changes, so setChecked with the
     * current value does not refresh the text.
     */
    private void bindListeners() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestPrice();
            }
        });

        mSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshRechargeText();
            }
        });
    }

    /**
     * Turns on and enables the delta switch only when there is a delta balance and something is
     * still owed after coupon and pai. Example: total 5.00, coupon 3.00 and pai 2 leave 0, so the
     * switch is turned off and disabled even when a balance exists.
     */
    private void refreshSwitchState() {
        double realPrice = ArithUtil.sub(ArithUtil.sub(totalPrice, couponDiscount), paiDeduction);
        // 只有能使用德尔塔，而且还需要充值的时候，才能打开按钮，默认开启
        if (deltaValue > 0 && realPrice > 0) {
            mSwitchButton.setChecked(true);
            mSwitchButton.setEnabled(true);
            mBtnDeltaSelected.setEnabled(true);
        } else {
            mSwitchButton.setChecked(false);
            mSwitchButton.setEnabled(false);
            mBtnDeltaSelected.setEnabled(false);
        }
    }

    /**
     * Puts the payable amount twice into need_recharge_x. calculatePayable reads the switch state,
     * so this must run after the switch has been set.
     */
    private void refreshRechargeText() {
        double payPrice = calculatePayable(totalPrice, couponDiscount, deltaValue, paiDeduction);
        mTvNeedRechargePrice.setText(String.format(
                getString(R.string.need_recharge_x),
                XYString.format(payPrice), XYString.format(payPrice)
        ));
    }

    @Override
    protected void onDestroy() {
        // The presenter is released and the EventBus registration from onCreate removed before the
        // base class tears down.
        presenter.destroy();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    /**
     * 派币使用的模式
     */
    private int paiDeductionMode = 0;

    /**
     * 设置优惠的数额
     */
    private void setCouponDiscount(double value, int type) {
        // Rounded to two places with ArithUtil.roundHalfDown before it is stored, so the label and
        // later subtractions use the same value.
        this.couponDiscount = ArithUtil.roundHalfDown(value, 2);
        // type picks the label: 0 shows fangcangzhao_tip, 1 the not-using text, and any other
        // value the discount amount. applyCoupon always passes 2.
        if (type == 0) {
            mTvCouponDelta.setText(R.string.fangcangzhao_tip);
        } else if (type == 1) {
            mTvCouponDelta.setText(R.string.un_use_coupon);
        } else {
            mTvCouponDelta.setText(String.format(getString(R.string.use_coupon_to_delta_price), String.valueOf(couponDiscount)));
        }
    }

    /**
     * 设置派币抵扣的派币和mode
     */
    private void setPaiDeduction(int _paiDeduction, int _mode) {
        // Stores the amount, labels the pai row (mode 0 shows the not-using text, other modes the
        // amount), records the mode, and recomputes the recharge text so the new deduction shows
        // at once. The postInvalidate calls ask both labels to redraw.
        paiDeduction = _paiDeduction;
        if (_mode == 0) {
            mTvPiToDelta.setText(R.string.un_use_pai_coupon);
        } else {
            mTvPiToDelta.setText(String.format(getString(R.string.use_coupon_to_delta_price), String.valueOf(_paiDeduction)));
        }
        paiDeductionMode = _mode;
        refreshRechargeText();

        mTvPiToDelta.postInvalidate();

        mTvNeedRechargePrice.postInvalidate();
    }

    /**
     * 计算需要支付的金额，单位是元
     */
    private double calculatePayable(double totalPrice, double couponDiscount, double deltaValue, double piDeduction) {
        // The label is reset to 0 first, so each early return below leaves it showing 0. Coupon
        // and pai are then subtracted with rounding after each step, and the method returns 0 as
        // soon as nothing is owed. With the switch on, delta covers as much as it can and the
        // label shows the part covered. Example: 6.90 owed with delta 5.00 shows 5.00 and returns
        // 1.90; with delta 8.00 it shows 6.90 and returns 0. The parameters hide the fields of the
        // same names.
        mTvReadyPrice.setText(String.format(getString(R.string.price_x), "0"));

        double tmp = ArithUtil.sub(totalPrice, couponDiscount);
        tmp = ArithUtil.roundHalfDown(tmp, 2);
        if (tmp <= 0) {return 0;}
        tmp = ArithUtil.sub(tmp, piDeduction);
        tmp = ArithUtil.roundHalfDown(tmp, 2);
        if (tmp <= 0) {return 0;}

        // With the switch off the delta balance is not used at all, and the remainder after coupon
        // and pai is returned as it stands.
        if (mSwitchButton.isChecked()) {
            // 立即使用德尔塔抵扣
            double rtn = tmp;
            if (deltaValue <= 0) {
                mTvReadyPrice.setText(String.format(getString(R.string.price_x), "0"));
            } else if (deltaValue >= rtn) {
                mTvReadyPrice.setText(String.format(getString(R.string.price_x),
                        XYString.format(rtn)));
            } else {
                mTvReadyPrice.setText(String.format(getString(R.string.price_x),
                        XYString.format(deltaValue)));
            }
            if(deltaValue >= rtn || deltaValue <= 0) {
                rtn = 0;
            } else {
                rtn = ArithUtil.sub(rtn, deltaValue);
            }
            rtn = ArithUtil.roundHalfDown(rtn, 2);
            if (rtn <= 0) {return 0;}
            return rtn;
        } else {
            mTvReadyPrice.setText(String.format(getString(R.string.price_x), "0"));
            return tmp;
        }
    }

    /**
     * With no coupon, it clears couponId, shows the go-buy text and sets pai from the full total.
     * With a type 4 coupon, the whole total is discounted and pai drops to 0. With a type 2
     * coupon, the cash price is discounted and pai is recalculated from what remains. Other types
     * change only couponId and which label is visible. Each handled branch ends with
     * refreshSwitchState.
     */
    private void applyCoupon(DeltaPriceEntity price, MyCouponEntity coupon, int fromWhere) {
        if (coupon == null) {
            // 不使用优惠券
            this.couponId = "";
            mTvGoCouponBuy.setVisibility(View.VISIBLE);
            mTvCouponDelta.setVisibility(View.GONE);
            // Pai is chosen from the full totalPrice here because no coupon is subtracted.
            updateDiscountMode(price.getPi_self(), this.totalPrice);

            refreshSwitchState();
        } else {
            // 使用优惠券
            this.couponId = coupon.getCoupon_id();
            mTvGoCouponBuy.setVisibility(View.GONE);
            mTvCouponDelta.setVisibility(View.VISIBLE);

            // type为4的优惠券抵扣全部价格
            if (coupon.getType() == 4) {
                setCouponDiscount(this.totalPrice, 2);
                // Nothing is owed once the full total is discounted, so pai is set to 0 before the
                // switch is refreshed.
                setPaiDeduction(0, 0);
                refreshSwitchState();
                return;
            }
            // type为2的优惠券按现金金额抵扣
            if (coupon.getType() == 2) {
                setCouponDiscount(coupon.getCash_price(), 2);
                // Example: total 9.90 with a cash price of 3.00 leaves 6.90, so a pai balance of
                // 20 or more gives deduction 2.
                double realPrice = ArithUtil.sub(totalPrice, couponDiscount);
                realPrice = ArithUtil.roundHalfDown(realPrice, 2);
                //重新计算可用派币
                updateDiscountMode(price.getPi_self(), realPrice);
                refreshSwitchState();
            }
        }
    }

    /**
     * Chooses the largest pai deduction that the balance and the remaining price allow: 2 when the
     * balance is at least 20 and more than 1 is owed, 1 when the balance is at least 10 and
     * anything is owed, and 0 otherwise. Example: balance 25 with 0.80 owed gives 1, because 0.80
     * is not above 1.
     */
    private void updateDiscountMode(int paiBi, double realPrice) {
        if (paiBi >= 20 && realPrice > 1d) {
            setPaiDeduction(2, 2);
        } else if (paiBi >= 10 && realPrice > 0) {
            setPaiDeduction(1, 1);
        } else {
            setPaiDeduction(0, 0);
        }
    }

    @Override
    protected int getLayoutId() {return R.layout.activity_report_purchase;}

    /**
     * The presenter gets this activity as its DeltaPurchaseView and is released in onDestroy.
     */
    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    /**
     * The first call after a price request only clears firstLoad and keeps the loading state;
     * later calls dismiss it.
     */
    @Override
    public void showMessage(String message) {
        if (firstLoad) {
            firstLoad = false;
            return;
        }
        dismissLoading();
    }

    /**
     * Reads the goods from the "key_data" extra. With no extra it stops here, so deltaPrice stays
     * null and the purchase controls do nothing. blessing001 builds its price locally, while all
     * other goods ask the server with the loading state shown.
     */
    private void loadReportData() {
        Intent intent = getIntent();
        reportData = intent.getParcelableExtra("key_data");

        if (reportData == null) {return;}
        if (reportData.getReportId().equals("blessing001")) {
            mTvHeaderTitle.setText(reportData.getReportTitle());
        }
        mPurchaseTopLayout.setData(reportData);

        // Only fsg goods show the fly tip.
        if (reportData.getReportType().equals("fsg")) {
            mTvFlyTip.setVisibility(View.VISIBLE);
        } else {
            mTvFlyTip.setVisibility(View.GONE);
        }

        // 设置支付方式
        updatePayMethod(payMethod);

        if (reportData.getReportId().equals("blessing001")) {
            showBlessingPrice();
        } else {

            firstLoad = true;
            showLoading();
            requestPrice();

        }
    }

    /**
     * Acts only on Mi builds. Without a stored session it starts a Mi login through
     * showPayCancelled; otherwise it validates the stored session with price -1.
     */
    private void queryMiBalance() {
        if (SessionManager.getInstance().isXiaomi()) {
            MiSession session = SessionManager.getInstance().getSession();
            if (session == null) {
                showPayCancelled();
            } else {
                presenter.validateMiSession(session.session, session.mUid, -1);
            }
        }
    }

    /**
     * 获取优惠后的价格
     */
    private double getPaidAmount() {
        // Uses the same coupon-then-pai steps as calculatePayable but ignores delta and leaves the
        // UI alone. Its result is the good_paid_amount sent with each exchange. Example: 9.90 -
        // 3.00 = 6.90, minus pai 2 gives 4.90; a negative result is clamped to 0.
        double realPrice = ArithUtil.sub(totalPrice, couponDiscount);
        realPrice = ArithUtil.roundHalfDown(realPrice, 2);
        if (realPrice <= 0) {return 0;}
        realPrice = ArithUtil.sub(realPrice, paiDeduction);
        realPrice = ArithUtil.roundHalfDown(realPrice, 2);
        return (realPrice > 0 ? realPrice : 0);
    }

    /**
     * Builds ReportPriceParams with goods_type 2 and fields chosen by report type, records
     * reportId, and asks the presenter for the delta price. This runs both on first load and on
     * pull-to-refresh.
     */
    private void requestPrice() {

        ReportPriceParams price = new ReportPriceParams();
        price.setGoods_type(2);
        if (reportData.getReportType().equals("tlms")) {
            reportId = reportData.getReportId();
            price.setGoods_id(reportData.getReportId());
            price.setMulti_type(reportData.getMulti_type());
            price.setTarot_divination_id(reportData.getTarot_divination_id());
        } else if (reportData.getReportType().equals("tlny")) {
            reportId = reportData.getReportId();
            price.setGoods_id(reportData.getReportId());
            price.setTarot_divination_id(reportData.getTarot_divination_id());
            price.setTarot_divination_card_model_list(reportData.getTyCardModels());
        } else if (reportData.getReportType().equals("pt")) {
            reportId = reportData.getReportId();
            price.setGoods_id(reportData.getReportId());
            mTvPriceTitle.setText("测试价格");
            if (!TextUtils.isEmpty(reportData.getRecord_id())) {
                price.setRecord_id(reportData.getRecord_id());
            }
        } else if (reportData.getReportType().equals("cp001")) {
            // 优惠券包隐藏优惠券选择
            mBtnCoupon.setVisibility(View.GONE);
            mLineCoupon.setVisibility(View.GONE);
            reportId = reportData.getReportType();
            price.setGoods_id(reportData.getReportType());
            price.setId(reportData.getReportId());
            presenter.loadPrice(price, isCouponAvailable());
            return;
        } else {
            reportId = reportData.getReportId();
            price.setGoods_id(reportData.getReportId());
        }
        presenter.loadDeltaPrice(price, isCouponAvailable());

    }

    // 是否可以使用优惠券
    private boolean isCouponAvailable() {
        // cp001 never allows coupons. tlny allows them from 6 bought cards up, so 5 cards gives
        // false. Every other type returns true.
        if (reportData.getReportType().equals("cp001")) {
            return false;
        }
        // 塔罗牌6张以下不可用
        return !reportData.getReportType().equals("tlny") || reportData.getBuyCardCount() >= 6;
    }

    /**
     * Builds the blessing price without a server call. The PaiZhi cost is the bless value divided
     * by 10 with integer division, so 95 gives 9. The cash part is the bless value divided by 100
     * and rounded to two places, so 1250 gives 12.5. The pai and coupon rows are hidden and the
     * PaiZhi row shown. A DeltaPriceEntity holding the balance and price then goes through
     * showDeltaPrice, so the rest of the flow runs as it does for server prices.
     */
    private void showBlessingPrice() {
        mTvPriceTitle.setText("价格");
        int piValue = 0;
        if (reportData.getPaiZhiBlessValue() > 0) {
            piValue = reportData.getPaiZhiBlessValue() / 10;
        }
        double deltaValue = 0;
        if (reportData.getPaiBiBlessValue() > 0) {
            deltaValue = ArithUtil.roundHalfDown(ArithUtil.div(reportData.getPaiBiBlessValue(), 100.0), 2);
        }
        String payText = String.format(getString(R.string.need_recharge_x),
                XYString.format(deltaValue), XYString.format(deltaValue));
        mTvPurchaseNeed.setText(piValue + "π值" + "+" + payText);

        mBtnCoupon.setVisibility(View.GONE);
        mBtnPaiDeduction.setVisibility(View.GONE);
        mViewLinePai.setVisibility(View.GONE);

        mBtnPaiZhiLayout.setVisibility(View.VISIBLE);
        mTvLeftPaiZhi.setText("π值余额" + " " + reportData.getCanUsePaiZhi() + "π值");
        mTvPaiZhiValue.setText("-" + piValue + "π值");

        // The entity built below carries the same getCanUsePaiBi balance into showDeltaPrice.
        this.deltaValue = ArithUtil.roundHalfDown(ArithUtil.div(reportData.getCanUsePaiBi(), 100.0), 2);
        mTvDeltaValue.setText(String.format(getString(R.string.delta_value), XYString.format(this.deltaValue)));

        DeltaPriceEntity price = new DeltaPriceEntity();
        price.setDe_er_ta_self(reportData.getCanUsePaiBi());
        price.setPrice(reportData.getPaiBiBlessValue());

        showDeltaPrice(price, null);
    }

    /**
     * Called with a price from the presenter or from showBlessingPrice. It stops the refresh
     * spinner, shows the purchase bar, hides the pay-method row on Mi builds, and stores the
     * entity that unlocks the click handlers. Balance and price are divided by 100 and rounded to
     * two places. Last, the given coupon is applied, which sets couponId, the pai deduction and
     * the delta switch.
     */
    @Override
    public void showDeltaPrice(DeltaPriceEntity price, MyCouponEntity coupon) {
        mRefreshLayout.setRefreshing(false);
        mPurchaseBtnView.setVisibility(View.VISIBLE);

        if (SessionManager.getInstance().isXiaomi()) {
            //小米渠道没支付方式
            mLayoutPayMethod.setVisibility(View.GONE);
        } else {
            //其他渠道有支付方式
            mLayoutPayMethod.setVisibility(View.VISIBLE);
        }

        this.deltaPrice = price;

        // 描述信息
        if (!TextUtils.isEmpty(price.getDescription())) {
            mTvPriceType.setText(price.getDescription());
            mTvPriceType.setVisibility(View.VISIBLE);
        }
        deltaValue = ArithUtil.roundHalfDown(ArithUtil.div(price.getDe_er_ta_self(), 100.0), 2);
        mTvDeltaValue.setText(String.format(getString(R.string.delta_value), XYString.format(deltaValue)));

        // tlny prices come from price_array at the card count minus one, so 6 cards reads index 5.
        // A count of 1 or less reads index 0.
        if (reportData.getReportType().equals("tlny")) {
            if (reportData.getBuyCardCount() > 1) {
                totalPrice = price.getPrice_array().get(reportData.getBuyCardCount() - 1);
                totalPrice = ArithUtil.roundHalfDown(ArithUtil.div(totalPrice, 100.0), 2);
            } else {
                totalPrice = price.getPrice_array().get(0);
                totalPrice = ArithUtil.roundHalfDown(ArithUtil.div(totalPrice, 100.0), 2);
            }

        } else {
            totalPrice = ArithUtil.div(price.getPrice(), 100.0);
        }
        // Rounded again so every branch stores a two-place total before the labels and applyCoupon
        // use it.
        totalPrice = ArithUtil.roundHalfDown(totalPrice, 2);
        String payText = String.format(getString(R.string.need_recharge_x),
                XYString.format(totalPrice), XYString.format(totalPrice));
        mTvPurchaseNeed.setText(payText);

        //处理优惠券逻辑
        applyCoupon(price, coupon, 0);
    }

    /**
     * Builds the exchange request for the report type and hands it to the presenter method that
     * type uses. Tarot, tlny and default add friend_id only when it differs from the signed-in
     * user's uid. Coupon types add coupon_id and classify only when a coupon is chosen. Every
     * request carries good_paid_amount from getPaidAmount and good_total_amount from totalPrice.
     */
    private void submitExchange(int exchangeType, UserSimpleReportDataEntity reportData) {
        switch (reportData.getReportType()) {
            case "tarot":
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("exchange_type", String.valueOf(exchangeType));
                params.put("goods_id", String.valueOf(reportData.getReportId()));
                params.put("goods_type", String.valueOf(2));
                String self = UserSession.getInstance().getSelf().getUid();
                if (!TextUtils.isEmpty(reportData.getFriendId()) && !TextUtils.equals(self, reportData.getFriendId())) {
                    params.put("friend_id", reportData.getFriendId());
                }
                if (!TextUtils.isEmpty(couponId)) {
                    params.put("coupon_id", couponId);
                    params.put("classify", deltaPrice.getFull_category_path());
                }

                params.put("good_paid_amount", String.valueOf(getPaidAmount()));
                params.put("good_total_amount", String.valueOf(totalPrice));

                params.put("tarot_divination_id", reportData.getTarot_divination_id());

                // Tarot sends its map through reportPay with a null body, while tlny and tlms send
                // a JSON string of PurchaseParams with a null map.
                presenter.reportPay(null, params);
                break;
            case "tlny": {
                PurchaseParams mParams = new PurchaseParams();
                mParams.exchange_type = String.valueOf(exchangeType);
                mParams.goods_id = String.valueOf(reportData.getReportId());
                mParams.goods_type = String.valueOf(2);
                String selfUid = UserSession.getInstance().getSelf().getUid();
                if (!TextUtils.isEmpty(reportData.getFriendId()) && !TextUtils.equals(selfUid, reportData.getFriendId())) {
                    mParams.friend_id = reportData.getFriendId();
                }
                if (!TextUtils.isEmpty(couponId)) {
                    mParams.coupon_id = couponId;
                    mParams.classify = deltaPrice.getFull_category_path();
                }

                mParams.good_paid_amount = String.valueOf(getPaidAmount());
                mParams.good_total_amount = String.valueOf(totalPrice);
                mParams.tarot_divination_id = reportData.getTarot_divination_id();
                mParams.tarot_divination_card_model_list = reportData.getTyCardModels();
                presenter.reportPay(JSON.toJSONString(mParams), null);
                break;
            }
            case "pt":
                ArrayMap<String, Object> params_pt = new ArrayMap<>();
                params_pt.put("good_total_amount", String.valueOf(totalPrice));
                // pt sends classify whether or not a coupon is chosen, and never sends coupon_id.
                params_pt.put("classify", deltaPrice.getFull_category_path());
                params_pt.put("exchange_type", String.valueOf(exchangeType));
                params_pt.put("good_paid_amount", String.valueOf(getPaidAmount()));
                params_pt.put("goods_type", String.valueOf(2));
                params_pt.put("goods_id", reportData.getReportId());
                params_pt.put("record_id", reportData.getRecord_id());

                presenter.submitPayment(params_pt);
                break;
            case "tlms": {
                PurchaseParams mParams = new PurchaseParams();
                mParams.exchange_type = String.valueOf(exchangeType);
                mParams.goods_id = String.valueOf(reportData.getReportId());
                mParams.goods_type = String.valueOf(2);
                if (!TextUtils.isEmpty(couponId)) {
                    mParams.coupon_id = couponId;
                    mParams.classify = deltaPrice.getFull_category_path();
                }

                mParams.good_paid_amount = String.valueOf(getPaidAmount());
                mParams.good_total_amount = String.valueOf(totalPrice);
                mParams.tarot_divination_id = reportData.getTarot_divination_id();
                mParams.multi_type = reportData.getMulti_type();
                presenter.reportPay(JSON.toJSONString(mParams), null);
                break;
            }
            case "cp001":
                ArrayMap<String, Object> params_cp = new ArrayMap<>();
                params_cp.put("exchange_type", String.valueOf(exchangeType));
                params_cp.put("goods_type", String.valueOf(2));
                // The ids come from the coupon package result when the server sent one. Otherwise
                // they fall back to the report type and id, as requestPrice used them.
                if (deltaPrice.getCoupon_package_result() != null) {
                    params_cp.put("goods_id", deltaPrice.getCoupon_package_result().goods_id);
                    params_cp.put("id", deltaPrice.getCoupon_package_result().id);
                } else {
                    params_cp.put("goods_id", reportData.getReportType());
                    params_cp.put("id", reportData.getReportId());
                }
                params_cp.put("good_paid_amount", String.valueOf(getPaidAmount()));
                params_cp.put("good_total_amount", String.valueOf(totalPrice));
                presenter.reportPurchase(params_cp);
                break;
            case "fsg":
                ArrayMap<String, Object> params_fsg = new ArrayMap<>();
                params_fsg.put("exchange_type", String.valueOf(exchangeType));
                params_fsg.put("goods_id", String.valueOf(reportData.getReportId()));
                params_fsg.put("goods_type", String.valueOf(2));
                params_fsg.put("id", reportData.getRecord_id());

                if (!TextUtils.isEmpty(couponId)) {
                    params_fsg.put("coupon_id", couponId);
                    params_fsg.put("classify", deltaPrice.getFull_category_path());
                }
                params_fsg.put("good_paid_amount", String.valueOf(getPaidAmount()));
                params_fsg.put("good_total_amount", String.valueOf(totalPrice));
                presenter.submitPayment(params_fsg);
                break;
            case "rml":
            case "rms": {
                ArrayMap<String, Object> params_rec = new ArrayMap<>();
                params_rec.put("exchange_type", String.valueOf(exchangeType));
                params_rec.put("goods_id", String.valueOf(reportData.getReportId()));
                params_rec.put("goods_type", String.valueOf(2));

                params_rec.put("one_people_id", reportData.getOnePeopleId());
                params_rec.put("second_people_id", reportData.getSecondPeopleId());
                if (!TextUtils.isEmpty(reportData.getEmotionMode())) {
                    params_rec.put("emotion_mode", reportData.getEmotionMode());
                }
                if (!TextUtils.isEmpty(couponId)) {
                    params_rec.put("coupon_id", couponId);
                    params_rec.put("classify", deltaPrice.getFull_category_path());
                }
                params_rec.put("good_paid_amount", String.valueOf(getPaidAmount()));
                params_rec.put("good_total_amount", String.valueOf(totalPrice));
                // rml and rms send both people ids, and emotion_mode only when it is set.
                presenter.reportRecharge(params_rec);
                break;
            }
            default:
                ArrayMap<String, Object> defaultParams = new ArrayMap<>();
                defaultParams.put("exchange_type", String.valueOf(exchangeType));
                defaultParams.put("goods_id", String.valueOf(reportData.getReportId()));
                defaultParams.put("goods_type", String.valueOf(2));
                if (!TextUtils.isEmpty(reportData.getFriendId()) && !TextUtils.equals(UserSession.getInstance().getSelf().getUid(), reportData.getFriendId())) {
                    defaultParams.put("friend_id", reportData.getFriendId());
                }
                if (!TextUtils.isEmpty(couponId)) {
                    defaultParams.put("coupon_id", couponId);
                    defaultParams.put("classify", deltaPrice.getFull_category_path());
                }
                defaultParams.put("good_paid_amount", String.valueOf(getPaidAmount()));
                defaultParams.put("good_total_amount", String.valueOf(totalPrice));


                presenter.submitPayment(defaultParams);
                break;
        }
    }

    /**
     * Recomputes the PaiZhi cost and amount from the report data in the same way as
     * showBlessingPrice, rather than through calculatePayable. The loading state is dismissed in
     * onNext, onError and onComplete.
     */
    private void submitBlessingExchange(UserSimpleReportDataEntity reportData) {
        int piValue = 0;
        if (reportData.getPaiZhiBlessValue() > 0) {
            piValue = reportData.getPaiZhiBlessValue() / 10;
        }
        double deltaValue = 0;
        if (reportData.getPaiBiBlessValue() > 0) {
            deltaValue = ArithUtil.roundHalfDown(ArithUtil.div(reportData.getPaiBiBlessValue(), 100.0), 2);
        }


        final double payPrice = deltaValue;

        WishingWallApi.sendBlessing(reportData.getRecord_id(), piValue, String.valueOf(deltaValue), new NObserver<RxRespEntity<WishLightRespEntity>>(){

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(RxRespEntity<WishLightRespEntity> entity) {
                dismissLoading();

                if (entity != null) {
                    // Code 500 shows the server message and stops. Otherwise success() decides
                    // between the success dialogs and the failure toast.
                    if (entity.code == 500) {
                        ToastUtil.showCenter(context, entity.msg);
                        return;
                    }

                    if (entity.success()) {
                        reportBuySuccess(payPrice);
                        // When the response asks for blessing words, the words dialog takes the
                        // place of the plain success dialog. Its callback posts the LabelHolder,
                        // sets result 1000 and finishes.
                        if (entity.data.getView_blessing_words() == 1) {

                            WishBlessSucssWordDialog dialog = WishBlessSucssWordDialog.newInstance(reportData.getRecord_id(), entity.data);
                            dialog.setCallback(() -> {
                                EventBusHelper.post(new LabelHolder(reportData.getRecord_id()));
                                setResult(1000);
                                finish();
                            });
                            dialog.show(getSupportFragmentManager(), "_dlg");
                            return;
                        }

                        //兑换成功
                        EventBusHelper.post(new LabelHolder(reportData.getRecord_id()));
                        AlertSingleButtonDialog.Builder builder = new AlertSingleButtonDialog.Builder();
                        builder.withButtonTextRes(R.string.sure);
                        builder.withTitle("兑换成功");
                        builder.withContent(entity.msg);
                        builder.withCanceledOnTouchOutside(false);
                        builder.withCancelable(false);
                        // The closing step sits in onError, the only SimpleCallback method
                        // overridden here. It sets result 1000 and finishes.
                        builder.withListener(new SimpleCallback() {
                            @Override
                            public void onError() {
                                setResult(1000);
                                finish();
                            }
                        });
                        builder.show(getSupportFragmentManager());

                    } else {
                        //兑换失败
                        ToastUtil.showCenter(context, "兑换失败");
                    }
                } else {
                    //兑换失败
                    ToastUtil.showCenter(context, "兑换失败");
                }

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showCenter(context, "兑换失败");
                dismissLoading();
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }
        });
    }

    /**
     * Repeats the submission with the current pai mode and coupon when an ExchangeRetryEvent
     * arrives. Only the non-blessing path shows the loading state first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciveMessage(ExchangeRetryEvent message) {
        if (reportData.getReportId().equals("blessing001")) {
            submitBlessingExchange(reportData);
        } else {
            showLoading();
            submitExchange(paiDeductionMode, reportData);
        }
    }

    /**
     * showPurchaseSuccess posts CaptionHolder with its own reportId, and EventBus delivers it to
     * every registered instance of this screen. A screen requests its price again only when the
     * caption differs from its own id, so the screen that made the purchase ignores its own event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciveMessage(CaptionHolder message) {
        if(TextUtils.isEmpty(reportId)) {
            return;
        }
        if(TextUtils.isEmpty(message.caption)) {
            return;
        }
        if(!message.caption.equals(reportId)) {
            requestPrice();
        }
    }

    /**
     * Launches the payment for the code passed in. Code 4 runs a Mi payment with info as the order
     * id and balance as the amount. Code 2 starts WXPayEntryActivity with info. Code 1 runs the
     * Alipay task on a new thread and hands its result to handler. Any other code does nothing.
     */
    @Override
    public void showPayResult(String info, int payment, String account, double balance) {
        if (payment == 4) {
            final String orderId = info;

            final MiBuyInfo miBuyInfo = new MiBuyInfo();

            miBuyInfo.setCpOrderId(orderId);
            // 透传信息
            miBuyInfo.setCpUserInfo(account);

            // 计费以分为单位
            miBuyInfo.setFeeValue((int) ArithUtil.mul(balance, 100.0));

            MiCommplatform.getInstance().miUniPay(this, miBuyInfo, new OnPayProcessListener() {
                @Override
                public void finishPayProcess(int resultCode, @Nullable String message) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //处理支付结果
                            switch (resultCode) {
                                case -4006: {
                                    ArrayMap<String, Object> params = new ArrayMap<>();
                                    params.put("thirdpart", 4);
                                    params.put("oid", orderId);
                                    showLoading();
                                    presenter.queryPayResult(params);
                                    break;
                                }
                                case -4005:
                                    ToastUtil.show(context, "支付取消");
                                    break;
                                case -4004:
                                    ToastUtil.show(context, R.string.mi_pay_error_4004);
                                    break;
                                case -4002:
                                    ToastUtil.show(context, R.string.mi_pay_error_4002);
                                    break;
                                case -4001:
                                    ToastUtil.show(context, R.string.mi_pay_error_4001);
                                    break;
                                case -1001:
                                    ToastUtil.show(context, "点太快了,请休息一下");
                                    break;
                                default:
                                    ToastUtil.show(context, R.string.pay_fail);
                                    break;
                            }
                        }
                    });
                }
            });
            return;
        }
        if (payment == 2) {
            WXPayEntryActivity.start(this, info);
            return;
        }
        if (payment == 1) {
            final String orderInfo = info;
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(PurchaseReportActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);

                    // The result map is posted to handler with what 1000 so it is read on the main
                    // thread.
                    Message msg = new Message();
                    msg.what = 1000;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * Starts a Mi login without a result listener. queryMiBalance calls it when no session is
     * stored.
     */
    @Override
    public void showPayCancelled() {
        AccountApi.miLogin(new WeakReference<Activity>(this));
    }

    /**
     * Built in a field initializer, so it is bound to the main thread's looper. For status "9000",
     * the response and sign taken from the result JSON go back to the server with thirdpart 1
     * through queryPayResult. Any other status shows the pay_fail toast.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    if (presenter != null) {
                        try {
                            JSONObject obj = new JSONObject(resultInfo);

                            ArrayMap<String, Object> params = new ArrayMap<>();
                            params.put("content", obj.getString("alipay_trade_app_pay_response"));
                            params.put("sign", obj.getString("sign"));
                            params.put("thirdpart", 1);
                            showLoading();
                            presenter.queryPayResult(params);
                        } catch (Exception e) {

                        }
                    }
                } else {
                    ToastUtil.show(PurchaseReportActivity.this, getString(R.string.pay_fail));
                }
            }


        }
    };

    /**
     * 上报购买成功事件
     */
    private void reportBuySuccess(double price) {
        // Logs report_buy_success with the price as text and the same report_name rule as the pay
        // click.
        android.util.ArrayMap<String, String> eventAttr = new android.util.ArrayMap<>();
        eventAttr.put("report_price", String.valueOf(price));
        if (reportData.getReportType().equals("tarot")) {
            eventAttr.put("report_name", reportData.getReportTitle() + "：" + reportData.getReportName());
        } else {
            eventAttr.put("report_name", TarotUtils.prependYear2020(reportData.getReportId(), reportData.getReportName()));
        }
        AnalyticsHelper.trackEventWithParams("report_buy_success", eventAttr);
    }

    /**
     * Logs the list price from deltaPrice rather than the amount actually paid. It then posts a
     * type-specific event plus CaptionHolder with this reportId; pt posts no type event. Finally
     * it shows a dialog that sets result 1000 and finishes: a coupon dialog for cp001, a
     * KLPurchaseSuccessDialog with the pai and account values for code, and an HTML-style summary
     * for all other types.
     */
    @Override
    public void showPurchaseSuccess(DeltaPurchaseSuccessEntity result) {
        reportBuySuccess(
                ArithUtil.roundHalfDown(ArithUtil.div(deltaPrice.getPrice(), 100.0), 2)
        );
        if (reportData.getReportType().equals("tarot")) {
            EventBusHelper.post(new NameHolder(reportData.getTarot_divination_id()));
        } else if (reportData.getReportType().equals("tlny") || reportData.getReportType().equals("tlms")) {
            EventBusHelper.post(new NameHolder(reportData.getTarot_divination_id(), reportData.getCardType()));
        } else if (reportData.getReportType().equals("pt")) {

        } else if (reportData.getReportType().equals("fsg")) {
            EventBusHelper.post(new SubjectHolder(reportData.getRecord_id()));
        } else {
            EventBusHelper.post(new NameHolder());
        }
        // Tells other open purchase screens to request their prices again; this screen ignores its
        // own id in onReciveMessage(CaptionHolder).
        EventBusHelper.post(new CaptionHolder(reportId));
        dismissLoading();
        StringBuffer stringBuffer = new StringBuffer();
        if (reportData.getReportType().equals("cp001")) {
            AlertSingleButtonDialog.Builder builder = new AlertSingleButtonDialog.Builder();
            builder.withButtonTextRes(R.string.sure);
            builder.withTitleRes(R.string.coupon_exchange_success_title);
            builder.withContent("可前往我的-优惠券中查看");
            builder.withCanceledOnTouchOutside(false);
            builder.withCancelable(false);
            builder.withListener(new SimpleCallback() {
                @Override
                public void onError() {
                    setResult(1000);
                    finish();
                }
            });
            builder.show(getSupportFragmentManager());
        } else if (reportData.getReportType().equals("code")) {
            KLPurchaseSuccessDialog dialog = new KLPurchaseSuccessDialog();
            String content = getString(R.string.account_pai_coin) +
                    String.valueOf(result.pai) +
                    "<br>" + getString(R.string.account_du_coin) +
                    String.valueOf(result.account);
            dialog.setContent(content);
            dialog.setListener(new SimpleCallback() {
                @Override
                public void onError() {
                    setResult(1000);
                    finish();
                }
            });
            dialog.show(getSupportFragmentManager(), "kl_success_dlg");
        } else {
            stringBuffer.append(getString(R.string.account_pai_coin))
                    .append("<strong>")
                    .append(String.valueOf(result.pai))
                    .append("</strong>")
                    .append("<br>")
                    .append(getString(R.string.account_du_coin))
                    .append("<strong>")
                    .append(String.valueOf(result.account))
                    .append("</strong>");
            AlertSingleButtonDialog.Builder builder = new AlertSingleButtonDialog.Builder();
            builder.withButtonTextRes(R.string.sure);
            builder.withTitleRes(R.string.purchase_success_title);
            builder.withContent(stringBuffer.toString());
            builder.withCanceledOnTouchOutside(false);
            builder.withCancelable(false);
            builder.withListener(new SimpleCallback() {
                @Override
                public void onError() {
                    // fsg goods also post a TitleHolder for the record when the dialog closes.
                    if (reportData.getReportType().equals("fsg")) {
                        EventBusHelper.post(new TitleHolder(reportData.getRecord_id()));
                    }
                    setResult(1000);
                    finish();
                }
            });
            builder.show(getSupportFragmentManager());
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity. The result
     * 1000 set on success reaches a caller only through startForResult.
     */
    public static void start(Context context, UserSimpleReportDataEntity data) {
        Intent intent = new Intent(context, PurchaseReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_data", data);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startForResult(Activity context, UserSimpleReportDataEntity data, int requestCode) {
        Intent intent = new Intent(context, PurchaseReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_data", data);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Clears firstLoad, stops the refresh spinner and dismisses the loading state.
     */
    @Override
    public void hideLoading() {
        if(firstLoad) {
            firstLoad = false;
        }

        mRefreshLayout.setRefreshing(false);
        dismissLoading();
    }

    @Override
    public void hidePayLoading() {
        // Only resets the coupon label to fangcangzhao_tip; no loading state is touched.
        mTvCouponDelta.setText(R.string.fangcangzhao_tip);
    }

    /**
     * Submits the exchange with the current state and picks the blessing call for blessing001, the
     * same choice dispatchPayment makes for code 1.
     */
    @Override
    public void showPayLoading() {
        if (reportData.getReportId().equals("blessing001")) {
            submitBlessingExchange(reportData);
        } else {
            submitExchange(paiDeductionMode, reportData);
        }
    }

    @Override
    public void showPayFailed() {
        ToastUtil.show(this, getString(R.string.pay_fail));
        dismissLoading();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through onBackClick so the slide-out animation is used. Returning false after
        // finish reports the key as not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // back button
            onBackClick();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        System.currentTimeMillis();
        super.onPause();
    }

}
