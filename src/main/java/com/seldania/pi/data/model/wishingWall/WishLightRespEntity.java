/*
 * Holds the reply to a wish-lighting request and carries it as a Parcelable: a blessing record id,
 * an int code, an int view_blessing_words value and a view message. The Parcel write order is
 * view_message, code, view_blessing_words, blessing_record_id, which differs from the field order.
 * The Parcel constructor follows the write order, and that is the order that must be kept.
 */
package com.seldania.pi.data.model.wishingWall;

import android.os.Parcel;
import android.os.Parcelable;

public class WishLightRespEntity implements Parcelable {
    private String blessing_record_id;

    /**
     * 0 until set; the values of code are not defined in this class.
     */
    private int code;

    private int view_blessing_words;

    private String view_message;

    public String getBlessing_record_id() {
        return blessing_record_id;
    }

    public int getCode() {
        return code;
    }

    public int getView_blessing_words() {
        return view_blessing_words;
    }

    public String getView_message() {
        return view_message;
    }

    public void setBlessing_record_id(String blessing_record_id) {
        this.blessing_record_id = blessing_record_id;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setView_blessing_words(int view_blessing_words) {
        this.view_blessing_words = view_blessing_words;
    }

    public void setView_message(String view_message) {
        this.view_message = view_message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Written first even though it is declared last; the constructor below reads it first too.
        parcel.writeString(this.view_message);
        parcel.writeInt(this.code);
        parcel.writeInt(this.view_blessing_words);
        parcel.writeString(this.blessing_record_id);
    }

    /**
     * The only constructor, so Java adds no default one; other code gets instances through
     * CREATOR.
     */
    protected WishLightRespEntity(Parcel parcel) {
        this.view_message = parcel.readString();
        this.code = parcel.readInt();
        this.view_blessing_words = parcel.readInt();
        this.blessing_record_id = parcel.readString();
    }

    public static final Creator<WishLightRespEntity> CREATOR = new Creator<WishLightRespEntity>() {
        @Override
        public WishLightRespEntity createFromParcel(Parcel source) {
            return new WishLightRespEntity(source);
        }

        @Override
        public WishLightRespEntity[] newArray(int size) {
            return new WishLightRespEntity[size];
        }
    };
}
