/*
 * Collects everything a two-person report needs in one object: identifiers for the report record
 * and goods report, each person's name, birthday, avatar, note, sex and origin, and the nested
 * sections for definition, relation mode, emotion mode and relation suggestion. Unlike the nested
 * section classes, it implements neither Parcelable nor Serializable, so it cannot be put into a
 * Parcel or Bundle as it is. It only holds values through getters and setters, with no checks or
 * conversions.
 */
package com.seldania.pi.data.model.doubleReport;

import android.util.ArrayMap;

/**
 * 双人关系-Entity
 */

public class DoubleReportEntity {

    /**
     * Identifier fields such as this one are plain strings; none is checked for null or empty, so
     * callers must handle both.
     */
    private String article_id;
    private DefinitionEntity definition;
    /**
     * Per-person fields come in two mirrored groups, one_ and second_; when adding a per-person
     * value, add it to both groups so both sides of the report can be filled the same way.
     */
    private String one_master_code;
    private String one_people_avatar;
    /**
     * Birthdays are kept as strings, so no date parsing or validation happens here; callers see
     * exactly what was set.
     */
    private String one_people_birthday;
    private String one_people_name;
    /**
     * This and the other int fields default to 0 when never set, so this class alone cannot tell a
     * real 0 from a missing value.
     */
    private int one_origin;
    private String second_master_code;
    private RelationSuggestEntity relation_suggest;
    private String goods_report_name;
    private String second_people_birthday;
    private String second_people_name;
    /**
     * is_locked is an int, not a boolean; this class gives its values no meaning, so any check on
     * it belongs to the caller.
     */
    private int is_locked;
    private int one_people_sex;
    private RelationModeEntity relation_mode;     // 关系模式
    private int second_origin;
    private String user_report_record_id;
    /**
     * Holds an EmotionEntity, whose own fields carry the relation questions, paying way, external
     * conditions and emotion status.
     */
    private EmotionEntity emotion_mode;
    private String goods_report_id;
    private String one_people_note;
    private String second_people_avatar;
    private int second_people_sex;
    /**
     * Free text kept as given; no trimming or formatting is done here.
     */
    private String surplus_text_description;
    /**
     * android.util.ArrayMap is not synchronized, and the getter hands out the same instance that
     * was set, so a change made through it is seen by every holder of this entity.
     */
    private ArrayMap<String, String> special_text_map;
    private String second_people_note;

    public String getArticle_id() {
        return article_id;
    }

    public DefinitionEntity getDefinition() {
        return definition;
    }

    public EmotionEntity getEmotion_mode() {
        return emotion_mode;
    }

    public String getGoods_report_id() {
        return goods_report_id;
    }

    public String getGoods_report_name() {
        return goods_report_name;
    }

    public int getIs_locked() {
        return is_locked;
    }

    public String getOne_master_code() {
        return one_master_code;
    }

    public int getOne_origin() {
        return one_origin;
    }

    public String getOne_people_avatar() {
        return one_people_avatar;
    }

    public String getOne_people_birthday() {
        return one_people_birthday;
    }

    public String getOne_people_name() {
        return one_people_name;
    }

    public String getOne_people_note() {
        return one_people_note;
    }

    public int getOne_people_sex() {
        return one_people_sex;
    }

    public RelationModeEntity getRelation_mode() {
        return relation_mode;
    }

    public RelationSuggestEntity getRelation_suggest() {
        return relation_suggest;
    }

    public String getSecond_master_code() {
        return second_master_code;
    }

    public int getSecond_origin() {
        return second_origin;
    }

    public String getSecond_people_avatar() {
        return second_people_avatar;
    }

    public String getSecond_people_birthday() {
        return second_people_birthday;
    }

    public String getSecond_people_name() {
        return second_people_name;
    }

    public String getSecond_people_note() {
        return second_people_note;
    }

    public int getSecond_people_sex() {
        return second_people_sex;
    }

    /**
     * Returns the stored map itself, not a copy; it is null if never set.
     */
    public ArrayMap<String, String> getSpecial_text_map() {
        return special_text_map;
    }

    public String getSurplus_text_description() {
        return surplus_text_description;
    }

    public String getUser_report_record_id() {
        return user_report_record_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public void setDefinition(DefinitionEntity definition) {
        this.definition = definition;
    }

    public void setEmotion_mode(EmotionEntity emotion_mode) {
        this.emotion_mode = emotion_mode;
    }

    public void setGoods_report_id(String goods_report_id) {
        this.goods_report_id = goods_report_id;
    }

    public void setGoods_report_name(String goods_report_name) {
        this.goods_report_name = goods_report_name;
    }

    public void setIs_locked(int is_locked) {
        this.is_locked = is_locked;
    }

    public void setOne_master_code(String one_master_code) {
        this.one_master_code = one_master_code;
    }

    public void setOne_origin(int one_origin) {
        this.one_origin = one_origin;
    }

    public void setOne_people_avatar(String one_people_avatar) {
        this.one_people_avatar = one_people_avatar;
    }

    public void setOne_people_birthday(String one_people_birthday) {
        this.one_people_birthday = one_people_birthday;
    }

    public void setOne_people_name(String one_people_name) {
        this.one_people_name = one_people_name;
    }

    public void setOne_people_note(String one_people_note) {
        this.one_people_note = one_people_note;
    }

    public void setOne_people_sex(int one_people_sex) {
        this.one_people_sex = one_people_sex;
    }

    public void setRelation_mode(RelationModeEntity relation_mode) {
        this.relation_mode = relation_mode;
    }

    public void setRelation_suggest(RelationSuggestEntity relation_suggest) {
        this.relation_suggest = relation_suggest;
    }

    public void setSecond_master_code(String second_master_code) {
        this.second_master_code = second_master_code;
    }

    public void setSecond_origin(int second_origin) {
        this.second_origin = second_origin;
    }

    public void setSecond_people_avatar(String second_people_avatar) {
        this.second_people_avatar = second_people_avatar;
    }

    public void setSecond_people_birthday(String second_people_birthday) {
        this.second_people_birthday = second_people_birthday;
    }

    public void setSecond_people_name(String second_people_name) {
        this.second_people_name = second_people_name;
    }

    public void setSecond_people_note(String second_people_note) {
        this.second_people_note = second_people_note;
    }

    public void setSecond_people_sex(int second_people_sex) {
        this.second_people_sex = second_people_sex;
    }

    public void setSpecial_text_map(ArrayMap<String, String> special_text_map) {
        this.special_text_map = special_text_map;
    }

    public void setSurplus_text_description(String surplus_text_description) {
        this.surplus_text_description = surplus_text_description;
    }

    public void setUser_report_record_id(String user_report_record_id) {
        this.user_report_record_id = user_report_record_id;
    }
}
