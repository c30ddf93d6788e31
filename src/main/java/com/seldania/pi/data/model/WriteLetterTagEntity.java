/*
 * Holds one letter tag: a sex type, a label and a selected flag kept as an int 0 or 1, and passes
 * it through a Parcel.
 */
package com.seldania.pi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WriteLetterTagEntity implements Parcelable {
    public static final String DEFAULT_RANDOM_TAG = "随机";
    /**
     * "sex_type":0,//性別類型 0,通用 1,男 2,女
     * "label":"无限",//標簽名稱
     * "is_selected":0//標簽是否被選中 0,不選中 1,選中
     */
    private int sex_type;
    public String label;
    /**
     * Public and stored as an int so it parcels as writeInt; the boolean constructor and setter
     * only ever store 0 or 1, but direct field access can store any int.
     */
    public int isSelected = 0;

    public WriteLetterTagEntity(int sex_type, String label, boolean isSelected) {
        this.sex_type = sex_type;
        this.label = label;
        this.isSelected = isSelected ? 1 : 0;
    }

    public WriteLetterTagEntity() {
    }

    /**
     * True only when the stored value is exactly 1; any other value, including 2 set directly,
     * reads as false.
     */
    public boolean getIsSelected() {
        return isSelected == 1;
    }

    public String getLabel() {
        return label;
    }

    public int getSex_type() {
        return sex_type;
    }

    public void setIsSelected(boolean is_selected) {
        this.isSelected = is_selected ? 1 : 0;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSex_type(int sex_type) {
        this.sex_type = sex_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sex_type);
        dest.writeString(this.label);
        dest.writeInt(this.isSelected);
    }

    protected WriteLetterTagEntity(Parcel in) {
        this.sex_type = in.readInt();
        this.label = in.readString();
        // Reads the raw int without turning it back into 0 or 1, after sex_type and label in the
        // order writeToParcel used.
        this.isSelected = in.readInt();
    }

    public static final Creator<WriteLetterTagEntity> CREATOR = new Creator<WriteLetterTagEntity>() {
        @Override
        public WriteLetterTagEntity createFromParcel(Parcel source) {
            return new WriteLetterTagEntity(source);
        }

        @Override
        public WriteLetterTagEntity[] newArray(int size) {
            return new WriteLetterTagEntity[size];
        }
    };
}
