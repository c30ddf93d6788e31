/*
 * Carries the data for a report: the user's nickname, note, birthday and code values, two people's
 * ids, names, sexes, birthdays and codes, report identifiers and titles, card purchase and card
 * type values, a list of divination card models, and several integer counters. Each field has a
 * plain getter and setter. writeToParcel and the Parcel constructor move every field in the same
 * fixed order, with the card list nested as typed Parcelables, so the object can travel between
 * Android components.
 */
package com.seldania.pi.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.seldania.pi.data.model.tarot.DivinationCardModel;

import java.util.List;

public class UserSimpleReportDataEntity implements Parcelable {


    /**
     * nickname : test333
     * note :
     * birthday : 2018-12-06 12:21:18
     * masterCode : 748
     * gender : 0
     * friendId : 1
     * onePeopleId : 1
     * onePeopleName :
     * onePeopleSex : 2
     * onePeopleBirthday :
     * onePeopleMasterCode : 1573
     * secondPeopleId : 685
     * secondPeopleName :
     * secondPeopleSex : 1
     * secondPeopleBirthday :
     * secondPeopleMasterCode : 1956
     * emotionMode : xxxxxxxxxxx
     * reportId : 1231231231
     * reportTitle : 123123
     * reportType : 123123
     * reportName : 123123
     * buyCardCount : 8
     * cardTypeDes : 12
     * cardType : 96
     */

    private String nickname;
    private String note;
    private String birthday;
    /**
     * masterCode is an int here, while the per-person codes below are strings; the Parcel methods
     * use writeInt/readInt and writeString/readString accordingly, so changing a type means
     * changing both methods.
     */
    private int masterCode;
    private int gender;
    /**
     * friendId and the people ids are strings even though the sample values in the comment above
     * are numeric.
     */
    private String friendId;
    /**
     * Not in the sample list above; it is written and read right after friendId.
     */
    private String tarot_divination_id;
    private String onePeopleId;
    private String onePeopleName;
    /**
     * Sexes are ints; the sample above shows 2 and 1, but this class gives the values no meaning.
     */
    private int onePeopleSex;
    private String onePeopleBirthday;
    private String onePeopleMasterCode;
    private String secondPeopleId;
    private String secondPeopleName;
    private int secondPeopleSex;
    private String secondPeopleBirthday;
    private String secondPeopleMasterCode;
    private String emotionMode;
    private String reportId;
    private String reportTitle;
    private String reportType;
    private String reportName;
    private int buyCardCount;
    private String cardTypeDes;
    /**
     * Card models are Parcelable themselves and are carried as a typed list using
     * DivinationCardModel.CREATOR.
     */
    private List<DivinationCardModel> tyCardModels;
    /**
     * Starts at -1 instead of 0, so an object built with the no-arg constructor reports cardType
     * -1 until setCardType is called; the Parcel constructor overwrites it with whatever value was
     * written.
     */
    private int cardType = -1;
    /**
     * These last six fields are also absent from the sample comment; they close the Parcel order,
     * record_id as a string and the rest as ints.
     */
    private String record_id;
    private int multi_type;
    /**
     * Stored as ints rather than booleans, so any value may be held; nothing here checks a range.
     */
    private int canUsePaiZhi;
    private int canUsePaiBi;
    private int paiZhiBlessValue;
    private int paiBiBlessValue;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getMasterCode() {
        return masterCode;
    }

