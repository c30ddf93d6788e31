/*
 * Wraps celebrity-library and relationship endpoints as static calls that take an NObserver and
 * return nothing. Every method follows the same path: check the network and fail early with an
 * OfflineEvent, build a parameter map or form params, create a POST through RequestFactory with
 * the session token and common headers, attach a ResponseConverter for the exact generic response
 * type, adapt the request to an RxJava Observable, unwrap RxRespEntity.data in map, and subscribe
 * the caller's observer. The class keeps no state of its own; the token, network state and shared
 * headers are read from singletons on each call. The request is sent only when subscribe is
 * reached, and callbacks arrive on the Android main thread.
 */
package com.seldania.pi.api;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.app.App;
import com.seldania.pi.event.OfflineEvent;
import com.seldania.pi.http.HttpConfig;
import com.seldania.pi.http.HttpParamsFactory;
import com.seldania.pi.http.ResponseConverter;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.core.request.RequestFactory;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.data.model.RxRespEntity;
import com.seldania.pi.feature.famous.bean.AHList;
import com.seldania.pi.feature.famous.bean.AHMonthInfo;
import com.seldania.pi.feature.famous.bean.AHPop;
import com.seldania.pi.feature.famous.bean.FList;
import com.seldania.pi.feature.famous.bean.FamousBaseInfo;
import com.seldania.pi.feature.famous.bean.FamousRankInfo;
import com.seldania.pi.feature.famous.bean.FamousRequestParams;
import com.seldania.pi.feature.famous.bean.FamousSearchNavInfo;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 名人信息
 */

public class FamousApi {


    /**
     * Posts one category tag to the list endpoint and delivers the rank entries on the main
     * thread.
     */
    public static void getRankList(String tag, NObserver<List<FamousRankInfo>> subscriber) {

        // When offline, no request is built. An OfflineEvent is posted, and the subscriber gets
        // onError with a bare Exception and then onComplete. Both are called synchronously on the
        // caller's thread, so NObserver implementations receive both callbacks in this case.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            // The OfflineEvent is posted before the subscriber hears anything, so any bus listener
            // learns of the offline state first.
            EventBusHelper.post(new OfflineEvent());
            subscriber.onError(new Exception());
            subscriber.onComplete();
            // Returning here means the session token, RequestFactory and the header configuration
            // are never touched when there is no network.
            return;
        }

        // The anonymous TypeToken subclass keeps the full generic type, including the List element
        // type that a class literal would lose to erasure; ResponseConverter gets it so the parse
        // target is RxRespEntity of a list of FamousRankInfo.
        Type type = new TypeToken<RxRespEntity<List<FamousRankInfo>>>() {}.getType();

        //上传参数
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The tag is put as given, with no empty check, so a null or empty tag still goes into the
        // map under category_tag.
        map.put("category_tag", tag);

        // Each call builds a fresh PostRequest, so headers and body are never shared between
        // calls.
        PostRequest request = RequestFactory.post("/celebrity_library/1.0/list");
        // The token is read from UserSession at call time, so a token replaced between calls is
        // the one the next request carries.
        request.headers("Token", UserSession.getInstance().getToken().getToken());
        request.headers(HttpConfig.getInstance().buildHeaders());
        // The body is JSON built from the map; getAHPop sends an empty JSON body the same way,
        // while addFamous sends form params instead.
        request.upJson(HttpParamsFactory.getInstance().toJsonObject(map));

        request.converter(new ResponseConverter<RxRespEntity<List<FamousRankInfo>>>(type));
        // The cast is unchecked: adapt returns an Observable whose element type comes from the
        // ObservableBody adapter, which emits only the converted body and not the whole HTTP
        // response.
        Observable<RxRespEntity<List<FamousRankInfo>>> body = (Observable<RxRespEntity<List<FamousRankInfo>>>) request.adapt(new ObservableBody<RxRespEntity<List<FamousRankInfo>>>());

