/*
 * Holds a title and a list of paragraph strings and moves both through an Android Parcel, writing
 * title then para and reading them back in that same order.
 */
package com.seldania.pi.data.model.doubleReport;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描述
 */

public class DescribeEntity implements Parcelable {

    private String title;
    private List<String> para;

    /**
     * createStringArrayList pairs with writeStringList, so a null list written by writeToParcel
     * comes back as null rather than empty; the read order must stay title first, then para.
     */
    protected DescribeEntity(Parcel in) {
        title = in.readString();
        para = in.createStringArrayList();
    }

    public static final Creator<DescribeEntity> CREATOR = new Creator<DescribeEntity>() {
        @Override
        public DescribeEntity createFromParcel(Parcel in) {
            return new DescribeEntity(in);
        }

        @Override
        public DescribeEntity[] newArray(int size) {
            return new DescribeEntity[size];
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeStringList(para);
    }
}
