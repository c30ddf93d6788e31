/*
 * Wraps the app's tarot and report server calls as static methods that share one pattern. Each
 * method checks connectivity, builds an OkGo request carrying the session token and the shared
 * headers, and parses the body into a typed RxRespEntity wrapper. It then unwraps the wrapper's
 * data on an IO thread and hands it to the caller's NObserver on the Android main thread. The
 * class holds no state: the token, headers and common parameters are read from their singletons at
 * the moment each method runs. The methods return void and keep no Disposable, so disposing is
 * done only through the Disposable the observer receives when the stream subscribes it.
 */
package com.seldania.pi.api;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seldania.pi.event.OfflineEvent;
import com.seldania.pi.http.HttpConfig;
import com.seldania.pi.http.HttpParamsFactory;
import com.seldania.pi.http.ResponseConverter;
import com.seldania.pi.core.request.RequestFactory;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.app.App;
import com.seldania.pi.data.model.RxRespEntity;
import com.seldania.pi.data.model.TarotLabel;
import com.seldania.pi.data.model.TarotLabelDetail;
import com.seldania.pi.data.model.tarot.SimpleTarotCard;
import com.seldania.pi.data.model.tarot.TarotEntity;
import com.seldania.pi.data.model.tarot.TarotMultiRecodeEntity;
import com.seldania.pi.data.model.tarot.TarotRecordEntity;
import com.seldania.pi.data.model.tarot.TarotRecordListEntity;
import com.seldania.pi.data.model.tarot.TarotYearFortune;
import com.seldania.pi.data.model.tarot.TarotYearRecordEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Stateless holder of static request methods; every method takes an NObserver and reports through
 * it alone, never through a return value.
 */
public class TarotApi {

