/*
 * Parcelable record of an int id and four strings: codeTitle, keyWord, description and tags. It
 * can be built empty, all at once through the five-argument constructor, or from a Parcel via
 * CREATOR. writeToParcel and the Parcel constructor move the fields in the same order, id first as
 * an int and then the four strings, and that order must stay matched.
 */
package com.seldania.pi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MasterCodeEntity implements Parcelable {

    private int id;
    private String codeTitle;
    private String keyWord;
    private String description;
    private String tags;

    public MasterCodeEntity() {
    }

    public MasterCodeEntity(int id, String codeTitle, String keyWord, String description, String tags) {
        this.id = id;
        this.codeTitle = codeTitle;
        this.keyWord = keyWord;
        this.description = description;
        this.tags = tags;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCodeTitle() {
        return codeTitle;
    }

    public void setCodeTitle(String codeTitle) {
        this.codeTitle = codeTitle;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    @Override
    public String toString() {
        // Builds a debug string with each string field in single quotes. For id 3, codeTitle A and
        // a null keyWord, it starts MasterCodeEntity{id=3, codeTitle='A', keyWord='null', and a
        // null field prints as the text null.
        return "MasterCodeEntity{" +
                "id=" + id +
                ", codeTitle='" + codeTitle + '\'' +
                ", keyWord='" + keyWord + '\'' +
                ", description='" + description + '\'' +
                ", tags='" + tags + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id goes first as an int, so the Parcel constructor must read it with readInt before the
        // four readString calls.
        dest.writeInt(this.id);
        dest.writeString(this.codeTitle);
        dest.writeString(this.keyWord);
        dest.writeString(this.description);
        dest.writeString(this.tags);
    }

    protected MasterCodeEntity(Parcel in) {
        this.id = in.readInt();
        this.codeTitle = in.readString();
        this.keyWord = in.readString();
        this.description = in.readString();
        this.tags = in.readString();
    }

    public static final Parcelable.Creator<MasterCodeEntity> CREATOR = new Parcelable.Creator<MasterCodeEntity>() {
        @Override
        public MasterCodeEntity createFromParcel(Parcel source) {
            return new MasterCodeEntity(source);
        }

        @Override
        public MasterCodeEntity[] newArray(int size) {
            return new MasterCodeEntity[size];
        }
    };
}
