/*
 * Static helpers that post JSON requests for the user's energy records and deliver the unwrapped
 * payload to an NObserver on the Android main thread. Each method first checks connectivity; when
 * offline it posts a NoNetworkEvent and calls the observer's onError and onComplete directly,
 * without building a request. Otherwise it builds a POST through RequestFactory with the shared
 * headers plus the session's Token, converts the reply into an RxRespEntity using a Gson
 * TypeToken, runs the call on the io scheduler, and maps the wrapper to its data field. The
 * observer must be non-null, and UserSession must hold a token, because both are dereferenced
 * before the request starts.
 */
package com.seldania.pi.api;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.app.App;
import com.seldania.pi.core.event.NoNetworkEvent;
import com.seldania.pi.http.HttpConfig;
import com.seldania.pi.http.HttpParamsFactory;
import com.seldania.pi.http.ResponseConverter;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.core.request.RequestFactory;
import com.seldania.pi.data.model.EnergyEntity;
import com.seldania.pi.data.model.EnergyListEntity;
import com.seldania.pi.data.model.EnergyNumber;
import com.seldania.pi.data.model.RxRespEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;

public class EnergyApi {

    /**获取今日记录是否存在*/
    public static void fetchEnergyNumber(final NObserver<EnergyNumber> observer) {
        // The offline branch runs on the calling thread, so there the observer's callbacks fire
        // synchronously, before this method returns, instead of being posted to the main thread as
        // on the online path.
        if(!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        // The anonymous TypeToken subclass keeps the full generic type RxRespEntity<EnergyNumber>,
        // which erasure would otherwise drop, so the converter can parse the data field as an
        // EnergyNumber.
        Type type = new TypeToken<RxRespEntity<EnergyNumber>>() {
        }.getType();

        // Nothing is sent until subscribe at the end; subscribeOn(io) moves the network call off
        // the calling thread, and observeOn moves delivery of the mapped result back to the main
        // thread.
        Observable<EnergyNumber> o = RequestFactory
                .<RxRespEntity<EnergyNumber>>post(ApiUrls.TODAY_RECORD_EXISTS)
                .upJson(HttpParamsFactory.getInstance().createEmptyJson())
                .headers(HttpConfig.getInstance().buildHeaders())
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .converter(new ResponseConverter<RxRespEntity<EnergyNumber>>(type){})
                .adapt(new ObservableBody<RxRespEntity<EnergyNumber>>())
                .subscribeOn(Schedulers.io())
                .map(new Function<RxRespEntity<EnergyNumber>, EnergyNumber>() {
                    @Override
                    public EnergyNumber apply(RxRespEntity<EnergyNumber> resp) throws Exception {
                        // If success() holds but data is null, RxJava 2 rejects the null returned
                        // from map, and the observer gets onError instead of onNext.
                        if (resp != null && resp.success()) {
                            return resp.data;
                        }
                        // An unsuccessful response is thrown with the server's message, so it
                        // arrives as onError.
                        throw new Exception(resp == null ? null : resp.msg);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
        o.subscribe(observer);
    }

    /**获取已经记录的电量-每天的*/
    public static void fetchEnergy(String time, final NObserver<EnergyEntity> observer) {
        if(!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<EnergyEntity>>() {
        }.getType();

        // The time key is added only when time is non-empty; for a null or empty time the map
        // handed to toJsonObject has no entries.
        ArrayMap<String, String> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(time)) {
            params.put("time", time);
        }

        Observable<EnergyEntity> o =  RequestFactory
                .<RxRespEntity<EnergyEntity>>post(ApiUrls.TODAY_RECORD_ONE)
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .headers(HttpConfig.getInstance().buildHeaders())
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .converter(new ResponseConverter<RxRespEntity<EnergyEntity>>(type){})
                .adapt(new ObservableBody<RxRespEntity<EnergyEntity>>())
                .subscribeOn(Schedulers.io())
                .map(new Function<RxRespEntity<EnergyEntity>, EnergyEntity>() {
                    @Override
                    public EnergyEntity apply(RxRespEntity<EnergyEntity> resp) throws Exception {
                        if (resp != null && resp.success()) {
                            return resp.data;
                        }
                        throw new Exception(resp == null ? null : resp.msg);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
        o.subscribe(observer);
    }

    /**获取已经记录的电量列表-每个月*/
    public static void fetchEnergyList(final int year, final int month, final NObserver<EnergyListEntity> observer) {
        if(!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<EnergyListEntity>>() {
        }.getType();

        ArrayMap<String, String> params = new ArrayMap<>();
        // Year and month are sent as plain decimal strings from String.valueOf, with no padding or
        // range check, so month 3 goes as "3" and an out-of-range month such as 0 or 13 goes
        // through unchanged.
        params.put("year", String.valueOf(year));
        params.put("month", String.valueOf(month));

        Observable<EnergyListEntity> o =  RequestFactory
                .<RxRespEntity<EnergyListEntity>>post(ApiUrls.TODAY_RECORD)
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .headers(HttpConfig.getInstance().buildHeaders())
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .converter(new ResponseConverter<RxRespEntity<EnergyListEntity>>(type){})
                .adapt(new ObservableBody<RxRespEntity<EnergyListEntity>>())
                .subscribeOn(Schedulers.io())
                .map(new Function<RxRespEntity<EnergyListEntity>, EnergyListEntity>() {
                    @Override
                    public EnergyListEntity apply(RxRespEntity<EnergyListEntity> resp) throws Exception {
                        if (resp != null && resp.success()) {
                            return resp.data;
                        }
                        throw new Exception(resp == null ? null : resp.msg);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
        o.subscribe(observer);
    }
}
