/*
 * Report data that can travel between Android components as a Parcelable: writeToParcel flattens
 * all twenty fields, the protected Parcel constructor, the only constructor declared, rebuilds
 * them, and CREATOR is the hook Android calls to do so. Every field is private behind a getter and
 * setter that add no checks and pass references through unchanged. The layout resembles
 * EmotionExclusiveReportEntity but carries fleet_time, uses four ParagraphsEntity sections and
 * places the string fields in a different order, so a parcel from one class cannot be read by the
 * other.
 */
package com.seldania.pi.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.ArrayMap;

import com.seldania.pi.feature.report.CommonModule.entity.UnlockedLeaderInfo;

import java.util.List;

public class EmotionReportEntity implements Parcelable{


    private int is_locked;
    /**
     * 报告名
     */
    private String report_name;
    /**
     * 报告类型
     */
    private String report_type;
    /**
     * 男方生日
     */
    private String birthday;
    /**
     * 大师数1-9
     */
    private int master_code;
    /**
     * 男方昵称
     */
    private String nickname;
    /**
     * 男方配置信息
     */
    private String note;

    /**
     * 来源
     */
    private int origin;

    /**
     * The four sections are ParagraphsEntity, not the ParagraphsExclusiveEntity used by the
     * sibling report class; each may be null, which writeParcelable and readParcelable carry
     * through as null.
     */
    private ParagraphsEntity love_sense;
    private ParagraphsEntity most_suitable;
    private ParagraphsEntity emotion_feature;
    private ParagraphsEntity emotion_model;
    private LifeNumberEntity life_number;
    /**
     * Declared as the concrete ArrayMap; an instance from the Parcel constructor always holds a
     * non-null map here, though the setter can still store null.
     */
    private ArrayMap<String, String> special_text_map;
    private String user_report_record_id;
    private String surplus_text_description;
    private List<String> lead_languages;
    private UnlockedLeaderInfo locked_content;
    /**
     * Kept as a raw string; nothing here parses or checks it.
     */
    private String fleet_time;
    private String article_id;

