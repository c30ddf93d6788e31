/*
 * Holds a relation-mode section as a title and a list of ParaContentEntity entries, and is nested
 * in DoubleReportEntity as relation_mode.
 */
package com.seldania.pi.data.model.doubleReport;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 关系模式 实体类
 */

public class RelationModeEntity implements Parcelable {

    private String title;
    private List<ParaContentEntity> relations;

    /**
     * Only the title is read here, matching writeToParcel, which writes only the title; relations
     * is therefore null on an object rebuilt from a Parcel.
     */
    protected RelationModeEntity(Parcel in) {
        title = in.readString();
    }

    public static final Creator<RelationModeEntity> CREATOR = new Creator<RelationModeEntity>() {
        @Override
        public RelationModeEntity createFromParcel(Parcel in) {
            return new RelationModeEntity(in);
        }

        @Override
        public RelationModeEntity[] newArray(int size) {
            return new RelationModeEntity[size];
        }
    };

    /**
     * Returns the stored list itself, not a copy; it may be null.
     */
    public List<ParaContentEntity> getRelations() {
        return relations;
    }

    public String getTitle() {
        return title;
    }

    public void setRelations(List<ParaContentEntity> relations) {
        this.relations = relations;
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
