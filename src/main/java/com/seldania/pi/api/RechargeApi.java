/*
 * Static helpers for the user's coin balance and recharge payments, each checking connectivity
 * first and then handing the request's result to an NObserver on the Android main thread. Offline,
 * a method posts a NoNetworkEvent and calls onError then onComplete on the observer itself, so no
 * request is made. Online, it attaches the session Token header and the shared headers, sends a
 * GET with query parameters or a POST with a JSON body, and runs the call on the io scheduler.
 * Three methods parse the reply into an RxRespEntity and pass on only its data; the two payment
 * submissions hand over the raw body string instead.
 */
package com.seldania.pi.api;

import android.support.v4.util.ArrayMap;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.app.App;
import com.seldania.pi.core.event.NoNetworkEvent;
import com.seldania.pi.http.HttpConfig;
import com.seldania.pi.http.HttpParamsFactory;
import com.seldania.pi.http.ResponseConverter;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.core.request.RequestFactory;
import com.seldania.pi.data.model.DeltaHistoryEntity;
import com.seldania.pi.data.model.RechargeDeltaEntity;
import com.seldania.pi.data.model.RxRespEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

public class RechargeApi {
    /**
     * 获取当前真币数量
     */
    public static void fetchRechargeCount(NObserver<Integer> observer) {
        // The offline branch returns before the token is read, so it is the only path that works
        // without UserSession holding a token.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        // The TypeToken subclass keeps the generic argument so the converter parses data as an
        // Integer; a null data field in a successful reply is rejected by map under RxJava 2 and
        // reaches the observer as onError.
        Type type = new TypeToken<RxRespEntity<Integer>>(){}.getType();

        // This map stays empty, so the query carries only what createParamsFrom adds.
        ArrayMap<String, String> params = new ArrayMap<>();

        // The first observeOn(io) makes the map step run on an io thread; the second moves only
        // the final delivery to the main thread, so on this path onNext and onError arrive there.
        Observable<Integer> o =
                RequestFactory.<RxRespEntity<Integer>>get(ApiUrls.VIRTUAL_COIN_NUMBER)
                        .headers("Token", UserSession.getInstance().getToken().getToken())
                        .headers(HttpConfig.getInstance().buildHeaders())
                        .params(HttpParamsFactory.getInstance().createParamsFrom(params))
                        .converter(new ResponseConverter<RxRespEntity<Integer>>(type))
                        .adapt(new ObservableBody<RxRespEntity<Integer>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .map(new Function<RxRespEntity<Integer>, Integer>() {
                            @Override
                            public Integer apply(RxRespEntity<Integer> resp) throws Exception {
                                if (resp != null && resp.success()) {
                                    return resp.data;
                                }
                                // A missing or unsuccessful response is thrown as an error with the
                                // server's message, so it reaches the observer as onError, never as
                                // onNext(null).
                                throw new Exception(resp == null ? null : resp.msg);
                            }
                        }).observeOn(AndroidSchedulers.mainThread());
        o.subscribe(observer);

    }


    /**
     * 获取充值列表
     */
    public static void fetchRechargeDeltas(NObserver<List<RechargeDeltaEntity>> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        // Nesting List inside the TypeToken lets Gson build a List of RechargeDeltaEntity objects
        // rather than a list of untyped maps.
        Type type = new TypeToken<RxRespEntity<List<RechargeDeltaEntity>>>() {
        }.getType();

        // Unlike fetchRechargeCount, the query parameters here come from createParams.
        Observable<List<RechargeDeltaEntity>> o =
                RequestFactory.<RxRespEntity<List<RechargeDeltaEntity>>>get(ApiUrls.VIRTUAL_COIN_RECHARGE_LIST)
                        .headers("Token", UserSession.getInstance().getToken().getToken())
                        .params(HttpParamsFactory.getInstance().createParams())
                        .headers(HttpConfig.getInstance().buildHeaders())
                        .converter(new ResponseConverter<RxRespEntity<List<RechargeDeltaEntity>>>(type))
                        .adapt(
                                new ObservableBody<RxRespEntity<List<RechargeDeltaEntity>>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .map(new Function<RxRespEntity<List<RechargeDeltaEntity>>, List<RechargeDeltaEntity>>() {
                            @Override
                            public List<RechargeDeltaEntity> apply(
                                    RxRespEntity<List<RechargeDeltaEntity>> resp) throws Exception {
                                // An empty list from a successful reply is passed on as it is;
                                // only a null data field is rejected by map.
                                if (resp != null && resp.success()) {
                                    return resp.data;
                                }
                                throw new Exception(resp == null ? null : resp.msg);
                            }
                        }).observeOn(AndroidSchedulers.mainThread());
        o.subscribe(observer);
    }


    /**
     * 提交充值
     */
    public static void submitRecharge(ArrayMap params, final NObserver<String> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        // There is no map step here: StringConvert yields the raw response text and ObservableBody
        // emits it as onNext whatever success flag the body carries, so the caller has to read
        // success or failure from the string itself.
        Observable<String> o  = RequestFactory.<String>post(ApiUrls.PAY_SIGN_CHECK)
                        .headers("Token", UserSession.getInstance().getToken().getToken())
                        .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                        .converter(new StringConvert())
                        .headers(HttpConfig.getInstance().buildHeaders())
                        .adapt(new ObservableBody<String>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        o.subscribe(observer);
    }


    /**
     * 提交充值订单
     */
    public static void submitRechargeOrder(ArrayMap params, final NObserver<String> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        // Same request shape as submitRecharge, posted to PAY_SIGN instead of PAY_SIGN_CHECK, and
        // likewise delivering the raw body string without checking any success flag.
        Observable<String> o  = RequestFactory.<String>post(ApiUrls.PAY_SIGN)
                        .headers("Token", UserSession.getInstance().getToken().getToken())
                        .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                        .converter(new StringConvert())
                        .headers(HttpConfig.getInstance().buildHeaders())
                        .adapt(new ObservableBody<String>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        o.subscribe(observer);
    }

    /**
     * 充值历史
     */
    public static void fetchDeltaHistory(int index, int page_size, NObserver<DeltaHistoryEntity> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<DeltaHistoryEntity>>() {
        }.getType();
        // The paging values travel in the JSON body, not the query, as decimal strings: index 0
        // and page_size 20 become "0" and "20"; neither is range-checked, so a zero or negative
        // page_size is sent unchanged.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("index", String.valueOf(index));
        params.put("page_size", String.valueOf(page_size));

        Observable<DeltaHistoryEntity> o = RequestFactory.<RxRespEntity<DeltaHistoryEntity>>post(ApiUrls.VIRTUAL_COIN_LIST)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<DeltaHistoryEntity>>(type))
                .adapt(new ObservableBody<RxRespEntity<DeltaHistoryEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<DeltaHistoryEntity>, DeltaHistoryEntity>() {
                    @Override
                    public DeltaHistoryEntity apply(RxRespEntity<DeltaHistoryEntity> response) throws Exception {
                        // Unlike the two submit methods, a reply whose success() is false becomes
                        // onError carrying its msg, so a failed page never reaches onNext.
                        if (response != null && response.success()) {
                            return response.data;
                        }
                        throw new Exception(response == null ? null : response.msg);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
        o.subscribe(observer);
    }
}
