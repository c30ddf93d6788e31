/*
 * Wraps the chronicle-of-events endpoints as static calls that all share one pattern: check
 * connectivity, build a string-keyed body, post it, parse the reply envelope with a TypeToken,
 * then unwrap its data for the caller's NObserver. No state is kept between calls. Each call reads
 * the token from UserSession at call time and subscribes its own Observable at once, so the method
 * returns before the reply arrives. Nothing is returned; outcomes reach the caller only through
 * the NObserver. Every method except updateStarStatus checks the network first and builds no
 * request when it is down.
 */
package com.seldania.pi.api;

import android.support.v4.util.ArrayMap;

import com.google.gson.reflect.TypeToken;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seldania.pi.app.App;
import com.seldania.pi.core.event.NoNetworkEvent;
import com.seldania.pi.http.HttpConfig;
import com.seldania.pi.http.HttpParamsFactory;
import com.seldania.pi.http.ResponseConverter;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.core.request.RequestFactory;
import com.seldania.pi.data.model.LifeNumberEntity;
import com.seldania.pi.data.model.ReportLinkEntity;
import com.seldania.pi.data.model.RxRespEntity;
import com.seldania.pi.data.model.note.NoteItemInfo;
import com.seldania.pi.data.model.note.RNAndUserInfo;
import com.seldania.pi.feature.knowledge.bean.KLList;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Each call posts a JSON body to a "/chronicle_of_events/1.0/..." endpoint with the login token
 * and shared headers. The request runs on io and results reach obs on the main thread. An
 * unsuccessful response ends in obs.onError with the server's message, and a successful one with
 * null data ends there too, because map may not emit null under RxJava 2.
 */
public class ChronicleApi {

    /**
     * 获取编年记列表
     */
    public static void getChronicleList(String friend_id, int sort, int time, boolean is_star, int index, NObserver<KLList<NoteItemInfo>> obs) {
        // The connectivity check runs synchronously on the caller's thread. Offline, obs gets
        // onError with a message-less Exception and then onComplete right here, before the method
        // returns, and on the main thread only if the caller was on it. A NoNetworkEvent is posted
        // first so listeners on the event bus can react. No request is built or sent.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())){
            EventBusHelper.post(new NoNetworkEvent());
            obs.onError(new Exception());
            obs.onComplete();
            return;
        }

        // Gson's TypeToken keeps the full nested generic type that erasure would otherwise drop.
        // This lets ResponseConverter parse data as a KLList of NoteItemInfo without losing the
        // element type.
        Type type = new TypeToken<RxRespEntity<KLList<NoteItemInfo>>>() {}.getType();
        ArrayMap<String, Object> body = new ArrayMap<>();
        // The boolean goes out as the string "1" or "0", not as a JSON boolean. Every numeric
        // value in this body is likewise stringified.
        body.put("is_star", String.valueOf(is_star ? 1 : 0));
        body.put("friend_id", friend_id);
        // sort and fleeting_time are mutually exclusive. A time of zero or below sends sort; a
        // positive time sends fleeting_time and drops sort. For example, time 0 with sort 2 gives
        // sort "2" and no fleeting_time key, while time 5 gives fleeting_time "5" and no sort key
        // at all.
        if (time <= 0)
            body.put("sort", String.valueOf(sort));
        if (time > 0)
            body.put("fleeting_time", String.valueOf(time));
        // index is passed through as given. page_size is fixed at 10 here, so callers cannot ask
        // for a different page size.
        body.put("index", String.valueOf(index));
        body.put("page_size", String.valueOf(10));

        // The token string is read from UserSession now, when the request is built, so a session
        // change after this line does not alter this request.
        Observable<RxRespEntity<KLList<NoteItemInfo>>> observable =
                RequestFactory.post("/chronicle_of_events/1.0/get")
                        .headers("Token", UserSession.getInstance().getToken().getToken())
                        .headers(HttpConfig.getInstance().buildHeaders())
                        .upJson(HttpParamsFactory.getInstance().toJsonObject(body))
                        .converter(new ResponseConverter<>(type))
                        .adapt(new ObservableBody<RxRespEntity<KLList<NoteItemInfo>>>());

