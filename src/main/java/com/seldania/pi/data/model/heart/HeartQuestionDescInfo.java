/*
 * Carries a set of text, image, id and numeric fields and moves them between Android components as
 * a Parcelable. The protected constructor, reached through CREATOR, reads the fields back in
 * exactly the order writeToParcel writes them. The two lists together form one positional format
 * with no field tags. The getters and setters give plain access and neither check nor convert
 * values.
 */
package com.seldania.pi.data.model.heart;

import android.os.Parcel;
import android.os.Parcelable;

public class HeartQuestionDescInfo implements Parcelable {
    private String name;
    private String num_des;
    private String page_des;
    private String des;
    private String process_des;
    private String button_des;
    private int type;
    private int sales_type;
    private String short_des;
    private String img;
    private String img_icon;
    private String flag;
    private String goods_id;
    private String record_id;
    /**
     * The empty-string defaults do not survive unparceling, because field initializers run before
     * the constructor body, which then overwrites both fields with whatever the Parcel holds. A
     * null written by writeToParcel comes back as null, not as an empty string.
     */
    private String sample_url = "";
    private String simple_explain_url = "";
    private int test_price;
    private int last_count;


    /**
     * Reads eighteen values, fourteen strings and four ints, interleaved exactly as writeToParcel
     * emits them. For example, type and sales_type are read right after button_des. Moving one
     * read without its matching write shifts every later value into the wrong field, and a string
     * read where an int was written corrupts the rest of the stream.
     */
    protected HeartQuestionDescInfo(Parcel in) {
        name=in.readString();
        num_des=in.readString();
        page_des=in.readString();
        des=in.readString();
        process_des=in.readString();
        button_des=in.readString();
        type=in.readInt();
        sales_type=in.readInt();
        short_des=in.readString();
        img=in.readString();
        img_icon=in.readString();
        flag=in.readString();
        goods_id=in.readString();
        record_id=in.readString();
        sample_url=in.readString();
        simple_explain_url=in.readString();
        test_price=in.readInt();
        last_count=in.readInt();
    }

    /**
     * Parcel readers such as readParcelable and createTypedArrayList use this to rebuild
     * instances. newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<HeartQuestionDescInfo> CREATOR = new Creator<HeartQuestionDescInfo>() {
        @Override
        public HeartQuestionDescInfo createFromParcel(Parcel in) {
            return new HeartQuestionDescInfo(in);
        }

        @Override
        public HeartQuestionDescInfo[] newArray(int size) {
            return new HeartQuestionDescInfo[size];
        }
    };

    public String getButton_des() {
        return button_des;
    }

    public String getDes() {
        return des;
    }

    public String getFlag() {
        return flag;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getImg() {
        return img;
    }

    public String getImg_icon() {
        return img_icon;
    }

    public int getLast_count() {
        return last_count;
    }

    public String getName() {
        return name;
    }

    public String getNum_des() {
        return num_des;
    }

    public String getPage_des() {
        return page_des;
    }

    public String getProcess_des() {
        return process_des;
    }

    public String getRecord_id() {
        return record_id;
    }

    public int getSales_type() {
        return sales_type;
    }

    public String getSample_url() {
        return sample_url;
    }

    public String getShort_des() {
        return short_des;
    }

    public String getSimple_explain_url() {
        return simple_explain_url;
    }

    public int getTest_price() {
        return test_price;
    }

    public int getType() {
        return type;
    }

    public void setButton_des(String button_des) {
        this.button_des = button_des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImg_icon(String img_icon) {
        this.img_icon = img_icon;
    }

    public void setLast_count(int last_count) {
        this.last_count = last_count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum_des(String num_des) {
        this.num_des = num_des;
    }

    public void setPage_des(String page_des) {
        this.page_des = page_des;
    }

    public void setProcess_des(String process_des) {
        this.process_des = process_des;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setSales_type(int sales_type) {
        this.sales_type = sales_type;
    }

    public void setSample_url(String sample_url) {
        this.sample_url = sample_url;
    }

    public void setShort_des(String short_des) {
        this.short_des = short_des;
    }

    public void setSimple_explain_url(String simple_explain_url) {
        this.simple_explain_url = simple_explain_url;
    }

    public void setTest_price(int test_price) {
        this.test_price = test_price;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns 0 because every field is a String or an int, so nothing here needs special
     * marshalling such as a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used because no field is a nested Parcelable. A new field must be
     * appended here and read at the same position in the constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(num_des);
        parcel.writeString(page_des);
        parcel.writeString(des);
        parcel.writeString(process_des);
        parcel.writeString(button_des);
        parcel.writeInt(type);
        parcel.writeInt(sales_type);
        parcel.writeString(short_des);
        parcel.writeString(img);
        parcel.writeString(img_icon);
        parcel.writeString(flag);
        parcel.writeString(goods_id);
        parcel.writeString(record_id);
        parcel.writeString(sample_url);
        parcel.writeString(simple_explain_url);
        parcel.writeInt(test_price);
        parcel.writeInt(last_count);
    }
}
