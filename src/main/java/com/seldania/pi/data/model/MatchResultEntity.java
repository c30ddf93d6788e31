/*
 * Holds the result of one match report as private fields, each with a plain getter and setter. No
 * method computes or checks anything beyond the int-to-float widening in six setters, so every
 * value read back is what was last stored, or Java's default (0, 0.0f or null) if never set. The
 * fields fall into the groups marked by the inline comments: a headline score with its texts,
 * per-topic titles with description arrays, one_/another_ pairs for the two sides, six interaction
 * scores, life-number data, and a map of text needing special line breaks. The groups do not
 * depend on each other, so callers may fill any subset in any order.
 */
package com.seldania.pi.data.model;

import android.util.ArrayMap;

/**
 * <p><b>描述：</b>匹配报告结果
 */
@SuppressWarnings("unused")
public class MatchResultEntity {

    /**
     * Stored as a raw int with no clamping, so its range depends entirely on whoever sets it.
     */
    private int match_value;
    private String match_title;
    private String match_description;
    private String life_number_similarity_title;
    private String life_number_similarity_description;
    private String forecast_title;
    /**
     * Held as an array of separate text pieces while its title stays a single String. The two are
     * set independently, so either may be null without the other.
     */
    private String[] forecast_description;
    private String relationship_mode_title;
    /*现阶段关系标题 begin*/
    private String active_title;
    /**
     * Same title-plus-array pattern as the forecast fields: active, temper and value each pair a
     * String title with a String[] description.
     */
    private String[] active_description;
    private String temper_title;
    private String[] temper_description;
    private String value_title;
    private String[] value_description;
    /*现阶段关系标题 end*/
    /*法则 begin*/
    private String one_doctrine;
    private String another_doctrine;
    /*法则 end*/
    /*情绪 begin*/
    private String one_emotion;
    /**
     * An int kept apart from the one_emotion text. Setting one never updates the other, so the
     * pair stays consistent only if both are set together.
     */
    private int one_emotion_pic;
    private String another_emotion;
    private int another_emotion_pic;
    /*情绪 end*/
    /*支付方式 begin*/
    private String paying_way_title;
    private String paying_way_description;
    /*支付方式 end*/
    /*好帮手 begin*/
    private String helpful_person_title;
    private String helpful_person_description;
    private String helpful_person_content;
    /**
     * Kept as a plain String; nothing here parses or checks its form.
     */
    private String helpful_person_url;
    /*好帮手 end*/
    /*协调性 begin*/
    private CoordinationEntity coordination_description;
    /*协调性 end*/
    /*互动 begin*/
    private float interaction;
    /**
     * These six interaction scores are floats, yet their setters take int, so any value set
     * through them has no fractional part: setCommunication(72) stores 72.0f.
     */
    private float communication;
    private float tacit;
    private float passion;
    private float potential;
    private float fetter;
    /*互动 end*/
    /*生命灵数数值 begin*/
    private LifeNumberEntity one_life_number;
    private LifeNumberEntity another_life_number;
    /**
     * Stored on its own and not derived from the two LifeNumberEntity objects above, so keeping it
     * in line with them is up to the caller.
     */
    private int life_number_similarity;
    /*生命灵数数值 end*/
    /*双人灵数关系 begin*/
    private int one_master_code;
    private String one_five_elements;
    private int one_active;
    private int another_master_code;
    private String another_five_elements;
    private int another_active;
    private int ger;
    /*双人灵数关系 end*/
    /*双人活跃度百分比 begin*/
    private int one_active_percent;
    /**
     * Percent values are unbounded ints and are not computed from one_active and another_active
     * here. 0 is also what an unset percent reads as.
     */
    private int another_active_percent;
    /*双人活跃度百分比 end*/

    /**
     * 使用map直接保存一组需要特殊换行排版的文字
     */
    private ArrayMap<String, String> special_text_map;

    /**
     * Getters return fields as they are. For an int like this, an unset value reads as 0, which
     * cannot be told apart from a real score of 0.
     */
    public int getMatch_value() {
        return match_value;
    }

    public void setMatch_value(int match_value) {
        this.match_value = match_value;
    }

    public String getMatch_title() {
        return match_title;
    }

    public void setMatch_title(String match_title) {
        this.match_title = match_title;
    }

    public String getMatch_description() {
        return match_description;
    }

