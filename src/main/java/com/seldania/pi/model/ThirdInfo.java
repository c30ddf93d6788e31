/*
 * Holds six string fields of a user profile with getters and setters, and can travel inside an
 * Android Parcel. writeToParcel writes unionid, nickname, headimgurl, sex, province and city in
 * that order, the Parcel constructor reads them back in the same order, and CREATOR is what the
 * platform calls to rebuild one or an array.
 */
package com.seldania.pi.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A third-party (WeChat, QQ, Weibo) user profile. fastjson fills it from the platforms' user-info
 * answers, so every field has a setter. sex is "1" for male and "2" for female.
 */
public class ThirdInfo implements Parcelable {

    private String unionid;
    private String nickname;
    private String headimgurl;
    private String sex;
    private String province;
    private String city;

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public ThirdInfo() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field added later must be written and read at the same position in both methods, or
        // every field after it would take the wrong value.
        dest.writeString(this.unionid);
        dest.writeString(this.nickname);
        dest.writeString(this.headimgurl);
        dest.writeString(this.sex);
        dest.writeString(this.province);
        dest.writeString(this.city);
    }

    protected ThirdInfo(Parcel in) {
        // readString gives back null where null was written, so unset fields stay null after the
        // trip.
        this.unionid = in.readString();
        this.nickname = in.readString();
        this.headimgurl = in.readString();
        this.sex = in.readString();
        this.province = in.readString();
        this.city = in.readString();
    }

    /**
     * Android finds this field by its exact name, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<ThirdInfo> CREATOR = new Creator<ThirdInfo>() {
        @Override
        public ThirdInfo createFromParcel(Parcel source) {
            return new ThirdInfo(source);
        }

        @Override
        public ThirdInfo[] newArray(int size) {
            return new ThirdInfo[size];
        }
    };
}
