/*
 * Describes one coupon as nineteen String fields, one float and a selection flag, and makes it
 * Parcelable so it can be passed through an Android Parcel. writeToParcel writes the values in a
 * fixed sequence, and the Parcel constructor reads them back in the very same sequence and with
 * the same types; that shared order is the only thing linking a written value to its field.
 * CREATOR builds instances through that constructor. Because the only constructor is the protected
 * Parcel one, code outside this package that is not a subclass gets instances through CREATOR.
 * Getters and setters do no checks.
 */
package com.seldania.pi.data.model.coupon;

import android.os.Parcel;
import android.os.Parcelable;

public class InviteCouponEntity implements Parcelable {
    /**
     * 选择状态
     */
    private boolean isSelected;

    /**
     * The selection flag is parcelled too, as the last byte, so a selection made before the object
     * is parcelled survives the trip.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Every field except cash_num is a String, including receive_num and minus_value, so any
     * arithmetic on them requires the caller to parse them first.
     */
    private String id;
    private String coupont_type_id;
    private String name;
    private String pid;
    private String expound;
    private String note;
    private String type;
    private String virtual_coin_type;
    private String receive_type;
    private String receive_num;
    private String minus_value;
    private String valid_time_type;
    private String valid_time_relative;
    private String status;
    private String use_type;
    private String use_params;
    /**
     * The only float; it is written with writeFloat and read with readFloat, so changing its type
     * means changing both places.
     */
    private float cash_num;
    private String project_type;
    private String project_params;
    private String coupont_type;

    /**
     * Reads exactly what writeToParcel wrote, in the same order: sixteen Strings, then the float,
     * then three Strings, then one byte. Moving, adding or removing a read here without the
     * matching write shifts every later value into the wrong field.
     */
    protected InviteCouponEntity(Parcel in) {
        id = in.readString();
        coupont_type_id = in.readString();
        name = in.readString();
        pid = in.readString();
        expound = in.readString();
        note = in.readString();
        type = in.readString();
        virtual_coin_type = in.readString();
        receive_type = in.readString();
        receive_num = in.readString();
        minus_value = in.readString();
        valid_time_type = in.readString();
        valid_time_relative = in.readString();
        status = in.readString();
        use_type = in.readString();
        use_params = in.readString();
        cash_num = in.readFloat();
        project_type = in.readString();
        project_params = in.readString();
        coupont_type = in.readString();
        // Any non-zero byte means selected; writeToParcel only writes 1 for true or 0 for false,
        // so true reads back as true.
        isSelected = in.readByte() != 0;
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the protected constructor, and
     * newArray returns an array of the given size whose slots are all null.
     */
    public static final Creator<InviteCouponEntity> CREATOR = new Creator<InviteCouponEntity>() {
        @Override
        public InviteCouponEntity createFromParcel(Parcel in) {
            return new InviteCouponEntity(in);
        }

        @Override
        public InviteCouponEntity[] newArray(int size) {
            return new InviteCouponEntity[size];
        }
    };

    public float getCash_num() {
        return cash_num;
    }

    public void setCash_num(float cash_num) {
        this.cash_num = cash_num;
    }

    public String getCoupont_type() {
        return coupont_type;
    }

    public void setCoupont_type(String coupont_type) {
        this.coupont_type = coupont_type;
    }

    public String getCoupont_type_id() {
        return coupont_type_id;
    }

    public void setCoupont_type_id(String coupont_type_id) {
        this.coupont_type_id = coupont_type_id;
    }

    public String getExpound() {
        return expound;
    }

    public void setExpound(String expound) {
        this.expound = expound;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMinus_value() {
        return minus_value;
    }

    public void setMinus_value(String minus_value) {
        this.minus_value = minus_value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getProject_params() {
        return project_params;
    }

    public void setProject_params(String project_params) {
        this.project_params = project_params;
    }

    public String getProject_type() {
        return project_type;
    }

    public void setProject_type(String project_type) {
        this.project_type = project_type;
    }

    public String getReceive_num() {
        return receive_num;
    }

    public void setReceive_num(String receive_num) {
        this.receive_num = receive_num;
    }

    public String getReceive_type() {
        return receive_type;
    }

    public void setReceive_type(String receive_type) {
        this.receive_type = receive_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUse_params() {
        return use_params;
    }

    public void setUse_params(String use_params) {
        this.use_params = use_params;
    }

    public String getUse_type() {
        return use_type;
    }

    public void setUse_type(String use_type) {
        this.use_type = use_type;
    }

    public String getValid_time_relative() {
        return valid_time_relative;
    }

    public void setValid_time_relative(String valid_time_relative) {
        this.valid_time_relative = valid_time_relative;
    }

    public String getValid_time_type() {
        return valid_time_type;
    }

    public void setValid_time_type(String valid_time_type) {
        this.valid_time_type = valid_time_type;
    }


    public String getVirtual_coin_type() {
        return virtual_coin_type;
    }

    public void setVirtual_coin_type(String virtual_coin_type) {
        this.virtual_coin_type = virtual_coin_type;
    }

    /**
     * The flags argument is ignored; the write order below is the layout the Parcel constructor
     * relies on, so the two must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(coupont_type_id);
        dest.writeString(name);
        dest.writeString(pid);
        dest.writeString(expound);
        dest.writeString(note);
        dest.writeString(type);
        dest.writeString(virtual_coin_type);
        dest.writeString(receive_type);
        dest.writeString(receive_num);
        dest.writeString(minus_value);
        dest.writeString(valid_time_type);
        dest.writeString(valid_time_relative);
        dest.writeString(status);
        dest.writeString(use_type);
        dest.writeString(use_params);
        dest.writeFloat(cash_num);
        dest.writeString(project_type);
        dest.writeString(project_params);
        dest.writeString(coupont_type);
        // Written last as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    /**
     * Returns 0 because no field holds a file descriptor, so no special contents flag applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
