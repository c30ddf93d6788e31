/*
 * Bundles a list of InviteCouponEntity items with two pattern strings, exposed through plain
 * getters and setters.
 */
package com.seldania.pi.data.model.coupon;

import java.util.List;

public class InviteCouponListEntity {
    private String invite_pattern;
    private String outer_invite_pattern;

    private List<InviteCouponEntity> coupon_list;

    public String getInvite_pattern() {
        return invite_pattern;
    }

    public void setInvite_pattern(String invite_pattern) {
        this.invite_pattern = invite_pattern;
    }

    public List<InviteCouponEntity> getCoupon_list() {
        return coupon_list;
    }

    /**
     * Keeps the list passed in, so the caller's later changes to it are visible through
     * getCoupon_list; null leaves the field null.
     */
    public void setCoupon_list(List<InviteCouponEntity> couponEntities) {
        this.coupon_list = couponEntities;
    }

    public String getOuter_invite_pattern() {
        return outer_invite_pattern;
    }

    public void setOuter_invite_pattern(String outer_invite_pattern) {
        this.outer_invite_pattern = outer_invite_pattern;
    }
}
