/*
 * Read-only record of one points task that travels between screens as a Parcelable. It exposes
 * getters but no setters, and writeToParcel and the Parcel constructor copy its five fields in one
 * fixed order.
 */
package com.seldania.pi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A points task: its name, its note and the π value it pays. remainder is how often it can still be
 * done, -1 for no limit.
 */
public class IntegralPointEntity implements Parcelable {

    private int type;
    private String title;
    private String remark;
    private int pai_num;
    /**
     * Compare against -1 before using this as a count; a field that was never set is 0, not -1.
     */
    private int remainder;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public int getPai_num() {
        return pai_num;
    }

    public int getRemainder() {
        return remainder;
    }

    public IntegralPointEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order int, two strings, two ints must match the constructor below exactly. A
        // mismatch shifts values silently, because Parcel reads by position.
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.remark);
        dest.writeInt(this.pai_num);
        dest.writeInt(this.remainder);
    }

    protected IntegralPointEntity(Parcel in) {
        this.type = in.readInt();
        this.title = in.readString();
        this.remark = in.readString();
        this.pai_num = in.readInt();
        this.remainder = in.readInt();
    }

    /**
     * Required by Parcelable: it rebuilds instances through the protected Parcel constructor.
     */
    public static final Creator<IntegralPointEntity> CREATOR = new Creator<IntegralPointEntity>() {
        @Override
        public IntegralPointEntity createFromParcel(Parcel source) {
            return new IntegralPointEntity(source);
        }

        @Override
        public IntegralPointEntity[] newArray(int size) {
            return new IntegralPointEntity[size];
        }
    };
}
