/*
 * A titled section made of a list of paragraph strings. It has setters for both fields and
 * implements Parcelable, so it can go into an Intent or Bundle.
 */
package com.seldania.pi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ParagraphsEntity implements Parcelable {

    private String title;
    private List<String> content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public ParagraphsEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // writeStringList writes a null list as a -1 length marker, and createStringArrayList then
        // returns null. A null content therefore comes back as null, not as an empty list.
        dest.writeStringList(this.content);
    }

    /**
     * Reads title, then the string list, which is the order writeToParcel wrote them in.
     */
    protected ParagraphsEntity(Parcel in) {
        this.title = in.readString();
        this.content = in.createStringArrayList();
    }

    public static final Creator<ParagraphsEntity> CREATOR = new Creator<ParagraphsEntity>() {
        @Override
        public ParagraphsEntity createFromParcel(Parcel source) {
            return new ParagraphsEntity(source);
        }

        @Override
        public ParagraphsEntity[] newArray(int size) {
            return new ParagraphsEntity[size];
        }
    };
}
