/*
 * Groups one TestAnswerPerInfo header with a list of TestAnswerItem entries and parcels them
 * together. The wire format of each element is left to that element's own CREATOR and
 * writeToParcel.
 */
package com.seldania.pi.data.model.heart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TestAnswerInfo implements Parcelable {
    private TestAnswerPerInfo test_info2;
    private ArrayList<TestAnswerItem> questions;

    protected TestAnswerInfo(Parcel in) {
        // readParcelable uses this class loader to resolve the class name that writeParcelable
        // stored ahead of the data; a null header reads back as null.
        test_info2 = in.readParcelable(TestAnswerPerInfo.class.getClassLoader());
        questions = in.createTypedArrayList(TestAnswerItem.CREATOR);
    }

    public static final Creator<TestAnswerInfo> CREATOR = new Creator<TestAnswerInfo>() {
        @Override
        public TestAnswerInfo createFromParcel(Parcel in) {
            return new TestAnswerInfo(in);
        }

        @Override
        public TestAnswerInfo[] newArray(int size) {
            return new TestAnswerInfo[size];
        }
    };

    public ArrayList<TestAnswerItem> getQuestions() {
        return questions;
    }

    public TestAnswerPerInfo getTest_info2() {
        return test_info2;
    }

    public void setQuestions(ArrayList<TestAnswerItem> questions) {
        this.questions = questions;
    }

    public void setTest_info2(TestAnswerPerInfo test_info2) {
        this.test_info2 = test_info2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags are passed on to the nested header. The list is written after it, and
        // createTypedArrayList reads it back in that order, restoring a null list as null.
        parcel.writeParcelable(test_info2,i);
        parcel.writeTypedList(questions);
    }
}
