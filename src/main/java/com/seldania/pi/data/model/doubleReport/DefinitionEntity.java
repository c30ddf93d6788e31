/*
 * Carries a section title together with a CompareEntity and a DescribeEntity, and can travel in an
 * Android Parcel through CREATOR. Its Parcel form holds one value, the title: writeToParcel writes
 * it and the protected constructor reads it back, so compare and describe are null on an object
 * rebuilt from a Parcel.
 */
package com.seldania.pi.data.model.doubleReport;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 名词界定 实体类
 */

public class DefinitionEntity implements Parcelable {

    private String title;
    private CompareEntity compare;
    private DescribeEntity describe;

    /**
     * Reads in the same order writeToParcel writes; any value added to one side must be added to
     * the other at the same position, or every later read shifts.
     */
    protected DefinitionEntity(Parcel in) {
        title = in.readString();
    }

    public static final Creator<DefinitionEntity> CREATOR = new Creator<DefinitionEntity>() {
        @Override
        public DefinitionEntity createFromParcel(Parcel in) {
            return new DefinitionEntity(in);
        }

        @Override
        public DefinitionEntity[] newArray(int size) {
            return new DefinitionEntity[size];
        }
    };

    public CompareEntity getCompare() {
        return compare;
    }

    public DescribeEntity getDescribe() {
        return describe;
    }

    public String getTitle() {
        return title;
    }

    public void setCompare(CompareEntity compare) {
        this.compare = compare;
    }

    public void setDescribe(DescribeEntity describe) {
        this.describe = describe;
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
    }
}
