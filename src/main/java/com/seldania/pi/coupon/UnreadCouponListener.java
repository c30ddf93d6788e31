/*
 * Declares the three CouponManager callbacks with empty bodies, so a subclass overrides only the
 * ones it needs.
 */
package com.seldania.pi.coupon;

import com.seldania.pi.data.model.coupon.UnreadCouponCountEntity;

public abstract class UnreadCouponListener {
    public void onCouponChanged(UnreadCouponCountEntity resp) {};

    public void onCountUpdated(int count) {}

    public void onCountChanged(int count) {}
}
