/*
 * Carries a report's title, a LifeNumberEntity and lists of about, source and overview lines, plus
 * prompt and description strings, and lets Android pass it between components as a Parcelable.
 * writeToParcel writes six fields, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same sequence. The getters and setters expose each field, and the lists are
 * returned and stored exactly as given, with no copying.
 */
package com.seldania.pi.feature.report.CommonModule.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.seldania.pi.data.model.LifeNumberEntity;

import java.util.List;

public class UnlockedLeaderInfo implements Parcelable {

    private String         title;
    private LifeNumberEntity life_number;
    private List<String> report_about;
    private List<String> report_source;
    private String         unlock_prompt;
    private List<String> report_overview;
    private String         triangle_des;

    /**
     * Reads title, the about list, the source list, unlock_prompt, the overview list and
     * triangle_des in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value into the wrong field. A list written as null comes back as null from
     * createStringArrayList.
     */
    protected UnlockedLeaderInfo (Parcel in) {
        title = in.readString();
        report_about = in.createStringArrayList();
        report_source = in.createStringArrayList();
        unlock_prompt = in.readString();
        report_overview = in.createStringArrayList();
        triangle_des = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays from a Parcel; newArray only
     * allocates, leaving every slot null.
     */
    public static final Creator<UnlockedLeaderInfo> CREATOR = new Creator<UnlockedLeaderInfo>() {
        @Override
        public UnlockedLeaderInfo createFromParcel (Parcel in) {
            return new UnlockedLeaderInfo(in);
        }

        @Override
        public UnlockedLeaderInfo[] newArray (int size) {
            return new UnlockedLeaderInfo[size];
        }
    };

    public LifeNumberEntity getLife_number () {
        return life_number;
    }

    public List<String> getReport_about () {
        return report_about;
    }

    public List<String> getReport_overview () {
        return report_overview;
    }

    public List<String> getReport_source () {
        return report_source;
    }

    public String getTitle () {
        return title;
    }

    public String getTriangle_des () {
        return triangle_des;
    }

    public String getUnlock_prompt () {
        return unlock_prompt;
    }

    public void setLife_number (LifeNumberEntity life_number) {
        this.life_number = life_number;
    }

    public void setReport_about (List<String> report_about) {
        this.report_about = report_about;
    }

    public void setReport_overview (List<String> report_overview) {
        this.report_overview = report_overview;
    }

    public void setReport_source (List<String> report_source) {
        this.report_source = report_source;
    }

    public void setTitle (String title) {
        this.title = title;
    }

    public void setTriangle_des (String triangle_des) {
        this.triangle_des = triangle_des;
    }

    public void setUnlock_prompt (String unlock_prompt) {
        this.unlock_prompt = unlock_prompt;
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents () {
        return 0;
    }

    /**
     * Any field added here must be read at the matching position in the Parcel constructor.
     */
    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeStringList(report_about);
        dest.writeStringList(report_source);
        dest.writeString(unlock_prompt);
        dest.writeStringList(report_overview);
        dest.writeString(triangle_des);
    }
}
