/*
 * Loads the user's coupons of one type into couponView, showing either the list or an empty state,
 * and hides loading on data or completion. release detaches, cancels the tracked subscription and
 * clears the view.
 */
package com.seldania.pi.presenter;

import com.seldania.pi.api.CouponApi;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.data.model.coupon.MyCouponEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.MyCouponView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyCouponPresenter extends RxPresenter<MyCouponView> {
	MyCouponView couponView;

    public MyCouponPresenter(MyCouponView view){
        this.couponView = view;
    }

	/**
	 * couponType is passed unchanged to getMyCouponList; a null list and an empty list both lead
	 * to showCouponEmpty.
	 */
	public void loadMyCoupons(int couponType) {
		CouponApi.getMyCouponList(couponType,new NObserver<List<MyCouponEntity>>() {
			@Override
			public void onSubscribe(Disposable d) {
				addDisposable(d);
			}

			@Override
			public void onNext(List<MyCouponEntity> entities) {
				if (entities != null && entities.size() > 0) {
					couponView.showMyCoupons(entities);
				}else {
					couponView.showCouponEmpty();
				}
				couponView.hideLoading();
			}

			@Override
			public void onComplete() {
				super.onComplete();
				couponView.hideLoading();
			}

			@Override
			public void onError(Throwable t) {
				// NObserver's own error handling runs first; loading is not hidden on this path.
				super.onError(t);
				couponView.showMessage(t.getMessage());
			}
		});
	}

	public void release() {
		detachView();
		this.unsubscribe();
		this.couponView = null;
	}

}
