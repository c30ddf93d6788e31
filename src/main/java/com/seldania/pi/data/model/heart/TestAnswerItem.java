/*
 * Holds one topic string with its option strings and parcels them topic first, even though options
 * is declared first.
 */
package com.seldania.pi.data.model.heart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TestAnswerItem implements Parcelable {
    private List<String> options;
    private String topic;


    protected TestAnswerItem(Parcel in) {
        topic=in.readString();
        // createStringArrayList pairs with writeStringList and rebuilds the options as an
        // ArrayList, or as null if null was written, whatever List implementation was passed to
        // setOptions.
        options=in.createStringArrayList();
    }

    public static final Creator<TestAnswerItem> CREATOR = new Creator<TestAnswerItem>() {
        @Override
        public TestAnswerItem createFromParcel(Parcel in) {
            return new TestAnswerItem(in);
        }

        @Override
        public TestAnswerItem[] newArray(int size) {
            return new TestAnswerItem[size];
        }
    };

    public List<String> getOptions() {
        return options;
    }

    public String getTopic() {
        return topic;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(topic);
        parcel.writeStringList(options);
    }
}
