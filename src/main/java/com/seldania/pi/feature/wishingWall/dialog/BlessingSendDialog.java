/*
 * Dialog in which the user picks how much blessing to send to a wish, funded from two sources: a
 * π-value slider and a coin slider. newInstance stores the wish id, an amount for each source that
 * lowers that slider's cap, and the user's π balance. onViewCreated reads them and sets up both
 * sliders, whose listeners keep paiZhiBless, paiBiBless and the total label in step. On prepay, a
 * π-only choice is submitted directly, while any coin part fetches a recharge count and opens a
 * purchase report screen. The dialog closes itself when any LabelHolder event arrives on the event
 * bus, and its own successful submit posts one.
 */
package com.seldania.pi.feature.wishingWall.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.seldania.pi.R;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.pi.api.RechargeApi;
import com.seldania.pi.api.WishingWallApi;
import com.seldania.pi.event.LabelHolder;
import com.seldania.pi.data.model.RxRespEntity;
import com.seldania.pi.data.model.UserSimpleReportDataEntity;
import com.seldania.pi.data.model.wishingWall.WishLightRespEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.PurchaseReportActivity;
import com.seldania.utils.ArithUtil;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 许愿墙-送祝福弹窗
 */
public class BlessingSendDialog extends BaseDialogFragment {

    @BindDimen(R.dimen.dp8)
    int dp8;
    @BindDimen(R.dimen.dp10)
    int dp10;
    /**
     * dp13 is the unit of the left-margin correction applied in both slider layout runnables.
     */
    @BindDimen(R.dimen.dp13)
    int dp13;
    /**
     * The two disabled bars are switched off in onViewCreated and otherwise left untouched by this
     * class.
     */
    @Bind(R.id.mSbPaiZhiDisable)
    RangeSeekBar mSbPaiZhiDisable;
    @Bind(R.id.mSbPaiZhi)
    RangeSeekBar mSbPaiZhi;
    @Bind(R.id.mSbPaiBiDisable)
    RangeSeekBar mSbPaiBiDisable;
    @Bind(R.id.mSbPaiBi)
    RangeSeekBar mSbPaiBi;

    @Bind(R.id.mTvStarCount)
    TextView mTvStarCount;
    @Bind(R.id.mTvNeedPaiZhi)
    TextView mTvNeedPaiZhi;
    @Bind(R.id.mTvNeedPaiBi)
    TextView mTvNeedPaiBi;

    @Bind(R.id.mTvLabelPaiZhi)
    TextView mTvLabelPaiZhi;
    @Bind(R.id.mTvLabelPaiBi)
    TextView mTvLabelPaiBi;
    @Bind(R.id.mTvPaiZhiCenterValue)
    TextView mTvPaiZhiCenterValue;
    @Bind(R.id.mTvPaiBiCenterValue)
    TextView mTvPaiBiCenterValue;

    /**
     * Read from the arguments in onViewCreated. If it is null or empty, prepay stops with an error
     * toast.
     */
    String wishId;
    Context context;
    /**
     * The user's π balance. It caps the π slider's default and is checked on prepay at one π for
     * every 10 blessing.
     */
    int userPaiZhi;
    /**
     * The current blessing chosen on each slider. Both start at 0 and are summed into
     * mTvStarCount.
     */
    int paiZhiBless;
    int paiBiBless;

