/*
 * Renders a coupon-package card in the points-store list and opens the purchase screen when its
 * buy button is tapped. The constructor binds the views, gives a MultiAdapter the items list and
 * registers the child-row holder on it. After that, bindData only has to refill items and notify
 * the adapter. bindData sets padding and background from the row's position, shows one child row
 * per coupon name, fills the text views, and installs a click handler that turns the package into
 * a report entity for PurchaseReportActivity.
 */
package com.seldania.pi.feature.jifen.ui.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.adapter.mutil.MultiAdapter;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.data.model.UserSimpleReportDataEntity;
import com.seldania.pi.feature.jifen.ui.model.GroupChildItem;
import com.seldania.pi.feature.jifen.ui.model.RecommendList;
import com.seldania.pi.jifen.callback.ItemSelectListener;
import com.seldania.pi.ui.activity.PurchaseReportActivity;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class JiFenGroupItemHolder extends RecyclerView.ViewHolder {

   @Bind(R.id.group_recycler)
   AutoHeightRecyclerView mGroupRecycler;
   @Bind(R.id.tv_title)
   TextView mTvTitle;
   @Bind(R.id.tv_content)
   TextView mTvContent;
   @Bind(R.id.tv_price)
   TextView mTvPrice;
   @Bind(R.id.tv_originPrice)
   TextView mTvOriginPrice;
   @Bind(R.id.btn_buy_now)
   ImageView mBtnBuy;

   MultiAdapter adapter;
   /**
    * The list handed to the adapter in the constructor. bindData clears and refills this same list
    * instead of passing a new one.
    */
   List items;
   Context context;
   /**
    * Only checked for null on click; if it is null, the buy button does nothing.
    */
   ItemSelectListener clickCallback;

   public JiFenGroupItemHolder(View view, ItemSelectListener callback) {
      super(view);
      ButterKnife.bind(this, itemView);
      context = view.getContext();
      clickCallback = callback;
      // Both scroll directions are disabled, so the nested list never scrolls inside the card.
      mGroupRecycler.setLayoutManager(new LinearLayoutManager(view.getContext()) {
         @Override
         public boolean canScrollVertically() {
            return false;
         }

         @Override
         public boolean canScrollHorizontally() {
            return false;
         }
      });
      items = new ArrayList();
      adapter = new MultiAdapter();
      adapter.set(items);
      adapter.register(new JiFenGroupChildItemHolder());
      mGroupRecycler.setAdapter(adapter);
      // setFlags replaces the paint's flags, so anti-aliasing is passed again alongside the
      // strike-through for the original price.
      mTvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
   }

   /**
    * position and size are the row's index and the outer list's length, and they are used only to
    * choose padding and background. A null row or null coupon info leaves the holder showing
    * whatever it was last bound to.
    */
   public void bindData(int position, int size, RecommendList data) {
      if (data == null || data.getCouponInfo() == null) {
         return;
      }
      // When size is 1 this first branch wins, so a lone row gets the top style and 24dp top
      // padding with no bottom padding.
      if (position == 0) {
         itemView.setPadding(0, ScreenUtil.dip2px(App.getInstance(), 24), 0, 0);
         if (data.isShowBg()) {
            itemView.setBackgroundResource(R.drawable.common_bg_white_top);
         }
      } else if (position == size - 1) {
         itemView.setPadding(0, ScreenUtil.dip2px(App.getInstance(), 12), 0, ScreenUtil.dip2px(App.getInstance(), 12));
         if (data.isShowBg()) {
            itemView.setBackgroundResource(R.drawable.common_bg_white_bottom);
         }
      } else {
         itemView.setPadding(0, ScreenUtil.dip2px(App.getInstance(), 12), 0, 0);
         if (data.isShowBg()) {
            // Middle rows get a flat fill instead of a rounded top or bottom drawable.
            itemView.setBackgroundColor(Color.parseColor("#F5F7F6"));
         }
      }
      List<String> allCouponNames = data.getCouponInfo().coupon_name_list;
      // Each coupon name becomes one child row that shares the package's count and validity. For
      // example, names A and B with number 2 and time_limit 7 give two rows, each showing 2
      // coupons and 7 days.
      if (allCouponNames != null && allCouponNames.size() > 0) {
         List list = new ArrayList<>();
         for (int i = 0; i < allCouponNames.size(); i++) {
            list.add(new GroupChildItem(allCouponNames.get(i), data.getCouponInfo().number, data.getCouponInfo().time_limit));
         }
         items.clear();
         items.addAll(list);
         adapter.notifyDataSetChanged();
      } else {
         // Cleared even when there are no names, so a recycled card drops the previous package's
         // rows.
         items.clear();
         adapter.notifyDataSetChanged();
      }
      mTvTitle.setText(data.getCouponInfo().package_name);
      mTvContent.setText(data.getCouponInfo().package_description);
      mTvPrice.setText(data.getCouponInfo().sell_price);
      // Only the original price gets the currency sign; sell_price is shown as received.
      mTvOriginPrice.setText("¥" + data.getCouponInfo().price);
      mBtnBuy.setOnClickListener(new View.OnClickListener() {
         @Instrumented
         @Override
         public void onClick(View view) {
            VdsAgent.onClick(this, view);
            if (clickCallback != null) {
               // Built at click time from the bound row. For example, names A and B with number 2
               // give two lines, A兑换券x2 and B兑换券x2. An empty or null list leaves the name empty.
               List<String> allCouponNames = data.getCouponInfo().coupon_name_list;
               String name = "";
               if (allCouponNames != null && allCouponNames.size() > 0) {
                  for (int i = 0; i < allCouponNames.size(); i++) {
                     if (i == 0) {
                        name = allCouponNames.get(i) + "兑换券x" + data.getCouponInfo().number;
                     } else {
                        name = name + "\n" + allCouponNames.get(i) + "兑换券x" + data.getCouponInfo().number;
                     }
                  }
               }
               UserSimpleReportDataEntity userSimpleReportDataEntity = new UserSimpleReportDataEntity();
               userSimpleReportDataEntity.setReportId(data.getCouponInfo().id);
               userSimpleReportDataEntity.setReportTitle(name);
               userSimpleReportDataEntity.setReportName(name);
               userSimpleReportDataEntity.setReportType(data.getCouponInfo().goods_id);
               PurchaseReportActivity.start(context, userSimpleReportDataEntity);
            }
         }
      });
   }

}
