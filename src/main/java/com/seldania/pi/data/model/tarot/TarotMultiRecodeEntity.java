/*
 * Holds one multi-option tarot report: report id, name and price, a status, the drawn cards as
 * TarotCardEntity items, the divination request id, option explanations and a
 * TarotMultiRelevantInfo. It is a plain bean with no Parcel support, although its card list and
 * relevant info are Parcelable. Every reference field is null until set.
 */
package com.seldania.pi.data.model.tarot;

import com.seldania.pi.data.model.DeltaPriceEntity;

import java.util.List;

public class TarotMultiRecodeEntity {

    /**
     * 报告ID
     */
    private String goods_report_id;

    /**
     * 报告名称
     */
    private String goods_report_name;

    /**
     * 报告价格
     */
    private DeltaPriceEntity report_price;

    /**
     * 状态
     */
    private int status;

    /**
     * 占卜卡片信息
     */
    private List<TarotCardEntity> tarot_divination_card_model_list;

    /**
     * 塔罗牌占卜请求ID
     */
    private String tarot_divination_id;

    /**
     * 多选项信息
     */
    private List<TarotMultiCardExplanEntity> tarot_multi_select_item_list;

    /**
     * 关联信息
     */
    private TarotMultiRelevantInfo tarot_relevant_info;

    public String getGoods_report_id() {
        return goods_report_id;
    }

    public String getGoods_report_name() {
        return goods_report_name;
    }

    public DeltaPriceEntity getReport_price() {
        return report_price;
    }

    /**
     * status is an int with no constants defined here, and an unset value reads as 0.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing cards through it changes
     * this object.
     */
    public List<TarotCardEntity> getTarot_divination_card_model_list() {
        return tarot_divination_card_model_list;
    }

    public String getTarot_divination_id() {
        return tarot_divination_id;
    }

    public List<TarotMultiCardExplanEntity> getTarot_multi_select_item_list() {
        return tarot_multi_select_item_list;
    }

    /**
     * Returns null until set, so check before reading its name_list, multi_type or name.
     */
    public TarotMultiRelevantInfo getTarot_relevant_info() {
        return tarot_relevant_info;
    }

    public void setGoods_report_id(String goods_report_id) {
        this.goods_report_id = goods_report_id;
    }

    public void setGoods_report_name(String goods_report_name) {
        this.goods_report_name = goods_report_name;
    }

    public void setReport_price(DeltaPriceEntity report_price) {
        this.report_price = report_price;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through here, and a
     * null is stored as given.
     */
    public void setTarot_divination_card_model_list(List<TarotCardEntity> tarot_divination_card_model_list) {
        this.tarot_divination_card_model_list = tarot_divination_card_model_list;
    }

    public void setTarot_divination_id(String tarot_divination_id) {
        this.tarot_divination_id = tarot_divination_id;
    }

    public void setTarot_multi_select_item_list(List<TarotMultiCardExplanEntity> tarot_multi_select_item_list) {
        this.tarot_multi_select_item_list = tarot_multi_select_item_list;
    }

    public void setTarot_relevant_info(TarotMultiRelevantInfo tarot_relevant_info) {
        this.tarot_relevant_info = tarot_relevant_info;
    }
}
