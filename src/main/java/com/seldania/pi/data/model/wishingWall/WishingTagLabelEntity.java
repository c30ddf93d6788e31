/*
 * An icon name paired with a description. It implements Parcelable so lists of labels can travel
 * between Android components.
 */
package com.seldania.pi.data.model.wishingWall;

import android.os.Parcel;
import android.os.Parcelable;

public class WishingTagLabelEntity implements Parcelable {

    private String icon_name;
    private String description;

    public String getIcon_name() {
        return icon_name;
    }

    public String getDescription() {
        return description;
    }

    public WishingTagLabelEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes icon_name, then description. The Parcel constructor reads in the same order, so
     * swapping either side would swap the two texts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon_name);
        dest.writeString(this.description);
    }

    protected WishingTagLabelEntity(Parcel in) {
        this.icon_name = in.readString();
        this.description = in.readString();
    }

    /**
     * The CREATOR that Android uses to rebuild labels from a Parcel; newArray only allocates the
     * typed array.
     */
    public static final Creator<WishingTagLabelEntity> CREATOR = new Creator<WishingTagLabelEntity>() {
        @Override
        public WishingTagLabelEntity createFromParcel(Parcel source) {
            return new WishingTagLabelEntity(source);
        }

        @Override
        public WishingTagLabelEntity[] newArray(int size) {
            return new WishingTagLabelEntity[size];
        }
    };
}
