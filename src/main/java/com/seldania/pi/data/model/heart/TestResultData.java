/*
 * Carries a result record made of scalar strings and ints plus a nested HeartQuestionDescInfo and
 * a DetailItem, and parcels all of it as one positional stream. The constructor reads values in
 * the order writeToParcel writes them, which is not the field declaration order, so reordering
 * either side shifts data into the wrong fields. The two nested objects go last, each written with
 * writeParcelable and read with readParcelable using its own class loader, so their inner layouts
 * are set by their own classes. Accessors store and return values exactly as given.
 */
package com.seldania.pi.data.model.heart;

import android.os.Parcel;
import android.os.Parcelable;

public class TestResultData implements Parcelable {
    private String buy_des;
    private String date_des;
    private String goods_id;
    private String icon;
    private String img;
    private int last_count;
    private String name;
    /**
     * Parcelled last, after test_info; its inner layout is defined by DetailItem itself.
     */
    private DetailItem psychology_test_description;
    private String record_id;
    private String report_type;
    private int result_flag;
    private String result_of_html_explain;
    private String result_url;
    private int sales_type;
    private String short_des;
    private String simple_url;
    private int test_flag;
    /**
     * A nested description record that is rebuilt through HeartQuestionDescInfo's own read order.
     * Any change to that class's format therefore also changes the layout of this record.
     */
    private HeartQuestionDescInfo test_info;
    private int test_price;
    private int total_count;

    /**
     * Reads eighteen scalars, twelve strings and six ints, then the two nested objects. For
     * example, sales_type is the third value read, after record_id and date_des, which matches the
     * third write. A mismatch here misreads everything after it, including the nested objects.
     */
    protected TestResultData(Parcel in) {
        record_id=in.readString();
        date_des=in.readString();
        sales_type=in.readInt();
        short_des=in.readString();
        icon=in.readString();
        name=in.readString();
        result_flag=in.readInt();
        test_flag=in.readInt();
        result_url=in.readString();
        buy_des=in.readString();
        total_count=in.readInt();
        last_count=in.readInt();
        report_type=in.readString();
        goods_id=in.readString();
        result_of_html_explain=in.readString();
        img=in.readString();
        test_price=in.readInt();
        simple_url=in.readString();
        // readParcelable first reads the class name stored by writeParcelable and then finds that
        // class's CREATOR through the given loader. A nested object that was written as null comes
        // back as null.
        test_info=in.readParcelable(HeartQuestionDescInfo.class.getClassLoader());
        psychology_test_description=in.readParcelable(DetailItem.class.getClassLoader());
    }

    /**
     * Lets Parcel readers rebuild the record. newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<TestResultData> CREATOR = new Creator<TestResultData>() {
        @Override
        public TestResultData createFromParcel(Parcel in) {
            return new TestResultData(in);
        }

        @Override
        public TestResultData[] newArray(int size) {
            return new TestResultData[size];
        }
    };

    public String getBuy_des() {
        return buy_des;
    }

    public String getDate_des() {
        return date_des;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getIcon() {
        return icon;
    }

    public String getImg() {
        return img;
    }

    public int getLast_count() {
        return last_count;
    }

    public String getName() {
        return name;
    }

    public DetailItem getPsychology_test_description() {
        return psychology_test_description;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getReport_type() {
        return report_type;
    }

    public int getResult_flag() {
        return result_flag;
    }

    public String getResult_of_html_explain() {
        return result_of_html_explain;
    }

    public String getResult_url() {
        return result_url;
    }

    public int getSales_type() {
        return sales_type;
    }

    public String getShort_des() {
        return short_des;
    }

    public String getSimple_url() {
        return simple_url;
    }

    public int getTest_flag() {
        return test_flag;
    }

    public HeartQuestionDescInfo getTest_info() {
        return test_info;
    }

    public int getTest_price() {
        return test_price;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setBuy_des(String buy_des) {
        this.buy_des = buy_des;
    }

    public void setDate_des(String date_des) {
        this.date_des = date_des;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLast_count(int last_count) {
        this.last_count = last_count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPsychology_test_description(DetailItem psychology_test_description) {
        this.psychology_test_description = psychology_test_description;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setReport_type(String report_type) {
        this.report_type = report_type;
    }

    public void setResult_flag(int result_flag) {
        this.result_flag = result_flag;
    }

    public void setResult_of_html_explain(String result_of_html_explain) {
        this.result_of_html_explain = result_of_html_explain;
    }

    public void setResult_url(String result_url) {
        this.result_url = result_url;
    }

    public void setSales_type(int sales_type) {
        this.sales_type = sales_type;
    }

    public void setShort_des(String short_des) {
        this.short_des = short_des;
    }

    public void setSimple_url(String simple_url) {
        this.simple_url = simple_url;
    }

    public void setTest_flag(int test_flag) {
        this.test_flag = test_flag;
    }

    public void setTest_info(HeartQuestionDescInfo test_info) {
        this.test_info = test_info;
    }

    public void setTest_price(int test_price) {
        this.test_price = test_price;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    /**
     * Returns 0 without consulting the describeContents values of the two nested objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags value is forwarded only to the two nested writeParcelable calls. Those calls stay
     * last, so the eighteen scalar writes line up one to one with the constructor's reads.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(record_id);
        parcel.writeString(date_des);
        parcel.writeInt(sales_type);
        parcel.writeString(short_des);
        parcel.writeString(icon);
        parcel.writeString(name);
        parcel.writeInt(result_flag);
        parcel.writeInt(test_flag);
        parcel.writeString(result_url);
        parcel.writeString(buy_des);
        parcel.writeInt(total_count);
        parcel.writeInt(last_count);
        parcel.writeString(report_type);
        parcel.writeString(goods_id);
        parcel.writeString(result_of_html_explain);
        parcel.writeString(img);
        parcel.writeInt(test_price);
        parcel.writeString(simple_url);
        parcel.writeParcelable(test_info,i);
        parcel.writeParcelable(psychology_test_description,i);
    }
}
