/*
 * Shows one invite coupon as a row. The constructor inflates the row layout into this FrameLayout
 * and binds its child views. bindCoupon then fills them from an InviteCouponEntity. It first sets
 * the selected look, then chooses between the instant-discount panel (type "2") and the voucher
 * panel, and sets the title last. Each visibility change is also passed to VdsAgent.
 */
package com.seldania.pi.feature.invite;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.data.model.coupon.InviteCouponEntity;

public class CouponItemView extends FrameLayout {


    @Bind(R.id.rl_lijian)
    RelativeLayout mLijianLayout;
    @Bind(R.id.tv_delta)
    TextView mTvDelta;
    @Bind(R.id.tv_delta_label)
    TextView mTvDeltaLabel;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_voucher)
    TextView mTvVoucher;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.rl_item)
    RelativeLayout mRlItem;
    @Bind(R.id.fl_thin_button_layout_brd)
    FrameLayout mFlContainer;
    @Bind(R.id.iv_selected_icon)
    ImageView mIvSelectedIcon;

    @Bind(R.id.ll_voucher)
    LinearLayout mLlVoucher;
    @Bind(R.id.tv_voucherprice)
    TextView mTvVoucherprice;//抵用券

    /**
     * Kept only so bindCoupon can read the pic_money_des format string.
     */
    private Context context;

    public CouponItemView(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Inflating into this attaches the layout as children of the row, which the bind on the
        // next line needs.
        LayoutInflater.from(context).inflate(R.layout.item_coupon_normal_layout, this);
        ButterKnife.bind(this);
        this.context = context;
        // The row starts selected until bindCoupon sets its real state.
        mRlItem.setSelected(true);
    }

    @OnClick(R.id.right_layout_2)
    public void onItemClick(View v) {
        v.getId();
    }

    /**
     * @param inviteCouponEntity
     * @param isSelected
     */
    public void bindCoupon(InviteCouponEntity inviteCouponEntity
            , boolean isSelected) {

        // When isSelected is true the row is always shown selected but plain, with no border and
        // no icon. When it is false, the entity's own flag chooses between selected with border
        // and icon, and unselected and plain.
        if (!isSelected) {

            if (inviteCouponEntity.isSelected()) {

                mRlItem.setSelected(true);
                mFlContainer.setBackgroundResource(R.drawable.bg_coupon_boder_button);
                mIvSelectedIcon.setVisibility(VISIBLE);

            } else {

                mRlItem.setSelected(false);
                mFlContainer.setBackground(null);
                mIvSelectedIcon.setVisibility(GONE);
            }
        } else {

            mRlItem.setSelected(true);
            mFlContainer.setBackground(null);
            mIvSelectedIcon.setVisibility(GONE);

        }

        // getType must not be null, since equals is called on it.
        if (inviteCouponEntity.getType().equals("2")) {//如果是立减优惠卷

            // Float.valueOf fails on null or non-numeric text. "%.0f" rounds half up to a whole
            // number, so a cash_num of "9.5" shows as "10".
            mTvDelta.setText(String.format("%.0f", Float.valueOf(inviteCouponEntity.getCash_num())));
            // The same amount wrapped as a price, e.g. "(¥10)".
            mTvPrice.setText("(¥"+String.format("%.0f", Float.valueOf(inviteCouponEntity.getCash_num()))+")");
            mLijianLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLijianLayout, View.VISIBLE);
            mLlVoucher.setVisibility(View.GONE);//隐藏
            VdsAgent.onSetViewVisibility(mLlVoucher, View.GONE);

        } else {//如果是抵用券

            mLijianLayout.setVisibility(View.GONE);//隐藏
            VdsAgent.onSetViewVisibility(mLijianLayout, View.GONE);
            mLlVoucher.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLlVoucher, View.VISIBLE);

            String couponType = inviteCouponEntity.getCoupont_type();
            //太长换行 往后面位置顺移

            if (couponType.length() > 3 && couponType.length() <= 5) {
                // A type of 4 or 5 characters breaks after its first two, so "ABCDE" becomes "AB",
                // a newline, then "CDE". Types of 1 to 3 characters, or longer than 5, stay on one
                // line. A null type fails on length().
                mTvVoucher.setText(couponType.substring(0, 2) + "\n" + couponType.substring(2));
            }else{
                mTvVoucher.setText(couponType);
            }

            // isEmpty treats both null and "" as no minus value, and the price line is then
            // hidden.
            if (!TextUtils.isEmpty(inviteCouponEntity.getMinus_value())) {

                // The minus value is put into the pic_money_des string resource and wrapped in
                // parentheses.
                mTvVoucherprice.setText("(" + String.format(context.getString(R.string.pic_money_des)
                        , inviteCouponEntity.getMinus_value()) + ")");

                mTvVoucherprice.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mTvVoucherprice, View.VISIBLE);

            }else{
                mTvVoucherprice.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mTvVoucherprice, View.GONE);
            }

        }

        // Set in both branches, after the panels are chosen.
        mTvTitle.setText(inviteCouponEntity.getName());
    }

}
