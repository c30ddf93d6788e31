/*
 * Loads the available recharge options and runs the recharge signing and result-check steps for a
 * RechargeDeltaView. Signing starts from sign/signPay, or from validateMiSession, which calls
 * signPay after the session check passes. The signed content goes to showRechargeResult, and
 * queryPayResult then shows the recharge outcome. Every request adds its Disposable to the
 * RxPresenter base, and destroy() disposes them and nulls the view.
 */
package com.seldania.pi.presenter;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.api.AccountApi;
import com.seldania.pi.api.RechargeApi;
import com.seldania.pi.data.model.MiSessionValidate;
import com.seldania.pi.data.model.PaySignInfo;
import com.seldania.pi.data.model.RechargeDeltaEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.RechargeDeltaView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class RechargePresenter extends RxPresenter<RechargeDeltaView> {
    /**
     * Set in the constructor and nulled by destroy(). Some callbacks check it for null before use.
     */
    RechargeDeltaView view;

    public RechargePresenter(RechargeDeltaView view) {
        this.view = view;
    }

    /**
     * Starts signing with no extra param. params must hold a String under "sid" for the fallback
     * used when the server returns no sid.
     */
    public void sign(ArrayMap params, int thirdpart) {
        signPay(params, thirdpart, null);
    }

    /**
     * A null or empty list shows no options and only hides loading. Errors also just hide loading,
     * with no message.
     */
    public void loadRechargeList() {

        RechargeApi.fetchRechargeDeltas(new NObserver<List<RechargeDeltaEntity>>() {
            @Override
            public void onNext(List<RechargeDeltaEntity> data) {
                if (view == null) {
                    return;
                }
                if (data != null && data.size() > 0) {
                    view.showRechargeDeltas(data);
                }
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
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
     * Only code 200 with parsable data reaches showRechargeResult. A missing or other code, or
     * unparsable data, shows the fixed failure message. A null view after destroy() makes the
     * callback return early.
     */
    public void signPay(ArrayMap params, final int thirdpart, final String param) {
        RechargeApi.submitRechargeOrder(params, new NObserver<String>() {
            @Override
            public void onNext(String s) {
                if (view == null) {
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
                            // A non-empty server sid wins. Otherwise the request's own "sid" entry
                            // is cast to String and echoed back, which is why callers must put a
                            // String there.
                            view.showRechargeResult(paySignInfo.getSign_content(), thirdpart, param, paySignInfo.getSid());
                        } else {
                            view.showRechargeResult(paySignInfo.getSign_content(), thirdpart, param, (String) params.get("sid"));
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
                view.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Code 200 with data true shows the recharge loading state, and data false shows recharge
     * failed. Any other code changes nothing, and loading is hidden in every case.
     */
    public void queryPayResult(ArrayMap params) {
        RechargeApi.submitRecharge(params, new NObserver<String>() {
            @Override
            public void onNext(String s) {
                if (view == null) {
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(s);

                if (jsonObject.containsKey("code")) {
                    int code = jsonObject.getInteger("code");
                    if (code == 200) {
                        boolean valid = jsonObject.getBoolean("data");
                        if (valid) {
                            view.showRechargeLoading();
                        } else {
                            view.showRechargeFailed();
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
                view.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * A null amount means "check only": a non-null result whose errcode is not 200 shows the
     * cancelled state and stops.
     */
    public void validateMiSession(String sessionToken, String miUid, String amount) {
        AccountApi.validateMiSession(sessionToken, miUid, new NObserver<MiSessionValidate>() {
            @Override
            public void onNext(MiSessionValidate valid) {
                if (amount == null) {
                    if (valid != null && valid.errcode != 200) {
                        view.showRechargeCancelled();
                    }
                    return;
                }

                // With an amount and errcode 200, a signing request is built with sid set to the
                // amount string, thirdpart 4 and mi_uid, so signPay's cast of "sid" holds. A null
                // result or a non-200 errcode shows recharge failed.
                if (valid != null && valid.errcode == 200) {
                    ArrayMap miParams = new ArrayMap();
                    miParams.put("sid", amount);
                    miParams.put("thirdpart", 4);
                    miParams.put("mi_uid", miUid);
                    signPay(miParams, 4, miParams.toString());
                } else {
                    view.showRechargeFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showRechargeFailed();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }
}
