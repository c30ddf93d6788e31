/*
 * Holds one identity profile as fourteen strings: a title, six code/tag pairs and a bottom energy
 * tip, with a plain getter and setter for each. It implements Parcelable so Android can pass it
 * inside an Intent or Bundle. writeToParcel writes the fourteen strings in one fixed order, the
 * protected Parcel constructor reads them back in that same order, and CREATOR links the two for
 * the framework. Values are matched only by position, so changing the order on one side without
 * the other shifts every later value into the wrong field. toString lists every field by name.
 */
package com.seldania.pi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p><b>描述：</b>个人身份信息
 */
@SuppressWarnings("unused")
public class MyIdentityEntity implements Parcelable {
    /**
     * Codes are kept as String rather than int, so this class does no parsing or range checking of
     * them.
     */
    private String title;
    private String master_code;
    private String master_code_tag;
    private String inner_code;//本我
    private String inner_code_tag;//本我
    private String outer_code;//环境
    private String outer_code_tag;//环境
    private String left_union_code;//得我
    private String left_union_code_tag;//得我
    private String right_union_code;//得他
    private String right_union_code_tag;//得他
    private String bottom_union_code;//得而他
    private String bottom_union_code_tag;//得而他
    private String bottom_energy_tip;

    /**
     * Needed beside the Parcel constructor, because declaring that one removes Java's implicit
     * default constructor. It keeps new MyIdentityEntity() available, leaving every field null
     * until its setter runs.
     */
    public MyIdentityEntity() {
    }

    public String getBottom_energy_tip() {
        return bottom_energy_tip;
    }

    public String getBottom_union_code() {
        return bottom_union_code;
    }

    public String getBottom_union_code_tag() {
        return bottom_union_code_tag;
    }

    public String getInner_code() {
        return inner_code;
    }

    public String getInner_code_tag() {
        return inner_code_tag;
    }

    public String getLeft_union_code() {
        return left_union_code;
    }

    public String getLeft_union_code_tag() {
        return left_union_code_tag;
    }

    public String getMaster_code() {
        return master_code;
    }

    public String getMaster_code_tag() {
        return master_code_tag;
    }

    public String getOuter_code() {
        return outer_code;
    }

    public String getOuter_code_tag() {
        return outer_code_tag;
    }

    public String getRight_union_code() {
        return right_union_code;
    }

    public String getRight_union_code_tag() {
        return right_union_code_tag;
    }

    public String getTitle() {
        return title;
    }

    public void setBottom_energy_tip(String bottom_energy_tip) {
        this.bottom_energy_tip = bottom_energy_tip;
    }

    public void setBottom_union_code(String bottom_union_code) {
        this.bottom_union_code = bottom_union_code;
    }

    public void setBottom_union_code_tag(String bottom_union_code_tag) {
        this.bottom_union_code_tag = bottom_union_code_tag;
    }

    public void setInner_code(String inner_code) {
        this.inner_code = inner_code;
    }

    public void setInner_code_tag(String inner_code_tag) {
        this.inner_code_tag = inner_code_tag;
    }

    public void setLeft_union_code(String left_union_code) {
        this.left_union_code = left_union_code;
    }

    public void setLeft_union_code_tag(String left_union_code_tag) {
        this.left_union_code_tag = left_union_code_tag;
    }

    public void setMaster_code(String master_code) {
        this.master_code = master_code;
    }

    public void setMaster_code_tag(String master_code_tag) {
        this.master_code_tag = master_code_tag;
    }

    public void setOuter_code(String outer_code) {
        this.outer_code = outer_code;
    }

    public void setOuter_code_tag(String outer_code_tag) {
        this.outer_code_tag = outer_code_tag;
    }

    public void setRight_union_code(String right_union_code) {
        this.right_union_code = right_union_code;
    }

    public void setRight_union_code_tag(String right_union_code_tag) {
        this.right_union_code_tag = right_union_code_tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Built by concatenation, so a null field prints as the word null inside quotes, for
        // example title='null', rather than throwing.
        return "MyIdentityEntity{" +
            "title='" + title + '\'' +
            ", master_code='" + master_code + '\'' +
            ", master_code_tag='" + master_code_tag + '\'' +
            ", inner_code='" + inner_code + '\'' +
            ", inner_code_tag='" + inner_code_tag + '\'' +
            ", outer_code='" + outer_code + '\'' +
            ", outer_code_tag='" + outer_code_tag + '\'' +
            ", left_union_code='" + left_union_code + '\'' +
            ", left_union_code_tag='" + left_union_code_tag + '\'' +
            ", right_union_code='" + right_union_code + '\'' +
            ", right_union_code_tag='" + right_union_code_tag + '\'' +
            ", bottom_union_code='" + bottom_union_code + '\'' +
            ", bottom_union_code_tag='" + bottom_union_code_tag + '\'' +
            ", bottom_energy_tip='" + bottom_energy_tip + '\'' +
            '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written is a file descriptor; only strings go into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must match the read order in the Parcel constructor exactly. writeString
        // accepts null, so an unset field comes back as null after the round trip.
        parcel.writeString(this.title);
        parcel.writeString(this.master_code);
        parcel.writeString(this.master_code_tag);
        parcel.writeString(this.inner_code);
        parcel.writeString(this.inner_code_tag);
        parcel.writeString(this.outer_code);
        parcel.writeString(this.outer_code_tag);
        parcel.writeString(this.left_union_code);
        parcel.writeString(this.left_union_code_tag);
        parcel.writeString(this.right_union_code);
        parcel.writeString(this.right_union_code_tag);
        parcel.writeString(this.bottom_union_code);
        parcel.writeString(this.bottom_union_code_tag);
        // Written last, so it must stay the last readString in the constructor. Adding a field
        // means appending it at the same position on both sides.
        parcel.writeString(this.bottom_energy_tip);
    }

    /**
     * Reads strings purely by position, with nothing keyed by name: the third readString always
     * lands in master_code_tag, whatever the writer put third.
     */
    protected MyIdentityEntity(Parcel parcel) {
        this.title = parcel.readString();
        this.master_code = parcel.readString();
        this.master_code_tag = parcel.readString();
        this.inner_code = parcel.readString();
        this.inner_code_tag = parcel.readString();
        this.outer_code = parcel.readString();
        this.outer_code_tag = parcel.readString();
        this.left_union_code = parcel.readString();
        this.left_union_code_tag = parcel.readString();
        this.right_union_code = parcel.readString();
        this.right_union_code_tag = parcel.readString();
        this.bottom_union_code = parcel.readString();
        this.bottom_union_code_tag = parcel.readString();
        this.bottom_energy_tip = parcel.readString();
    }

    /**
     * The framework finds this public static field by the name CREATOR when rebuilding the object,
     * so the name and modifiers must stay. createFromParcel just delegates to the Parcel
     * constructor.
     */
    public static final Creator<MyIdentityEntity> CREATOR = new Creator<MyIdentityEntity>() {
        @Override
        public MyIdentityEntity createFromParcel(Parcel source) {
            return new MyIdentityEntity(source);
        }

        @Override
        public MyIdentityEntity[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, leaving the caller to fill
            // the slots.
            return new MyIdentityEntity[size];
        }
    };
}
