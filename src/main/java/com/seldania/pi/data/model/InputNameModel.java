/*
 * Carries four text values for a name input screen (a first label, the name, a second label and an
 * input hint) and passes them between Android components as a Parcelable.
 */
package com.seldania.pi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description 输入姓名
 */
public class InputNameModel implements Parcelable {
    private String firstLabel;
    private String name;
    private String secondLabel;
    private String inputHint;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order firstLabel, name, secondLabel, inputHint must match the Parcel
        // constructor; swapping two lines on one side only would swap their values after
        // unparcelling.
        dest.writeString(this.firstLabel);
        dest.writeString(this.name);
        dest.writeString(this.secondLabel);
        dest.writeString(this.inputHint);
    }

    public String getFirstLabel() {
        return firstLabel;
    }

    public void setFirstLabel(String firstLabel) {
        this.firstLabel = firstLabel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSecondLabel() {
        return secondLabel;
    }

    public void setSecondLabel(String secondLabel) {
        this.secondLabel = secondLabel;
    }

    public String getInputHint() {
        return inputHint;
    }

    public void setInputHint(String inputHint) {
        this.inputHint = inputHint;
    }

    public InputNameModel() {
    }

    /**
     * Reads the four Strings in the order writeToParcel wrote them; nulls come back as null.
     */
    protected InputNameModel(Parcel in) {
        this.firstLabel = in.readString();
        this.name = in.readString();
        this.secondLabel = in.readString();
        this.inputHint = in.readString();
    }

    /**
     * Android finds this field by name when unparcelling; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<InputNameModel> CREATOR = new Parcelable.Creator<InputNameModel>() {
        @Override
        public InputNameModel createFromParcel(Parcel source) {
            return new InputNameModel(source);
        }

        @Override
        public InputNameModel[] newArray(int size) {
            return new InputNameModel[size];
        }
    };
}
