/*
 * Static methods that send JSON POST requests for the psychology test feature: loading question
 * lists and test details, asking for the next question, submitting answers and reading, paging or
 * deleting saved records. Each method checks network availability first; offline, it posts an
 * OfflineEvent and calls onError and then onComplete on the observer without building a request.
 * Online, it builds a PostRequest through RequestFactory with the session Token header, the
 * HttpConfig headers, a JSON body and a ResponseConverter bound to a TypeToken type. The response
 * is unwrapped from RxRespEntity on an io thread and only then switched to the main thread for the
 * NObserver. Nothing is stored between calls.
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
import com.seldania.pi.data.model.heart.HeartQuestionDescInfo;
import com.seldania.pi.data.model.heart.HeartQuestionInfo;
import com.seldania.pi.data.model.heart.MyHeartTestData;
import com.seldania.pi.data.model.heart.TestAnswerInfo;
import com.seldania.pi.data.model.heart.TestResultData;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 心理测试以下接口
 */
public class PsychologyTestApi {
    /**
     * 获取心理测试
     */
    public static void getQuestions(NObserver<List<HeartQuestionInfo>> observer) {
        // Offline path: nothing is sent and UserSession is not touched. An OfflineEvent is
        // posted, and the observer receives onError followed by onComplete straight from the
        // calling thread.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        // TypeToken keeps the generic List<HeartQuestionInfo> type at runtime so the converter can
        // build typed list items instead of losing the element type to erasure.
        Type type = new TypeToken<RxRespEntity<List<HeartQuestionInfo>>>() {
        }.getType();
        // This endpoint needs no parameters, yet a JSON object built from the empty map is still
        // sent as the body.
        ArrayMap<String, Object> params = new ArrayMap<>();
        // This path sits under /public/report but still carries the same Token and HttpConfig
        // headers as the record endpoints.
        PostRequest<RxRespEntity<List<HeartQuestionInfo>>> postRequest = RequestFactory.<RxRespEntity<List<HeartQuestionInfo>>>post("/public/report/1.0/psychology_question")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<List<HeartQuestionInfo>>>(type));
        // Unlike FlyStarApi, observeOn(io) runs the unwrap step on a background thread, and a
        // second observeOn(mainThread) after map brings only the observer callbacks to the main
        // thread.
        postRequest.adapt(new ObservableBody<RxRespEntity<List<HeartQuestionInfo>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<List<HeartQuestionInfo>>, List<HeartQuestionInfo>>() {
                    @Override
                    public List<HeartQuestionInfo> apply(RxRespEntity<List<HeartQuestionInfo>> simpleRxResponse) throws Exception {
                        // A null body or a failed success() is thrown as an error with the
                        // server's message, so this reaches the observer as onError.
                        if (simpleRxResponse == null || !simpleRxResponse.success()) {
                            throw new Exception(simpleRxResponse == null ? null : simpleRxResponse.msg);
                        }
                        // If a successful response has null data, RxJava 2's map turns the null
                        // into a NullPointerException, and that reaches the observer as onError.
                        return simpleRxResponse.data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除心理测试记录
     */
    public static void deleteRecord(String record_id, NObserver<String> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<String>>() {
        }.getType();
        // The record id goes in the path, so this empty map still produces a JSON object for the
        // body.
        ArrayMap<String, Object> params = new ArrayMap<>();
        // record_id is joined to the path as text, e.g. "15" gives
        // /psychology_test/1.0/record/delete/15; a null id becomes the text null in the URL.
        PostRequest<RxRespEntity<String>> postRequest = RequestFactory.<RxRespEntity<String>>post("/psychology_test/1.0/record/delete/" + record_id)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<String>>(type));
        postRequest.adapt(new ObservableBody<RxRespEntity<String>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<String>, String>() {
                    @Override
                    public String apply(RxRespEntity<String> simpleRxResponse) throws Exception {
                        // A null body or a failed success() throws with the server's msg, which
                        // the observer sees as onError.
                        if (simpleRxResponse == null || !simpleRxResponse.success()) {
                            throw new Exception(simpleRxResponse == null ? null : simpleRxResponse.msg);
                        }
                        // Whatever data the server returns is discarded; a successful delete
                        // always reports the fixed string "success".
                        return "success";
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取指定的测试记录
     */
    public static void getRecord(String record_id, NObserver<TestResultData> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<TestResultData>>() {
        }.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // record_id is put without an emptiness check, so a null or empty id is passed on to
        // toJsonObject as it is.
        params.put("record_id", record_id);
        PostRequest<RxRespEntity<TestResultData>> postRequest = RequestFactory.<RxRespEntity<TestResultData>>post("/psychology_test/1.0/record/one/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<TestResultData>>(type));
        postRequest.adapt(new ObservableBody<RxRespEntity<TestResultData>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<TestResultData>, TestResultData>() {
                    @Override
                    public TestResultData apply(RxRespEntity<TestResultData> simpleRxResponse) throws Exception {
                        if (simpleRxResponse == null || !simpleRxResponse.success()) {
                            throw new Exception(simpleRxResponse == null ? null : simpleRxResponse.msg);
                        }
                        return simpleRxResponse.data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取指定心理测试Info
     */
    public static void getQuestionInfo(String goods_id, NObserver<HeartQuestionDescInfo> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<HeartQuestionDescInfo>>() {
        }.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Here goods_id is a String carried in the body, while getTestQuestions takes an int
        // goods_id and puts it in the URL.
        params.put("goods_id", goods_id);
        PostRequest<RxRespEntity<HeartQuestionDescInfo>> postRequest = RequestFactory.<RxRespEntity<HeartQuestionDescInfo>>post("/psychology_test/1.0/question/info")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<HeartQuestionDescInfo>>(type));
        postRequest.adapt(new ObservableBody<RxRespEntity<HeartQuestionDescInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<HeartQuestionDescInfo>, HeartQuestionDescInfo>() {
                    @Override
                    public HeartQuestionDescInfo apply(RxRespEntity<HeartQuestionDescInfo> simpleRxResponse) throws Exception {
                        if (simpleRxResponse == null || !simpleRxResponse.success()) {
                            throw new Exception(simpleRxResponse == null ? null : simpleRxResponse.msg);
                        }
                        return simpleRxResponse.data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取指定心理测试题目
     */
    public static void getTestQuestions(int goods_id, NObserver<List<HeartQuestionInfo>> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<List<HeartQuestionInfo>>>() {
        }.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The int goods_id is appended to a version 1.4 path, e.g. 7 gives
        // /public/report/1.4/psychology_test/get/7, and the body is built from an empty map.
        PostRequest<RxRespEntity<List<HeartQuestionInfo>>> postRequest = RequestFactory.<RxRespEntity<List<HeartQuestionInfo>>>post("/public/report/1.4/psychology_test/get/" + goods_id)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<List<HeartQuestionInfo>>>(type));
        postRequest.adapt(new ObservableBody<RxRespEntity<List<HeartQuestionInfo>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<List<HeartQuestionInfo>>, List<HeartQuestionInfo>>() {
                    @Override
                    public List<HeartQuestionInfo> apply(RxRespEntity<List<HeartQuestionInfo>> simpleRxResponse) throws Exception {
                        if (simpleRxResponse == null || !simpleRxResponse.success()) {
                            throw new Exception(simpleRxResponse == null ? null : simpleRxResponse.msg);
                        }
                        return simpleRxResponse.data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 选择答案
     */
    public static void getQuestion(String goods_id, String record_id, NObserver<TestAnswerInfo> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<TestAnswerInfo>>() {
        }.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // goods_id is always put, but record_id is added only when non-empty, so a call without a
        // record id sends only goods_id.
        params.put("goods_id", goods_id);
        if (!TextUtils.isEmpty(record_id))
            params.put("record_id", record_id);
        PostRequest<RxRespEntity<TestAnswerInfo>> postRequest = RequestFactory.<RxRespEntity<TestAnswerInfo>>post("/psychology_test/1.0/question/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<TestAnswerInfo>>(type));
        postRequest.adapt(new ObservableBody<RxRespEntity<TestAnswerInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<TestAnswerInfo>, TestAnswerInfo>() {
                    @Override
                    public TestAnswerInfo apply(RxRespEntity<TestAnswerInfo> simpleRxResponse) throws Exception {
                        if (simpleRxResponse == null || !simpleRxResponse.success()) {
                            throw new Exception(simpleRxResponse == null ? null : simpleRxResponse.msg);
                        }
                        return simpleRxResponse.data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 提交测试
     */
    public static void addRecord(String params, NObserver<TestResultData> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<TestResultData>>() {
        }.getType();
        // The caller's string is passed straight to upJson as the whole body, without going
        // through HttpParamsFactory, so it must already be the JSON the endpoint expects.
        PostRequest<RxRespEntity<TestResultData>> postRequest = RequestFactory.<RxRespEntity<TestResultData>>post("/psychology_test/1.0/record/add")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(params)
                .converter(new ResponseConverter<RxRespEntity<TestResultData>>(type));
        postRequest.adapt(new ObservableBody<RxRespEntity<TestResultData>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<TestResultData>, TestResultData>() {
                    @Override
                    public TestResultData apply(RxRespEntity<TestResultData> simpleRxResponse) throws Exception {
                        if (simpleRxResponse == null || !simpleRxResponse.success()) {
                            throw new Exception(simpleRxResponse == null ? null : simpleRxResponse.msg);
                        }
                        // The TestResultData for the submitted test is handed on to the observer
                        // as it is, or turned into onError by map's null check if it is null.
                        return simpleRxResponse.data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取心理记录
     */
    public static void getRecords(int index_int, int page_size, NObserver<MyHeartTestData> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<MyHeartTestData>>() {
        }.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // index is put as a String but page_size as a boxed Integer, so toJsonObject receives the
        // two paging values with different types, e.g. "1" and 20.
        params.put("index", String.valueOf(index_int));
        params.put("page_size", page_size);
        PostRequest<RxRespEntity<MyHeartTestData>> postRequest = RequestFactory.<RxRespEntity<MyHeartTestData>>post("/psychology_test/1.0/record/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<MyHeartTestData>>(type));
        postRequest.adapt(new ObservableBody<RxRespEntity<MyHeartTestData>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<MyHeartTestData>, MyHeartTestData>() {
                    @Override
                    public MyHeartTestData apply(RxRespEntity<MyHeartTestData> simpleRxResponse) throws Exception {
                        if (simpleRxResponse == null || !simpleRxResponse.success()) {
                            throw new Exception(simpleRxResponse == null ? null : simpleRxResponse.msg);
                        }
                        // The MyHeartTestData page is returned whole; this method does no paging
                        // or empty-list handling of its own.
                        return simpleRxResponse.data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
