/*
 * Represents a gate with an int id, text fields, the id of the center it belongs to and two int
 * values, and converts itself to and from a Parcel. It is nested in HumanData's gate_list and in
 * GateOrPassageWayData's list, and both rebuild it through this CREATOR. The read and write orders
 * must stay identical.
 */
package com.seldania.pi.feature.humanMap.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GateData implements Parcelable {
    /**
     * An int here, while CenterData and PassagewayData keep their ids as strings.
     */
    private int id; //ID
    private String key_words; //关键词
    private String description; //说明
    /**
     * A string, the same type as CenterData's id.
     */
    private String center_id; //所属中心ID
    /**
     * An int flag that is only stored and copied; no range is checked.
     */
    private int open;
    private int type; //类型
    private String title; //标题
    private String title_description; //标题说明

    /**
     * type is read last, after the titles, even though it is declared before them. writeToParcel
     * also puts it last, and it is the parcel order that must match, not the declaration order.
     */
    protected GateData(Parcel in) {
        id = in.readInt();
        key_words = in.readString();
        description = in.readString();
        center_id = in.readString();
        open = in.readInt();
        title = in.readString();
        title_description = in.readString();
        type = in.readInt();
    }

    /**
     * Looked up by name when unparcelling, and passed explicitly by the two classes that hold
     * GateData lists.
     */
    public static final Creator<GateData> CREATOR = new Creator<GateData>() {
        @Override
        public GateData createFromParcel(Parcel in) {
            return new GateData(in);
        }

        @Override
        public GateData[] newArray(int size) {
            return new GateData[size];
        }
    };

    public String getCenter_id() {
        return center_id;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getKey_words() {
        return key_words;
    }

    public int getOpen() {
        return open;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_description() {
        return title_description;
    }

    public int getType() {
        return type;
    }

    public void setCenter_id(String center_id) {
        this.center_id = center_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKey_words(String key_words) {
        this.key_words = key_words;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_description(String title_description) {
        this.title_description = title_description;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three ints are interleaved with the strings at the first, fifth and last positions;
        // the constructor reads them at those same positions.
        dest.writeInt(id);
        dest.writeString(key_words);
        dest.writeString(description);
        dest.writeString(center_id);
        dest.writeInt(open);
        dest.writeString(title);
        dest.writeString(title_description);
        dest.writeInt(type);
    }
}