    public void setMasterCode(int masterCode) {
        this.masterCode = masterCode;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getOnePeopleId() {
        return onePeopleId;
    }

    public void setOnePeopleId(String onePeopleId) {
        this.onePeopleId = onePeopleId;
    }

    public String getOnePeopleName() {
        return onePeopleName;
    }

    public void setOnePeopleName(String onePeopleName) {
        this.onePeopleName = onePeopleName;
    }

    public int getOnePeopleSex() {
        return onePeopleSex;
    }

    public void setOnePeopleSex(int onePeopleSex) {
        this.onePeopleSex = onePeopleSex;
    }

    public String getOnePeopleBirthday() {
        return onePeopleBirthday;
    }

    public void setOnePeopleBirthday(String onePeopleBirthday) {
        this.onePeopleBirthday = onePeopleBirthday;
    }

    public String getOnePeopleMasterCode() {
        return onePeopleMasterCode;
    }

    public void setOnePeopleMasterCode(String onePeopleMasterCode) {
        this.onePeopleMasterCode = onePeopleMasterCode;
    }

    public String getSecondPeopleId() {
        return secondPeopleId;
    }

    public void setSecondPeopleId(String secondPeopleId) {
        this.secondPeopleId = secondPeopleId;
    }

    public String getSecondPeopleName() {
        return secondPeopleName;
    }

    public void setSecondPeopleName(String secondPeopleName) {
        this.secondPeopleName = secondPeopleName;
    }

    public int getSecondPeopleSex() {
        return secondPeopleSex;
    }

    public void setSecondPeopleSex(int secondPeopleSex) {
        this.secondPeopleSex = secondPeopleSex;
    }

    public String getSecondPeopleBirthday() {
        return secondPeopleBirthday;
    }

    public void setSecondPeopleBirthday(String secondPeopleBirthday) {
        this.secondPeopleBirthday = secondPeopleBirthday;
    }

    public String getSecondPeopleMasterCode() {
        return secondPeopleMasterCode;
    }

    public void setSecondPeopleMasterCode(String secondPeopleMasterCode) {
        this.secondPeopleMasterCode = secondPeopleMasterCode;
    }

    public String getEmotionMode() {
        return emotionMode;
    }

    public void setEmotionMode(String emotionMode) {
        this.emotionMode = emotionMode;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getReportTitle() {
        return reportTitle;
    }

    public void setReportTitle(String reportTitle) {
        this.reportTitle = reportTitle;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public int getBuyCardCount() {
        return buyCardCount;
    }

    public void setBuyCardCount(int buyCardCount) {
        this.buyCardCount = buyCardCount;
    }

    public String getCardTypeDes() {
        return cardTypeDes;
    }

    public void setCardTypeDes(String cardTypeDes) {
        this.cardTypeDes = cardTypeDes;
    }

    /**
     * Returns -1 when no card type was set through setCardType or a Parcel.
     */
    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object; after a Parcel
     * round trip it is a new list holding new card objects.
     */
    public List<DivinationCardModel> getTyCardModels() {
        return tyCardModels;
    }

    /**
     * Keeps the caller's list by reference; null is allowed and survives a Parcel round trip as
     * null.
     */
    public void setTyCardModels(List<DivinationCardModel> tyCardModels) {
        this.tyCardModels = tyCardModels;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public int getMulti_type() {
        return multi_type;
    }

    public void setMulti_type(int multi_type) {
        this.multi_type = multi_type;
    }

    public int getCanUsePaiZhi() {
        return canUsePaiZhi;
    }

    public void setCanUsePaiZhi(int canUsePaiZhi) {
        this.canUsePaiZhi = canUsePaiZhi;
    }

    public int getCanUsePaiBi() {
        return canUsePaiBi;
    }

    public void setCanUsePaiBi(int canUsePaiBi) {
        this.canUsePaiBi = canUsePaiBi;
    }

    public int getPaiZhiBlessValue() {
        return paiZhiBlessValue;
    }

    public void setPaiZhiBlessValue(int paiZhiBlessValue) {
        this.paiZhiBlessValue = paiZhiBlessValue;
    }

    public int getPaiBiBlessValue() {
        return paiBiBlessValue;
    }

    public void setPaiBiBlessValue(int paiBiBlessValue) {
        this.paiBiBlessValue = paiBiBlessValue;
    }

    public String getTarot_divination_id() {
        return tarot_divination_id;
    }

    public void setTarot_divination_id(String tarot_divination_id) {
        this.tarot_divination_id = tarot_divination_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format: each value here must be read at the same position in the
        // Parcel constructor. If a string were added before masterCode on this side only, readInt
        // would pick up part of that string's data and every later field would be off.
        dest.writeString(this.nickname);
        dest.writeString(this.note);
        dest.writeString(this.birthday);
        dest.writeInt(this.masterCode);
        dest.writeInt(this.gender);
        dest.writeString(this.friendId);
        // tarot_divination_id is written here, between friendId and onePeopleId, not where its
        // getter sits in the class.
        dest.writeString(this.tarot_divination_id);
        dest.writeString(this.onePeopleId);
        dest.writeString(this.onePeopleName);
        dest.writeInt(this.onePeopleSex);
        dest.writeString(this.onePeopleBirthday);
        dest.writeString(this.onePeopleMasterCode);
        dest.writeString(this.secondPeopleId);
        dest.writeString(this.secondPeopleName);
        dest.writeInt(this.secondPeopleSex);
        dest.writeString(this.secondPeopleBirthday);
        dest.writeString(this.secondPeopleMasterCode);
        dest.writeString(this.emotionMode);
        dest.writeString(this.reportId);
        dest.writeString(this.reportTitle);
        dest.writeString(this.reportType);
        dest.writeString(this.reportName);
        dest.writeInt(this.buyCardCount);
        dest.writeString(this.cardTypeDes);
        // writeTypedList writes the list size and then each card; a null list is written as -1,
        // which createTypedArrayList turns back into null.
        dest.writeTypedList(this.tyCardModels);
        // cardType follows the list, so the list must be fully read before this int is taken.
        dest.writeInt(this.cardType);
        dest.writeString(this.record_id);
        dest.writeInt(this.multi_type);
        dest.writeInt(this.canUsePaiZhi);
        dest.writeInt(this.canUsePaiBi);
        dest.writeInt(this.paiZhiBlessValue);
        dest.writeInt(this.paiBiBlessValue);
    }

    /**
     * No-arg constructor leaves every field at its default, with cardType at -1.
     */
    public UserSimpleReportDataEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; ints and strings must line up
     * one for one.
     */
    protected UserSimpleReportDataEntity(Parcel in) {
        this.nickname = in.readString();
        this.note = in.readString();
        this.birthday = in.readString();
        this.masterCode = in.readInt();
        this.gender = in.readInt();
        this.friendId = in.readString();
        this.tarot_divination_id = in.readString();
        this.onePeopleId = in.readString();
        this.onePeopleName = in.readString();
        this.onePeopleSex = in.readInt();
        this.onePeopleBirthday = in.readString();
        this.onePeopleMasterCode = in.readString();
        this.secondPeopleId = in.readString();
        this.secondPeopleName = in.readString();
        this.secondPeopleSex = in.readInt();
        this.secondPeopleBirthday = in.readString();
        this.secondPeopleMasterCode = in.readString();
        this.emotionMode = in.readString();
        this.reportId = in.readString();
        this.reportTitle = in.readString();
        this.reportType = in.readString();
        this.reportName = in.readString();
        this.buyCardCount = in.readInt();
        this.cardTypeDes = in.readString();
        // Builds a fresh ArrayList, creating each card through DivinationCardModel.CREATOR.
        this.tyCardModels = in.createTypedArrayList(DivinationCardModel.CREATOR);
        this.cardType = in.readInt();
        this.record_id = in.readString();
        // multi_type and the four counters that follow are read as ints in the same order they
        // were written; swapping two lines here would silently exchange their values since they
        // share a type.
        this.multi_type = in.readInt();
        this.canUsePaiZhi = in.readInt();
        this.canUsePaiBi = in.readInt();
        this.paiZhiBlessValue = in.readInt();
        this.paiBiBlessValue = in.readInt();
    }

    /**
     * Android calls this creator to rebuild the entity from a Parcel, such as when it is passed in
     * an Intent extra or a Bundle.
     */
    public static final Parcelable.Creator<UserSimpleReportDataEntity> CREATOR = new Parcelable.Creator<UserSimpleReportDataEntity>() {
        @Override
        public UserSimpleReportDataEntity createFromParcel(Parcel source) {
            return new UserSimpleReportDataEntity(source);
        }

        @Override
        public UserSimpleReportDataEntity[] newArray(int size) {
            return new UserSimpleReportDataEntity[size];
        }
    };
}
