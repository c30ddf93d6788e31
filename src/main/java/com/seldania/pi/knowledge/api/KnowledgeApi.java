/*
 * A static client for the knowledge manual backend. Each public method checks the network first,
 * builds a JSON body from an ArrayMap, posts it to one fixed path with the session Token header
 * and the shared headers, and hands the unwrapped payload to the caller's NObserver. When the
 * device is offline, a method posts a NoNetworkEvent, calls onError and onComplete on the observer
 * directly, and sends nothing. When online, the request runs on the RxJava io scheduler and the
 * RxRespEntity envelope is parsed with a Gson TypeToken. A map step then replaces the envelope
 * with its payload, or with null when the envelope is missing or unsuccessful. Nothing is kept
 * between calls, and several methods share one path, differing only in a type value or in the
 * parse type.
 */
package com.seldania.pi.knowledge.api;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seldania.pi.app.App;
import com.seldania.pi.common.event.NoNetworkEvent;
import com.seldania.pi.http.HttpConfig;
import com.seldania.pi.http.HttpParamsFactory;
import com.seldania.pi.http.ResponseConverter;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.core.request.RequestFactory;
import com.seldania.pi.data.model.CodeReportEntity;
import com.seldania.pi.data.model.ReportLinkEntity;
import com.seldania.pi.data.model.RxRespEntity;
import com.seldania.pi.feature.knowledge.bean.BaiKeInfo;
import com.seldania.pi.feature.knowledge.bean.KLArticleInfo;
import com.seldania.pi.feature.knowledge.bean.KLCollectInfo;
import com.seldania.pi.feature.knowledge.bean.KLCommentInfo;
import com.seldania.pi.feature.knowledge.bean.KLFamilyCode;
import com.seldania.pi.feature.knowledge.bean.KLHomeInfo;
import com.seldania.pi.feature.knowledge.bean.KLInnerCode;
import com.seldania.pi.feature.knowledge.bean.KLLabelModel;
import com.seldania.pi.feature.knowledge.bean.KLList;
import com.seldania.pi.feature.knowledge.bean.KLMainCodeDetail;
import com.seldania.pi.feature.knowledge.bean.KLMarriageCode;
import com.seldania.pi.feature.knowledge.bean.KLOldCode;
import com.seldania.pi.feature.knowledge.bean.KLOutCode;
import com.seldania.pi.feature.knowledge.bean.KLSearchParams;
import com.seldania.pi.feature.knowledge.bean.KLSubconsciousCode;
import com.seldania.pi.feature.knowledge.bean.KLSurplusRespInfo;
import com.seldania.pi.feature.knowledge.bean.KLUnionCode;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Has no fields and only static methods, each repeating the same order of steps: offline guard,
 * parse type, body map, request build, scheduling, unwrap, subscribe. Because the steps are copied
 * rather than shared, a change to the headers, the envelope check or the threading has to be made
 * in every method separately to keep them consistent.
 */
