/*
 * Holds the option names, a multi-select type and a name for a multi-option tarot reading, and can
 * be carried in an Android Parcel. TarotMultiRecodeEntity holds one as tarot_relevant_info.
 */
package com.seldania.pi.data.model.tarot;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TarotMultiRelevantInfo implements Parcelable {

    /**
     * 多选项名称列表
     */
    private List<String> name_list;

    /**
     * 多选类型
     */
    private int multi_type;

    /**
     * 名称
     */
    private String name;

    /**
     * Reads the string list, then the int, then the name, matching writeToParcel.
     * createStringArrayList returns null when a null list was written.
     */
    protected TarotMultiRelevantInfo(Parcel in) {
        name_list = in.createStringArrayList();
        multi_type = in.readInt();
        name = in.readString();
    }

    public int getMulti_type() {
        return multi_type;
    }

    public String getName() {
        return name;
    }

    public List<String> getName_list() {
        return name_list;
    }

    public void setMulti_type(int multi_type) {
        this.multi_type = multi_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_list(List<String> name_list) {
        this.name_list = name_list;
    }

    public static final Parcelable.Creator<TarotMultiRelevantInfo> CREATOR = new Parcelable.Creator<TarotMultiRelevantInfo>() {
        @Override
        public TarotMultiRelevantInfo createFromParcel(Parcel in) {
            return new TarotMultiRelevantInfo(in);
        }

        @Override
        public TarotMultiRelevantInfo[] newArray(int size) {
            return new TarotMultiRelevantInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList accepts a null list and writes a marker for it, so the list reads back
        // as null rather than as an empty list.
        dest.writeStringList(name_list);
        dest.writeInt(multi_type);
        dest.writeString(name);
    }
}
