/*
 * Holds one friend record (identity and display text, birth date, time, place and coordinates,
 * time zone, relationship data and several integer status flags) and lets it cross Android
 * component boundaries as a Parcelable. Most members are plain getters and setters. getNote falls
 * back to the name, and two boolean helpers test status fields for the value 1. writeToParcel and
 * the Parcel constructor handle the same 27 fields in the same order, which is not the declaration
 * order, and CREATOR routes unparcelling through that constructor.
 */
package com.seldania.pi.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * @Description 好友信息
 */
public class FriendEntity implements Parcelable {
    /**
     * Most String fields start as an empty string rather than null, so their getters return "" on
     * a new instance. create_time and time_zone have no initializer and start as null.
     */
    private String id = ""; //好友关系id
    private String name="";  //好友姓名
    private String note = ""; //好友备注  没有备注时候 是名字
    private String avatar = ""; //头像
    private int master_code =  0;//主码   0 是没输入
    private String master_code_description = "";//简评
    private String birthday = ""; // 阳历
    private int sex=0;//    性别
    private int relationship_type=0;
    private int origin=0; //来源 不用管
    private String other_relation="";//关系自定义名;
    /**
     * Defaults to -1 instead of 0, so an unset value differs from a match value of 0.
     */
    private int match_value=-1;// 匹配值

    private String origin_id ="";//    来源id 不用管

    private int is_repeat =0;//不用管

    private String born_time="";//出生时间
    private String born_area="";//出生地点
    private double born_latitude=0;//出生地纬度
    private double born_longitude=0;//出生地经度
    private int is_first_add=0;//是否为首次新增
    /**
     * Also defaults to -1 and travels through the parcel as an int like the flags below it.
     */
    private int cache_position =-1;
    private int is_birthday = 0;

    private String create_time;
    private String time_zone;//时区
    /**
     * Read by isLuckyColorStatusSelected, which treats only 1 as selected.
     */
    private int in_common_use_status;
    /**
     * Read by isRunningNoteStatusSelected, which treats only 1 as selected.
     */
    private int common_use_status;

    private int lucky_color_title_type;
    /**
     * Kept as an int rather than a boolean and parcelled with writeInt; 0 by default.
     */
    private int isSelected;



    public int getLucky_color_title_type() {
        return lucky_color_title_type;
    }

    public void setLucky_color_title_type(int lucky_color_title_type) {
        this.lucky_color_title_type = lucky_color_title_type;
    }

    public String getTime_zone() {
        return time_zone;
    }

    public void setTime_zone(String time_zone) {
        this.time_zone = time_zone;
    }


    public int getIn_common_use_status() {
        return in_common_use_status;
    }

    public void setIn_common_use_status(int in_common_use_status) {
        this.in_common_use_status = in_common_use_status;
    }

    public int getCommon_use_status() {
        return common_use_status;
    }

    public void setCommon_use_status(int common_use_status) {
        this.common_use_status = common_use_status;
    }

    public int getIs_birthday() {
        return is_birthday;
    }

    public void setIs_birthday(int is_birthday) {
        this.is_birthday = is_birthday;
    }


    public int getCache_position() {
        return cache_position;
    }

    public void setCache_position(int cache_position) {
        this.cache_position = cache_position;
    }


    public int getIs_first_add() {
        return is_first_add;
    }

    public void setIs_first_add(int is_first_add) {
        this.is_first_add = is_first_add;
    }


    /**
     * True only when common_use_status equals 1; 0, 2, -1 or any other value gives false.
     */
    public boolean isRunningNoteStatusSelected(){
        return common_use_status==1;
    }

    /**
     * Tests in_common_use_status, not common_use_status, for exactly 1.
     */
    public boolean isLuckyColorStatusSelected(){
        return in_common_use_status==1;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }



    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getBorn_area() {
        return born_area;
    }

    public void setBorn_area(String born_area) {
        this.born_area = born_area;
    }

    public double getBorn_latitude() {
        return born_latitude;
    }

    public void setBorn_latitude(double born_latitude) {
        this.born_latitude = born_latitude;
    }

    public double getBorn_longitude() {
        return born_longitude;
    }

    public void setBorn_longitude(double born_longitude) {
        this.born_longitude = born_longitude;
    }

    public String getBorn_time() {
        return born_time;
    }

    public void setBorn_time(String born_time) {
        this.born_time = born_time;
    }

    public int getIs_repeat() {
        return is_repeat;
    }

