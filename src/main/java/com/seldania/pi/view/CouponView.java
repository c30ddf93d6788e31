/*
 * Declares callbacks for coupon invites: a coupon record, share info, a list of invite coupons,
 * and a result that pairs a code with its message.
 */
package com.seldania.pi.view;

import com.seldania.pi.base.BaseView;
import com.seldania.pi.data.model.coupon.CouponRecordInfo;
import com.seldania.pi.data.model.coupon.InviteCouponEntity;
import com.seldania.pi.share.ShareInfoEntity;

import java.util.List;

public interface CouponView extends BaseView {

    void showCouponRecord(CouponRecordInfo couponRecord);

    void showShareInfo(ShareInfoEntity shareInfo);

    void showCouponResult(String code, String msg);

    void showInviteCoupons(List<InviteCouponEntity> coupons);
}
