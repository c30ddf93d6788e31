/*
 * Mutable bean that describes one edit page and travels between screens as a Parcelable. Every
 * field has a getter and a setter, and writeToParcel and the Parcel constructor mirror each other
 * field for field.
 */
package com.seldania.pi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What ModifyActivity edits: type picks the field, content is the current value, the rest dresses
 * the page.
 */
public class EditInfoEntity implements Parcelable {

    private int type;
    private String title;
    private String navTitle;
    private String tips;
    /**
     * An Android resource id held as a plain int; it is 0 when never set.
     */
    private int resourceId;
    /**
     * The starting value of the edited field; it is null until set.
     */
    private String content;
    private String birthPlace;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNavTitle() {
        return navTitle;
    }

    public void setNavTitle(String navTitle) {
        this.navTitle = navTitle;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    /**
     * Leaves the strings null and the ints 0; writeString accepts null, so unset strings come back
     * as null after a round trip.
     */
    public EditInfoEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order int, three strings, int, two strings must match the Parcel constructor
        // exactly. A new field has to go in at the same position in both methods.
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.navTitle);
        dest.writeString(this.tips);
        dest.writeInt(this.resourceId);
        dest.writeString(this.content);
        dest.writeString(this.birthPlace);
    }

    /**
     * Reads in the write order; Parcel stores no field tags, so a mismatch does not fail but
     * silently shifts values into the wrong fields.
     */
    protected EditInfoEntity(Parcel in) {
        this.type = in.readInt();
        this.title = in.readString();
        this.navTitle = in.readString();
        this.tips = in.readString();
        this.resourceId = in.readInt();
        this.content = in.readString();
        this.birthPlace = in.readString();
    }

    /**
     * Required by Parcelable: it rebuilds instances through the protected constructor above.
     */
    public static final Creator<EditInfoEntity> CREATOR = new Creator<EditInfoEntity>() {
        @Override
        public EditInfoEntity createFromParcel(Parcel source) {
            return new EditInfoEntity(source);
        }

        @Override
        public EditInfoEntity[] newArray(int size) {
            return new EditInfoEntity[size];
        }
    };
}
