/*
 * Holds one tarot card record with pricing data: ids, category, descriptive text, logo paths,
 * prices, channel, duration, client version, status, sort position, label and purchase count. It
 * is Parcelable. Prices stay Strings and are never converted here, so parsing, formatting and
 * arithmetic fall to callers. Values arrive through the setters or through the Parcel constructor,
 * which must read fields in the same order and types that writeToParcel writes them.
 */
package com.seldania.pi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * title: 塔罗资料卡
 */

public class TarotLabelDetail implements Parcelable {

    /**
     * Every identifier in this record, including id, code, category_id and label_id, is text, so
     * comparisons between records are string comparisons.
     */
    private String id;
    private String code;
    private String name;
    private String category_id;
    private String description;
    private String small_logo_path;
    private String big_logo_path;
    /**
     * price and sell_price are stored as text, so a value such as "9.90" stays a String. Comparing
     * the two requires parsing both first.
     */
    private String price;
    private String sell_price;
    private String price_description;
    private String channel;
    /**
     * One of the four int fields, along with status, sort and purchase_number. It must be read
     * back with readInt at the same position; reading it with readString would misalign everything
     * after it.
     */
    private int duration;
    private String client_version;
    /**
     * Opaque text; the class neither splits nor interprets it.
     */
    private String associated;
    private int status;
    /**
     * Stored as given; this class does no ordering by it.
     */
    private int sort;
    private String full_category_id;
    private String label_id;
    private String origin_commodity_code;
    private String card_label;
    /**
     * The last field written and read, so new fields appended after it must also be appended at
     * the end of both parcel methods.
     */
    private int purchase_number;

    /**
     * Leaves the 17 String fields null and the 4 int fields 0 until the setters fill them.
     */
    public TarotLabelDetail() {
    }

    public String getAssociated() {
        return associated;
    }

    public String getBig_logo_path() {
        return big_logo_path;
    }

    public String getCard_label() {
        return card_label;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getChannel() {
        return channel;
    }

    public String getClient_version() {
        return client_version;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public int getDuration() {
        return duration;
    }

    public String getFull_category_id() {
        return full_category_id;
    }

    public String getId() {
        return id;
    }

    public String getLabel_id() {
        return label_id;
    }

    public String getName() {
        return name;
    }

    public String getOrigin_commodity_code() {
        return origin_commodity_code;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_description() {
        return price_description;
    }

    public int getPurchase_number() {
        return purchase_number;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getSmall_logo_path() {
        return small_logo_path;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public void setAssociated(String associated) {
        this.associated = associated;
    }

    public void setBig_logo_path(String big_logo_path) {
        this.big_logo_path = big_logo_path;
    }

    public void setCard_label(String card_label) {
        this.card_label = card_label;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClient_version(String client_version) {
        this.client_version = client_version;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFull_category_id(String full_category_id) {
        this.full_category_id = full_category_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrigin_commodity_code(String origin_commodity_code) {
        this.origin_commodity_code = origin_commodity_code;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_description(String price_description) {
        this.price_description = price_description;
    }

    public void setPurchase_number(int purchase_number) {
        this.purchase_number = purchase_number;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public void setSmall_logo_path(String small_logo_path) {
        this.small_logo_path = small_logo_path;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Nothing in this record is a file descriptor, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order is 11 Strings, duration, two Strings, status, sort, four Strings, then
        // purchase_number. The Parcel constructor reads this same sequence, so editing one method
        // without the other shifts the later fields.
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.category_id);
        dest.writeString(this.description);
        dest.writeString(this.small_logo_path);
        dest.writeString(this.big_logo_path);
        dest.writeString(this.price);
        dest.writeString(this.sell_price);
        dest.writeString(this.price_description);
        dest.writeString(this.channel);
        dest.writeInt(this.duration);
        dest.writeString(this.client_version);
        dest.writeString(this.associated);
        dest.writeInt(this.status);
        dest.writeInt(this.sort);
        dest.writeString(this.full_category_id);
        dest.writeString(this.label_id);
        dest.writeString(this.origin_commodity_code);
        dest.writeString(this.card_label);
        dest.writeInt(this.purchase_number);
    }

    /**
     * Mirrors writeToParcel step by step. A String that was null when written comes back as null.
     */
    protected TarotLabelDetail(Parcel in) {
        this.id = in.readString();
        this.code = in.readString();
        this.name = in.readString();
        this.category_id = in.readString();
        this.description = in.readString();
        this.small_logo_path = in.readString();
        this.big_logo_path = in.readString();
        this.price = in.readString();
        this.sell_price = in.readString();
        this.price_description = in.readString();
        this.channel = in.readString();
        this.duration = in.readInt();
        this.client_version = in.readString();
        this.associated = in.readString();
        this.status = in.readInt();
        this.sort = in.readInt();
        this.full_category_id = in.readString();
        this.label_id = in.readString();
        this.origin_commodity_code = in.readString();
        this.card_label = in.readString();
        this.purchase_number = in.readInt();
    }

    /**
     * The framework uses this to unparcel records. newArray only allocates an array of nulls.
     */
    public static final Creator<TarotLabelDetail> CREATOR = new Creator<TarotLabelDetail>() {
        @Override
        public TarotLabelDetail createFromParcel(Parcel source) {
            return new TarotLabelDetail(source);
        }

        @Override
        public TarotLabelDetail[] newArray(int size) {
            return new TarotLabelDetail[size];
        }
    };

}