    public void setIs_repeat(int is_repeat) {
        this.is_repeat = is_repeat;
    }

    public String getOrigin_id() {
        return origin_id;
    }

    public void setOrigin_id(String origin_id) {
        this.origin_id = origin_id;
    }

    public int getMatch_value() {
        return match_value;
    }

    public void setMatch_value(int match_value) {
        this.match_value = match_value;
    }

    public String getOther_relation() {
        return other_relation;
    }

    public void setOther_relation(String other_relation) {
        this.other_relation = other_relation;
    }

    public int getOrigin() {
        return origin;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public int getRelationship_type() {
        return relationship_type;
    }

    public void setRelationship_type(int relationship_type) {
        this.relationship_type = relationship_type;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the name whenever note is null or empty, so note "" with name "X" yields "X". The
     * stored note stays as it was, so this getter cannot show a caller whether a note was ever
     * set.
     */
    public String getNote() {
        return TextUtils.isEmpty(note)?name:note;
    }

    /**
     * Stores the value as given, including null; getNote hides a null or empty note behind the
     * name.
     */
    public void setNote(String note) {
        this.note = note;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getMaster_code() {
        return master_code;
    }

    public void setMaster_code(int master_code) {
        this.master_code = master_code;
    }

    public String getMaster_code_description() {
        return master_code_description;
    }

    public void setMaster_code_description(String master_code_description) {
        this.master_code_description = master_code_description;
    }

    /**
     * Leaves every field at its declared default: empty strings where initialised, null for
     * create_time and time_zone, -1 for match_value and cache_position, 0 elsewhere.
     */
    public FriendEntity() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format. The Parcel constructor reads it back step for step,
        // and an insertion, removal or reorder on one side only shifts every later read onto the
        // wrong field.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.note);
        dest.writeString(this.avatar);
        dest.writeInt(this.master_code);
        dest.writeString(this.master_code_description);
        dest.writeString(this.birthday);
        dest.writeInt(this.sex);
        dest.writeInt(this.relationship_type);
        dest.writeInt(this.origin);
        dest.writeString(this.other_relation);
        dest.writeInt(this.match_value);
        dest.writeString(this.origin_id);
        dest.writeInt(this.is_repeat);
        dest.writeString(this.born_time);
        dest.writeString(this.born_area);
        dest.writeDouble(this.born_latitude);
        dest.writeDouble(this.born_longitude);
        // create_time and time_zone are written right after the coordinates even though they are
        // declared later; the reader follows this order, not the declaration order.
        dest.writeString(this.create_time);
        dest.writeString(this.time_zone);
        dest.writeInt(this.is_first_add);
        dest.writeInt(this.cache_position);
        dest.writeInt(this.is_birthday);
        dest.writeInt(this.in_common_use_status);
        dest.writeInt(this.common_use_status);
        dest.writeInt(this.lucky_color_title_type);
        dest.writeInt(this.isSelected);
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel. readString gives null for any
     * String written as null, so the empty-string defaults do not survive when the sender held
     * null.
     */
    protected FriendEntity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.note = in.readString();
        this.avatar = in.readString();
        this.master_code = in.readInt();
        this.master_code_description = in.readString();
        this.birthday = in.readString();
        this.sex = in.readInt();
        this.relationship_type = in.readInt();
        this.origin = in.readInt();
        this.other_relation = in.readString();
        this.match_value = in.readInt();
        this.origin_id = in.readString();
        this.is_repeat = in.readInt();
        this.born_time = in.readString();
        this.born_area = in.readString();
        this.born_latitude = in.readDouble();
        this.born_longitude = in.readDouble();
        this.create_time = in.readString();
        this.time_zone = in.readString();
        this.is_first_add = in.readInt();
        this.cache_position = in.readInt();
        this.is_birthday = in.readInt();
        this.in_common_use_status = in.readInt();
        this.common_use_status = in.readInt();
        this.lucky_color_title_type = in.readInt();
        this.isSelected = in.readInt();
    }

    /**
     * Android looks up this public static field by name to unparcel the class; createFromParcel
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<FriendEntity> CREATOR = new Creator<FriendEntity>() {
        @Override
        public FriendEntity createFromParcel(Parcel source) {
            return new FriendEntity(source);
        }

        @Override
        public FriendEntity[] newArray(int size) {
            // Allocates an array of the requested size with every element null.
            return new FriendEntity[size];
        }
    };
}
