/*
 * Holds two int counts and makes them Parcelable: writeToParcel writes unread_num and then
 * use_num, and the Parcel constructor reads them back in that order. Its only constructor is the
 * protected Parcel one, so code outside the package that is not a subclass gets instances through
 * CREATOR.
 */
package com.seldania.pi.data.model.coupon;

import android.os.Parcel;
import android.os.Parcelable;

public class UnreadCouponCountEntity implements Parcelable {
    private int unread_num;
    private int use_num;

    /**
     * Both values are ints, so swapping these two reads without swapping the writes would silently
     * exchange the counts rather than fail.
     */
    protected UnreadCouponCountEntity(Parcel in) {
        unread_num = in.readInt();
        use_num = in.readInt();
    }

    public static final Creator<UnreadCouponCountEntity> CREATOR = new Creator<UnreadCouponCountEntity>() {
        @Override
        public UnreadCouponCountEntity createFromParcel(Parcel in) {
            return new UnreadCouponCountEntity(in);
        }

        @Override
        public UnreadCouponCountEntity[] newArray(int size) {
            return new UnreadCouponCountEntity[size];
        }
    };

    public int getUnread_num() {
        return unread_num;
    }

    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
    }

    public int getUse_num() {
        return use_num;
    }

    public void setUse_num(int use_num) {
        this.use_num = use_num;
    }

    /**
     * Returns 0 because neither field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(unread_num);
        dest.writeInt(use_num);
    }
}
