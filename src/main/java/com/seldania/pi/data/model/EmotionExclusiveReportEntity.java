/*
 * Report data that can travel between Android components as a Parcelable: writeToParcel flattens
 * all nineteen fields, the protected Parcel constructor rebuilds them, and CREATOR is the hook
 * Android calls to do so. The Parcel constructor is the only one declared. Every field is private
 * with a getter and setter that add no checks and pass references through unchanged. Nested
 * objects such as life_number, locked_content and the four ParagraphsExclusiveEntity sections go
 * in as Parcelables, so readParcelable rebuilds each through that class's own CREATOR.
 */
package com.seldania.pi.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.ArrayMap;

import com.seldania.pi.feature.report.CommonModule.entity.UnlockedLeaderInfo;

import java.util.List;

public class EmotionExclusiveReportEntity implements Parcelable{


    private int is_locked;
    private String report_name;
    private String report_type;
    private String birthday;
    private int master_code;
    private String nickname;
    private String note;
    private int origin;


    /**
     * Each section may be null: writeParcelable writes a null marker and readParcelable returns
     * null for it.
     */
    private ParagraphsExclusiveEntity meet_love;
    private ParagraphsExclusiveEntity ideal_condition;
    private ParagraphsExclusiveEntity performance;
    private ParagraphsExclusiveEntity suggestion;
    private LifeNumberEntity life_number;
    /**
     * Declared as the concrete ArrayMap; an instance built by the Parcel constructor always has a
     * non-null map here, though setSpecial_text_map can still store null.
     */
    private ArrayMap<String, String> special_text_map;
    private String user_report_record_id;
    private String surplus_text_description;
    private List<String> lead_languages;
    private UnlockedLeaderInfo locked_content;
    private String article_id;

    /**
     * Reads fields in the exact order writeToParcel writes them: is_locked, report_name,
     * report_type, birthday, master_code, nickname, note, origin, user_report_record_id,
     * surplus_text_description, lead_languages, locked_content, article_id, life_number,
     * special_text_map, meet_love, ideal_condition, performance, suggestion. A null
     * special_text_map reads back as an empty map. A read out of step
     * shifts every later value into the wrong field, or fails when a type does not match.
     */
    protected EmotionExclusiveReportEntity(Parcel in) {
        is_locked = in.readInt();
        report_name = in.readString();
        report_type = in.readString();
        birthday = in.readString();
        master_code = in.readInt();
        nickname = in.readString();
        note = in.readString();
        origin = in.readInt();
        user_report_record_id = in.readString();
        surplus_text_description = in.readString();
        // createStringArrayList returns a new ArrayList, or null when writeStringList was given
        // null.
        lead_languages = in.createStringArrayList();
        // The class loader passed here lets readParcelable find UnlockedLeaderInfo's CREATOR from
        // the class name that writeParcelable stored.
        locked_content = in.readParcelable(UnlockedLeaderInfo.class.getClassLoader());
        article_id = in.readString();
        life_number = in.readParcelable(LifeNumberEntity.class.getClassLoader());
        // readMap fills a map it is given rather than returning one, so the map has to exist
        // before the call.
        special_text_map = new ArrayMap<>();
        // The loader only matters for values that are not built-in types; keys and values here are
        // strings.
        in.readMap(special_text_map, String.class.getClassLoader());
        meet_love = in.readParcelable(ParagraphsExclusiveEntity.class.getClassLoader());
        ideal_condition = in.readParcelable(ParagraphsExclusiveEntity.class.getClassLoader());
        performance = in.readParcelable(ParagraphsExclusiveEntity.class.getClassLoader());
        suggestion = in.readParcelable(ParagraphsExclusiveEntity.class.getClassLoader());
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


    /**
     * Returns the stored list itself, so a caller's edits change this object.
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

    public ParagraphsExclusiveEntity getMeet_love() {
        return meet_love;
    }

    public void setMeet_love(ParagraphsExclusiveEntity meet_love) {
        this.meet_love = meet_love;
    }

    public ParagraphsExclusiveEntity getIdeal_condition() {
        return ideal_condition;
    }

    public void setIdeal_condition(ParagraphsExclusiveEntity ideal_condition) {
        this.ideal_condition = ideal_condition;
    }

    public ParagraphsExclusiveEntity getPerformance() {
        return performance;
    }

    public void setPerformance(ParagraphsExclusiveEntity performance) {
        this.performance = performance;
    }

    public ParagraphsExclusiveEntity getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(ParagraphsExclusiveEntity suggestion) {
        this.suggestion = suggestion;
    }

    public LifeNumberEntity getLife_number() {
        return life_number;
    }

    public void setLife_number(LifeNumberEntity life_number) {
        this.life_number = life_number;
    }

    /**
     * Returns the map itself, not a copy; entries put by a caller become part of the next parcel
     * written.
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
        // 0 means no special objects such as file descriptors are in the flattened data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is the parcel layout: the Parcel constructor reads the same sequence, so
        // adding a field means adding the write and the read at the same position in both.
        dest.writeInt(is_locked);
        dest.writeString(report_name);
        dest.writeString(report_type);
        dest.writeString(birthday);
        dest.writeInt(master_code);
        dest.writeString(nickname);
        dest.writeString(note);
        dest.writeInt(origin);
        dest.writeString(user_report_record_id);
        dest.writeString(surplus_text_description);
        // writeStringList accepts a null list and writes only a -1 size for it.
        dest.writeStringList(lead_languages);
        dest.writeParcelable(locked_content, flags);
        dest.writeString(article_id);
        dest.writeParcelable(life_number, flags);
        // writeMap writes the size and then each key and value with a type tag; for a null map it
        // writes only -1.
        dest.writeMap(special_text_map);
        dest.writeParcelable(meet_love, flags);
        dest.writeParcelable(ideal_condition, flags);
        dest.writeParcelable(performance, flags);
        dest.writeParcelable(suggestion, flags);
    }

    /**
     * Android looks up this public static field by name to rebuild the class from a Parcel.
     */
    public static final Parcelable.Creator<EmotionExclusiveReportEntity> CREATOR = new Creator<EmotionExclusiveReportEntity>() {

        @Override
        public EmotionExclusiveReportEntity createFromParcel(Parcel in) {
            return new EmotionExclusiveReportEntity(in);
        }

        @Override
        public EmotionExclusiveReportEntity[] newArray(int size) {
            // Used when Parcel rebuilds arrays of this type; every slot starts null.
            return new EmotionExclusiveReportEntity[size];
        }

    };
}
