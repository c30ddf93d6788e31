/*
 * Keeps the wish-wall search filters and carries them between screens as a Parcelable: an age
 * range, a wish status, a list of master codes and a gender. A new instance starts from fixed
 * defaults. An unparcelled instance instead takes back exactly the values that were written, in
 * write order.
 */
package com.seldania.pi.data.model.wishingWall;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WishFilterParams implements Parcelable {
    /**
     * 搜索条件筛选参数
     */
    private int minAge;

    /**
     * Defaults to 120; nothing here checks that minAge stays at or below maxAge.
     */
    private int maxAge;

    private int wishStatus;

    /**
     * Left null by the no-arg constructor, so reading code must allow for null as well as for an
     * empty list.
     */
    private List<String> masterCodeList;

    private int gender;

    public int getGender() {
        return gender;
    }

    public List<String> getMasterCodeList() {
        return masterCodeList;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public int getMinAge() {
        return minAge;
    }

    public int getWishStatus() {
        return wishStatus;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setMasterCodeList(List<String> masterCodeList) {
        this.masterCodeList = masterCodeList;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public void setWishStatus(int wishStatus) {
        this.wishStatus = wishStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.minAge);
        parcel.writeInt(this.maxAge);
        parcel.writeInt(this.wishStatus);
        // writeStringList stores null as a marker, and createStringArrayList then returns null, so
        // a missing list stays missing after parcelling.
        parcel.writeStringList(this.masterCodeList);
        parcel.writeInt(this.gender);
    }

    /**
     * The age span runs from 0 to 120, with status and gender both 0.
     */
    public WishFilterParams() {
        this.minAge = 0;
        this.maxAge = 120;
        this.wishStatus = 0;
        this.gender = 0;
    }

    /**
     * Skips the defaults entirely: for example, writing minAge 18 and maxAge 30 reads back 18 and
     * 30, not 0 and 120.
     */
    protected WishFilterParams(Parcel parcel) {
        this.minAge = parcel.readInt();
        this.maxAge = parcel.readInt();
        this.wishStatus = parcel.readInt();
        this.masterCodeList = parcel.createStringArrayList();
        this.gender = parcel.readInt();
    }

    public static final Creator<WishFilterParams> CREATOR = new Creator<WishFilterParams>() {
        @Override
        public WishFilterParams createFromParcel(Parcel source) {
            return new WishFilterParams(source);
        }

        @Override
        public WishFilterParams[] newArray(int size) {
            return new WishFilterParams[size];
        }
    };
}