    //刻度最小单位为10
    private void initPaiZhiSeekBar() {
        // The score argument times 10 is blessing already counted, and it is subtracted from the
        // 300 cap. For example, 12 gives 120 and a cap of 180.
        int paiZhi = getArguments().getInt("key_score_number", 0);
        userPaiZhi = getArguments().getInt("key_user_pai_value", 0);
        int mPreBlessing = (int) ArithUtil.mul(paiZhi, 10.0);

        int minHashPower = 300;
        int maxPaiZhi = minHashPower - mPreBlessing;
        // A cap of 0 or below is replaced by 0.1f, so the bar still receives a positive maximum.
        mSbPaiZhi.setMaxProgress(maxPaiZhi <= 0 ? 0.1f : maxPaiZhi);
        // Each step is 10 blessing, and integer division drops any remainder. For example, a cap
        // of 185 gives 18 steps.
        mSbPaiZhi.setSteps(maxPaiZhi / 10);

        // The share of the 300 cap already used. 120 of 300 gives 0.4.
        double ratio = ArithUtil.div(mPreBlessing, minHashPower);//比例
        // Posted to the view's message queue so it runs later, once the bar has a measured width
        // to scale by.
        mSbPaiZhi.post(new Runnable() {
            @Override
            public void run() {
                //按比例偏移滑块左边距
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSbPaiZhi.getLayoutParams();
                int disMargin;
                // The correction grows with the ratio: none below 0.2, one dp13 from 0.2 to 0.7,
                // and two dp13 above that. With a width of 600 px and a ratio of 0.4, the margin
                // is 240 minus dp13.
                if (ratio < 0.2) {
                    disMargin = 0;
                } else if (ratio >= 0.2 && ratio <= 0.7) {
                    disMargin = dp13 * 1;
                } else {
                    disMargin = dp13 * 2;
                }
                layoutParams.leftMargin = (int) (mSbPaiZhi.getWidth() * ratio - disMargin);
                mSbPaiZhi.setLayoutParams(layoutParams);
            }
        });

        mSbPaiZhi.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float paiZhiCountF, float paiBiCount, boolean isFromUser) {
                // Updates are skipped while the center label is null. Otherwise the π needed is
                // the blessing divided by 10, so 150 blessing shows 15.
                if (mTvPaiZhiCenterValue != null) {
                    paiZhiBless = (int) paiZhiCountF;
                    mTvPaiZhiCenterValue.setText(paiZhiBless + "祝福");
                    mTvStarCount.setText("+" + (paiZhiBless + paiBiBless));

                    mTvNeedPaiZhi.setText(String.valueOf(paiZhiBless > 0 ? paiZhiBless / 10 : 0));
                }
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft, float paiZhiCountF, float v1) {
                if (mTvPaiZhiCenterValue != null) {
                    paiZhiBless = (int) paiZhiCountF;
                    mTvPaiZhiCenterValue.setText(paiZhiBless + "祝福");
                    mTvStarCount.setText("+" + (paiZhiBless + paiBiBless));


                    mTvNeedPaiZhi.setText(String.valueOf(paiZhiBless > 0 ? paiZhiBless / 10 : 0));
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });

        // The default is the smaller of the balance times 10 and the cap. A balance of 8 with a
        // cap of 180 starts the bar at 80.
        int minValue = min(userPaiZhi * 10, maxPaiZhi);//默认取用户π值对应祝福值与上限中的较小者
        mSbPaiZhi.setProgress(minValue, minValue, true);
    }

    //刻度最小单位为1
    private void initPaiBiSeekBar() {
        // The coin amount arrives as text. Double.valueOf throws NumberFormatException on text
        // that is not a number.
        String paiBi = getArguments().getString("key_virtual_coin", "0");//虚拟币额度 (排币)
        Double virtualCoinDouble = Double.valueOf(paiBi);
        virtualCoinDouble = ArithUtil.roundHalfDown(virtualCoinDouble, 2);

        // After rounding to 2 decimals, each hundredth of a coin counts as one blessing. For
        // example, "1.25" gives 125, and the 500 cap leaves 375.
        int mPreBlessing = (int) ArithUtil.mul(virtualCoinDouble, 100.0);

        int minVirtualCoin = 500;

        int maxPaiBi = minVirtualCoin - mPreBlessing;
        // No steps are set on this bar, so it moves freely, and snapping to tens happens only on
        // release.
        mSbPaiBi.setMaxProgress(maxPaiBi <= 0 ? 0.1f : maxPaiBi);

        // 125 of 500 gives 0.25, which falls in the middle band and shifts the bar back by one
        // dp13.
        double ratio = ArithUtil.div(mPreBlessing, minVirtualCoin);//比例
        mSbPaiBi.post(new Runnable() {
            @Override
            public void run() {
                //按比例偏移滑块左边距
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSbPaiBi.getLayoutParams();

                int disMargin;
                if (ratio < 0.2) {
                    disMargin = 0;
                } else if (ratio >= 0.2 && ratio <= 0.7) {
                    disMargin = dp13 * 1;
                } else {
                    disMargin = dp13 * 2;
                }
                layoutParams.leftMargin = (int) (mSbPaiBi.getWidth() * ratio - disMargin);
                mSbPaiBi.setLayoutParams(layoutParams);
            }
        });

        mSbPaiBi.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float pbCountF, float paiBiCount, boolean isFromUser) {
                // Coins needed are the blessing divided by 100, rounded to 2 decimals. For
                // example, 37 blessing shows 0.37.
                if (mTvPaiBiCenterValue != null) {
                    paiBiBless = (int) pbCountF;
                    mTvPaiBiCenterValue.setText(paiBiBless + "祝福");
                    mTvStarCount.setText("+" + (paiBiBless + paiZhiBless));

                    double paiBiNumber = paiBiBless > 0 ? ArithUtil.div(paiBiBless, 100.0) : 0;//所需排币数量
                    mTvNeedPaiBi.setText(String.valueOf(ArithUtil.roundHalfDown(paiBiNumber, 2)));//2位小数

                }
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft, float pbCountF, float v1) {
                if (mTvPaiBiCenterValue != null) {
                    // Snaps the released value to the nearest 10 and steps back by 10 when the
                    // snap overshoots the cap. With a cap of 375, a release at 375 snaps to 380
                    // and is then set to 370.
                    int snapped = (int) snapToStep(pbCountF, 10);
                    paiBiBless = snapped > maxPaiBi && snapped >= 10 ? snapped - 10 : snapped;

                    mTvPaiBiCenterValue.setText(paiBiBless + "祝福");
                    mTvStarCount.setText("+" + (paiBiBless + paiZhiBless));
                    double paiBiNumber = paiBiBless > 0 ? ArithUtil.div(paiBiBless, 100.0) : 0;//所需排币数量
                    mTvNeedPaiBi.setText(String.valueOf(ArithUtil.roundHalfDown(paiBiNumber, 2)));//2位小数

                    // Moves the thumb to the snapped value so the bar matches the stored amount
                    // and the labels.
                    mSbPaiBi.setProgress(paiBiBless, paiBiBless, false);
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });

        // Unlike the π bar, the coin bar always starts at 0.
        mSbPaiBi.setProgress(0, 0, true);
    }

    @OnClick({R.id.ivClose, R.id.btnPrePayment})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismissAllowingStateLoss();
                break;
            case R.id.btnPrePayment:

                if (TextUtils.isEmpty(wishId)){
                    ToastUtil.showCenter(context,"出错啦");
                    return;
                }
                if (paiZhiBless <= 0 && paiBiBless <= 0) {
                    ToastUtil.showCenter(context, "请选择祝福值");
                    return;
                }
                if (paiZhiBless > 0 && userPaiZhi < paiZhiBless / 10) {
                    ToastUtil.showCenter(context, "π值不足");
                    return;
                }
                // Only a π-only choice is sent straight to the server. Any coin amount instead
                // goes through a recharge-count lookup and the purchase report screen.
                if (paiZhiBless > 0 && paiBiBless <= 0) {
                    showLoading();
                    submitBlessing(wishId, paiZhiBless / 10);
                } else {
                    showLoading();
                    RechargeApi.fetchRechargeCount(new NObserver<Integer>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(Integer countInt) {
                            // The fetched count is passed on as the usable coin amount for the
                            // report screen.
                            dismissLoading();
                            PurchaseReportActivity.start(context, buildReportData(wishId, countInt));
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissLoading();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Packs both blessing amounts, the π balance and the fetched coin count into the report
     * entity. The id and the type are both the fixed value "blessing001", and record_id carries
     * the wish id.
     */
    private UserSimpleReportDataEntity buildReportData(String wishId, int canUsePaiBiCount) {
        UserSimpleReportDataEntity reportDatas = new UserSimpleReportDataEntity();
        reportDatas.setReportId("blessing001");
        reportDatas.setRecord_id(wishId);//record_id字段存放wishId
        reportDatas.setReportTitle("兑换祝福值");
        reportDatas.setReportName("兑换祝福值");
        reportDatas.setCanUsePaiBi(canUsePaiBiCount);//可用排币
        reportDatas.setCanUsePaiZhi(userPaiZhi);//账户承载π值
        reportDatas.setPaiZhiBlessValue(paiZhiBless);//π值祝福值
        reportDatas.setPaiBiBlessValue(paiBiBless);//排币祝福值
        reportDatas.setReportType("blessing001");
        return reportDatas;
    }

    /**
     * Sends n π units for the wish with a coin amount of "0".
     */
    private void submitBlessing(String wishId, int n) {
        WishingWallApi.sendBlessing(wishId, n, String.valueOf(0), new NObserver<RxRespEntity<WishLightRespEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(RxRespEntity<WishLightRespEntity> response) {
                dismissLoading();
                if (null != response) {
                    // Code 500 shows the server's own message and leaves the dialog open. A null
                    // response or any other failure shows a generic failure toast.
                    if (response.code == 500) {
                        ToastUtil.showCenter(context, response.msg);
                        return;
                    }
                    if (response.success()) {
                        // When the response asks for blessing words, closing is left to the word
                        // dialog's callback. Otherwise the event is posted and the dialog closes
                        // at once.
                        if (response.data.getView_blessing_words() == 1) {
                            WishBlessSucssWordDialog dialog = WishBlessSucssWordDialog.newInstance(wishId, response.data);
                            dialog.setCallback(() -> {
                                // Posting LabelHolder also reaches this dialog's onReceiveMessage,
                                // which calls dismissAllowingStateLoss as well.
                                EventBusHelper.post(new LabelHolder(wishId));
                                dismissAllowingStateLoss();
                            });
                            dialog.show(getChildFragmentManager(), "_dlg");
                        } else {
                            EventBusHelper.post(new LabelHolder(wishId));
                            ToastUtil.showCenter(context, response.msg);
                            dismissAllowingStateLoss();
                        }
                    } else {
                        ToastUtil.showCenter(context, "兑换失败");
                    }
                } else {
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
     * Rounds to the nearest multiple of step, with an exact half going up. Because step / 2 is
     * integer division, the threshold for a step of 10 is 5. For example, 24.9 gives 20 and 25
     * gives 30.
     */
    private float snapToStep(float position, int step) {

        int parts = (int) (position / step);

        if (position % step < step / 2) {
            return parts * step;
        } else {
            return (parts + 1) * step;
        }
    }

    private int min(int n1, int n2) {
        return n1 < n2 ? n1 : n2;
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so all inputs travel
     * in the arguments Bundle instead.
     */
    public BlessingSendDialog() {
    }

    /**
     * The coin amount stays a string here and is parsed by initPaiBiSeekBar.
     */
    public static BlessingSendDialog newInstance(String wishId, int paiZhi, String paiBi, int userPaiZhi) {
        BlessingSendDialog pageFragment = new BlessingSendDialog();
        Bundle args = new Bundle();
        args.putString("key_wish_id", wishId);
        args.putInt("key_score_number", paiZhi);
        args.putString("key_virtual_coin", paiBi);
        args.putInt("key_user_pai_value", userPaiZhi);
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    public void onAttach(Context context1) {
        super.onAttach(context1);
        // Kept for toasts, the screen-width lookup and starting the purchase report activity.
        context = context1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.circle_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window is the screen width minus 200 px with wrapped height. The layout is inflated
        // without a parent, and the window settings supply its size.
        int screenWidth = ScreenUtil.getScreenWidth(context);
        setWindowSize(screenWidth - 200, ViewGroup.LayoutParams.WRAP_CONTENT);
        return inflater.inflate(R.layout.dialog_blessing_pre_payment, null);
    }

    /**
     * Centers the window with half dimming and a transparent background, and removes the decor
     * view's padding so the layout fills the given width.
     */
    protected void setWindowSize(int width, int height) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;//设置宽度
        lp.height = height;
        lp.gravity = Gravity.CENTER;//设置居中
        lp.dimAmount = 0.5F;
        lp.windowAnimations = R.style.dialogWindowAnim;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());//设置透明背景
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistration here pairs with the registration in onViewCreated.
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(LabelHolder msg) {
        // Any LabelHolder event closes the dialog, including the one its own successful submit
        // posts.
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBusHelper.register(this);

        ButterKnife.bind(this, view);
        // Taps outside the dialog do not close it, so it closes only through the close button or a
        // dismiss in code.
        getDialog().setCanceledOnTouchOutside(false);

        mSbPaiZhiDisable.setEnabled(false);
        mSbPaiBiDisable.setEnabled(false);

        // The π bar is set up first, and its initial total uses paiBiBless, which stays 0 until
        // the coin bar is initialized.
        wishId = getArguments().getString("key_wish_id");
        initPaiZhiSeekBar();
        initPaiBiSeekBar();
    }
}
