/*
 * Wraps each wishing-wall server endpoint in a static method that sends a JSON POST and hands the
 * parsed reply to a caller-supplied NObserver. Every method first checks network availability.
 * When offline, it posts an OfflineEvent and signals the observer directly, without building a
 * request. Otherwise it builds the request through RequestFactory with the session token and the
 * shared HttpConfig headers, parses the reply into an RxRespEntity through a Gson TypeToken, runs
 * the call on the io scheduler and observes on the Android main thread. Most methods then map the
 * wrapper to a plain value, but lightWish, getWishesRaw, fulfillWish and sendBlessing pass the
 * whole wrapper on, and the two count methods turn failure into 0.
 */
package com.seldania.pi.api;

import android.support.v4.util.ArrayMap;

import com.google.gson.reflect.TypeToken;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seldania.pi.app.App;
import com.seldania.pi.event.OfflineEvent;
import com.seldania.pi.http.HttpConfig;
import com.seldania.pi.http.HttpParamsFactory;
import com.seldania.pi.http.ResponseConverter;
import com.seldania.pi.core.request.RequestFactory;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.MMList;
import com.seldania.pi.data.model.RxRespEntity;
import com.seldania.pi.data.model.wishingWall.WishLightRespEntity;
import com.seldania.pi.data.model.wishingWall.WishPopEntity;
import com.seldania.pi.data.model.wishingWall.WishingEntity;
import com.seldania.pi.data.model.wishingWall.WishingTagLabelEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.share.ShareInfoEntity;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 心愿墙的api
 */

