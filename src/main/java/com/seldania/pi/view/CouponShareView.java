/*
 * Supports picking a coupon to share: the coupon list or its empty state, share info tied to a
 * product code, an error, and plain messages.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.coupon.MyCouponEntity;
import com.seldania.pi.share.ShareInfoEntity;

import java.util.List;

public interface CouponShareView extends BaseView {

    void showCouponList(List<MyCouponEntity> coupons);

    void showCouponShare(String productCode, ShareInfoEntity shareInfo);

    void showCouponShareError(String msg);

    void showCouponEmpty();

    void showCouponMessage(String msg);

}
