/*
 * Holds one drawn tarot card (type, card id, direction, representation text and a nested
 * SimpleTarotCard) and can be carried in an Android Parcel. Parcel reads are positional, so
 * writeToParcel and the Parcel constructor must keep the same field order. TarotMultiRecodeEntity
 * keeps a list of these cards.
 */
package com.seldania.pi.data.model.tarot;

import android.os.Parcel;
import android.os.Parcelable;

public class TarotCardEntity implements Parcelable {

    /**
     * 牌类型
     */
    private int type;

    /**
     * 牌ID
     */
    private String card_id;

    /**
     * 正逆位
     */
    private int direction;

    /**
     * 说明牌类型
     */
    private String representation;

    /**
     * 简牌
     */
    private SimpleTarotCard simple_tarot_card;

    /**
     * The public no-argument constructor lets an instance be built field by field through the
     * setters, besides being rebuilt from a Parcel.
     */
    public TarotCardEntity() {
    }

    public String getCard_id() {
        return card_id;
    }

    public int getDirection() {
        return direction;
    }

    public String getRepresentation() {
        return representation;
    }

    public SimpleTarotCard getSimple_tarot_card() {
        return simple_tarot_card;
    }

    public int getType() {
        return type;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setRepresentation(String representation) {
        this.representation = representation;
    }

    public void setSimple_tarot_card(SimpleTarotCard simple_tarot_card) {
        this.simple_tarot_card = simple_tarot_card;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.card_id);
        dest.writeInt(this.direction);
        dest.writeString(this.representation);
        // writeParcelable records the nested object's class name so it can be recreated on read. A
        // null card is allowed and reads back as null.
        dest.writeParcelable(this.simple_tarot_card, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in exactly the write order: int, String, int, String, then the nested Parcelable. Any
     * new field has to go at the same position in both methods.
     */
    protected TarotCardEntity(Parcel in) {
        this.type = in.readInt();
        this.card_id = in.readString();
        this.direction = in.readInt();
        this.representation = in.readString();
        // Passing SimpleTarotCard's class loader lets the nested object's class be found when it
        // is recreated.
        this.simple_tarot_card = in.readParcelable(SimpleTarotCard.class.getClassLoader());
    }

    public static final Parcelable.Creator<TarotCardEntity> CREATOR = new Parcelable.Creator<TarotCardEntity>() {
        @Override
        public TarotCardEntity createFromParcel(Parcel source) {
            return new TarotCardEntity(source);
        }

        @Override
        public TarotCardEntity[] newArray(int size) {
            return new TarotCardEntity[size];
        }
    };
}
