/*
 * Wraps a single content string so that lists of these items can be passed between Android
 * components as Parcelables.
 */
package com.seldania.pi.data.model.heart;

import android.os.Parcel;
import android.os.Parcelable;

public class DetailItem implements Parcelable {

    private String content;

    public String getContent() {
        return content;
    }

    public DetailItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only content. The Parcel constructor reads that one string back, so both sides must
     * change together if a field is added.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
    }

    protected DetailItem(Parcel in) {
        this.content = in.readString();
    }

    public static final Creator<DetailItem> CREATOR = new Creator<DetailItem>() {
        @Override
        public DetailItem createFromParcel(Parcel source) {
            return new DetailItem(source);
        }

        @Override
        public DetailItem[] newArray(int size) {
            return new DetailItem[size];
        }
    };
}
