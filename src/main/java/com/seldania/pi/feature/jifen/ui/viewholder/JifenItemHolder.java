/*
 * Renders one exchange-rule row in a RecyclerView holder and forwards taps on its change button.
 * The constructor binds the views through ButterKnife and keeps the ItemSelectListener. bind then
 * runs for each position: it sets padding and background from the row's place in the list, fills
 * the texts from the RecommendList, and picks which value views show from the goods type and
 * coupon type. The click handler captures that row's rule id and pai number, so each rebind
 * replaces it with the new row's values.
 */
package com.seldania.pi.feature.jifen.ui.viewholder;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.level.LevelTextColorHelper;
import com.seldania.pi.jifen.callback.ItemSelectListener;
import com.seldania.pi.feature.jifen.ui.model.RecommendList;
import com.seldania.utils.ScreenUtil;

public class JifenItemHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_delta)
    TextView mTvDelta;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_expire_time)
    TextView mTvExpireTime;
    @Bind(R.id.tv_paiValue)
    TextView mTvPaiValue;
    @Bind(R.id.btn_change)
    ImageView mBtnChange;
    @Bind(R.id.tv_voucher)
    TextView mTvVoucher;
    @Bind(R.id.tv_delta_label)
    TextView mTvDeltaLabel;

    /**
     * May be null; the click handler checks it before calling.
     */
    ItemSelectListener listener;

    public JifenItemHolder(View itemView, ItemSelectListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    public void bind(int position, int itemCount, final RecommendList recommend) {
        // First row gets 20 horizontal and 24 top units through ScreenUtil.dip2px, no bottom
        // padding and the top background; with itemCount 1 the single row takes this branch rather
        // than the last-row one.
        if (position == 0) {
            itemView.setPadding(ScreenUtil.dip2px(App.getInstance(), 20.0F), ScreenUtil.dip2px(App.getInstance(), 24.0F), ScreenUtil.dip2px(App.getInstance(), 20.0F), 0);
            itemView.setBackgroundResource(R.drawable.bg_jifen_item_top);
        } else if (position == itemCount - 1) {
            itemView.setPadding(ScreenUtil.dip2px(App.getInstance(), 20.0F), ScreenUtil.dip2px(App.getInstance(), 12.0F), ScreenUtil.dip2px(App.getInstance(), 20.0F), ScreenUtil.dip2px(App.getInstance(), 12.0F));
            itemView.setBackgroundResource(R.drawable.bg_jifen_item_bottom);
        } else {
            // Middle rows get 12 top, no bottom padding, and a flat color instead of a drawable.
            itemView.setPadding(ScreenUtil.dip2px(App.getInstance(), 20.0F), ScreenUtil.dip2px(App.getInstance(), 12.0F), ScreenUtil.dip2px(App.getInstance(), 20.0F), 0);
            itemView.setBackgroundColor(Color.parseColor("#F5F7F6"));
        }
        // Goods type 1 takes its title and remark from the rule object and uses a fixed title
        // color; every other type reads from the coupon object instead.
        if (recommend.getPoints_exchange_rules_object().getGoods_type() == 1) {
            mTvExpireTime.setText(recommend.getExpire());
            mTvTitle.setTextColor(Color.parseColor("#081000"));
            mTvTitle.setText(recommend.getPoints_exchange_rules_object().getTitle());
            mTvDelta.setText(recommend.getPoints_exchange_rules_object().getRemark());
            mTvDeltaLabel.setText("次");
            // Each branch sets the visibility of all four toggled views because holders are
            // reused; a branch that skipped one would keep the state left by the previous row
            // bound here.
            mTvDelta.setVisibility(View.VISIBLE);
            mTvDeltaLabel.setVisibility(View.VISIBLE);
            mTvPrice.setVisibility(View.GONE);
            mTvVoucher.setVisibility(View.GONE);
        } else {
            // For example, expire 30 gives 有效期：30天, while goods type 1 shows the expire text
            // unchanged.
            mTvExpireTime.setText("有效期：" + recommend.getExpire() + "天");
            LevelTextColorHelper.applyLevelColor(recommend.getCoupon_pojo().getUse_params(), mTvTitle);
            mTvTitle.setText(recommend.getCoupon_pojo().getName());
            mTvDeltaLabel.setText("派币");
            if (recommend.getCoupon_pojo().getType() == 2) { // 代金劵
                // %.0f rounds half up, so a cash_num of 12.5 shows 13 here and (¥12.5) in the
                // price line.
                mTvDelta.setText(String.format("%.0f", recommend.getCoupon_pojo().getCash_num()));
                mTvPrice.setText("(¥" + recommend.getCoupon_pojo().getCash_num() + ")");
                mTvDeltaLabel.setVisibility(View.VISIBLE);
                mTvPrice.setVisibility(View.VISIBLE);
                mTvDelta.setVisibility(View.VISIBLE);
                mTvVoucher.setVisibility(View.GONE);
            } else {
                String couponType = recommend.getCoupon_pojo().getCoupont_type();
                // Splits after the second character, so ABCD becomes AB and CD on two lines; the
                // coupon type text needs at least two characters or substring throws.
                mTvVoucher.setText(couponType.substring(0, 2) + "\n" + couponType.substring(2));
                mTvDeltaLabel.setVisibility(View.GONE);
                mTvPrice.setVisibility(View.GONE);
                mTvDelta.setVisibility(View.GONE);
                mTvVoucher.setVisibility(View.VISIBLE);
            }
        }
        // Runs for every goods and coupon type, so the pai value is always refreshed on rebind.
        mTvPaiValue.setText(recommend.getPoints_exchange_rules_object().getPai_num() + "π值");
        mBtnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, taps on the change button do nothing.
                if (listener != null)
                    listener.onItemSelect(recommend.getPoints_exchange_rules_object().getId(), recommend.getPoints_exchange_rules_object().getPai_num());
            }
        });
    }
}