    /**
     * Reads in the exact order writeToParcel writes: is_locked, report_name, report_type,
     * birthday, master_code, nickname, note, origin, surplus_text_description, lead_languages,
     * locked_content, fleet_time, user_report_record_id, article_id, life_number,
     * special_text_map, love_sense, most_suitable, emotion_feature, emotion_model. A null
     * special_text_map reads back as an empty map. Moving one read without
     * moving its write shifts every later value into the wrong field.
     */
    protected EmotionReportEntity(Parcel in) {
        is_locked = in.readInt();
        report_name = in.readString();
        report_type = in.readString();
        birthday = in.readString();
        master_code = in.readInt();
        nickname = in.readString();
        note = in.readString();
        origin = in.readInt();
        // Right after origin this class reads surplus_text_description, while
        // EmotionExclusiveReportEntity writes user_report_record_id at that spot; a parcel from
        // that class read here would put its user_report_record_id into this field.
        surplus_text_description = in.readString();
        // createStringArrayList returns a fresh ArrayList, or null when a null list was written.
        lead_languages = in.createStringArrayList();
        locked_content = in.readParcelable(UnlockedLeaderInfo.class.getClassLoader());
        fleet_time = in.readString();
        user_report_record_id = in.readString();
        article_id = in.readString();
        life_number = in.readParcelable(LifeNumberEntity.class.getClassLoader());
        // readMap fills an existing map rather than returning one, so the ArrayMap must be created
        // first.
        special_text_map = new ArrayMap<>();
        // The loader is only consulted for values that are not built-in types, and both keys and
        // values here are strings.
        in.readMap(special_text_map, String.class.getClassLoader());
        // The ParagraphsEntity class loader lets readParcelable find that class's CREATOR from the
        // stored class name.
        love_sense = in.readParcelable(ParagraphsEntity.class.getClassLoader());
        most_suitable = in.readParcelable(ParagraphsEntity.class.getClassLoader());
        emotion_feature = in.readParcelable(ParagraphsEntity.class.getClassLoader());
        emotion_model = in.readParcelable(ParagraphsEntity.class.getClassLoader());
    }



    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }
    public UnlockedLeaderInfo getLocked_content() {
        return locked_content;
    }

    public void setLocked_content(UnlockedLeaderInfo locked_content) {
        this.locked_content = locked_content;
    }

    public String getFleet_time() {
        return fleet_time;
    }

    public void setFleet_time(String fleet_time) {
        this.fleet_time = fleet_time;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits show up in the next parcel
     * written.
     */
    public List<String> getLead_languages() {
        return lead_languages;
    }

    public void setLead_languages(List<String> lead_languages) {
        this.lead_languages = lead_languages;
    }


    public int getIs_locked() {
        return is_locked;
    }

    public void setIs_locked(int is_locked) {
        this.is_locked = is_locked;
    }

    public String getReport_name() {
        return report_name;
    }

    public void setReport_name(String report_name) {
        this.report_name = report_name;
    }

    public String getReport_type() {
        return report_type;
    }

    public void setReport_type(String report_type) {
        this.report_type = report_type;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getMaster_code() {
        return master_code;
    }

    public void setMaster_code(int master_code) {
        this.master_code = master_code;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getOrigin() {
        return origin;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public ParagraphsEntity getLove_sense() {
        return love_sense;
    }

    public void setLove_sense(ParagraphsEntity love_sense) {
        this.love_sense = love_sense;
    }

    public ParagraphsEntity getMost_suitable() {
        return most_suitable;
    }

    public void setMost_suitable(ParagraphsEntity most_suitable) {
        this.most_suitable = most_suitable;
    }

    public ParagraphsEntity getEmotion_feature() {
        return emotion_feature;
    }

    public void setEmotion_feature(ParagraphsEntity emotion_feature) {
        this.emotion_feature = emotion_feature;
    }

    public ParagraphsEntity getEmotion_model() {
        return emotion_model;
    }

    public void setEmotion_model(ParagraphsEntity emotion_model) {
        this.emotion_model = emotion_model;
    }

    public LifeNumberEntity getLife_number() {
        return life_number;
    }

    public void setLife_number(LifeNumberEntity life_number) {
        this.life_number = life_number;
    }

    /**
     * Returns the map itself; entries a caller adds become part of this object.
     */
    public ArrayMap<String, String> getSpecial_text_map() {
        return special_text_map;
    }

    public void setSpecial_text_map(ArrayMap<String, String> special_text_map) {
        this.special_text_map = special_text_map;
    }

    public String getUser_report_record_id() {
        return user_report_record_id;
    }

    public void setUser_report_record_id(String user_report_record_id) {
        this.user_report_record_id = user_report_record_id;
    }

    public String getSurplus_text_description() {
        return surplus_text_description;
    }

    public void setSurplus_text_description(String surplus_text_description) {
        this.surplus_text_description = surplus_text_description;
    }



    @Override
    public int describeContents() {
        // 0 means no file descriptors or other special objects are flagged in the data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout; a new field needs its write and its read at the same
        // position.
        dest.writeInt(is_locked);
        dest.writeString(report_name);
        dest.writeString(report_type);
        dest.writeString(birthday);
        dest.writeInt(master_code);
        dest.writeString(nickname);
        dest.writeString(note);
        dest.writeInt(origin);
        dest.writeString(surplus_text_description);
        // writeStringList writes only a -1 size for a null list.
        dest.writeStringList(lead_languages);
        // writeParcelable stores the class name before the data and writes a null marker for a
        // null value.
        dest.writeParcelable(locked_content, flags);
        dest.writeString(fleet_time);
        dest.writeString(user_report_record_id);
        dest.writeString(article_id);
        dest.writeParcelable(life_number, flags);
        // writeMap writes the size, then each key and value with a type tag; a null map writes
        // only -1.
        dest.writeMap(special_text_map);
        dest.writeParcelable(love_sense, flags);
        dest.writeParcelable(most_suitable, flags);
        dest.writeParcelable(emotion_feature, flags);
        dest.writeParcelable(emotion_model, flags);
    }

    /**
     * Android finds this public static field by name when unparcelling; createFromParcel delegates
     * to the protected constructor.
     */
    public static final Parcelable.Creator<EmotionReportEntity> CREATOR = new Creator<EmotionReportEntity>() {

        @Override
        public EmotionReportEntity createFromParcel(Parcel in) {
            return new EmotionReportEntity(in);
        }

        @Override
        public EmotionReportEntity[] newArray(int size) {
            // Returns an array whose slots all start null.
            return new EmotionReportEntity[size];
        }

    };
}
