/*
 * Holds one character report: plain text fields, int flags, several ReportContentEntity sections,
 * two lists of them, a price, a text map and an UnlockedLeaderInfo. Besides getters and setters it
 * implements Parcelable: writeToParcel flattens the object into a Parcel, and the protected Parcel
 * constructor, reached through CREATOR, rebuilds it by reading values back in the same order. Only
 * the fields written there survive that round trip. life_number, report_price and special_text_map
 * are not written, so an object rebuilt from a Parcel has them null.
 */
package com.seldania.pi.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.ArrayMap;

import com.seldania.pi.feature.report.CommonModule.entity.UnlockedLeaderInfo;

import java.util.List;

public class CharacterReportEntity implements Parcelable {

    private LifeNumberEntity life_number;
    private ReportContentEntity character;
    private ReportContentEntity worth_sense;
    private ReportContentEntity career;
    private ReportContentEntity old_age_life;
    private ReportContentEntity fleet_time_description;
    private ReportContentEntity life_goal;
    private ReportContentEntity life_topic;
    /**
     * advantage and emotion are lists written with writeTypedList, which needs ReportContentEntity
     * to be Parcelable; each list has its own title field.
     */
    private List<ReportContentEntity> advantage;
    private List<ReportContentEntity> emotion;
    private DeltaPriceEntity report_price;
    /**
     * The getter returns this same ArrayMap instance, so edits made by callers change the entity.
     */
    private ArrayMap<String, String> special_text_map;
    private UnlockedLeaderInfo locked_content;
    private String surplus_text_description;
    private String report_name;
    private String report_type;
    private String note;
    private String birthday;
    private String nickname;
    private String fleet_time;
    private String lead_languages;
    private String advantage_title;
    private String emotion_title;
    private String user_report_record_id;
    private String article_id;
    /**
     * is_locked, origin and master_code are ints and read as 0 until set.
     */
    private int is_locked;
    private int origin;
    private int master_code;

    /**
     * Returns the stored list itself, or null if none was set or a null list was parcelled.
     */
    public List<ReportContentEntity> getAdvantage() {
        return advantage;
    }

    public String getAdvantage_title() {
        return advantage_title;
    }


    public String getBirthday() {
        return birthday;
    }

    public ReportContentEntity getCareer() {
        return career;
    }

    public ReportContentEntity getCharacter() {
        return character;
    }

    public List<ReportContentEntity> getEmotion() {
        return emotion;
    }

    public String getEmotion_title() {
        return emotion_title;
    }

    public String getFleet_time() {
        return fleet_time;
    }

    public ReportContentEntity getFleet_time_description() {
        return fleet_time_description;
    }

    /**
     * Returned as stored; no meaning is given to particular values here.
     */
    public int getIs_locked() {
        return is_locked;
    }

    public String getLead_languages() {
        return lead_languages;
    }

    public ReportContentEntity getLife_goal() {
        return life_goal;
    }

    public ReportContentEntity getLife_topic() {
        return life_topic;
    }

