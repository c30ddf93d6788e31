/*
 * Declares recharge callbacks: recharge templates, loading, a payment result with order data,
 * failure and cancellation.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.RechargeDeltaEntity;

import java.util.List;

public interface RechargeDeltaView extends BaseView {

    void showRechargeDeltas(List<RechargeDeltaEntity> templates);

    void showRechargeFailed();

    /**
     * Unlike the double in DeltaPurchaseView, payAmount here is a String.
     */
    void showRechargeResult(String orderNo, int payType, String orderStr, String payAmount);

    void showRechargeLoading();


    void showRechargeCancelled();
}
