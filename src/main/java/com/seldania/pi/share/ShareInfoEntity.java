/*
 * Holds link, title and description text kept apart for WeChat, Weibo and QQ, plus a WeChat image
 * address, and writes them to a Parcel as ten strings so they can travel nested inside
 * ShareEntity. Every field starts as an empty string, so a platform whose values were never set
 * still parcels and reads back as "" rather than null.
 */
package com.seldania.pi.share;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享给各个平台的不同 信息
 */
public class ShareInfoEntity implements Parcelable {

    /**
     * 微信分享时的 link
     */
    private String weixin_link = "";

    /**
     * 分享时的 title
     */
    private String weixin_title = "";

    /**
     * 分享时的  内容
     */
    private String weixin_description = "";

    /**
     * 微博分享时的 title
     */
    private String sina_title = "";

    /**
     * 微博分享时的 link
     */
    private String sina_link = "";


    /**
     * 微博分享时的 内容
     */
    private String sina_description = "";

    /**
     * qq分享时的 link
     */
    private String qq_link = "";

    /**
     * qq分享时的 title
     */
    private String qq_title = "";

    /**
     * qq分享时的 内容字段
     */
    private String qq_description = "";

    /**
     * 微信分享时的 图片地址
     */
    private String weixin_share_img = "";

    /**
     * Leaves all ten fields at "", so the entity has no text for any platform.
     */
    public ShareInfoEntity() {

    }

    public String getQq_description() {
        return qq_description;
    }

    public String getQq_link() {
        return qq_link;
    }

    public String getQq_title() {
        return qq_title;
    }

    public String getSina_description() {
        return sina_description;
    }

    public String getSina_link() {
        return sina_link;
    }

    public String getSina_title() {
        return sina_title;
    }

    public String getWeixin_description() {
        return weixin_description;
    }

    public String getWeixin_link() {
        return weixin_link;
    }

    public String getWeixin_share_img() {
        return weixin_share_img;
    }

    public String getWeixin_title() {
        return weixin_title;
    }

    /**
     * The setters store whatever they receive; a null replaces the "" default and is carried
     * through the parcel as null.
     */
    public void setQq_description(String qq_description) {
        this.qq_description = qq_description;
    }

    public void setQq_link(String qq_link) {
        this.qq_link = qq_link;
    }

    public void setQq_title(String qq_title) {
        this.qq_title = qq_title;
    }

    public void setSina_description(String sina_description) {
        this.sina_description = sina_description;
    }

    public void setSina_link(String sina_link) {
        this.sina_link = sina_link;
    }

    public void setSina_title(String sina_title) {
        this.sina_title = sina_title;
    }

    public void setWeixin_description(String weixin_description) {
        this.weixin_description = weixin_description;
    }

    public void setWeixin_link(String weixin_link) {
        this.weixin_link = weixin_link;
    }

    public void setWeixin_share_img(String weixin_share_img) {
        this.weixin_share_img = weixin_share_img;
    }

    public void setWeixin_title(String weixin_title) {
        this.weixin_title = weixin_title;
    }

    @Override
    public int describeContents() {
        // 0 because only plain strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Together with the Parcel constructor this fixes the parcel format: the same ten strings
        // in the same order. Any field change must be made in both methods.
        dest.writeString(this.weixin_link);
        dest.writeString(this.weixin_title);
        dest.writeString(this.weixin_description);
        dest.writeString(this.sina_title);
        dest.writeString(this.sina_link);
        dest.writeString(this.sina_description);
        dest.writeString(this.qq_link);
        dest.writeString(this.qq_title);
        dest.writeString(this.qq_description);
        dest.writeString(this.weixin_share_img);
    }

    /**
     * Reads the strings back strictly by position. If the order differed from writeToParcel, a
     * title would silently land in a link field and no error would be raised.
     */
    protected ShareInfoEntity(Parcel in) {
        this.weixin_link = in.readString();
        this.weixin_title = in.readString();
        this.weixin_description = in.readString();
        this.sina_title = in.readString();
        this.sina_link = in.readString();
        this.sina_description = in.readString();
        this.qq_link = in.readString();
        this.qq_title = in.readString();
        this.qq_description = in.readString();
        this.weixin_share_img = in.readString();
    }

    /**
     * Found by name under the Parcelable contract; ShareEntity's Parcel constructor reaches it
     * through readParcelable.
     */
    public static final Parcelable.Creator<ShareInfoEntity> CREATOR = new Parcelable.Creator<ShareInfoEntity>() {
        @Override
        public ShareInfoEntity createFromParcel(Parcel source) {
            return new ShareInfoEntity(source);
        }

        @Override
        public ShareInfoEntity[] newArray(int size) {
            return new ShareInfoEntity[size];
        }
    };
}
