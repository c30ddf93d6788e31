/*
 * Describes one yearly fortune report entry as a Parcelable: an id, display and inner names, small
 * and large image URLs, copy text, a type, a category path and an int sort key. writeToParcel
 * writes the eight strings in a fixed order and then sort. The Parcel constructor reads them back
 * in that same order, and that order alone ties each value to its field. The no-arg constructor
 * and setters build instances directly, and CREATOR rebuilds them from a Parcel.
 */
package com.seldania.pi.data.model.tarot;

import android.os.Parcel;
import android.os.Parcelable;

public class TarotYearFortune implements Parcelable {

    private String id;
    private String report_name;
    private String report_inner_name;
    private String report_small_img_url;
    private String report_img_url;
    private String report_copywriting;
    private String report_type;
    private String full_category_path;
    /**
     * Defaults to 0; nothing in this class orders entries by it.
     */
    private int sort;

    public String getFull_category_path() {
        return full_category_path;
    }

    public String getId() {
        return id;
    }

    public String getReport_copywriting() {
        return report_copywriting;
    }

    public String getReport_img_url() {
        return report_img_url;
    }

    public String getReport_inner_name() {
        return report_inner_name;
    }

    public String getReport_name() {
        return report_name;
    }

    public String getReport_small_img_url() {
        return report_small_img_url;
    }

    public String getReport_type() {
        return report_type;
    }

    public int getSort() {
        return sort;
    }

    public void setFull_category_path(String full_category_path) {
        this.full_category_path = full_category_path;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReport_copywriting(String report_copywriting) {
        this.report_copywriting = report_copywriting;
    }

    public void setReport_img_url(String report_img_url) {
        this.report_img_url = report_img_url;
    }

    public void setReport_inner_name(String report_inner_name) {
        this.report_inner_name = report_inner_name;
    }

    public void setReport_name(String report_name) {
        this.report_name = report_name;
    }

    public void setReport_small_img_url(String report_small_img_url) {
        this.report_small_img_url = report_small_img_url;
    }

    public void setReport_type(String report_type) {
        this.report_type = report_type;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.report_name);
        parcel.writeString(this.report_inner_name);
        parcel.writeString(this.report_small_img_url);
        parcel.writeString(this.report_img_url);
        parcel.writeString(this.report_copywriting);
        parcel.writeString(this.report_type);
        parcel.writeString(this.full_category_path);
        // The only int, written after all eight strings; moving it on one side only would shift
        // every read that follows.
        parcel.writeInt(this.sort);
    }

    /**
     * Leaves all strings null and sort at 0 until the setters run.
     */
    public TarotYearFortune() {
    }

    /**
     * Each readString mirrors a writeString above; a string written as null reads back as null.
     */
    protected TarotYearFortune(Parcel parcel) {
        this.id = parcel.readString();
        this.report_name = parcel.readString();
        this.report_inner_name = parcel.readString();
        this.report_small_img_url = parcel.readString();
        this.report_img_url = parcel.readString();
        this.report_copywriting = parcel.readString();
        this.report_type = parcel.readString();
        this.full_category_path = parcel.readString();
        this.sort = parcel.readInt();
    }

    public static final Creator<TarotYearFortune> CREATOR = new Creator<TarotYearFortune>() {
        @Override
        public TarotYearFortune createFromParcel(Parcel source) {
            return new TarotYearFortune(source);
        }

        @Override
        public TarotYearFortune[] newArray(int size) {
            // Used by Parcel for arrays; every slot starts null.
            return new TarotYearFortune[size];
        }
    };
}
