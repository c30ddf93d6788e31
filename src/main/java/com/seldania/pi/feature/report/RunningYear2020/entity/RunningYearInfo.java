/*
 * Carries a title, a float level and a list of text lines, and can travel inside an Android
 * Parcel. writeToParcel writes the three fields in order, the Parcel constructor reads them back
 * in that order, and CREATOR is the platform's way to rebuild instances and arrays.
 */
package com.seldania.pi.feature.report.RunningYear2020.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class RunningYearInfo implements Parcelable {

    private String title;
    private float level;
    private List<String> content;

    public String getTitle() {
        return title;
    }

    public float getLevel() {
        return level;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public RunningYearInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the reads in the Parcel constructor, or later fields would take
        // the wrong bytes.
        dest.writeString(this.title);
        dest.writeFloat(this.level);
        dest.writeStringList(this.content);
    }

    protected RunningYearInfo(Parcel in) {
        this.title = in.readString();
        this.level = in.readFloat();
        // Rebuilds the string list as a new ArrayList; a null list comes back null.
        this.content = in.createStringArrayList();
    }

    public static final Creator<RunningYearInfo> CREATOR = new Creator<RunningYearInfo>() {
        @Override
        public RunningYearInfo createFromParcel(Parcel source) {
            return new RunningYearInfo(source);
        }

        @Override
        public RunningYearInfo[] newArray(int size) {
            return new RunningYearInfo[size];
        }
    };
}
