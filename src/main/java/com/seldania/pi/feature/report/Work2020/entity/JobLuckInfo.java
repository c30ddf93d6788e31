/*
 * Carries a title, a float level and a description, and can travel inside an Android Parcel.
 * writeToParcel writes the three fields in order, the Parcel constructor reads them in that same
 * order, and CREATOR rebuilds instances and arrays for the platform.
 */
package com.seldania.pi.feature.report.Work2020.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class JobLuckInfo implements Parcelable {

    private String title;
    private float level;
    private String description;

    public String getTitle() {
        return title;
    }

    public float getLevel() {
        return level;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public JobLuckInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeFloat(this.level);
        // The Parcel constructor reads title, then level, then description, so this order and
        // those reads must change together.
        dest.writeString(this.description);
    }

    protected JobLuckInfo(Parcel in) {
        this.title = in.readString();
        this.level = in.readFloat();
        this.description = in.readString();
    }

    public static final Creator<JobLuckInfo> CREATOR = new Creator<JobLuckInfo>() {
        @Override
        public JobLuckInfo createFromParcel(Parcel source) {
            return new JobLuckInfo(source);
        }

        @Override
        public JobLuckInfo[] newArray(int size) {
            return new JobLuckInfo[size];
        }
    };
}
