/*
 * Sends requests to the /book_of_answer endpoints and hands each result to a caller-supplied
 * NObserver. Each method follows the same path: check the network, build a request through
 * RequestFactory with the session token and the HttpConfig headers, convert the body into an
 * RxRespEntity of the matching type, run the call on the io scheduler and switch to the Android
 * main thread, then unwrap the entity in map so only its data reaches onNext. The five methods are
 * static, share no fields and may be called in any order. Each call starts its own request when
 * subscribe runs.
 */
package com.seldania.pi.api;

import android.support.v4.util.ArrayMap;

import com.google.gson.reflect.TypeToken;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seldania.pi.core.event.NoNetworkEvent;
import com.seldania.pi.app.App;
import com.seldania.pi.data.model.RxRespEntity;
import com.seldania.pi.data.model.qbook.QBook;
import com.seldania.pi.data.model.qbook.QBookInfo;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.http.HttpConfig;
import com.seldania.pi.http.HttpParamsFactory;
import com.seldania.pi.http.ResponseConverter;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.core.request.RequestFactory;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;

/**
 * Has no fields, so calls made at the same time share no state inside this class.
 */
public class BookOfAnswerApi {

    /**
     * Posts an empty JSON body and emits the server's count as an Integer.
     */
    public static void getAnswerCount(NObserver<Integer> observer) {
        // With no network available, no request is made. A NoNetworkEvent goes onto the event bus,
        // and the observer is failed directly with an Exception that carries no message, followed
        // by onComplete. Every method in this class repeats this check before building anything.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        // The anonymous TypeToken subclass keeps the full generic type RxRespEntity<Integer>,
        // which Java erases at runtime, so ResponseConverter is given a Type that names the inner
        // data class.
        Type type = new TypeToken<RxRespEntity<Integer>>() {
        }.getType();
        // The token is read from UserSession while the request is built, on the calling thread,
        // before subscribeOn moves the network work to the io scheduler. If getToken() returned
        // null, the chained getToken() call would throw here, before any observer callback runs.
        RequestFactory.<RxRespEntity<Integer>>post("/book_of_answer/number")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().createEmptyJson())
                .converter(new ResponseConverter<>(type))
                .adapt(new ObservableBody<RxRespEntity<Integer>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<Integer>, Integer>() {
                    // Runs on the main thread, because observeOn(AndroidSchedulers.mainThread())
                    // comes before map in the chain.
                    @Override
                    public Integer apply(RxRespEntity<Integer> rxRespEntity) throws Exception {
                        // A null or unsuccessful response is thrown as an error with the server's
                        // message, and a successful one with null data fails too, as RxJava 2 does
                        // not let map return null. Both reach the observer as onError, not onNext.
                        if (rxRespEntity != null && rxRespEntity.success()) {
                            return rxRespEntity.data;
                        }
                        throw new Exception(rxRespEntity == null ? null : rxRespEntity.msg);
                    }
                })
                .subscribe(observer);
    }

    /**
     * Asks for one page of entries. Both ints are turned into strings before going into the JSON
     * body, so index 0 with page size 20 puts "0" under index and "20" under page_size.
     */
    public static void getBookPage(int index, int pageSize, NObserver<QBook> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<QBook>>() {
        }.getType();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("index", String.valueOf(index));
        params.put("page_size", String.valueOf(pageSize));
        // Unlike getAnswerCount, the body is built from params by toJsonObject, not taken from
        // createEmptyJson.
        RequestFactory.<RxRespEntity<QBook>>post("/book_of_answer/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<>(type))
                .adapt(new ObservableBody<RxRespEntity<QBook>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<QBook>, QBook>() {
                    @Override
                    public QBook apply(RxRespEntity<QBook> rxRespEntity) throws Exception {
                        // As in getAnswerCount, a failed response surfaces as an error to the
                        // observer.
                        if (rxRespEntity != null && rxRespEntity.success()) {
                            return rxRespEntity.data;
                        }
                        throw new Exception(rxRespEntity == null ? null : rxRespEntity.msg);
                    }
                })
                .subscribe(observer);
    }


    /**
     * Posts the question text and yields the resulting QBookInfo. A failed response or missing
     * data ends in onError through the exception thrown below.
     */
    public static void addQuestion(String question, NObserver<QBookInfo> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<QBookInfo>>() {
        }.getType();
        ArrayMap<String, String> params = new ArrayMap<>();
        // ArrayMap accepts null values, so a null question is still put under the "question" key
        // and is not dropped here.
        params.put("question", question);
        // The only input is the question text, and the converted response is read as a QBookInfo.
        RequestFactory.<RxRespEntity<QBookInfo>>post("/book_of_answer/add")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<>(type))
                .adapt(new ObservableBody<RxRespEntity<QBookInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<QBookInfo>, QBookInfo>() {
                    // Runs on the main thread like the other map steps in this class, so any work
                    // added here blocks the UI thread.
                    @Override
                    public QBookInfo apply(RxRespEntity<QBookInfo> qBookInfoRxRespEntity) throws Exception {
                        if (qBookInfoRxRespEntity != null && qBookInfoRxRespEntity.success()) {
                            return qBookInfoRxRespEntity.data;
                        }
                        throw new Exception(qBookInfoRxRespEntity == null ? null : qBookInfoRxRespEntity.msg);
                    }
                })
                .subscribe(observer);
    }

    /**
     * Fetches one entry with a GET that appends qestionId straight to the path, with no escaping.
     * An id of "42" gives "/book_of_answer/get/one/42", and a null id gives the literal segment
     * "null".
     */
    public static void getAnswer(String qestionId, NObserver<QBookInfo> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<QBookInfo>>() {
        }.getType();
        // A GET carries no JSON body, so the shared parameters from createParams are attached as
        // request params instead of being sent through upJson.
        RequestFactory.<RxRespEntity<QBookInfo>>get("/book_of_answer/get/one/" + qestionId)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .params(HttpParamsFactory.getInstance().createParams())
                .converter(new ResponseConverter<>(type))
                .adapt(new ObservableBody<RxRespEntity<QBookInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<QBookInfo>, QBookInfo>() {
                    // Unwraps the same way as addQuestion, so a successful response with null data
                    // also ends in onError.
                    @Override
                    public QBookInfo apply(RxRespEntity<QBookInfo> qBookInfoRxRespEntity) throws Exception {
                        if (qBookInfoRxRespEntity != null && qBookInfoRxRespEntity.success()) {
                            return qBookInfoRxRespEntity.data;
                        }
                        throw new Exception(qBookInfoRxRespEntity == null ? null : qBookInfoRxRespEntity.msg);
                    }
                })
                .subscribe(observer);
    }

    /**
     * Sends the id to delete in the JSON body. The observer gets a fixed marker string on success
     * and never sees the response data.
     */
    public static void deleteAnswer(String answerId, NObserver<String> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<String>>() {
        }.getType();
        ArrayMap<String, String> params = new ArrayMap<>();
        // The id is the only key in the body, and a null answerId is kept as a null value by
        // ArrayMap.
        params.put("id", answerId);
        RequestFactory.<RxRespEntity<String>>post("/book_of_answer/delete")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<>(type))
                .adapt(new ObservableBody<RxRespEntity<String>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<String>, String>() {
                    @Override
                    public String apply(RxRespEntity<String> rxRespEntity) throws Exception {
                        if (rxRespEntity != null && rxRespEntity.success()) {
                            // Emits the constant "success" and not the response data, so the
                            // caller learns only that the server reported success. A failed
                            // response still becomes an error via the exception thrown below.
                            return "success";
                        }
                        throw new Exception(rxRespEntity == null ? null : rxRespEntity.msg);
                    }
                })
                .subscribe(observer);
    }
}
