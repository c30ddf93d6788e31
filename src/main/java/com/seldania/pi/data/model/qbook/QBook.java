/*
 * Holds a list of QBookInfo items and a total count, and can be carried in an Android Parcel.
 */
package com.seldania.pi.data.model.qbook;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QBook implements Parcelable {

    private List<QBookInfo> list;

    private int total;

    /**
     * Reads in the order writeToParcel writes: the typed list first, then the int. Changing one
     * order without the other misreads the data. This is the only constructor and it is protected,
     * so code outside the package and subclasses gets instances only through CREATOR.
     */
    protected QBook(Parcel in) {
        // createTypedArrayList needs QBookInfo.CREATOR, so QBookInfo has to stay Parcelable.
        list = in.createTypedArrayList(QBookInfo.CREATOR);
        total = in.readInt();
    }

    public List<QBookInfo> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<QBookInfo> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * CREATOR must stay public, static, final and named exactly this for Android to rebuild a
     * QBook from a Parcel.
     */
    public static final Creator<QBook> CREATOR = new Creator<QBook>() {
        @Override
        public QBook createFromParcel(Parcel in) {
            return new QBook(in);
        }

        @Override
        public QBook[] newArray(int size) {
            return new QBook[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
        dest.writeInt(total);
    }
}
