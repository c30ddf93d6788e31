/*
 * Collects every value a price request needs in one mutable object. A caller sets the fields it
 * knows through the setters. An unset String stays null and an unset int stays 0.
 */
package com.seldania.pi.data.model.tarot;

import java.util.List;

/**
 * Body of the price request. fastjson writes it by its getters, so the getters carry the field
 * names.
 */
public class ReportPriceParams {

    private String id;
    private String goods_id;
    /**
     * goods_type and multi_type are primitives, so when never set their getters still report 0
     * rather than nothing.
     */
    private int goods_type;
    private int multi_type;
    private String record_id;
    private String tarot_divination_id;
    /**
     * The list of DivinationCardModel slots is stored by reference, so it stays shared with the
     * caller that set it.
     */
    private List<DivinationCardModel> tarot_divination_card_model_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public int getMulti_type() {
        return multi_type;
    }

    public void setMulti_type(int multi_type) {
        this.multi_type = multi_type;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getTarot_divination_id() {
        return tarot_divination_id;
    }

    public void setTarot_divination_id(String tarot_divination_id) {
        this.tarot_divination_id = tarot_divination_id;
    }

    public List<DivinationCardModel> getTarot_divination_card_model_list() {
        return tarot_divination_card_model_list;
    }

    public void setTarot_divination_card_model_list(List<DivinationCardModel> tarot_divination_card_model_list) {
        this.tarot_divination_card_model_list = tarot_divination_card_model_list;
    }
}
