/*
 * Declares callbacks for a delta purchase: the price with a coupon, pay loading shown and hidden,
 * and a payment result with order data. It then ends in success, failure or cancellation.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.DeltaPriceEntity;
import com.seldania.pi.data.model.DeltaPurchaseSuccessEntity;
import com.seldania.pi.data.model.coupon.MyCouponEntity;

public interface DeltaPurchaseView extends BaseView {

    void showDeltaPrice(DeltaPriceEntity entity, MyCouponEntity coupon);

    void showPurchaseSuccess(DeltaPurchaseSuccessEntity entity);

    void showPayResult(String orderNo, int payType, String orderStr, double payAmount);

    void hidePayLoading();

    void showPayLoading();

    void showPayFailed();


    void showPayCancelled();
}
