/*
 * Groups a title and description with a list of GateData and converts all three to and from a
 * Parcel. Each list element is handled by GateData's own writeToParcel and CREATOR.
 */
package com.seldania.pi.feature.humanMap.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GateOrPassageWayData implements Parcelable {
    private String title;
    private String description;
    private List<GateData> list;//列表

    protected GateOrPassageWayData(Parcel in) {
        title = in.readString();
        description = in.readString();
        // createTypedArrayList returns a new ArrayList, or null when writeTypedList was given
        // null. So a null list survives the round trip as null rather than as an empty list.
        list = in.createTypedArrayList(GateData.CREATOR);
    }

    public static final Creator<GateOrPassageWayData> CREATOR = new Creator<GateOrPassageWayData>() {
        @Override
        public GateOrPassageWayData createFromParcel(Parcel in) {
            return new GateOrPassageWayData(in);
        }

        @Override
        public GateOrPassageWayData[] newArray(int size) {
            return new GateOrPassageWayData[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public List<GateData> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setList(List<GateData> list) {
        this.list = list;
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
        dest.writeString(description);
        // Written after the two strings, matching the constructor's read order.
        dest.writeTypedList(list);
    }
}
