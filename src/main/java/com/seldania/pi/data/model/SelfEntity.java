/*
 * Holds one user's profile (identity, birth data, sex, education, profession, relationship status
 * and partner preferences) and passes it between Android components as a Parcelable. Each field is
 * private with a plain getter and setter, and user_id is exposed as getUid and setUid.
 * writeToParcel and the Parcel constructor must list the same fields in the same order and with
 * the same types, because Parcel data carries no field names. Three static helpers convert between
 * the SEX_TYPE_* codes and the labels "男" and "女".
 */
package com.seldania.pi.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 用户的一些个人信息
 *
 */

public class SelfEntity implements Parcelable {

    /**
     * These are the codes stored in sex and compared by the static gender helpers. A new instance
     * starts at SEX_TYPE_UNKNOWN (0).
     */
    public static final int SEX_TYPE_UNKNOWN = 0; // 未知
    public static final int SEX_TYPE_MALE = 1;    // 男
    public static final int SEX_TYPE_FEMALE = 2;  // 女
    private String user_id = "";        // 会员uid
    private String birthday = "";       // 生日
    private int sex = 0;            // 性别 0未知 1男 2女
    private String phone = "";          // 手机号码
    private String avatar = "";         // 头像地址
    private String nickname = "";       // 昵称
    private String area = "";           // 地区
    private String birthday_modify_time = "";         // 生日修改时间
    private int education = 0;                 // 学历
    private String education_name = "";         // 学历
    private int profession = 0;               // 职业
    private String profession_name = "";         // 职业
    private int relationship_status = 0;             // 情感状态
    private String relationship_status_name = "";         // 情感状态
    private int master_code = 0;               // 我的神
    private String master_code_description = "";   // 我的神描述
    private int user_type = 0;               // 用户身份
    private String im_token = "";          // IM token
    private String create_time = "";         // 注册时间
    private int age = 0;                       // 年龄
    private String model = "";                     // 手机型号
    private String time_zone = "";                 // 时区

    private int sex_update_count = 0;               //更新性别的次数
    private int birthday_update_count = 0;          //更新生日的次数
    private String birthplace = "";                 //出生地
    private String birth_latitude_and_longitude = "";   //出生地经纬度
    private String birth_time = "";                     //出生时间

    /**
     * 配偶倾向，性别偏好
     */
    private int specify_sex = 0;
    /**
     * Defaults to the text "0~110" rather than an empty string. The class keeps it as an opaque
     * string and never parses the two bounds.
     */
    private String specify_age_range = "0~110"; //配偶年龄范围
    private int stop_receive_mail = 0;// 是否接收信件
    /**
     * Unlike the other String fields it has no initializer, so getBirthday_pattern returns null on
     * a fresh instance until it is set.
     */
    private String birthday_pattern;// 农历，阳历
    /**
     * Nested Parcelable that may be null; writeParcelable and readParcelable carry a null through
     * as null.
     */
    private LifeNumberEntity life_number;
    /**
     * Leaves each field at its declared default: empty strings, zero ints, and null for
     * birthday_pattern and life_number.
     */
    public SelfEntity() {
    }

    public int getAge() {
        return age;
    }

