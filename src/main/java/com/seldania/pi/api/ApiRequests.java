/*
 * Static entry points for the app's HTTP calls, all built on one pipeline. Each builds an OkGo GET
 * or POST through RequestFactory and adds the shared headers plus the session token under "Token".
 * ResponseConverter parses the body into an RxRespEntity envelope using a Gson TypeToken. The
 * result is adapted to an RxJava Observable, map unwraps the envelope, and the value goes to the
 * caller's NObserver. The request runs on the io scheduler and the observer is called on the
 * Android main thread. Every method except fetchCount and reportClick checks connectivity first.
 * When offline, it posts an OfflineEvent and finishes the observer without building a request.
 */
package com.seldania.pi.api;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.event.OfflineEvent;
import com.seldania.pi.http.HttpConfig;
import com.seldania.pi.http.HttpParamsFactory;
import com.seldania.pi.http.ResponseConverter;
import com.seldania.pi.core.request.RequestFactory;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.app.App;
import com.seldania.pi.data.model.AdEntity;
import com.seldania.pi.data.model.RxRespEntity;
import com.seldania.pi.data.model.UpdateVersionEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.share.ShareInfoEntity;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

/**
 * Holds no state; each call reads the token from UserSession when it runs, so a token change
 * applies to the next request.
 */
public class ApiRequests {

