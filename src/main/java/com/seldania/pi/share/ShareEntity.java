/*
 * Carries one share request: its image source, a share style for each platform and a mini-program
 * target, and makes them Parcelable so the request can travel inside an Intent or Bundle. imgType
 * says which of imgPath, imgBitmap or onlineImgUrl applies, and matches ShareUtil's
 * SHARE_IMAGE_TYPE_* values 1, 2 and 3. ShareUtil.shareAction reads each *ShareType int to choose
 * text, image, media or mini-program sharing for that platform. The per-platform link, title and
 * description strings are kept in the nested ShareInfoEntity.
 */
package com.seldania.pi.share;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享时用到的分享信息
 */
public class ShareEntity implements Parcelable {

    /**
     * 图片本地地址
     */
    private String imgPath;

    /**
     * 待分享图片的Bitmap
     */
    private Bitmap imgBitmap;

    /**
     * 在线地址
     */
    private String onlineImgUrl;

    /**
     * 分享图片类型 1.本地 2.bitmap 3.在线
     */
    private int imgType;

    /**
     * 分享的详细信息
     */
    private ShareInfoEntity shareInfo;

    /**
     * 微信分享的样式类型
     */
    private int wxShareType;

    /**
     * 微信朋友圈分享的样式
     */
    private int wxCircleShareType;

    /**
     * 微博分享的样式
     */
    private int wbShareType;

    /**
     * QQ分享的样式
     */
    private int qqShareType;

    /**
     * QQ空间分享的样式
     */
    private int qzoneShareType;

    /**
     * 小程序样式
     */
    private int miniProgramType;

    /**
     * 小程序原始ID
     */
    private String miniProgramGhId;

    /**
     * 小程序路径
     */
    private String miniProgramPath;

    /**
     * Every int starts at 0, which matches none of the SHARE_TYPE_* values (1000 to 1003), so
     * ShareUtil shares plain text on each platform until a style is set.
     */
    public ShareEntity() {

    }

    public Bitmap getImgBitmap() {
        return imgBitmap;
    }

    public String getImgPath() {
        return imgPath;
    }

    /**
     * Nothing checks the range; any value other than 1, 2 or 3 is simply stored and parcelled.
     */
    public int getImgType() {
        return imgType;
    }

    public String getMiniProgramGhId() {
        return miniProgramGhId;
    }

    public String getMiniProgramPath() {
        return miniProgramPath;
    }

    public int getMiniProgramType() {
        return miniProgramType;
    }

    public String getOnlineImgUrl() {
        return onlineImgUrl;
    }

    public int getQqShareType() {
        return qqShareType;
    }

    public int getQzoneShareType() {
        return qzoneShareType;
    }

    public ShareInfoEntity getShareInfo() {
        return shareInfo;
    }

    public int getWbShareType() {
        return wbShareType;
    }

    public int getWxCircleShareType() {
        return wxCircleShareType;
    }

    public int getWxShareType() {
        return wxShareType;
    }

    /**
     * The bitmap is held by reference, and writeToParcel writes it whole, so a large image makes
     * any Intent carrying this entity large.
     */
    public void setImgBitmap(Bitmap imgBitmap) {
        this.imgBitmap = imgBitmap;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public void setMiniProgramGhId(String miniProgramGhId) {
        this.miniProgramGhId = miniProgramGhId;
    }

    public void setMiniProgramPath(String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
    }

    public void setMiniProgramType(int miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    public void setOnlineImgUrl(String onlineImgUrl) {
        this.onlineImgUrl = onlineImgUrl;
    }

    public void setQqShareType(int qqShareType) {
        this.qqShareType = qqShareType;
    }

    public void setQzoneShareType(int qzoneShareType) {
        this.qzoneShareType = qzoneShareType;
    }

    public void setShareInfo(ShareInfoEntity shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setWbShareType(int wbShareType) {
        this.wbShareType = wbShareType;
    }

    public void setWxCircleShareType(int wxCircleShareType) {
        this.wxCircleShareType = wxCircleShareType;
    }

    public void setWxShareType(int wxShareType) {
        this.wxShareType = wxShareType;
    }

    @Override
    public int describeContents() {
        // 0 because none of the written fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the parcel format, and the Parcel constructor reads the fields back
        // in exactly this order. Adding or moving a field in one method but not the other shifts
        // every later value.
        dest.writeString(this.imgPath);
        // writeParcelable also accepts null, so an unset bitmap or shareInfo is written as null
        // and read back as null.
        dest.writeParcelable(this.imgBitmap, flags);
        dest.writeString(this.onlineImgUrl);
        dest.writeInt(this.imgType);
        dest.writeParcelable(this.shareInfo, flags);
        dest.writeInt(this.wxShareType);
        dest.writeInt(this.wxCircleShareType);
        dest.writeInt(this.wbShareType);
        dest.writeInt(this.qqShareType);
        dest.writeInt(this.qzoneShareType);
        dest.writeInt(this.miniProgramType);
        dest.writeString(this.miniProgramGhId);
        dest.writeString(this.miniProgramPath);
    }

    /**
     * Rebuilds an entity from a parcel written by writeToParcel; CREATOR reaches it through
     * createFromParcel.
     */
    protected ShareEntity(Parcel in) {
        this.imgPath = in.readString();
        // The class loaders let readParcelable resolve the class name that writeParcelable stored
        // for each nested object.
        this.imgBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.onlineImgUrl = in.readString();
        this.imgType = in.readInt();
        this.shareInfo = in.readParcelable(ShareInfoEntity.class.getClassLoader());
        this.wxShareType = in.readInt();
        this.wxCircleShareType = in.readInt();
        this.wbShareType = in.readInt();
        this.qqShareType = in.readInt();
        this.qzoneShareType = in.readInt();
        this.miniProgramType = in.readInt();
        this.miniProgramGhId = in.readString();
        this.miniProgramPath = in.readString();
    }

    /**
     * Android's Parcelable contract looks this static field up by name to rebuild entities and
     * arrays of them.
     */
    public static final Parcelable.Creator<ShareEntity> CREATOR = new Parcelable.Creator<ShareEntity>() {
        @Override
        public ShareEntity createFromParcel(Parcel source) {
            return new ShareEntity(source);
        }

        @Override
        public ShareEntity[] newArray(int size) {
            return new ShareEntity[size];
        }
    };
}