    public void setMatch_description(String match_description) {
        this.match_description = match_description;
    }

    public String getLife_number_similarity_title() {
        return life_number_similarity_title;
    }

    public void setLife_number_similarity_title(String life_number_similarity_title) {
        this.life_number_similarity_title = life_number_similarity_title;
    }

    public String getLife_number_similarity_description() {
        return life_number_similarity_description;
    }

    public void setLife_number_similarity_description(String life_number_similarity_description) {
        this.life_number_similarity_description = life_number_similarity_description;
    }

    public String getForecast_title() {
        return forecast_title;
    }

    public void setForecast_title(String forecast_title) {
        this.forecast_title = forecast_title;
    }

    /**
     * Returns the stored array reference itself, not a copy, so a caller that edits an element
     * changes this entity.
     */
    public String[] getForecast_description() {
        return forecast_description;
    }

    /**
     * Keeps the caller's array without copying it, so later edits to that array show through the
     * getter.
     */
    public void setForecast_description(String[] forecast_description) {
        this.forecast_description = forecast_description;
    }

    public String getRelationship_mode_title() {
        return relationship_mode_title;
    }

    public void setRelationship_mode_title(String relationship_mode_title) {
        this.relationship_mode_title = relationship_mode_title;
    }

    public String getActive_title() {
        return active_title;
    }

    public void setActive_title(String active_title) {
        this.active_title = active_title;
    }

    /**
     * Like the other description getters, returns the live array or null; check for null before
     * iterating.
     */
    public String[] getActive_description() {
        return active_description;
    }

    public void setActive_description(String[] active_description) {
        this.active_description = active_description;
    }

    public String getTemper_title() {
        return temper_title;
    }

    public void setTemper_title(String temper_title) {
        this.temper_title = temper_title;
    }

    public String[] getTemper_description() {
        return temper_description;
    }

    public void setTemper_description(String[] temper_description) {
        this.temper_description = temper_description;
    }

    public String getValue_title() {
        return value_title;
    }

    public void setValue_title(String value_title) {
        this.value_title = value_title;
    }

    public String[] getValue_description() {
        return value_description;
    }

    public void setValue_description(String[] value_description) {
        this.value_description = value_description;
    }

    public String getOne_doctrine() {
        return one_doctrine;
    }

    public void setOne_doctrine(String one_doctrine) {
        this.one_doctrine = one_doctrine;
    }

    public String getAnother_doctrine() {
        return another_doctrine;
    }

    public void setAnother_doctrine(String another_doctrine) {
        this.another_doctrine = another_doctrine;
    }

    public String getOne_emotion() {
        return one_emotion;
    }

    public void setOne_emotion(String one_emotion) {
        this.one_emotion = one_emotion;
    }

    public int getOne_emotion_pic() {
        return one_emotion_pic;
    }

    public void setOne_emotion_pic(int one_emotion_pic) {
        this.one_emotion_pic = one_emotion_pic;
    }

    public String getAnother_emotion() {
        return another_emotion;
    }

    public void setAnother_emotion(String another_emotion) {
        this.another_emotion = another_emotion;
    }

    public int getAnother_emotion_pic() {
        return another_emotion_pic;
    }

    public void setAnother_emotion_pic(int another_emotion_pic) {
        this.another_emotion_pic = another_emotion_pic;
    }

    public String getPaying_way_title() {
        return paying_way_title;
    }

    public void setPaying_way_title(String paying_way_title) {
        this.paying_way_title = paying_way_title;
    }

    public String getPaying_way_description() {
        return paying_way_description;
    }

    public void setPaying_way_description(String paying_way_description) {
        this.paying_way_description = paying_way_description;
    }

    public String getHelpful_person_title() {
        return helpful_person_title;
    }

    public void setHelpful_person_title(String helpful_person_title) {
        this.helpful_person_title = helpful_person_title;
    }

    public String getHelpful_person_description() {
        return helpful_person_description;
    }

    public void setHelpful_person_description(String helpful_person_description) {
        this.helpful_person_description = helpful_person_description;
    }

    public String getHelpful_person_content() {
        return helpful_person_content;
    }

    public void setHelpful_person_content(String helpful_person_content) {
        this.helpful_person_content = helpful_person_content;
    }

    public String getHelpful_person_url() {
        return helpful_person_url;
    }

