/*
 * Describes one linked report entry through plain getters and setters with no validation. The
 * entry carries an id, a name, a type code, a category path, a label, image URLs, copy text and a
 * purchase count.
 */
package com.seldania.pi.data.model;

public class ReportLinkEntity {

    /**
     * card_label : 4
     * full_category_path : 国学紫微
     * id : 238
     * label_id : 0
     * origin_commodity_code : 0
     * purchase_number : 0
     * report_copywriting : 0
     * report_img_url : 0
     * report_name : 蓝海型
     * report_type : BLUE_OCEAN_TYPE
     * small_report_img_url : 0
     */

    private String card_label;
    private String full_category_path;
    /**
     * id, label_id and origin_commodity_code are held as Strings even though the sample values are
     * numeric, so compare them as text, for example "238".equals(getId()).
     */
    private String id;
    private String label_id;
    private String origin_commodity_code;
    /**
     * purchase_number is the only int field, so a missing value reads as 0, the same as the
     * sample's 0.
     */
    private int purchase_number;
    private String report_copywriting;
    private String report_img_url;
    private String report_name;
    /**
     * report_type holds a code such as BLUE_OCEAN_TYPE, kept apart from the display text in
     * report_name.
     */
    private String report_type;
    private String small_report_img_url;

    public String getCard_label() {
        return card_label;
    }

    public String getFull_category_path() {
        return full_category_path;
    }

    public String getId() {
        return id;
    }

    public String getLabel_id() {
        return label_id;
    }

    public String getOrigin_commodity_code() {
        return origin_commodity_code;
    }

    public int getPurchase_number() {
        return purchase_number;
    }

    public String getReport_copywriting() {
        return report_copywriting;
    }

    public String getReport_img_url() {
        return report_img_url;
    }

    public String getReport_name() {
        return report_name;
    }

    public String getReport_type() {
        return report_type;
    }

    public String getSmall_report_img_url() {
        return small_report_img_url;
    }

    public void setCard_label(String card_label) {
        this.card_label = card_label;
    }

    public void setFull_category_path(String full_category_path) {
        this.full_category_path = full_category_path;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }

    public void setOrigin_commodity_code(String origin_commodity_code) {
        this.origin_commodity_code = origin_commodity_code;
    }

    public void setPurchase_number(int purchase_number) {
        this.purchase_number = purchase_number;
    }

    public void setReport_copywriting(String report_copywriting) {
        this.report_copywriting = report_copywriting;
    }

    public void setReport_img_url(String report_img_url) {
        this.report_img_url = report_img_url;
    }

    public void setReport_name(String report_name) {
        this.report_name = report_name;
    }

    public void setReport_type(String report_type) {
        this.report_type = report_type;
    }

    public void setSmall_report_img_url(String small_report_img_url) {
        this.small_report_img_url = small_report_img_url;
    }
}
