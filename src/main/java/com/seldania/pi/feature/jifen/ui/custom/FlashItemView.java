/*
 * A frame-layout card that shows one point-exchange coupon offer and acts on taps of its action
 * button. Each constructor inflates the card layout into itself and binds the child views through
 * the generated binder. setCouponData fills the coupon face: either a cash amount or a two-line
 * voucher label, plus the title, a title colour keyed by the use code, the validity days and the
 * point cost. It also installs the tap handler. setRightBtnFlashData switches the right side
 * between exchange and use, and setRightBtnWaitStartData shows a start time instead of the button.
 * The tap handler reads the shared flash field when the tap happens. For coupons already received,
 * it opens a screen chosen by use type and use code. Otherwise it reports the exchange rule id and
 * point cost to the listener.
 */
package com.seldania.pi.feature.jifen.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.app.ActivityStack;
import com.seldania.pi.event.TagHolder;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.jifen.callback.ItemActionListener;
import com.seldania.pi.data.model.jifenstore.JiFenFlash;
import com.seldania.pi.data.model.jifenstore.PointsExchangeInfo;
import com.seldania.pi.feature.entry.TarotListEntryActivity;
import com.seldania.pi.feature.entry.TarotReportEntryActivity;
import com.seldania.pi.feature.report.Cause.ui.activity.CauseReportActivity;
import com.seldania.pi.feature.report.Character.ui.activity.CharacterReportActivity;
import com.seldania.pi.feature.report.DoublePerson.ui.activity.DoublePersonSelectActivity;
import com.seldania.pi.feature.report.ExclusiveLove.ui.activity.ExclusiveLoveReportActivity;
import com.seldania.pi.feature.report.LuckMoney2020.ui.activity.LuckMoneyActivity;
import com.seldania.pi.feature.report.ParentChild.ui.activity.ChildSelectActivity;
import com.seldania.pi.feature.report.PersonEmotion.ui.activity.EmotionReportActivity;
import com.seldania.pi.feature.report.RunningYear2020.ui.activity.RY2020Activity;
import com.seldania.pi.feature.report.Work2020.ui.activity.WorkActivity;
import com.seldania.pi.feature.tarotyear.ui.activity.TarotYearActivity;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.report.PrivateCommonReportActivity;
import com.seldania.pi.ui.activity.report.PrivateYearReportActivity;
import com.seldania.utils.DateUtil;
import com.seldania.utils.ScreenUtil;

