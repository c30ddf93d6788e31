/*
 * Static methods that send JSON POST requests to the fly_star_graph endpoints and hand the
 * unwrapped result to an NObserver. Every method first checks network availability and, when
 * offline, posts an OfflineEvent and signals the observer directly. Otherwise it builds a
 * PostRequest through RequestFactory with a Token header from UserSession, the extra headers from
 * HttpConfig, a JSON body and a ResponseConverter bound to the full generic response type. The
 * request becomes an Observable that runs on the io scheduler, is observed on the main thread, and
 * is mapped from RxRespEntity to its payload before the observer subscribes. The class keeps no
 * state of its own; it reads the session token and headers afresh on every call.
 */
package com.seldania.pi.api;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seldania.pi.app.App;
import com.seldania.pi.event.OfflineEvent;
import com.seldania.pi.http.HttpConfig;
import com.seldania.pi.http.HttpParamsFactory;
import com.seldania.pi.http.ResponseConverter;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.core.request.RequestFactory;
import com.seldania.pi.data.model.RxRespEntity;
import com.seldania.pi.feature.flystar.bean.FXBaseInfo;
import com.seldania.pi.feature.flystar.bean.FXCityAddParams;
import com.seldania.pi.feature.flystar.bean.FXResult;
import com.seldania.pi.feature.knowledge.bean.KLList;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Holds no fields and only static methods, so callers never construct or initialise it; each
 * method starts one independent request.
 */