    public String getArea() {
        return area;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirth_latitude_and_longitude() {
        return birth_latitude_and_longitude;
    }


    public String getBirth_time() {
        return birth_time;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBirthday_modify_time() {
        return birthday_modify_time;
    }

    public String getBirthday_pattern() {
        return birthday_pattern;
    }

    public int getBirthday_update_count() {
        return birthday_update_count;
    }

    public String getBirthplace() {
        return birthplace;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getEducation() {
        return education;
    }

    public String getEducation_name() {
        return education_name;
    }

    public String getIm_token() {
        return im_token;
    }

    public LifeNumberEntity getLife_number() {
        return life_number;
    }

    public int getMaster_code() {
        return master_code;
    }

    public String getMaster_code_description() {
        return master_code_description;
    }

    public String getModel() {
        return model;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public int getProfession() {
        return profession;
    }

    public String getProfession_name() {
        return profession_name;
    }

    public int getRelationship_status() {
        return relationship_status;
    }

    public String getRelationship_status_name() {
        return relationship_status_name;
    }

    public int getSex() {
        return sex;
    }

    public int getSex_update_count() {
        return sex_update_count;
    }

    public String getSpecify_age_range() {
        return specify_age_range;
    }

    public int getSpecify_sex() {
        return specify_sex;
    }

    public int getStop_receive_mail() {
        return stop_receive_mail;
    }

    public String getTime_zone() {
        return time_zone;
    }

    /**
     * Returns user_id under the shorter name; there is no getUser_id.
     */
    public String getUid() {
        return user_id;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirth_latitude_and_longitude(String birth_latitude_and_longitude) {
        this.birth_latitude_and_longitude = birth_latitude_and_longitude;
    }

    public void setBirth_time(String birth_time) {
        this.birth_time = birth_time;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBirthday_modify_time(String birthday_modify_time) {
        this.birthday_modify_time = birthday_modify_time;
    }

    public void setBirthday_pattern(String birthday_pattern) {
        this.birthday_pattern = birthday_pattern;
    }

    public void setBirthday_update_count(int birthday_update_count) {
        this.birthday_update_count = birthday_update_count;
    }

    public void setBirthplace(String birthplace) {
        this.birthplace = birthplace;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public void setEducation_name(String education_name) {
        this.education_name = education_name;
    }

    public void setIm_token(String im_token) {
        this.im_token = im_token;
    }

    public void setLife_number(LifeNumberEntity life_number) {
        this.life_number = life_number;
    }

    public void setMaster_code(int master_code) {
        this.master_code = master_code;
    }

    public void setMaster_code_description(String master_code_description) {
        this.master_code_description = master_code_description;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProfession(int profession) {
        this.profession = profession;
    }

    public void setProfession_name(String profession_name) {
        this.profession_name = profession_name;
    }

    public void setRelationship_status(int relationship_status) {
        this.relationship_status = relationship_status;
    }

    public void setRelationship_status_name(String relationship_status_name) {
        this.relationship_status_name = relationship_status_name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSex_update_count(int sex_update_count) {
        this.sex_update_count = sex_update_count;
    }

    public void setSpecify_age_range(String specify_age_range) {
        this.specify_age_range = specify_age_range;
    }

    public void setSpecify_sex(int specify_sex) {
        this.specify_sex = specify_sex;
    }

    public void setStop_receive_mail(int stop_receive_mail) {
        this.stop_receive_mail = stop_receive_mail;
    }

    public void setTime_zone(String time_zone) {
        this.time_zone = time_zone;
    }

    /**
     * Writes user_id, so it pairs with getUid and with the first value in the parcel.
     */
    public void setUid(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    /**
     * Only SEX_TYPE_MALE (1) maps to "男". Every other code, including SEX_TYPE_UNKNOWN (0) and
     * out-of-range values, maps to "女", so getGender(0) returns "女".
     */
    public static String getGender(int mSex) {
        return mSex == SEX_TYPE_MALE ? "男" : "女";
    }

    /**
     * Reverse of getGender, returned as a decimal string. "男" gives "1", while "女", an empty
     * string, null or any other text gives "2", because TextUtils.equals accepts null.
     */
    public static String getGenderType(String gender) {
        return TextUtils.equals(gender, "男") ? String.valueOf(SEX_TYPE_MALE) : String.valueOf(SEX_TYPE_FEMALE);
    }

    /**
     * Same mapping as getGenderType but returns an int: "男" gives 1 and any other input, null
     * included, gives 2. SEX_TYPE_UNKNOWN is never produced.
     */
    public static int getGenderTypeTiny(String gender) {
        return TextUtils.equals(gender, "男") ? SEX_TYPE_MALE : SEX_TYPE_FEMALE;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format, and the Parcel constructor reads the same sequence.
        // Adding, removing or reordering a field here without the same change there shifts every
        // later value into the wrong field.
        dest.writeString(this.user_id);
        dest.writeString(this.birthday);
        // birthday_pattern sits third, out of declaration order, to match the third read in the
        // Parcel constructor. It may be null, and writeString accepts null.
        dest.writeString(this.birthday_pattern);
        dest.writeInt(this.sex);
        dest.writeString(this.phone);
        dest.writeString(this.avatar);
        dest.writeString(this.nickname);
        dest.writeString(this.area);
        dest.writeString(this.birthday_modify_time);
        dest.writeInt(this.education);
        dest.writeString(this.education_name);
        dest.writeInt(this.profession);
        dest.writeString(this.profession_name);
        dest.writeInt(this.relationship_status);
        dest.writeString(this.relationship_status_name);
        dest.writeInt(this.master_code);
        dest.writeString(this.master_code_description);
        dest.writeInt(this.user_type);
        dest.writeString(this.im_token);
        dest.writeString(this.create_time);
        dest.writeInt(this.sex_update_count);
        dest.writeInt(this.birthday_update_count);
        dest.writeInt(this.age);
        dest.writeString(this.model);
        dest.writeString(this.time_zone);
        dest.writeString(this.birthplace);
        dest.writeString(this.birth_latitude_and_longitude);
        dest.writeString(this.birth_time);
        dest.writeInt(this.specify_sex);
        dest.writeString(this.specify_age_range);
        dest.writeInt(this.stop_receive_mail);
        // Written last and passes on the caller's flags, so the nested entity is written in the
        // same context. A null life_number is encoded as null.
        dest.writeParcelable(this.life_number, flags);

    }

    /**
     * The Android framework uses this to rebuild instances from a Parcel. newArray only allocates
     * slots, and each slot starts as null.
     */
    public static final Creator<SelfEntity> CREATOR = new Creator<SelfEntity>() {
        @Override
        public SelfEntity createFromParcel(Parcel in) {
            return new SelfEntity(in);
        }

        @Override
        public SelfEntity[] newArray(int size) {
            return new SelfEntity[size];
        }
    };

    /**
     * Field initializers run before this body, so each default is then overwritten by the value
     * read. A String that was null when written comes back null, not empty.
     */
    protected SelfEntity(Parcel in) {
        this.user_id = in.readString();
        this.birthday = in.readString();
        this.birthday_pattern = in.readString();
        this.sex = in.readInt();
        this.phone = in.readString();
        this.avatar = in.readString();
        this.nickname = in.readString();
        this.area = in.readString();
        this.birthday_modify_time = in.readString();
        this.education = in.readInt();
        this.education_name = in.readString();
        this.profession = in.readInt();
        this.profession_name = in.readString();
        this.relationship_status = in.readInt();
        this.relationship_status_name = in.readString();
        this.master_code = in.readInt();
        this.master_code_description = in.readString();
        this.user_type = in.readInt();
        this.im_token = in.readString();
        this.create_time = in.readString();
        this.sex_update_count = in.readInt();
        this.birthday_update_count = in.readInt();
        this.age = in.readInt();
        this.model = in.readString();
        this.time_zone = in.readString();
        this.birthplace = in.readString();
        this.birth_latitude_and_longitude = in.readString();
        this.birth_time = in.readString();
        this.specify_sex = in.readInt();
        this.specify_age_range = in.readString();
        this.stop_receive_mail = in.readInt();
        // Uses LifeNumberEntity's class loader so the nested class can be resolved while
        // unparceling. It returns null if null was written.
        this.life_number = in.readParcelable(LifeNumberEntity.class.getClassLoader());
    }


}
