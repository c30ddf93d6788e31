/*
 * Holds seven pairs of display strings, each pair a title and its value, and converts all fourteen
 * to and from a Parcel. The constructor and writeToParcel walk the pairs in the same fixed
 * sequence, with the title before the value in each pair. HumanData carries one instance through
 * writeParcelable and readParcelable.
 */
package com.seldania.pi.feature.humanMap.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PanelData implements Parcelable {
    /**
     * Each title field is followed by its value field. Getters and setters treat them
     * independently, so one can be set while the other stays null.
     */
    private String life_role_title;//人生角色
    private String life_role_value;

    private String life_strategy_title;//人生策略
    private String life_strategy_value;

    private String life_goal_title; //人生目标
    private String life_goal_value;

    /**
     * This pair sits fourth in the parcel, after the life goal pair and before the internal
     * authority pair.
     */
    private String define_title;//已定义
    private String define_value;

    private String internal_authority_title;//内在权威
    private String internal_authority_value;

    private String non_self_theme_title; //非自我主线
    private String non_self_theme_value;

    /**
     * The last pair in both the read and the write sequence.
     */
    private String samsara_crossing_title;//轮回交叉
    private String samsara_crossing_value;

    /**
     * Every field is a String, so a misordered read raises no error. It only shifts text into the
     * neighbouring field, for example putting a value where a title belongs. Keep this list
     * identical to writeToParcel.
     */
    protected PanelData(Parcel in) {
        life_role_title = in.readString();
        life_role_value = in.readString();
        life_strategy_title = in.readString();
        life_strategy_value = in.readString();
        life_goal_title = in.readString();
        life_goal_value = in.readString();
        define_title = in.readString();
        define_value = in.readString();
        internal_authority_title = in.readString();
        internal_authority_value = in.readString();
        non_self_theme_title = in.readString();
        non_self_theme_value = in.readString();
        samsara_crossing_title = in.readString();
        samsara_crossing_value = in.readString();
    }

    /**
     * HumanData's readParcelable finds this field by reflection on the class name, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<PanelData> CREATOR = new Creator<PanelData>() {
        @Override
        public PanelData createFromParcel(Parcel in) {
            return new PanelData(in);
        }

        @Override
        public PanelData[] newArray(int size) {
            return new PanelData[size];
        }
    };

    public String getDefine_title() {
        return define_title;
    }

    public String getDefine_value() {
        return define_value;
    }

    public String getInternal_authority_title() {
        return internal_authority_title;
    }

    public String getInternal_authority_value() {
        return internal_authority_value;
    }

    public String getLife_goal_title() {
        return life_goal_title;
    }

    public String getLife_goal_value() {
        return life_goal_value;
    }

    public String getLife_role_title() {
        return life_role_title;
    }

    public String getLife_role_value() {
        return life_role_value;
    }

    public String getLife_strategy_title() {
        return life_strategy_title;
    }

    public String getLife_strategy_value() {
        return life_strategy_value;
    }

    public String getNon_self_theme_title() {
        return non_self_theme_title;
    }

    public String getNon_self_theme_value() {
        return non_self_theme_value;
    }

    public String getSamsara_crossing_title() {
        return samsara_crossing_title;
    }

    public String getSamsara_crossing_value() {
        return samsara_crossing_value;
    }

    public void setDefine_title(String define_title) {
        this.define_title = define_title;
    }

    public void setDefine_value(String define_value) {
        this.define_value = define_value;
    }

    public void setInternal_authority_title(String internal_authority_title) {
        this.internal_authority_title = internal_authority_title;
    }

    public void setInternal_authority_value(String internal_authority_value) {
        this.internal_authority_value = internal_authority_value;
    }

    public void setLife_goal_title(String life_goal_title) {
        this.life_goal_title = life_goal_title;
    }

    public void setLife_goal_value(String life_goal_value) {
        this.life_goal_value = life_goal_value;
    }

    public void setLife_role_title(String life_role_title) {
        this.life_role_title = life_role_title;
    }

    public void setLife_role_value(String life_role_value) {
        this.life_role_value = life_role_value;
    }

    public void setLife_strategy_title(String life_strategy_title) {
        this.life_strategy_title = life_strategy_title;
    }

    public void setLife_strategy_value(String life_strategy_value) {
        this.life_strategy_value = life_strategy_value;
    }

    public void setNon_self_theme_title(String non_self_theme_title) {
        this.non_self_theme_title = non_self_theme_title;
    }

    public void setNon_self_theme_value(String non_self_theme_value) {
        this.non_self_theme_value = non_self_theme_value;
    }

    public void setSamsara_crossing_title(String samsara_crossing_title) {
        this.samsara_crossing_title = samsara_crossing_title;
    }

    public void setSamsara_crossing_value(String samsara_crossing_value) {
        this.samsara_crossing_value = samsara_crossing_value;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fourteen writeString calls, title then value for each pair. Null strings are written and
        // read back as null.
        dest.writeString(life_role_title);
        dest.writeString(life_role_value);
        dest.writeString(life_strategy_title);
        dest.writeString(life_strategy_value);
        dest.writeString(life_goal_title);
        dest.writeString(life_goal_value);
        dest.writeString(define_title);
        dest.writeString(define_value);
        dest.writeString(internal_authority_title);
        dest.writeString(internal_authority_value);
        dest.writeString(non_self_theme_title);
        dest.writeString(non_self_theme_value);
        dest.writeString(samsara_crossing_title);
        dest.writeString(samsara_crossing_value);
    }
}
