/*
 * Holds the data of a sent note: its relationship id, time, the sender's nickname, avatar and sex,
 * stamp details, content, type and status, and the intended recipient's sex, age range and label.
 * It passes this data between Android components as a Parcelable. No field has an initializer, so
 * an unset String is null and an unset int is 0. writeToParcel and the Parcel constructor share
 * one field order, and that order alone is what lets values line up when the object is rebuilt.
 */
package com.seldania.pi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 发送纸条
 */
public class SendMailRespEntity implements Parcelable {
    private String relationship_id;//倾诉过程纸条id
    private String send_time;   //	发送时间
    private String send_nickname; // 发信人昵称
    private String send_avatar;// 发信人头像
    /**
     * Uses the same numbers as SelfEntity's SEX_TYPE_* constants. The class stores any int without
     * checking the range.
     */
    private int send_sex;// 发信人性别，0 未知 1 男 2 女
    private int status; // 状态
    private String stamp_url; // 邮票
    private String stamp_name;// 邮票名称
    private String stamp_content;  //邮票描述
    private String send_content;//发送内容
    private int type; //类型
    private int specify_sex; //接收者-性别
    /**
     * Kept as plain text; nothing here parses or validates the range.
     */
    private String specify_age_range; //接收者-年龄
    private String specify_label; //接收者-面向人群

    /**
     * The only constructor. It reads fields in exactly the order writeToParcel writes them, using
     * readString or readInt to match each field's type.
     */
    protected SendMailRespEntity(Parcel in) {
        relationship_id = in.readString();
        send_time = in.readString();
        send_nickname = in.readString();
        send_avatar = in.readString();
        send_sex = in.readInt();
        status = in.readInt();
        stamp_url = in.readString();
        stamp_name = in.readString();
        stamp_content = in.readString();
        send_content = in.readString();
        type = in.readInt();
        specify_sex = in.readInt();
        specify_age_range = in.readString();
        specify_label = in.readString();
    }

    public String getRelationship_id() {
        return relationship_id;
    }

    public String getSend_avatar() {
        return send_avatar;
    }

    public String getSend_content() {
        return send_content;
    }

    public String getSend_nickname() {
        return send_nickname;
    }

    public int getSend_sex() {
        return send_sex;
    }

    public String getSend_time() {
        return send_time;
    }

    public String getSpecify_age_range() {
        return specify_age_range;
    }

    public String getSpecify_label() {
        return specify_label;
    }

    public int getSpecify_sex() {
        return specify_sex;
    }

    public String getStamp_content() {
        return stamp_content;
    }

    public String getStamp_name() {
        return stamp_name;
    }

    public String getStamp_url() {
        return stamp_url;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setRelationship_id(String relationship_id) {
        this.relationship_id = relationship_id;
    }

    public void setSend_avatar(String send_avatar) {
        this.send_avatar = send_avatar;
    }

    public void setSend_content(String send_content) {
        this.send_content = send_content;
    }

    public void setSend_nickname(String send_nickname) {
        this.send_nickname = send_nickname;
    }

    public void setSend_sex(int send_sex) {
        this.send_sex = send_sex;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public void setSpecify_age_range(String specify_age_range) {
        this.specify_age_range = specify_age_range;
    }

    public void setSpecify_label(String specify_label) {
        this.specify_label = specify_label;
    }

    public void setSpecify_sex(int specify_sex) {
        this.specify_sex = specify_sex;
    }

    public void setStamp_content(String stamp_content) {
        this.stamp_content = stamp_content;
    }

    public void setStamp_name(String stamp_name) {
        this.stamp_name = stamp_name;
    }

    public void setStamp_url(String stamp_url) {
        this.stamp_url = stamp_url;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor. Parcel data has no field names, so a
        // field added here without the matching read shifts every later value.
        dest.writeString(relationship_id);
        dest.writeString(send_time);
        dest.writeString(send_nickname);
        dest.writeString(send_avatar);
        dest.writeInt(send_sex);
        dest.writeInt(status);
        dest.writeString(stamp_url);
        dest.writeString(stamp_name);
        dest.writeString(stamp_content);
        dest.writeString(send_content);
        dest.writeInt(type);
        dest.writeInt(specify_sex);
        dest.writeString(specify_age_range);
        dest.writeString(specify_label);
    }

    /**
     * The framework calls this to unparcel. newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<SendMailRespEntity> CREATOR = new Creator<SendMailRespEntity>() {
        @Override
        public SendMailRespEntity createFromParcel(Parcel in) {
            return new SendMailRespEntity(in);
        }

        @Override
        public SendMailRespEntity[] newArray(int size) {
            return new SendMailRespEntity[size];
        }
    };
}
