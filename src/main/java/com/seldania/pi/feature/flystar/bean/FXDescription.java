/*
 * Carries five display strings (a score rule, positive and negative number labels and two
 * direction labels) with getters and setters, and moves them through an Android Parcel.
 * writeToParcel and the Parcel constructor use one shared field order. CREATOR lets a parent such
 * as FXResult rebuild the object with readParcelable.
 */
package com.seldania.pi.feature.flystar.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FXDescription implements Parcelable {
    public String getDirection_label() {
        return direction_label;
    }

    public String getDirection_other_label() {
        return direction_other_label;
    }

    public String getNegative_number_label() {
        return negative_number_label;
    }

    public String getPositive_number_label() {
        return positive_number_label;
    }

    public String getScore_rule() {
        return score_rule;
    }

    public void setDirection_label(String direction_label) {
        this.direction_label = direction_label;
    }

    public void setDirection_other_label(String direction_other_label) {
        this.direction_other_label = direction_other_label;
    }

    public void setNegative_number_label(String negative_number_label) {
        this.negative_number_label = negative_number_label;
    }

    public void setPositive_number_label(String positive_number_label) {
        this.positive_number_label = positive_number_label;
    }

    public void setScore_rule(String score_rule) {
        this.score_rule = score_rule;
    }

    /**
     * These fields are declared after the accessors. That placement has no effect: the parcel
     * layout comes only from the order of the calls in writeToParcel.
     */
    private String score_rule;
    private String positive_number_label;
    private String negative_number_label;
    private String direction_label;
    private String direction_other_label;



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All five values are Strings, so if this order drifts from the constructor's the read
        // does not fail; it quietly puts labels into the wrong fields.
        dest.writeString(this.score_rule);
        dest.writeString(this.positive_number_label);
        dest.writeString(this.negative_number_label);
        dest.writeString(this.direction_label);
        dest.writeString(this.direction_other_label);
    }

    /**
     * This is the only constructor, so Java adds no no-argument one; outside this package and its
     * subclasses, an instance can only come from CREATOR.
     */
    protected FXDescription(Parcel in) {
        this.score_rule = in.readString();
        this.positive_number_label = in.readString();
        this.negative_number_label = in.readString();
        this.direction_label = in.readString();
        this.direction_other_label = in.readString();
    }

    /**
     * Required Parcelable hook: createFromParcel delegates to the protected constructor, and
     * newArray returns an array of nulls.
     */
    public static final Creator<com.seldania.pi.feature.flystar.bean.FXDescription> CREATOR = new Creator<com.seldania.pi.feature.flystar.bean.FXDescription>() {
        @Override
        public com.seldania.pi.feature.flystar.bean.FXDescription createFromParcel(Parcel source) {
            return new com.seldania.pi.feature.flystar.bean.FXDescription(source);
        }

        @Override
        public com.seldania.pi.feature.flystar.bean.FXDescription[] newArray(int size) {
            return new com.seldania.pi.feature.flystar.bean.FXDescription[size];
        }
    };
}
