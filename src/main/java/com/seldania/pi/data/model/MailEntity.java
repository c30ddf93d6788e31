/*
 * Mail summary that can cross Android component boundaries as a Parcelable. Getters and setters
 * store plain values, and writeToParcel flattens all 23 fields into a Parcel in one fixed order.
 * The Parcel constructor, reached through CREATOR, reads them back in that same order. The two
 * sequences must stay aligned field for field because Parcel entries carry no names, so a skipped
 * or swapped entry shifts every later read. Unset fields keep Java defaults until set.
 */
package com.seldania.pi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MailEntity implements Parcelable {
    private String relationship_id;
    private String open_mail_pattern;
    private String send_time;
    private String receive_time;
    private String send_nickname;
    private String receive_nickname;
    private String send_avatar;
    private String receive_avatar;
    private int send_sex;
    private int receive_sex;
    private String distance;
    private int status;
    private int expire_status;
    private String send_content;//发送内容
    private int type;
    /**
     * match_value, complement_value and similarity_value are independent ints. Nothing here
     * derives one from another or bounds them.
     */
    private int match_value;
    private int complement_value;
    private int similarity_value;
    /**
     * Travels through the Parcel as a single byte, not as a boolean call.
     */
    private boolean xiaoxuan;
    private int specify_sex;//指定的性别
    private String specify_age_range;//指定的年龄段
    private String specify_label;
    private String mailer_id;//邮递员ID

    public int getExpire_status() {
        return expire_status;
    }

    public void setExpire_status(int expire_status) {
        this.expire_status = expire_status;
    }

    public int getSimilarity_value() {
        return similarity_value;
    }

    public void setSimilarity_value(int similarity_value) {
        this.similarity_value = similarity_value;
    }

    public int getComplement_value() {
        return complement_value;
    }

    public void setComplement_value(int complement_value) {
        this.complement_value = complement_value;
    }

    public boolean isXiaoxuan() {
        return xiaoxuan;
    }

    public void setXiaoxuan(boolean xiaoxuan) {
        this.xiaoxuan = xiaoxuan;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRelationship_id() {
        return relationship_id;
    }

    public void setRelationship_id(String relationship_id) {
        this.relationship_id = relationship_id;
    }

    public String getOpen_mail_pattern() {
        return open_mail_pattern;
    }

    public void setOpen_mail_pattern(String open_mail_pattern) {
        this.open_mail_pattern = open_mail_pattern;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public String getSend_nickname() {
        return send_nickname;
    }

    public void setSend_nickname(String send_nickname) {
        this.send_nickname = send_nickname;
    }

    public String getReceive_nickname() {
        return receive_nickname;
    }

    public void setReceive_nickname(String receive_nickname) {
        this.receive_nickname = receive_nickname;
    }

    public String getSend_avatar() {
        return send_avatar;
    }

    public void setSend_avatar(String send_avatar) {
        this.send_avatar = send_avatar;
    }

    public String getReceive_avatar() {
        return receive_avatar;
    }

    public void setReceive_avatar(String receive_avatar) {
        this.receive_avatar = receive_avatar;
    }

    public int getSend_sex() {
        return send_sex;
    }

    public void setSend_sex(int send_sex) {
        this.send_sex = send_sex;
    }

    public int getReceive_sex() {
        return receive_sex;
    }

    public void setReceive_sex(int receive_sex) {
        this.receive_sex = receive_sex;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getMatch_value() {
        return match_value;
    }

    public void setMatch_value(int match_value) {
        this.match_value = match_value;
    }


    public String getSend_content() {
        return send_content;
    }

    public void setSend_content(String send_content) {
        this.send_content = send_content;
    }

    public int getSpecify_sex() {
        return specify_sex;
    }

    public void setSpecify_sex(int specify_sex) {
        this.specify_sex = specify_sex;
    }

    public String getSpecify_age_range() {
        return specify_age_range;
    }

    public void setSpecify_age_range(String specify_age_range) {
        this.specify_age_range = specify_age_range;
    }

    public String getSpecify_label() {
        return specify_label;
    }

    public void setSpecify_label(String specify_label) {
        this.specify_label = specify_label;
    }

    public String getMailer_id() {
        return mailer_id;
    }

    public void setMailer_id(String mailer_id) {
        this.mailer_id = mailer_id;
    }

    /**
     * No-argument constructor for building an instance and then filling it through setters. The
     * Parcel constructor is the only other way in.
     */
    public MailEntity() {
    }

    /**
     * CREATOR is the static hook the Parcelable mechanism looks up to rebuild instances, so it
     * must stay public static final and keep the name CREATOR.
     */
    public static final Creator<MailEntity> CREATOR = new Creator<MailEntity>() {
        @Override
        public MailEntity createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, so the read order lives in one place.
            return new MailEntity(in);
        }

        @Override
        public MailEntity[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the caller to fill.
            return new MailEntity[size];
        }
    };
    /**
     * flags is ignored, so every field is written the same way whatever the caller passes.
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // writeString records null distinctly, so a null field comes back as null rather than as
        // an empty string.
        dest.writeString(this.relationship_id);
        dest.writeString(this.open_mail_pattern);
        dest.writeString(this.send_time);
        dest.writeString(this.receive_time);
        dest.writeString(this.send_nickname);
        dest.writeString(this.receive_nickname);
        dest.writeString(this.send_avatar);
        dest.writeString(this.receive_avatar);
        // Ints are interleaved with strings rather than grouped. The constructor must call readInt
        // exactly where writeInt was used, or values land in the wrong fields.
        dest.writeInt(this.send_sex);
        dest.writeInt(this.receive_sex);
        dest.writeString(this.distance);
        dest.writeInt(this.status);
        dest.writeInt(this.expire_status);
        dest.writeString(this.send_content);
        dest.writeInt(this.type);
        dest.writeInt(this.match_value);
        dest.writeInt(this.complement_value);
        dest.writeInt(this.similarity_value);
        // Encodes the boolean as one byte: 1 for true, 0 for false.
        dest.writeByte(this.xiaoxuan ? (byte) 1 : (byte) 0);
        dest.writeInt(this.specify_sex);
        dest.writeString(this.specify_age_range);
        dest.writeString(this.specify_label);
        dest.writeString(this.mailer_id);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in exactly the write order above. For example, entries nine and ten are the
     * ints send_sex and receive_sex, so inserting a string before them on only one side would make
     * readInt consume string data.
     */
    protected MailEntity(android.os.Parcel in) {
        this.relationship_id = in.readString();
        this.open_mail_pattern = in.readString();
        this.send_time = in.readString();
        this.receive_time = in.readString();
        this.send_nickname = in.readString();
        this.receive_nickname = in.readString();
        this.send_avatar = in.readString();
        this.receive_avatar = in.readString();
        this.send_sex = in.readInt();
        this.receive_sex = in.readInt();
        this.distance = in.readString();
        this.status = in.readInt();
        this.expire_status = in.readInt();
        this.send_content = in.readString();
        this.type = in.readInt();
        this.match_value = in.readInt();
        this.complement_value = in.readInt();
        this.similarity_value = in.readInt();
        // Any non-zero byte reads as true, so the 1 written for true restores true and 0 restores
        // false.
        this.xiaoxuan = in.readByte() != 0;
        this.specify_sex = in.readInt();
        this.specify_age_range = in.readString();
        this.specify_label = in.readString();
        // This last read pairs with the last write, so a new field should be appended to both
        // methods at the same position.
        this.mailer_id = in.readString();
    }

}
