/*
 * Describes one row of the points-store list, which can carry a section title or coupon offer
 * data. The holders read getTitleItem or getCouponInfo and skip binding when the part they need is
 * null. showBg decides whether a bound row receives the card background drawable or fill.
 */
package com.seldania.pi.feature.jifen.ui.model;

import com.seldania.pi.data.model.jifenstore.CouponPojo;
import com.seldania.pi.data.model.jifenstore.PointsExchangeInfo;

/*
 * 积分商城 列表项
 */
public class RecommendList {
   private String expire;
   private int success_total;
   //已使用
   private int used_total;
   //可抵用
   private CouponPojo coupon_pojo;

   // 兑换 条件
   private PointsExchangeInfo points_exchange_rules_object;
   //标题
   private GCTitleItem titleItem;

   //兑换具体是item信息
   private JiFenPointCouponInfo couponInfo;

   //item 背景
   private boolean showBg;
   /**
    * Starts at 1 for rows whose view type is never set.
    */
   private int viewType = 1;

   public String getExpire() {
      return expire;
   }

   public void setExpire(String expire) {
      this.expire = expire;
   }

   public int getSuccess_total() {
      return success_total;
   }

   public void setSuccess_total(int success_total) {
      this.success_total = success_total;
   }

   public int getUsed_total() {
      return used_total;
   }

   public void setUsed_total(int used_total) {
      this.used_total = used_total;
   }

   public CouponPojo getCoupon_pojo() {
      return coupon_pojo;
   }

   public void setCoupon_pojo(CouponPojo coupon_pojo) {
      this.coupon_pojo = coupon_pojo;
   }

   public PointsExchangeInfo getPoints_exchange_rules_object() {
      return points_exchange_rules_object;
   }

   public void setPoints_exchange_rules_object(PointsExchangeInfo points_exchange_rules_object) {
      this.points_exchange_rules_object = points_exchange_rules_object;
   }

   public GCTitleItem getTitleItem() {
      return titleItem;
   }

   public void setTitleItem(GCTitleItem titleItem) {
      this.titleItem = titleItem;
   }

   /**
    * Both item holders return early without binding anything when this is null.
    */
   public JiFenPointCouponInfo getCouponInfo() {
      return couponInfo;
   }

   public void setCouponInfo(JiFenPointCouponInfo couponInfo) {
      this.couponInfo = couponInfo;
   }

   /**
    * When false, the holders only set padding and leave the row's background untouched.
    */
   public boolean isShowBg() {
      return showBg;
   }

   public void setShowBg(boolean showBg) {
      this.showBg = showBg;
   }

   public int getViewType() {
      return viewType;
   }

   public void setViewType(int viewType) {
      this.viewType = viewType;
   }
}