    public int getMaster_code() {
        return master_code;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNote() {
        return note;
    }

    public ReportContentEntity getOld_age_life() {
        return old_age_life;
    }

    public int getOrigin() {
        return origin;
    }

    public String getReport_name() {
        return report_name;
    }

    public DeltaPriceEntity getReport_price() {
        return report_price;
    }

    public String getReport_type() {
        return report_type;
    }

    /**
     * Returns the stored map itself; no copy is made.
     */
    public ArrayMap<String, String> getSpecial_text_map() {
        return special_text_map;
    }


    public ReportContentEntity getWorth_sense() {
        return worth_sense;
    }

    /**
     * No copy is taken; the caller's list becomes this entity's state.
     */
    public void setAdvantage(List<ReportContentEntity> advantage) {
        this.advantage = advantage;
    }

    public void setAdvantage_title(String advantage_title) {
        this.advantage_title = advantage_title;
    }


    public String getSurplus_text_description() {
        return surplus_text_description;
    }

    public void setSurplus_text_description(String surplus_text_description) {
        this.surplus_text_description = surplus_text_description;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCareer(ReportContentEntity career) {
        this.career = career;
    }

    public void setCharacter(ReportContentEntity character) {
        this.character = character;
    }

    public void setEmotion(List<ReportContentEntity> emotion) {
        this.emotion = emotion;
    }

    public void setEmotion_title(String emotion_title) {
        this.emotion_title = emotion_title;
    }

    public void setFleet_time(String fleet_time) {
        this.fleet_time = fleet_time;
    }

    public void setFleet_time_description(ReportContentEntity fleet_time_description) {
        this.fleet_time_description = fleet_time_description;
    }

    public void setIs_locked(int is_locked) {
        this.is_locked = is_locked;
    }

    public void setLead_languages(String lead_languages) {
        this.lead_languages = lead_languages;
    }

    public void setLife_goal(ReportContentEntity life_goal) {
        this.life_goal = life_goal;
    }

    public void setLife_topic(ReportContentEntity life_topic) {
        this.life_topic = life_topic;
    }

    public void setMaster_code(int master_code) {
        this.master_code = master_code;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOld_age_life(ReportContentEntity old_age_life) {
        this.old_age_life = old_age_life;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public void setReport_name(String report_name) {
        this.report_name = report_name;
    }

    public void setReport_price(DeltaPriceEntity report_price) {
        this.report_price = report_price;
    }

    public void setReport_type(String report_type) {
        this.report_type = report_type;
    }

    public void setSpecial_text_map(ArrayMap<String, String> special_text_map) {
        this.special_text_map = special_text_map;
    }


    public void setWorth_sense(ReportContentEntity worth_sense) {
        this.worth_sense = worth_sense;
    }

    public UnlockedLeaderInfo getLocked_content() {
        return locked_content;
    }

    /**
     * locked_content is the first nested object written to the Parcel, straight after
     * lead_languages.
     */
    public void setLocked_content(UnlockedLeaderInfo locked_content) {
        this.locked_content = locked_content;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getUser_report_record_id() {
        return user_report_record_id;
    }

    public void setUser_report_record_id(String user_report_record_id) {
        this.user_report_record_id = user_report_record_id;
    }

    /**
     * The platform looks this field up by name to rebuild objects, so it must stay public static
     * final and named CREATOR.
     */
    public static final Creator<CharacterReportEntity> CREATOR = new Creator<CharacterReportEntity>() {
        @Override
        public CharacterReportEntity createFromParcel(Parcel source) {
            return new CharacterReportEntity(source);
        }

        @Override
        public CharacterReportEntity[] newArray(int size) {
            return new CharacterReportEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 signals that no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is a contract with the Parcel constructor: three ints go out among the
        // strings at fixed positions. Writing a field in another place, or adding one, needs the
        // same change there.
        dest.writeInt(this.is_locked);
        dest.writeString(this.report_name);
        dest.writeString(this.report_type);
        dest.writeString(this.note);
        dest.writeInt(this.origin);
        dest.writeInt(this.master_code);
        dest.writeString(this.birthday);
        dest.writeString(this.nickname);
        dest.writeString(this.fleet_time);
        dest.writeString(this.lead_languages);
        // writeParcelable records the object's class name before its data and handles null, so an
        // absent section comes back as null.
        dest.writeParcelable(this.locked_content, flags);
        dest.writeParcelable(this.character, flags);
        dest.writeString(this.advantage_title);
        // writeTypedList writes a length first and then each element without its class name; a
        // null list is written as length -1.
        dest.writeTypedList(this.advantage);
        dest.writeParcelable(this.worth_sense, flags);
        dest.writeParcelable(this.career, flags);
        dest.writeString(this.emotion_title);
        dest.writeTypedList(this.emotion);
        dest.writeParcelable(this.old_age_life, flags);
        dest.writeParcelable(this.fleet_time_description, flags);
        dest.writeParcelable(this.life_goal, flags);
        dest.writeParcelable(this.life_topic, flags);
        // The last three strings follow the sections; flags is passed on to every nested
        // writeParcelable call above.
        dest.writeString(this.surplus_text_description);
        dest.writeString(this.user_report_record_id);
        dest.writeString(this.article_id);
    }

    public LifeNumberEntity getLife_number() {
        return life_number;
    }

    public void setLife_number(LifeNumberEntity life_number) {
        this.life_number = life_number;
    }

    /**
     * Reads values strictly in the order writeToParcel wrote them; one read out of place shifts
     * every later value into the wrong field.
     */
    protected CharacterReportEntity(Parcel in) {
        this.is_locked = in.readInt();
        this.report_name = in.readString();
        this.report_type = in.readString();
        this.note = in.readString();
        this.origin = in.readInt();
        this.master_code = in.readInt();
        this.birthday = in.readString();
        this.nickname = in.readString();
        this.fleet_time = in.readString();
        this.lead_languages = in.readString();
        // readParcelable needs a class loader that can find the stored class; each section uses
        // its own class's loader.
        this.locked_content = in.readParcelable(UnlockedLeaderInfo.class.getClassLoader());
        this.character = in.readParcelable(ReportContentEntity.class.getClassLoader());
        this.advantage_title = in.readString();
        // createTypedArrayList reads the length written by writeTypedList and builds each element
        // with ReportContentEntity.CREATOR, returning null when -1 was written.
        this.advantage = in.createTypedArrayList(ReportContentEntity.CREATOR);
        this.worth_sense = in.readParcelable(ReportContentEntity.class.getClassLoader());
        this.career = in.readParcelable(ReportContentEntity.class.getClassLoader());
        this.emotion_title = in.readString();
        this.emotion = in.createTypedArrayList(ReportContentEntity.CREATOR);
        this.old_age_life = in.readParcelable(ReportContentEntity.class.getClassLoader());
        this.fleet_time_description = in.readParcelable(ReportContentEntity.class.getClassLoader());
        this.life_goal = in.readParcelable(ReportContentEntity.class.getClassLoader());
        this.life_topic = in.readParcelable(ReportContentEntity.class.getClassLoader());
        this.surplus_text_description = in.readString();
        this.user_report_record_id = in.readString();
        // Nothing is read after article_id, so a new field must be appended at matching ends of
        // both methods or inserted at matching positions.
        this.article_id = in.readString();
    }
}
