/*
 * Holds the data for one report as private fields with matching getters and setters, and has no
 * logic of its own. Nested parts come in as other model types: a DeltaPriceEntity price, a list of
 * CoordinationEntity items, a ReportContentEntity and a LifeNumberEntity. Many field names match
 * those of CharacterReportEntity, but this class does not implement Parcelable, so it cannot be
 * written to a Parcel as it stands.
 */
package com.seldania.pi.data.model;

import android.util.ArrayMap;

import java.util.List;

public class BigReportEntity {

    private String report_name;
    private String report_type;
    private DeltaPriceEntity report_price;
    private String note;
    /**
     * origin, master_code and is_locked are ints and read as 0 until set; nothing here limits
     * their range.
     */
    private int origin;
    private int master_code;
    private String birthday;
    private String nickname;
    private String fleet_time;
    private String lead_languages;
    private int is_locked;
    /**
     * android.util.ArrayMap keeps its entries in arrays, which suits small maps.
     */
    private ArrayMap<String, String> special_text_map;
    private String fortune_title;

    /**
     * The list is stored and returned by reference, so changes made through getFortune_content
     * affect this entity, and it is null if never set.
     */
    private List<CoordinationEntity> fortune_content;
    private String analysis_title;
    private String analysis_content;
    private String user_report_record_id;
    private String surplus_text_description;
    private String article_id;

    /**
     * environment and life_number are single nested objects rather than lists, each left null when
     * absent.
     */
    private ReportContentEntity environment;
    private LifeNumberEntity life_number;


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

    public DeltaPriceEntity getReport_price() {
        return report_price;
    }

    public void setReport_price(DeltaPriceEntity report_price) {
        this.report_price = report_price;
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

    public int getMaster_code() {
        return master_code;
    }

    public void setMaster_code(int master_code) {
        this.master_code = master_code;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFleet_time() {
        return fleet_time;
    }

    public void setFleet_time(String fleet_time) {
        this.fleet_time = fleet_time;
    }

    public String getLead_languages() {
        return lead_languages;
    }

    public void setLead_languages(String lead_languages) {
        this.lead_languages = lead_languages;
    }

    /**
     * The value is returned as stored; no meaning is attached to particular numbers here.
     */
    public int getIs_locked() {
        return is_locked;
    }

    public void setIs_locked(int is_locked) {
        this.is_locked = is_locked;
    }

    /**
     * Returns the stored map itself; edits by the caller show up in later reads here.
     */
    public ArrayMap<String, String> getSpecial_text_map() {
        return special_text_map;
    }

    /**
     * No copy or null check is made; passing null clears the map.
     */
    public void setSpecial_text_map(ArrayMap<String, String> special_text_map) {
        this.special_text_map = special_text_map;
    }

    public String getFortune_title() {
        return fortune_title;
    }

    public void setFortune_title(String fortune_title) {
        this.fortune_title = fortune_title;
    }

    public List<CoordinationEntity> getFortune_content() {
        return fortune_content;
    }

    public void setFortune_content(List<CoordinationEntity> fortune_content) {
        this.fortune_content = fortune_content;
    }

    public String getAnalysis_title() {
        return analysis_title;
    }

    public void setAnalysis_title(String analysis_title) {
        this.analysis_title = analysis_title;
    }

    public String getAnalysis_content() {
        return analysis_content;
    }

    public void setAnalysis_content(String analysis_content) {
        this.analysis_content = analysis_content;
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

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }
    /**
     * Setters accept any value, including null, without checks.
     */
    public void setEnvironment(ReportContentEntity environment) {
        this.environment = environment;
    }

    public void setLife_number(LifeNumberEntity life_number) {
        this.life_number = life_number;
    }

    /**
     * Returns null unless a value has been stored in environment.
     */
    public ReportContentEntity getEnvironment() {
        return environment;
    }

    public LifeNumberEntity getLife_number() {
        return life_number;
    }

}
