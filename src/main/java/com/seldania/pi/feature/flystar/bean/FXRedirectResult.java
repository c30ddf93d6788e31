/*
 * Read-only result for one direction, made of a direction key, a label, a number and a score. It
 * implements Parcelable so it can be passed between screens.
 */
package com.seldania.pi.feature.flystar.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The result for one compass direction (north, east_north, ...) of a fly-star chart.
 */
public class FXRedirectResult implements Parcelable {

    private String direction;
    private String label;
    private int number;
    private int score;

    public String getDirection() {
        return direction;
    }

    public String getLabel() {
        return label;
    }

    public int getNumber() {
        return number;
    }

    public int getScore() {
        return score;
    }

    public FXRedirectResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the two strings direction and label, then the two ints number and score. The Parcel
     * constructor must keep this order, or number and score would be swapped without any error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.direction);
        dest.writeString(this.label);
        dest.writeInt(this.number);
        dest.writeInt(this.score);
    }

    /**
     * Reads back in the order writeToParcel used.
     */
    protected FXRedirectResult(Parcel in) {
        this.direction = in.readString();
        this.label = in.readString();
        this.number = in.readInt();
        this.score = in.readInt();
    }

    /**
     * The CREATOR that Android uses to rebuild results from a Parcel; newArray only allocates the
     * typed array.
     */
    public static final Creator<FXRedirectResult> CREATOR = new Creator<FXRedirectResult>() {
        @Override
        public FXRedirectResult createFromParcel(Parcel source) {
            return new FXRedirectResult(source);
        }

        @Override
        public FXRedirectResult[] newArray(int size) {
            return new FXRedirectResult[size];
        }
    };
}
