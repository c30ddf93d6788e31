/*
 * Renders a single-coupon offer row and opens the purchase screen from its buy button. bindData
 * styles the row by its position in the list the same way the package card does, but adds 20dp
 * side padding. It then fills count, name, validity and prices from the coupon info, and sets a
 * click handler that builds a report entity from the same coupon.
 */
package com.seldania.pi.feature.jifen.ui.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.data.model.UserSimpleReportDataEntity;
import com.seldania.pi.feature.jifen.ui.model.RecommendList;
import com.seldania.pi.level.LevelTextColorHelper;
import com.seldania.pi.jifen.callback.ItemSelectListener;
import com.seldania.pi.ui.activity.PurchaseReportActivity;
import com.seldania.utils.ScreenUtil;

public class JiFenSingleItemHolder extends RecyclerView.ViewHolder {

   @Bind(R.id.tv_number)
   TextView mTvNumber;
   @Bind(R.id.tv_title)
   TextView mTvTitle;
   @Bind(R.id.tv_expireTime)
   TextView mTvExpireTime;
   @Bind(R.id.btn_buy)
   ImageView mBtnBuy;
   @Bind(R.id.tv_price)
   TextView mTvPrice;
   @Bind(R.id.tv_originPrice)
   TextView mTvOriginPrice;
   Context context;

   public JiFenSingleItemHolder(View view, ItemSelectListener clickCallback) {
      super(view);
      ButterKnife.bind(this, itemView);
      context = view.getContext();
   }

   public void bindData(int position, int size, final RecommendList item) {
      if (item == null || item.getCouponInfo() == null) return;
      // With size 1 this branch is taken, so a lone row gets 24dp top padding and no bottom
      // padding.
      if (position == 0) {
         itemView.setPadding(ScreenUtil.dip2px(App.getInstance(), 20), ScreenUtil.dip2px(App.getInstance(), 24), ScreenUtil.dip2px(App.getInstance(), 20), 0);
         if (item.isShowBg()) {
            itemView.setBackgroundResource(R.drawable.common_bg_white_top);
         }
      } else if (position == size - 1) {
         itemView.setPadding(ScreenUtil.dip2px(App.getInstance(), 20), ScreenUtil.dip2px(App.getInstance(), 12), ScreenUtil.dip2px(App.getInstance(), 20), ScreenUtil.dip2px(App.getInstance(), 12));
         if (item.isShowBg()) {
            itemView.setBackgroundResource(R.drawable.common_bg_white_bottom);
         }
      } else {
         itemView.setPadding(ScreenUtil.dip2px(App.getInstance(), 20), ScreenUtil.dip2px(App.getInstance(), 12), ScreenUtil.dip2px(App.getInstance(), 20), 0);
         if (item.isShowBg()) {
            itemView.setBackgroundColor(Color.parseColor("#F5F7F6"));
         }
      }
      // Shows the label, a space, the count and the sheet unit; the package child rows use the
      // same text without the space.
      mTvNumber.setText("兑换券 " + item.getCouponInfo().number + "张");
      mTvTitle.setText(item.getCouponInfo().coupon_name);
      LevelTextColorHelper.applyLevelColor(item.getCouponInfo().use_params,mTvTitle);
      mTvExpireTime.setText("有效期：" + item.getCouponInfo().time_limit + "天");
      mTvPrice.setText(item.getCouponInfo().sell_price);
      mTvOriginPrice.setText("¥" + item.getCouponInfo().price);
      // Set on every bind. setFlags replaces all paint flags, so anti-aliasing is restated along
      // with the strike-through.
      mTvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
      // Unlike the package holder, this handler does not check a callback and always starts the
      // purchase screen.
      mBtnBuy.setOnClickListener(new View.OnClickListener() {
         @Instrumented
         @Override
         public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // For coupon_name A and number 3, the report title and name are both Ax3.
            String name = item.getCouponInfo().coupon_name + "x" + item.getCouponInfo().number;
            UserSimpleReportDataEntity userSimpleReportDataEntity = new UserSimpleReportDataEntity();
            // As in the package holder, the coupon id becomes the report id and goods_id becomes
            // the report type.
            userSimpleReportDataEntity.setReportId(item.getCouponInfo().id);
            userSimpleReportDataEntity.setReportTitle(name);
            userSimpleReportDataEntity.setReportName(name);
            userSimpleReportDataEntity.setReportType(item.getCouponInfo().goods_id);
            PurchaseReportActivity.start(context, userSimpleReportDataEntity);

         }
      });

   }

}
