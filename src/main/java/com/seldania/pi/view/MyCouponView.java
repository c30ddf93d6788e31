/*
 * Delivers the list of coupons, or an empty state through a separate call.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.coupon.MyCouponEntity;

import java.util.List;

public interface MyCouponView extends BaseView {

    void showMyCoupons(List<MyCouponEntity> myCoupons);

    void showCouponEmpty();


}
