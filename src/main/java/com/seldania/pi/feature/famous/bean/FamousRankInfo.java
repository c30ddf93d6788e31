/*
 * Parcelable pairing of a category_id with a list of FamousBaseInfo entries. The constructor reads
 * the id and then the list through FamousBaseInfo.CREATOR, mirroring writeToParcel, which writes
 * the id and then a typed list.
 */
package com.seldania.pi.feature.famous.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FamousRankInfo implements Parcelable {
    private int category_id;

    private List<FamousBaseInfo> list;

    /**
     * createTypedArrayList returns a new ArrayList, or null when a null list was written, so
     * getList can return null after a round trip.
     */
    protected FamousRankInfo(Parcel in) {
        category_id = in.readInt();
        list = in.createTypedArrayList(FamousBaseInfo.CREATOR);
    }

    public static final Creator<FamousRankInfo> CREATOR = new Creator<FamousRankInfo>() {
        @Override
        public FamousRankInfo createFromParcel(Parcel in) {
            return new FamousRankInfo(in);
        }

        @Override
        public FamousRankInfo[] newArray(int size) {
            return new FamousRankInfo[size];
        }
    };

    public int getCategory_id() {
        return category_id;
    }

    public List<FamousBaseInfo> getList() {
        return list;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setList(List<FamousBaseInfo> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.category_id);
        // writeTypedList parcels each element through its own writeToParcel, so FamousBaseInfo's
        // field order sets the element layout.
        dest.writeTypedList(this.list);
    }
}
