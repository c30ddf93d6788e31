/*
 * Read-only pair of strings, pattern and color_pattern. Neither is parsed or checked here.
 */
package com.seldania.pi.data.model.coupon;

public class CouponRecordInfo {

    private String pattern;
    private String color_pattern;

    public String getPattern() {
        return pattern;
    }

    public String getColor_pattern() {
        return color_pattern;
    }
}
