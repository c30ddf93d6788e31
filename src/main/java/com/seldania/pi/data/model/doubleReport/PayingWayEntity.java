/*
 * Holds a paying-way section: a title, paragraphs, a five-elements string for each of two people,
 * and an int named ger. All five values go through an Android Parcel in one fixed order, so a
 * PayingWayEntity can be passed between components and rebuilt field for field.
 */
package com.seldania.pi.data.model.doubleReport;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 应对方式 实体类
 */

public class PayingWayEntity implements Parcelable {

    private String title;
    private List<String> para;
    private String one_five_elements;
    private String another_five_elements;
    /**
     * ger is a plain int with no range or meaning given here; it is 0 when never set.
     */
    private int ger;

    /**
     * The read order title, para, one_five_elements, another_five_elements, ger must match
     * writeToParcel; inserting a field on only one side shifts every later read.
     */
    protected PayingWayEntity(Parcel in) {
        title = in.readString();
        para = in.createStringArrayList();
        one_five_elements = in.readString();
        another_five_elements = in.readString();
        ger = in.readInt();
    }

    public static final Creator<PayingWayEntity> CREATOR = new Creator<PayingWayEntity>() {
        @Override
        public PayingWayEntity createFromParcel(Parcel in) {
            return new PayingWayEntity(in);
        }

        @Override
        public PayingWayEntity[] newArray(int size) {
            return new PayingWayEntity[size];
        }
    };

    public String getAnother_five_elements() {
        return another_five_elements;
    }

    public int getGer() {
        return ger;
    }

    public String getOne_five_elements() {
        return one_five_elements;
    }

    public List<String> getPara() {
        return para;
    }

    public String getTitle() {
        return title;
    }

    public void setAnother_five_elements(String another_five_elements) {
        this.another_five_elements = another_five_elements;
    }

    public void setGer(int ger) {
        this.ger = ger;
    }

    public void setOne_five_elements(String one_five_elements) {
        this.one_five_elements = one_five_elements;
    }

    public void setPara(List<String> para) {
        this.para = para;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same five values in the same order the constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeStringList(para);
        dest.writeString(one_five_elements);
        dest.writeString(another_five_elements);
        dest.writeInt(ger);
    }
}