        // observeOn sits before map, so the success check and any throw run on the main thread.
        // Only the network call and the response conversion run on io.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new io.reactivex.functions.Function<RxRespEntity<KLList<NoteItemInfo>>, KLList<NoteItemInfo>>() {
                    // The thrown exception is the error path the note above refers to. It is
                    // delivered to obs.onError.
                    @Override
                    public KLList<NoteItemInfo> apply(RxRespEntity<KLList<NoteItemInfo>> t) throws Exception {
                        // 成功时返回数据，否则抛出异常
                        // 由返回值决定是抛错还是走观察者
                        if (t != null && t.success()) return t.data;
                        // When t itself is null the Exception carries a null message. Together
                        // with the offline path, this means observers cannot rely on getMessage()
                        // being non-null.
                        throw new Exception(t == null ? null : t.msg);
                    }
                })
                .subscribe(obs);
    }


    /**
     * 获取编年记详情
     */
    public static void getChronicleDetail(String id, NObserver<NoteItemInfo> obs) {
        // Same offline handling as getChronicleList: obs is told synchronously and no request goes
        // out.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())){
            EventBusHelper.post(new NoNetworkEvent());
            obs.onError(new Exception());
            obs.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<NoteItemInfo>>() {}.getType();

        ArrayMap<String, Object> body = new ArrayMap<>();
        // id is the only key and is not checked, so a null or empty id is still posted.
        body.put("id", id);

        Observable<RxRespEntity<NoteItemInfo>> observable =
                RequestFactory.post("/chronicle_of_events/1.0/one/get")
                        .headers("Token", UserSession.getInstance().getToken().getToken())
                        .headers(HttpConfig.getInstance().buildHeaders())
                        .upJson(HttpParamsFactory.getInstance().toJsonObject(body))
                        .converter(new ResponseConverter<>(type))
                        .adapt(new ObservableBody<RxRespEntity<NoteItemInfo>>());

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new io.reactivex.functions.Function<RxRespEntity<NoteItemInfo>, NoteItemInfo>() {
                    // The parsed NoteItemInfo is returned only when the envelope reports success.
                    // The rule for what counts as success lives in RxRespEntity.success(), not
                    // here.
                    @Override
                    public NoteItemInfo apply(RxRespEntity<NoteItemInfo> t) throws Exception {
                        // 成功时返回数据，否则抛出异常
                        // 由返回值决定是抛错还是走观察者
                        if (t != null && t.success()) return t.data;
                        throw new Exception(t == null ? null : t.msg);
                    }
                })
                .subscribe(obs);
    }


    /**
     * 获取用户信息或者用户好友信息
     */
    public static void getUserOrFriendInfo(String friend_id, NObserver<RNAndUserInfo> obs) {

        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())){
            EventBusHelper.post(new NoNetworkEvent());
            obs.onError(new Exception());
            obs.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<RNAndUserInfo>>() {}.getType();

        ArrayMap<String, Object> body = new ArrayMap<>();
        // friend_id is not filtered, so it is posted even when null or empty.
        body.put("friend_id", friend_id);

        Observable<RxRespEntity<RNAndUserInfo>> observable =
                RequestFactory.post("/chronicle_of_events/1.0/user_or_friend_info/get")
                        .headers("Token", UserSession.getInstance().getToken().getToken())
                        .headers(HttpConfig.getInstance().buildHeaders())
                        .upJson(HttpParamsFactory.getInstance().toJsonObject(body))
                        .converter(new ResponseConverter<>(type))
                        .adapt(new ObservableBody<RxRespEntity<RNAndUserInfo>>());

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new io.reactivex.functions.Function<RxRespEntity<RNAndUserInfo>, RNAndUserInfo>() {
                    @Override
                    public RNAndUserInfo apply(RxRespEntity<RNAndUserInfo> t) throws Exception {
                        // 成功时返回数据，否则抛出异常
                        if (t != null && t.success()) return t.data;
                        throw new Exception(t == null ? null : t.msg);
                    }
                })
                .subscribe(obs);
    }

    /**
     * 获取编年记时光区间
     */
    public static void getFleetingTime(String friend_id, NObserver<Integer> obs) {

        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())){
            EventBusHelper.post(new NoNetworkEvent());
            obs.onError(new Exception());
            obs.onComplete();
            return;
        }

        // The data is a boxed Integer. A successful reply without data cannot be mapped to null,
        // so it ends in onError rather than in a default such as 0.
        Type type = new TypeToken<RxRespEntity<Integer>>() {}.getType();

        ArrayMap<String, Object> body = new ArrayMap<>();
        body.put("friend_id", friend_id);

        Observable<RxRespEntity<Integer>> observable =
                RequestFactory.post("/chronicle_of_events/1.0/fleeting_time/get")
                        .headers("Token", UserSession.getInstance().getToken().getToken())
                        .headers(HttpConfig.getInstance().buildHeaders())
                        .upJson(HttpParamsFactory.getInstance().toJsonObject(body))
                        .converter(new ResponseConverter<>(type))
                        .adapt(new ObservableBody<RxRespEntity<Integer>>());

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new io.reactivex.functions.Function<RxRespEntity<Integer>, Integer>() {
                    @Override
                    public Integer apply(RxRespEntity<Integer> t) throws Exception {
                        // 成功时返回数据，否则抛出异常
                        if (t != null && t.success()) return t.data;
                        throw new Exception(t == null ? null : t.msg);
                    }
                })
                .subscribe(obs);
    }

    /**
     * 编年记重要记录更新
     */
    public static void updateStarStatus(String id, boolean is_star, NObserver<NoteItemInfo> obs) {

        // Unlike the other calls there is no connectivity check. Offline, the request is still
        // attempted, and any failure arrives through the Rx chain instead of via a NoNetworkEvent.
        Type type = new TypeToken<RxRespEntity<NoteItemInfo>>() {}.getType();

        ArrayMap<String, Object> body = new ArrayMap<>();
        body.put("id", id);
        // is_star uses the same "1"/"0" string encoding that getChronicleList uses for its filter.
        body.put("is_star", String.valueOf(is_star ? 1 : 0));

        Observable<RxRespEntity<NoteItemInfo>> observable =
                RequestFactory.post("/chronicle_of_events/1.0/star_status/update")
                        .headers("Token", UserSession.getInstance().getToken().getToken())
                        .headers(HttpConfig.getInstance().buildHeaders())
                        .upJson(HttpParamsFactory.getInstance().toJsonObject(body))
                        .converter(new ResponseConverter<>(type))
                        .adapt(new ObservableBody<RxRespEntity<NoteItemInfo>>());

        // obs may be null here. The subscribe below then substitutes an NObserver whose onNext
        // does nothing, so callers can fire the update without handling the result. Errors and
        // completion fall to whatever NObserver does by default.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new io.reactivex.functions.Function<RxRespEntity<NoteItemInfo>, NoteItemInfo>() {
                    @Override
                    public NoteItemInfo apply(RxRespEntity<NoteItemInfo> t) throws Exception {
                        // 成功时返回数据，否则抛出异常
                        if (t != null && t.success()) return t.data;
                        throw new Exception(t == null ? null : t.msg);
                    }
                })
                .subscribe(obs == null ? new NObserver<NoteItemInfo>() {
                    // Only onNext is overridden, and the returned NoteItemInfo is dropped.
                    @Override
                    public void onNext(NoteItemInfo noteItemInfo) {
                        //nothing
                    }
                } : obs);
    }

    /**
     * 获取用户或者用户好友的生命数
     */
    public static void getLifeNumber(String friend_id, String date, NObserver<LifeNumberEntity> obs) {

        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())){
            EventBusHelper.post(new NoNetworkEvent());
            obs.onError(new Exception());
            obs.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<LifeNumberEntity>>() {}.getType();

        ArrayMap<String, Object> body = new ArrayMap<>();
        body.put("friend_id", friend_id);
        // date is passed through exactly as the caller formatted it; nothing here parses or
        // validates it.
        body.put("date", date);

        Observable<RxRespEntity<LifeNumberEntity>> observable =
                RequestFactory.post("/chronicle_of_events/1.0/life_number/get")
                        .headers("Token", UserSession.getInstance().getToken().getToken())
                        .headers(HttpConfig.getInstance().buildHeaders())
                        .upJson(HttpParamsFactory.getInstance().toJsonObject(body))
                        .converter(new ResponseConverter<>(type))
                        .adapt(new ObservableBody<RxRespEntity<LifeNumberEntity>>());

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new io.reactivex.functions.Function<RxRespEntity<LifeNumberEntity>, LifeNumberEntity>() {
                    @Override
                    public LifeNumberEntity apply(RxRespEntity<LifeNumberEntity> t) throws Exception {
                        // 成功时返回数据，否则抛出异常
                        if (t != null && t.success()) return t.data;
                        throw new Exception(t == null ? null : t.msg);
                    }
                })
                .subscribe(obs);
    }


    /**
     * 删除编年记
     */
    public static void deleteChronicles(List<String> list, NObserver<String> obs) {

        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())){
            EventBusHelper.post(new NoNetworkEvent());
            obs.onError(new Exception());
            obs.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<String>>() {}.getType();

        ArrayMap<String, Object> body = new ArrayMap<>();
        // The whole list goes in as one value under "list", and HttpParamsFactory serializes it.
        // An empty or null list is not screened out and is still posted.
        body.put("list", list);

        Observable<RxRespEntity<String>> observable =
                RequestFactory.post("/chronicle_of_events/1.0/delete")
                        .headers("Token", UserSession.getInstance().getToken().getToken())
                        .headers(HttpConfig.getInstance().buildHeaders())
                        .upJson(HttpParamsFactory.getInstance().toJsonObject(body))
                        .converter(new ResponseConverter<>(type))
                        .adapt(new ObservableBody<RxRespEntity<String>>());

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new io.reactivex.functions.Function<RxRespEntity<String>, String>() {
                    // The response data is ignored. Success maps to the fixed string "success", so
                    // onNext carries no server content, and failure still ends in onError through
                    // the thrown exception.
                    @Override
                    public String apply(RxRespEntity<String> t) throws Exception {
                        // 成功时返回 "success"，否则抛出异常
                        if (t != null && t.success()) return "success";
                        throw new Exception(t == null ? null : t.msg);
                    }
                })
                .subscribe(obs);
    }

    /**
     * 获取推荐内容
     */
    public static void getRecommendList(String date, NObserver<List<ReportLinkEntity>> obs) {

        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())){
            EventBusHelper.post(new NoNetworkEvent());
            obs.onError(new Exception());
            obs.onComplete();
            return;
        }

        // The TypeToken carries the List's element type, so each entry of data parses as a
        // ReportLinkEntity.
        Type type = new TypeToken<RxRespEntity<List<ReportLinkEntity>>>() {}.getType();

        ArrayMap<String, Object> body = new ArrayMap<>();
        body.put("date", date);

        Observable<RxRespEntity<List<ReportLinkEntity>>> observable =
                RequestFactory.post("/chronicle_of_events/1.0/recommend/get")
                        .headers("Token", UserSession.getInstance().getToken().getToken())
                        .headers(HttpConfig.getInstance().buildHeaders())
                        .upJson(HttpParamsFactory.getInstance().toJsonObject(body))
                        .converter(new ResponseConverter<>(type))
                        .adapt(new ObservableBody<RxRespEntity<List<ReportLinkEntity>>>());

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new io.reactivex.functions.Function<RxRespEntity<List<ReportLinkEntity>>, List<ReportLinkEntity>>() {
                    @Override
                    public List<ReportLinkEntity> apply(RxRespEntity<List<ReportLinkEntity>> t) throws Exception {
                        // 成功时返回数据，否则抛出异常
                        if (t != null && t.success()) return t.data;
                        throw new Exception(t == null ? null : t.msg);
                    }
                })
                .subscribe(obs);
    }

    /**
     * 添加或者更新编年记
     */
    public static void addOrUpdateChronicle(ArrayMap body, NObserver<NoteItemInfo> obs) {

        if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())){
            EventBusHelper.post(new NoNetworkEvent());
            obs.onError(new Exception());
            obs.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<NoteItemInfo>>() {}.getType();

        // The caller's raw ArrayMap is posted as is, with no keys added or checked. Whatever keys
        // the caller put in are all the server sees.
        Observable<RxRespEntity<NoteItemInfo>> observable =
                RequestFactory.post("/chronicle_of_events/1.0/add_or_update")
                        .headers("Token", UserSession.getInstance().getToken().getToken())
                        .headers(HttpConfig.getInstance().buildHeaders())
                        .upJson(HttpParamsFactory.getInstance().toJsonObject(body))
                        .converter(new ResponseConverter<>(type))
                        .adapt(new ObservableBody<RxRespEntity<NoteItemInfo>>());

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new io.reactivex.functions.Function<RxRespEntity<NoteItemInfo>, NoteItemInfo>() {
                    // On success obs receives the NoteItemInfo parsed from the reply, not the body
                    // that was sent.
                    @Override
                    public NoteItemInfo apply(RxRespEntity<NoteItemInfo> t) throws Exception {
                        // 成功时返回数据，否则抛出异常
                        if (t != null && t.success()) return t.data;
                        throw new Exception(t == null ? null : t.msg);
                    }
                })
                .subscribe(obs);
    }
}
