/*
 * Carries a title, a keyword and a list of text lines, and can travel inside an Android Parcel.
 * writeToParcel writes the three fields in order, the Parcel constructor reads them in that same
 * order, and CREATOR rebuilds instances and arrays for the platform.
 */
package com.seldania.pi.feature.report.Work2020.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class AdvantageInfo implements Parcelable {

    private String title;
    private String keyword;
    private List<String> content;

    public String getTitle() {
        return title;
    }

    public String getKeyword() {
        return keyword;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public AdvantageInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.keyword);
        // A list written as null comes back null from createStringArrayList; otherwise the reader
        // gets a new ArrayList.
        dest.writeStringList(this.content);
    }

    protected AdvantageInfo(Parcel in) {
        this.title = in.readString();
        // Reads follow the write order, since a Parcel holds no field names.
        this.keyword = in.readString();
        this.content = in.createStringArrayList();
    }

    public static final Creator<AdvantageInfo> CREATOR = new Creator<AdvantageInfo>() {
        @Override
        public AdvantageInfo createFromParcel(Parcel source) {
            return new AdvantageInfo(source);
        }

        @Override
        public AdvantageInfo[] newArray(int size) {
            return new AdvantageInfo[size];
        }
    };
}
