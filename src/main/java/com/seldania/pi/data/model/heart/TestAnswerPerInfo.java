/*
 * Holds three strings and parcels them in the order name, test_des, button2_des, which differs
 * from their declaration order. The protected constructor and writeToParcel must keep that
 * sequence in step. TestAnswerInfo embeds this type as its header.
 */
package com.seldania.pi.data.model.heart;

import android.os.Parcel;
import android.os.Parcelable;

public class TestAnswerPerInfo implements Parcelable {
    private String button2_des;
    private String name;
    private String test_des;

    /**
     * Reached through CREATOR, including when TestAnswerInfo reads its header with readParcelable.
     * The reads follow the write order, not the field order.
     */
    protected TestAnswerPerInfo(Parcel in) {
        name=in.readString();
        test_des=in.readString();
        button2_des=in.readString();
    }

    public static final Creator<TestAnswerPerInfo> CREATOR = new Creator<TestAnswerPerInfo>() {
        @Override
        public TestAnswerPerInfo createFromParcel(Parcel in) {
            return new TestAnswerPerInfo(in);
        }

        @Override
        public TestAnswerPerInfo[] newArray(int size) {
            return new TestAnswerPerInfo[size];
        }
    };

    public String getButton2_des() {
        return button2_des;
    }

    public String getName() {
        return name;
    }

    public String getTest_des() {
        return test_des;
    }

    public void setButton2_des(String button2_des) {
        this.button2_des = button2_des;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTest_des(String test_des) {
        this.test_des = test_des;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(test_des);
        parcel.writeString(button2_des);
    }
}
