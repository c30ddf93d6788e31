/*
 * Loads coupon data through CouponApi and pushes each result to the CouponView held in couponView.
 * Every request registers its Disposable with addDisposable from onSubscribe. release() calls
 * detachView and unsubscribe, then nulls couponView, so callbacks that check that field drop
 * results arriving later. loadInviteCoupon also preselects a coupon and builds a filled-in invite
 * text from the server's pattern before handing both texts to the view.
 */
package com.seldania.pi.presenter;

import android.text.TextUtils;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.api.CouponApi;
import com.seldania.pi.data.model.coupon.CouponRecordInfo;
import com.seldania.pi.data.model.coupon.InviteCouponEntity;
import com.seldania.pi.data.model.coupon.InviteCouponListEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.CouponView;
import com.seldania.pi.share.ShareInfoEntity;

import io.reactivex.disposables.Disposable;

public class CouponPresenter extends RxPresenter<CouponView> {
    /**
     * The view every callback here reports to. It is set in the constructor and nulled by
     * release().
     */
    CouponView couponView;

    public CouponPresenter(CouponView view) {
        couponView = view;
    }

    public void loadShareInfo(String couponId) {
        CouponApi.getCouponShareInfo(couponId, new NObserver<ShareInfoEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ShareInfoEntity shareInfoEntity) {
                if (shareInfoEntity != null && couponView != null) {
                    couponView.showShareInfo(shareInfoEntity);
                }
            }

            @Override
            public void onComplete() {
                couponView.hideLoading();
            }
        });
    }

    public void loadInviteCoupon() {
        CouponApi.getInviteCouponList(new NObserver<InviteCouponListEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(InviteCouponListEntity listEntity) {
                if (listEntity != null && couponView != null) {
                    // There must be at least one coupon. A null or empty list leaves the view
                    // untouched, with no showInviteCoupons call.
                    if (listEntity.getCoupon_list() != null && listEntity.getCoupon_list().size() > 0) {
                        // The first coupon is preselected only when there is a choice. With one
                        // coupon nothing is marked; with three, the first gets setSelected(true)
                        // before the list is shown.
                        if (listEntity.getCoupon_list().size() > 1) {
                            listEntity.getCoupon_list().get(0).setSelected(true);
                        }

                        couponView.showInviteCoupons(listEntity.getCoupon_list());

                        // The first coupon, whether or not it was marked, supplies the name and
                        // the type for the invite text.
                        InviteCouponEntity couponEntity = listEntity.getCoupon_list().get(0);
                        if (couponEntity != null) {
                            // invitePattern keeps the raw server pattern, while invitePattern2
                            // gets its placeholders replaced. The view receives both.
                            String invitePattern = listEntity.getInvite_pattern();
                            String invitePattern2 = listEntity.getInvite_pattern();
                            // A null or empty pattern skips showCouponResult, so the view gets the
                            // coupon list but no result text.
                            if (!TextUtils.isEmpty(invitePattern2)) {
                                // replace matches the literal "[name]" at every occurrence, and a
                                // '$' or '\' in the replacement is kept as is. For example, "[name]
                                // ([type])" with "A" and "B" gives "A (B)".
                                invitePattern2 = invitePattern2.replace("[name]", couponEntity.getName());
                                invitePattern2 = invitePattern2.replace("[type]", couponEntity.getCoupont_type());
                                couponView.showCouponResult(invitePattern, invitePattern2);
                            }
                        }

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (couponView == null) return;
                couponView.hideLoading();
            }

            @Override
            public void onComplete() {
                if (couponView == null) return;
                couponView.hideLoading();
            }
        });
    }

    public void loadCouponRecord() {
        CouponApi.getCouponRecords(new NObserver<CouponRecordInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(CouponRecordInfo info) {
                // Both outcomes reach showCouponRecord. A reply passes info as received, and an
                // error passes null, so the view treats null as the failed case.
                couponView.showCouponRecord(info);
            }

            @Override
            public void onError(Throwable e) {
                couponView.showCouponRecord(null);
            }
        });
    }


    /**
     * detachView and unsubscribe run first, and couponView is cleared last. After that, the
     * null-checked callbacks do nothing.
     */
    public void release() {
        detachView();
        unsubscribe();
        couponView = null;
    }
}
