/*
 * Five static calls that each load one piece of home screen data from the server and hand it to an
 * NObserver. Each call first checks the network, and when offline it posts an OfflineEvent and
 * ends the observer with an error without sending anything. Otherwise it builds a request with the
 * session token and the shared headers, and it parses the JSON reply into an RxRespEntity through
 * a Gson type. On an io thread it then reduces that wrapper to its data field, so a reply not
 * marked successful becomes onError. Results and errors are delivered on the Android main thread.
 */
package com.seldania.pi.api;

import com.google.gson.reflect.TypeToken;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.app.App;
import com.seldania.pi.event.OfflineEvent;
import com.seldania.pi.http.HttpConfig;
import com.seldania.pi.http.HttpParamsFactory;
import com.seldania.pi.http.ResponseConverter;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.core.request.RequestFactory;
import com.seldania.pi.data.model.HomeAdEntity;
import com.seldania.pi.data.model.HomeDataEntity;
import com.seldania.pi.data.model.HomeReportAllEntity;
import com.seldania.pi.data.model.HomeReportMainEntity;
import com.seldania.pi.data.model.RxRespEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;

/**
 * Holds no state: every method is static and independent, so calls can be made in any order and
 * each one subscribes its own request.
 */
public class HomeApi {

    /**
     * Loads the full report view. getToken() must return a token here, since its token is read with
     * no null check before the request is built.
     */
    public static void getHomeReportAll(NObserver<HomeReportAllEntity> observer) {
        // Offline: notify and fail without sending the request
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            // The OfflineEvent goes out on the event bus before the observer hears anything, and
            // the Exception passed to onError carries no message.
            EventBusHelper.post(new OfflineEvent());
            // onSubscribe is never called on this path, so the observer sees onError and then
            // onComplete directly, on whatever thread the caller is using.
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        // TypeToken keeps the full generic type RxRespEntity<HomeReportAllEntity>, which a class
        // literal would lose to erasure, so ResponseConverter can parse the data field as the
        // right entity.
        Type type = new TypeToken<RxRespEntity<HomeReportAllEntity>>() {}.getType();
        ((Observable<RxRespEntity<HomeReportAllEntity>>) RequestFactory.post("/public/report/1.3/all_view")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().createEmptyJson())
                .converter(new ResponseConverter<RxRespEntity<HomeReportAllEntity>>(type))
                .adapt(new ObservableBody()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<HomeReportAllEntity>, HomeReportAllEntity>() {
                    // This runs on an io thread. An unsuccessful response is thrown as an error
                    // with the server's message, and one with null data fails too, as RxJava 2
                    // does not let map return null. Either reaches the observer as onError and
                    // never as onNext.
                    @Override
                    public HomeReportAllEntity apply(RxRespEntity<HomeReportAllEntity> respEntity) throws Exception {
                        if (respEntity != null && respEntity.success()) {
                            return respEntity.data;
                        }
                        // When the wrapper itself is null the Exception has a null message;
                        // otherwise it carries msg, which may also be null.
                        throw new Exception(respEntity == null ? null : respEntity.msg);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Loads the main report view from the index_view endpoint with an empty JSON body. It follows
     * the same offline check, token header and unwrap steps as getHomeReportAll, so the session
     * token must be present here too.
     */
    public static void getHomeReportMain(NObserver<HomeReportMainEntity> observer) {
        // Offline: notify and fail without sending the request
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<HomeReportMainEntity>>() {}.getType();
        ((Observable<RxRespEntity<HomeReportMainEntity>>) RequestFactory.post("/public/report/2.12/index_view")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().createEmptyJson())
                .converter(new ResponseConverter<RxRespEntity<HomeReportMainEntity>>(type))
                .adapt(new ObservableBody()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<HomeReportMainEntity>, HomeReportMainEntity>() {
                    // Same unwrap as in getHomeReportAll: success returns data, and anything else
                    // is thrown and reaches the observer as onError on the main thread.
                    @Override
                    public HomeReportMainEntity apply(RxRespEntity<HomeReportMainEntity> respEntity) throws Exception {
                        if (respEntity != null && respEntity.success()) {
                            return respEntity.data;
                        }
                        throw new Exception(respEntity == null ? null : respEntity.msg);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Home page data. The endpoint path comes from ApiUrls.HOME_PAGE rather than a literal.
     */
    public static void getHomeData(NObserver<HomeDataEntity> observer) {
        // Offline: notify and fail without sending the request
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        // Only the data type and the endpoint differ from the report calls, and the body is again
        // an empty JSON object.
        Type type = new TypeToken<RxRespEntity<HomeDataEntity>>() {
        }.getType();
        ((Observable<RxRespEntity<HomeDataEntity>>) RequestFactory.post(ApiUrls.HOME_PAGE)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().createEmptyJson())
                .converter(new ResponseConverter<RxRespEntity<HomeDataEntity>>(type))
                .adapt(new ObservableBody()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<HomeDataEntity>, HomeDataEntity>() {
                    @Override
                    public HomeDataEntity apply(
                            RxRespEntity<HomeDataEntity> respEntity)
                            throws Exception {
                        if (respEntity != null && respEntity.success()) {
                            return respEntity.data;
                        }
                        throw new Exception(respEntity == null ? null : respEntity.msg);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * adId is appended to the path unchanged, so adId 7 requests /public/1.0/advertising_space/7.
     * This is the only call here that uses GET, and it sends the factory's params instead of a
     * JSON body.
     */
    public static void getHomeAd(int adId, NObserver<HomeAdEntity> observer) {
        // Offline: notify and fail without sending the request
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<HomeAdEntity>>() {
        }.getType();
        ((Observable<RxRespEntity<HomeAdEntity>>) RequestFactory.get("/public/1.0/advertising_space/" + adId)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .params(HttpParamsFactory.getInstance().createParams())
                .converter(new ResponseConverter<RxRespEntity<HomeAdEntity>>(type))
                .adapt(new ObservableBody()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<HomeAdEntity>, HomeAdEntity>() {
                    // Unsuccessful or null responses are thrown here, so the observer never
                    // receives a null ad through onNext.
                    @Override
                    public HomeAdEntity apply(RxRespEntity<HomeAdEntity> respEntity) throws Exception {
                        if (respEntity != null && respEntity.success()) {
                            return respEntity.data;
                        }
                        throw new Exception(respEntity == null ? null : respEntity.msg);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Returns the same HomeReportAllEntity as getHomeReportAll, but from the history endpoint.
     * reporId is appended to the path, so 12 posts to /public/report/1.0/history/12, and a zero or
     * negative id is sent as it is.
     */
    public static void getHomeReportHistory(int reporId, NObserver<HomeReportAllEntity> observer) {
        // Offline: notify and fail without sending the request
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<HomeReportAllEntity>>() {}.getType();
        ((Observable<RxRespEntity<HomeReportAllEntity>>) RequestFactory.post("/public/report/1.0/history/" + reporId)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().createEmptyJson())
                .converter(new ResponseConverter<RxRespEntity<HomeReportAllEntity>>(type))
                .adapt(new ObservableBody()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<HomeReportAllEntity>, HomeReportAllEntity>() {
                    // Runs on an io thread, as in the other calls; the main-thread observeOn after
                    // it affects only delivery to the observer.
                    @Override
                    public HomeReportAllEntity apply(RxRespEntity<HomeReportAllEntity> respEntity) throws Exception {
                        if (respEntity != null && respEntity.success()) {
                            return respEntity.data;
                        }
                        throw new Exception(respEntity == null ? null : respEntity.msg);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
