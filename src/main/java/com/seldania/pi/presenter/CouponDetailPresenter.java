/*
 * Drives a coupon screen from four CouponApi calls, each answered by an anonymous NObserver whose
 * subscription goes to addDisposable so that release can cancel it through unsubscribe. Results go
 * to the shareView field set in the constructor. loadCoupons shows either the list or the empty
 * state, while the lock, unlock and share-info calls report back with the coupon id they were
 * given. Most paths end by hiding the loading indicator. release nulls shareView, which is why the
 * later callbacks check it before use.
 */
package com.seldania.pi.presenter;

import com.seldania.pi.api.CouponApi;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.data.model.coupon.MyCouponEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.share.ShareInfoEntity;
import com.seldania.pi.view.CouponShareView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CouponDetailPresenter extends RxPresenter<CouponShareView> {
    /**
     * Receives every result; set in the constructor and nulled by release.
     */
    CouponShareView shareView;

    public CouponDetailPresenter(CouponShareView view){
        this.shareView = view;
    }

    public void loadCoupons(int couponType){
        CouponApi.getMyCouponList(couponType,new NObserver<List<MyCouponEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<MyCouponEntity> entities) {
                // An empty or null list shows the empty state.
                if(entities != null && entities.size() > 0){
                    shareView.showCouponList(entities);
                }else {
                    shareView.showCouponEmpty();
                }
                // Loading is hidden as soon as data arrives, and onComplete hides it a second
                // time.
                shareView.hideLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                shareView.hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                // super.onError runs NObserver's own error handling before the message is shown;
                // loading is not hidden on this path, and t.getMessage() can be null for
                // exceptions built without a message.
                super.onError(t);
                shareView.showMessage(t.getMessage());
            }
        });
    }

    /**
     * Sends the coupon id to CouponApi.lockCoupon. A non-null response passes that same id to
     * showCouponShareError; a null response, completion and errors only hide loading. Each
     * callback checks shareView for null, so one that arrives after release does nothing.
     */
    public void likeCoupon(String userCouponId){
        CouponApi.lockCoupon(userCouponId,new NObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Object o) {
                if(o != null){
                    if(shareView != null) {
                        shareView.showCouponShareError(userCouponId);
                    }
                }
                if(shareView != null) {
                    shareView.hideLoading();
                }
            }

            @Override
            public void onComplete() {
                if(shareView != null) {
                    shareView.hideLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                if(shareView != null) {
                    shareView.hideLoading();
                }
            }
        });
    }

    /**
     * Follows the same flow as likeCoupon, but calls unlockCoupon and reports a non-null response
     * through showCouponMessage with the coupon id.
     */
    public void favoriteCoupon(String userCouponId) {
        CouponApi.unlockCoupon(userCouponId,new NObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Object o) {
                if(o != null){
                    if(shareView != null) {
                        shareView.showCouponMessage(userCouponId);
                    }
                }
                if(shareView != null) {
                    shareView.hideLoading();
                }
            }

            @Override
            public void onComplete() {
                if(shareView != null) {
                    shareView.hideLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                if(shareView != null) {
                    shareView.hideLoading();
                }
            }
        });
    }

    /**
     * Fetches share data for one user coupon. The id is passed back with the entity so the view
     * knows which coupon it belongs to. A null entity shows nothing but still hides loading.
     */
    public void loadShareInfo(String userCouponId){
        CouponApi.getCouponShareInfoByUserCouponId(userCouponId,new NObserver<ShareInfoEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ShareInfoEntity entity) {
                if(entity != null){
                    if(shareView != null) {
                        shareView.showCouponShare(userCouponId, entity);
                    }
                }
                if(shareView != null) {
                    shareView.hideLoading();
                }
            }

            @Override
            public void onComplete() {
                if(shareView != null) {
                    shareView.hideLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                if(shareView != null) {
                    shareView.hideLoading();
                }
            }
        });
    }

    /**
     * Detaches, cancels the subscriptions collected by addDisposable, then clears shareView so the
     * guarded callbacks become no-ops.
     */
    public void release() {
        detachView();
        this.unsubscribe();
        this.shareView = null;
    }
}
