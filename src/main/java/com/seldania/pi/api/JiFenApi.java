/*
 * Calls the points-mall endpoints and passes each unwrapped payload to an NObserver. Every static
 * method checks the network, builds its request fields, and POSTs them as JSON with the session
 * token and shared headers. Replies are parsed by ResponseConverter into RxRespEntity through a
 * Gson type token. Both the request and the unwrapping run on the io scheduler, and a final
 * observeOn moves delivery to the main thread. Most methods turn an unsuccessful reply into an
 * error, but markNewestViewed reports 0 instead. No fields are shared between calls.
 */
package com.seldania.pi.api;

import android.support.v4.util.ArrayMap;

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
import com.seldania.pi.data.model.IntegralEntity;
import com.seldania.pi.data.model.IntegralHistoryEntity;
import com.seldania.pi.data.model.RxRespEntity;
import com.seldania.pi.data.model.jifenstore.ExchangeResult;
import com.seldania.pi.data.model.jifenstore.JiFenInfo;
import com.seldania.pi.feature.jifen.ui.model.JiFenPointCouponInfo;
import com.seldania.pi.feature.jifen.ui.model.RecommendList;
import com.seldania.pi.feature.knowledge.bean.KLList;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds only static methods. fetchCouponList and fetchRecommendList post to the same path and
 * differ only in the fixed type field and the parsed list type.
 */
