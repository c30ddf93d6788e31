/*
 * Sends price and purchase reports to the server and passes each parsed result to an NObserver.
 * Each public static method makes one POST call. Every method first checks the network. It then
 * posts a JSON body with the session token and the shared headers, parses the reply through
 * ResponseConverter into an RxRespEntity, and uses a map step to turn that wrapper into a payload
 * or an error. The request runs on the io scheduler. Unwrapping and delivery both happen on the
 * main thread. No state is kept between calls.
 */
package com.seldania.pi.api;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.app.App;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.event.OfflineEvent;
import com.seldania.pi.http.HttpConfig;
import com.seldania.pi.http.HttpParamsFactory;
import com.seldania.pi.http.ResponseConverter;
import com.seldania.pi.core.request.RequestFactory;
import com.seldania.pi.data.model.DeltaPriceEntity;
import com.seldania.pi.data.model.DeltaPurchaseSuccessEntity;
import com.seldania.pi.data.model.RxRespEntity;
import com.seldania.pi.data.model.tarot.ReportPriceParams;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Has only static methods and no fields, so every call builds its own request and subscription and
 * nothing carries over from one call to the next.
 */
public class DeltaPriceApi {
    /**
     * 上报价格
     *
     * @param params  上报价格的参数
     * @param mServer
     */
    public static void reportPrice(ReportPriceParams params, NObserver<DeltaPriceEntity> mServer) {
        // When offline, nothing is sent. OfflineEvent is posted, and the observer gets onError then
        // onComplete synchronously on the caller's thread.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            mServer.onError(new Exception());
            mServer.onComplete();
            return;
        }
        // The anonymous subclass lets Gson's TypeToken keep the full generic type
        // RxRespEntity<DeltaPriceEntity>, which ResponseConverter gets through getType(). A plain
        // class literal would lose the type argument, and data could not be parsed as
        // DeltaPriceEntity.
        TypeToken<RxRespEntity<DeltaPriceEntity>> typeToken = new TypeToken<RxRespEntity<DeltaPriceEntity>>() {
        };

        // The request body is written by fastjson while the reply is read through a Gson type, so
        // ReportPriceParams is serialized under fastjson's field rules even though responses
        // follow Gson's.
        String param = com.alibaba.fastjson.JSON.toJSONString(params);

        ((Observable) RequestFactory.post(ApiUrls.POINTS_MALL_PRICE)
                        .headers("Token", UserSession.getInstance().getToken().getToken())
                        .headers(HttpConfig.getInstance().buildHeaders())
                        .upJson(param)
                        .converter(new ResponseConverter<>(typeToken.getType()))
                        .adapt(new ObservableBody<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<DeltaPriceEntity>, DeltaPriceEntity>() {
                    // This runs on the main thread because observeOn comes before map. A failed
                    // response is thrown as an error with the server's message, so it never
                    // reaches onNext.
                    @Override
                    public DeltaPriceEntity apply(RxRespEntity<DeltaPriceEntity> response) throws Exception {
                        // Only a non-null response whose success() is true gives its data. If that
                        // data is null, RxJava 2 map cannot emit it, so the observer gets an error
                        // instead of onNext(null).
                        if (response != null && response.success()) {
                            return response.data;
                        }
                        // For a null response the Exception carries a null message, so an observer
                        // that shows getMessage() must handle null.
                        throw new Exception(response == null ? null : response.msg);
                    }
                })
                .subscribe(mServer);
    }

    /**
     * 上报价格
     *
     * @param params
     * @param mServer
     */
    public static void submitPriceReport(ReportPriceParams params, NObserver<DeltaPriceEntity> mServer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            mServer.onError(new Exception());
            mServer.onComplete();
            return;
        }
        TypeToken<RxRespEntity<DeltaPriceEntity>> typeToken = new TypeToken<RxRespEntity<DeltaPriceEntity>>() {
        };

        // Matches reportPrice except for the endpoint, REPORT_PRICE instead of POINTS_MALL_PRICE.
        // The Token header is read synchronously while the request is built, before any
        // subscription. If getToken() returned null, a NullPointerException would be thrown to the
        // caller here rather than delivered to mServer.
        String param = com.alibaba.fastjson.JSON.toJSONString(params);

        ((Observable) RequestFactory.post(ApiUrls.REPORT_PRICE)
                        .headers("Token", UserSession.getInstance().getToken().getToken())
                        .headers(HttpConfig.getInstance().buildHeaders())
                        .upJson(param)
                        .converter(new ResponseConverter<>(typeToken.getType()))
                        .adapt(new ObservableBody<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<DeltaPriceEntity>, DeltaPriceEntity>() {
                    @Override
                    public DeltaPriceEntity apply(RxRespEntity<DeltaPriceEntity> response) throws Exception {
                        if (response != null && response.success()) {
                            return response.data;
                        }
                        throw new Exception(response == null ? null : response.msg);
                    }
                })
                .subscribe(mServer);
    }

    /**
     * Posts to REPORT_BUY. The ArrayMap is raw, so its key and value types are not checked.
     * HttpParamsFactory turns it into a JSON object, and upJson gets that object directly, not a
     * string as in reportPurchaseResult.
     */
    public static void submitPurchaseSuccess(ArrayMap params, NObserver<DeltaPurchaseSuccessEntity> mServer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            mServer.onError(new Exception());
            mServer.onComplete();
            return;
        }
        // As in the price methods, the anonymous TypeToken keeps
        // RxRespEntity<DeltaPurchaseSuccessEntity> intact so the converter can build the payload
        // type.
        TypeToken<RxRespEntity<DeltaPurchaseSuccessEntity>> typeToken = new TypeToken<RxRespEntity<DeltaPurchaseSuccessEntity>>() {
        };
        ((Observable) RequestFactory.post(ApiUrls.REPORT_BUY)
                        .headers("Token", UserSession.getInstance().getToken().getToken())
                        .headers(HttpConfig.getInstance().buildHeaders())
                        .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                        .converter(new ResponseConverter<>(typeToken.getType()))
                        .adapt(new ObservableBody<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<DeltaPurchaseSuccessEntity>, DeltaPurchaseSuccessEntity>() {
                    @Override
                    public DeltaPurchaseSuccessEntity apply(RxRespEntity<DeltaPurchaseSuccessEntity> response) throws Exception {
                        if (response != null && response.success()) {
                            return response.data;
                        }
                        throw new Exception(response == null ? null : response.msg);
                    }
                })
                .subscribe(mServer);
    }

