/*
 * Holds one coupon's data plus two UI flags, open and selected, and makes the whole object
 * Parcelable. The Parcel constructor and writeToParcel must walk the same sixteen values in the
 * same order and with the same types, since nothing else ties a written value to the field it is
 * read into. Unlike InviteCouponEntity, it also has a public no-argument constructor, so callers
 * can build an instance and fill it with setters. Both UI flags are parcelled, so they survive
 * being passed through a Parcel.
 */
package com.seldania.pi.data.model.coupon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 所有优惠券信息
 */
public class MyCouponEntity implements Parcelable {
    /**
     * Leaves every field at its default: null for Strings, 0 for the ints and cash_price, and
     * false for all three booleans.
     */
    public MyCouponEntity() {
    }

    /**
     * 展开状态
     */
    private boolean isOpen = false;


    /**
     * 选择状态
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    /**
     * Reads in the order writeToParcel writes: six Strings, an int, a String, a double, an int, a
     * String, three bytes, an int, a String. Reading type with readString instead of readInt, for
     * example, would shift every later field.
     */
    protected MyCouponEntity(Parcel in) {
        id = in.readString();
        coupon_id = in.readString();
        coupon_name = in.readString();
        validate_start = in.readString();
        validate_end = in.readString();
        expound = in.readString();
        type = in.readInt();
        coin_price = in.readString();
        cash_price = in.readDouble();
        use_type = in.readInt();
        goods_use_range = in.readString();
        // Each flag byte is read as != 0, which matches the 1 or 0 that writeToParcel writes for
        // true or false.
        new_mark = in.readByte() != 0;
        isOpen = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        lock_status = in.readInt();
        minus_value = in.readString();
    }

    /**
     * createFromParcel delegates to the protected constructor; newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator<MyCouponEntity> CREATOR = new Creator<MyCouponEntity>() {
        @Override
        public MyCouponEntity createFromParcel(Parcel in) {
            return new MyCouponEntity(in);
        }

        @Override
        public MyCouponEntity[] newArray(int size) {
            return new MyCouponEntity[size];
        }
    };

    public int getUse_type() {
        return use_type;
    }

    public void setUse_type(int use_type) {
        this.use_type = use_type;
    }

    public boolean isNew_mark() {
        return new_mark;
    }

    public void setNew_mark(boolean new_mark) {
        this.new_mark = new_mark;
    }

    public double getCash_price() {
        return cash_price;
    }

    public void setCash_price(double cash_price) {
        this.cash_price = cash_price;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getExpound() {
        return expound;
    }

    public void setExpound(String expound) {
        this.expound = expound;
    }

    public String getGoods_use_range() {
        return goods_use_range;
    }

    public void setGoods_use_range(String goods_use_range) {
        this.goods_use_range = goods_use_range;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoin_price() {
        return coin_price;
    }

    public void setCoin_price(String coin_price) {
        this.coin_price = coin_price;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValidate_end() {
        return validate_end;
    }

    public void setValidate_end(String validate_end) {
        this.validate_end = validate_end;
    }

    public String getValidate_start() {
        return validate_start;
    }

    public void setValidate_start(String validate_start) {
        this.validate_start = validate_start;
    }

    /**
     * type, use_type and lock_status are plain ints whose values this class stores and returns
     * without interpreting them.
     */
    private int use_type;

    private String id;
    private String coupon_id;
    private String coupon_name;
    private String validate_start;
    private String validate_end;
    private String expound;
    private int type;
    /**
     * coin_price is a String while cash_price is a double, so they are written and read with
     * different Parcel calls, which must match in both places.
     */
    private String coin_price;
    private double cash_price;
    private String goods_use_range;
    private boolean new_mark;       //是否新增优惠券
    private String minus_value;

    public int getLock_status() {
        return lock_status;
    }

    public void setLock_status(int lock_status) {
        this.lock_status = lock_status;
    }

    private int lock_status;    //锁定状态
    /**
     * The accessors for minus_value are named getMinusValue and setMinusValue, in camel case
     * unlike the other accessors.
     */
    public String getMinusValue(){
        return minus_value;
    }

    public void setMinusValue(String minus_value){
        this.minus_value=minus_value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; the write order here defines the layout the Parcel
     * constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(coupon_id);
        dest.writeString(coupon_name);
        dest.writeString(validate_start);
        dest.writeString(validate_end);
        dest.writeString(expound);
        dest.writeInt(type);
        dest.writeString(coin_price);
        dest.writeDouble(cash_price);
        dest.writeInt(use_type);
        dest.writeString(goods_use_range);
        dest.writeByte((byte) (new_mark ? 1 : 0));
        dest.writeByte((byte) (isOpen ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeInt(lock_status);
        // Written last, so it must also remain the last value read in the constructor.
        dest.writeString(minus_value);
    }
}
