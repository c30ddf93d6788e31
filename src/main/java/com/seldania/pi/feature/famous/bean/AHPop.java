/*
 * Carries two AHPopChild values, yesterday_pop and month_pop, and moves them across Android
 * Parcels. The Parcel carries no field names, so the protected constructor and writeToParcel must
 * handle the two children in the same order, yesterday_pop first. CREATOR is the entry point other
 * Parcel readers use to rebuild an AHPop.
 */
package com.seldania.pi.feature.famous.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AHPop implements Parcelable {
    private AHPopChild yesterday_pop;
    private AHPopChild month_pop;

    /**
     * Reads the children in write order. The AHPopChild class loader lets readParcelable resolve
     * the nested type, and a child written as null comes back as null.
     */
    protected AHPop(Parcel in) {
        yesterday_pop = in.readParcelable(AHPopChild.class.getClassLoader());
        month_pop = in.readParcelable(AHPopChild.class.getClassLoader());
    }

    public static final Creator<AHPop> CREATOR = new Creator<AHPop>() {
        @Override
        public AHPop createFromParcel(Parcel in) {
            return new AHPop(in);
        }

        @Override
        public AHPop[] newArray(int size) {
            return new AHPop[size];
        }
    };

    public AHPopChild getMonth_pop() {
        return month_pop;
    }

    public AHPopChild getYesterday_pop() {
        return yesterday_pop;
    }

    public void setMonth_pop(AHPopChild month_pop) {
        this.month_pop = month_pop;
    }

    public void setYesterday_pop(AHPopChild yesterday_pop) {
        this.yesterday_pop = yesterday_pop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the constructor's order; swapping these two lines would put yesterday's entry
        // into month_pop on the reading side.
        dest.writeParcelable(this.yesterday_pop, flags);
        dest.writeParcelable(this.month_pop, flags);
    }
}