        // subscribeOn(io) runs the network call on the io pool, and observeOn(mainThread) comes
        // before map, so the unwrap below and every subscriber callback run on the main thread.
        Observable<List<FamousRankInfo>> observable = body.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<List<FamousRankInfo>>, List<FamousRankInfo>>() {
                    @Override
                    public List<FamousRankInfo> apply(RxRespEntity<List<FamousRankInfo>> listRxRespEntity) throws Exception {
                        // A null or unsuccessful response is thrown as an error with the server's
                        // message, so it reaches the subscriber as onError, never as onNext(null). A
                        // successful response whose data is null also ends in onError, as RxJava 2
                        // does not allow map to return null. This applies to every method in this
                        // class.
                        if (listRxRespEntity == null || !listRxRespEntity.success()) {
                            throw new Exception(listRxRespEntity == null ? null : listRxRespEntity.msg);
                        }
                        // A successful response with an empty list reaches onNext with zero items;
                        // emptiness is not treated as a failure.
                        return listRxRespEntity.data;
                    }
                });
        // Nothing is sent before this subscribe; since subscribe(Observer) returns nothing, the
        // only way to cancel is the Disposable the NObserver receives in onSubscribe.
        observable.subscribe(subscriber);

    }

    /**
     * Posts the full filter set shared with getFamousPage and getYesterdayList to the detail
     * endpoint and delivers a single FamousSearchNavInfo.
     */
    public static void getSearchNavInfo(FamousRequestParams param, NObserver<FamousSearchNavInfo> subscriber) {

        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            subscriber.onError(new Exception());
            subscriber.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<FamousSearchNavInfo>>() {}.getType();

        //上传参数
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Each filter is turned into text with String.valueOf, so a sort of 2 travels as the
        // string "2"; these five keys are sent on every call whatever their values.
        map.put("category_tag", String.valueOf(param.category_tag));
        map.put("master_code", String.valueOf(param.master_code));
        map.put("sort", String.valueOf(param.sort));
        map.put("index", String.valueOf(param.index));
        map.put("page_size", String.valueOf(param.page_size));

        // TextUtils.isEmpty treats both null and "" as empty, so an empty search box sends no
        // celebrity_name key at all instead of an empty name.
        if (!TextUtils.isEmpty(param.celebrity_name)) {
            map.put("celebrity_name", param.celebrity_name);
        }

        PostRequest request = RequestFactory.post("/celebrity_library/1.0/list/detail");
        request.headers("Token", UserSession.getInstance().getToken().getToken());
        request.headers(HttpConfig.getInstance().buildHeaders());
        request.upJson(HttpParamsFactory.getInstance().toJsonObject(map));

        request.converter(new ResponseConverter<RxRespEntity<FamousSearchNavInfo>>(type));
        Observable<RxRespEntity<FamousSearchNavInfo>> body = (Observable<RxRespEntity<FamousSearchNavInfo>>) request.adapt(new ObservableBody<RxRespEntity<FamousSearchNavInfo>>());

        Observable<FamousSearchNavInfo> observable = body.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<FamousSearchNavInfo>, FamousSearchNavInfo>() {
                    @Override
                    public FamousSearchNavInfo apply(RxRespEntity<FamousSearchNavInfo> listRxRespEntity) throws Exception {
                        if (listRxRespEntity == null || !listRxRespEntity.success()) {
                            throw new Exception(listRxRespEntity == null ? null : listRxRespEntity.msg);
                        }
                        return listRxRespEntity.data;
                    }
                });
        observable.subscribe(subscriber);

    }

    /**
     * Uses the same map as getSearchNavInfo against the page endpoint and returns an FList of
     * FamousBaseInfo; which page comes back depends on the index and page_size taken from param.
     */
    public static void getFamousPage(FamousRequestParams param, NObserver<FList<FamousBaseInfo>> subscriber) {

        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            subscriber.onError(new Exception());
            subscriber.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<FList<FamousBaseInfo>>>() {}.getType();

        //上传参数
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("category_tag", String.valueOf(param.category_tag));
        map.put("master_code", String.valueOf(param.master_code));
        map.put("sort", String.valueOf(param.sort));
        map.put("index", String.valueOf(param.index));
        map.put("page_size", String.valueOf(param.page_size));

        if (!TextUtils.isEmpty(param.celebrity_name)) {
            map.put("celebrity_name", param.celebrity_name);
        }

        // Only the path and the response type differ from getSearchNavInfo; the map is built the
        // same way.
        PostRequest request = RequestFactory.post("/celebrity_library/1.0/page");
        request.headers("Token", UserSession.getInstance().getToken().getToken());
        request.headers(HttpConfig.getInstance().buildHeaders());
        request.upJson(HttpParamsFactory.getInstance().toJsonObject(map));

        request.converter(new ResponseConverter<RxRespEntity<FList<FamousBaseInfo>>>(type));
        Observable<RxRespEntity<FList<FamousBaseInfo>>> body = (Observable<RxRespEntity<FList<FamousBaseInfo>>>) request.adapt(new ObservableBody<RxRespEntity<FList<FamousBaseInfo>>>());

        Observable<FList<FamousBaseInfo>> observable = body.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<FList<FamousBaseInfo>>, FList<FamousBaseInfo>>() {
                    @Override
                    public FList<FamousBaseInfo> apply(RxRespEntity<FList<FamousBaseInfo>> listRxRespEntity) throws Exception {
                        if (listRxRespEntity == null || !listRxRespEntity.success()) {
                            throw new Exception(listRxRespEntity == null ? null : listRxRespEntity.msg);
                        }
                        return listRxRespEntity.data;
                    }
                });
        observable.subscribe(subscriber);

    }

    /**
     * Builds the same five-key map with optional name and posts it to the yesterday_list endpoint,
     * receiving a plain List instead of an FList.
     */
    public static void getYesterdayList(FamousRequestParams param, NObserver<List<FamousBaseInfo>> subscriber) {

        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            subscriber.onError(new Exception());
            subscriber.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<List<FamousBaseInfo>>>() {}.getType();

        //上传参数
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("category_tag", String.valueOf(param.category_tag));
        map.put("master_code", String.valueOf(param.master_code));
        map.put("sort", String.valueOf(param.sort));
        map.put("index", String.valueOf(param.index));
        map.put("page_size", String.valueOf(param.page_size));

        if (!TextUtils.isEmpty(param.celebrity_name)) {
            map.put("celebrity_name", param.celebrity_name);
        }

        PostRequest request = RequestFactory.post("/celebrity_library/1.0/yesterday_list");
        request.headers("Token", UserSession.getInstance().getToken().getToken());
        request.headers(HttpConfig.getInstance().buildHeaders());
        request.upJson(HttpParamsFactory.getInstance().toJsonObject(map));

        request.converter(new ResponseConverter<RxRespEntity<List<FamousBaseInfo>>>(type));
        Observable<RxRespEntity<List<FamousBaseInfo>>> body = (Observable<RxRespEntity<List<FamousBaseInfo>>>) request.adapt(new ObservableBody<RxRespEntity<List<FamousBaseInfo>>>());

        Observable<List<FamousBaseInfo>> observable = body.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<List<FamousBaseInfo>>, List<FamousBaseInfo>>() {
                    @Override
                    public List<FamousBaseInfo> apply(RxRespEntity<List<FamousBaseInfo>> listRxRespEntity) throws Exception {
                        if (listRxRespEntity == null || !listRxRespEntity.success()) {
                            throw new Exception(listRxRespEntity == null ? null : listRxRespEntity.msg);
                        }
                        return listRxRespEntity.data;
                    }
                });
        observable.subscribe(subscriber);

    }


    /**
     * 获取合合的详细信息
     */
    public static void getMatchDetail(String myCode, String yourCode, NObserver<MatchHistoryItemEntity> subscriber) {

        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            subscriber.onError(new Exception());
            subscriber.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<MatchHistoryItemEntity>>() {}.getType();

        //上传参数
        ArrayMap<String, Object> map = new ArrayMap<>();
        // A null or empty myCode falls back to the signed-in user's uid, so callers comparing
        // themselves with someone can pass null; for example myCode "" and yourCode "X" sends
        // first_people as the own uid and second_people as "X".
        if(TextUtils.isEmpty(myCode)){
            map.put("first_people", UserSession.getInstance().getSelf().getUid());
        }else {
            map.put("first_people", myCode);
        }

        // yourCode is put as given, with no empty check.
        map.put("second_people", yourCode);
        // type and origin are put as Integer values, not strings, unlike the stringified fields in
        // the other methods' maps.
        map.put("type", 6);
        map.put("origin", 3);


        // Unlike the celebrity-library calls, the endpoint comes from
        // ApiUrls.RELATIONSHIP_CALCULATE rather than an inline path.
        PostRequest request = RequestFactory.post(ApiUrls.RELATIONSHIP_CALCULATE);
        request.headers("Token", UserSession.getInstance().getToken().getToken());
        request.upJson(HttpParamsFactory.getInstance().toJsonObject(map));
        //请求头参数
        request.headers(HttpConfig.getInstance().buildHeaders());
        request.converter(new ResponseConverter<RxRespEntity<MatchHistoryItemEntity>>(type));
        Observable<RxRespEntity<MatchHistoryItemEntity>> body = (Observable<RxRespEntity<MatchHistoryItemEntity>>) request.adapt(new ObservableBody<RxRespEntity<MatchHistoryItemEntity>>());

        Observable<MatchHistoryItemEntity> observable = body.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<MatchHistoryItemEntity>, MatchHistoryItemEntity>() {
                    @Override
                    public MatchHistoryItemEntity apply(RxRespEntity<MatchHistoryItemEntity> matchHistoryItemEntityRxRespEntity) throws Exception {
                        if (matchHistoryItemEntityRxRespEntity == null || !matchHistoryItemEntityRxRespEntity.success()) {
                            throw new Exception(matchHistoryItemEntityRxRespEntity == null ? null : matchHistoryItemEntityRxRespEntity.msg);
                        }
                        return matchHistoryItemEntityRxRespEntity.data;
                    }
                });
        observable.subscribe(subscriber);


    }


    /**
     * 添加名人接口
     */
    public static void addFamous(ArrayMap<String, String> map, File file, NObserver<String> subscriber) {

        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            subscriber.onError(new Exception());
            subscriber.onComplete();
            return;
        }

        // The declared payload type is String, but the map step below ignores data and emits a
        // fixed value.
        Type type = new TypeToken<RxRespEntity<String>>() {}.getType();

        // The caller's string map becomes HttpParams through createParamsFrom, so this request
        // carries form parameters rather than a JSON body.
        HttpParams params = HttpParamsFactory.getInstance().createParamsFrom(map);
        // The file part is added only when a file is given; with a null file only the text fields
        // are posted.
        if (null != file)
            params.put("file", file);

        PostRequest request = RequestFactory.post("/celebrity_library/1.1/add");
        request.headers("Token", UserSession.getInstance().getToken().getToken());
        // params takes the place of the upJson step used by every other method here.
        request.params(params);
        request.headers(HttpConfig.getInstance().buildHeaders());

        request.converter(new ResponseConverter<RxRespEntity<String>>(type));
        Observable<RxRespEntity<String>> body = (Observable<RxRespEntity<String>>) request.adapt(new ObservableBody<RxRespEntity<String>>());
        // The first observeOn keeps the success check on the io pool, off the main thread; only
        // the final observeOn moves onNext, onError and onComplete to the main thread.
        Observable<String> observable = body.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<String>, String>() {
                    @Override
                    public String apply(RxRespEntity<String> stringRxRespEntity) throws Exception {
                        if (stringRxRespEntity == null || !stringRxRespEntity.success()){
                            throw new Exception(stringRxRespEntity == null ? null : stringRxRespEntity.msg);
                        }
                        // A fixed "success" is emitted instead of data, so a successful response
                        // with a null data field still reaches onNext here, unlike in the other
                        // methods.
                        return "success";
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(subscriber);

    }

    /**
     * The int type is the caller's filter code; the Gson Type below is named type2 because the
     * parameter already holds the name type.
     */
    public static void getAHList(int type, int year, NObserver<AHList> subscriber) {

        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            subscriber.onError(new Exception());
            subscriber.onComplete();
            return;
        }

        Type type2 = new TypeToken<RxRespEntity<AHList>>() {}.getType();

        //上传参数
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("type", String.valueOf(type));//类型

        // year is sent only when positive, so passing 0 or a negative value posts the type key
        // alone.
        if (year > 0){
            map.put("year", String.valueOf(year));//年份
        }


        PostRequest request = RequestFactory.post("/celebrity_library/1.0/match_top_one_info/home");
        request.headers("Token", UserSession.getInstance().getToken().getToken());
        request.upJson(HttpParamsFactory.getInstance().toJsonObject(map));
        //请求头参数
        request.headers(HttpConfig.getInstance().buildHeaders());

        request.converter(new ResponseConverter<RxRespEntity<AHList>>(type2));
        Observable<RxRespEntity<AHList>> body = (Observable<RxRespEntity<AHList>>) request.adapt(new ObservableBody<RxRespEntity<AHList>>());

        Observable<AHList> observable = body.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<AHList>, AHList>() {
                    @Override
                    public AHList apply(RxRespEntity<AHList> listRxRespEntity) throws Exception {
                        if (listRxRespEntity == null || !listRxRespEntity.success()) {
                            throw new Exception(listRxRespEntity == null ? null : listRxRespEntity.msg);
                        }
                        return listRxRespEntity.data;
                    }
                });
        observable.subscribe(subscriber);

    }

    /**
     * Same scheme as getAHList with an extra month filter; year and month are checked separately,
     * so year 0 with month 3 sends month "3" without any year key.
     */
    public static void getAHMonthList(int type, int year, int month, NObserver<List<AHMonthInfo>> subscriber) {

        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            subscriber.onError(new Exception());
            subscriber.onComplete();
            return;
        }

        Type type2 = new TypeToken<RxRespEntity<List<AHMonthInfo>>>() {}.getType();

        //上传参数
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("type", String.valueOf(type));//类型

        if (year > 0){
            map.put("year", String.valueOf(year));//年份
        }

        if (month > 0){
            map.put("month", String.valueOf(month));//月份
        }


        PostRequest request = RequestFactory.post("/celebrity_library/1.0/match_top_one_info/detail");
        request.headers("Token", UserSession.getInstance().getToken().getToken());
        request.upJson(HttpParamsFactory.getInstance().toJsonObject(map));
        //请求头参数
        request.headers(HttpConfig.getInstance().buildHeaders());

        request.converter(new ResponseConverter<RxRespEntity<List<AHMonthInfo>>>(type2));
        Observable<RxRespEntity<List<AHMonthInfo>>> body = (Observable<RxRespEntity<List<AHMonthInfo>>>) request.adapt(new ObservableBody<RxRespEntity<List<AHMonthInfo>>>());

        Observable<List<AHMonthInfo>> observable = body.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<List<AHMonthInfo>>, List<AHMonthInfo>>() {
                    @Override
                    public List<AHMonthInfo> apply(RxRespEntity<List<AHMonthInfo>> listRxRespEntity) throws Exception {
                        if (listRxRespEntity == null || !listRxRespEntity.success()) {
                            throw new Exception(listRxRespEntity == null ? null : listRxRespEntity.msg);
                        }
                        return listRxRespEntity.data;
                    }
                });
        observable.subscribe(subscriber);

    }

    /**
     * Sends no filters: the request carries only the Token, the common headers and the empty JSON
     * body from createEmptyJson, then unwraps AHPop like the other JSON calls.
     */
    public static void getAHPop(NObserver<AHPop> subscriber) {

        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            subscriber.onError(new Exception());
            subscriber.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<AHPop>>() {}.getType();


        PostRequest request = RequestFactory.post("/celebrity_library/1.0/all/popup");
        request.headers("Token", UserSession.getInstance().getToken().getToken());
        request.upJson(HttpParamsFactory.getInstance().createEmptyJson());
        //请求头参数
        request.headers(HttpConfig.getInstance().buildHeaders());

        request.converter(new ResponseConverter<RxRespEntity<AHPop>>(type));
        Observable<RxRespEntity<AHPop>> body = (Observable<RxRespEntity<AHPop>>) request.adapt(new ObservableBody<RxRespEntity<AHPop>>());

        Observable<AHPop> observable = body.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<AHPop>, AHPop>() {
                    @Override
                    public AHPop apply(RxRespEntity<AHPop> listRxRespEntity) throws Exception {
                        if (listRxRespEntity == null || !listRxRespEntity.success()) {
                            throw new Exception(listRxRespEntity == null ? null : listRxRespEntity.msg);
                        }
                        return listRxRespEntity.data;
                    }
                });
        observable.subscribe(subscriber);

    }
}
