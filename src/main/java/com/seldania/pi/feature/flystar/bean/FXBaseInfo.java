/*
 * Holds one record of 24 values (ids, channel, status, time strings, birth and property city
 * details and a nickname) behind plain getters and setters, and copies the record through an
 * Android Parcel. writeToParcel and the Parcel constructor visit the fields in one fixed order,
 * and CREATOR joins them so the framework can rebuild an instance from a Parcel. No accessor
 * checks or converts anything, so every value is kept exactly as it was passed, including null.
 */
package com.seldania.pi.feature.flystar.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class  FXBaseInfo implements Parcelable {
    private String id;
    private String holder_id;
    private String slave_holder_id;
    /**
     * channel is an int while request_channel is a String, and the writeInt and writeString calls
     * below follow these types, so changing a field's type means changing its write call and its
     * read call together.
     */
    private int channel;
    private String request_channel;
    private String goods_id;
    private String order_id;
    private String friend_id;
    private int status;
    /**
     * create_time, buy_time and fleet_time are kept as raw Strings: nothing here parses them, so
     * their format is whatever the setter was given.
     */
    private String create_time;
    private String buy_time;
    private int marital_status;
    private int sex;
    private String fleet_time;
    private int master_code;
    private String birthday;
    /**
     * This field is reached through getBirthday_show and setBirthday_show, not through accessors
     * named after it, so code that matches by field name sees view_birthday while code that
     * matches by accessor sees birthday_show.
     */
    private String view_birthday;
    private String birth_city;
    /**
     * Coordinates are Strings with no numeric check; null or empty values pass through unchanged,
     * and the parcel round trip turns a null back into null.
     */
    private String birth_city_lat;
    private String birth_city_lng;
    private String property_city;
    private String property_city_lat;
    private String property_city_lng;
    private String nickname;

    public String getBirth_city() {
        return birth_city;
    }

    public String getBirth_city_lat() {
        return birth_city_lat;
    }

    public String getBirth_city_lng() {
        return birth_city_lng;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * Returns view_birthday, not birthday: the two values are set separately, and setting one
     * never updates the other.
     */
    public String getBirthday_show() {
        return view_birthday;
    }

    public String getBuy_time() {
        return buy_time;
    }

    public int getChannel() {
        return channel;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getFleet_time() {
        return fleet_time;
    }

    public String getFriend_id() {
        return friend_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getHolder_id() {
        return holder_id;
    }

    public String getId() {
        return id;
    }

    public int getMarital_status() {
        return marital_status;
    }

    public int getMaster_code() {
        return master_code;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getProperty_city() {
        return property_city;
    }

    public String getProperty_city_lat() {
        return property_city_lat;
    }

    public String getProperty_city_lng() {
        return property_city_lng;
    }

    public String getRequest_channel() {
        return request_channel;
    }

    public int getSex() {
        return sex;
    }

    public String getSlave_holder_id() {
        return slave_holder_id;
    }

    public int getStatus() {
        return status;
    }

    public void setBirth_city(String birth_city) {
        this.birth_city = birth_city;
    }

    public void setBirth_city_lat(String birth_city_lat) {
        this.birth_city_lat = birth_city_lat;
    }

    public void setBirth_city_lng(String birth_city_lng) {
        this.birth_city_lng = birth_city_lng;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBirthday_show(String view_birthday) {
        this.view_birthday = view_birthday;
    }

    public void setBuy_time(String buy_time) {
        this.buy_time = buy_time;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setFleet_time(String fleet_time) {
        this.fleet_time = fleet_time;
    }

    public void setFriend_id(String friend_id) {
        this.friend_id = friend_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setHolder_id(String holder_id) {
        this.holder_id = holder_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMarital_status(int marital_status) {
        this.marital_status = marital_status;
    }

    public void setMaster_code(int master_code) {
        this.master_code = master_code;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setProperty_city(String property_city) {
        this.property_city = property_city;
    }

    public void setProperty_city_lat(String property_city_lat) {
        this.property_city_lat = property_city_lat;
    }

    public void setProperty_city_lng(String property_city_lng) {
        this.property_city_lng = property_city_lng;
    }

    public void setRequest_channel(String request_channel) {
        this.request_channel = request_channel;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSlave_holder_id(String slave_holder_id) {
        this.slave_holder_id = slave_holder_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Because the class also declares a Parcel constructor, Java adds no default constructor, so
     * this one is what lets callers create an empty record, with every String null and every int
     * 0.
     */
    public FXBaseInfo() {
        super();
    }







    @Override
    public int describeContents() {
        // Returns 0 because only strings and ints are written, and none of them is a file
        // descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores values by position with no names, so this sequence is the format and must
        // match the Parcel constructor line for line; swapping the first two writes, for example,
        // makes id and holder_id trade values when the record is read back.
        dest.writeString(this.id);
        dest.writeString(this.holder_id);
        dest.writeString(this.slave_holder_id);
        // The ints are mixed in among the strings (channel sits between slave_holder_id and
        // request_channel), so the reader must call readInt at exactly the same position, or every
        // later value is read out of place.
        dest.writeInt(this.channel);
        dest.writeString(this.request_channel);
        dest.writeString(this.goods_id);
        dest.writeString(this.order_id);
        dest.writeString(this.friend_id);
        dest.writeInt(this.status);
        dest.writeString(this.create_time);
        dest.writeString(this.buy_time);
        dest.writeInt(this.marital_status);
        dest.writeInt(this.sex);
        dest.writeString(this.fleet_time);
        dest.writeInt(this.master_code);
        dest.writeString(this.birthday);
        dest.writeString(this.view_birthday);
        dest.writeString(this.birth_city);
        dest.writeString(this.birth_city_lat);
        dest.writeString(this.birth_city_lng);
        dest.writeString(this.property_city);
        dest.writeString(this.property_city_lat);
        dest.writeString(this.property_city_lng);
        dest.writeString(this.nickname);
    }

    /**
     * Reads the values in the same order they were written; a new field has to be added at the
     * same position here and in writeToParcel. Being protected, it is reached from outside through
     * CREATOR.
     */
    protected FXBaseInfo(Parcel in) {
        this.id = in.readString();
        this.holder_id = in.readString();
        this.slave_holder_id = in.readString();
        this.channel = in.readInt();
        this.request_channel = in.readString();
        this.goods_id = in.readString();
        this.order_id = in.readString();
        this.friend_id = in.readString();
        this.status = in.readInt();
        this.create_time = in.readString();
        this.buy_time = in.readString();
        this.marital_status = in.readInt();
        this.sex = in.readInt();
        this.fleet_time = in.readString();
        this.master_code = in.readInt();
        this.birthday = in.readString();
        this.view_birthday = in.readString();
        this.birth_city = in.readString();
        this.birth_city_lat = in.readString();
        this.birth_city_lng = in.readString();
        this.property_city = in.readString();
        this.property_city_lat = in.readString();
        this.property_city_lng = in.readString();
        this.nickname = in.readString();
    }

    /**
     * Parcelable requires a public static final field named CREATOR. createFromParcel hands the
     * Parcel to the protected constructor, and newArray returns an array of the requested size
     * whose slots are all null.
     */
    public static final Creator<com.seldania.pi.feature.flystar.bean.FXBaseInfo> CREATOR = new Creator<com.seldania.pi.feature.flystar.bean.FXBaseInfo>() {
        @Override
        public com.seldania.pi.feature.flystar.bean.FXBaseInfo createFromParcel(Parcel source) {
            return new com.seldania.pi.feature.flystar.bean.FXBaseInfo(source);
        }

        @Override
        public com.seldania.pi.feature.flystar.bean.FXBaseInfo[] newArray(int size) {
            return new com.seldania.pi.feature.flystar.bean.FXBaseInfo[size];
        }
    };
}
