/*
 * Shows a list of unused coupons, one MyCouponEntity per row inflated from item_my_coupon_list.
 * setCoupons replaces the adapter's own list and updateLockStatus changes one coupon's lock state,
 * and both redraw all rows. onBindViewHolder fills a row: the lock status chooses between send and
 * cancel-send controls, whose clicks go to the ResultCallback as onAccept or onReject with the
 * coupon id; the coupon type chooses a coin-price display or a voucher display; the detail panel's
 * open state is stored on the coupon; and the use button opens a screen picked from the use type
 * and goods range code. The context captured in onCreateViewHolder is read during binding and in
 * click handlers.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.app.ActivityStack;
import com.seldania.pi.callback2.ResultCallback;
import com.seldania.pi.event.TagHolder;
import com.seldania.pi.data.model.coupon.MyCouponEntity;
import com.seldania.pi.feature.entry.TarotListEntryActivity;
import com.seldania.pi.feature.entry.TarotReportEntryActivity;
import com.seldania.pi.feature.flystar.activity.FlyStarHomeActivity;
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
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.report.PrivateCommonReportActivity;
import com.seldania.pi.ui.activity.report.PrivateYearReportActivity;
import com.seldania.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCouponNotUsedAdapter extends RecyclerView.Adapter {
    /**
     * Set from the parent in onCreateViewHolder and overwritten on every call; binding uses it for
     * dp conversion, string resources and starting screens.
     */
    private Context context;
    /**
     * The adapter's own list; setCoupons copies the caller's elements into it, so later adds or
     * removes on the caller's list do not change what is shown.
     */
    private List<MyCouponEntity> coupons = new ArrayList<>();
    /**
     * Receives send (onAccept) and cancel (onReject) clicks with the coupon id; when null, those
     * clicks do nothing because both handlers check it first.
     */
    ResultCallback listener;
    public MyCouponNotUsedAdapter(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the row gets its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_coupon_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderBase, int position) {
        final ViewHolder holder = (ViewHolder) holderBase;
        // Every row except the last gets 20dp of top padding and the last gets none, e.g. with
        // three coupons positions 0 and 1 are padded and position 2 is not; both branches set
        // padding because holders are reused across positions.
        if(position != coupons.size() - 1){
            holder.itemView.setPadding(0,ScreenUtil.dip2px(context,20),0,0);
        }else{
            holder.itemView.setPadding(0,0,0,0);
        }
        // The coupon is final so the click handlers below act on the coupon bound here, not on
        // whatever the holder shows later.
        final MyCouponEntity coupon = coupons.get(position);
        // Lock status 1 hides the send controls, shows the cancel control and draws the whole row
        // at half opacity; any other value shows the send controls at full opacity.
        if (1 == coupon.getLock_status()) {
            holder.mLayoutSend.setVisibility(View.GONE);
            holder.mTvCancelSend.setVisibility(View.VISIBLE);
            holder.itemView.setAlpha(0.5f);
            // Resets the cancel view's own alpha in both branches so a value left from an earlier
            // binding of this holder does not carry over.
            holder.mTvCancelSend.setAlpha(1);
            holder.mTvCancelSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {
                        // Reports the bound coupon's id for cancelling; the adapter itself does
                        // not change the lock status here, that happens only through
                        // updateLockStatus.
                        listener.onReject(coupon.getId());
                    }
                }
            });
        } else {
            holder.mLayoutSend.setVisibility(View.VISIBLE);
            holder.mTvCancelSend.setVisibility(View.GONE);
            holder.itemView.setAlpha(1);
            holder.mTvCancelSend.setAlpha(1);
            holder.mTvToSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //发送给朋友
                    if (listener != null) {
                        // Reports the bound coupon's id for sending to a friend; as with cancel,
                        // the row only changes once updateLockStatus is called.
                        listener.onAccept(coupon.getId());
                    }
                }
            });
        }
        // Type 2 shows a coin price: coin_price is parsed as a float and printed with no decimals,
        // then the two-character unit is appended, e.g. "12.0" becomes "12" plus the unit. A value
        // that is not a number makes Float.valueOf throw NumberFormatException.
        if (coupon.getType() == 2) {
            SpannableString spanString = new SpannableString(String.format("%.0f", Float.valueOf(coupon.getCoin_price())) + "派币");
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(ScreenUtil.dip2px(context, 12));
            // The span covers the last two characters, which are exactly the appended unit, so
            // only the unit is drawn at 12dp; for "12" plus the unit the span runs from index 2 to
            // 4.
            spanString.setSpan(span, spanString.length() - 2, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvDelta.setText(spanString);
            // cash_price is parsed as a double and shown with two decimals inside parentheses
            // after the currency sign, e.g. "9.9" shows as "(¥9.90)".
            holder.tvPrice.setText("(¥" + String.format("%.2f", Double.valueOf(coupon.getCash_price())) + ")");
            holder.tvDelta.setVisibility(View.VISIBLE);
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.mLlVoucherView.setVisibility(View.GONE);
            holder.mTvMiusPrice.setVisibility(View.GONE);
        } else {
            holder.tvDelta.setVisibility(View.GONE);
            holder.tvPrice.setVisibility(View.GONE);
            holder.mLlVoucherView.setVisibility(View.VISIBLE);
            // The first two characters of coin_price go on one line and the rest on the next, so
            // "ABCD" shows as "AB" and "CD". A value shorter than two characters is shown unsplit.
            String coinPrice = coupon.getCoin_price();
            holder.tvVoucher.setText(coinPrice.length() < 2 ? coinPrice : coinPrice.substring(0, 2) + "\n" + coinPrice.substring(2));
            // An empty or null minusValue hides the tag; otherwise the str_tag_coupon resource is
            // used as a format string with minusValue as its one argument.
            if (!TextUtils.isEmpty(coupon.getMinusValue())) {
                holder.mTvMiusPrice.setVisibility(View.VISIBLE);
                holder.mTvMiusPrice.setText(String.format(context.getString(R.string.str_tag_coupon), coupon.getMinusValue()));
            } else {
                holder.mTvMiusPrice.setVisibility(View.GONE);
            }
            //折扣卷
        }
        holder.ivCouponNew.setVisibility(coupon.isNew_mark() ? View.VISIBLE : View.GONE);
        holder.tvTitle.setText(coupon.getCoupon_name());
        // The title colour depends on the goods range code; see setRangeTextColor.
        setRangeTextColor(holder.tvTitle, coupon.getGoods_use_range());
        // Start and end dates are shown exactly as received, joined by a hyphen.
        holder.tvDate.setText(coupon.getValidate_start() + "-" + coupon.getValidate_end());
        holder.tvDetail.setText("说明：" + coupon.getExpound());
        // Panel visibility and arrow angle are restored from the coupon's open flag, so a reused
        // holder shows the state of the coupon it now holds, not the previous one.
        holder.rlDetail.setVisibility(coupon.isOpen() ? View.VISIBLE : View.GONE);
        // The flag is inverted here: an open coupon snaps the arrow from 0 to 180 degrees, a
        // closed one from 180 to 360, which leaves it at rest.
        animateArrowInstant(holder.ivDetailBtn, !coupon.isOpen());
        holder.ivDetailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow direction is read from the flag before it changes: an open coupon
                // turns back from 180 to 360 and a closed one turns from 0 to 180. The panel
                // visibility is then flipped and the flag is set from the new visibility, which
                // keeps the flag and the view in step.
                animateArrow(holder.ivDetailBtn, coupon.isOpen());
                holder.rlDetail.setVisibility(holder.rlDetail.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                coupon.setOpen(holder.rlDetail.getVisibility() == View.VISIBLE);
            }
        });
        // Same toggle as the arrow icon, so tapping either the icon or the text opens or closes
        // the panel.
        holder.tvDetailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateArrow(holder.ivDetailBtn, coupon.isOpen());
                holder.rlDetail.setVisibility(holder.rlDetail.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                coupon.setOpen(holder.rlDetail.getVisibility() == View.VISIBLE);
            }
        });
        holder.tvToUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A valid year code on a type 4 coupon takes precedence over the use type: it
                // posts the category_7 tag and closes every activity except the main one.
                if (TarotUtils.isValidYearCode(coupon.getGoods_use_range())&&coupon.getType()==4){
                    EventBusHelper.post(new TagHolder("category_7"));
                    ActivityStack.finishAllExceptMain();
                }else {
                    // Only use types 1 and 2 are handled; any other use type makes the button do
                    // nothing. Switching on a String throws NullPointerException if
                    // goods_use_range is null.
                    switch (coupon.getUse_type()) {
                        case 1:
                            // Under use type 1, any code not listed falls to the default case,
                            // which posts category_1 and returns to the main activity.
                            switch (coupon.getGoods_use_range()) {
                                case "fsg001":
                                    FlyStarHomeActivity.start(context, null, false);
                                    break;
                                case "tarot":
                                    TarotListEntryActivity.startWithSortAndCategory(context, 1, coupon.getGoods_use_range());
                                    break;
                                case "tlny":
                                    TarotListEntryActivity.startWithSort(context, 4);
                                    break;
                                case "tlms":
                                    TarotReportEntryActivity.start(context, "tlms");
                                    break;
                                default:
                                    EventBusHelper.post(new TagHolder("category_1"));
                                    ActivityStack.finishAllExceptMain();
                                    break;
                            }
                            break;
                        case 2:
                            // Under use type 2 there is no default case, so an unlisted code does
                            // nothing; e.g. use type 2 with "11-2021" opens RY2020Activity with
                            // YEAR_2021.
                            switch (coupon.getGoods_use_range()) {
                                case "rml001":
                                    DoublePersonSelectActivity.start(context, null, null, "rml");
                                    break;
                                case "rms001":
                                    DoublePersonSelectActivity.start(context, null, null, "rms");
                                    break;
                                case "10":
                                    CharacterReportActivity.start(context, coupon.getGoods_use_range());
                                    break;
                                case "11":
                                    PrivateYearReportActivity.startWithReportId(context, coupon.getGoods_use_range());
                                    break;
                                // Codes 12, 13 and 14 share one report screen, which gets the code
                                // itself.
                                case "12":
                                case "13":
                                case "14":
                                    PrivateCommonReportActivity.start(context, coupon.getGoods_use_range());
                                    break;
                                // Codes with a year suffix pass the matching TarotUtils year
                                // constant along with the code.
                                case "11-2020":
                                    RY2020Activity.start(context, coupon.getGoods_use_range(), TarotUtils.YEAR_2020);
                                    break;
                                case "11-2021":
                                    RY2020Activity.start(context, coupon.getGoods_use_range(), TarotUtils.YEAR_2021);
                                    break;
                                case "11-2022":
                                    RY2020Activity.start(context, coupon.getGoods_use_range(), TarotUtils.YEAR_2022);
                                    break;
                                case "12-2020":
                                    LuckMoneyActivity.start(context, coupon.getGoods_use_range(), TarotUtils.YEAR_2020);
                                    break;
                                case "12-2021":
                                    LuckMoneyActivity.start(context, coupon.getGoods_use_range(), TarotUtils.YEAR_2021);
                                    break;
                                case "12-2022":
                                    LuckMoneyActivity.start(context, coupon.getGoods_use_range(), TarotUtils.YEAR_2022);
                                    break;
                                case "14-2020":
                                    WorkActivity.startForReport(context, coupon.getGoods_use_range(), TarotUtils.YEAR_2020);
                                    break;
                                case "14-2021":
                                    WorkActivity.startForReport(context, coupon.getGoods_use_range(), TarotUtils.YEAR_2021);
                                    break;
                                case "14-2022":
                                    WorkActivity.startForReport(context, coupon.getGoods_use_range(), TarotUtils.YEAR_2022);
                                    break;
                                case "pea001":
                                    EmotionReportActivity.startByReportId(context, coupon.getGoods_use_range());
                                    break;
                                case "pde001":
                                    ExclusiveLoveReportActivity.startWithReportId(context, coupon.getGoods_use_range());
                                    break;
                                case "prt001":
                                    ChildSelectActivity.start(context);
                                    break;
                                case "15":
                                    CauseReportActivity.start(context, "15");
                                    break;
                                case "tarot":
                                    TarotListEntryActivity.startWithSortAndCategory(context, 1, coupon.getGoods_use_range());
                                    break;
                                case "tlms":
                                    TarotReportEntryActivity.start(context, "tlms");
                                    break;
                                // Both codes open the tarot list with sort 4, the same target as
                                // "tlny" under use type 1.
                                case "tlny001":
                                case "tlny002":
                                    TarotListEntryActivity.startWithSort(context, 4);
                                    break;
                                case "tlny003":
                                    TarotYearActivity.launchWithReportId(context, null, "tlny003", 1);
                                    break;
                                case "tlny004":
                                    TarotYearActivity.launchWithReportId(context, null, "tlny004", 1);
                                    break;
                                case "fsg001":
                                    FlyStarHomeActivity.start(context, null, false);
                                    break;
                            }
                            break;
                    }
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // The row count is the size of the adapter's own list; an empty list shows no rows.
        return coupons.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_delta)
        TextView tvDelta;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_detail)
        TextView tvDetail;
        @Bind(R.id.tv_voucher)
        TextView tvVoucher;
        @Bind(R.id.iv_coupon_new)
        ImageView ivCouponNew;
        @Bind(R.id.iv_detail_btn)
        ImageView ivDetailBtn;
        @Bind(R.id.tv_detail_btn)
        TextView tvDetailBtn;
        @Bind(R.id.rl_detail)
        RelativeLayout rlDetail;
        @Bind(R.id.tv_to_use)
        TextView tvToUse;
        @Bind(R.id.tv_to_send)
        TextView mTvToSend;
        @Bind(R.id.tv_cancel_send)
        TextView mTvCancelSend;
        @Bind(R.id.layout_send)
        LinearLayout mLayoutSend;
        @Bind(R.id.ll_voucher_view)
        LinearLayout mLlVoucherView;
        @Bind(R.id.tv_miusPrice)
        TextView mTvMiusPrice;

        public ViewHolder(View view) {
            super(view);
            // Views are looked up once, when the holder is created, and then reused for every
            // coupon bound to it.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Rotates the arrow around its centre: true turns it from 180 back to 360, false from 0 to
     * 180, over 300ms with an accelerating curve after a 10ms delay. setFillAfter keeps the final
     * angle; without it the arrow would snap back to its start when the animation ends.
     */
    private void animateArrow(View view, boolean isOpen) {
        RotateAnimation rotate;
        if (isOpen) {
            rotate = new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        rotate.setInterpolator(new AccelerateInterpolator());
        rotate.setDuration(300);
        rotate.setRepeatCount(0);
        rotate.setFillAfter(true);
        rotate.setStartOffset(10);
        view.startAnimation(rotate);
    }

    /**
     * Uses the same angles as animateArrow but with zero duration and zero delay, so the arrow
     * jumps to the end angle at once; binding uses it to restore a row without visible motion.
     */
    private void animateArrowInstant(View view, boolean isOpen) {
        RotateAnimation rotate;
        if (isOpen) {
            rotate = new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        rotate.setDuration(0);
        rotate.setRepeatCount(0);
        rotate.setFillAfter(true);
        rotate.setStartOffset(0);
        view.startAnimation(rotate);
    }

    /**
     * Clears the list first and then adds the new items; a null argument makes addAll throw after
     * the list has already been emptied. All rows are then redrawn.
     */
    public void setCoupons(List<MyCouponEntity> coupons) {
        this.coupons.clear();
        this.coupons.addAll(coupons);
        notifyDataSetChanged();
    }

    /**
     * Matches ids ignoring case and updates only the first match before returning; an id that
     * matches nothing changes nothing and triggers no redraw.
     */
    public void updateLockStatus(String id, int lockStatus) {
        for (int i = 0; i < coupons.size(); i++) {
            if (coupons.get(i).getId().equalsIgnoreCase(id)) {
                coupons.get(i).setLock_status(lockStatus);
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * 根据返回内容分配字体颜色
     */
    public void setRangeTextColor(TextView tvContent, String feild) {
        // A valid year code wins over the switch and gets its own colour; the switch compares the
        // other codes exactly and would throw NullPointerException on a null code.
        if (TarotUtils.isValidYearCode(feild)){
            tvContent.setTextColor(Color.parseColor("#994CE9"));
            return;
        }
        switch (feild) {
            // Codes 12, 13 and 14 share one colour, while 11 has a separate one.
            case "12":
                tvContent.setTextColor(Color.parseColor("#bc8e47"));
                break;
            case "13":
                tvContent.setTextColor(Color.parseColor("#bc8e47"));
                break;
            case "11":
                tvContent.setTextColor(Color.parseColor("#b50000"));
                break;
            case "14":
                tvContent.setTextColor(Color.parseColor("#bc8e47"));
                break;
            case "rml001":
                tvContent.setTextColor(Color.parseColor("#f035b1"));
                break;
            case "rms001":
                tvContent.setTextColor(Color.parseColor("#8f5cfb"));
                break;
            case "10":
                tvContent.setTextColor(Color.parseColor("#3362ee"));
                break;
            case "pea001":
                tvContent.setTextColor(Color.parseColor("#CE41E7"));
                break;
            case "pde001":
                tvContent.setTextColor(Color.parseColor("#E884C6"));
                break;
            case "15":
                tvContent.setTextColor(Color.parseColor("#3a5198"));
                break;
            case "tarot":
                tvContent.setTextColor(Color.parseColor("#2A2774"));
                break;
            case "prt001":
                tvContent.setTextColor(Color.parseColor("#FCB041"));
                break;
            default:
                // Any code not listed, including the tarot range codes not named in the switch,
                // gets the default text colour.
                tvContent.setTextColor(Color.parseColor("#4a4a4a"));
                break;
        }
    }
}
