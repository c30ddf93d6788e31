/*
 * Displays one row for a finished flash-sale coupon. Each constructor inflates the row layout into
 * this frame and binds its views; setData then fills them from a JiFenFlash. Coupon type 2 shows
 * the cash amount in the left delta block. Every other type shows a two-line type tag and an
 * optional minus-price line. The title and expiry text are set in both cases.
 */
package com.seldania.pi.feature.jifen.ui.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.data.model.jifenstore.JiFenFlash;

public class FlashItemDoneView extends FrameLayout {

    Context context;

    @Bind(R.id.title)
    TextView mTvTitle;

    @Bind(R.id.expire_time)
    TextView mTvExpireTime;

    @Bind(R.id.pai_value)
    TextView mTvPaiValue;


    @Bind(R.id.left_part_product)
    View mLeftReportLayout;

    @Bind(R.id.tv_reportTag)
    TextView mTvReportTag;

    @Bind(R.id.left_part_delta)
    View mLeftDeltaLayout;

    @Bind(R.id.tv_delta)
    TextView mTvDelta;

    @Bind(R.id.price_content)
    TextView mTvPrice;

    @Bind(R.id.minus_price_content)
    TextView mTvMiusPrice;

    public FlashItemDoneView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FlashItemDoneView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FlashItemDoneView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * context is kept for the string lookup in setData. inflate attaches the layout to this view,
     * so ButterKnife.bind can then find its ids.
     */
    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.item_flashbuy_donelist, this);
        ButterKnife.bind(this);
    }

    public void setData(JiFenFlash info) {
        // Every branch dereferences getCoupon_pojo(), so both info and its coupon must be
        // non-null.
        if (info.getCoupon_pojo().getType() == 2) {

            mTvMiusPrice.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvMiusPrice, View.GONE);

            mLeftReportLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLeftReportLayout, View.GONE);
            mLeftDeltaLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLeftDeltaLayout, View.VISIBLE);
            // The delta rounds the cash value to a whole number with %.0f, using half-up rounding,
            // so 49.5 shows as 50. The price line below uses the value's plain string form.
            mTvDelta.setText(String.format("%.0f", info.getCoupon_pojo().getCash_num()));
            mTvPrice.setText("(¥" + info.getCoupon_pojo().getCash_num() + ")");
        } else {
            mLeftReportLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLeftReportLayout, View.VISIBLE);
            mLeftDeltaLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLeftDeltaLayout, View.GONE);
            // The first two characters of the coupon type go on one line and the rest on the next.
            // The type must be at least two characters long, or substring throws.
            mTvReportTag.setText(info.getCoupon_pojo().getCoupont_type().substring(0, 2) +
                    "\n" + info.getCoupon_pojo().getCoupont_type().substring(2));

            // The minus line is shown only when getMinusValue is non-null and non-empty, formatted
            // through plan_list_item_minus.
            if (!TextUtils.isEmpty(info.getCoupon_pojo().getMinusValue())) {
                mTvMiusPrice.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mTvMiusPrice, View.VISIBLE);

                mTvMiusPrice.setText(String.format(context.getString(R.string.plan_list_item_minus), info.getCoupon_pojo().getMinusValue()));
            } else {
                mTvMiusPrice.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mTvMiusPrice, View.GONE);
            }
        }

        mTvTitle.setText(info.getCoupon_pojo().getName());
        mTvExpireTime.setText("有效期：" + info.getExpire() + "天");
    }
}
