package com.seldania.pi.feature.jifen.ui.model;

/**
 * One int flag per tab deciding whether its new marker shows.
 */
public class PointTabNew {
   //积分兑换 是否显示new
   public int points_exchange_is_view;
   //优惠券包 是否显示new
   public int coupon_package_is_view;
}
