/*
 * Holds a relation-questions section, a title and paragraph strings, nested in EmotionEntity as
 * relation_ques, and carries both values through an Android Parcel.
 */
package com.seldania.pi.data.model.doubleReport;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 亲密关系-情感模式-关系问题 实体类
 */

public class RelationQuesEntity implements Parcelable {

    private String title;
    private List<String> para;

    /**
     * Reads title then para in the order writeToParcel writes them; a null list round-trips as
     * null, and an empty one as empty.
     */
    protected RelationQuesEntity(Parcel in) {
        title = in.readString();
        para = in.createStringArrayList();
    }

    public static final Creator<RelationQuesEntity> CREATOR = new Creator<RelationQuesEntity>() {
        @Override
        public RelationQuesEntity createFromParcel(Parcel in) {
            return new RelationQuesEntity(in);
        }

        @Override
        public RelationQuesEntity[] newArray(int size) {
            return new RelationQuesEntity[size];
        }
    };

    /**
     * Returns the list that was set, not a copy, so edits made by the caller change this entity.
     */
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
