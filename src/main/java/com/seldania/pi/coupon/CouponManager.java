/*
 * Keeps one eagerly created instance that fetches three unread counters and passes each result to
 * the registered UnreadCouponListener objects. Unread coupons go to onCouponChanged, the recharge
 * count to onCountUpdated and the JiFen count to onCountChanged. Each request's Disposable is
 * collected in a lazily created CompositeDisposable. clearListeners both drops every listener and
 * disposes pending requests. A result reaches only the listeners registered at the moment the
 * response arrives.
 */
package com.seldania.pi.coupon;

import com.seldania.pi.api.CouponApi;
import com.seldania.pi.api.JiFenApi;
import com.seldania.pi.api.RechargeApi;
import com.seldania.pi.data.model.coupon.UnreadCouponCountEntity;
import com.seldania.pi.net.NObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CouponManager {
    /**
     * Kept in registration order with no duplicates, because addListener checks contains (equals)
     * first.
     */
    private List<UnreadCouponListener> listeners = new ArrayList<>();

    private static CouponManager INSTANCE = new CouponManager();
    protected CompositeDisposable disposables;

    public static CouponManager getInstance() {
        return INSTANCE;
    }

    public void loadUnreadCoupons() {
        CouponApi.getUnreadCouponCountEntity(new NObserver<UnreadCouponCountEntity>() {
            @Override
            public void onNext(UnreadCouponCountEntity resp) {
                dispatchCouponChanged(resp);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    public void loadUnreadMessageCount() {
        RechargeApi.fetchRechargeCount(new NObserver<Integer>() {
            @Override
            public void onNext(Integer count) {
                dispatchCountUpdate(count);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    public void removeListener(UnreadCouponListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Creates the composite on first use. After clearListeners the same composite stays usable,
     * because CompositeDisposable.clear disposes its contents without disposing itself.
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    private void dispatchCountUpdate(int count) {
        // The indexed loop re-reads size on each pass, so a listener added during dispatch is also
        // called.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onCountUpdated(count);
        }
    }

    public void addListener(UnreadCouponListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void loadCouponCount() {
        JiFenApi.fetchCount(new NObserver<Integer>() {
            @Override
            public void onNext(Integer count) {
                dispatchCount(count);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    private void dispatchCount(int count) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onCountChanged(count);
        }
    }

    private void dispatchCouponChanged(UnreadCouponCountEntity resp) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onCouponChanged(resp);
        }
    }

    /**
     * Disposing the collected subscriptions stops requests still in flight from delivering their
     * results to listeners.
     */
    public void clearListeners() {
        if (listeners != null) {
            listeners.clear();
        }
        if (disposables != null) {
            disposables.clear();
        }
    }
}
