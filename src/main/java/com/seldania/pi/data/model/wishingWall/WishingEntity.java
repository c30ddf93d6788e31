/*
 * Carries one record of string and int fields plus a nested WishingTagLabelEntity, with getters
 * and setters, and implements Parcelable so the record can be copied across Android component
 * boundaries, for example inside an Intent or Bundle. writeToParcel writes every field in one
 * fixed sequence, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same sequence. The nested object travels as its own Parcelable inside the same parcel. Several
 * values, such as the time fields and virtual_coin, are kept as text and never parsed here.
 */
package com.seldania.pi.data.model.wishingWall;

import android.os.Parcel;
import android.os.Parcelable;

public class WishingEntity implements Parcelable {
    private String id;
    private String user_id;
    private int no;
    private int master_code;
    private String birthday;
    private int sex;
    private String content;
    private int type;
    /**
     * Time values are held as the text they arrive in; nothing in this class parses or checks
     * their format.
     */
    private String create_time;
    private String start_time;
    private String notice_time;
    private int good_wish_value;
    private int view_status;
    private int audit_status;
    private int status;
    private String type_name;
    private String type_color;
    private String avatar;
    private String nickname;
    private int total;
    private int distance;
    private int hour_distance;
    private int light;
    private int score_number;
    private String distance_pattern;
    private int match_number;
    /**
     * Held as a String, unlike the int counters around it, so no numeric conversion or range check
     * happens here.
     */
    private String virtual_coin;
    private int value;
    private String blessing_words;
    /**
     * Written with writeParcelable, so its class must implement Parcelable itself; a null value
     * survives the round trip as null.
     */
    private WishingTagLabelEntity wishing_wall_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getMaster_code() {
        return master_code;
    }

    public void setMaster_code(int master_code) {
        this.master_code = master_code;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getNotice_time() {
        return notice_time;
    }

    public void setNotice_time(String notice_time) {
        this.notice_time = notice_time;
    }

    public int getGood_wish_value() {
        return good_wish_value;
    }

    public void setGood_wish_value(int good_wish_value) {
        this.good_wish_value = good_wish_value;
    }

    public int getView_status() {
        return view_status;
    }

    public void setView_status(int view_status) {
        this.view_status = view_status;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getType_color() {
        return type_color;
    }

    public void setType_color(String type_color) {
        this.type_color = type_color;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getHour_distance() {
        return hour_distance;
    }

    public void setHour_distance(int hour_distance) {
        this.hour_distance = hour_distance;
    }

    public int getScore_number() {
        return score_number;
    }

    public void setScore_number(int score_number) {
        this.score_number = score_number;
    }

    public int getLight() {
        return light;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public String getDistance_pattern() {
        return distance_pattern;
    }

    public void setDistance_pattern(String distance_pattern) {
        this.distance_pattern = distance_pattern;
    }

    public int getMatch_number() {
        return match_number;
    }

    public void setMatch_number(int match_number) {
        this.match_number = match_number;
    }

    public String getVirtual_coin() {
        return virtual_coin;
    }

    public void setVirtual_coin(String virtual_coin) {
        this.virtual_coin = virtual_coin;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getBlessing_words() {
        return blessing_words;
    }

    public void setBlessing_words(String blessing_words) {
        this.blessing_words = blessing_words;
    }

    public WishingTagLabelEntity getWishing_wall_type() {
        return wishing_wall_type;
    }

    public void setWishing_wall_type(WishingTagLabelEntity wishing_wall_type) {
        this.wishing_wall_type = wishing_wall_type;
    }

    /**
     * The only declared constructor, so the class has no no-argument constructor; it is protected
     * and is called by CREATOR. It must read fields in exactly the order writeToParcel writes
     * them, because a Parcel carries no field names: swapping two reads of the same type silently
     * mixes values, and a String/int mismatch shifts every later read.
     */
    protected WishingEntity(Parcel in) {
        id = in.readString();
        user_id = in.readString();
        no = in.readInt();
        master_code = in.readInt();
        birthday = in.readString();
        sex = in.readInt();
        content = in.readString();
        type = in.readInt();
        create_time = in.readString();
        start_time = in.readString();
        notice_time = in.readString();
        good_wish_value = in.readInt();
        view_status = in.readInt();
        audit_status = in.readInt();
        status = in.readInt();
        type_name = in.readString();
        type_color = in.readString();
        avatar = in.readString();
        nickname = in.readString();
        total = in.readInt();
        distance = in.readInt();
        hour_distance = in.readInt();
        // score_number is read before light to mirror the write order, even though the fields are
        // declared the other way round; keep both sides in step if either moves.
        score_number = in.readInt();
        light = in.readInt();
        distance_pattern = in.readString();
        match_number = in.readInt();
        virtual_coin = in.readString();
        value = in.readInt();
        blessing_words = in.readString();
        // The class loader of WishingTagLabelEntity is passed so the parcel can build the nested
        // object from the class name written with it.
        wishing_wall_type = in.readParcelable(WishingTagLabelEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(user_id);
        dest.writeInt(no);
        dest.writeInt(master_code);
        dest.writeString(birthday);
        dest.writeInt(sex);
        dest.writeString(content);
        dest.writeInt(type);
        dest.writeString(create_time);
        dest.writeString(start_time);
        dest.writeString(notice_time);
        dest.writeInt(good_wish_value);
        dest.writeInt(view_status);
        dest.writeInt(audit_status);
        dest.writeInt(status);
        dest.writeString(type_name);
        dest.writeString(type_color);
        dest.writeString(avatar);
        dest.writeString(nickname);
        dest.writeInt(total);
        dest.writeInt(distance);
        dest.writeInt(hour_distance);
        dest.writeInt(score_number);
        dest.writeInt(light);
        dest.writeString(distance_pattern);
        dest.writeInt(match_number);
        dest.writeString(virtual_coin);
        dest.writeInt(value);
        dest.writeString(blessing_words);
        // flags are forwarded unchanged to the nested object's own writeToParcel.
        dest.writeParcelable(wishing_wall_type, flags);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, the only special content this mask
        // reports.
        return 0;
    }

    /**
     * The Parcelable contract requires this public static field named CREATOR; the framework looks
     * it up by name to rebuild instances, so renaming it breaks unparcelling.
     */
    public static final Creator<WishingEntity> CREATOR = new Creator<WishingEntity>() {
        @Override
        public WishingEntity createFromParcel(Parcel in) {
            return new WishingEntity(in);
        }

        @Override
        public WishingEntity[] newArray(int size) {
            // Supplies a typed array of the requested size with every slot null, used when an
            // array of these records is unparcelled.
            return new WishingEntity[size];
        }
    };
}
