/*
 * Describes one standalone report entry (id, name, type, large and small image links, copy text
 * and an integer switch) and passes it between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor handle the seven fields in the same order, and CREATOR sends
 * unparcelling through that constructor.
 */
package com.seldania.pi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description 独立报告
 */
public class HomeReportEntity implements Parcelable {
    private String id;
    private String report_name;
    private String report_type;
    private String report_img_url;
    private String report_copywriting;
    private String report_small_img_url;
    /**
     * The only int field; every other field is a String that stays null until set.
     */
    private int report_switch;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReport_name() {
        return report_name;
    }

    public void setReport_name(String report_name) {
        this.report_name = report_name;
    }

    public String getReport_type() {
        return report_type;
    }

    public void setReport_type(String report_type) {
        this.report_type = report_type;
    }

    public String getReport_img_url() {
        return report_img_url;
    }

    public void setReport_img_url(String report_img_url) {
        this.report_img_url = report_img_url;
    }

    public String getReport_copywriting() {
        return report_copywriting;
    }

    public void setReport_copywriting(String report_copywriting) {
        this.report_copywriting = report_copywriting;
    }

    public String getReport_small_img_url() {
        return report_small_img_url;
    }

    public void setReport_small_img_url(String report_small_img_url) {
        this.report_small_img_url = report_small_img_url;
    }


    public int getReport_switch() {
        return report_switch;
    }

    public void setReport_switch(int report_switch) {
        this.report_switch = report_switch;
    }

    public HomeReportEntity() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the six Strings and then report_switch. The constructor below must read in
        // exactly this order, or values land in the wrong fields.
        dest.writeString(this.id);
        dest.writeString(this.report_name);
        dest.writeString(this.report_type);
        dest.writeString(this.report_img_url);
        dest.writeString(this.report_copywriting);
        dest.writeString(this.report_small_img_url);
        dest.writeInt(this.report_switch);
    }

    /**
     * Reads back what writeToParcel wrote, in the same order; a String written as null comes back
     * as null.
     */
    protected HomeReportEntity(Parcel in) {
        this.id = in.readString();
        this.report_name = in.readString();
        this.report_type = in.readString();
        this.report_img_url = in.readString();
        this.report_copywriting = in.readString();
        this.report_small_img_url = in.readString();
        this.report_switch = in.readInt();
    }

    /**
     * Android needs this public static field by name to recreate the class from a parcel; newArray
     * returns an array of nulls.
     */
    public static final Creator<HomeReportEntity> CREATOR = new Creator<HomeReportEntity>() {
        @Override
        public HomeReportEntity createFromParcel(Parcel source) {
            return new HomeReportEntity(source);
        }

        @Override
        public HomeReportEntity[] newArray(int size) {
            return new HomeReportEntity[size];
        }
    };
}
