/*
 * A titled group of ParagraphsEntity sections, which gives two levels of text: the group title,
 * then each section's title with its paragraphs. It is mutable through setters and implements
 * Parcelable, nesting each section's own Parcel form.
 */
package com.seldania.pi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ParagraphsExclusiveEntity implements Parcelable {

    private String title;
    private List<ParagraphsEntity> content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ParagraphsEntity> getContent() {
        return content;
    }

    public void setContent(List<ParagraphsEntity> content) {
        this.content = content;
    }

    public ParagraphsExclusiveEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // writeTypedList hands each element to ParagraphsEntity.writeToParcel. A null list is
        // written as -1 and a null element as a 0 marker, so both survive the round trip.
        dest.writeTypedList(this.content);
    }

    protected ParagraphsExclusiveEntity(Parcel in) {
        this.title = in.readString();
        // Must be given ParagraphsEntity.CREATOR so each nested section is rebuilt with the same
        // layout it was written with.
        this.content = in.createTypedArrayList(ParagraphsEntity.CREATOR);
    }

    public static final Creator<ParagraphsExclusiveEntity> CREATOR = new Creator<ParagraphsExclusiveEntity>() {
        @Override
        public ParagraphsExclusiveEntity createFromParcel(Parcel source) {
            return new ParagraphsExclusiveEntity(source);
        }

        @Override
        public ParagraphsExclusiveEntity[] newArray(int size) {
            return new ParagraphsExclusiveEntity[size];
        }
    };
}