    /**
     * GET for the share data of a report. The int id is appended to H5_SHARE, so reportId 42
     * requests H5_SHARE + "42", with the factory's common params as query parameters.
     */
    public static void fetchShareInfo(int reportId, NObserver<ShareInfoEntity> obs) {
        //无网判断
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            // Offline path: the broadcast lets app-wide listeners react. The observer is finished
            // synchronously on the caller's thread with an Exception that carries no message, and
            // no Observable is ever subscribed.
            EventBusHelper.post(new OfflineEvent());
            obs.onError(new Exception());
            obs.onComplete();
            return;
        }
        // The anonymous TypeToken subclass keeps the full generic type past erasure, so the
        // converter receives RxRespEntity<ShareInfoEntity> and not a raw type.
        Type type = new TypeToken<RxRespEntity<ShareInfoEntity>>() {}.getType();
        GetRequest<RxRespEntity<ShareInfoEntity>> request = RequestFactory.get(ApiUrls.H5_SHARE + reportId);
        // The common params go into the query string of this GET, and the Token header is added
        // after the shared headers.
        request.params(HttpParamsFactory.getInstance().createParams())
                .headers(HttpConfig.getInstance().buildHeaders())
                .headers("Token", UserSession.getInstance().getToken().getToken())//添加token
                .converter(new ResponseConverter<RxRespEntity<ShareInfoEntity>>(type) {
                }).adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .map(new Function<RxRespEntity<ShareInfoEntity>, ShareInfoEntity>() {
                    @Override
                    public ShareInfoEntity apply(RxRespEntity<ShareInfoEntity> respEntity) throws Exception {
                        // A null envelope or a false success() becomes a thrown Exception carrying
                        // the server msg (null when the envelope itself is null), so the observer
                        // gets onError instead of onNext.
                        if (respEntity == null || !respEntity.success()) {
                            throw new Exception(respEntity == null ? null : respEntity.msg);
                        }
                        // Under RxJava 2 a null data on success is not emitted; map turns it into
                        // a NullPointerException delivered to onError.
                        return respEntity.data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obs);
    }

    /**
     * POST to HANGING_WINDOW_AD with the factory's empty JSON object as body; on success the
     * envelope's list is passed to onNext as returned.
     */
    public static void fetchAds(NObserver<ArrayList<AdEntity>> obs) {
        //无网判断
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            // The same offline short-circuit as the other guarded calls.
            EventBusHelper.post(new OfflineEvent());
            obs.onError(new Exception());
            obs.onComplete();
            return;
        }

        // The token names ArrayList<AdEntity> so that each element of the data array is parsed as
        // an AdEntity.
        Type type = new TypeToken<RxRespEntity<ArrayList<AdEntity>>>() {}.getType();
        PostRequest<RxRespEntity<ArrayList<AdEntity>>> request = RequestFactory.post(ApiUrls.HANGING_WINDOW_AD);
        request.headers("Token", UserSession.getInstance().getToken().getToken())//添加token
                .upJson(HttpParamsFactory.getInstance().createEmptyJson())
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<RxRespEntity<ArrayList<AdEntity>>>(type) {
                }).adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .map(new Function<RxRespEntity<ArrayList<AdEntity>>, ArrayList<AdEntity>>() {
                    @Override
                    public ArrayList<AdEntity> apply(RxRespEntity<ArrayList<AdEntity>> respEntity) throws Exception {
                        // Same envelope check: a failure or a null envelope surfaces as onError
                        // with the server message.
                        if (respEntity == null || !respEntity.success()) {
                            throw new Exception(respEntity == null ? null : respEntity.msg);
                        }
                        return respEntity.data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obs);
    }

    /**
     * POST with an empty JSON body to CHANNEL_APP that yields an Integer. There is no connectivity
     * pre-check here, so no OfflineEvent is posted, and any network failure reaches the observer
     * only through the Observable's onError.
     */
    public static void fetchCount(NObserver<Integer> obs) {
        Type type = new TypeToken<RxRespEntity<Integer>>() {}.getType();
        // The unwrapped data is the boxed Integer from the envelope, handed to onNext unchanged.
        PostRequest<RxRespEntity<Integer>> request = RequestFactory.post(ApiUrls.CHANNEL_APP);
        request.headers("Token", UserSession.getInstance().getToken().getToken())//添加token
                .upJson(HttpParamsFactory.getInstance().createEmptyJson())
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<RxRespEntity<Integer>>(type) {
                }).adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .map(new Function<RxRespEntity<Integer>, Integer>() {
                    @Override
                    public Integer apply(RxRespEntity<Integer> respEntity) throws Exception {
                        if (respEntity == null || !respEntity.success()) {
                            throw new Exception(respEntity == null ? null : respEntity.msg);
                        }
                        return respEntity.data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obs);
    }

    /**
     * 获取分享信息
     *
     * @param extString      自定义参数
     */
    public static void fetchShareInfoByPath(String extString,String reportId, NObserver<ShareInfoEntity> obs) {
        // Offline short-circuit: an OfflineEvent is posted and the observer finishes with a
        // message-less error, without any request.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            obs.onError(new Exception());
            obs.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<ShareInfoEntity>>() {}.getType();
        // The URL is H5_REPORT_SHARE_URL, then reportId, then extString, with no separator. So
        // reportId "12" and extString "?from=app" give H5_REPORT_SHARE_URL + "12?from=app". A null
        // reportId or extString is appended as the text "null".
        GetRequest<RxRespEntity<ShareInfoEntity>> request = RequestFactory.get(ApiUrls.H5_REPORT_SHARE_URL + reportId+""+extString);
        request.params(HttpParamsFactory.getInstance().createParams())
                .headers(HttpConfig.getInstance().buildHeaders())
                .headers("Token", UserSession.getInstance().getToken().getToken())//添加token
                .converter(new ResponseConverter<RxRespEntity<ShareInfoEntity>>(type) {
                }).adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<ShareInfoEntity>, ShareInfoEntity>() {
                    // In this chain observeOn comes before map, so the envelope check runs on the
                    // main thread, not on the io thread as in the other methods.
                    @Override
                    public ShareInfoEntity apply(RxRespEntity<ShareInfoEntity> respEntity) throws Exception {
                        if (respEntity == null || !respEntity.success()) {
                            throw new Exception(respEntity == null ? null : respEntity.msg);
                        }
                        return respEntity.data;
                    }
                })
                .subscribe(obs);
    }

    /**
     * GET of COMMON_CONFIG_VERSION with the common query params that unwraps an
     * UpdateVersionEntity; it has the offline check.
     */
    public static void fetchUpdateVersion(NObserver<UpdateVersionEntity> obs) {
        //无网判断
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            obs.onError(new Exception());
            obs.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<UpdateVersionEntity>>() {}.getType();
        GetRequest<RxRespEntity<UpdateVersionEntity>> request = RequestFactory.get(ApiUrls.COMMON_CONFIG_VERSION);
        request.headers("Token", UserSession.getInstance().getToken().getToken())//添加token
                .params(HttpParamsFactory.getInstance().createParams())
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<RxRespEntity<UpdateVersionEntity>>(type) {
                }).adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .map(new Function<RxRespEntity<UpdateVersionEntity>, UpdateVersionEntity>() {
                    @Override
                    public UpdateVersionEntity apply(RxRespEntity<UpdateVersionEntity> respEntity) throws Exception {
                        if (respEntity == null || !respEntity.success()) {
                            throw new Exception(respEntity == null ? null : respEntity.msg);
                        }
                        return respEntity.data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obs);
    }

    /**
     * 反馈投诉
     */
    public static void submitComplaint(String complaint_uid, String info, String detail,
                                         int type, int origin, String relationship_id,
                                         NObserver<Object> obs) {
        //无网判断
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            obs.onError(new Exception());
            obs.onComplete();
            return;
        }
        // Named type1 because the int parameter called type already uses that name in this scope.
        Type type1 = new TypeToken<RxRespEntity<Object>>() {}.getType();
        // The ArrayMap collects the form fields, and toJsonObject turns them into the POST body.
        Map<String, String> map = new ArrayMap<>();
        map.put("complaint_uid", complaint_uid);
        map.put("info", info);
        // detail is optional: it is left out of the body when it is null or empty. Every other
        // field is always put, even when its value is null.
        if (!TextUtils.isEmpty(detail)){
            map.put("detail", detail);
        }
        // The numeric fields are sent as strings, so type 3 and origin 1 become "3" and "1" in the
        // map.
        map.put("type", String.valueOf(type));
        map.put("origin", String.valueOf(origin));
        map.put("relationship_id", relationship_id);
        // POST to COMPLAINT_PUT; the unwrapped data goes to onNext as a plain Object, and this
        // code does not fix its shape.
        PostRequest<RxRespEntity<Object>> request = RequestFactory.post(ApiUrls.COMPLAINT_PUT);
        request.headers("Token", UserSession.getInstance().getToken().getToken())//添加token
                .upJson(HttpParamsFactory.getInstance().toJsonObject(map))
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<RxRespEntity<Object>>(type1) {
                }).adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .map(new Function<RxRespEntity<Object>, Object>() {
                    @Override
                    public Object apply(RxRespEntity<Object> respEntity) throws Exception {
                        if (respEntity == null || !respEntity.success()) {
                            throw new Exception(respEntity == null ? null : respEntity.msg);
                        }
                        return respEntity.data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obs);
    }

    /**
     * POST to OPEN_SCREEN_AD whose JSON body holds only density; it returns a single AdEntity and
     * has the offline check.
     */
    public static void fetchAdByDensity(String density, NObserver<AdEntity> obs) {
        //无网判断
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            obs.onError(new Exception());
            obs.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<AdEntity>>() {}.getType();
        Map<String, String> map = new ArrayMap<>();
        // density is put as given, so a null density still creates the key.
        map.put("density", density);
        PostRequest<RxRespEntity<AdEntity>> request = RequestFactory.post(ApiUrls.OPEN_SCREEN_AD);
        request.headers("Token", UserSession.getInstance().getToken().getToken())//添加token
                .upJson(HttpParamsFactory.getInstance().toJsonObject(map))
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<RxRespEntity<AdEntity>>(type) {
                }).adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .map(new Function<RxRespEntity<AdEntity>, AdEntity>() {
                    @Override
                    public AdEntity apply(RxRespEntity<AdEntity> respEntity) throws Exception {
                        if (respEntity == null || !respEntity.success()) {
                            throw new Exception(respEntity == null ? null : respEntity.msg);
                        }
                        return respEntity.data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obs);
    }

    /**
     * Fire-and-forget POST that records a click on ad adId. The id is appended to the path, so
     * adId 7 posts to "/click_record/1.0/add/7" with an empty JSON body. There is no offline check
     * and no caller observer, and the emitted value is dropped by the inline NObserver.
     */
    public static void reportClick(int adId) {
        Type type = new TypeToken<RxRespEntity<ArrayList<AdEntity>>>() {
        }.getType();
        // The path is a literal here, not an ApiUrls constant, so RequestFactory receives it
        // exactly as written.
        PostRequest<RxRespEntity<String>> request = RequestFactory.post("/click_record/1.0/add/"+adId);
        request.headers("Token", UserSession.getInstance().getToken().getToken())//添加token
                .upJson(HttpParamsFactory.getInstance().createEmptyJson())
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<RxRespEntity<String>>(type) {
                }).adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .map(new Function<RxRespEntity<String>, String>() {
                    @Override
                    public String apply(RxRespEntity<String> respEntity) throws Exception {
                        if (respEntity == null || !respEntity.success()) {
                            throw new Exception(respEntity == null ? null : respEntity.msg);
                        }
                        return respEntity.data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NObserver<String>() {
                    // onNext ignores the result; errors and completion go to whatever NObserver
                    // itself defines, since they are not overridden here.
                    @Override
                    public void onNext(String s) {

                    }
                });
    }


}
