/*
 * Holds the full text description for one master_code: twenty-two text fields, an int code and a
 * list of KLMasterCodeDetail entries. Every field has a matching getter and setter with no logic,
 * listed alphabetically rather than in field order. Any text field and the list stay null until
 * set, and master_code stays 0, so readers must handle null for each section they show.
 */
package com.seldania.pi.feature.knowledge.bean;

import java.util.List;

public class KLMainCodeDetail {

    private String overview;

    /**
     * The only numeric field. A value of 0 cannot be told apart from a code that was never set.
     */
    private int master_code;

    /**
     * Kept as text beside the int master_code; nothing here checks that the two agree.
     */
    private String master_code_type;

    private String emotion;

    private	String temper;

    private String positive;

    private String negative;

    private String keyword;

    /**
     * Stored as free text, not a boolean; whatever string is supplied is kept as is.
     */
    private	String initiative_or_passive;

    private	String advice;

    private	String couple_desc;

    private	String remember;

    private	String communication;

    private	String advantage;

    private	String disadvantaged;

    private	String opportunity;

    private	String attention;

    private	String origin;

    private	String personal_character;

    private	String three_character_classic;

    private	String five_element;

    private	String summary;

    private String transform;

    /**
     * Each element carries its own master_code and weight. Nothing in this class filters the list
     * by this object's master_code or sorts it by weight.
     */
    private	List<KLMasterCodeDetail> corpus_master_code_detail_list;

    public String getAdvantage() {
        return advantage;
    }

    public String getAdvice() {
        return advice;
    }

    public String getAttention() {
        return attention;
    }

    public String getCommunication() {
        return communication;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this object. It is null until the setter runs.
     */
    public List<KLMasterCodeDetail> getCorpus_master_code_detail_list() {
        return corpus_master_code_detail_list;
    }

    public String getCouple_desc() {
        return couple_desc;
    }

    public String getDisadvantaged() {
        return disadvantaged;
    }

    public String getEmotion() {
        return emotion;
    }

    public String getFive_element() {
        return five_element;
    }

    public String getInitiative_or_passive() {
        return initiative_or_passive;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getMaster_code() {
        return master_code;
    }

    public String getMaster_code_type() {
        return master_code_type;
    }

    public String getNegative() {
        return negative;
    }

    public String getOpportunity() {
        return opportunity;
    }

    public String getOrigin() {
        return origin;
    }

    public String getOverview() {
        return overview;
    }

    public String getPersonal_character() {
        return personal_character;
    }

    public String getPositive() {
        return positive;
    }

    public String getRemember() {
        return remember;
    }

    public String getSummary() {
        return summary;
    }

    public String getTemper() {
        return temper;
    }

    public String getThree_character_classic() {
        return three_character_classic;
    }

    public String getTransform() {
        return transform;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public void setCommunication(String communication) {
        this.communication = communication;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list are
     * visible through the getter.
     */
    public void setCorpus_master_code_detail_list(List<KLMasterCodeDetail> corpus_master_code_detail_list) {
        this.corpus_master_code_detail_list = corpus_master_code_detail_list;
    }

    public void setCouple_desc(String couple_desc) {
        this.couple_desc = couple_desc;
    }

    public void setDisadvantaged(String disadvantaged) {
        this.disadvantaged = disadvantaged;
    }

    public void setEmotion(String emotion) {
        this.emotion = emotion;
    }

    public void setFive_element(String five_element) {
        this.five_element = five_element;
    }

    public void setInitiative_or_passive(String initiative_or_passive) {
        this.initiative_or_passive = initiative_or_passive;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Accepts any int, including negative values; no range is enforced.
     */
    public void setMaster_code(int master_code) {
        this.master_code = master_code;
    }

    public void setMaster_code_type(String master_code_type) {
        this.master_code_type = master_code_type;
    }

    public void setNegative(String negative) {
        this.negative = negative;
    }

    public void setOpportunity(String opportunity) {
        this.opportunity = opportunity;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * Stores any String as given, null and empty included, with no trimming or validation. Every
     * setter in this class behaves the same way.
     */
    public void setOverview(String overview) {
        this.overview = overview;
    }

    public void setPersonal_character(String personal_character) {
        this.personal_character = personal_character;
    }

    public void setPositive(String positive) {
        this.positive = positive;
    }

    public void setRemember(String remember) {
        this.remember = remember;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTemper(String temper) {
        this.temper = temper;
    }

    public void setThree_character_classic(String three_character_classic) {
        this.three_character_classic = three_character_classic;
    }

    public void setTransform(String transform) {
        this.transform = transform;
    }
}