public class JiFenApi {
    /**
     * Fetches integral data for paramType, which is sent as the "type" field to POINTS_STATUS.
     */
    public static void fetchIntegral(int paramType, NObserver<IntegralEntity> observer) {
        // When offline, no request is sent. An OfflineEvent is posted, then the observer gets
        // onError with a bare Exception followed by onComplete. Both calls run synchronously on
        // the caller's thread, not the main thread. The same check opens every method in this
        // class.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        // The anonymous subclass keeps the full generic type RxRespEntity<IntegralEntity> past
        // erasure, so ResponseConverter gets it through getType() and can build IntegralEntity for
        // data.
        TypeToken<RxRespEntity<IntegralEntity>> typeToken = new TypeToken<RxRespEntity<IntegralEntity>>() {
        };
        ArrayMap<String, String> paramMap = new ArrayMap<>();
        // Values go into the map as strings, so a paramType of 3 is stored as "3", not the number
        // 3. Every map in this class is ArrayMap<String, String>, so each field it sends starts
        // out as a string.
        paramMap.put("type", String.valueOf(paramType));
        ((Observable) RequestFactory.post(ApiUrls.POINTS_STATUS)
                        .headers("Token", UserSession.getInstance().getToken().getToken())
                        .headers(HttpConfig.getInstance().buildHeaders())
                        .upJson(HttpParamsFactory.getInstance().toJsonObject(paramMap))
                        .converter(new ResponseConverter<>(typeToken.getType()))
                        .adapt(new ObservableBody<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<IntegralEntity>, IntegralEntity>() {
                    // The first observeOn keeps this unwrapping off the main thread; only the
                    // result is switched to the main thread. A failed response is thrown as an
                    // error with the server's message, and a successful one without data fails
                    // too, as RxJava 2 does not let map return null. Either reaches the observer
                    // as an error and never as onNext(null). Because of the cast to raw
                    // Observable, the compiler does not check this function's input type. It
                    // must match the TypeToken.
                    @Override
                    public IntegralEntity apply(RxRespEntity<IntegralEntity> response) throws Exception {
                        if (response != null && response.success()) {
                            return response.data;
                        }
                        throw new Exception(response == null ? null : response.msg);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Requests one page of coupon entries. The endpoint path is written inline here instead of
     * coming from ApiUrls.
     */
    public static void fetchCouponList(int index, int pageSize, NObserver<KLList<JiFenPointCouponInfo>> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        TypeToken<RxRespEntity<KLList<JiFenPointCouponInfo>>> typeToken = new TypeToken<RxRespEntity<KLList<JiFenPointCouponInfo>>>() {
        };
        ArrayMap<String, String> paramMap = new ArrayMap<>();
        // type is fixed at 1. fetchRecommendList posts to this same path with type 2, so the two
        // requests differ only in this field.
        paramMap.put("type", String.valueOf(1));
        paramMap.put("index", String.valueOf(index));
        // index and pageSize are passed on unchecked, so zero or negative values are not rejected
        // here. For example, index 0 and pageSize 20 give a map holding type "1", index "0" and
        // page_size "20".
        paramMap.put("page_size", String.valueOf(pageSize));
        ((Observable) RequestFactory.post("/points_mall/coupon_package_or_points_exchange/get")
                        .headers("Token", UserSession.getInstance().getToken().getToken())
                        .headers(HttpConfig.getInstance().buildHeaders())
                        .upJson(HttpParamsFactory.getInstance().toJsonObject(paramMap))
                        .converter(new ResponseConverter<>(typeToken.getType()))
                        .adapt(new ObservableBody<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<KLList<JiFenPointCouponInfo>>, KLList<JiFenPointCouponInfo>>() {
                    @Override
                    public KLList<JiFenPointCouponInfo> apply(RxRespEntity<KLList<JiFenPointCouponInfo>> response) throws Exception {
                        if (response != null && response.success()) {
                            return response.data;
                        }
                        throw new Exception(response == null ? null : response.msg);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 积分兑换
     * @param id 兑换id
     * @param observer
     */
    public static void exchangePoints(String id, NObserver<ExchangeResult> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        TypeToken<RxRespEntity<ExchangeResult>> typeToken = new TypeToken<RxRespEntity<ExchangeResult>>() {
        };
        ArrayMap<String, String> paramMap = new ArrayMap<>();
        // A null id is put into the map as it is, since ArrayMap allows null values. What the JSON
        // body then holds depends on HttpParamsFactory.
        paramMap.put("id", id);
        ((Observable) RequestFactory.post("/points_mall/exchange")
                        .headers("Token", UserSession.getInstance().getToken().getToken())
                        .headers(HttpConfig.getInstance().buildHeaders())
                        .upJson(HttpParamsFactory.getInstance().toJsonObject(paramMap))
                        .converter(new ResponseConverter<>(typeToken.getType()))
                        .adapt(new ObservableBody<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<ExchangeResult>, ExchangeResult>() {
                    @Override
                    public ExchangeResult apply(RxRespEntity<ExchangeResult> response) throws Exception {
                        if (response != null && response.success()) {
                            // An exchange the server reports as unsuccessful reaches the observer
                            // through onError with the server's message, so onNext is only reached
                            // for a successful reply.
                            return response.data;
                        }
                        throw new Exception(response == null ? null : response.msg);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Gets the user's points balance. This is the only call here that sends HttpParamsFactory's
     * createEmptyJson instead of a serialized map.
     */
    public static void fetchCount(NObserver<Integer> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        // Besides its body, this request differs from the others in its builder order: upJson is
        // called between the two headers calls, and the body comes from createEmptyJson rather
        // than a map.
        TypeToken<RxRespEntity<Integer>> typeToken = new TypeToken<RxRespEntity<Integer>>() {
        };
        ((Observable) RequestFactory.post(ApiUrls.POINTS_GET)
                        .headers("Token", UserSession.getInstance().getToken().getToken())
                        .upJson(HttpParamsFactory.getInstance().createEmptyJson())
                        .headers(HttpConfig.getInstance().buildHeaders())
                        .converter(new ResponseConverter<>(typeToken.getType()))
                        .adapt(new ObservableBody<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<Integer>, Integer>() {
                    @Override
                    public Integer apply(RxRespEntity<Integer> response) throws Exception {
                        if (response != null && response.success()) {
                            // data is already an Integer, so a null value reaches map unchanged
                            // and becomes an error there rather than a NullPointerException from
                            // unboxing.
                            return response.data;
                        }
                        throw new Exception(response == null ? null : response.msg);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Posts an empty field map to /points_mall/newest/is_view. This is the only method here where
     * an unsuccessful or null reply does not end in onError.
     */
    public static void markNewestViewed(NObserver<Integer> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        TypeToken<RxRespEntity<Integer>> typeToken = new TypeToken<RxRespEntity<Integer>>() {
        };
        // The map stays empty, so the body is whatever HttpParamsFactory makes from no fields, not
        // the createEmptyJson output that fetchCount sends.
        ArrayMap<String, String> paramMap = new ArrayMap<>();
        ((Observable) RequestFactory.post("/points_mall/newest/is_view")
                        .headers("Token", UserSession.getInstance().getToken().getToken())
                        .headers(HttpConfig.getInstance().buildHeaders())
                        .upJson(HttpParamsFactory.getInstance().toJsonObject(paramMap))
                        .converter(new ResponseConverter<>(typeToken.getType()))
                        .adapt(new ObservableBody<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<Integer>, Integer>() {
                    @Override
                    public Integer apply(RxRespEntity<Integer> response) throws Exception {
                        if (response != null && response.success()) {
                            // A successful reply with null data still makes map return null, which
                            // RxJava 2 turns into an error. The fallback below only covers a
                            // failed or null reply.
                            return response.data;
                        }
                        // A failed or null reply is delivered as onNext(0), so the observer cannot
                        // tell it apart from a real 0. onError is reached only when offline, when
                        // data is null on success, or when the request itself emits an error.
                        return 0;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Takes no arguments and posts an empty field map to /points_mall/flash_exchange/get,
     * unwrapping a JiFenInfo with the usual error path.
     */
    public static void fetchJiFenInfo(NObserver<JiFenInfo> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        TypeToken<RxRespEntity<JiFenInfo>> typeToken = new TypeToken<RxRespEntity<JiFenInfo>>() {
        };
        // Like markNewestViewed, the body comes from an empty map rather than from
        // createEmptyJson.
        ArrayMap<String, String> paramMap = new ArrayMap<>();
        ((Observable) RequestFactory.post("/points_mall/flash_exchange/get")
                        .headers("Token", UserSession.getInstance().getToken().getToken())
                        .headers(HttpConfig.getInstance().buildHeaders())
                        .upJson(HttpParamsFactory.getInstance().toJsonObject(paramMap))
                        .converter(new ResponseConverter<>(typeToken.getType()))
                        .adapt(new ObservableBody<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<JiFenInfo>, JiFenInfo>() {
                    @Override
                    public JiFenInfo apply(RxRespEntity<JiFenInfo> response) throws Exception {
                        if (response != null && response.success()) {
                            return response.data;
                        }
                        throw new Exception(response == null ? null : response.msg);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Requests one page from POINTS_RECORD. It sends the same index and page_size fields as the
     * two paged list calls but no type field.
     */
    public static void fetchIntegralHistory(int index, int pageSize, NObserver<IntegralHistoryEntity> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        TypeToken<RxRespEntity<IntegralHistoryEntity>> typeToken = new TypeToken<RxRespEntity<IntegralHistoryEntity>>() {
        };
        ArrayMap<String, String> paramMap = new ArrayMap<>();
        paramMap.put("index", String.valueOf(index));
        // Both values are sent as strings. For example, index 1 and pageSize 15 put index "1" and
        // page_size "15" into the map.
        paramMap.put("page_size", String.valueOf(pageSize));
        ((Observable) RequestFactory.post(ApiUrls.POINTS_RECORD)
                        .headers("Token", UserSession.getInstance().getToken().getToken())
                        .headers(HttpConfig.getInstance().buildHeaders())
                        .upJson(HttpParamsFactory.getInstance().toJsonObject(paramMap))
                        .converter(new ResponseConverter<>(typeToken.getType()))
                        .adapt(new ObservableBody<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<IntegralHistoryEntity>, IntegralHistoryEntity>() {
                    @Override
                    public IntegralHistoryEntity apply(RxRespEntity<IntegralHistoryEntity> response) throws Exception {
                        if (response != null && response.success()) {
                            return response.data;
                        }
                        throw new Exception(response == null ? null : response.msg);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Posts type to POINTS_ADD and delivers the Integer in data. Apart from the endpoint and the
     * payload type, the request matches fetchIntegral's.
     */
    public static void fetchIntegerByType(int type, NObserver<Integer> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        TypeToken<RxRespEntity<Integer>> typeToken = new TypeToken<RxRespEntity<Integer>>() {
        };
        ArrayMap<String, String> paramMap = new ArrayMap<>();
        // As in fetchIntegral, type is stored as its decimal string, so 5 becomes "5".
        paramMap.put("type", String.valueOf(type));
        ((Observable) RequestFactory.post(ApiUrls.POINTS_ADD)
                        .headers("Token", UserSession.getInstance().getToken().getToken())
                        .headers(HttpConfig.getInstance().buildHeaders())
                        .upJson(HttpParamsFactory.getInstance().toJsonObject(paramMap))
                        .converter(new ResponseConverter<>(typeToken.getType()))
                        .adapt(new ObservableBody<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<Integer>, Integer>() {
                    @Override
                    public Integer apply(RxRespEntity<Integer> response) throws Exception {
                        if (response != null && response.success()) {
                            return response.data;
                        }
                        throw new Exception(response == null ? null : response.msg);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Uses the same path and fields as fetchCouponList, with type fixed at 2, and parses the page
     * as KLList<RecommendList> instead of KLList<JiFenPointCouponInfo>.
     */
    public static void fetchRecommendList(int index, int pageSize, NObserver<KLList<RecommendList>> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        TypeToken<RxRespEntity<KLList<RecommendList>>> typeToken = new TypeToken<RxRespEntity<KLList<RecommendList>>>() {
        };
        ArrayMap<String, String> paramMap = new ArrayMap<>();
        // type 2 is what sets this request apart from fetchCouponList's type 1. For index 2 and
        // pageSize 10 the map holds type "2", index "2" and page_size "10".
        paramMap.put("type", String.valueOf(2));
        paramMap.put("index", String.valueOf(index));
        paramMap.put("page_size", String.valueOf(pageSize));
        ((Observable) RequestFactory.post("/points_mall/coupon_package_or_points_exchange/get")
                        .headers("Token", UserSession.getInstance().getToken().getToken())
                        .headers(HttpConfig.getInstance().buildHeaders())
                        .upJson(HttpParamsFactory.getInstance().toJsonObject(paramMap))
                        .converter(new ResponseConverter<>(typeToken.getType()))
                        .adapt(new ObservableBody<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<KLList<RecommendList>>, KLList<RecommendList>>() {
                    @Override
                    public KLList<RecommendList> apply(RxRespEntity<KLList<RecommendList>> response) throws Exception {
                        if (response != null && response.success()) {
                            return response.data;
                        }
                        // As in the other throwing methods, the error carries the server's msg, or
                        // a null message when the reply itself is null.
                        throw new Exception(response == null ? null : response.msg);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