public class WishingWallApi {
    /**
     * Asks the server for tag labels. The count goes into the URL path rather than the body, and
     * the body is an empty JSON object, so for count 5 the request is a POST to
     * /wishing_wall/1.0/type/get/5 with no fields.
     */
    public static void getTagLabel(int count, NObserver<WishingTagLabelEntity> nObserver) {
        // Offline guard, repeated at the top of every method. With no network, an OfflineEvent is
        // posted for app-wide listeners. The observer then gets onError with a message-less
        // Exception, followed by onComplete, both on the calling thread rather than the main
        // scheduler, and nothing is sent.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            nObserver.onError(new Exception());
            nObserver.onComplete();
            return;
        }
        // The anonymous TypeToken subclass keeps the full generic type
        // RxRespEntity<WishingTagLabelEntity> at runtime, which erasure would otherwise drop;
        // ResponseConverter needs that type to parse the nested data field.
        Type type = new TypeToken<RxRespEntity<WishingTagLabelEntity>>() {
        }.getType();
        // The builder chain runs on the calling thread, so the session token is read at call time.
        // The network call starts only when subscribe is reached and runs on the io scheduler. The
        // Token header is added first, then the shared headers from HttpConfig.
        RequestFactory.<RxRespEntity<WishingTagLabelEntity>>post("/wishing_wall/1.0/type/get/" + count)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().createEmptyJson())
                .converter(new ResponseConverter<RxRespEntity<WishingTagLabelEntity>>(type))
                .adapt(new ObservableBody<RxRespEntity<WishingTagLabelEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<WishingTagLabelEntity>, WishingTagLabelEntity>() {
                    // Because this map step sits after observeOn, apply runs on the main thread,
                    // not on the io thread that performed the request.
                    @Override
                    public WishingTagLabelEntity apply(RxRespEntity<WishingTagLabelEntity> feedEntityEntityResponse) throws Exception {
                        // A failed or null response is thrown as an error with the server's
                        // message, so a server-side failure reaches the observer as onError, never
                        // as onNext with null. The same holds for every mapped call here.
                        if (feedEntityEntityResponse != null && feedEntityEntityResponse.success()) {
                            // In RxJava 2 a mapper may not return null, so a successful reply
                            // whose data is null reaches the observer as a NullPointerException in
                            // onError rather than as onNext.
                            return feedEntityEntityResponse.data;
                        }

                        // When the reply itself is null, the thrown Exception carries a null
                        // message, so an observer showing getMessage() must handle null.
                        throw new Exception(feedEntityEntityResponse == null ? null : feedEntityEntityResponse.msg);
                    }
                })
                .subscribe(nObserver);
    }


    /**
     * Lights the wish whose id is sent as the single body field id. No map step follows, so the
     * observer receives the full RxRespEntity, and a reply the server marks as failed arrives
     * through onNext; the observer has to check success() itself.
     */
    public static void lightWish(String wishId, NObserver<RxRespEntity<WishLightRespEntity>> nObserver) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            nObserver.onError(new Exception());
            nObserver.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<WishLightRespEntity>>() {
        }.getType();
        // A new map is built on each call, so concurrent calls share no body state;
        // HttpParamsFactory turns it into the JSON body.
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("id", wishId);
        RequestFactory.<RxRespEntity<WishLightRespEntity>>post("/wishing_wall/1.0/light")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(arrayMap))
                .converter(new ResponseConverter<RxRespEntity<WishLightRespEntity>>(type))
                .adapt(new ObservableBody<RxRespEntity<WishLightRespEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nObserver);
    }

    /**
     * Fetches the current user's wishes. The caller's raw ArrayMap is serialized as the body
     * without any keys being added or checked, so the caller supplies every field name the
     * endpoint expects.
     */
    public static void getMyWishes(ArrayMap arrayMap, NObserver<MMList<WishingEntity>> nObserver) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            nObserver.onError(new Exception());
            nObserver.onComplete();
            return;
        }
        // The reply is parsed as a paged MMList of WishingEntity, the same wrapper type used by
        // getWishes, getMyBlessings and getBlessingRecords.
        Type type = new TypeToken<RxRespEntity<MMList<WishingEntity>>>() {
        }.getType();
        RequestFactory.<RxRespEntity<MMList<WishingEntity>>>post("/wishing_wall/1.0/mine_wish/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(arrayMap))
                .converter(new ResponseConverter<RxRespEntity<MMList<WishingEntity>>>(type))
                .adapt(new ObservableBody<RxRespEntity<MMList<WishingEntity>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<MMList<WishingEntity>>, MMList<WishingEntity>>() {
                    @Override
                    public MMList<WishingEntity> apply(RxRespEntity<MMList<WishingEntity>> feedEntityEntityResponse) throws Exception {
                        // On success the observer gets only the MMList; the wrapper's msg and
                        // status fields are not passed on.
                        if (feedEntityEntityResponse != null && feedEntityEntityResponse.success()) {
                            return feedEntityEntityResponse.data;
                        }

                        throw new Exception(feedEntityEntityResponse == null ? null : feedEntityEntityResponse.msg);
                    }
                })
                .subscribe(nObserver);
    }


    /**
     * Loads one wish by id. The id travels in the body as {id: wishId}, not in the URL path as in
     * getTagLabel.
     */
    public static void getWish(String wishId, NObserver<WishingEntity> nObserver) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            nObserver.onError(new Exception());
            nObserver.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<WishingEntity>>() {
        }.getType();
        // Android's ArrayMap accepts a null value, so a null wishId is stored as a null entry; how
        // it then appears in the JSON depends on HttpParamsFactory.
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("id", wishId);
        RequestFactory.<RxRespEntity<WishingEntity>>post("/wishing_wall/1.0/one/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(arrayMap))
                .converter(new ResponseConverter<RxRespEntity<WishingEntity>>(type))
                .adapt(new ObservableBody<RxRespEntity<WishingEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<WishingEntity>, WishingEntity>() {
                    @Override
                    public WishingEntity apply(RxRespEntity<WishingEntity> feedEntityEntityResponse) throws Exception {
                        // The same success check as the other mapped calls; the single
                        // WishingEntity in data is emitted once, then the request observable
                        // completes.
                        if (feedEntityEntityResponse != null && feedEntityEntityResponse.success()) {
                            return feedEntityEntityResponse.data;
                        }

                        throw new Exception(feedEntityEntityResponse == null ? null : feedEntityEntityResponse.msg);
                    }
                })
                .subscribe(nObserver);
    }


    /**
     * The filter map from the caller becomes the body unchanged. Failures surface as onError
     * through the exception thrown below.
     */
    public static void getWishes(ArrayMap arrayMap, NObserver<MMList<WishingEntity>> nObserver) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            nObserver.onError(new Exception());
            nObserver.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<MMList<WishingEntity>>>() {
        }.getType();
        // Shares its endpoint and request body with getWishesRaw; the two differ only in the map
        // step below, which decides whether the observer sees the list or the wrapper.
        RequestFactory.<RxRespEntity<MMList<WishingEntity>>>post("/wishing_wall/1.0/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(arrayMap))
                .converter(new ResponseConverter<RxRespEntity<MMList<WishingEntity>>>(type))
                .adapt(new ObservableBody<RxRespEntity<MMList<WishingEntity>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<MMList<WishingEntity>>, MMList<WishingEntity>>() {
                    @Override
                    public MMList<WishingEntity> apply(RxRespEntity<MMList<WishingEntity>> feedEntityEntityResponse) throws Exception {
                        if (feedEntityEntityResponse != null && feedEntityEntityResponse.success()) {
                            return feedEntityEntityResponse.data;
                        }

                        throw new Exception(feedEntityEntityResponse == null ? null : feedEntityEntityResponse.msg);
                    }
                })
                .subscribe(nObserver);
    }

    /**
     * Raw twin of getWishes. It makes the same POST to /wishing_wall/1.0/get, but with no map step
     * the observer receives the RxRespEntity wrapper with its msg and status, and a failed reply
     * arrives through onNext instead of onError.
     */
    public static void getWishesRaw(ArrayMap arrayMap, NObserver<RxRespEntity<MMList<WishingEntity>>> nObserver) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            nObserver.onError(new Exception());
            nObserver.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<MMList<WishingEntity>>>() {
        }.getType();
        RequestFactory.<RxRespEntity<MMList<WishingEntity>>>post("/wishing_wall/1.0/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(arrayMap))
                .converter(new ResponseConverter<RxRespEntity<MMList<WishingEntity>>>(type))
                .adapt(new ObservableBody<RxRespEntity<MMList<WishingEntity>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nObserver);
    }


    /**
     * Creates a wish from the caller's map and emits the WishingEntity the server returns in data.
     * The body is passed through unchanged, as in getWishes.
     */
    public static void addWish(ArrayMap arrayMap, NObserver<WishingEntity> nObserver) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            nObserver.onError(new Exception());
            nObserver.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<WishingEntity>>() {
        }.getType();
        RequestFactory.<RxRespEntity<WishingEntity>>post("/wishing_wall/1.0/add")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(arrayMap))
                .converter(new ResponseConverter<RxRespEntity<WishingEntity>>(type))
                .adapt(new ObservableBody<RxRespEntity<WishingEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<WishingEntity>, WishingEntity>() {
                    @Override
                    public WishingEntity apply(RxRespEntity<WishingEntity> feedEntityEntityResponse) throws Exception {
                        if (feedEntityEntityResponse != null && feedEntityEntityResponse.success()) {
                            return feedEntityEntityResponse.data;
                        }

                        throw new Exception(feedEntityEntityResponse == null ? null : feedEntityEntityResponse.msg);
                    }
                })
                .subscribe(nObserver);
    }

    /**
     * Deletes the wish whose id is sent as the body field id. The reply is parsed as
     * RxRespEntity<String>, and the map step below replaces its data with a fixed value.
     */
    public static void deleteWish(String wishId, NObserver<String> nObserver) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            nObserver.onError(new Exception());
            nObserver.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<String>>() {
        }.getType();
        // The single-key body {id: wishId} follows the same pattern as getWish, lightWish,
        // getShareInfo and fulfillWish.
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("id", wishId);
        RequestFactory.<RxRespEntity<String>>post("/wishing_wall/1.0/delete")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(arrayMap))
                .converter(new ResponseConverter<RxRespEntity<String>>(type))
                .adapt(new ObservableBody<RxRespEntity<String>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<String>, String>() {
                    @Override
                    public String apply(RxRespEntity<String> feedEntityEntityResponse) throws Exception {
                        // The server's data is dropped. Any successful reply maps to the fixed
                        // string "success", and a failed one is thrown as an error, ending in onError.
                        if (feedEntityEntityResponse != null && feedEntityEntityResponse.success()) {
                            return "success";
                        }

                        throw new Exception(feedEntityEntityResponse == null ? null : feedEntityEntityResponse.msg);
                    }
                })
                .subscribe(nObserver);
    }

    /**
     * Fetches share information for one wish, posted as {id: wishId}, and emits the
     * ShareInfoEntity from the reply's data.
     */
    public static void getShareInfo(String wishId, NObserver<ShareInfoEntity> nObserver) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            nObserver.onError(new Exception());
            nObserver.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<ShareInfoEntity>>() {
        }.getType();
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("id", wishId);
        RequestFactory.<RxRespEntity<ShareInfoEntity>>post("/wishing_wall/1.0/share")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(arrayMap))
                .converter(new ResponseConverter<RxRespEntity<ShareInfoEntity>>(type))
                .adapt(new ObservableBody<RxRespEntity<ShareInfoEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<ShareInfoEntity>, ShareInfoEntity>() {
                    @Override
                    public ShareInfoEntity apply(RxRespEntity<ShareInfoEntity> feedEntityEntityResponse) throws Exception {
                        // Runs on the main thread after observeOn, so the ShareInfoEntity reaches
                        // onNext on the UI thread.
                        if (feedEntityEntityResponse != null && feedEntityEntityResponse.success()) {
                            return feedEntityEntityResponse.data;
                        }

                        throw new Exception(feedEntityEntityResponse == null ? null : feedEntityEntityResponse.msg);
                    }
                })
                .subscribe(nObserver);
    }

    /**
     * Fetches a list of strings from the rotation endpoint. The int argument is not put in the
     * path; it is stored under the body key type as a decimal string, so count 3 becomes the entry
     * type = "3".
     */
    public static void getRotation(int count, NObserver<List<String>> nObserver) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            nObserver.onError(new Exception());
            nObserver.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<List<String>>>() {
        }.getType();
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("type", String.valueOf(count));
        RequestFactory.<RxRespEntity<List<String>>>post("/wishing_wall/1.0/rotation")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(arrayMap))
                .converter(new ResponseConverter<RxRespEntity<List<String>>>(type))
                .adapt(new ObservableBody<RxRespEntity<List<String>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<List<String>>, List<String>>() {
                    @Override
                    public List<String> apply(RxRespEntity<List<String>> feedEntityEntityResponse) throws Exception {
                        if (feedEntityEntityResponse != null && feedEntityEntityResponse.success()) {
                            // A successful reply with a null list reaches onError in RxJava 2, as
                            // with the other mapped calls, so observers do not receive a null list
                            // through onNext.
                            return feedEntityEntityResponse.data;
                        }

                        throw new Exception(feedEntityEntityResponse == null ? null : feedEntityEntityResponse.msg);
                    }
                })
                .subscribe(nObserver);
    }


    /**
     * Counts the wishes matching the caller's map. Unlike the throwing map steps, a failed or null
     * reply maps to 0, so the observer cannot tell a server failure from a genuine count of zero.
     */
    public static void countWishes(ArrayMap arrayMap, NObserver<Integer> nObserver) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            nObserver.onError(new Exception());
            nObserver.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<Integer>>() {
        }.getType();
        RequestFactory.<RxRespEntity<Integer>>post("/wishing_wall/1.0/count")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(arrayMap))
                .converter(new ResponseConverter<RxRespEntity<Integer>>(type))
                .adapt(new ObservableBody<RxRespEntity<Integer>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<Integer>, Integer>() {
                    @Override
                    public Integer apply(RxRespEntity<Integer> feedEntityEntityResponse) throws Exception {
                        if (feedEntityEntityResponse != null && feedEntityEntityResponse.success()) {
                            return feedEntityEntityResponse.data;
                        }

                        // Because of this fallback, onError comes only from the offline guard,
                        // transport or parse errors, or a successful reply with null data, which
                        // RxJava 2 rejects in map.
                        return 0;
                    }
                })
                .subscribe(nObserver);
    }

    /**
     * Counts the current user's wishes. The body is an empty JSON object, so the user is
     * identified only by the request headers, and failures map to 0 as in countWishes.
     */
    public static void countMyWishes( NObserver<Integer> nObserver) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            nObserver.onError(new Exception());
            nObserver.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<Integer>>() {
        }.getType();
        RequestFactory.<RxRespEntity<Integer>>post("/wishing_wall/1.0/mine_wish/count")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().createEmptyJson())
                .converter(new ResponseConverter<RxRespEntity<Integer>>(type))
                .adapt(new ObservableBody<RxRespEntity<Integer>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<Integer>, Integer>() {
                    @Override
                    public Integer apply(RxRespEntity<Integer> feedEntityEntityResponse) throws Exception {
                        if (feedEntityEntityResponse != null && feedEntityEntityResponse.success()) {
                            return feedEntityEntityResponse.data;
                        }

                        // Same 0 fallback as countWishes. For example, a reply with success()
                        // false and any msg emits 0 through onNext, and the msg is lost.
                        return 0;
                    }
                })
                .subscribe(nObserver);
    }


    /**
     * Fetches popup data with an empty JSON body and emits the WishPopEntity from data, with
     * failures thrown as in the other mapped calls.
     */
    public static void getPopup(NObserver<WishPopEntity> nObserver) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            nObserver.onError(new Exception());
            nObserver.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<WishPopEntity>>() {
        }.getType();
        RequestFactory.<RxRespEntity<WishPopEntity>>post("/wishing_wall/1.0/popup")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().createEmptyJson())
                .converter(new ResponseConverter<RxRespEntity<WishPopEntity>>(type))
                .adapt(new ObservableBody<RxRespEntity<WishPopEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<WishPopEntity>, WishPopEntity>() {
                    @Override
                    public WishPopEntity apply(RxRespEntity<WishPopEntity> feedEntityEntityResponse) throws Exception {
                        if (feedEntityEntityResponse != null && feedEntityEntityResponse.success()) {
                            return feedEntityEntityResponse.data;
                        }

                        throw new Exception(feedEntityEntityResponse == null ? null : feedEntityEntityResponse.msg);
                    }
                })
                .subscribe(nObserver);
    }


    /**
     * Marks the wish fulfilled, sending {id: wishId}. Like lightWish, it hands the raw
     * RxRespEntity<String> to the observer without a success check, so the observer must read the
     * status and msg itself.
     */
    public static void fulfillWish(String wishId, NObserver<RxRespEntity<String>> nObserver) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            nObserver.onError(new Exception());
            nObserver.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<String>>() {
        }.getType();
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("id", wishId);
        RequestFactory.<RxRespEntity<String>>post("/wishing_wall/1.0/fulfill")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(arrayMap))
                .converter(new ResponseConverter<RxRespEntity<String>>(type))
                .adapt(new ObservableBody<RxRespEntity<String>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nObserver);
    }

    /**
     * Fetches blessings made by the current user, with the caller's map sent unchanged as the
     * body. Each item is parsed as WishingEntity, the same type used for wish lists.
     */
    public static void getMyBlessings(ArrayMap arrayMap, NObserver<MMList<WishingEntity>> nObserver) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            nObserver.onError(new Exception());
            nObserver.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<MMList<WishingEntity>>>() {
        }.getType();
        RequestFactory.<RxRespEntity<MMList<WishingEntity>>>post("/wishing_wall/1.0/mine_blessing/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(arrayMap))
                .converter(new ResponseConverter<RxRespEntity<MMList<WishingEntity>>>(type))
                .adapt(new ObservableBody<RxRespEntity<MMList<WishingEntity>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<MMList<WishingEntity>>, MMList<WishingEntity>>() {
                    @Override
                    public MMList<WishingEntity> apply(RxRespEntity<MMList<WishingEntity>> feedEntityEntityResponse) throws Exception {
                        if (feedEntityEntityResponse != null && feedEntityEntityResponse.success()) {
                            return feedEntityEntityResponse.data;
                        }

                        throw new Exception(feedEntityEntityResponse == null ? null : feedEntityEntityResponse.msg);
                    }
                })
                .subscribe(nObserver);
    }

    /**
     * Pages through the blessing records of one wish. The body carries id, index and page_size.
     * Both numbers are turned into decimal strings, so index 2 and count 20 become "2" and "20".
     */
    public static void getBlessingRecords(String id, int index, int count, NObserver<MMList<WishingEntity>> nObserver) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            nObserver.onError(new Exception());
            nObserver.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<MMList<WishingEntity>>>() {
        }.getType();
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("id", id);
        arrayMap.put("index", String.valueOf(index));
        arrayMap.put("page_size", String.valueOf(count));
        // The items come back as WishingEntity inside an MMList, and the unwrapping below emits
        // that list on the main thread.
        RequestFactory.<RxRespEntity<MMList<WishingEntity>>>post("/wishing_wall/1.0/blessing_record/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(arrayMap))
                .converter(new ResponseConverter<RxRespEntity<MMList<WishingEntity>>>(type))
                .adapt(new ObservableBody<RxRespEntity<MMList<WishingEntity>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<MMList<WishingEntity>>, MMList<WishingEntity>>() {
                    @Override
                    public MMList<WishingEntity> apply(RxRespEntity<MMList<WishingEntity>> feedEntityEntityResponse) throws Exception {
                        if (feedEntityEntityResponse != null && feedEntityEntityResponse.success()) {
                            return feedEntityEntityResponse.data;
                        }

                        throw new Exception(feedEntityEntityResponse == null ? null : feedEntityEntityResponse.msg);
                    }
                })
                .subscribe(nObserver);
    }


    /**
     * Sends a blessing to wish id. scoreNumber is converted to a string under score_number, and
     * virtualCoin goes in unchanged under virtual_coin. There is no map step, so the observer gets
     * the RxRespEntity<WishLightRespEntity> and must check success() itself.
     */
    public static void sendBlessing(String id, int scoreNumber, String virtualCoin, NObserver<RxRespEntity<WishLightRespEntity>> nObserver) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            nObserver.onError(new Exception());
            nObserver.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<WishLightRespEntity>>() {
        }.getType();
        // Three body keys are set; a null virtualCoin is kept as a null entry in the ArrayMap
        // rather than being left out.
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("id", id);
        arrayMap.put("score_number", String.valueOf(scoreNumber));
        arrayMap.put("virtual_coin", virtualCoin);
        RequestFactory.<RxRespEntity<WishLightRespEntity>>post("/wishing_wall/1.0/blessing")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(arrayMap))
                .converter(new ResponseConverter<RxRespEntity<WishLightRespEntity>>(type))
                .adapt(new ObservableBody<RxRespEntity<WishLightRespEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nObserver);
    }

    /**
     * Attaches blessing words to an existing blessing record. blessingRecordId ties them to that
     * record, and wordsViewStatus is passed through as given under words_view_status. Unlike
     * sendBlessing, the reply is unwrapped to WishLightRespEntity.
     */
    public static void sendBlessingWords(String id, String blessingRecordId, String content, String wordsViewStatus, NObserver<WishLightRespEntity> nObserver) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new OfflineEvent());
            nObserver.onError(new Exception());
            nObserver.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<WishLightRespEntity>>() {
        }.getType();
        // The signature order is id, blessingRecordId, content, wordsViewStatus. All four are
        // Strings, so the compiler cannot catch two arguments that are swapped, and the keys set
        // below decide what the server reads.
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("id", id);
        arrayMap.put("words_view_status", wordsViewStatus);
        arrayMap.put("blessing_record_id", blessingRecordId);
        arrayMap.put("content", content);
        RequestFactory.<RxRespEntity<WishLightRespEntity>>post("/wishing_wall/1.0/blessing_words")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(arrayMap))
                .converter(new ResponseConverter<RxRespEntity<WishLightRespEntity>>(type))
                .adapt(new ObservableBody<RxRespEntity<WishLightRespEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<WishLightRespEntity>, WishLightRespEntity>() {
                    @Override
                    public WishLightRespEntity apply(RxRespEntity<WishLightRespEntity> rxRespEntity) throws Exception {
                        // The same success check as the other mapped calls, applied on the main
                        // thread. The WishLightRespEntity from data goes to onNext, and a failure
                        // becomes an Exception carrying msg.
                        if (rxRespEntity != null && rxRespEntity.success()) {
                            return rxRespEntity.data;
                        }

                        throw new Exception(rxRespEntity == null ? null : rxRespEntity.msg);
                    }
                })
                .subscribe(nObserver);
    }

}
