/*
 * Holds a set of app configuration values: several image strings named as QR images, agreement and
 * page strings, customer service contact text, invite pattern strings, nested config objects and
 * lists of option entries. Nothing is computed; each getter returns the field as stored and each
 * setter replaces it, and every field stays null until set. Unlike several neighbouring model
 * classes it does not implement Parcelable, so it cannot be put in a Parcel as it is.
 */
package com.seldania.pi.data.model;

import java.util.ArrayList;

public class UserConfigEntity {
    /**
     * These six strings, down to tarot_year_fortune_qr_img, have plain getter and setter pairs;
     * the tarot pair's accessors sit near the end of the class rather than with the others.
     */
    private String automatic_screenshot_qr_img;
    private String energy_card_qr_img;
    private String given_coupon_share_qr_img;
    private String code_reading_qr_img;
    private String tarot_daily_fortune_qr_img;
    private String tarot_year_fortune_qr_img;
    /**
     * Stored by reference; the getter hands back the same object, so changes made through it show
     * up here too.
     */
    private PaternityAgePopup paternity_age_popup;
    private String baihe_order_link;
    /**
     * Unlike most fields these two are public, so callers may read or write them directly as well
     * as through the accessors; both routes touch the same field.
     */
    public String user_agreement;
    public String privacy_protection_agreement;
    private String customer_service_phone;
    private String customer_service_working_time;
    private String android_invite_pattern;
    private String android_outter_invite_pattern;
    private String privacy_treaty;
    /**
     * Single nested configuration object, null until setConfig is called.
     */
    private ConfigEntity config;
    /**
     * The getters for this and the other lists return the stored ArrayList itself, not a copy, so
     * adding or removing items through a getter changes this object's list; a null list stays
     * null.
     */
    private ArrayList<BornInfoEntity> pattern_config_list;
    private PiShopEntity pi_shop_config;
    private ArrayList<MasterCodeAvatarEntity> master_code_avatar_v1_list;
    /**
     * These three lists share one element type, ConfigJsonEntity, for relationship status,
     * education and profession options.
     */
    private ArrayList<ConfigJsonEntity> relationship_status_list;
    private ArrayList<ConfigJsonEntity> education_list;
    private ArrayList<ConfigJsonEntity> profession_list;
    /**
     * Three more public string fields; like the two agreements above, they are also reachable
     * through getters and setters.
     */
    public String code_knowledge_introduction;
    public String fly_star_description_page;
    public String human_design_description_page;

    /**
     * Plain accessor; returns null until setAutomatic_screenshot_qr_img has stored a value.
     */
    public String getAutomatic_screenshot_qr_img() {
        return automatic_screenshot_qr_img;
    }

    public void setAutomatic_screenshot_qr_img(String automatic_screenshot_qr_img) {
        this.automatic_screenshot_qr_img = automatic_screenshot_qr_img;
    }

    public String getEnergy_card_qr_img() {
        return energy_card_qr_img;
    }

    public void setEnergy_card_qr_img(String energy_card_qr_img) {
        this.energy_card_qr_img = energy_card_qr_img;
    }

    public String getGiven_coupon_share_qr_img() {
        return given_coupon_share_qr_img;
    }

    public void setGiven_coupon_share_qr_img(String given_coupon_share_qr_img) {
        this.given_coupon_share_qr_img = given_coupon_share_qr_img;
    }

    public String getCode_reading_qr_img() {
        return code_reading_qr_img;
    }

    public void setCode_reading_qr_img(String code_reading_qr_img) {
        this.code_reading_qr_img = code_reading_qr_img;
    }

    /**
     * Returns the stored popup object itself, or null if none was set.
     */
    public PaternityAgePopup getPaternity_age_popup() {
        return paternity_age_popup;
    }

    public void setPaternity_age_popup(PaternityAgePopup paternity_age_popup) {
        this.paternity_age_popup = paternity_age_popup;
    }

    public String getBaihe_order_link() {
        return baihe_order_link;
    }

    public void setBaihe_order_link(String baihe_order_link) {
        this.baihe_order_link = baihe_order_link;
    }

    public String getUser_agreement() {
        return user_agreement;
    }

    public void setUser_agreement(String user_agreement) {
        this.user_agreement = user_agreement;
    }

    public String getPrivacy_protection_agreement() {
        return privacy_protection_agreement;
    }

    public void setPrivacy_protection_agreement(String privacy_protection_agreement) {
        this.privacy_protection_agreement = privacy_protection_agreement;
    }

