/*
 * Price data that can travel between Android components as a Parcelable: writeToParcel flattens
 * all nine fields, the protected Parcel constructor reads them back in the same order, and CREATOR
 * is the hook Android calls to rebuild an instance. The public no-argument constructor leaves
 * every field at its default for code that fills it through the setters, which add no checks.
 */
package com.seldania.pi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.seldania.pi.feature.jifen.ui.model.JiFenPointCouponInfo;

import java.util.List;

public class DeltaPriceEntity  implements Parcelable {

    /**
     * Android finds this public static field by name when unparcelling; createFromParcel delegates
     * to the protected constructor.
     */
    public static final Parcelable.Creator<DeltaPriceEntity> CREATOR = new Parcelable.Creator<DeltaPriceEntity>() {

        @Override
        public DeltaPriceEntity createFromParcel(Parcel source) {
            return new DeltaPriceEntity(source);
        }

        @Override
        public DeltaPriceEntity[] newArray(int size) {
            return new DeltaPriceEntity[size];
        }
    };
    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this object.
     */
    public List<Integer> getPrice_array() {
        return price_array;
    }
    public void setPrice_array(List<Integer> price_array) {
        this.price_array = price_array;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(int origin_price) {
        this.origin_price = origin_price;
    }

    public int getDe_er_ta_self() {
        return de_er_ta_self;
    }

    public void setDe_er_ta_self(int de_er_ta_self) {
        this.de_er_ta_self = de_er_ta_self;
    }

    public int getPi_self() {
        return pi_self;
    }

    public void setPi_self(int pi_self) {
        this.pi_self = pi_self;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    public String getFull_category_path() {
        return full_category_path;
    }

    public void setFull_category_path(String full_category_path) {
        this.full_category_path = full_category_path;
    }


    /**
     * price : 4350
     * origin_price : 6000
     * pi_self : 6000
     * de_er_ta_self : 0
     * description : 1德尔塔=0.5派币。 派币不满额的，低于6000派币将不予结算。
     */

    private int price;
    private int origin_price;
    private int pi_self;
    private int de_er_ta_self;
    private String description;
    private String full_category_path;
    private JiFenPointCouponInfo coupon_package_result;

    /**
     * distance_timestamp : 0
     */

    private long distance_timestamp;
    /**
     * No initializer, so the list starts null, and a null list passes through a parcel as null.
     */
    private List<Integer> price_array  ;

    public long getDistance_timestamp() {
        return distance_timestamp;
    }

    public void setDistance_timestamp(long distance_timestamp) {
        this.distance_timestamp = distance_timestamp;
    }

    public JiFenPointCouponInfo getCoupon_package_result() {
        return coupon_package_result;
    }

    public void setCoupon_package_result(JiFenPointCouponInfo coupon_package_result) {
        this.coupon_package_result = coupon_package_result;
    }


    @Override
    public int describeContents() {
        // 0 means the flattened data holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.price);
        dest.writeInt(this.origin_price);
        // de_er_ta_self is written before pi_self, the reverse of their declaration order; the
        // constructor reads them the same way, and reordering only one side would swap them, so
        // pi_self 6000 with de_er_ta_self 0 would come back as 0 and 6000.
        dest.writeInt(this.de_er_ta_self);
        dest.writeInt(this.pi_self);
        dest.writeString(this.description);
        dest.writeString(this.full_category_path);
        dest.writeLong(this.distance_timestamp);
        // writeParcelable records the class name before the data, so a null coupon is accepted and
        // reads back as null.
        dest.writeParcelable(coupon_package_result, flags);
        dest.writeList(this.price_array);
    }
    protected DeltaPriceEntity(Parcel in) {
        this.price = in.readInt();
        this.origin_price = in.readInt();
        this.de_er_ta_self = in.readInt();
        this.pi_self = in.readInt();
        this.description = in.readString();
        this.full_category_path = in.readString();
        this.distance_timestamp = in.readLong();
        this.coupon_package_result = in.readParcelable(JiFenPointCouponInfo.class.getClassLoader());
        // readArrayList builds a new ArrayList, so the rebuilt object holds its own list rather
        // than the one written.
        this.price_array = in.readArrayList(Integer.class.getClassLoader());
    }
    public DeltaPriceEntity() {
    }

}
