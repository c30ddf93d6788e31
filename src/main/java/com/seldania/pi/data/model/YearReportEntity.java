/*
 * Holds one report's data as plain mutable fields, each with a getter and a setter and no other
 * logic. Three fields are ints that default to 0. Every String, object, map and list field
 * defaults to null until its setter fills it. Report sections are ReportContentEntity objects:
 * held singly for the first part and the two year summaries, and as a list for the personal
 * summary. Nothing is validated or copied, so whatever a setter receives is exactly what the
 * matching getter later returns.
 */
package com.seldania.pi.data.model;

import android.util.ArrayMap;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so a new instance starts empty and must be filled
 * field by field through its setters.
 */
public class YearReportEntity {

    private String article_id;
    private String nickname;
    private String birthday;
    /**
     * Typed as LifeNumberEntity rather than a primitive, so a report with no value here reads back
     * as null, not 0.
     */
    private LifeNumberEntity life_number;
    private ReportContentEntity first_part;
    private ReportContentEntity last_year_summary;
    private ReportContentEntity current_year_summary;
    private String personal_summary_title;
    /**
     * An android.util.ArrayMap from String keys to String values; getSpecial_text_map hands out
     * this same map, so changes a caller makes to it show up in this report too.
     */
    private ArrayMap<String,String> special_text_map;
    /**
     * An int, so an unset value reads as 0 and cannot be told apart from a real 0.
     */
    private int origin;
    /**
     * Also an int rather than a boolean; the class gives its values no meaning and only stores and
     * returns them.
     */
    private int is_locked;
    private int master_code;
    private String report_type;
    private String user_report_record_id;
    private String lead_languages;
    private String surplus_text_description;
    private String fleet_time;
    private String note;
    private String report_name;
    /**
     * Same element type as first_part and the two year summaries, but held as a list; it stays
     * null, not empty, until setPersonal_summary is called.
     */
    private List<ReportContentEntity> personal_summary;
    /**
     * Only held and returned here; the class does no price arithmetic.
     */
    private DeltaPriceEntity report_price;

    public String getArticle_id() {
        return article_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public LifeNumberEntity getLife_number() {
        return life_number;
    }

    public ReportContentEntity getFirst_part() {
        return first_part;
    }

    public ReportContentEntity getLast_year_summary() {
        return last_year_summary;
    }

    public ReportContentEntity getCurrent_year_summary() {
        return current_year_summary;
    }

    public String getPersonal_summary_title() {
        return personal_summary_title;
    }

    public ArrayMap<String, String> getSpecial_text_map() {
        return special_text_map;
    }

    public int getOrigin() {
        return origin;
    }

    public int getIs_locked() {
        return is_locked;
    }

    public int getMaster_code() {
        return master_code;
    }

    public String getReport_type() {
        return report_type;
    }

    public String getUser_report_record_id() {
        return user_report_record_id;
    }

    public String getLead_languages() {
        return lead_languages;
    }

    public String getSurplus_text_description() {
        return surplus_text_description;
    }

    public String getFleet_time() {
        return fleet_time;
    }

    public String getNote() {
        return note;
    }

    public String getReport_name() {
        return report_name;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * report.
     */
    public List<ReportContentEntity> getPersonal_summary() {
        return personal_summary;
    }

    public DeltaPriceEntity getReport_price() {
        return report_price;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setLife_number(LifeNumberEntity life_number) {
        this.life_number = life_number;
    }

    public void setFirst_part(ReportContentEntity first_part) {
        this.first_part = first_part;
    }

    public void setLast_year_summary(ReportContentEntity last_year_summary) {
        this.last_year_summary = last_year_summary;
    }

    public void setCurrent_year_summary(ReportContentEntity current_year_summary) {
        this.current_year_summary = current_year_summary;
    }

    public void setPersonal_summary_title(String personal_summary_title) {
        this.personal_summary_title = personal_summary_title;
    }

    /**
     * Stores the reference as given; null is accepted and makes the getter return null.
     */
    public void setSpecial_text_map(ArrayMap<String, String> special_text_map) {
        this.special_text_map = special_text_map;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public void setIs_locked(int is_locked) {
        this.is_locked = is_locked;
    }

    public void setMaster_code(int master_code) {
        this.master_code = master_code;
    }

    public void setReport_type(String report_type) {
        this.report_type = report_type;
    }

    public void setUser_report_record_id(String user_report_record_id) {
        this.user_report_record_id = user_report_record_id;
    }

    public void setLead_languages(String lead_languages) {
        this.lead_languages = lead_languages;
    }

    public void setSurplus_text_description(String surplus_text_description) {
        this.surplus_text_description = surplus_text_description;
    }

    public void setFleet_time(String fleet_time) {
        this.fleet_time = fleet_time;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setReport_name(String report_name) {
        this.report_name = report_name;
    }

    public void setPersonal_summary(List<ReportContentEntity> personal_summary) {
        this.personal_summary = personal_summary;
    }

    public void setReport_price(DeltaPriceEntity report_price) {
        this.report_price = report_price;
    }
}