    public String getCustomer_service_phone() {
        return customer_service_phone;
    }

    public void setCustomer_service_phone(String customer_service_phone) {
        this.customer_service_phone = customer_service_phone;
    }

    public String getCustomer_service_working_time() {
        return customer_service_working_time;
    }

    public void setCustomer_service_working_time(String customer_service_working_time) {
        this.customer_service_working_time = customer_service_working_time;
    }

    public String getAndroid_invite_pattern() {
        return android_invite_pattern;
    }

    public void setAndroid_invite_pattern(String android_invite_pattern) {
        this.android_invite_pattern = android_invite_pattern;
    }

    public String getAndroid_outter_invite_pattern() {
        return android_outter_invite_pattern;
    }

    public void setAndroid_outter_invite_pattern(String android_outter_invite_pattern) {
        this.android_outter_invite_pattern = android_outter_invite_pattern;
    }

    public String getPrivacy_treaty() {
        return privacy_treaty;
    }

    public void setPrivacy_treaty(String privacy_treaty) {
        this.privacy_treaty = privacy_treaty;
    }

    /**
     * Returns the nested config object or null; callers reading its members should check for null
     * first.
     */
    public ConfigEntity getConfig() {
        return config;
    }

    public void setConfig(ConfigEntity config) {
        this.config = config;
    }

    public ArrayList<BornInfoEntity> getPattern_config_list() {
        return pattern_config_list;
    }

    /**
     * Replaces the list reference; passing null clears it and later getPattern_config_list calls
     * return null.
     */
    public void setPattern_config_list(ArrayList<BornInfoEntity> pattern_config_list) {
        this.pattern_config_list = pattern_config_list;
    }


    public PiShopEntity getPi_shop_config() {
        return pi_shop_config;
    }

    public void setPi_shop_config(PiShopEntity pi_shop_config) {
        this.pi_shop_config = pi_shop_config;
    }

    public ArrayList<MasterCodeAvatarEntity> getMaster_code_avatar_v1_list() {
        return master_code_avatar_v1_list;
    }

    /**
     * Stores the given list by reference, so later changes the caller makes to that list are seen
     * here.
     */
    public void setMaster_code_avatar_v1_list(ArrayList<MasterCodeAvatarEntity> master_code_avatar_v1_list) {
        this.master_code_avatar_v1_list = master_code_avatar_v1_list;
    }

    public ArrayList<ConfigJsonEntity> getRelationship_status_list() {
        return relationship_status_list;
    }

    public void setRelationship_status_list(ArrayList<ConfigJsonEntity> relationship_status_list) {
        this.relationship_status_list = relationship_status_list;
    }

    public ArrayList<ConfigJsonEntity> getEducation_list() {
        return education_list;
    }

    public void setEducation_list(ArrayList<ConfigJsonEntity> education_list) {
        this.education_list = education_list;
    }

    public ArrayList<ConfigJsonEntity> getProfession_list() {
        return profession_list;
    }

    public void setProfession_list(ArrayList<ConfigJsonEntity> profession_list) {
        this.profession_list = profession_list;
    }

    public String getCode_knowledge_introduction() {
        return code_knowledge_introduction;
    }

    public void setCode_knowledge_introduction(String code_knowledge_introduction) {
        this.code_knowledge_introduction = code_knowledge_introduction;
    }

    /**
     * Accessors for the two tarot QR image strings declared near the top of the class.
     */
    public String getTarot_daily_fortune_qr_img() {
        return tarot_daily_fortune_qr_img;
    }

    public void setTarot_daily_fortune_qr_img(String tarot_daily_fortune_qr_img) {
        this.tarot_daily_fortune_qr_img = tarot_daily_fortune_qr_img;
    }

    public String getTarot_year_fortune_qr_img() {
        return tarot_year_fortune_qr_img;
    }

    public void setTarot_year_fortune_qr_img(String tarot_year_fortune_qr_img) {
        this.tarot_year_fortune_qr_img = tarot_year_fortune_qr_img;
    }

    /**
     * Getter and setter pairs for the public page string fields, usable in place of direct field
     * access.
     */
    public String getFly_star_description_page() {
        return fly_star_description_page;
    }

    public void setFly_star_description_page(String fly_star_description_page) {
        this.fly_star_description_page = fly_star_description_page;
    }

    public String getHuman_design_description_page() {
        return human_design_description_page;
    }

    public void setHuman_design_description_page(String human_design_description_page) {
        this.human_design_description_page = human_design_description_page;
    }
}
