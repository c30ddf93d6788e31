/*
 * Three static calls that fetch human design data, for the current session or for a given friend,
 * and pass the unwrapped result to an NObserver. Each call checks the network first, and when
 * offline it posts an OfflineEvent and fails the observer. Otherwise it posts a JSON body built
 * from a small string map, along with the session token and the shared headers. It parses the
 * reply as an RxRespEntity of the wanted type and throws on any unsuccessful reply. Data or errors
 * are delivered on the Android main thread.
 */
package com.seldania.pi.api;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seldania.pi.app.App;
import com.seldania.pi.event.OfflineEvent;
import com.seldania.pi.http.HttpConfig;
import com.seldania.pi.http.HttpParamsFactory;
import com.seldania.pi.http.ResponseConverter;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.core.request.RequestFactory;
import com.seldania.pi.data.model.RxRespEntity;
import com.seldania.pi.feature.humanMap.bean.GateData;
import com.seldania.pi.feature.humanMap.bean.GateOrPassageWayData;
import com.seldania.pi.feature.humanMap.bean.HumanData;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

public class HumanDesignApi {

    /**
     * An empty or null friendId leaves friend_id out of the body entirely. The session token must
     * be present, because it is read with no null check.
     */
    public static void getHumanData(String  friendId, NObserver<HumanData> observer) {
        // Offline: notify and fail without sending the request
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            // As in the other calls, the observer gets onError and then onComplete without
            // onSubscribe, and the Exception has no message.
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<HumanData>>() {
        }.getType();
        // The map collects only the keys that apply, and toJsonObject turns it into the posted
        // body.
        ArrayMap<String, String> map = new ArrayMap<>();
        if (!TextUtils.isEmpty(friendId)) {
            map.put("friend_id", friendId);
        }
        ((Observable<RxRespEntity<HumanData>>) RequestFactory.post("/human_design/1.0/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(map))
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<RxRespEntity<HumanData>>(type) {
                })
                .adapt(new ObservableBody()))
                .subscribeOn(Schedulers.io())
                .map(new Function<RxRespEntity<HumanData>, HumanData>() {
                    // No observeOn comes before this map, so it runs on the io thread chosen by
                    // subscribeOn. A failed response is thrown here and still ends the stream with
                    // onError instead of onNext.
                    @Override
                    public HumanData apply(RxRespEntity<HumanData> respEntity) throws Exception {
                        if (respEntity != null && respEntity.success()) {
                            return respEntity.data;
                        }
                        // A null wrapper gives an Exception with a null message; otherwise the
                        // server's msg is used.
                        throw new Exception(respEntity == null ? null : respEntity.msg);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Returns the whole list of gates in one response and passes it on as is. A successful reply
     * with null data still fails in map, because RxJava 2 does not allow map to return null, so it
     * never reaches onNext.
     */
    public static void getGates(String  friendId,NObserver<List<GateData>> observer) {
        // Offline: notify and fail without sending the request
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        // The full generic type is needed so that Gson parses each list element as GateData rather
        // than as a generic map.
        Type type = new TypeToken<RxRespEntity<List<GateData>>>() {
        }.getType();

        ArrayMap<String, String> map = new ArrayMap<>();
        if (!TextUtils.isEmpty(friendId)) {
            map.put("friend_id", friendId);
        }
        ((Observable<RxRespEntity<List<GateData>>>) RequestFactory.post("/human_design/1.0/overview")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(map))
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<RxRespEntity<List<GateData>>>(type) {
                })
                .adapt(new ObservableBody()))
                .subscribeOn(Schedulers.io())
                .map(new Function<RxRespEntity<List<GateData>>, List<GateData>>() {
                    @Override
                    public List<GateData> apply(RxRespEntity<List<GateData>> respEntity) throws Exception {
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
     * Fetches a single GateOrPassageWayData chosen by the type string, optionally scoped to
     * friendId.
     */
    public static void getGateOrPassageWay(String friendId,String type,NObserver<GateOrPassageWayData> observer) {
        // Offline: notify and fail without sending the request
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        // Named type1 because the String parameter already takes the name type.
        Type type1 = new TypeToken<RxRespEntity<GateOrPassageWayData>>() {
        }.getType();

        ArrayMap<String, String> map = new ArrayMap<>();
        if (!TextUtils.isEmpty(friendId)) {
            map.put("friend_id", friendId);
        }
        // type is always added, even when null or empty, unlike friend_id, which needs text; with
        // friendId "abc" and type "x" the body holds both keys.
        map.put("type", type);
        ((Observable<RxRespEntity<GateOrPassageWayData>>) RequestFactory.post("/human_design/1.0/gate_or_passageway")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(map))
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<RxRespEntity<GateOrPassageWayData>>(type1) {
                })
                .adapt(new ObservableBody()))
                .subscribeOn(Schedulers.io())
                .map(new Function<RxRespEntity<GateOrPassageWayData>, GateOrPassageWayData>() {
                    // Runs on the io thread chosen by subscribeOn, like the other maps here; only
                    // the observer callbacks move to the main thread.
                    @Override
                    public GateOrPassageWayData apply(RxRespEntity<GateOrPassageWayData> respEntity) throws Exception {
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
