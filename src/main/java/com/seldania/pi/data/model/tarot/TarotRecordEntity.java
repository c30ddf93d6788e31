/*
 * Holds one tarot reading record and lets it travel between Android components as a Parcelable.
 * The record carries its report id, name and price, a reading id, a creation time, a status,
 * several text sections and the list of drawn cards. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, because a Parcel is read back by position and not by name.
 * Nested DeltaPriceEntity, TarotMultiRelevantInfo and TarotCardEntity values go through their own
 * Parcelable code. CREATOR is what Android calls to rebuild an instance.
 */
package com.seldania.pi.data.model.tarot;

import android.os.Parcel;
import android.os.Parcelable;

import com.seldania.pi.data.model.DeltaPriceEntity;

import java.util.List;

public class TarotRecordEntity implements Parcelable {

    private String goods_report_id;
    private String goods_report_name;
    private DeltaPriceEntity report_price;
    private String tarot_divination_id;
    private String create_time;
    private TarotMultiRelevantInfo tarot_relevant_info;
    /**
     * Stays 0 until set; no meaning is given to its values in this class.
     */
    private int status;

    private String develop;
    private String hinder;
    private String suggestion;
    private String name;
    private String inner_question;
    private String content;
    /**
     * May be null; a null list is written as a null marker and createTypedArrayList returns null
     * for it, so null survives the round trip.
     */
    private List<TarotCardEntity> tarot_divination_card_model_list;
    /**
     * Kept as an int rather than a boolean, 0 by default, and parcelled with writeInt like status.
     */
    private int isSelected;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDevelop() {
        return develop;
    }

    public String getGoods_report_id() {
        return goods_report_id;
    }

    public String getGoods_report_name() {
        return goods_report_name;
    }

    public String getHinder() {
        return hinder;
    }

    public String getInner_question() {
        return inner_question;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public String getName() {
        return name;
    }

    public DeltaPriceEntity getReport_price() {
        return report_price;
    }

    public int getStatus() {
        return status;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public List<TarotCardEntity> getTarot_divination_card_model_list() {
        return tarot_divination_card_model_list;
    }

    public String getTarot_divination_id() {
        return tarot_divination_id;
    }

    public TarotMultiRelevantInfo getTarot_relevant_info() {
        return tarot_relevant_info;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDevelop(String develop) {
        this.develop = develop;
    }

    public void setGoods_report_id(String goods_report_id) {
        this.goods_report_id = goods_report_id;
    }

    public void setGoods_report_name(String goods_report_name) {
        this.goods_report_name = goods_report_name;
    }

    public void setHinder(String hinder) {
        this.hinder = hinder;
    }

    public void setInner_question(String inner_question) {
        this.inner_question = inner_question;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReport_price(DeltaPriceEntity report_price) {
        this.report_price = report_price;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public void setTarot_divination_card_model_list(List<TarotCardEntity> tarot_divination_card_model_list) {
        this.tarot_divination_card_model_list = tarot_divination_card_model_list;
    }

    public void setTarot_divination_id(String tarot_divination_id) {
        this.tarot_divination_id = tarot_divination_id;
    }

    public void setTarot_relevant_info(TarotMultiRelevantInfo tarot_relevant_info) {
        this.tarot_relevant_info = tarot_relevant_info;
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.goods_report_id);
        parcel.writeString(this.goods_report_name);
        parcel.writeString(this.tarot_divination_id);
        parcel.writeString(this.create_time);
        parcel.writeInt(this.status);
        parcel.writeString(this.develop);
        parcel.writeString(this.hinder);
        parcel.writeString(this.suggestion);
        parcel.writeString(this.name);
        parcel.writeString(this.inner_question);
        parcel.writeString(this.content);
        // writeTypedList writes each element's own data without its class name, so the reader must
        // supply TarotCardEntity.CREATOR, and every element is rebuilt as a TarotCardEntity.
        parcel.writeTypedList(this.tarot_divination_card_model_list);
        // writeParcelable stores the class name before the content, which lets readParcelable find
        // the right CREATOR later and lets a null price round-trip as null.
        parcel.writeParcelable(this.report_price, i);
        parcel.writeParcelable(this.tarot_relevant_info, i);
        // Written last, so the Parcel constructor must also read it last.
        parcel.writeInt(this.isSelected);
    }

    /**
     * Leaves every field null or 0, for code that fills the record through setters.
     */
    public TarotRecordEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; if one extra value were read or written on
     * only one side, every later field would take its neighbour's data.
     */
    protected TarotRecordEntity(Parcel parcel) {
        this.goods_report_id = parcel.readString();
        this.goods_report_name = parcel.readString();
        this.tarot_divination_id = parcel.readString();
        this.create_time = parcel.readString();
        this.status = parcel.readInt();
        this.develop = parcel.readString();
        this.hinder = parcel.readString();
        this.suggestion = parcel.readString();
        this.name = parcel.readString();
        this.inner_question = parcel.readString();
        this.content = parcel.readString();
        this.tarot_divination_card_model_list = parcel.createTypedArrayList(TarotCardEntity.CREATOR);
        // The given class loader resolves the class name that writeParcelable stored; a stored
        // null gives back null.
        this.report_price = parcel.readParcelable(DeltaPriceEntity.class.getClassLoader());
        this.tarot_relevant_info = parcel.readParcelable(DeltaPriceEntity.class.getClassLoader());
        this.isSelected = parcel.readInt();
    }

    public static final Creator<TarotRecordEntity> CREATOR = new Creator<TarotRecordEntity>() {
        @Override
        public TarotRecordEntity createFromParcel(Parcel source) {
            return new TarotRecordEntity(source);
        }

        @Override
        public TarotRecordEntity[] newArray(int size) {
            return new TarotRecordEntity[size];
        }
    };
}
