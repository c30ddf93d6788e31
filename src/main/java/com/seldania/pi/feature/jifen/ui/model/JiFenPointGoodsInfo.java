/*
 * Plain holder for one goods offer: price, count, validity and coupon fields, with no Parcel
 * support.
 */
package com.seldania.pi.feature.jifen.ui.model;

public class JiFenPointGoodsInfo {

   public String id;
   public String name;
   public String price;
   public String sell_price;
   public int number;
   public int sort;
   public int type;
   public int time_limit;
   public String coupon_type_id;
   public String coupon_name;
   public String goods_id;
}
