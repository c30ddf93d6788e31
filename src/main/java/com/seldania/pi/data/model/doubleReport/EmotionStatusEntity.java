/*
 * Holds an emotion-status section: a title, paragraphs and, for each of two people, an emotion
 * string and an int picture value. All six fields pass through an Android Parcel, written and read
 * in one fixed order, so the object can be put in an Intent or Bundle and rebuilt field for field
 * on the other side.
 */
package com.seldania.pi.data.model.doubleReport;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 情感状态 实体类
 */

public class EmotionStatusEntity implements Parcelable {

    private String title;
    private List<String> para;
    private String one_emotion;
    /**
     * one_emotion_pic and another_emotion_pic are ints, not image data; this class gives them no
     * meaning, and they are 0 when unset.
     */
    private int one_emotion_pic;
    private String another_emotion;
    private int another_emotion_pic;

    /**
     * The read order here must match writeToParcel exactly: title, para, one_emotion,
     * one_emotion_pic, another_emotion, another_emotion_pic. Reading an int where a String was
     * written would misread every later value.
     */
    protected EmotionStatusEntity(Parcel in) {
        title = in.readString();
        para = in.createStringArrayList();
        one_emotion = in.readString();
        one_emotion_pic = in.readInt();
        another_emotion = in.readString();
        another_emotion_pic = in.readInt();
    }

    public static final Creator<EmotionStatusEntity> CREATOR = new Creator<EmotionStatusEntity>() {
        @Override
        public EmotionStatusEntity createFromParcel(Parcel in) {
            return new EmotionStatusEntity(in);
        }

        @Override
        public EmotionStatusEntity[] newArray(int size) {
            return new EmotionStatusEntity[size];
        }
    };

    public String getAnother_emotion() {
        return another_emotion;
    }

    public int getAnother_emotion_pic() {
        return another_emotion_pic;
    }

    public String getOne_emotion() {
        return one_emotion;
    }

    public int getOne_emotion_pic() {
        return one_emotion_pic;
    }

    public List<String> getPara() {
        return para;
    }

    public String getTitle() {
        return title;
    }

    public void setAnother_emotion(String another_emotion) {
        this.another_emotion = another_emotion;
    }

    public void setAnother_emotion_pic(int another_emotion_pic) {
        this.another_emotion_pic = another_emotion_pic;
    }

    public void setOne_emotion(String one_emotion) {
        this.one_emotion = one_emotion;
    }

    public void setOne_emotion_pic(int one_emotion_pic) {
        this.one_emotion_pic = one_emotion_pic;
    }

    public void setPara(List<String> para) {
        this.para = para;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the constructor; keep the six writes in step with the six reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeStringList(para);
        dest.writeString(one_emotion);
        dest.writeInt(one_emotion_pic);
        dest.writeString(another_emotion);
        dest.writeInt(another_emotion_pic);
    }
}
