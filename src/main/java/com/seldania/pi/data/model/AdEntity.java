/*
 * Carries ad fields as private values with getters and setters, and can be passed through an
 * Android Parcel. writeToParcel and the Parcel constructor handle the ten fields in the same fixed
 * order, and CREATOR exposes that constructor to the platform.
 */
package com.seldania.pi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>广告相关数据
 */
public class AdEntity implements Parcelable {

    /**
     * status and continue_second are ints and read as 0 until set; every String field starts as
     * null.
     */
    private int status;
    private String jump_to;
    private String link_name; //链接名
    private int continue_second;
    private String url;
    private String link; //链接url
    private String name;
    private String message_id;
    private String local_url;
    private String goods_id;

    public int getContinue_second() {
        return continue_second;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getJump_to() {
        return jump_to;
    }

    public String getLink() {
        return link;
    }

    public String getLink_name() {
        return link_name;
    }

    public String getLocal_url() {
        return local_url;
    }

    public String getMessage_id() {
        return message_id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public void setContinue_second(int continue_second) {
        this.continue_second = continue_second;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setJump_to(String jump_to) {
        this.jump_to = jump_to;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLink_name(String link_name) {
        this.link_name = link_name;
    }

    public void setLocal_url(String local_url) {
        this.local_url = local_url;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * The platform finds this field by name when unparcelling, so it has to stay public static
     * final and named CREATOR.
     */
    public static final Creator<AdEntity> CREATOR = new Creator<AdEntity>() {
        @Override
        public AdEntity createFromParcel(Parcel source) {
            return new AdEntity(source);
        }

        @Override
        public AdEntity[] newArray(int size) {
            return new AdEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two ints and eight Strings are written in this order; writeString accepts null, so unset
        // strings come back as null.
        dest.writeInt(this.status);
        dest.writeString(this.jump_to);
        dest.writeString(this.link_name);
        dest.writeInt(this.continue_second);
        dest.writeString(this.url);
        dest.writeString(this.link);
        dest.writeString(this.name);
        dest.writeString(this.message_id);
        dest.writeString(this.local_url);
        dest.writeString(this.goods_id);
    }

    /**
     * Builds an empty ad whose fields keep their defaults until the setters fill them.
     */
    public AdEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; moving or adding a field on one side alone
     * shifts every later value into the wrong field.
     */
    protected AdEntity(Parcel in) {
        this.status = in.readInt();
        this.jump_to = in.readString();
        this.link_name = in.readString();
        this.continue_second = in.readInt();
        this.url = in.readString();
        this.link = in.readString();
        this.name = in.readString();
        this.message_id = in.readString();
        this.local_url = in.readString();
        this.goods_id = in.readString();
    }
}
