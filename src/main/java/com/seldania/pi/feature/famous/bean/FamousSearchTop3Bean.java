/*
 * Parcelable copy of fourteen celebrity fields, built either from a Parcel through CREATOR or by
 * obtain from a FamousBaseInfo. obtain creates an empty bean with the public constructor and fills
 * it field by field through setters. FamousBaseInfo's viewType and in_common_use_status are not
 * part of this type and are dropped. The Parcel constructor and writeToParcel depend on one shared
 * order, since the Parcel stores raw values without names.
 */
package com.seldania.pi.feature.famous.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FamousSearchTop3Bean implements Parcelable {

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
    /**
     * Final field in both the read and write sequences; new fields go at matching positions in
     * both methods.
     */
    private int sort;

    /**
     * Reads fourteen values, ints and strings interleaved exactly as writeToParcel emits them. A
     * read of the wrong type or position shifts all the fields after it.
     */
    protected FamousSearchTop3Bean(Parcel in) {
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
    }

    /**
     * Parcel readers find this static field to rebuild instances; newArray only sizes arrays for
     * array reads.
     */
    public static final Creator<FamousSearchTop3Bean> CREATOR = new Creator<FamousSearchTop3Bean>() {
        @Override
        public FamousSearchTop3Bean createFromParcel(Parcel in) {
            return new FamousSearchTop3Bean(in);
        }

        @Override
        public FamousSearchTop3Bean[] newArray(int size) {
            return new FamousSearchTop3Bean[size];
        }
    };

    /**
     * Builds a new bean and copies fields through the source's getters; a null source throws
     * NullPointerException on the first getter. For example, a source with celebrity_info_id 12
     * and distance 5 yields a bean holding 12 and 5, and the source's viewType and
     * in_common_use_status are left out. Strings are shared by reference, but since setters
     * replace references, later changes on one object do not reach the other.
     */
    public static FamousSearchTop3Bean obtain(FamousBaseInfo famousBaseInfo) {
        // Begins from the no-arg constructor, so any field not copied below stays at its Java
        // default.
        FamousSearchTop3Bean famousBaseData = new FamousSearchTop3Bean();
        famousBaseData.setCelebrity_info_id(famousBaseInfo.getCelebrity_info_id());
        famousBaseData.setCelebrity_name(famousBaseInfo.getCelebrity_name());
        famousBaseData.setCategory_tag(famousBaseInfo.getCategory_tag());
        famousBaseData.setBirthday(famousBaseInfo.getBirthday());
        famousBaseData.setAvatar_url(famousBaseInfo.getAvatar_url());
        famousBaseData.setMaster_code(famousBaseInfo.getMaster_code());
        famousBaseData.setSex(famousBaseInfo.getSex());
        famousBaseData.setIntroduction(famousBaseInfo.getIntroduction());
        famousBaseData.setTag_name(famousBaseInfo.getTag_name());
        famousBaseData.setMaster_code_type(famousBaseInfo.getMaster_code_type());
        famousBaseData.setMatch_number(famousBaseInfo.getMatch_number());
        famousBaseData.setCreate_time(famousBaseInfo.getCreate_time());
        famousBaseData.setDistance(famousBaseInfo.getDistance());
        famousBaseData.setSort(famousBaseInfo.getSort());
        return famousBaseData;
    }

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


    /**
     * Needed by obtain; ints start at 0 and strings at null until set.
     */
    public FamousSearchTop3Bean() {
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Emits fields in the exact order the Parcel constructor consumes them; any change must be
     * mirrored there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
    }
}
