/*
 * Parcelable record of one celebrity entry: fifteen data fields plus a viewType int, each with a
 * getter and setter. The Parcel constructor and writeToParcel share one field order that starts
 * with viewType, so viewType is carried across a Parcel even though it is declared after the
 * getters. FamousRankInfo parcels lists of these through CREATOR. The obtain methods of
 * FamousSearchOtherBean and FamousSearchTop3Bean copy fourteen of its fields out through the
 * getters.
 */
package com.seldania.pi.feature.famous.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FamousBaseInfo implements Parcelable {
    private int celebrity_info_id;
    private String celebrity_name;
    private int category_tag;
    private String birthday;
    private String avatar_url;
    private int master_code;
    private int sex;
    private String introduction;
    private String tag_name;
    private String master_code_type;
    private int match_number;
    private String create_time;
    private int distance;
    private int sort;
    /**
     * Parceled last. FamousSearchOtherBean and FamousSearchTop3Bean have no matching field, so
     * their obtain methods do not carry it over.
     */
    private int in_common_use_status;

    /**
     * Reads sixteen values in write order, viewType first. The Parcel holds no field names, so
     * reordering here or in writeToParcel assigns values to the wrong fields; for example,
     * dropping the first line would make celebrity_info_id receive viewType's int and shift
     * everything after it.
     */
    protected FamousBaseInfo(Parcel in) {
        viewType = in.readInt();
        celebrity_info_id = in.readInt();
        celebrity_name = in.readString();
        category_tag = in.readInt();
        birthday = in.readString();
        avatar_url = in.readString();
        master_code = in.readInt();
        sex = in.readInt();
        introduction = in.readString();
        tag_name = in.readString();
        master_code_type = in.readString();
        match_number = in.readInt();
        create_time = in.readString();
        distance = in.readInt();
        sort = in.readInt();
        in_common_use_status = in.readInt();
    }

    /**
     * FamousRankInfo's constructor passes this to createTypedArrayList to rebuild each list
     * element.
     */
    public static final Creator<FamousBaseInfo> CREATOR = new Creator<FamousBaseInfo>() {
        @Override
        public FamousBaseInfo createFromParcel(Parcel in) {
            return new FamousBaseInfo(in);
        }

        @Override
        public FamousBaseInfo[] newArray(int size) {
            return new FamousBaseInfo[size];
        }
    };

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCategory_tag() {
        return category_tag;
    }

    public int getCelebrity_info_id() {
        return celebrity_info_id;
    }

    public String getCelebrity_name() {
        return celebrity_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getDistance() {
        return distance;
    }

    public int getIn_common_use_status() {
        return in_common_use_status;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getMaster_code() {
        return master_code;
    }

    public String getMaster_code_type() {
        return master_code_type;
    }

    public int getMatch_number() {
        return match_number;
    }

    public int getSex() {
        return sex;
    }

    public int getSort() {
        return sort;
    }

    public String getTag_name() {
        return tag_name;
    }

    /**
     * Declared apart from the other fields but parceled first. The search beans' obtain methods
     * have no counterpart for it, so it stays behind in this object.
     */
    private int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCategory_tag(int category_tag) {
        this.category_tag = category_tag;
    }

    public void setCelebrity_info_id(int celebrity_info_id) {
        this.celebrity_info_id = celebrity_info_id;
    }

    public void setCelebrity_name(String celebrity_name) {
        this.celebrity_name = celebrity_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setIn_common_use_status(int in_common_use_status) {
        this.in_common_use_status = in_common_use_status;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setMaster_code(int master_code) {
        this.master_code = master_code;
    }

    public void setMaster_code_type(String master_code_type) {
        this.master_code_type = master_code_type;
    }

    public void setMatch_number(int match_number) {
        this.match_number = match_number;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }


    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Lets callers build an empty instance and fill it with setters; ints start at 0 and strings
     * at null until set.
     */
    public FamousBaseInfo() {

    }

    public void FamousBaseInfo() {

    }


    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes sixteen values: viewType first, then the remaining fields in declaration order. Keep
     * this in lockstep with the Parcel constructor, because each read consumes exactly one write
     * of the same type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.viewType);
        dest.writeInt(this.celebrity_info_id);
        dest.writeString(this.celebrity_name);
        dest.writeInt(this.category_tag);
        dest.writeString(this.birthday);
        dest.writeString(this.avatar_url);
        dest.writeInt(this.master_code);
        dest.writeInt(this.sex);
        dest.writeString(this.introduction);
        dest.writeString(this.tag_name);
        dest.writeString(this.master_code_type);
        dest.writeInt(this.match_number);
        dest.writeString(this.create_time);
        dest.writeInt(this.distance);
        dest.writeInt(this.sort);
        dest.writeInt(this.in_common_use_status);
    }
}