public class FlashItemView extends FrameLayout {
    /**
     * Each annotated field is assigned by FlashItemView$$ViewBinder during initView. They are
     * package-private so that binder, in the same package, can write them, and they are null
     * before binding.
     */
    @Bind(R.id.tv_delta)
    TextView mTvDelta;
    @Bind(R.id.tv_voucher)
    TextView mTvVoucher;
    @Bind(R.id.tv_delta_label)
    TextView mTvDeltaLabel;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_Title)
    TextView mTvTitle;
    @Bind(R.id.tv_expire_time)
    TextView mTvExpireTime;
    @Bind(R.id.tv_pai_value)
    TextView mTvPaiValue;
    @Bind(R.id.btn_change)
    ImageView mBtnChange;
    @Bind(R.id.iv_exchanged)
    ImageView mIvExchanged;
    @Bind(R.id.tv_start_time)
    TextView mTvStartTime;
    @Bind(R.id.btn_start_pre)
    TextView mBtnStartPre;
    @Bind(R.id.ll_voucher_view)
    LinearLayout mLlVoucherView;
    @Bind(R.id.tv_miusPrice)
    TextView mTvMiusPrice;
    /**
     * Shared by the setters and the tap handler. The handler reads this field at tap time, so a
     * later setCouponData or setRightBtnFlashData call changes what a tap does.
     */
    JiFenFlash flash;
    /**
     * May stay null. An exchange tap is then ignored, while use taps still navigate.
     */
    private ItemActionListener listener;
    /**
     * Stored by initView and used for dp conversion, string lookup and starting activities; any
     * method needing it only works after construction.
     */
    Context context;

    public FlashItemView(@NonNull Context context) {
        super(context);
        initView(context);
    }


    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Configures the right side for an offer that is open now. The button is shown and the
     * start-time views are hidden. Receive status 1 then picks the use image, the exchanged mark
     * and no top margin; any other status picks the exchange image, the point value and a 20 dp
     * margin. It does not install the tap handler, so setCouponData must have run for taps to
     * work.
     */
    public void setRightBtnFlashData(JiFenFlash flash) {
        this.flash = flash;
        mTvPaiValue.setText(flash.getPoints_exchange_rules_object().getPai_num() + "π值");
        mBtnChange.setVisibility(VISIBLE);
        mTvStartTime.setVisibility(GONE);
        mBtnStartPre.setVisibility(GONE);
        if (flash.getReceive_status() == 1) {
            mIvExchanged.setVisibility(VISIBLE);
            mTvPaiValue.setVisibility(GONE);
            mBtnChange.setImageResource(R.drawable.jfd_duihuan_use);
            // The cast requires the button's parent in the inflated layout to be a LinearLayout,
            // otherwise a ClassCastException is thrown here.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBtnChange.getLayoutParams();
            layoutParams.topMargin = 0;
            mBtnChange.setLayoutParams(layoutParams);

        } else {
            mIvExchanged.setVisibility(GONE);
            mTvPaiValue.setVisibility(VISIBLE);
            mBtnChange.setImageResource(R.drawable.jfd_btn_exchange);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBtnChange.getLayoutParams();
            // dip2px scales 20 dp by screen density, so on a density-2.0 screen the margin would
            // be 40 px; this margin is reset to 0 in the received branch, keeping repeated calls
            // consistent.
            layoutParams.topMargin = ScreenUtil.dip2px(context, 20.0F);
            mBtnChange.setLayoutParams(layoutParams);

        }
    }

    /**
     * Configures the right side for an offer not yet open. It hides the button and the exchanged
     * mark, so no tap reaches the handler, and shows the point cost, the start label and the
     * formatted start time. Unlike the other setters it leaves the flash field unchanged.
     */
    public void setRightBtnWaitStartData(PointsExchangeInfo info) {
        mTvPaiValue.setText(info.getPai_num() + "π值");
        mBtnChange.setVisibility(GONE);
        mIvExchanged.setVisibility(GONE);
        mTvPaiValue.setVisibility(VISIBLE);
        mTvStartTime.setVisibility(VISIBLE);
        mBtnStartPre.setVisibility(VISIBLE);
        // Reformats the rule's time parameter from a full year-month-day hour:minute:second string
        // into month-day plus hour:minute text; the input must match the first pattern for the
        // conversion to work.
        String open_time = DateUtil.formatDate(info.getTime_type_params(), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm");
        mTvStartTime.setText(open_time);
    }

    /**
     * The layout must be inflated into this view before ButterKnife.bind, because binding looks
     * the ids up among the children just added.
     */
    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.layout_flash_item_view, this);
        ButterKnife.bind(this);
    }

    public FlashItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public FlashItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Fills the coupon face and installs the tap handler. Type 2 shows a cash amount, and every
     * other type shows the voucher text. timeLimit is inserted as the number of valid days. The
     * coupon object and the exchange-rule object must both be non-null, and so must the use code,
     * because switching on a null String throws.
     */
    public void setCouponData(JiFenFlash jiFenFlash, String timeLimit) {
        this.flash = jiFenFlash;
        int coponType = flash.getCoupon_pojo().getType();
        if (coponType == 2) {

            // %.0f rounds to a whole number, whereas the price line concatenates the raw value;
            // for a cash amount of 20.0 the large text reads 20 and the price reads (¥20.0).
            mTvDelta.setText(String.format("%.0f", flash.getCoupon_pojo().getCash_num()));
            mTvPrice.setText("(¥" + flash.getCoupon_pojo().getCash_num() + ")");
            mTvDeltaLabel.setVisibility(VISIBLE);
            mTvPrice.setVisibility(VISIBLE);
            mTvDelta.setVisibility(VISIBLE);
            mLlVoucherView.setVisibility(GONE);
            mTvMiusPrice.setVisibility(GONE);

        } else {
            String couponStr = flash.getCoupon_pojo().getCoupont_type();
            // Splits the label after its second character, so text ABCD becomes AB, a line break,
            // then CD; text shorter than two characters makes substring throw.
            String tempCouponStr = couponStr.substring(0, 2) + "\n" + couponStr.substring(2);
            mTvVoucher.setText(tempCouponStr);
            // The minus line appears only when a value is present; an empty or null value hides
            // it, so reused cards don't keep an old amount.
            if (!TextUtils.isEmpty(flash.getCoupon_pojo().getMinusValue())) {
                mTvMiusPrice.setVisibility(VISIBLE);
                mTvMiusPrice.setText(String.format(context.getString(R.string.number_minus), flash.getCoupon_pojo().getMinusValue()));
            } else {
                mTvMiusPrice.setVisibility(GONE);
            }
            // Each visibility is set in both branches so one card can switch between cash and
            // voucher styles without leftovers.
            mTvDeltaLabel.setVisibility(GONE);
            mTvPrice.setVisibility(GONE);
            mTvDelta.setVisibility(GONE);
            mLlVoucherView.setVisibility(VISIBLE);
        }

        mTvTitle.setText(jiFenFlash.getCoupon_pojo().getName());
        mTvExpireTime.setText("有效期：" + timeLimit + "天");
        mTvPaiValue.setText(jiFenFlash.getPoints_exchange_rules_object().getPai_num() + "π值");
        String useParams = jiFenFlash.getCoupon_pojo().getUse_params();
        // Maps each known use code to a fixed title colour; any unlisted code, including the
        // year-suffixed codes handled by the tap handler, falls to default.
        switch (useParams) {
            case "12":
            case "13":
            case "14":
                mTvTitle.setTextColor(Color.parseColor("#bc8e47"));
                break;
            case "15":
                mTvTitle.setTextColor(Color.parseColor("#3a5198"));
                break;
            case "11":
                mTvTitle.setTextColor(Color.parseColor("#b50000"));
                break;
            case "10":
                mTvTitle.setTextColor(Color.parseColor("#3362ee"));
                break;
            case "prt001":
                mTvTitle.setTextColor(Color.parseColor("#FCB041"));
                break;
            case "pea001":
                mTvTitle.setTextColor(Color.parseColor("#CE41E7"));
                break;
            case "tarot":
                mTvTitle.setTextColor(Color.parseColor("#2A2774"));
                break;
            case "pde001":
                mTvTitle.setTextColor(Color.parseColor("#E884C6"));
                break;
            case "rml001":
                mTvTitle.setTextColor(Color.parseColor("#f035b1"));
                break;
            case "rms001":
                mTvTitle.setTextColor(Color.parseColor("#8f5cfb"));
                break;
            default:
                mTvTitle.setTextColor(Color.parseColor("#4a4a4a"));
                break;
        }
        // A new listener replaces any earlier one on each call, so only the latest setCouponData
        // governs taps.
        mBtnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against the flash field being null when a tap arrives.
                if (flash == null) return;
                if (flash.getReceive_status() == 1) {//已经兑换，显示使用
                    // Coupons whose use code passes the year-code check and whose coupon type is 4
                    // skip the per-code routing. They post the category_7 tag and then close every
                    // activity but the main one.
                    if (TarotUtils.isValidYearCode(flash.getCoupon_pojo().getUse_params()) && flash.getCoupon_pojo().getType() == 4) {


                        EventBusHelper.post(new TagHolder("category_7"));
                        ActivityStack.finishAllExceptMain();
                    } else {
                        String useParams = flash.getCoupon_pojo().getUse_params();
                        int useType = flash.getCoupon_pojo().getUse_type();
                        // Use type 1 routes a few tarot codes to their screens; any other code
                        // posts category_1 and returns to the main activity. Use type 2 routes
                        // report codes below, and any other use type does nothing.
                        if (useType == 1) {
                            switch (useParams) {
                                case "tlms":
                                    TarotReportEntryActivity.start(context, "tlms");
                                    break;
                                case "tlny":
                                    TarotListEntryActivity.startWithSort(context, 4);
                                    break;
                                case "tarot":
                                    TarotListEntryActivity.startWithSortAndCategory(context, 1, useParams);
                                    break;
                                default:
                                    EventBusHelper.post(new TagHolder("category_1"));
                                    ActivityStack.finishAllExceptMain();
                                    break;

                            }
                        } else if (flash.getCoupon_pojo().getUse_type() == 2) {
                            switch (useParams) {
                                case "10": {
                                    CharacterReportActivity.start(context, useParams);
                                    break;
                                }
                                case "11":
                                    PrivateYearReportActivity.startWithReportId(context, useParams);
                                    break;
                                case "12":
                                case "13":
                                case "14":
                                    PrivateCommonReportActivity.start(context, useParams);
                                    break;
                                case "15":
                                    CauseReportActivity.start(context, "15");
                                    break;
                                // Year-suffixed codes pass the code itself plus the matching year
                                // constant, so each year opens the same activity with different
                                // report data.
                                case "14-2020":
                                    WorkActivity.startForReport(context, useParams, TarotUtils.YEAR_2020);
                                    break;
                                case "14-2021":
                                    WorkActivity.startForReport(context, useParams, TarotUtils.YEAR_2021);
                                    break;
                                case "14-2022":
                                    WorkActivity.startForReport(context, useParams, TarotUtils.YEAR_2022);
                                    break;
                                case "prt001":
                                    ChildSelectActivity.start(context);
                                    break;
                                case "11-2020":
                                    RY2020Activity.start(context, useParams, TarotUtils.YEAR_2020);
                                    break;
                                case "11-2021":
                                    RY2020Activity.start(context, useParams, TarotUtils.YEAR_2021);
                                    break;
                                case "11-2022":
                                    RY2020Activity.start(context, useParams, TarotUtils.YEAR_2022);
                                    break;
                                case "rml001":
                                    DoublePersonSelectActivity.start(context, null, null, "rml");
                                    break;
                                case "rms001":
                                    DoublePersonSelectActivity.start(context, null, null, "rms");
                                    break;
                                case "12-2020":
                                    LuckMoneyActivity.start(context, useParams, TarotUtils.YEAR_2020);
                                    break;
                                case "12-2021":
                                    LuckMoneyActivity.start(context, useParams, TarotUtils.YEAR_2021);
                                    break;
                                case "12-2022":
                                    LuckMoneyActivity.start(context, useParams, TarotUtils.YEAR_2022);
                                    break;
                                case "pea001":
                                    EmotionReportActivity.startByReportId(context, useParams);
                                    break;
                                case "pde001":
                                    ExclusiveLoveReportActivity.startWithReportId(context, useParams);
                                    break;
                                // Two pairs of codes share a destination each: the first pair
                                // opens the tarot list with sort 4, and the second opens the
                                // tarot-year screen with the code as report id.
                                case "tlny001":
                                case "tlny002": {
                                    TarotListEntryActivity.startWithSort(context, 4);
                                    break;
                                }
                                case "tlny003":
                                case "tlny004": {
                                    TarotYearActivity.launchWithReportId(context, null, useParams, 1);
                                    break;
                                }
                                case "tlms":
                                    TarotReportEntryActivity.start(context, "tlms");
                                    break;
                                case "tarot":
                                    TarotListEntryActivity.startWithSortAndCategory(context, 1, useParams);
                                    break;
                                // Unknown report codes leave the tap without effect.
                                default:
                                    break;
                            }

                        }
                    }

                } else {//兑换
                    // For unreceived offers the card does not exchange by itself; it hands the
                    // rule id and point cost to the listener, which must then refresh the card
                    // through setRightBtnFlashData.
                    if (listener != null) {
                        PointsExchangeInfo exchangeInfo = flash.getPoints_exchange_rules_object();
                        listener.onItemAction(exchangeInfo.getId(), exchangeInfo.getPai_num());
                    }

                }
            }
        });
    }



}