    /**
     * @param paramStr  请求体，为空时由 paramMap 生成
     * @param paramMap
     * @param mServer
     */
    public static void reportPurchaseWithBody(String paramStr, ArrayMap paramMap, NObserver<DeltaPurchaseSuccessEntity> mServer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            mServer.onError(new Exception());
            mServer.onComplete();
            return;
        }
        TypeToken<RxRespEntity<DeltaPurchaseSuccessEntity>> typeToken = new TypeToken<RxRespEntity<DeltaPurchaseSuccessEntity>>() {
        };

        // TextUtils.isEmpty is true for both null and "", so either one falls back to paramMap. A
        // non-empty string, even a single space, is sent unchanged and paramMap is never read.
        if (TextUtils.isEmpty(paramStr)) {
            // This branch is the only place paramMap is used. For example, paramStr null with a
            // map of one entry sends that entry's JSON, while paramStr "{}" sends "{}" whatever
            // the map holds.
            paramStr = HttpParamsFactory.getInstance().toJsonObject(paramMap).toString();
        }

        ((Observable) RequestFactory.post(ApiUrls.REPORT_TAROT_BUY)
                        .headers("Token", UserSession.getInstance().getToken().getToken())
                        .headers(HttpConfig.getInstance().buildHeaders())
                        .upJson(paramStr)
                        .converter(new ResponseConverter<>(typeToken.getType()))
                        .adapt(new ObservableBody<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<DeltaPurchaseSuccessEntity>, DeltaPurchaseSuccessEntity>() {
                    @Override
                    public DeltaPurchaseSuccessEntity apply(RxRespEntity<DeltaPurchaseSuccessEntity> response) throws Exception {
                        if (response != null && response.success()) {
                            return response.data;
                        }
                        throw new Exception(response == null ? null : response.msg);
                    }
                })
                .subscribe(mServer);
    }

    /**
     * Same request shape as submitPurchaseSuccess, with the map passed to upJson as a JSON object,
     * but posted to REPORT_RELATIONSHIP_BUY.
     */
    public static void reportPurchaseSuccess(ArrayMap params, NObserver<DeltaPurchaseSuccessEntity> mServer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            mServer.onError(new Exception());
            mServer.onComplete();
            return;
        }
        TypeToken<RxRespEntity<DeltaPurchaseSuccessEntity>> typeToken = new TypeToken<RxRespEntity<DeltaPurchaseSuccessEntity>>() {
        };
        ((Observable) RequestFactory.post(ApiUrls.REPORT_RELATIONSHIP_BUY)
                        .headers("Token", UserSession.getInstance().getToken().getToken())
                        .headers(HttpConfig.getInstance().buildHeaders())
                        .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                        .converter(new ResponseConverter<>(typeToken.getType()))
                        .adapt(new ObservableBody<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<DeltaPurchaseSuccessEntity>, DeltaPurchaseSuccessEntity>() {
                    @Override
                    public DeltaPurchaseSuccessEntity apply(RxRespEntity<DeltaPurchaseSuccessEntity> response) throws Exception {
                        if (response != null && response.success()) {
                            return response.data;
                        }
                        throw new Exception(response == null ? null : response.msg);
                    }
                })
                .subscribe(mServer);
    }

    /**
     * Unlike the other purchase methods, this builds the JSON string before the request chain and
     * posts it to POINTS_MALL_BUY.
     */
    public static void reportPurchaseResult(ArrayMap params, NObserver<DeltaPurchaseSuccessEntity> mServer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            mServer.onError(new Exception());
            mServer.onComplete();
            return;
        }
        TypeToken<RxRespEntity<DeltaPurchaseSuccessEntity>> typeToken = new TypeToken<RxRespEntity<DeltaPurchaseSuccessEntity>>() {
        };
        // toString() here gives upJson a String, the same form reportPurchaseWithBody uses after
        // its fallback.
        String paramsStr = HttpParamsFactory.getInstance().toJsonObject(params).toString();

        ((Observable) RequestFactory.post(ApiUrls.POINTS_MALL_BUY)
                        .headers("Token", UserSession.getInstance().getToken().getToken())
                        .headers(HttpConfig.getInstance().buildHeaders())
                        .upJson(paramsStr)
                        .converter(new ResponseConverter<>(typeToken.getType()))
                        .adapt(new ObservableBody<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<DeltaPurchaseSuccessEntity>, DeltaPurchaseSuccessEntity>() {
                    @Override
                    public DeltaPurchaseSuccessEntity apply(RxRespEntity<DeltaPurchaseSuccessEntity> response) throws Exception {
                        if (response != null && response.success()) {
                            // On success the observer gets a new, empty DeltaPurchaseSuccessEntity
                            // instead of response.data, so onNext only signals success and any
                            // payload in the reply is not passed on. This also means a successful
                            // reply with null data still reaches onNext.
                            return new DeltaPurchaseSuccessEntity();
                        }
                        throw new Exception(response == null ? null : response.msg);
                    }
                })
                .subscribe(mServer);
    }
}