    public void setHelpful_person_url(String helpful_person_url) {
        this.helpful_person_url = helpful_person_url;
    }

    /**
     * Returns the nested entity as stored, or null until set; its contents are not checked here.
     */
    public CoordinationEntity getCoordination_description() {
        return coordination_description;
    }

    public void setCoordination_description(CoordinationEntity coordination_description) {
        this.coordination_description = coordination_description;
    }

    public float getInteraction() {
        return interaction;
    }

    /**
     * Takes an int while the field and getter are float. The int widens on assignment, so
     * setInteraction(5) makes getInteraction() return 5.0f, and a fractional score cannot be set
     * through this method.
     */
    public void setInteraction(int interaction) {
        this.interaction = interaction;
    }

    public float getCommunication() {
        return communication;
    }

    public void setCommunication(int communication) {
        this.communication = communication;
    }

    public float getTacit() {
        return tacit;
    }

    public void setTacit(int tacit) {
        this.tacit = tacit;
    }

    public float getPassion() {
        return passion;
    }

    public void setPassion(int passion) {
        this.passion = passion;
    }

    public float getPotential() {
        return potential;
    }

    public void setPotential(int potential) {
        this.potential = potential;
    }

    public float getFetter() {
        return fetter;
    }

    public void setFetter(int fetter) {
        this.fetter = fetter;
    }

    /**
     * The two LifeNumberEntity fields are stored and returned by reference, one per side, with no
     * link between them.
     */
    public LifeNumberEntity getOne_life_number() {
        return one_life_number;
    }

    public void setOne_life_number(LifeNumberEntity one_life_number) {
        this.one_life_number = one_life_number;
    }

    public LifeNumberEntity getAnother_life_number() {
        return another_life_number;
    }

    public void setAnother_life_number(LifeNumberEntity another_life_number) {
        this.another_life_number = another_life_number;
    }

    public int getLife_number_similarity() {
        return life_number_similarity;
    }

    public void setLife_number_similarity(int life_number_similarity) {
        this.life_number_similarity = life_number_similarity;
    }

    /**
     * An int here, while MyIdentityEntity keeps its master_code as a String, so moving values
     * between the two classes needs a conversion.
     */
    public int getOne_master_code() {
        return one_master_code;
    }

    public void setOne_master_code(int one_master_code) {
        this.one_master_code = one_master_code;
    }

    /**
     * A String, unlike the int master code and active fields beside it; no mapping between them
     * exists here.
     */
    public String getOne_five_elements() {
        return one_five_elements;
    }

    public void setOne_five_elements(String one_five_elements) {
        this.one_five_elements = one_five_elements;
    }

    public int getOne_active() {
        return one_active;
    }

    public void setOne_active(int one_active) {
        this.one_active = one_active;
    }

    public int getAnother_master_code() {
        return another_master_code;
    }

    public void setAnother_master_code(int another_master_code) {
        this.another_master_code = another_master_code;
    }

    public String getAnother_five_elements() {
        return another_five_elements;
    }

    public void setAnother_five_elements(String another_five_elements) {
        this.another_five_elements = another_five_elements;
    }

    public int getAnother_active() {
        return another_active;
    }

    public void setAnother_active(int another_active) {
        this.another_active = another_active;
    }

    public int getGer() {
        return ger;
    }

    public void setGer(int ger) {
        this.ger = ger;
    }

    public int getOne_active_percent() {
        return one_active_percent;
    }

    public void setOne_active_percent(int one_active_percent) {
        this.one_active_percent = one_active_percent;
    }

    public int getAnother_active_percent() {
        return another_active_percent;
    }

    public void setAnother_active_percent(int another_active_percent) {
        this.another_active_percent = another_active_percent;
    }

    /**
     * Returns the map itself, not a copy. Adding or removing keys through the result changes this
     * entity, and the result is null until set.
     */
    public ArrayMap<String, String> getSpecial_text_map() {
        return special_text_map;
    }

    /**
     * Stores the map by reference. Its type is android.util.ArrayMap, not the support-library
     * ArrayMap used in ParentChildReportEntity, so a map from one class cannot be passed to the
     * other without copying.
     */
    public void setSpecial_text_map(ArrayMap<String, String> special_text_map) {
        this.special_text_map = special_text_map;
    }
}
