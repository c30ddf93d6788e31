/*
 * Holds one tagged detail line with a weight, an id and an owning master_code. The list in
 * KLMainCodeDetail is made of these.
 */
package com.seldania.pi.feature.knowledge.bean;

public class KLMasterCodeDetail {

    private int master_code;

    private int weight;

    private int master_code_detail_id;

    private String tag;

    private String tag_detail;

    /**
     * This is the only constructor, so every instance starts with tag and tag_detail supplied.
     * master_code, weight and master_code_detail_id stay 0 until their setters run.
     */
    public KLMasterCodeDetail(String tag, String tag_detail) {
        this.tag = tag;
        this.tag_detail = tag_detail;
    }

    public int getMaster_code() {
        return master_code;
    }

    public int getMaster_code_detail_id() {
        return master_code_detail_id;
    }

    public String getTag() {
        return tag;
    }

    public String getTag_detail() {
        return tag_detail;
    }

    public int getWeight() {
        return weight;
    }

    public void setMaster_code(int master_code) {
        this.master_code = master_code;
    }

    public void setMaster_code_detail_id(int master_code_detail_id) {
        this.master_code_detail_id = master_code_detail_id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTag_detail(String tag_detail) {
        this.tag_detail = tag_detail;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
