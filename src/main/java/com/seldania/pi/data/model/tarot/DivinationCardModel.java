/*
 * Mutable card-slot description with a card id, direction, type and status. Its setters let
 * callers build a list of slots before sending it. It also implements Parcelable, so the same
 * objects can pass between screens.
 */
package com.seldania.pi.data.model.tarot;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One card of a year-tarot spread as sent to the server. fastjson writes it by its getters. status
 * 2 marks a locked slot, 1 an open one.
 */
public class DivinationCardModel implements Parcelable {

    private String card_id;
    private int direction;
    private int type;
    private int status;

    public String getCard_id() {
        return card_id;
    }

    /**
     * Setters return nothing and do no checks, so any int value is accepted for direction, type
     * and status.
     */
    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DivinationCardModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the string card_id first, then direction, type and status as three ints. The Parcel
     * constructor must keep this order; if two ints were swapped, direction and type would
     * silently trade values because both are ints.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.card_id);
        dest.writeInt(this.direction);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
    }

    /**
     * Reads back in the order writeToParcel used.
     */
    protected DivinationCardModel(Parcel in) {
        this.card_id = in.readString();
        this.direction = in.readInt();
        this.type = in.readInt();
        this.status = in.readInt();
    }

    /**
     * The CREATOR that Android uses to rebuild the card from a Parcel; newArray only allocates the
     * typed array.
     */
    public static final Creator<DivinationCardModel> CREATOR = new Creator<DivinationCardModel>() {
        @Override
        public DivinationCardModel createFromParcel(Parcel source) {
            return new DivinationCardModel(source);
        }

        @Override
        public DivinationCardModel[] newArray(int size) {
            return new DivinationCardModel[size];
        }
    };
}
