/*
 * Read-only holder of an avatar, a nickname, a sex code and a birthday that can cross Android
 * component boundaries as a Parcelable; it exposes getters only.
 */
package com.seldania.pi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app account's side of an account merge.
 */
public class AppUserInfo implements Parcelable {

    private String avatar;
    private String nickname;
    private int sex;
    private String birthday;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public AppUserInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the fixed order avatar, nickname, sex, birthday. Parcel reads by position, so
        // the constructor below must read in that same order or values shift into the wrong
        // fields.
        dest.writeString(this.avatar);
        dest.writeString(this.nickname);
        dest.writeInt(this.sex);
        dest.writeString(this.birthday);
    }

    protected AppUserInfo(Parcel in) {
        this.avatar = in.readString();
        this.nickname = in.readString();
        this.sex = in.readInt();
        this.birthday = in.readString();
    }

    /**
     * Required by Parcelable: it rebuilds an instance through the protected Parcel constructor and
     * sizes typed arrays.
     */
    public static final Creator<AppUserInfo> CREATOR = new Creator<AppUserInfo>() {
        @Override
        public AppUserInfo createFromParcel(Parcel source) {
            return new AppUserInfo(source);
        }

        @Override
        public AppUserInfo[] newArray(int size) {
            return new AppUserInfo[size];
        }
    };
}
