/*
 * Read-only coupon record that implements Parcelable so it can be handed between Android screens.
 * Its eight fields are written and read in one fixed order. minusValue and coin_price stay
 * strings, so any arithmetic on them needs parsing first.
 */
package com.seldania.pi.data.model.coupon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A coupon the user has just received. type 4 is a year-tarot coupon; category_id and report_id
 * tell what it buys.
 */
public class CouponNewEntity implements Parcelable {

    private String title;
    private String content;
    /**
     * The end date stays an unparsed string; this class never compares it to the current time.
     */
    private String validate_end;
    private int type;
    /**
     * The discount amount is a string, not a number, so no rounding or range check happens here.
     */
    private String minusValue;
    private String category_id;
    private String report_id;
    private String coin_price;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getValidate_end() {
        return validate_end;
    }

    public int getType() {
        return type;
    }

    public String getMinusValue() {
        return minusValue;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getReport_id() {
        return report_id;
    }

    public String getCoin_price() {
        return coin_price;
    }

    public CouponNewEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order: title, content, validate_end, type, minusValue, category_id, report_id, coin_price.
     * The Parcel constructor must read in exactly this order. If the int type moved one slot
     * earlier, for example, it would be read where validate_end is expected, and every later field
     * would shift.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.validate_end);
        dest.writeInt(this.type);
        dest.writeString(this.minusValue);
        dest.writeString(this.category_id);
        dest.writeString(this.report_id);
        dest.writeString(this.coin_price);
    }

    /**
     * Mirrors the write order above, one read per field. Adding a field means appending it at the
     * same position in both methods.
     */
    protected CouponNewEntity(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.validate_end = in.readString();
        this.type = in.readInt();
        this.minusValue = in.readString();
        this.category_id = in.readString();
        this.report_id = in.readString();
        this.coin_price = in.readString();
    }

    /**
     * Android finds this static CREATOR by name to rebuild coupons from a Parcel. newArray only
     * allocates the typed array.
     */
    public static final Creator<CouponNewEntity> CREATOR = new Creator<CouponNewEntity>() {
        @Override
        public CouponNewEntity createFromParcel(Parcel source) {
            return new CouponNewEntity(source);
        }

        @Override
        public CouponNewEntity[] newArray(int size) {
            return new CouponNewEntity[size];
        }
    };
}
