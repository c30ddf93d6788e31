/*
 * Parcelable holder of one pop entry: five strings and two ints, each with a getter and setter.
 * The protected constructor and writeToParcel form a pair that must list the same fields in the
 * same order and with the same types. The only constructor is protected, so code outside the
 * package and subclasses gets instances only through CREATOR from a Parcel. AHPop nests two of
 * these and parcels them through writeParcelable and readParcelable.
 */
package com.seldania.pi.feature.famous.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AHPopChild implements Parcelable {
    private String title;
    private String celebrity_avatar;
    private String celebrity_avatar_title;
    private String celebrity_name;
    private int date_int_value;
    private String content;
    private int type;

    /**
     * Read order is title, avatar, avatar title, name, date_int_value, content, type. Any mismatch
     * with writeToParcel shifts every later read; for example, swapping the name and
     * date_int_value lines would read an int where a string was written.
     */
    protected AHPopChild(Parcel in) {
        title = in.readString();
        celebrity_avatar = in.readString();
        celebrity_avatar_title = in.readString();
        celebrity_name = in.readString();
        date_int_value = in.readInt();
        content = in.readString();
        type = in.readInt();
    }

    /**
     * Parcel.readParcelable, as called from AHPop, looks up this static field to rebuild
     * instances; newArray only sizes arrays for array reads.
     */
    public static final Creator<AHPopChild> CREATOR = new Creator<AHPopChild>() {
        @Override
        public AHPopChild createFromParcel(Parcel in) {
            return new AHPopChild(in);
        }

        @Override
        public AHPopChild[] newArray(int size) {
            return new AHPopChild[size];
        }
    };

    public String getCelebrity_avatar() {
        return celebrity_avatar;
    }

    public String getCelebrity_avatar_title() {
        return celebrity_avatar_title;
    }

    public String getCelebrity_name() {
        return celebrity_name;
    }

    public String getContent() {
        return content;
    }

    public int getDate_int_value() {
        return date_int_value;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setCelebrity_avatar(String celebrity_avatar) {
        this.celebrity_avatar = celebrity_avatar;
    }

    public void setCelebrity_avatar_title(String celebrity_avatar_title) {
        this.celebrity_avatar_title = celebrity_avatar_title;
    }

    public void setCelebrity_name(String celebrity_name) {
        this.celebrity_name = celebrity_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate_int_value(int date_int_value) {
        this.date_int_value = date_int_value;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes seven values in the constructor's read order; adding a field means adding it at
        // the same position in both methods.
        dest.writeString(this.title);
        dest.writeString(this.celebrity_avatar);
        dest.writeString(this.celebrity_avatar_title);
        dest.writeString(this.celebrity_name);
        dest.writeInt(this.date_int_value);
        dest.writeString(this.content);
        dest.writeInt(this.type);
    }
}
