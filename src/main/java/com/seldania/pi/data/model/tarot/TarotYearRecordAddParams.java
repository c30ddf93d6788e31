/*
 * Collects the inputs for adding a yearly tarot record: a report id, an int multi_type, a list of
 * names and the chosen card models. It has only getters and setters and no Parcel support, so each
 * field stays null or 0 until it is set.
 */
package com.seldania.pi.data.model.tarot;

import java.util.List;

public class TarotYearRecordAddParams {

    private String goods_report_id;
    private int multi_type;
    private List<String> name_list;
    private List<DivinationCardModel> tarot_divination_card_model_list;

    public String getGoods_report_id() {
        return goods_report_id;
    }

    public int getMulti_type() {
        return multi_type;
    }

    public List<String> getName_list() {
        return name_list;
    }

    public List<DivinationCardModel> getTarot_divination_card_model_list() {
        return tarot_divination_card_model_list;
    }

    public void setGoods_report_id(String goods_report_id) {
        this.goods_report_id = goods_report_id;
    }

    public void setMulti_type(int multi_type) {
        this.multi_type = multi_type;
    }

    /**
     * Keeps a reference to the caller's list, not a copy, so later changes to that list show
     * through this object.
     */
    public void setName_list(List<String> name_list) {
        this.name_list = name_list;
    }

    /**
     * Like setName_list, stores the given list itself, and null is accepted.
     */
    public void setTarot_divination_card_model_list(List<DivinationCardModel> tarot_divination_card_model_list) {
        this.tarot_divination_card_model_list = tarot_divination_card_model_list;
    }
}
