/*
 * Holds one teacher entry (id, name, summary, charge text, avatar and a selected flag) and makes
 * it Parcelable. There is no no-argument constructor, so each instance is built with all six
 * values or rebuilt from a Parcel. The flag is an int, written with writeInt after the five
 * Strings and read back in that position.
 */
package com.seldania.pi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 测算对象
 */
public class TeacherEntity implements Parcelable {

    private String tid; //老师id
    private String name; //老师名称
    private String summary; //老师简介
    /**
     * Kept as text; no numeric parsing happens here.
     */
    private String charge; //价值
    private String avatar; //头像地址
    /**
     * 0 means not selected and 1 means selected, with 0 as the default. setSelected stores any int
     * without checking it.
     */
    private int selected = 0; //0 未选中，1 选中

    /**
     * The only public constructor, and it requires every field. Pass 0 or 1 for selected to keep
     * the flag's two-value meaning.
     */
    public TeacherEntity(String tid, String name, String summary, String charge, String avatar, int selected) {
        this.tid = tid;
        this.name = name;
        this.summary = summary;
        this.charge = charge;
        this.avatar = avatar;
        this.selected = selected;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCharge() {
        return charge;
    }

    public String getName() {
        return name;
    }

    public int getSelected() {
        return selected;
    }

    public String getSummary() {
        return summary;
    }

    public String getTid() {
        return tid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Five Strings and then the int flag; the Parcel constructor reads them in this exact
        // order.
        dest.writeString(this.tid);
        dest.writeString(this.name);
        dest.writeString(this.summary);
        dest.writeString(this.charge);
        dest.writeString(this.avatar);
        dest.writeInt(this.selected);
    }

    protected TeacherEntity(Parcel in) {
        this.tid = in.readString();
        this.name = in.readString();
        this.summary = in.readString();
        this.charge = in.readString();
        this.avatar = in.readString();
        this.selected = in.readInt();
    }

    /**
     * Lets the framework rebuild entries from a Parcel through the protected constructor.
     */
    public static final Creator<TeacherEntity> CREATOR = new Creator<TeacherEntity>() {
        @Override
        public TeacherEntity createFromParcel(Parcel source) {
            return new TeacherEntity(source);
        }

        @Override
        public TeacherEntity[] newArray(int size) {
            return new TeacherEntity[size];
        }
    };
}
