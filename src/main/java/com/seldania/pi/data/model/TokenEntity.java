/*
 * Carries a token string and an integer user type, and lets Android pass them between components
 * through a Parcel.
 */
package com.seldania.pi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TokenEntity implements Parcelable {

    private String token;
    private int user_type;

    public TokenEntity() {
    }

    public String getToken() {
        return token;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes user_type before token; the Parcel constructor reads in this same order, so
        // changing one side alone would mix up the two values.
        dest.writeInt(this.user_type);
        dest.writeString(this.token);
    }

    protected TokenEntity(Parcel in) {
        this.user_type = in.readInt();
        this.token = in.readString();
    }

    /**
     * Android uses this creator to rebuild a TokenEntity from a Parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<TokenEntity> CREATOR = new Parcelable.Creator<TokenEntity>() {
        @Override
        public TokenEntity createFromParcel(Parcel source) {
            return new TokenEntity(source);
        }

        @Override
        public TokenEntity[] newArray(int size) {
            return new TokenEntity[size];
        }
    };
}
