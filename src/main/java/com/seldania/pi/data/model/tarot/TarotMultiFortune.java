/*
 * Wraps a list of TarotYearFortune so it can be carried in an Android Parcel. TarotQuestion holds
 * one as tarot_multi_select_goods_info.
 */
package com.seldania.pi.data.model.tarot;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TarotMultiFortune implements Parcelable {

    /**
     * 塔罗牌报告详情
     */
    private List<TarotYearFortune> goods_report_info_response;

    /**
     * This is the only constructor and it is protected, so code outside the package and subclasses
     * gets instances only through CREATOR.
     */
    protected TarotMultiFortune(Parcel in) {
        // Reads the list as the single item that writeToParcel writes, which needs
        // TarotYearFortune to expose a CREATOR.
        goods_report_info_response = in.createTypedArrayList(TarotYearFortune.CREATOR);
    }

    public List<TarotYearFortune> getGoods_report_info_response() {
        return goods_report_info_response;
    }

    public void setGoods_report_info_response(List<TarotYearFortune> goods_report_info_response) {
        this.goods_report_info_response = goods_report_info_response;
    }

    public static final Creator<TarotMultiFortune> CREATOR = new Creator<TarotMultiFortune>() {
        @Override
        public TarotMultiFortune createFromParcel(Parcel in) {
            return new TarotMultiFortune(in);
        }

        @Override
        public TarotMultiFortune[] newArray(int size) {
            return new TarotMultiFortune[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(goods_report_info_response);
    }
}
