/*
 * Groups four sections of the emotion mode (relation questions, paying way, external conditions
 * and emotion status) under one title, and is nested in DoubleReportEntity as emotion_mode. It
 * implements Parcelable, but its Parcel form carries only the title: writeToParcel writes it and
 * the protected constructor reads it. The four nested sections are therefore null after
 * unparcelling, even though each of their classes is Parcelable on its own.
 */
package com.seldania.pi.data.model.doubleReport;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 亲密关系-情感模式 实体类
 */

public class EmotionEntity implements Parcelable {

    private String title;
    private RelationQuesEntity relation_ques;   // 关系问题
    private PayingWayEntity paying_way;         // 应对方式
    private ExternalEntity external;             // 外部条件
    private EmotionStatusEntity emotion;

    /**
     * Reads the single string writeToParcel writes; a change to either side must keep the two in
     * the same order.
     */
    protected EmotionEntity(Parcel in) {
        title = in.readString();
    }

    public static final Creator<EmotionEntity> CREATOR = new Creator<EmotionEntity>() {
        @Override
        public EmotionEntity createFromParcel(Parcel in) {
            return new EmotionEntity(in);
        }

        @Override
        public EmotionEntity[] newArray(int size) {
            return new EmotionEntity[size];
        }
    };

    public EmotionStatusEntity getEmotion() {
        return emotion;
    }

    public ExternalEntity getExternal() {
        return external;
    }

    public PayingWayEntity getPaying_way() {
        return paying_way;
    }

    public RelationQuesEntity getRelation_ques() {
        return relation_ques;
    }

    public String getTitle() {
        return title;
    }

    public void setEmotion(EmotionStatusEntity emotion) {
        this.emotion = emotion;
    }

    public void setExternal(ExternalEntity external) {
        this.external = external;
    }

    public void setPaying_way(PayingWayEntity paying_way) {
        this.paying_way = paying_way;
    }

    public void setRelation_ques(RelationQuesEntity relation_ques) {
        this.relation_ques = relation_ques;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
    }
}
