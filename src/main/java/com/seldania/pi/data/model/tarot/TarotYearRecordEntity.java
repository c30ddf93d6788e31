/*
 * Holds the result of a yearly tarot reading: a report id and name, a price, a reading id, a
 * status, the drawn cards as SimpleTarotCard values and the results as TarotYearResultEntity
 * values. Unlike TarotRecordEntity it implements neither Parcelable nor Serializable, so it cannot
 * be put into a Bundle or Intent extra as it is. Its fields are reached only through getters and
 * setters.
 */
package com.seldania.pi.data.model.tarot;

import com.seldania.pi.data.model.DeltaPriceEntity;

import java.util.List;

public class TarotYearRecordEntity {
    private String goods_report_id;
    private String goods_report_name;
    private DeltaPriceEntity report_price;
    private String tarot_divination_id;
    /**
     * 0 until set; no meaning is given to its values here.
     */
    private int status;
    /**
     * Both lists are held by reference through the setters and may be null, so reading code has to
     * allow for a missing list.
     */
    private List<SimpleTarotCard> cards;
    private List<TarotYearResultEntity> divination_result;

    public List<SimpleTarotCard> getCards() {
        return cards;
    }

    public List<TarotYearResultEntity> getDivination_result() {
        return divination_result;
    }

    public String getGoods_report_id() {
        return goods_report_id;
    }

    public String getGoods_report_name() {
        return goods_report_name;
    }

    public DeltaPriceEntity getReport_price() {
        return report_price;
    }

    public int getStatus() {
        return status;
    }

    public String getTarot_divination_id() {
        return tarot_divination_id;
    }

    public void setCards(List<SimpleTarotCard> cards) {
        this.cards = cards;
    }

    public void setDivination_result(List<TarotYearResultEntity> divination_result) {
        this.divination_result = divination_result;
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

    public void setTarot_divination_id(String tarot_divination_id) {
        this.tarot_divination_id = tarot_divination_id;
    }
}