public class KnowledgeApi {
    /**
     * 1.1 接口:百科-首页
     */
    public static void getHomeInfo(NObserver<KLHomeInfo> observer) {
        // The connectivity check comes before the parse type, the body and the request are built,
        // so an offline call costs nothing beyond the event and the two callbacks. The same guard
        // opens every method in this class, and all of them handle the offline case the same way.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            // Broadcasts the offline state on the event bus, so listeners elsewhere in the app
            // learn of it independently of this observer.
            EventBusHelper.post(new NoNetworkEvent());
            // The observer is called directly on the caller's thread and is never subscribed in
            // this branch, so onSubscribe does not run. The error is a bare Exception with no
            // message, and onComplete follows it before the method returns.
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        // The anonymous TypeToken subclass keeps the full generic type RxRespEntity<KLHomeInfo> at
        // runtime, which Java erasure would otherwise drop. That Type is handed to
        // ResponseConverter, so the envelope's payload can be read as KLHomeInfo.
        Type type = new TypeToken<RxRespEntity<KLHomeInfo>>() {}.getType();
        // No keys are added here, so the body is whatever toJsonObject builds from an empty map.
        // The home request depends only on the headers.
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The Token header is read from the current session at call time, and HttpConfig's shared
        // headers are added after it. adapt turns the call into an Observable of the parsed
        // envelope. subscribeOn(io) keeps the network call off the main thread. Because
        // observeOn(mainThread) comes before map here, both the unwrapping and the observer
        // callbacks run on the main thread.
        RequestFactory.<RxRespEntity<KLHomeInfo>>post("/code_knowledge_manual/1.1/home")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<KLHomeInfo>>(type))
                .adapt(new ObservableBody<RxRespEntity<KLHomeInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<KLHomeInfo>, KLHomeInfo>() {
                    // Unwraps the envelope so that the observer deals only with the payload type
                    // and never sees RxRespEntity.
                    @Override
                    public KLHomeInfo apply(RxRespEntity<KLHomeInfo> RxRespEntity) throws Exception {
                        // A null envelope and an envelope whose success() is false are handled
                        // alike. Any error detail the envelope may carry is not passed on.
                        if ( RxRespEntity != null && RxRespEntity.success()) {
                            return RxRespEntity.data;
                        }
                        // RxJava 2 does not allow map to emit null. Returning null makes it signal
                        // a NullPointerException to the observer's onError, so an unsuccessful
                        // reply reaches the caller as an error, not as a null value. The same
                        // happens when success() is true but data is null.
                        return null;
                    }
                }).subscribe(observer);
    }

    /**
     * 1.2 接口:百科-全部-标签列表
     */
    public static void getLabelList(int tabType, String codeIds, String codeClassifyIds, String figureIds, int index, int pageSize, NObserver<KLList<KLLabelModel>> observer) {
        // Same offline guard as the other methods. The observer receives the bare Exception and
        // onComplete synchronously, and no label page is requested.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        // The TypeToken captures the nested generic KLList<KLLabelModel>, so the paged wrapper and
        // its items can both be parsed from the reply.
        Type type = new TypeToken<RxRespEntity<KLList<KLLabelModel>>>() {}.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // All six keys are always put, including the filter strings when they are null or empty;
        // searchArticles, by contrast, leaves out empty filters. Numbers are sent as strings, so
        // tabType 2 becomes "2".
        params.put("tab_type", String.valueOf(tabType));
        // The argument names do not match the keys one to one: codeIds goes under code_classify,
        // codeClassifyIds under classify, and figureIds under figure_classify. Call sites must
        // pass the values in this order.
        params.put("code_classify", codeIds);
        params.put("classify", codeClassifyIds);
        params.put("figure_classify", figureIds);
        // Paging values are turned into text. index 0 with pageSize 20 is sent as "0" and "20",
        // and the method does no range check on either value.
        params.put("index", String.valueOf(index));
        params.put("page_size", String.valueOf(pageSize));
        // This is the only path in the class that uses the 1.2 segment; the sibling label and
        // article paths use 1.0.
        RequestFactory.<RxRespEntity<KLList<KLLabelModel>>>post("/code_knowledge_manual/1.2/label")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<KLList<KLLabelModel>>>(type))
                .adapt(new ObservableBody<RxRespEntity<KLList<KLLabelModel>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<KLList<KLLabelModel>>, KLList<KLLabelModel>>() {
                    @Override
                    public KLList<KLLabelModel> apply(RxRespEntity<KLList<KLLabelModel>> RxRespEntity) throws Exception {
                        // On success the KLList is passed on as is. Any empty item list inside it
                        // reaches the observer unchanged.
                        if ( RxRespEntity != null && RxRespEntity.success()) {
                            return RxRespEntity.data;
                        }
                        return null;
                    }
                }).subscribe(observer);
    }

    /***
     * 1.0接口:百科-全部码表-标签获取文章
     */
    public static void getArticleByLabel(String label, NObserver<String> observer) {
        // Offline handling is the same as in the rest of the class. The label lookup is never
        // sent, and the observer gets an error with no message.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<String>>() {}.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The label is put without an emptiness check, so a null or empty label is passed on to
        // the body as given.
        params.put("label", label);
        // The reply payload is parsed as a plain String, and the caller receives that String as
        // the result for the label.
        RequestFactory.<RxRespEntity<String>>post("/code_knowledge_manual/1.0/article/one/by_label")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<String>>(type))
                .adapt(new ObservableBody<RxRespEntity<String>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<String>, String>() {
                    @Override
                    public String apply(RxRespEntity<String> RxRespEntity) throws Exception {
                        // The payload String is passed through unchanged. If success() holds but
                        // data is null, map still ends in onError, because RxJava 2 rejects the
                        // null.
                        if ( RxRespEntity != null && RxRespEntity.success()) {
                            return RxRespEntity.data;
                        }
                        return null;
                    }
                }).subscribe(observer);
    }

    /**
     * 1.0 全部码表-里码
     */
    public static void getInnerCodes(NObserver<List<KLInnerCode>> observer) {
        // Offline callers get onError and onComplete right away, before any table request is
        // built.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<List<KLInnerCode>>>() {}.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // This method and seven others post to the same code_reading path. Each sends a different
        // type value (2 to 8 for the tables, 1 for main code details), and that value alone
        // selects what the server returns. Reusing a value in another method would make two
        // methods fetch the same data under different parse types.
        params.put("type", String.valueOf(3));
        // The shared code_reading path is parsed here as a List of KLInnerCode. The parse type has
        // to agree with whatever the type value 3 makes the server return.
        RequestFactory.<RxRespEntity<List<KLInnerCode>>>post("/code_knowledge_manual/1.0/code_reading")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<List<KLInnerCode>>>(type))
                .adapt(new ObservableBody<RxRespEntity<List<KLInnerCode>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<List<KLInnerCode>>, List<KLInnerCode>>() {
                    @Override
                    public List<KLInnerCode> apply(RxRespEntity<List<KLInnerCode>> RxRespEntity) throws Exception {
                        // A successful reply yields the List as is; it may be empty, and no null
                        // entries are removed.
                        if ( RxRespEntity != null && RxRespEntity.success()) {
                            return RxRespEntity.data;
                        }
                        return null;
                    }
                }).subscribe(observer);

    }

    /**
     * 1.0 全部码表-婚姻码
     */
    public static void getMarriageCodes(NObserver<List<KLMarriageCode>> observer) {
        // As in every method here, no connection means a NoNetworkEvent and an error callback
        // instead of a request.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<List<KLMarriageCode>>>() {}.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Sends type 8 to the shared code_reading path, and the reply is parsed as a List of
        // KLMarriageCode.
        params.put("type", String.valueOf(8));
        RequestFactory.<RxRespEntity<List<KLMarriageCode>>>post("/code_knowledge_manual/1.0/code_reading")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<List<KLMarriageCode>>>(type))
                .adapt(new ObservableBody<RxRespEntity<List<KLMarriageCode>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<List<KLMarriageCode>>, List<KLMarriageCode>>() {
                    @Override
                    public List<KLMarriageCode> apply(RxRespEntity<List<KLMarriageCode>> RxRespEntity) throws Exception {
                        // A failed envelope maps to null, so the observer's onError receives the
                        // NullPointerException from map.
                        if ( RxRespEntity != null && RxRespEntity.success()) {
                            return RxRespEntity.data;
                        }
                        return null;
                    }
                }).subscribe(observer);

    }

    /**
     * 1.0 全部码表-老八码
     */
    public static void getOldCodes(NObserver<List<KLOldCode>> observer) {
        // The offline branch returns before the type value is chosen or the request is built.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<List<KLOldCode>>>() {}.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Sends type 6 to the shared code_reading path, and the reply is parsed as a List of
        // KLOldCode.
        params.put("type", String.valueOf(6));
        RequestFactory.<RxRespEntity<List<KLOldCode>>>post("/code_knowledge_manual/1.0/code_reading")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<List<KLOldCode>>>(type))
                .adapt(new ObservableBody<RxRespEntity<List<KLOldCode>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<List<KLOldCode>>, List<KLOldCode>>() {
                    @Override
                    public List<KLOldCode> apply(RxRespEntity<List<KLOldCode>> RxRespEntity) throws Exception {
                        // Only a non-null envelope with success() true produces a value for the
                        // observer.
                        if ( RxRespEntity != null && RxRespEntity.success()) {
                            return RxRespEntity.data;
                        }
                        return null;
                    }
                }).subscribe(observer);

    }

    /**
     * 1.0 全部码表-外码
     */
    public static void getOutCode(NObserver<KLOutCode> observer) {
        // Offline callers receive the bare Exception and then onComplete, and the method returns
        // early.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<KLOutCode>>() {}.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Sends type 5 to code_reading. Unlike the other table methods, which all expect lists,
        // the reply here is parsed as a single KLOutCode object.
        params.put("type", String.valueOf(5));
        RequestFactory.<RxRespEntity<KLOutCode>>post("/code_knowledge_manual/1.0/code_reading")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<KLOutCode>>(type))
                .adapt(new ObservableBody<RxRespEntity<KLOutCode>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<KLOutCode>, KLOutCode>() {
                    @Override
                    public KLOutCode apply(RxRespEntity<KLOutCode> RxRespEntity) throws Exception {
                        // Passes on the single object. A missing object, or an unsuccessful
                        // envelope, reaches onError through map's null check.
                        if ( RxRespEntity != null && RxRespEntity.success()) {
                            return RxRespEntity.data;
                        }

                        return null;
                    }
                }).subscribe(observer);

    }

    /**
     * 1.0 全部码表-潜意识码
     */
    public static void getSubconsciousCodes(NObserver<List<KLSubconsciousCode>> observer) {
        // Same network guard, so no subconscious table request is made offline.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<List<KLSubconsciousCode>>>() {}.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Sends type 4 to the shared code_reading path, and the reply is parsed as a List of
        // KLSubconsciousCode.
        params.put("type", String.valueOf(4));
        RequestFactory.<RxRespEntity<List<KLSubconsciousCode>>>post("/code_knowledge_manual/1.0/code_reading")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<List<KLSubconsciousCode>>>(type))
                .adapt(new ObservableBody<RxRespEntity<List<KLSubconsciousCode>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<List<KLSubconsciousCode>>, List<KLSubconsciousCode>>() {
                    @Override
                    public List<KLSubconsciousCode> apply(RxRespEntity<List<KLSubconsciousCode>> RxRespEntity) throws Exception {
                        // A successful reply's list is handed on unchanged, with no sorting or
                        // filtering.
                        if ( RxRespEntity != null && RxRespEntity.success()) {
                            return RxRespEntity.data;
                        }
                        return null;
                    }
                }).subscribe(observer);

    }

    /**
     * 1.0 全部码表-联合码
     */
    public static void getUnionCodes(NObserver<List<KLUnionCode>> observer) {
        // Offline handling is the same as in the sibling table methods.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<List<KLUnionCode>>>() {}.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Sends type 2 to code_reading, the lowest value used among the table methods, and the
        // reply is parsed as a List of KLUnionCode.
        params.put("type", String.valueOf(2));
        RequestFactory.<RxRespEntity<List<KLUnionCode>>>post("/code_knowledge_manual/1.0/code_reading")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<List<KLUnionCode>>>(type))
                .adapt(new ObservableBody<RxRespEntity<List<KLUnionCode>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<List<KLUnionCode>>, List<KLUnionCode>>() {
                    @Override
                    public List<KLUnionCode> apply(RxRespEntity<List<KLUnionCode>> RxRespEntity) throws Exception {
                        // Unwraps the list only when the envelope exists and reports success.
                        if ( RxRespEntity != null && RxRespEntity.success()) {
                            return RxRespEntity.data;
                        }
                        return null;
                    }
                }).subscribe(observer);

    }

    /**
     * 1.0 接口:评论-我的评论
     */
    public static void getMyComments(int index, int pageSize, NObserver<KLList<KLCommentInfo>> observer) {
        // Without a connection, the observer gets an error and completion, and no page of the
        // user's comments is requested.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<KLList<KLCommentInfo>>>() {}.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Only paging keys are sent, as strings. The body names no user, so which comments come
        // back is not set by any value in it.
        params.put("index", String.valueOf(index));
        params.put("page_size", String.valueOf(pageSize));
        RequestFactory.<RxRespEntity<KLList<KLCommentInfo>>>post("/code_knowledge_manual/1.0/comments/mine")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<KLList<KLCommentInfo>>>(type))
                .adapt(new ObservableBody<RxRespEntity<KLList<KLCommentInfo>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<KLList<KLCommentInfo>>, KLList<KLCommentInfo>>() {
                    @Override
                    public KLList<KLCommentInfo> apply(RxRespEntity<KLList<KLCommentInfo>> RxRespEntity) throws Exception {
                        // The paged wrapper is passed on whole, with its list and any paging
                        // fields it carries.
                        if ( RxRespEntity != null && RxRespEntity.success()) {
                            return RxRespEntity.data;
                        }
                        return null;
                    }
                }).subscribe(observer);
    }

    /**
     * 1.0 接口:投稿-删除
     */
    public static void deleteContribution(String articleId, NObserver<String> observer) {
        // Offline calls never reach the delete endpoint, and the observer sees the same bare error
        // as everywhere else in the class.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<String>>() {}.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The article to remove is named only by article_id, and the value is put without a null
        // or emptiness check.
        params.put("article_id", articleId);
        // The path nests the version after contribution, unlike the 1.0-first layout of most paths
        // here; the get endpoint for contributions follows the same layout.
        RequestFactory.<RxRespEntity<String>>post("/code_knowledge_manual/contribution/1.0/delete")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<String>>(type))
                .adapt(new ObservableBody<RxRespEntity<String>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<String>, String>() {
                    @Override
                    public String apply(RxRespEntity<String> RxRespEntity) throws Exception {
                        if ( RxRespEntity != null && RxRespEntity.success()) {
                            // On success the fixed text "success" is emitted and the payload is
                            // never read. A deleted article therefore always gives the same
                            // non-null value, so map never fails on a successful reply.
                            return "success";
                        }
                        return null;
                    }
                }).subscribe(observer);
    }


    /**
     * 1.0接口:我的-分享-解锁状态
     */
    public static void getUnlockStatus(NObserver<Integer> observer) {
        // Offline callers get the error callbacks, and the unlock status is not fetched.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<Integer>>() {}.getType();
        // The empty map sends no body keys. The unlock status depends only on the request headers.
        ArrayMap<String, Object> params = new ArrayMap<>();
        RequestFactory.<RxRespEntity<Integer>>post("/code_knowledge_manual/1.0/unlock_status")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<Integer>>(type))
                .adapt(new ObservableBody<RxRespEntity<Integer>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<Integer>, Integer>() {
                    @Override
                    public Integer apply(RxRespEntity<Integer> RxRespEntity) throws Exception {
                        if ( RxRespEntity != null && RxRespEntity.success()) {
                            // The boxed Integer is passed on. A null payload on success ends in
                            // onError, so the observer never receives a null Integer.
                            return RxRespEntity.data;
                        }
                        return null;
                    }
                }).subscribe(observer);

    }

    /**
     * 1.0 获取ID查阅读量评论数
     */
    public static void getAuthorInfo(String userId, NObserver<KLArticleInfo> observer) {
        // The offline guard runs before user_id is read, so an offline call ignores the argument.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<KLArticleInfo>>() {}.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // user_id is put as given, with no emptiness check. getBasicReport, in contrast, leaves
        // the key out when the id is empty.
        params.put("user_id", userId);
        // Unlike most methods here, this chain observes on io before map and switches to the main
        // thread only after it. The unwrapping therefore runs on a background thread, while the
        // observer still receives its callbacks on the main thread.
        RequestFactory.<RxRespEntity<KLArticleInfo>>post("/code_knowledge_manual/1.0/author_info")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<KLArticleInfo>>(type))
                .adapt(new ObservableBody<RxRespEntity<KLArticleInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<KLArticleInfo>, KLArticleInfo>() {
                    @Override
                    public KLArticleInfo apply(RxRespEntity<KLArticleInfo> RxRespEntity) throws Exception {
                        if ( RxRespEntity != null && RxRespEntity.success()) {
                            // The payload is a KLArticleInfo, the same type getArticleById
                            // returns, although this request is keyed by a user id rather than an
                            // article id.
                            return RxRespEntity.data;
                        }
                        return null;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 推荐文章
     */
    public static void getRecommendedArticles(String articleId, NObserver<List<ReportLinkEntity>> observer) {

        // Offline callers get the error immediately, and no recommendations are requested.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        // The TypeToken preserves List<ReportLinkEntity>, so each list item is parsed as a
        // ReportLinkEntity rather than a generic map.
        Type type = new TypeToken<RxRespEntity<List<ReportLinkEntity>>>() {
        }.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Recommendations are requested for a single article id, which is put as given.
        params.put("article_id", articleId);
        RequestFactory.<RxRespEntity<List<ReportLinkEntity>>>post("/code_knowledge_manual/recommend/1.0/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<List<ReportLinkEntity>>>(type))
                .adapt(new ObservableBody<RxRespEntity<List<ReportLinkEntity>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<List<ReportLinkEntity>>, List<ReportLinkEntity>>() {
                    @Override
                    public List<ReportLinkEntity> apply(RxRespEntity<List<ReportLinkEntity>> RxRespEntity) throws Exception {
                        // The list is passed on unchanged; an empty list is a valid success value
                        // and does not trigger onError.
                        if (RxRespEntity != null && RxRespEntity.success()) {
                            return RxRespEntity.data;
                        }
                        return null;
                    }
                }).subscribe(observer);
    }


    /**
     * 1.0获取id查评论内容
     */
    public static void getCommentById(String commentId, NObserver<KLCommentInfo> observer) {
        // Same offline guard; the comment lookup is skipped.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<KLCommentInfo>>() {}.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // A single comment_id key identifies the comment to fetch, and it is put without a null
        // check.
        params.put("comment_id", commentId);
        // The path ends in get/one. The paged comment listing in getComments uses comments/get,
        // and the two paths must not be swapped.
        RequestFactory.<RxRespEntity<KLCommentInfo>>post("/code_knowledge_manual/1.0/comments/get/one")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<KLCommentInfo>>(type))
                .adapt(new ObservableBody<RxRespEntity<KLCommentInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<KLCommentInfo>, KLCommentInfo>() {
                    @Override
                    public KLCommentInfo apply(RxRespEntity<KLCommentInfo> RxRespEntity) throws Exception {
                        if ( RxRespEntity != null && RxRespEntity.success()) {
                            // Emits the single KLCommentInfo when the envelope succeeds.
                            return RxRespEntity.data;
                        }
                        return null;
                    }
                }).subscribe(observer);
    }



    /**
     * 1.0 获取id查文章内容
     */
    public static void getArticleById(String articleId, NObserver<KLArticleInfo> observer) {
        // Offline handling returns early, and the article is not fetched.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<KLArticleInfo>>() {}.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // article_id is the only body key, and it is sent as given.
        params.put("article_id", articleId);
        RequestFactory.<RxRespEntity<KLArticleInfo>>post("/code_knowledge_manual/1.0/article/one")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<KLArticleInfo>>(type))
                .adapt(new ObservableBody<RxRespEntity<KLArticleInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<KLArticleInfo>, KLArticleInfo>() {
                    @Override
                    public KLArticleInfo apply(RxRespEntity<KLArticleInfo> RxRespEntity) throws Exception {
                        if ( RxRespEntity != null && RxRespEntity.success()) {
                            // The KLArticleInfo is passed through. Unlike getAuthorInfo, this
                            // chain unwraps on the main thread, because its observeOn(mainThread)
                            // comes before map.
                            return RxRespEntity.data;
                        }
                        return null;
                    }
                }).subscribe(observer);

    }

    /**
     * 1.0 获取基本报告
     */
    public static void getBasicReport(String userId, NObserver<CodeReportEntity> observer) {
        // Offline callers receive the error and completion callbacks, and the report is not
        // requested.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<CodeReportEntity>>() {}.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // user_id is put only when it is neither null nor empty, as decided by TextUtils.isEmpty.
        // With "" or null the body carries no keys at all, and the request then relies only on the
        // headers.
        if (!TextUtils.isEmpty(userId)){
            params.put("user_id", userId);
        }
        // Threading follows getAuthorInfo: unwrapping happens on io, and observeOn(mainThread)
        // after map delivers the CodeReportEntity on the main thread.
        RequestFactory.<RxRespEntity<CodeReportEntity>>post("/code_knowledge_manual/1.0/basic_report")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<CodeReportEntity>>(type))
                .adapt(new ObservableBody<RxRespEntity<CodeReportEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<CodeReportEntity>, CodeReportEntity>() {
                    @Override
                    public CodeReportEntity apply(RxRespEntity<CodeReportEntity> RxRespEntity) throws Exception {
                        if ( RxRespEntity != null && RxRespEntity.success()) {
                            return RxRespEntity.data;
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }


    /**
     * 1.0 接口：码表-码表明细(主码详情)
     */
    public static void getMainCodeDetails(int code, NObserver<List<KLMainCodeDetail>> observer) {
        // No connection means no main code detail request, only the error callbacks.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<List<KLMainCodeDetail>>>() {}.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The only code_reading call that sends two keys: type 1 and the chosen code. A code of 5
        // is sent as "5"; the method does not check the code's range.
        params.put("type", String.valueOf(1));
        params.put("code", String.valueOf(code));
        RequestFactory.<RxRespEntity<List<KLMainCodeDetail>>>post("/code_knowledge_manual/1.0/code_reading")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<List<KLMainCodeDetail>>>(type))
                .adapt(new ObservableBody<RxRespEntity<List<KLMainCodeDetail>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<List<KLMainCodeDetail>>, List<KLMainCodeDetail>>() {
                    @Override
                    public List<KLMainCodeDetail> apply(RxRespEntity<List<KLMainCodeDetail>> RxRespEntity) throws Exception {
                        if ( RxRespEntity != null && RxRespEntity.success()) {
                            // The reply for one code is a list of detail entries, and it is passed
                            // on unchanged.
                            return RxRespEntity.data;
                        }
                        return null;
                    }
                }).subscribe(observer);
    }

    /**
     * 1.0 接口:评论-删除评论
     */
    public static void deleteComment(String commentId, NObserver<KLSurplusRespInfo> observer) {
        // Offline callers never reach the delete endpoint and get the bare error.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<KLSurplusRespInfo>>() {}.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The comment to delete is named only by its id, which is put as given.
        params.put("comment_id", commentId);
        RequestFactory.<RxRespEntity<KLSurplusRespInfo>>post("/code_knowledge_manual/1.0/comments/delete")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<KLSurplusRespInfo>>(type))
                .adapt(new ObservableBody<RxRespEntity<KLSurplusRespInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<KLSurplusRespInfo>, KLSurplusRespInfo>() {
                    @Override
                    public KLSurplusRespInfo apply(RxRespEntity<KLSurplusRespInfo> RxRespEntity) throws Exception {
                        if ( RxRespEntity != null && RxRespEntity.success()) {
                            // Unlike deleteContribution, the payload is parsed as a
                            // KLSurplusRespInfo and passed on, not replaced by a fixed string.
                            return RxRespEntity.data;
                        }
                        return null;
                    }
                }).subscribe(observer);
    }


    /**
     * 1.0 全部码表-一家
     */
    public static void getFamilyCodes(NObserver<List<KLFamilyCode>> observer) {
        // Same offline guard as the other table methods.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<List<KLFamilyCode>>>() {}.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Sends type 7 to the shared code_reading path, and the reply is parsed as a List of
        // KLFamilyCode.
        params.put("type", String.valueOf(7));
        RequestFactory.<RxRespEntity<List<KLFamilyCode>>>post("/code_knowledge_manual/1.0/code_reading")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<List<KLFamilyCode>>>(type))
                .adapt(new ObservableBody<RxRespEntity<List<KLFamilyCode>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<List<KLFamilyCode>>, List<KLFamilyCode>>() {
                    @Override
                    public List<KLFamilyCode> apply(RxRespEntity<List<KLFamilyCode>> RxRespEntity) throws Exception {
                        if ( RxRespEntity != null && RxRespEntity.success()) {
                            // The list reaches the observer only when the envelope is present and
                            // successful.
                            return RxRespEntity.data;
                        }
                        return null;
                    }
                }).subscribe(observer);
    }

    /**
     * 1.0 投稿-查询
     *
     * @param status    状态
     * @param index     索引
     * @param pageSize  每页数量
     */
    public static void getContributions(int status, int index, int pageSize, NObserver<KLList<KLArticleInfo>> observer) {
        // Offline handling is identical to the rest of the class, and no contribution page is
        // requested.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<KLList<KLArticleInfo>>>() {}.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // All three keys are always sent as strings; status 0, index 1 and pageSize 10 become "0",
        // "1" and "10". The keys are put in a different order from the parameters, which does not
        // change the map's contents.
        params.put("index", String.valueOf(index));
        params.put("page_size", String.valueOf(pageSize));
        params.put("status", String.valueOf(status));
        // getBaikeContributions posts to this same path with the same three keys but parses the
        // items as BaiKeInfo instead of KLArticleInfo. If the path or the body changes, both
        // methods need the same edit.
        RequestFactory.<RxRespEntity<KLList<KLArticleInfo>>>post("/code_knowledge_manual/contribution/1.0/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<KLList<KLArticleInfo>>>(type))
                .adapt(new ObservableBody<RxRespEntity<KLList<KLArticleInfo>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<KLList<KLArticleInfo>>, KLList<KLArticleInfo>>() {
                    @Override
                    public KLList<KLArticleInfo> apply(RxRespEntity<KLList<KLArticleInfo>> RxRespEntity) throws Exception {
                        if ( RxRespEntity != null && RxRespEntity.success()) {
                            // The paged wrapper of KLArticleInfo is handed on as received.
                            return RxRespEntity.data;
                        }
                        return null;
                    }
                }).subscribe(observer);

    }

    /**
     * 1.0 搜索功能
     */
    public static void searchArticles(KLSearchParams params, NObserver<KLList<KLArticleInfo>> observer) {
        // The offline check comes before params is read, so an offline call does not touch the
        // search object.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<KLList<KLArticleInfo>>>() {}.getType();
        ArrayMap<String, Object> requestParams = new ArrayMap<>();
        // The four paging and tab keys are always present and are read straight from the fields of
        // params. A null params object throws a NullPointerException here, on the caller's thread,
        // before any request starts.
        requestParams.put("tab_type", String.valueOf(params.tab_type));
        requestParams.put("type", String.valueOf(params._type));
        requestParams.put("index", String.valueOf(params.index));
        requestParams.put("page_size", String.valueOf(params.pageSize));
        // Each text filter is added only when it is neither null nor empty, so unset filters are
        // left out of the body rather than sent blank. With only label set to "a", for example,
        // the body has the four fixed keys plus label.
        if (!TextUtils.isEmpty(params.codeClassify)) {
            requestParams.put("code_classify", params.codeClassify);
        }

        if (!TextUtils.isEmpty(params.classify)) {
            requestParams.put("classify", params.classify);
        }

        if (!TextUtils.isEmpty(params.figureClassify)) {
            requestParams.put("figure_classify", params.figureClassify);
        }

        if (!TextUtils.isEmpty(params.label)) {
            requestParams.put("label", params.label);
        }

        // Keywords for the title and for the content go under separate keys. Setting one does not
        // fill in the other.
        if (!TextUtils.isEmpty(params.titleKeyWords)) {
            requestParams.put("title_key_words", params.titleKeyWords);
        }

        if (!TextUtils.isEmpty(params.contentKeyWords)) {
            requestParams.put("content_key_words", params.contentKeyWords);
        }

        // The parse type matches getContributions and getAuthorArticles, so all three give the
        // observer the same paged KLArticleInfo wrapper.
        RequestFactory.<RxRespEntity<KLList<KLArticleInfo>>>post("/code_knowledge_manual/1.0/article")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(requestParams))
                .converter(new ResponseConverter<RxRespEntity<KLList<KLArticleInfo>>>(type))
                .adapt(new ObservableBody<RxRespEntity<KLList<KLArticleInfo>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<KLList<KLArticleInfo>>, KLList<KLArticleInfo>>() {
                    @Override
                    public KLList<KLArticleInfo> apply(RxRespEntity<KLList<KLArticleInfo>> RxRespEntity) throws Exception {
                        if ( RxRespEntity != null && RxRespEntity.success()) {
                            // The search result page is passed on as received; an empty result
                            // list is still a success.
                            return RxRespEntity.data;
                        }
                        return null;
                    }
                }).subscribe(observer);
    }


    /**
     * 1.0 获取作者文章
     */
    public static void getAuthorArticles(String userId, int index, int pageSize, NObserver<KLList<KLArticleInfo>> observer) {
        // Offline callers get the bare error, and no article list is requested for the author.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<KLList<KLArticleInfo>>>() {}.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // user_id is always put, even when it is empty, followed by the paging values as strings.
        params.put("user_id", userId);
        params.put("index", String.valueOf(index));
        params.put("page_size", String.valueOf(pageSize));
        // Like getAuthorInfo, this chain unwraps on io, and the observeOn(mainThread) after map
        // delivers the result on the main thread.
        RequestFactory.<RxRespEntity<KLList<KLArticleInfo>>>post("/code_knowledge_manual/1.0/author_article")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<KLList<KLArticleInfo>>>(type))
                .adapt(new ObservableBody<RxRespEntity<KLList<KLArticleInfo>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<KLList<KLArticleInfo>>, KLList<KLArticleInfo>>() {
                    @Override
                    public KLList<KLArticleInfo> apply(RxRespEntity<KLList<KLArticleInfo>> RxRespEntity) throws Exception {
                        if ( RxRespEntity != null && RxRespEntity.success()) {
                            // The author's paged article list is passed through unchanged.
                            return RxRespEntity.data;
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 1.0 接口:百科-新增阅读上报
     */
    public static void addReadNumber(String articleId, NObserver<KLSurplusRespInfo> observer) {
        // Offline handling skips the read report entirely; nothing is queued to send later.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<KLSurplusRespInfo>>() {}.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Each call reports one read for the given article; repeated calls send repeated reports,
        // and nothing here removes duplicates.
        params.put("article_id", articleId);
        RequestFactory.<RxRespEntity<KLSurplusRespInfo>>post("/code_knowledge_manual/1.0/read_number/add")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<KLSurplusRespInfo>>(type))
                .adapt(new ObservableBody<RxRespEntity<KLSurplusRespInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<KLSurplusRespInfo>, KLSurplusRespInfo>() {
                    @Override
                    public KLSurplusRespInfo apply(RxRespEntity<KLSurplusRespInfo> RxRespEntity) throws Exception {
                        if ( RxRespEntity != null && RxRespEntity.success()) {
                            // The KLSurplusRespInfo payload is passed on after a successful
                            // report.
                            return RxRespEntity.data;
                        }
                        return null;
                    }
                }).subscribe(observer);

    }


    /**
     * 1.0 接口:百科点赞收藏
     */
    public static void approveOrCollect(String articleId, int type, int approvalType, NObserver<String> observer) {
        // No connection means the approval or collection is not sent and the observer gets the
        // error.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        // Only the variable name differs from the other methods; it still holds the TypeToken for
        // an RxRespEntity<String>.
        Type mRxRespEntityType = new TypeToken<RxRespEntity<String>>() {}.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("article_id", articleId);
        // type and approval_type are both sent as strings, so type 1 with approvalType 0 becomes
        // "1" and "0". The method does not restrict either value.
        params.put("type", String.valueOf(type));
        params.put("approval_type", String.valueOf(approvalType));
        RequestFactory.<RxRespEntity<String>>post("/code_knowledge_manual/1.0/approval_or_collect")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<String>>(mRxRespEntityType))
                .adapt(new ObservableBody<RxRespEntity<String>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<String>, String>() {
                    @Override
                    public String apply(RxRespEntity<String> RxRespEntity) throws Exception {
                        if ( RxRespEntity != null && RxRespEntity.success()) {

                            // On success the payload is emitted when it has text, and the literal
                            // "success" when it is null or empty, so map never returns null for a
                            // successful reply. A payload of "" gives "success"; a payload of "ok"
                            // gives "ok".
                            return TextUtils.isEmpty(RxRespEntity.data) ? "success" : RxRespEntity.data;
                        }
                        return null;
                    }
                }).subscribe(observer);
    }


    /**
     * 1.0 接口:百科-我的点赞收藏
     */
    public static void getMyApprovalOrCollect(int index, int pageSize, String type, NObserver<KLList<KLCollectInfo>> observer) {
        // Offline callers get the error, and the user's approvals or collections are not listed.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type mRxRespEntityType = new TypeToken<RxRespEntity<KLList<KLCollectInfo>>>() {}.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("index", String.valueOf(index));
        params.put("page_size", String.valueOf(pageSize));
        // type arrives here as a String and is put as is, while approveOrCollect takes its type as
        // an int; a null type is passed on unchanged.
        params.put("type", type);
        RequestFactory.<RxRespEntity<KLList<KLCollectInfo>>>post("/code_knowledge_manual/1.0/approval_or_collect/mine")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<KLList<KLCollectInfo>>>(mRxRespEntityType))
                .adapt(new ObservableBody<RxRespEntity<KLList<KLCollectInfo>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<KLList<KLCollectInfo>>, KLList<KLCollectInfo>>() {
                    @Override
                    public KLList<KLCollectInfo> apply(RxRespEntity<KLList<KLCollectInfo>> RxRespEntity) throws Exception {
                        if ( RxRespEntity != null && RxRespEntity.success()) {
                            // The paged KLCollectInfo wrapper is handed on when the envelope
                            // succeeds.
                            return RxRespEntity.data;
                        }
                        return null;
                    }
                }).subscribe(observer);
    }


    /**
     * 1.0 接口:评论-评论
     */
    public static void postComment(String commentsContent, String articleId, String commentId, NObserver<KLSurplusRespInfo> observer) {
        // The offline guard prevents the comment from being posted; the content is not kept
        // anywhere.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<KLSurplusRespInfo>>() {}.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // comments_content is always sent, while article_id and comment_id below are each added
        // only when non-empty. Both ids are sent if both are given, and neither if both are empty,
        // so the call site must supply the right combination.
        params.put("comments_content", commentsContent);
        if (!TextUtils.isEmpty(articleId)) {
            params.put("article_id", articleId);
        }
        if (!TextUtils.isEmpty(commentId)) {
            params.put("comment_id", commentId);
        }
        RequestFactory.<RxRespEntity<KLSurplusRespInfo>>post("/code_knowledge_manual/1.0/comments")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<KLSurplusRespInfo>>(type))
                .adapt(new ObservableBody<RxRespEntity<KLSurplusRespInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<KLSurplusRespInfo>, KLSurplusRespInfo>() {
                    @Override
                    public KLSurplusRespInfo apply(RxRespEntity<KLSurplusRespInfo> RxRespEntity) throws Exception {
                        if ( RxRespEntity != null && RxRespEntity.success()) {
                            // The KLSurplusRespInfo payload from the post is passed on unchanged.
                            return RxRespEntity.data;
                        }
                        return null;
                    }
                }).subscribe(observer);
    }


    /**
     * 1.0 接口:评论-点赞
     */
    public static void likeComment(String commentId, int approvalType, NObserver<String> observer) {
        // Offline callers receive the bare error, and the like is not sent.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<String>>() {}.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The comment id is put as given, and approvalType is turned into text, so 1 becomes "1".
        params.put("comment_id", commentId);
        params.put("approval_type", String.valueOf(approvalType));
        RequestFactory.<RxRespEntity<String>>post("/code_knowledge_manual/1.0/liked")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<String>>(type))
                .adapt(new ObservableBody<RxRespEntity<String>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<String>, String>() {
                    @Override
                    public String apply(RxRespEntity<String> RxRespEntity) throws Exception {
                        if ( RxRespEntity != null && RxRespEntity.success()) {

                            // Uses the same fallback as approveOrCollect: an empty or null payload
                            // becomes "success", so a successful like never ends in map's null
                            // error.
                            return TextUtils.isEmpty(RxRespEntity.data) ? "success" : RxRespEntity.data;
                        }
                        return null;
                    }
                }).subscribe(observer);
    }


    /**
     * 1.0 获取评论
     */
    public static void getComments(String articleIds, String commentId, String type, int index, int pageSize,int secondIndex,int secondPageSize, NObserver<KLList<KLCommentInfo>> observer) {
        // No connection means no comment page is requested.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type mRxRespEntityType = new TypeToken<RxRespEntity<KLList<KLCommentInfo>>>() {}.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // article_id and comment_id are each optional and are left out when empty. Which of the
        // two is sent determines what the listing is scoped to.
        if (!TextUtils.isEmpty(articleIds)) {
            params.put("article_id", articleIds);
        }
        if (!TextUtils.isEmpty(commentId)) {
            params.put("comment_id", commentId);
        }
        params.put("type", type);
        // sub_type is fixed at "0", so callers cannot choose another value through this method.
        params.put("sub_type", "0");
        params.put("index", String.valueOf(index));
        params.put("page_size", String.valueOf(pageSize));
        // A second pair of paging values travels alongside index and page_size. secondIndex 0 with
        // secondPageSize 3 is sent as "0" and "3" next to the first pair.
        params.put("second_index", String.valueOf(secondIndex));
        params.put("second_page_size", String.valueOf(secondPageSize));

        RequestFactory.<RxRespEntity<KLList<KLCommentInfo>>>post("/code_knowledge_manual/1.0/comments/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<KLList<KLCommentInfo>>>(mRxRespEntityType))
                .adapt(new ObservableBody<RxRespEntity<KLList<KLCommentInfo>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<KLList<KLCommentInfo>>, KLList<KLCommentInfo>>() {
                    @Override
                    public KLList<KLCommentInfo> apply(RxRespEntity<KLList<KLCommentInfo>> RxRespEntity) throws Exception {
                        if ( RxRespEntity != null && RxRespEntity.success()) {
                            // The KLList of KLCommentInfo is passed on as received, with whatever
                            // nesting the parsed items hold.
                            return RxRespEntity.data;
                        }
                        return null;
                    }
                }).subscribe(observer);
    }


    /**
     * 1.0 接口:投稿-投稿
     */
    public static void contribute(String articleId, String title,
                                  String content, int status, NObserver<String> observer) {
        // Offline, the contribution is neither saved nor sent, and the observer gets the error.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<String>>() {}.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // article_id is sent only when non-empty. title, content and status are always sent, even
        // when the title or content is null.
        if (!TextUtils.isEmpty(articleId)) {
            params.put("article_id", articleId);
        }
        params.put("title", title);
        params.put("content", content);
        params.put("status", String.valueOf(status));
        RequestFactory.<RxRespEntity<String>>post("/code_knowledge_manual/1.0/contribute")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<String>>(type))
                .adapt(new ObservableBody<RxRespEntity<String>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<String>, String>() {
                    @Override
                    public String apply(RxRespEntity<String> RxRespEntity) throws Exception {
                        if ( RxRespEntity != null && RxRespEntity.success()) {
                            // Like deleteContribution, any successful reply gives the fixed text
                            // "success" and the payload is ignored.
                            return "success";
                        }
                        return null;
                    }
                }).subscribe(observer);
    }


    /**
     * 1.0 接口:投稿-查询
     *
     * @param status    状态
     * @param index     索引
     * @param pageSize  每页数量
     */
    public static void getBaikeContributions(int status, int index, int pageSize, NObserver<KLList<BaiKeInfo>> observer) {
        // Same offline guard as getContributions, which posts to the same path.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<KLList<BaiKeInfo>>>() {}.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The body is built exactly as in getContributions: index, page_size and status as
        // strings.
        params.put("index", String.valueOf(index));
        params.put("page_size", String.valueOf(pageSize));
        params.put("status", String.valueOf(status));
        // Shares its path with getContributions. Only the parse type differs here, with BaiKeInfo
        // items instead of KLArticleInfo.
        RequestFactory.<RxRespEntity<KLList<BaiKeInfo>>>post("/code_knowledge_manual/contribution/1.0/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<KLList<BaiKeInfo>>>(type))
                .adapt(new ObservableBody<RxRespEntity<KLList<BaiKeInfo>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<KLList<BaiKeInfo>>, KLList<BaiKeInfo>>() {
                    @Override
                    public KLList<BaiKeInfo> apply(RxRespEntity<KLList<BaiKeInfo>> RxRespEntity) throws Exception {
                        if ( RxRespEntity != null && RxRespEntity.success()) {
                            // The paged BaiKeInfo wrapper goes to the observer when the envelope
                            // succeeds.
                            return RxRespEntity.data;
                        }
                        return null;
                    }
                }).subscribe(observer);

    }


    /**
     * 1.0接口:百科-作者收藏
     */
    public static void getAuthorCollection(int index, int pageSize, NObserver<KLList<KLArticleInfo>> observer) {
        // Offline callers get the error, and the collection page is not fetched.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<KLList<KLArticleInfo>>>() {}.getType();
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Only the paging keys are sent. The body contains no user or article id.
        params.put("index", String.valueOf(index));
        params.put("page_size", String.valueOf(pageSize));
        // Follows the background unwrapping pattern of getAuthorArticles: map runs on io, and the
        // observer receives the result on the main thread.
        RequestFactory.<RxRespEntity<KLList<KLArticleInfo>>>post("/code_knowledge_manual/1.0/author_collection")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .converter(new ResponseConverter<RxRespEntity<KLList<KLArticleInfo>>>(type))
                .adapt(new ObservableBody<RxRespEntity<KLList<KLArticleInfo>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<KLList<KLArticleInfo>>, KLList<KLArticleInfo>>() {
                    @Override
                    public KLList<KLArticleInfo> apply(RxRespEntity<KLList<KLArticleInfo>> RxRespEntity) throws Exception {
                        if ( RxRespEntity != null && RxRespEntity.success()) {
                            // The paged KLArticleInfo wrapper is passed on unchanged after a
                            // successful reply.
                            return RxRespEntity.data;
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
