/*
 * Carries a list of CouponRecordInfo entries together with three int counts and a pattern string,
 * all reached through plain getters and setters with no logic between them.
 */
package com.seldania.pi.data.model.coupon;

import java.util.List;

public class CouponList {

    private int invited_total;
    private int total_element;
    private int total;

    private String pattern;

    public int getInvited_total() {
        return invited_total;
    }

    public void setInvited_total(int invited_total) {
        this.invited_total = invited_total;
    }

    public int getTotal_element() {
        return total_element;
    }

    public void setTotal_element(int total_element) {
        this.total_element = total_element;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CouponRecordInfo> getList() {
        return list;
    }

    public void setList(List<CouponRecordInfo> list) {
        this.list = list;
    }

    /**
     * Declared after its accessors but behaves like any other field: it is null until setList is
     * called, and getList returns the same list instance, not a copy.
     */
    private List<CouponRecordInfo> list;

}
