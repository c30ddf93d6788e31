/*
 * Holds the suggestion section of a two-person report: a title, a list of common suggestions, a
 * list of personal suggestions and one OverAllSuggestEntity, and is nested in DoubleReportEntity
 * as relation_suggest. Its Parcel form carries only the title, so the two lists and the overall
 * suggestion are null after the object is rebuilt from a Parcel.
 */
package com.seldania.pi.data.model.doubleReport;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 建议 实体类
 */

public class RelationSuggestEntity implements Parcelable {

    private String title;
    /**
     * common_suggestion and personal_suggestion share the ParaContentEntity element type; their
     * getters return the stored lists, which may be null.
     */
    private List<ParaContentEntity> common_suggestion;
    private List<ParaContentEntity> personal_suggestion;
    private OverAllSuggestEntity overall_suggestion;       // 整体建议

    /**
     * Reads the one string writeToParcel writes; the two methods must stay paired.
     */
    protected RelationSuggestEntity(Parcel in) {
        title = in.readString();
    }

    public static final Creator<RelationSuggestEntity> CREATOR = new Creator<RelationSuggestEntity>() {
        @Override
        public RelationSuggestEntity createFromParcel(Parcel in) {
            return new RelationSuggestEntity(in);
        }

        @Override
        public RelationSuggestEntity[] newArray(int size) {
            return new RelationSuggestEntity[size];
        }
    };

    public List<ParaContentEntity> getCommon_suggestion() {
        return common_suggestion;
    }

    public OverAllSuggestEntity getOverall_suggestion() {
        return overall_suggestion;
    }

    public List<ParaContentEntity> getPersonal_suggestion() {
        return personal_suggestion;
    }

    public String getTitle() {
        return title;
    }

    public void setCommon_suggestion(List<ParaContentEntity> common_suggestion) {
        this.common_suggestion = common_suggestion;
    }

    public void setOverall_suggestion(OverAllSuggestEntity overall_suggestion) {
        this.overall_suggestion = overall_suggestion;
    }

    public void setPersonal_suggestion(List<ParaContentEntity> personal_suggestion) {
        this.personal_suggestion = personal_suggestion;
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
