package com.seldania.pi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A points task. remainder is how often it can still be done, -1 for no limit.
 */
public class IntegralPointEntity implements Parcelable {

    private int type;
    private int remainder;

    public int getType() {
        return type;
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
        dest.writeInt(this.type);
        dest.writeInt(this.remainder);
    }

    protected IntegralPointEntity(Parcel in) {
        this.type = in.readInt();
        this.remainder = in.readInt();
    }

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
