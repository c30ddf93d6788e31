/*
 * Holds one coupon as a plain mutable bean, with a getter and a setter per field and no logic or
 * validation. JiFenFlash holds an instance of it as coupon_pojo. The numeric fields are
 * primitives, so an unset value reads as 0 (0.0 for cash_num) and can't be told apart from a real
 * zero. Unset String fields read as null.
 */
package com.seldania.pi.data.model.jifenstore;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field at its default,
 * and values arrive only through the setters.
 */
public class CouponPojo {

    /**
     * 优惠券额度
     */
    private float cash_num;

    /**
     * 优惠券类型
     */
    private String coupont_type;

    /**
     * 优惠券类型id
     */
    private String coupont_type_id;

    /**
     * 优惠券说明
     */
    private String expound;

    /**
     * 主键
     */
    private String id;

    /**
     * 折扣额度
     */
    private String minus_value;

    /**
     * 优惠券名称
     */
    private String name;

    /**
     * 优惠券说明
     */
    private String note;

    /**
     * 父id
     */
    private String pid;

    /**
     * 优惠券可领取量
     */
    private int receive_num;

    /**
     * 优惠券可领取方式
     */
    private int receive_type;

    /**
     * 优惠券状态
     */
    private int status;

    /**
     * 优惠券类型
     */
    private int type;

    /**
     * 优惠券 使用参数
     */
    private String use_params;

    /**
     * 优惠券 使用类型
     */
    private int use_type;

    /**
     * 优惠券 相对有效期
     */
    private int valid_time_relative;

    /**
     * 优惠券 时间类型
     */
    private int valid_time_type;

    /**
     * 优惠券 虚拟货币类型
     */
    private int virtual_coin_type;

    /**
     * The amount is a float, so decimal values are held only approximately, and an exact equality
     * test against a computed sum can fail on rounding.
     */
    public float getCash_num() {
        return cash_num;
    }

    public String getCoupont_type() {
        return coupont_type;
    }

    public String getCoupont_type_id() {
        return coupont_type_id;
    }

    public String getExpound() {
        return expound;
    }

    public String getId() {
        return id;
    }

    /**
     * The accessor pair for minus_value drops the underscore style of the other accessors
     * (getMinusValue, setMinusValue), so a search for the field name will not find them. The value
     * is a String rather than a number like cash_num, so any arithmetic on it needs parsing and
     * must handle null or non-numeric text.
     */
    public String getMinusValue() {
        return minus_value;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getPid() {
        return pid;
    }

    public int getReceive_num() {
        return receive_num;
    }

    public int getReceive_type() {
        return receive_type;
    }

    /**
     * Returns 0 both when status was set to 0 and when it was never set.
     */
    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUse_params() {
        return use_params;
    }

    public int getUse_type() {
        return use_type;
    }

    public int getValid_time_relative() {
        return valid_time_relative;
    }

    public int getValid_time_type() {
        return valid_time_type;
    }

    public int getVirtual_coin_type() {
        return virtual_coin_type;
    }

    /**
     * Stores the value unchecked, so a negative amount or NaN is kept exactly as given.
     */
    public void setCash_num(float cash_num) {
        this.cash_num = cash_num;
    }

    public void setCoupont_type(String coupont_type) {
        this.coupont_type = coupont_type;
    }

    public void setCoupont_type_id(String coupont_type_id) {
        this.coupont_type_id = coupont_type_id;
    }

    public void setExpound(String expound) {
        this.expound = expound;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMinusValue(String minus_value) {
        this.minus_value = minus_value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setReceive_num(int receive_num) {
        this.receive_num = receive_num;
    }

    public void setReceive_type(int receive_type) {
        this.receive_type = receive_type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUse_params(String use_params) {
        this.use_params = use_params;
    }

    public void setUse_type(int use_type) {
        this.use_type = use_type;
    }

    /**
     * Accepts any int, including a negative one, since no range check is made.
     */
    public void setValid_time_relative(int valid_time_relative) {
        this.valid_time_relative = valid_time_relative;
    }

    public void setValid_time_type(int valid_time_type) {
        this.valid_time_type = valid_time_type;
    }

    public void setVirtual_coin_type(int virtual_coin_type) {
        this.virtual_coin_type = virtual_coin_type;
    }
}