public class FlyStarApi {
    /**
     * 获取用户已有的移星换位列表
     */
    public static void getGraphTitles(NObserver<List<String>> observer) {
        // When offline, no request is built and the session token is never read. An OfflineEvent
        // event is posted, and the observer gets onError and then onComplete directly, without
        // onSubscribe, so NObserver handlers must cope with being called this way.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            // The exception carries no message, so by its text alone an offline failure looks the
            // same as a server failure whose msg was null.
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        // The anonymous TypeToken subclass keeps the nested generic type
        // RxRespEntity<List<String>> at runtime, which ResponseConverter needs to parse the list;
        // a plain class literal would lose the type arguments to erasure.
        Type type = new TypeToken<RxRespEntity<List<String>>>() {
        }.getType();
        // The endpoint takes no parameters, but the request still sends a JSON object built from
        // this empty map.
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The token is looked up at call time rather than cached, so a request made after the
        // session changes carries the new token.
        PostRequest<RxRespEntity<List<String>>> postRequest = RequestFactory.<RxRespEntity<List<String>>>post("/fly_star_graph/1.0/one/title")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<List<String>>>(type));
        // subscribeOn(io) moves the network call off the calling thread, and observeOn(mainThread)
        // puts both the map step below and the observer callbacks on the main thread.
        postRequest.adapt(new ObservableBody<RxRespEntity<List<String>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<List<String>>, List<String>>() {
                    @Override
                    public List<String> apply(RxRespEntity<List<String>> simpleRxResponse) throws Exception {
                        // A null body or a response that is not success() is thrown as an error
                        // with the server's message, so the observer gets it in onError rather
                        // than onNext(null).
                        if (simpleRxResponse == null || !simpleRxResponse.success()) {
                            throw new Exception(simpleRxResponse == null ? null : simpleRxResponse.msg);
                        }
                        return simpleRxResponse.data;
                    }
                })
                .subscribe(observer);
    }

    /**
     * 获取解盘状态
     */
    public static void getUnlockStatus(String friend_id, NObserver<FXBaseInfo> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<FXBaseInfo>>() {
        }.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // friend_id is only added when it is neither null nor empty, so in those cases the key is
        // left out of the body.
        if (!TextUtils.isEmpty(friend_id))
            params.put("friend_id", friend_id);
        PostRequest<RxRespEntity<FXBaseInfo>> postRequest = RequestFactory.<RxRespEntity<FXBaseInfo>>post("/fly_star_graph/1.0/unlock_status/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<FXBaseInfo>>(type));
        postRequest.adapt(new ObservableBody<RxRespEntity<FXBaseInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<FXBaseInfo>, FXBaseInfo>() {
                    @Override
                    public FXBaseInfo apply(RxRespEntity<FXBaseInfo> simpleRxResponse) throws Exception {
                        // A null body or a response that is not success() fails the stream with
                        // the server's msg, so the observer gets onError rather than a value.
                        if (simpleRxResponse == null || !simpleRxResponse.success()) {
                            throw new Exception(simpleRxResponse == null ? null : simpleRxResponse.msg);
                        }
                        // In RxJava 2, map rejects a null return with a NullPointerException, so a
                        // successful response whose data is null still reaches the observer as
                        // onError.
                        return simpleRxResponse.data;
                    }
                })
                .subscribe(observer);
    }

    /**
     * 获取移星换位列表
     */
    public static void getGraphPage(int index, int page_size, NObserver<KLList<FXBaseInfo>> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<KLList<FXBaseInfo>>>() {
        }.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Both paging values go into the body as strings, e.g. index 2 and page_size 20 are put as
        // "2" and "20".
        params.put("index", String.valueOf(index));
        params.put("page_size", String.valueOf(page_size));
        PostRequest<RxRespEntity<KLList<FXBaseInfo>>> postRequest = RequestFactory.<RxRespEntity<KLList<FXBaseInfo>>>post("/fly_star_graph/1.0/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<KLList<FXBaseInfo>>>(type));
        postRequest.adapt(new ObservableBody<RxRespEntity<KLList<FXBaseInfo>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<KLList<FXBaseInfo>>, KLList<FXBaseInfo>>() {
                    @Override
                    public KLList<FXBaseInfo> apply(RxRespEntity<KLList<FXBaseInfo>> simpleRxResponse) throws Exception {
                        if (simpleRxResponse == null || !simpleRxResponse.success()) {
                            throw new Exception(simpleRxResponse == null ? null : simpleRxResponse.msg);
                        }
                        // The whole KLList page is passed on as the server returned it; nothing
                        // here checks its size or trims it.
                        return simpleRxResponse.data;
                    }
                })
                .subscribe(observer);
    }

    /**
     * 删除指定移星换位记录
     */
    public static void deleteGraph(String flysar_id, NObserver<String> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<String>>() {
        }.getType();
        // The id is joined onto the URL path instead of the body; for example "42" gives
        // /fly_star_graph/1.0/delete/42, and a null id is joined as the text null.
        PostRequest<RxRespEntity<String>> postRequest = RequestFactory.<RxRespEntity<String>>post("/fly_star_graph/1.0/delete/" + flysar_id)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().createEmptyJson())
                .converter(new ResponseConverter<RxRespEntity<String>>(type));
        postRequest.adapt(new ObservableBody<RxRespEntity<String>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<String>, String>() {
                    @Override
                    public String apply(RxRespEntity<String> simpleRxResponse) throws Exception {
                        if (simpleRxResponse == null || !simpleRxResponse.success()) {
                            throw new Exception(simpleRxResponse == null ? null : simpleRxResponse.msg);
                        }
                        // The response data is ignored; after the success check the observer
                        // always gets the fixed string "success".
                        return "success";
                    }
                })
                .subscribe(observer);
    }

    /**
     * 获取移星换位报告
     */
    public static void getGraphResult(String friend_id, String title, NObserver<FXResult> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<FXResult>>() {
        }.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The friend id is sent under the key "id", and only when non-empty, while title is put
        // unconditionally, even when it is null.
        if (!TextUtils.isEmpty(friend_id))
            params.put("id", friend_id);
        params.put("title", title);
        PostRequest<RxRespEntity<FXResult>> postRequest = RequestFactory.<RxRespEntity<FXResult>>post("/fly_star_graph/1.0/one/result")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<FXResult>>(type));
        postRequest.adapt(new ObservableBody<RxRespEntity<FXResult>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<FXResult>, FXResult>() {
                    @Override
                    public FXResult apply(RxRespEntity<FXResult> simpleRxResponse) throws Exception {
                        if (simpleRxResponse == null || !simpleRxResponse.success()) {
                            throw new Exception(simpleRxResponse == null ? null : simpleRxResponse.msg);
                        }
                        return simpleRxResponse.data;
                    }
                })
                .subscribe(observer);
    }

    /**
     * 更新移星换位记录
     */
    public static void updateGraph(FXCityAddParams cityAddParams, NObserver<String> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<String>>() {
        }.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The record id and marital status are always put; the two city groups below are each
        // added only when their city name is non-empty.
        params.put("id", cityAddParams.record_id);
        params.put("marital_status", cityAddParams.marital_status);
        // The birth city's name, latitude and longitude go in or stay out together, so an empty
        // birth_city also drops its coordinates from the update.
        if (!TextUtils.isEmpty(cityAddParams.birth_city)) {
            params.put("birth_city", cityAddParams.birth_city);
            params.put("birth_city_lat", cityAddParams.birth_city_lat);
            params.put("birth_city_lng", cityAddParams.birth_city_lng);
        }
        // The property city follows the same rule: an empty property_city leaves out the name and
        // both of its coordinates.
        if (!TextUtils.isEmpty(cityAddParams.property_city)) {
            params.put("property_city", cityAddParams.property_city);
            params.put("property_city_lat", cityAddParams.property_city_lat);
            params.put("property_city_lng", cityAddParams.property_city_lng);
        }

        PostRequest<RxRespEntity<String>> postRequest = RequestFactory.<RxRespEntity<String>>post("/fly_star_graph/1.0/update")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<String>>(type));
        postRequest.adapt(new ObservableBody<RxRespEntity<String>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<String>, String>() {
                    @Override
                    public String apply(RxRespEntity<String> simpleRxResponse) throws Exception {
                        if (simpleRxResponse == null || !simpleRxResponse.success()) {
                            throw new Exception(simpleRxResponse == null ? null : simpleRxResponse.msg);
                        }
                        // As in deleteGraph, the server payload is not read, and success is
                        // reported to the observer as the literal "success".
                        return "success";
                    }
                })
                .subscribe(observer);
    }
}
