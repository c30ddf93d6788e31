/*
 * Holds one report record as eleven String fields and one int, with plain getters and setters. It
 * also flattens itself into an Android Parcel so it can be passed between components.
 * writeToParcel and the Parcel constructor work as a pair: the constructor reads values back
 * strictly in the order they were written, so the two must stay aligned field for field.
 * Unmarshalling goes through CREATOR, which Android finds by that exact public static name.
 */
package com.seldania.pi.feature.knowledge.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class KLGoodsReportInfo implements Parcelable {

    private String id;

    private String report_name;

    private String report_small_img_url;

    private String report_img_url;

    private String report_copywriting;

    private String year;

    private String report_type;

    /**
     * The only primitive field. It is written with writeInt between the seventh and eighth
     * strings, and it reads 0 when never set, while the String fields stay null.
     */
    private int state;

    private String full_category_path;

    private String commodity_id;

    private String origin_commodity_code;

    private String label_id;

    /**
     * Leaves every field at its default so a caller can fill it through the setters. The Parcel
     * constructor below is a separate path that does not run this one.
     */
    public KLGoodsReportInfo() {
    }

    public String getCommodity_id() {
        return commodity_id;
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

    public int getState() {
        return state;
    }

    public String getYear() {
        return year;
    }

    public void setCommodity_id(String commodity_id) {
        this.commodity_id = commodity_id;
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

    public void setState(int state) {
        this.state = state;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors, which matches what
     * writeToParcel writes: only strings and an int.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the format. id goes first, state is the eighth value and label_id is
     * last. Parcel.writeString accepts null, so unset fields travel as null and come back as null.
     * A new field must be written here and read at the same position in the Parcel constructor, or
     * every later value lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.report_name);
        dest.writeString(this.report_small_img_url);
        dest.writeString(this.report_img_url);
        dest.writeString(this.report_copywriting);
        dest.writeString(this.year);
        dest.writeString(this.report_type);
        dest.writeInt(this.state);
        dest.writeString(this.full_category_path);
        dest.writeString(this.commodity_id);
        dest.writeString(this.origin_commodity_code);
        dest.writeString(this.label_id);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. For example, readInt for state
     * must stay the eighth read, right after report_type; otherwise state would consume part of a
     * string and every later field would be misread.
     */
    protected KLGoodsReportInfo(Parcel in) {
        this.id = in.readString();
        this.report_name = in.readString();
        this.report_small_img_url = in.readString();
        this.report_img_url = in.readString();
        this.report_copywriting = in.readString();
        this.year = in.readString();
        this.report_type = in.readString();
        this.state = in.readInt();
        this.full_category_path = in.readString();
        this.commodity_id = in.readString();
        this.origin_commodity_code = in.readString();
        this.label_id = in.readString();
    }

    /**
     * Android looks up this exact public static final field when rebuilding the object from a
     * Parcel. createFromParcel just delegates to the protected constructor.
     */
    public static final Creator<KLGoodsReportInfo> CREATOR = new Creator<KLGoodsReportInfo>() {
        @Override
        public KLGoodsReportInfo createFromParcel(Parcel source) {
            return new KLGoodsReportInfo(source);
        }

        // Only allocates the array; every slot is null until something fills it.
        @Override
        public KLGoodsReportInfo[] newArray(int size) {
            return new KLGoodsReportInfo[size];
        }
    };
}
