/*
 * Holds one entry of the main tarot question list and can be carried in an Android Parcel. The
 * entry has an id, a report name, two image URLs, copywriting text, a report type, a full category
 * path and a sort value. The Parcel constructor and writeToParcel handle seven Strings and then
 * one int in the same order. A new field must go at the same position in both.
 */
package com.seldania.pi.data.model.tarot;

import android.os.Parcel;
import android.os.Parcelable;

public class TarotQuestionDivination implements Parcelable {

    /**
     * id
     */
    private String id;

    /**
     * 报告名称
     */
    private String report_name;

    /**
     * 报告小图
     */
    private String report_small_img_url;

    /**
     * 报告大图
     */
    private String report_img_url;

    /**
     * 报告说明
     */
    private String report_copywriting;

    /**
     * 报告类型
     */
    private String report_type;

    /**
     * 类型全路径
     */
    private String full_category_path;

    /**
     * 顺序
     */
    private int sort;

    /**
     * Order matters because Parcel reads are positional. Swapping report_small_img_url and
     * report_img_url here alone would swap the two images after a round trip.
     */
    protected TarotQuestionDivination(Parcel in) {
        id = in.readString();
        report_name = in.readString();
        report_small_img_url = in.readString();
        report_img_url = in.readString();
        report_copywriting = in.readString();
        report_type = in.readString();
        full_category_path = in.readString();
        // sort is read last, as an int, and nothing in this class orders entries by it.
        sort = in.readInt();
    }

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

    public String getReport_name() {
        return report_name;
    }

    public String getReport_small_img_url() {
        return report_small_img_url;
    }

    public String getReport_type() {
        return report_type;
    }

    /**
     * Returns 0 when the value was never set, the same as an explicit 0.
     */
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

    /**
     * The public no-argument constructor lets code outside the package build instances through the
     * setters; otherwise they could come only from a Parcel.
     */
    public TarotQuestionDivination() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(report_name);
        dest.writeString(report_small_img_url);
        dest.writeString(report_img_url);
        dest.writeString(report_copywriting);
        dest.writeString(report_type);
        dest.writeString(full_category_path);
        dest.writeInt(sort);
    }

    /**
     * CREATOR must stay public, static, final and named exactly this for Android to rebuild the
     * object from a Parcel. newArray supplies typed arrays for Parcel array reads.
     */
    public static final Parcelable.Creator<TarotQuestionDivination> CREATOR = new Parcelable.Creator<TarotQuestionDivination>() {
        @Override
        public TarotQuestionDivination createFromParcel(Parcel in) {
            return new TarotQuestionDivination(in);
        }

        @Override
        public TarotQuestionDivination[] newArray(int size) {
            return new TarotQuestionDivination[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
