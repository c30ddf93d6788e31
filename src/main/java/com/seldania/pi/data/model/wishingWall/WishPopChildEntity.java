/*
 * Holds one pop-up notice, a content string and a wish id, and carries it as a Parcelable. content
 * is written and read first, then wish_id. The only constructor reads from a Parcel, so instances
 * come through CREATOR, including when WishPopEntity unparcels its notices.
 */
package com.seldania.pi.data.model.wishingWall;

import android.os.Parcel;
import android.os.Parcelable;

public class WishPopChildEntity implements Parcelable {

    private String content;
    private String wish_id;

    public String getContent() {
        return content;
    }

    public String getWish_id() {
        return wish_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setWish_id(String wish_id) {
        this.wish_id = wish_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.wish_id);
    }

    /**
     * A string written as null reads back as null, so either field may be null after unparcelling.
     */
    protected WishPopChildEntity(Parcel in) {
        this.content = in.readString();
        this.wish_id = in.readString();
    }

    /**
     * readParcelable in WishPopEntity finds this field by the stored class name, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<WishPopChildEntity> CREATOR = new Creator<WishPopChildEntity>() {
        @Override
        public WishPopChildEntity createFromParcel(Parcel source) {
            return new WishPopChildEntity(source);
        }

        @Override
        public WishPopChildEntity[] newArray(int size) {
            return new WishPopChildEntity[size];
        }
    };
}
