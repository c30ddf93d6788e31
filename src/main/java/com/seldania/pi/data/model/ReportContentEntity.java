/*
 * One titled paragraph of a report, implementing Parcelable. title is read-only, while paragraph
 * can be replaced through setParagraph.
 */
package com.seldania.pi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportContentEntity implements Parcelable {

    private String title;
    private String paragraph;

    public String getTitle() {
        return title;
    }

    public String getParagraph() {
        return paragraph;
    }

    /**
     * The only setter, so the paragraph text can be rewritten while title keeps whatever it was
     * given at creation or unparcelling.
     */
    public void setParagraph(String paragraph) {
        this.paragraph = paragraph;
    }

    public ReportContentEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes title, then paragraph. The Parcel constructor reads the two strings back in the same
     * order, so swapping either side would swap the texts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.paragraph);
    }

    protected ReportContentEntity(Parcel in) {
        this.title = in.readString();
        this.paragraph = in.readString();
    }

    public static final Creator<ReportContentEntity> CREATOR = new Creator<ReportContentEntity>() {
        @Override
        public ReportContentEntity createFromParcel(Parcel source) {
            return new ReportContentEntity(source);
        }

        @Override
        public ReportContentEntity[] newArray(int size) {
            return new ReportContentEntity[size];
        }
    };
}
