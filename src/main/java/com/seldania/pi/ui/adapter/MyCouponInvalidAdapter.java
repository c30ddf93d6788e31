/*
 * Displays invalid coupons as list rows built from MyCouponEntity values. setCoupons swaps in a
 * new list and refreshes, and onBindViewHolder then picks one of two layouts for each coupon. Type
 * 2 shows a coin amount with a cash price; every other type shows a voucher block with an optional
 * minus-price line. A watermark image is chosen from the lock status and the style given to the
 * constructor. The context field is taken in onCreateViewHolder and used while binding.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.data.model.coupon.MyCouponEntity;
import com.seldania.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCouponInvalidAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * A value of 1 selects the style1 watermark for coupons whose lock status is not 2; any other
     * value selects style0.
     */
    private int style;

    public MyCouponInvalidAdapter(int style) {
        this.style = style;
    }

    private List<MyCouponEntity> coupons = new ArrayList<>();

    public void setCoupons(List<MyCouponEntity> coupons) {
        this.coupons.clear();
        this.coupons.addAll(coupons);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MyCouponEntity couponEntity = coupons.get(position);
        // Both branches set the visibility of all four variable views, because a recycled holder
        // keeps whatever the previous coupon left visible.
        if(couponEntity.getType()==2){
            // coin_price is parsed as a float and rounded to no decimals, so "12.6" gives "13派币".
            // A non-numeric string makes Float.valueOf throw NumberFormatException.
            SpannableString ss = new SpannableString(String.format("%.0f", Float.valueOf(couponEntity.getCoin_price())) + "派币");
            // The span covers the last two characters, the currency suffix, and draws them at 12dp
            // converted to pixels.
            ss.setSpan(new AbsoluteSizeSpan(ScreenUtil.dip2px(context, 12.0F)), ss.length() - 2, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.tvDelta.setText(ss);
            // For example, a cash_price of "5" shows as "(¥5.00)".
            viewHolder.tvPrice.setText("(¥" + String.format("%.2f", Double.valueOf(couponEntity.getCash_price())) + ")");//保留两位小数
            viewHolder.tvDelta.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.tvDelta, View.VISIBLE);
            viewHolder.tvPrice.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.tvPrice, View.VISIBLE);
            viewHolder.mLlVoucherView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.mLlVoucherView, View.GONE);
            viewHolder.mTvMiusPrice.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.mTvMiusPrice, View.GONE);
        } else {
            viewHolder.tvDelta.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.tvDelta, View.GONE);
            viewHolder.tvPrice.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.tvPrice, View.GONE);
            viewHolder.mLlVoucherView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.mLlVoucherView, View.VISIBLE);
            // Splits coin_price after its second character, e.g. "1050" becomes "10 \n50". A value
            // shorter than two characters is shown unsplit.
            String coinPrice = couponEntity.getCoin_price();
            viewHolder.tvVoucher.setText(coinPrice.length() < 2 ? coinPrice : coinPrice.substring(0,2) + " \n" + coinPrice.substring(2));
            // The minus line is shown only when minusValue is non-empty, and the value is inserted
            // into the coupon_minus_price format string.
            if(!TextUtils.isEmpty(couponEntity.getMinusValue())){
                viewHolder.mTvMiusPrice.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.mTvMiusPrice, View.VISIBLE);
                viewHolder.mTvMiusPrice.setText(String.format(context.getString(R.string.coupon_minus_price), couponEntity.getMinusValue()));
            } else {
                viewHolder.mTvMiusPrice.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.mTvMiusPrice, View.GONE);
            }
        }
        // Start and end are joined with a dash exactly as returned, without reformatting.
        viewHolder.tvDate.setText(couponEntity.getValidate_start() + "-" + couponEntity.getValidate_end());
        viewHolder.tvTitle.setText(couponEntity.getCoupon_name());

        // Lock status 2 gets its own watermark regardless of style.
        if (couponEntity.getLock_status() == 2) {
            viewHolder.ivWatermark.setImageResource(R.drawable.ic_my_coupon_invalid_iv_watermark);
        } else {
            viewHolder.ivWatermark.setImageResource(style == 1?R.drawable.ic_my_coupon_invalid_watermark_style1:R.drawable.ic_my_coupon_invalid_watermark_style0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_coupon_invalid, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Static, so holders keep no reference to the adapter. The fields are package-visible so the
     * binder class can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_delta)
        TextView tvDelta;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_voucher)
        TextView tvVoucher;

        @Bind(R.id.tv_title)
        TextView tvTitle;

        @Bind(R.id.tv_date)
        TextView tvDate;

        @Bind(R.id.iv_watermark)
        ImageView ivWatermark;
        @Bind(R.id.ll_voucher_view_2)
        LinearLayout mLlVoucherView;
        @Bind(R.id.tv_minus_price)
        TextView mTvMiusPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
