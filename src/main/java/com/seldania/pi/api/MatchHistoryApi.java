/*
 * Makes three kinds of call to endpoints named in ApiUrls: two paged POSTs that send index,
 * page_size and origin, and one GET that appends an id to a URL constant. The flow matches the
 * other API classes: a network check, a request carrying the session token and the HttpConfig
 * headers, conversion into RxRespEntity, and unwrapping in map. Here the chain observes on the io
 * scheduler before map and only switches to the Android main thread afterwards. So unwrapping runs
 * off the main thread while the observer callbacks still arrive on it. The static methods share no
 * state.
 */
package com.seldania.pi.api;

import android.support.v4.util.ArrayMap;

import com.google.gson.reflect.TypeToken;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.core.event.NoNetworkEvent;
import com.seldania.pi.app.App;
import com.seldania.pi.data.model.MatchHistoryEntity;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.data.model.RxRespEntity;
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
import java.util.ArrayList;

public class MatchHistoryApi {

    /**
     * These values go into the map as Integer objects. getMatchHistoryItems passes the same three
     * values as strings, so toJsonObject receives Integer values here and String values there.
     */
    public static void getMatchHistory(int index, int pageSize, int origin, NObserver<MatchHistoryEntity> mObserver) {
        // With no network, no request is made. A NoNetworkEvent is posted and mObserver is failed
        // directly with a message-less Exception, then completed.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            mObserver.onError(new Exception());
            mObserver.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<MatchHistoryEntity>>() {
        }.getType();

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("index",index);
        params.put("page_size", pageSize);
        params.put("origin", origin);

        // The Token header is read from UserSession while the request is built, on the caller's
        // thread, before subscribeOn takes effect.
        RequestFactory.<RxRespEntity<MatchHistoryEntity>>post(ApiUrls.RELATIONSHIP_QUERY)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<>(type))
                .adapt(new ObservableBody<RxRespEntity<MatchHistoryEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<MatchHistoryEntity>, MatchHistoryEntity>() {
                    // Runs on an io thread because observeOn(Schedulers.io()) sits before map. The
                    // later observeOn then moves the result to the main thread for mObserver.
                    @Override
                    public MatchHistoryEntity apply(RxRespEntity<MatchHistoryEntity> matchHistoryEntityRxRespEntity) throws Exception {
                        // A failed response is thrown as an error with the server's message, and
                        // empty data is rejected by RxJava 2, so either reaches mObserver as onError.
                        if (matchHistoryEntityRxRespEntity != null&&matchHistoryEntityRxRespEntity.success()){
                            return matchHistoryEntityRxRespEntity.data;
                        }
                        throw new Exception(matchHistoryEntityRxRespEntity == null ? null : matchHistoryEntityRxRespEntity.msg);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }


    /**
     * Sends the same three paging fields as getMatchHistory, but as strings: index 3 becomes "3".
     */
    public static void getMatchHistoryItems(int index,int pageSize,int origin,NObserver<ArrayList<MatchHistoryItemEntity>> mObserverArray) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            mObserverArray.onError(new Exception());
            mObserverArray.onComplete();
            return;
        }

        // The nested generic ArrayList<MatchHistoryItemEntity> survives in this Type, so the
        // converter is given the element class of the list.
        Type type = new TypeToken<RxRespEntity<ArrayList<MatchHistoryItemEntity>>>() {
        }.getType();

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("index", String.valueOf(index));
        params.put("page_size", String.valueOf(pageSize));
        params.put("origin", String.valueOf(origin));

        RequestFactory.<RxRespEntity<ArrayList<MatchHistoryItemEntity>>>post(ApiUrls.RELATIONSHIP_RANKING)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<>(type))
                .adapt(new ObservableBody<RxRespEntity<ArrayList<MatchHistoryItemEntity>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<ArrayList<MatchHistoryItemEntity>>, ArrayList<MatchHistoryItemEntity>>() {
                    // A successful response with null data fails in map instead of giving an empty
                    // list, so callers must treat onError as a possible empty result.
                    @Override
                    public ArrayList<MatchHistoryItemEntity> apply(RxRespEntity<ArrayList<MatchHistoryItemEntity>> arrayListRxRespEntity) throws Exception {
                        if (arrayListRxRespEntity != null&&arrayListRxRespEntity.success()){
                            return arrayListRxRespEntity.data;
                        }
                        throw new Exception(arrayListRxRespEntity == null ? null : arrayListRxRespEntity.msg);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserverArray);
    }

    /**
     * Sends a GET to ApiUrls.RELATIONSHIP_DELETE with id appended directly. No separator or
     * escaping is added here, and a null id becomes "null".
     */
    public static void getMatchDetail(String id, NObserver<String> mObserver){
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            mObserver.onError(new Exception());
            mObserver.onComplete();
            return;
        }
        // Parses the response data as a plain String.
        Type type = new TypeToken<RxRespEntity<String>>(){}.getType();

        RequestFactory.<RxRespEntity<String>>get(ApiUrls.RELATIONSHIP_DELETE + id)
                .headers("Token",UserSession.getInstance().getToken().getToken())
                .params(HttpParamsFactory.getInstance().createParams())
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<>(type))
                .adapt(new ObservableBody<RxRespEntity<String>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<String>, String>() {
                    // Also runs on an io thread, before the final switch to the main thread.
                    @Override
                    public String apply(RxRespEntity<String> stringRxRespEntity) throws Exception {
                        if (stringRxRespEntity!=null && stringRxRespEntity.success()){
                            // A successful response with null data emits "{}" instead of failing.
                            // So mObserver always gets a non-null string on success: null data
                            // gives "{}", and any other string is passed through unchanged.
                            return stringRxRespEntity.data==null?"{}":stringRxRespEntity.data;
                        }
                        throw new Exception(stringRxRespEntity == null ? null : stringRxRespEntity.msg);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }
}
