/*
 * Card data that implements Parcelable. name, direction, type, card_title, representation and
 * explanation have setters so a caller can rewrite them. url and key_words can only be read.
 */
package com.seldania.pi.data.model.tarot;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A tarot card as the server returns it. name is the card id, direction 1 is upright (any other
 * value reversed), type is the slot the card was drawn into.
 */
public class SimpleTarotCard implements Parcelable {

    private String name;
    private int direction;
    private int type;
    /**
     * url and key_words have no setters, so they keep the values they had when created or
     * unparcelled.
     */
    private String url;
    private String card_title;
    private String representation;
    private String explanation;
    private String key_words;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getUrl() {
        return url;
    }

    public String getCard_title() {
        return card_title;
    }

    public void setCard_title(String card_title) {
        this.card_title = card_title;
    }

    public String getRepresentation() {
        return representation;
    }

    public void setRepresentation(String representation) {
        this.representation = representation;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getKey_words() {
        return key_words;
    }

    public SimpleTarotCard() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes name as a string, direction and type as ints, then the five strings url, card_title,
     * representation, explanation and key_words. The Parcel constructor must match this order
     * exactly; a new field must be added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.direction);
        dest.writeInt(this.type);
        dest.writeString(this.url);
        dest.writeString(this.card_title);
        dest.writeString(this.representation);
        dest.writeString(this.explanation);
        dest.writeString(this.key_words);
    }

    /**
     * Reads back in writeToParcel's order. A missing read would make each later string pick up its
     * neighbour's text.
     */
    protected SimpleTarotCard(Parcel in) {
        this.name = in.readString();
        this.direction = in.readInt();
        this.type = in.readInt();
        this.url = in.readString();
        this.card_title = in.readString();
        this.representation = in.readString();
        this.explanation = in.readString();
        this.key_words = in.readString();
    }

    /**
     * The CREATOR that Android uses to rebuild cards from a Parcel; newArray only allocates the
     * typed array.
     */
    public static final Creator<SimpleTarotCard> CREATOR = new Creator<SimpleTarotCard>() {
        @Override
        public SimpleTarotCard createFromParcel(Parcel source) {
            return new SimpleTarotCard(source);
        }

        @Override
        public SimpleTarotCard[] newArray(int size) {
            return new SimpleTarotCard[size];
        }
    };
}
