/*
 * Bundles one result: a list of FXRedirectResult entries, a LifeNumberEntity, two int codes, a
 * daiXingBirthday string, a title and an FXDescription, with accessors and Parcel support. The
 * nested objects are written as parcelables themselves, so rebuilding an FXResult also calls
 * FXRedirectResult.CREATOR and the CREATOR fields of LifeNumberEntity and FXDescription. The order
 * of the calls in writeToParcel, not the order in which fields are declared, fixes the parcel
 * layout.
 */
package com.seldania.pi.feature.flystar.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.seldania.pi.data.model.LifeNumberEntity;

import java.util.List;

public class FXResult implements Parcelable {
    public String getDaiXingBirthday() {
        return daiXingBirthday;
    }

    public int getFleet_year_master_code() {
        return fleet_year_master_code;
    }

    public FXDescription getFly_star_description() {
        return fly_star_description;
    }

    public LifeNumberEntity getLife_number() {
        return life_number;
    }

    public List<FXRedirectResult> getList() {
        return list;
    }

    public int getMaster_code() {
        return master_code;
    }

    public String getTitle() {
        return title;
    }

    public void setDaiXingBirthday(String daiXingBirthday) {
        this.daiXingBirthday = daiXingBirthday;
    }

    public void setFleet_year_master_code(int fleet_year_master_code) {
        this.fleet_year_master_code = fleet_year_master_code;
    }

    public void setFly_star_description(FXDescription fly_star_description) {
        this.fly_star_description = fly_star_description;
    }

    public void setLife_number(LifeNumberEntity life_number) {
        this.life_number = life_number;
    }

    public void setList(List<FXRedirectResult> list) {
        this.list = list;
    }

    public void setMaster_code(int master_code) {
        this.master_code = master_code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private LifeNumberEntity life_number;
    private int master_code;
    private int fleet_year_master_code;
    private String daiXingBirthday;
    private String title;
    private FXDescription fly_star_description;
    private List<FXRedirectResult> list;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written first even though it is declared last, and the constructor reads it
        // first as well. writeTypedList writes a count and then each element's own writeToParcel;
        // a null list is written as a -1 marker, which createTypedArrayList turns back into null.
        dest.writeTypedList(this.list);
        // writeParcelable stores the class name before the content, which is why the reader has to
        // pass a class loader; a null value is written as a marker and reads back as null.
        dest.writeParcelable(this.life_number, flags);
        dest.writeInt(this.master_code);
        dest.writeInt(this.fleet_year_master_code);
        dest.writeString(this.daiXingBirthday);
        dest.writeString(this.title);
        dest.writeParcelable(this.fly_star_description, flags);
    }

    /**
     * Leaves list, life_number and fly_star_description null and both codes 0 until the setters
     * are called.
     */
    public FXResult() {
    }

    protected FXResult(Parcel in) {
        // No class names are stored for the list elements, so every element is rebuilt with
        // FXRedirectResult.CREATOR. An element of any subclass comes back as a plain
        // FXRedirectResult.
        this.list = in.createTypedArrayList(FXRedirectResult.CREATOR);
        // The class loader is used to resolve the class name that writeParcelable stored, and the
        // result is cast to the field's type.
        this.life_number = in.readParcelable(LifeNumberEntity.class.getClassLoader());
        this.master_code = in.readInt();
        this.fleet_year_master_code = in.readInt();
        this.daiXingBirthday = in.readString();
        this.title = in.readString();
        this.fly_star_description = in.readParcelable(FXDescription.class.getClassLoader());
    }

    public static final Creator<com.seldania.pi.feature.flystar.bean.FXResult> CREATOR = new Creator<com.seldania.pi.feature.flystar.bean.FXResult>() {
        @Override
        public com.seldania.pi.feature.flystar.bean.FXResult createFromParcel(Parcel source) {
            return new com.seldania.pi.feature.flystar.bean.FXResult(source);
        }

        @Override
        public com.seldania.pi.feature.flystar.bean.FXResult[] newArray(int size) {
            return new com.seldania.pi.feature.flystar.bean.FXResult[size];
        }
    };
}
