/*
 * Carries a title, a keyword, a float level and a list of text lines, and can travel inside an
 * Android Parcel. writeToParcel writes the four fields in a fixed order, the Parcel constructor
 * reads them back in that same order, and CREATOR is what the platform calls to rebuild an
 * instance or an array.
 */
package com.seldania.pi.feature.report.LuckMoney2020.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class FortuneInfo implements Parcelable {

    private String title;
    private String keyword;
    private float level;
    private List<String> content;

    public String getTitle() {
        return title;
    }

    public String getKeyword() {
        return keyword;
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

    public FortuneInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores no field names, so this order must match the reads in the Parcel
        // constructor exactly.
        dest.writeString(this.title);
        dest.writeString(this.keyword);
        dest.writeFloat(this.level);
        dest.writeStringList(this.content);
    }

    protected FortuneInfo(Parcel in) {
        this.title = in.readString();
        this.keyword = in.readString();
        this.level = in.readFloat();
        // Rebuilds the list written by writeStringList as a new ArrayList; a list written as null
        // comes back null.
        this.content = in.createStringArrayList();
    }

    public static final Creator<FortuneInfo> CREATOR = new Creator<FortuneInfo>() {
        @Override
        public FortuneInfo createFromParcel(Parcel source) {
            return new FortuneInfo(source);
        }

        @Override
        public FortuneInfo[] newArray(int size) {
            return new FortuneInfo[size];
        }
    };
}
