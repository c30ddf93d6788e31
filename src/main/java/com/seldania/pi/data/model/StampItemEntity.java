/*
 * Describes one selectable letter stamp by name, id, an int resource id and descriptive text, and
 * is Parcelable so it can move between Android components. The write and read methods must keep
 * the same field order.
 */
package com.seldania.pi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 信件邮票选项
 */
public class StampItemEntity implements Parcelable {

    private String stampName;
    private String stampId;
    /**
     * An int, so it travels in the third parcel slot through writeInt and readInt rather than as a
     * String.
     */
    private int stampResouceId;
    private String stampContent;

    /**
     * Leaves the three Strings null and the resource id 0 until the setters fill them.
     */
    public StampItemEntity() {
    }

    /**
     * Arguments map in order (name, id, resource id, content) onto the four fields; the id is a
     * String while the resource id is an int.
     */
    public StampItemEntity(String name, String id, int resouceId, String content) {
        this.stampName = name;
        this.stampId = id;
        this.stampResouceId = resouceId;
        this.stampContent = content;
    }

    protected StampItemEntity(Parcel in) {
        stampName = in.readString();
        stampId = in.readString();
        stampResouceId = in.readInt();
        stampContent = in.readString();
    }

    public String getStampContent() {
        return stampContent;
    }

    public String getStampId() {
        return stampId;
    }

    public String getStampName() {
        return stampName;
    }

    public int getStampResouceId() {
        return stampResouceId;
    }

    public void setStampContent(String stampContent) {
        this.stampContent = stampContent;
    }

    public void setStampId(String stampId) {
        this.stampId = stampId;
    }

    public void setStampName(String stampName) {
        this.stampName = stampName;
    }

    public void setStampResouceId(int stampResouceId) {
        this.stampResouceId = stampResouceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order (name, id, resource id, content) is mirrored by the Parcel constructor, so
        // changing one side alone misaligns the fields that follow.
        dest.writeString(stampName);
        dest.writeString(stampId);
        dest.writeInt(stampResouceId);
        dest.writeString(stampContent);
    }

    public static final Creator<StampItemEntity> CREATOR = new Creator<StampItemEntity>() {
        @Override
        public StampItemEntity createFromParcel(Parcel in) {
            return new StampItemEntity(in);
        }

        @Override
        public StampItemEntity[] newArray(int size) {
            return new StampItemEntity[size];
        }
    };
}
