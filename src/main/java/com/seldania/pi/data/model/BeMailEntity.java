/*
 * Wraps one mailer id for passing through an Android Parcel.
 */
package com.seldania.pi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BeMailEntity implements Parcelable {

    private String mailer_id;

    /**
     * The only constructor is this protected one, so outside the package and subclasses new
     * instances come from CREATOR reading a Parcel.
     */
    protected BeMailEntity(Parcel in) {
        mailer_id = in.readString();
    }

    public String getMailer_id() {
        return mailer_id;
    }

    public void setMailer_id(String mailer_id) {
        this.mailer_id = mailer_id;
    }

    public static final Creator<BeMailEntity> CREATOR = new Creator<BeMailEntity>() {
        @Override
        public BeMailEntity createFromParcel(Parcel in) {
            return new BeMailEntity(in);
        }

        @Override
        public BeMailEntity[] newArray(int size) {
            return new BeMailEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the single string that the constructor reads back.
        dest.writeString(mailer_id);
    }
}
