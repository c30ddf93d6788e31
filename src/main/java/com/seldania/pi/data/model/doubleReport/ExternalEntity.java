/*
 * Holds an external-conditions section, a title and a list of paragraph strings, and carries both
 * through an Android Parcel in the order title, then para.
 */
package com.seldania.pi.data.model.doubleReport;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 外部条件 实体类
 */

public class ExternalEntity implements Parcelable {

    private String title;
    private List<String> para;

    /**
     * Reads title then para to match writeToParcel; a list written as null by writeStringList
     * comes back here as null, not as an empty list.
     */
    protected ExternalEntity(Parcel in) {
        title = in.readString();
        para = in.createStringArrayList();
    }

    public static final Creator<ExternalEntity> CREATOR = new Creator<ExternalEntity>() {
        @Override
        public ExternalEntity createFromParcel(Parcel in) {
            return new ExternalEntity(in);
        }

        @Override
        public ExternalEntity[] newArray(int size) {
            return new ExternalEntity[size];
        }
    };

    public List<String> getPara() {
        return para;
    }

    public String getTitle() {
        return title;
    }

    public void setPara(List<String> para) {
        this.para = para;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null title or list is written as a null marker, not skipped, so the read order still
     * holds.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeStringList(para);
    }
}
