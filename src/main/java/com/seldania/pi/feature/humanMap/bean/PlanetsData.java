package com.seldania.pi.feature.humanMap.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A planet entry of a human-design chart. Nothing reads its fields yet, so none are kept.
 */
public class PlanetsData implements Parcelable {

    public PlanetsData() {
    }

    protected PlanetsData(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<PlanetsData> CREATOR = new Creator<PlanetsData>() {
        @Override
        public PlanetsData createFromParcel(Parcel source) {
            return new PlanetsData(source);
        }

        @Override
        public PlanetsData[] newArray(int size) {
            return new PlanetsData[size];
        }
    };
}
