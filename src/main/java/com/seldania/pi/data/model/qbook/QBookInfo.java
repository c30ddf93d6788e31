/*
 * Read-only question-and-answer record with an id and a creation time. It implements Parcelable so
 * it can be handed to another screen.
 */
package com.seldania.pi.data.model.qbook;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One question of the book of answers with its answer.
 */
public class QBookInfo implements Parcelable {

    private String id;
    private String question;
    private String answer;
    /**
     * create_time is a plain string that nothing here parses or orders.
     */
    private String create_time;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getCreate_time() {
        return create_time;
    }

    public QBookInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, question, answer, then create_time. The Parcel constructor reads them in that
     * order, so swapping two writes would swap question and answer on the other side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.question);
        dest.writeString(this.answer);
        dest.writeString(this.create_time);
    }

    /**
     * Reads back in writeToParcel's order.
     */
    protected QBookInfo(Parcel in) {
        this.id = in.readString();
        this.question = in.readString();
        this.answer = in.readString();
        this.create_time = in.readString();
    }

    /**
     * The CREATOR that Android uses to rebuild QBookInfo from a Parcel; newArray only allocates
     * the typed array.
     */
    public static final Creator<QBookInfo> CREATOR = new Creator<QBookInfo>() {
        @Override
        public QBookInfo createFromParcel(Parcel source) {
            return new QBookInfo(source);
        }

        @Override
        public QBookInfo[] newArray(int size) {
            return new QBookInfo[size];
        }
    };
}
