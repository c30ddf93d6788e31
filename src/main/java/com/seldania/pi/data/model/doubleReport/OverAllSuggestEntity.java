/*
 * Holds the overall-suggestion paragraphs as a list of strings and passes that single list through
 * an Android Parcel; RelationSuggestEntity keeps one of these as overall_suggestion.
 */
package com.seldania.pi.data.model.doubleReport;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 整体建议 实体类
 */

public class OverAllSuggestEntity implements Parcelable {

    private List<String> para;

    /**
     * createStringArrayList reads what writeStringList wrote: a null list comes back null and an
     * empty list comes back empty, so callers must handle both.
     */
    protected OverAllSuggestEntity(Parcel in) {
        para = in.createStringArrayList();
    }

    public static final Creator<OverAllSuggestEntity> CREATOR = new Creator<OverAllSuggestEntity>() {
        @Override
        public OverAllSuggestEntity createFromParcel(Parcel in) {
            return new OverAllSuggestEntity(in);
        }

        @Override
        public OverAllSuggestEntity[] newArray(int size) {
            return new OverAllSuggestEntity[size];
        }
    };

    public List<String> getPara() {
        return para;
    }

    public void setPara(List<String> para) {
        this.para = para;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(para);
    }
}
