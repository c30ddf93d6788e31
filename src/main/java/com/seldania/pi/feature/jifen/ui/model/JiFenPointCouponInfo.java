/*
 * Carries one purchasable coupon offer or coupon package and lets it travel inside an Android
 * Parcel, for example in an Intent between screens. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in exactly that
 * order. Any field that is added, removed or reordered must therefore change both methods
 * together.
 */
package com.seldania.pi.feature.jifen.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/*
 * 每个礼包的卷信息
 */
public class JiFenPointCouponInfo implements Parcelable {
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
   public int use_type;
   public String use_params;
   public String package_name;
   public String package_description;
   //all coupon_name
   public List<String> coupon_name_list;

   /**
    * Rebuilds an instance from a Parcel. Each read must match the type and position of the
    * corresponding write in writeToParcel, because a Parcel stores no field names.
    */
   protected JiFenPointCouponInfo(Parcel in) {
      id = in.readString();
      name = in.readString();
      price = in.readString();
      sell_price = in.readString();
      number = in.readInt();
      sort = in.readInt();
      type = in.readInt();
      time_limit = in.readInt();
      coupon_type_id = in.readString();
      coupon_name = in.readString();
      goods_id = in.readString();
      use_type = in.readInt();
      use_params = in.readString();
      package_name = in.readString();
      package_description = in.readString();
      // createStringArrayList pairs with writeStringList, and a list written as null comes back as
      // null.
      coupon_name_list = in.createStringArrayList();
   }

   public static final Creator<JiFenPointCouponInfo> CREATOR = new Creator<JiFenPointCouponInfo>() {
      @Override
      public JiFenPointCouponInfo createFromParcel(Parcel in) {
         return new JiFenPointCouponInfo(in);
      }

      @Override
      public JiFenPointCouponInfo[] newArray(int size) {
         return new JiFenPointCouponInfo[size];
      }
   };

   @Override
   public int describeContents() {
      // 0 means none of the written fields are file descriptors.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(id);
      dest.writeString(name);
      dest.writeString(price);
      dest.writeString(sell_price);
      dest.writeInt(number);
      dest.writeInt(sort);
      dest.writeInt(type);
      dest.writeInt(time_limit);
      dest.writeString(coupon_type_id);
      dest.writeString(coupon_name);
      dest.writeString(goods_id);
      dest.writeInt(use_type);
      dest.writeString(use_params);
      dest.writeString(package_name);
      dest.writeString(package_description);
      dest.writeStringList(coupon_name_list);
   }
}