    /**
     * Posts the caller-built JSON string unchanged as the request body, so its keys and validity
     * are the caller's responsibility; on success the observer receives the parsed
     * TarotYearRecordEntity.
     */
    public static void addYearFortune(String jsonObject, NObserver<TarotYearRecordEntity> observer) {
        // With no network, nothing is built or sent. The observer is called at once on whatever
        // thread called this method, not on the main thread. It gets onError with a message-less
        // Exception, then onComplete, and an OfflineEvent is posted. Every method in this class
        // repeats this branch, so observers must handle this path as well as the network one.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            // The offline event is posted before the observer hears anything, so any event
            // listener reacts ahead of the observer's onError.
            EventBusHelper.post(new OfflineEvent());
            // No Observable is built on this path, so onSubscribe is never called on the observer;
            // observers that set up state in onSubscribe receive onError without it.
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        // An anonymous TypeToken subclass keeps the full generic type
        // RxRespEntity<TarotYearRecordEntity>. A plain class literal would lose the type argument
        // to erasure, and the converter could not build the inner data model.
        Type type = new TypeToken<RxRespEntity<TarotYearRecordEntity>>() {
        }.getType();
        // The token is read through UserSession at call time and its result is dereferenced
        // directly. This method can therefore only be called once the session holds a token
        // object. The shared headers are added after the Token header in the same builder chain.
        PostRequest<RxRespEntity<TarotYearRecordEntity>> request = RequestFactory.<RxRespEntity<TarotYearRecordEntity>>post("/tarot_divination/1.0/year_fortune/add")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(jsonObject)
                .converter(new ResponseConverter<RxRespEntity<TarotYearRecordEntity>>(type));
        // Only the final subscribe call starts the request. subscribeOn(io) moves the network call
        // off the caller's thread, the first observeOn(io) keeps the map step on an IO thread, and
        // the last observeOn moves delivery to the main thread. Reordering these operators would
        // change which thread runs the unwrapping or the observer callbacks.
        request
                .adapt(new ObservableBody<RxRespEntity<TarotYearRecordEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<TarotYearRecordEntity>, TarotYearRecordEntity>() {
                    @Override
                    public TarotYearRecordEntity apply(RxRespEntity<TarotYearRecordEntity> response)
                            throws Exception {
                        // Only a non-null, successful wrapper yields its data. Anything else is
                        // thrown as an error with the server's message, passed to onError. When the
                        // server reports success with null data, RxJava 2 does not let map emit null
                        // and passes a NullPointerException to onError, so the observer sees a
                        // rejected call and an empty success the same way. This holds for every map
                        // in this class.
                        if (response != null && response.success()) {
                            return response.data;
                        }
                        // When the wrapper itself is null, the exception has a null message. That
                        // matches the offline path's message-less Exception, so only the
                        // OfflineEvent tells the two cases apart.
                        throw new Exception(response == null ? null : response.msg);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Deletes by putting the id straight into the path with string concatenation and no encoding.
     * A null id therefore becomes the literal segment "null". The body is the factory's empty JSON
     * because the endpoint takes its argument from the path.
     */
    public static void deletePurchasedRecord(String id, NObserver<String> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<String>>() {
        }.getType();
        // The result type is String, so the observer gets whatever string the wrapper's data field
        // carries on success.
        PostRequest<RxRespEntity<String>> request = RequestFactory
                .<RxRespEntity<String>>post("/tarot_divination/1.0/purchased/record/delete/" + id)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().createEmptyJson())
                .converter(new ResponseConverter<RxRespEntity<String>>(type));
        request
                .adapt(new ObservableBody<RxRespEntity<String>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<String>, String>() {
                    @Override
                    public String apply(RxRespEntity<String> response)
                            throws Exception {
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
     * Same shape as deletePurchasedRecord but aimed at the plain record path instead of the
     * purchased one; the id is appended unencoded in the same way.
     */
    public static void deleteRecord(String id, NObserver<String> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<String>>() {
        }.getType();
        PostRequest<RxRespEntity<String>> request = RequestFactory
                .<RxRespEntity<String>>post("/tarot_divination/1.0/record/delete/" + id)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().createEmptyJson())
                .converter(new ResponseConverter<RxRespEntity<String>>(type));

        request
                .adapt(new ObservableBody<RxRespEntity<String>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<String>, String>() {
                    @Override
                    public String apply(RxRespEntity<String> response)
                            throws Exception {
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
     * Fetches tarot labels. The id is optional: it is sent only when present, otherwise the body
     * is built from an empty map.
     */
    public static void getLabels(String id, NObserver<List<TarotLabel>> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<List<TarotLabel>>>() {
        }.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();

        // TextUtils.isEmpty is true for both null and "", so either value leaves label_id out. For
        // id "7" the map holds the single entry label_id → "7".
        if (!TextUtils.isEmpty(id)) {
            params.put("label_id", id);
        }


        // Unlike most calls here, this one targets the public report path at version 1.6 rather
        // than a tarot path.
        PostRequest<RxRespEntity<List<TarotLabel>>> request = RequestFactory
                .<RxRespEntity<List<TarotLabel>>>post("/public/report/1.6/label/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<List<TarotLabel>>>(type));
        request
                .adapt(new ObservableBody<RxRespEntity<List<TarotLabel>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<List<TarotLabel>>, List<TarotLabel>>() {
                    @Override
                    public List<TarotLabel> apply(RxRespEntity<List<TarotLabel>> response)
                            throws Exception {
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
     * One of two GET calls in this class. The id goes into the path, unencoded, and the factory's
     * common parameters go on as query parameters instead of a JSON body.
     */
    public static void getCategoryCommodities(String id, NObserver<List<TarotLabelDetail>> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<List<TarotLabelDetail>>>() {
        }.getType();

        // Headers are set the same way as the POST calls; only the verb and the way parameters
        // travel differ.
        GetRequest<RxRespEntity<List<TarotLabelDetail>>> request = RequestFactory
                .<RxRespEntity<List<TarotLabelDetail>>>get("/public/report/1.0/category_commodity/" + id)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .params(HttpParamsFactory.getInstance().createParams())
                .converter(new ResponseConverter<RxRespEntity<List<TarotLabelDetail>>>(type));

        // Same threading and unwrapping chain as the POST methods, started straight from the GET
        // request.
        request.adapt(new ObservableBody<RxRespEntity<List<TarotLabelDetail>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<List<TarotLabelDetail>>, List<TarotLabelDetail>>() {
                    @Override
                    public List<TarotLabelDetail> apply(RxRespEntity<List<TarotLabelDetail>> response)
                            throws Exception {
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
     * GET call that reads a single goods item by id from the path and parses its data as a
     * TarotYearFortune. It follows the same query-parameter pattern as getCategoryCommodities.
     */
    public static void getGoodsInfo(String id, NObserver<TarotYearFortune> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<TarotYearFortune>>() {
        }.getType();

        GetRequest<RxRespEntity<TarotYearFortune>> request = RequestFactory
                .<RxRespEntity<TarotYearFortune>>get("/public/report/1.0/goods_info/get/" + id)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .params(HttpParamsFactory.getInstance().createParams())
                .converter(new ResponseConverter<RxRespEntity<TarotYearFortune>>(type));

        // A successful reply with null data reaches onError through map's null rule, as noted
        // above.
        request.adapt(new ObservableBody<RxRespEntity<TarotYearFortune>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<TarotYearFortune>, TarotYearFortune>() {
                    @Override
                    public TarotYearFortune apply(RxRespEntity<TarotYearFortune> response)
                            throws Exception {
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
     * Sends a sign request for one theme. Unlike getLabels, theme_id is put into the map without
     * an emptiness check, so a null or empty id is still passed to toJsonObject under that key.
     */
    public static void signTheme(String id, NObserver<String> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<String>>() {
        }.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("theme_id", id);
        // Goes to the /tarot path family rather than /tarot_divination, with a String result.
        PostRequest<RxRespEntity<String>> request = RequestFactory
                .<RxRespEntity<String>>post("/tarot/1.0/sign")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<String>>(type));

        request.adapt(new ObservableBody<RxRespEntity<String>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<String>, String>() {
                    @Override
                    public String apply(RxRespEntity<String> response)
                            throws Exception {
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
     * Posts a caller-built JSON string to the multi-select add path. It mirrors addYearFortune
     * exactly, down to the TarotYearRecordEntity result type, so only the path differs.
     */
    public static void addMultiSelectRecord(String jsonObject, NObserver<TarotYearRecordEntity> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<TarotYearRecordEntity>>() {
        }.getType();
        PostRequest<RxRespEntity<TarotYearRecordEntity>> request = RequestFactory.<RxRespEntity<TarotYearRecordEntity>>post("/tarot_divination/1.0/multi_select/add")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(jsonObject)
                .converter(new ResponseConverter<RxRespEntity<TarotYearRecordEntity>>(type));
        request
                .adapt(new ObservableBody<RxRespEntity<TarotYearRecordEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<TarotYearRecordEntity>, TarotYearRecordEntity>() {
                    @Override
                    public TarotYearRecordEntity apply(RxRespEntity<TarotYearRecordEntity> response)
                            throws Exception {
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
     * Uses the same path and the same tarot_divination_id key as getRecord and getYearRecord. Only
     * the TypeToken differs, so the method the caller picks decides which model the reply's data
     * is read into; here that model is TarotMultiRecodeEntity.
     */
    public static void getMultiRecord(String id, NObserver<TarotMultiRecodeEntity> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        // The type captured here is what makes this method distinct from its two siblings on the
        // same path.
        Type type = new TypeToken<RxRespEntity<TarotMultiRecodeEntity>>() {
        }.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("tarot_divination_id", id);
        PostRequest<RxRespEntity<TarotMultiRecodeEntity>> request = RequestFactory.<RxRespEntity<TarotMultiRecodeEntity>>post("/tarot_divination/1.0/record/one/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<TarotMultiRecodeEntity>>(type));
        request
                .adapt(new ObservableBody<RxRespEntity<TarotMultiRecodeEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<TarotMultiRecodeEntity>, TarotMultiRecodeEntity>() {
                    @Override
                    public TarotMultiRecodeEntity apply(RxRespEntity<TarotMultiRecodeEntity> response)
                            throws Exception {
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
     * Reads one purchased record. The id is sent as tarot_divination_id in a JSON body, not in the
     * path as the purchased delete does.
     */
    public static void getPurchasedRecord(
            String id,
            NObserver<TarotRecordEntity> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<TarotRecordEntity>>() {
        }.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("tarot_divination_id", id);


        // Purchased counterpart of the record/one/get path used by getRecord; both parse into
        // TarotRecordEntity.
        PostRequest<RxRespEntity<TarotRecordEntity>> request = RequestFactory.<RxRespEntity<TarotRecordEntity>>post("/tarot_divination/1.0/purchased/record/one/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<TarotRecordEntity>>(type));

        request
                .adapt(new ObservableBody<RxRespEntity<TarotRecordEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<TarotRecordEntity>, TarotRecordEntity>() {
                    @Override
                    public TarotRecordEntity apply(RxRespEntity<TarotRecordEntity> response)
                            throws Exception {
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
     * Reads one record as a TarotRecordEntity from the shared record/one/get path; see
     * getMultiRecord for how the three readers of this path differ.
     */
    public static void getRecord(
            String id,
            NObserver<TarotRecordEntity> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<TarotRecordEntity>>() {
        }.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("tarot_divination_id", id);

        // Same request body as getMultiRecord and getYearRecord: a single tarot_divination_id
        // entry, which may be null since it is not checked.
        PostRequest<RxRespEntity<TarotRecordEntity>> request = RequestFactory.<RxRespEntity<TarotRecordEntity>>post("/tarot_divination/1.0/record/one/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<TarotRecordEntity>>(type));

        request
                .adapt(new ObservableBody<RxRespEntity<TarotRecordEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<TarotRecordEntity>, TarotRecordEntity>() {
                    @Override
                    public TarotRecordEntity apply(RxRespEntity<TarotRecordEntity> response)
                            throws Exception {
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
     * Third reader of record/one/get, parsing the reply as a TarotYearRecordEntity to match what
     * addYearFortune and addMultiSelectRecord return.
     */
    public static void getYearRecord(
            String id,
            NObserver<TarotYearRecordEntity> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<TarotYearRecordEntity>>() {
        }.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("tarot_divination_id", id);
        // Only the generic type in this builder chain and the TypeToken above set this method
        // apart from getRecord.
        PostRequest<RxRespEntity<TarotYearRecordEntity>> request = RequestFactory.<RxRespEntity<TarotYearRecordEntity>>post("/tarot_divination/1.0/record/one/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<TarotYearRecordEntity>>(type));

        request
                .adapt(new ObservableBody<RxRespEntity<TarotYearRecordEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<TarotYearRecordEntity>, TarotYearRecordEntity>() {
                    @Override
                    public TarotYearRecordEntity apply(RxRespEntity<TarotYearRecordEntity> response)
                            throws Exception {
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
     * Pages through records filtered by status. The three ints are autoboxed into the map with no
     * range checks, so paging bounds and status values are whatever the caller passes. For
     * example, index 0, pageSize 20 and status 1 give three entries: index → 0, page_size → 20,
     * status → 1.
     */
    public static void getRecordList(int index, int pageSize, int status, NObserver<TarotRecordListEntity> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<TarotRecordListEntity>>() {
        }.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("index", index);
        params.put("page_size", pageSize);
        params.put("status", status);

        // The list endpoint is record/get, distinct from record/one/get used for single records.
        PostRequest<RxRespEntity<TarotRecordListEntity>> request = RequestFactory.<RxRespEntity<TarotRecordListEntity>>post("/tarot_divination/1.0/record/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<TarotRecordListEntity>>(type));

        request
                .adapt(new ObservableBody<RxRespEntity<TarotRecordListEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<TarotRecordListEntity>, TarotRecordListEntity>() {
                    @Override
                    public TarotRecordListEntity apply(RxRespEntity<TarotRecordListEntity> response)
                            throws Exception {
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
     * Posts a caller-built JSON string to add a plain record, returning the stored record as a
     * TarotRecordEntity rather than the year-record type the other two add methods return.
     */
    public static void addRecord(String jsonObject, NObserver<TarotRecordEntity> observer) {

        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<TarotRecordEntity>>() {
        }.getType();

        PostRequest<RxRespEntity<TarotRecordEntity>> request = RequestFactory.<RxRespEntity<TarotRecordEntity>>post("/tarot_divination/1.0/record/add")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(jsonObject)
                .converter(new ResponseConverter<RxRespEntity<TarotRecordEntity>>(type));

        // Same chain as every other method; nothing is sent until subscribe.
        request.adapt(new ObservableBody<RxRespEntity<TarotRecordEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<TarotRecordEntity>, TarotRecordEntity>() {
                    @Override
                    public TarotRecordEntity apply(RxRespEntity<TarotRecordEntity> response)
                            throws Exception {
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
     * Purchased-record counterpart of getRecordList with no status filter, so its map has only two
     * entries, index and page_size.
     */
    public static void getPurchasedRecordList(int index, int pageSize, NObserver<TarotRecordListEntity> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<TarotRecordListEntity>>() {
        }.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("index", index);
        params.put("page_size", pageSize);


        // Targets purchased/record/get, and the reply shares the TarotRecordListEntity model with
        // getRecordList.
        PostRequest<RxRespEntity<TarotRecordListEntity>> request = RequestFactory.<RxRespEntity<TarotRecordListEntity>>post("/tarot_divination/1.0/purchased/record/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<TarotRecordListEntity>>(type));

        request
                .adapt(new ObservableBody<RxRespEntity<TarotRecordListEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<TarotRecordListEntity>, TarotRecordListEntity>() {
                    @Override
                    public TarotRecordListEntity apply(RxRespEntity<TarotRecordListEntity> response)
                            throws Exception {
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
     * Fetches the whole card list with no arguments, sending the factory's empty JSON as the body.
     */
    public static void getAllCards(NObserver<List<SimpleTarotCard>> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<List<SimpleTarotCard>>>() {
        }.getType();


        PostRequest<RxRespEntity<List<SimpleTarotCard>>> request = RequestFactory.<RxRespEntity<List<SimpleTarotCard>>>post("/tarot_divination/1.0/all_card/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().createEmptyJson())
                .converter(new ResponseConverter<RxRespEntity<List<SimpleTarotCard>>>(type));

        // A successful reply whose data is null reaches onError, not an empty list, so an observer
        // wanting an empty list must handle that itself.
        request
                .adapt(new ObservableBody<RxRespEntity<List<SimpleTarotCard>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<List<SimpleTarotCard>>, List<SimpleTarotCard>>() {
                    @Override
                    public List<SimpleTarotCard> apply(RxRespEntity<List<SimpleTarotCard>> response)
                            throws Exception {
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
     * Fetches the tarot entity with no arguments. Unlike getAllCards, its body comes from passing
     * an empty ArrayMap through toJsonObject rather than from createEmptyJson.
     */
    public static void getTarot(NObserver<TarotEntity> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<TarotEntity>>() {
        }.getType();
        // The map stays empty and exists only to feed toJsonObject.
        ArrayMap<String, Object> params = new ArrayMap<>();
        PostRequest<RxRespEntity<TarotEntity>> request = RequestFactory.<RxRespEntity<TarotEntity>>post("/tarot/1.0/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<TarotEntity>>(type));

        request
                .adapt(new ObservableBody<RxRespEntity<TarotEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<TarotEntity>, TarotEntity>() {
                    @Override
                    public TarotEntity apply(RxRespEntity<TarotEntity> response)
                            throws Exception {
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
     * Lists commodities filtered by label and category. Each filter is added only when non-empty,
     * giving four body shapes. With labelId "3" and categoryId "", only label_id → "3" is sent;
     * with both empty, the map is empty.
     */
    public static void getLabelCommodities(String labelId, String categoryId, NObserver<List<TarotLabelDetail>> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<List<TarotLabelDetail>>>() {
        }.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(labelId)) {
            params.put("label_id", labelId);
        }
        if (!TextUtils.isEmpty(categoryId)) {
            params.put("category_id", categoryId);
        }
        // Uses the 1.6 public report path, like getLabels; the reply is the same TarotLabelDetail
        // list model that getCategoryCommodities returns.
        PostRequest<RxRespEntity<List<TarotLabelDetail>>> request = RequestFactory.<RxRespEntity<List<TarotLabelDetail>>>post("/public/report/1.6/label/commodity/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<List<TarotLabelDetail>>>(type));

        request
                .adapt(new ObservableBody<RxRespEntity<List<TarotLabelDetail>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<List<TarotLabelDetail>>, List<TarotLabelDetail>>() {
                    @Override
                    public List<TarotLabelDetail> apply(RxRespEntity<List<TarotLabelDetail>> response)
                            throws Exception {
                        if (response != null && response.success()) {
                            return response.data;
                        }
                        throw new Exception(response == null ? null : response.msg);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
