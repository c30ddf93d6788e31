/*
 * Drives the price, coupon, purchase and third-party payment steps for a DeltaPurchaseView. A
 * price request from loadPrice or loadDeltaPrice either goes straight to showDeltaPrice or, when
 * isCheckAll is set, goes through loadCoupons, which shows the price with the first coupon found.
 * Payment signing runs through sign/signPay, or through validateMiSession, which calls signPay
 * once the session checks out. queryPayResult then reports the payment outcome. Every request
 * except requestCoupons adds its Disposable to the RxPresenter base, and destroy() disposes them
 * and nulls the view.
 */
package com.seldania.pi.presenter;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.api.AccountApi;
import com.seldania.pi.api.CouponApi;
import com.seldania.pi.api.DeltaPriceApi;
import com.seldania.pi.api.RechargeApi;
import com.seldania.pi.data.model.DeltaPriceEntity;
import com.seldania.pi.data.model.DeltaPurchaseSuccessEntity;
import com.seldania.pi.data.model.MiSessionValidate;
import com.seldania.pi.data.model.PaySignInfo;
import com.seldania.pi.data.model.coupon.MyCouponEntity;
import com.seldania.pi.data.model.tarot.ReportPriceParams;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.DeltaPurchaseView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class PayPresenter extends RxPresenter<DeltaPurchaseView> {
    DeltaPurchaseView view;

    public PayPresenter(DeltaPurchaseView view) {
        this.view = view;
    }

    /**
     * isCheckAll chains a coupon lookup before the price is shown. In that case this request's
     * onComplete leaves the loading state alone, and the coupon request's onComplete or onError
     * hides it instead.
     */
    public void loadPrice(ReportPriceParams requestParams, boolean isCheckAll) {

        DeltaPriceApi.reportPrice(requestParams, new NObserver<DeltaPriceEntity>() {
            @Override
            public void onNext(DeltaPriceEntity data) {
                // A null price entity shows a message with empty text and skips the coupon lookup.
                if (data == null) {
                    view.showMessage("");
                    return;
                }
                if (isCheckAll) {
                    // The coupon lookup is keyed by the entity's category path, the request's
                    // goods id and the returned price as amount. The entity itself is passed along
                    // so it can be shown with the coupon.
                    loadCoupons(data.getFull_category_path(), requestParams.getGoods_id(), data.getPrice(), data);
                } else {
                    view.showDeltaPrice(data, null);
                }
            }

            @Override
            public void onComplete() {
                if (!isCheckAll) {
                    view.hideLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Same flow as loadPrice, but the price comes from submitPriceReport.
     */
    public void loadDeltaPrice(ReportPriceParams deltaPriceParams, boolean isCheckAll) {

        DeltaPriceApi.submitPriceReport(deltaPriceParams, new NObserver<DeltaPriceEntity>() {
            @Override
            public void onNext(DeltaPriceEntity data) {
                if (data == null) {
                    view.showMessage("");
                    return;
                }
                if (isCheckAll) {
                    loadCoupons(data.getFull_category_path(), deltaPriceParams.getGoods_id(), data.getPrice(), data);
                } else {
                    view.showDeltaPrice(data, null);
                }
            }

            @Override
            public void onComplete() {
                if (!isCheckAll) {
                    view.hideLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Reports a purchase result. Only a non-null entity reaches showPurchaseSuccess, and a null
     * one just leads to hideLoading on completion. reportRecharge, submitPayment and reportPay
     * follow the same pattern with a different DeltaPriceApi call.
     */
    public void reportPurchase(ArrayMap params) {
        DeltaPriceApi.reportPurchaseResult(params, new NObserver<DeltaPurchaseSuccessEntity>() {
            @Override
            public void onNext(DeltaPurchaseSuccessEntity data) {
                if (data != null) {
                    view.showPurchaseSuccess(data);
                }
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    public void reportRecharge(ArrayMap params) {
        DeltaPriceApi.reportPurchaseSuccess(params, new NObserver<DeltaPurchaseSuccessEntity>() {
            @Override
            public void onNext(DeltaPurchaseSuccessEntity data) {
                if (data != null) {
                    view.showPurchaseSuccess(data);
                }
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Shows the given price entity with at most one coupon: the first element of the returned
     * list. An empty or null list shows the price with a null coupon.
     */
    public void loadCoupons(String categoryPath, String goodsId, int amount, DeltaPriceEntity entity) {

        CouponApi.getCouponListByGoods(categoryPath, goodsId, amount, new NObserver<List<MyCouponEntity>>() {
            @Override
            public void onNext(List<MyCouponEntity> list) {
                MyCouponEntity couponEntity = null;
                if (list != null && list.size() > 0) {
                    couponEntity = list.get(0);
                } else {
                    // Only the no-coupon case hides the pay loading state here. When a coupon is
                    // found, the pay loading state is left as it is.
                    view.hidePayLoading();
                }
                view.showDeltaPrice(entity, couponEntity);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            // A failed coupon lookup still shows the price, without a coupon, so the price display
            // does not depend on the coupon service succeeding.
            @Override
            public void onError(Throwable e) {
                view.showDeltaPrice(entity, null);
                view.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    public void submitPayment(ArrayMap params) {
        DeltaPriceApi.submitPurchaseSuccess(params, new NObserver<DeltaPurchaseSuccessEntity>() {
            @Override
            public void onNext(DeltaPurchaseSuccessEntity data) {
                if (data != null) {
                    view.showPurchaseSuccess(data);
                }
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    public void destroy() {
        detachView();
        unsubscribe();
        view = null;
    }

    /**
     * Returns true as soon as any coupon's coupon_id equals goodsId, and false for an empty list.
     * Both list and goodsId must be non-null, because the loop and equals use them directly.
     */
    public boolean containsCoupon(List<MyCouponEntity> list, String goodsId) {
        boolean contains = false;
        for (MyCouponEntity e : list) {
            if (goodsId.equals(e.getCoupon_id())) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    /**
     * The caller's observer is passed straight through, so this subscription is not added to the
     * presenter's disposables and destroy() does not cancel it.
     */
    public void requestCoupons(String categoryPath, String goodsId, int amount, NObserver<List<MyCouponEntity>> listener) {
        CouponApi.getCouponListByGoods(categoryPath, goodsId, amount, listener);
    }

    public void reportPay(String reportId, ArrayMap params) {
        DeltaPriceApi.reportPurchaseWithBody(reportId, params, new NObserver<DeltaPurchaseSuccessEntity>() {
            @Override
            public void onNext(DeltaPurchaseSuccessEntity data) {
                if (data != null) {
                    view.showPurchaseSuccess(data);
                }
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Starts signing with no extra param and an amount of -1. That amount reaches showPayResult
     * only when the signed response carries no sid.
     */
    public void sign(ArrayMap params, int thirdpart) {
        signPay(params, thirdpart, null, -1);
    }

    /**
     * Parses the raw response text as JSON. Only a response with code 200 and a parsable data
     * object reaches showPayResult. A null view, which happens after destroy(), makes the callback
     * return silently.
     */
    public synchronized void signPay(ArrayMap params, final int thirdpart, final String param, final double amount) {
        RechargeApi.submitRechargeOrder(params, new NObserver<String>() {
            @Override
            public void onNext(String s) {
                if (view == null) {
                    return;
                }
                // An empty or null body shows the same fixed failure message used for a missing
                // code, a non-200 code or unparsable data.
                if (TextUtils.isEmpty(s)) {
                    view.showMessage("签名失败");
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(s);
                if (jsonObject.containsKey("code")) {
                    int code = jsonObject.getInteger("code");
                    if (code == 200) {
                        PaySignInfo paySignInfo = JSON.parseObject(jsonObject.getString("data"), PaySignInfo.class);
                        if (paySignInfo == null) {
                            view.showMessage("签名失败");
                        } else if (!TextUtils.isEmpty(paySignInfo.getSid())) {
                            view.showPayResult(paySignInfo.getSign_content(), thirdpart, param, Double.parseDouble(paySignInfo.getSid()));
                        } else {
                            view.showPayResult(paySignInfo.getSign_content(), thirdpart, param, amount);
                        }

                    } else {
                        view.showMessage("签名失败");
                    }
                } else {
                    view.showMessage("签名失败");
                }
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }


    /**
     * Code 200 with data true shows pay loading, and data false shows pay failed. A missing or
     * other code shows neither. hideLoading is called after parsing in every case, and again in
     * onComplete.
     */
    public void queryPayResult(ArrayMap params) {
        RechargeApi.submitRecharge(params, new NObserver<String>() {
            @Override
            public void onNext(String s) {
                JSONObject jsonObject = JSON.parseObject(s);

                if (jsonObject.containsKey("code")) {
                    int code = jsonObject.getInteger("code");
                    if (code == 200) {
                        boolean valid = jsonObject.getBoolean("data");
                        if (valid) {
                            view.showPayLoading();
                        } else {
                            view.showPayFailed();
                        }
                    }
                }
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showPayFailed();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Checks the session token and uid. An amount of zero or less means "check only": a non-null
     * result whose errcode is not 200 shows the cancelled state, and nothing else happens.
     */
    public void validateMiSession(String sessionToken, String miUid, double amount) {
        AccountApi.validateMiSession(sessionToken, miUid, new NObserver<MiSessionValidate>() {
            @Override
            public void onNext(MiSessionValidate valid) {
                if (amount <= 0) {
                    if (valid != null && valid.errcode != 200) {
                        view.showPayCancelled();
                    }
                    return;
                }

                // With a positive amount and errcode 200, a signing request is built with sid set
                // to the amount, thirdpart 4 and mi_uid. The map's toString is passed as the param
                // echoed back in showPayResult. A null result or any other errcode shows pay
                // failed.
                if (valid != null && valid.errcode == 200) {
                    ArrayMap miParams = new ArrayMap();
                    miParams.put("sid", amount);
                    miParams.put("thirdpart", 4);
                    miParams.put("mi_uid", miUid);
                    signPay(miParams, 4, miParams.toString(), amount);
                } else {
                    view.showPayFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showPayFailed();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }
}
