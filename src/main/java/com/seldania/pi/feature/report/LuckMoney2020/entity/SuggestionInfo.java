/*
 * Holds a title, a keyword and a description, all strings, and can travel inside an Android
 * Parcel. writeToParcel and the Parcel constructor handle the three fields in the same order, and
 * CREATOR rebuilds instances and arrays for the platform.
 */
package com.seldania.pi.feature.report.LuckMoney2020.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SuggestionInfo implements Parcelable {

    private String title;
    private String keyword;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public SuggestionInfo() {
    }

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads title, keyword and description back in exactly this order,
        // since a Parcel keeps no field names.
        dest.writeString(this.title);
        dest.writeString(this.keyword);
        dest.writeString(this.description);
    }

    protected SuggestionInfo(Parcel in) {
        this.title = in.readString();
        this.keyword = in.readString();
        this.description = in.readString();
    }

    public static final Creator<SuggestionInfo> CREATOR = new Creator<SuggestionInfo>() {
        @Override
        public SuggestionInfo createFromParcel(Parcel source) {
            return new SuggestionInfo(source);
        }

        @Override
        public SuggestionInfo[] newArray(int size) {
            return new SuggestionInfo[size];
        }
    };
}
