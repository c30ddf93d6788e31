/*
 * Wraps each user-account action in one HTTP request built through RequestFactory, and avatar
 * upload and guest login chain a second request through flatMap. A typical method checks
 * connectivity, builds a Gson TypeToken for the reply envelope and fills an ArrayMap that becomes
 * a JSON body or form params. It then adds headers from HttpConfig, often with the token held by
 * UserSession, and adapts the call to an RxJava Observable subscribed on the io scheduler. Methods
 * return nothing, so results reach the caller only through the NObserver passed in;
 * updatePushClientId takes none. The class keeps no state of its own, but loginAsGuest writes the
 * guest into UserSession, and NoNetworkEvent and LoginState are posted through EventBusHelper.
 */
package com.seldania.pi.api;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.core.event.NoNetworkEvent;
import com.seldania.pi.event.LoginState;
import com.seldania.pi.http.HttpConfig;
import com.seldania.pi.http.HttpParamsFactory;
import com.seldania.pi.http.ResponseConverter;
import com.seldania.pi.core.request.RequestFactory;
import com.seldania.pi.app.App;
import com.seldania.pi.data.model.AccountMergeInfoEntity;
import com.seldania.pi.data.model.BindThirdStatusEntity;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.GuestEntity;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.data.model.MyFriendEntity;
import com.seldania.pi.data.model.MyIdentityEntity;
import com.seldania.pi.data.model.RxRespEntity;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.UserConfigEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.utils.FSUdid;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Static wrappers for the user endpoints. Every call first checks connectivity, then builds a
 * request and unwraps the RxRespEntity envelope. The result goes to the given NObserver on the
 * Android main thread. A reply that is null or not success() is thrown as an error with the
 * server's message, so such replies reach the observer through onError rather than onNext.
 */
public class UserApi {
    /**
     * Sends the profile fields and optional picture to USER_UPDATE. Only after that reply reports
     * success does it request USER_INFO, so the observer's single onNext value is the fresh
     * SelfEntity from the second call, not anything from the update. Both requests use the token
     * argument for the Token header and for buildHeadersWithSign, never the one stored in
     * UserSession, so the caller decides which token is used.
     */
    public static void uploadAvatarAndGetSelf(ArrayMap arrayMap, File pictureFile, String token, NObserver<SelfEntity> nObserver) {
        // When offline, no request is built. A NoNetworkEvent is posted for app-wide listeners,
        // and then the observer is driven by hand: onError with a message-less Exception, then
        // onComplete, with no onSubscribe call. Each method that takes an observer opens with this
        // same guard, so callers must handle both callbacks arriving synchronously on the calling
        // thread.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            nObserver.onError(new Exception());
            nObserver.onComplete();
            return;
        }
        // The update's payload is typed as Object because the flatMap below reads only its success
        // flag and msg, never its data.
        Type type = new TypeToken<RxRespEntity<Object>>() {
        }.getType();
        // The caller's map becomes form params rather than a JSON body, which lets a file travel
        // in the same request.
        HttpParams httpParams = HttpParamsFactory.getInstance().createParamsFrom(arrayMap);
        // With a null pictureFile only the text fields are sent; the form stays multipart either
        // way because of isMultipart(true) below.
        if (pictureFile != null) {
            httpParams.put("file", pictureFile);
        }
        // The token is set as its own Token header and is also handed to buildHeadersWithSign for
        // the signed header set.
        RequestFactory
                .<RxRespEntity<Object>>post(ApiUrls.USER_UPDATE)
                .isMultipart(true)
                .headers("Token", token)
                .headers(HttpConfig.getInstance().buildHeadersWithSign(token))
                .params(httpParams)
                .converter(new ResponseConverter<RxRespEntity<Object>>(type) {

                })
                .adapt(new ObservableBody<RxRespEntity<Object>>())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RxRespEntity<Object>, Observable<SelfEntity>>() {
                    @Override
                    public Observable<SelfEntity> apply(RxRespEntity<Object> objectRxRespEntity) throws Exception {
                        // A second TypeToken is needed because USER_INFO wraps a SelfEntity, while
                        // the update reply had an untyped payload; without it Gson would not know
                        // to build a SelfEntity.
                        Type type2 = new TypeToken<RxRespEntity<SelfEntity>>() {
                        }.getType();
                        // A missing or failed update is thrown as an error, so it ends in onError,
                        // and the USER_INFO request is never sent.
                        if (objectRxRespEntity == null) {
                            throw new Exception();
                        }
                        if (objectRxRespEntity.success()) {
                            // On success the update's value is replaced by the USER_INFO
                            // Observable, posted with the default JSON from createEmptyJson().
                            // flatMap subscribes to it and forwards whatever it emits or throws to
                            // the outer chain.
                            return RequestFactory.<RxRespEntity<SelfEntity>>post(ApiUrls.USER_INFO)
                                    .headers("Token", token)
                                    .upJson(HttpParamsFactory.getInstance().createEmptyJson())
                                    .headers(HttpConfig.getInstance().buildHeadersWithSign(token))
                                    .converter(new ResponseConverter<RxRespEntity<SelfEntity>>(type2))
                                    .adapt(new ObservableBody<RxRespEntity<SelfEntity>>())
                                    .subscribeOn(Schedulers.io())
                                    .map(new Function<RxRespEntity<SelfEntity>, SelfEntity>() {
                                        @Override
                                        public SelfEntity apply(RxRespEntity<SelfEntity> selfEntityRxRespEntity) throws Exception {
                                            if (selfEntityRxRespEntity == null) {
                                                throw new Exception();
                                            }
                                            if (selfEntityRxRespEntity.success()) {
                                                // If a successful reply has null data, RxJava 2 does
                                                // not let map emit null, so the observer gets a
                                                // NullPointerException through onError instead of
                                                // onNext.
                                                return selfEntityRxRespEntity.data;
                                            }
                                            throw new Exception(selfEntityRxRespEntity.msg);
                                        }
                                    });
                        }
                        throw new Exception(objectRxRespEntity.msg);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nObserver);
    }

    /**
     * Asks the server to send a verification code for phone, and discards the reply's data. The
     * JSON body holds phone, the device id from FSUdid, and verifyCodeType under the key number as
     * an int. A verifyCodeType of 2 is sent as the number 2, unlike sendBindPhoneCode, which sends
     * its number as a string.
     */
    public static void sendVerifyCode(String phone, int verifyCodeType, NObserver<Object> nObserver) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            nObserver.onError(new Exception());
            nObserver.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<Object>>() {
        }.getType();
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("phone", phone);
        arrayMap.put("device_id", FSUdid.getInstance().get());
        arrayMap.put("number", verifyCodeType);
        // There is no Token header and no UserSession access; only the plain buildHeaders set is
        // added, so this call does not depend on a stored login.
        RequestFactory
                .<RxRespEntity<Object>>post(ApiUrls.SEND_VERIFY_CODE)
                .upJson(HttpParamsFactory.getInstance().toJsonObject(arrayMap))
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<RxRespEntity<Object>>(type) {
                })
                .adapt(new ObservableBody<RxRespEntity<Object>>())
                .subscribeOn(Schedulers.io())
                .map(new Function<RxRespEntity<Object>, Object>() {
                    @Override
                    public Object apply(RxRespEntity<Object> objectRxRespEntity) throws Exception {
                        if (objectRxRespEntity == null) {
                            throw new Exception();
                        }
                        if (objectRxRespEntity.success()) {
                            // The literal string success is emitted in place of data, so onNext
                            // always gets a non-null value even when the server's data is empty,
                            // which map in RxJava 2 would otherwise reject.
                            return "success";
                        }
                        throw new Exception(objectRxRespEntity.msg);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nObserver);
    }

    /**
     * Reads the identity card from USER_CARD with a GET, so the parameters from createParams() go
     * on the query string and there is no body. The token is taken from UserSession at the moment
     * this method runs, on the caller's thread.
     */
    public static void getMyIdentity(NObserver<MyIdentityEntity> nObserver) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            nObserver.onError(new Exception());
            nObserver.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<MyIdentityEntity>>() {
        }.getType();
        RequestFactory
                .<RxRespEntity<MyIdentityEntity>>get(ApiUrls.USER_CARD)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .params(HttpParamsFactory.getInstance().createParams())
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<RxRespEntity<MyIdentityEntity>>(type))
                .adapt(new ObservableBody<RxRespEntity<MyIdentityEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<MyIdentityEntity>, MyIdentityEntity>() {
                    @Override
                    public MyIdentityEntity apply(RxRespEntity<MyIdentityEntity> myIdentityEntityRxRespEntity) throws Exception {
                        // observeOn(main) comes before map in this chain, so this envelope check
                        // runs on the main thread rather than on the io thread that performed the
                        // request.
                        if (myIdentityEntityRxRespEntity == null) {
                            throw new Exception();
                        }
                        if (myIdentityEntityRxRespEntity.success()) {
                            return myIdentityEntityRxRespEntity.data;
                        }
                        throw new Exception(myIdentityEntityRxRespEntity.msg);
                    }
                })
                .subscribe(nObserver);
    }

    /**
     * Fetches user config with no Token header. The body is the default JSON from createEmptyJson()
     * with no extra fields.
     */
    public static void getUserConfig(NObserver<UserConfigEntity> nObserver) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            nObserver.onError(new Exception());
            nObserver.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<UserConfigEntity>>() {
        }.getType();
        RequestFactory
                .<RxRespEntity<UserConfigEntity>>post(ApiUrls.COMMON_CONFIG_GET)
                .upJson(HttpParamsFactory.getInstance().createEmptyJson())
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<RxRespEntity<UserConfigEntity>>(type) {
                })
                .adapt(new ObservableBody<RxRespEntity<UserConfigEntity>>())
                .subscribeOn(Schedulers.io())
                .map(new Function<RxRespEntity<UserConfigEntity>, UserConfigEntity>() {
                    @Override
                    public UserConfigEntity apply(RxRespEntity<UserConfigEntity> userConfigEntityRxRespEntity) throws Exception {
                        if (userConfigEntityRxRespEntity == null) {
                            throw new Exception();
                        }
                        if (userConfigEntityRxRespEntity.success()) {
                            // A success reply with null data makes RxJava 2's map fail with
                            // NullPointerException, so onError is called even though the server
                            // reported success.
                            return userConfigEntityRxRespEntity.data;
                        }
                        throw new Exception(userConfigEntityRxRespEntity.msg);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nObserver);
    }

    /**
     * Performs a guest login with login_type 3 and hands the GuestEntity straight to the observer
     * without storing it anywhere. By contrast, loginAsGuest saves it into UserSession and then
     * chains a second call; the two methods share only the request body.
     */
    public static void fetchGuestAccount(NObserver<GuestEntity> nObserver) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            nObserver.onError(new Exception());
            nObserver.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<GuestEntity>>() {
        }.getType();
        ArrayMap<String, Object> jsonParams = new ArrayMap<>();
        jsonParams.put("login_type", 3);
        // The login request uses its own OkHttp client from buildOkHttpClient(5) rather than the
        // default one. It is only assembled here; nothing goes over the network until subscribe is
        // called at the end of the next statement.
        Observable<RxRespEntity<GuestEntity>> guestLogin = RequestFactory
                .<RxRespEntity<GuestEntity>>post(ApiUrls.LOGIN)
                .client(HttpConfig.getInstance().buildOkHttpClient(5))
                .upJson(HttpParamsFactory.getInstance().toJsonObject(jsonParams))
                .converter(new ResponseConverter<RxRespEntity<GuestEntity>>(type))
                .headers(HttpConfig.getInstance().buildHeaders())
                .adapt(new ObservableBody<RxRespEntity<GuestEntity>>());
        // observeOn(main) precedes map, so the envelope check and the observer callbacks both run
        // on the main thread.
        guestLogin
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<GuestEntity>, GuestEntity>() {
                    @Override
                    public GuestEntity apply(RxRespEntity<GuestEntity> loginEntityRxRespEntity) throws Exception {
                        if (loginEntityRxRespEntity == null) {
                            throw new Exception();
                        }
                        if (loginEntityRxRespEntity.success()) {
                            return loginEntityRxRespEntity.data;
                        }
                        throw new Exception(loginEntityRxRespEntity.msg);
                    }
                })
                .subscribe(nObserver);
    }

    /**
     * Logs in as a guest, then calls USER_LOGOUT with the session token, and reports the literal
     * success only when both calls succeed. In between, the guest is saved with setGuest and
     * LoginState(true) is posted, and both stay in effect even if the logout request later fails.
     */
    public static void loginAsGuest(NObserver<Object> nObserver) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            nObserver.onError(new Exception());
            nObserver.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<GuestEntity>>() {
        }.getType();
        ArrayMap<String, Object> jsonParams = new ArrayMap<>();
        jsonParams.put("login_type", 3);
        Observable<RxRespEntity<GuestEntity>> guestLogin = RequestFactory
                .<RxRespEntity<GuestEntity>>post(ApiUrls.LOGIN)
                .upJson(HttpParamsFactory.getInstance().toJsonObject(jsonParams))
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<RxRespEntity<GuestEntity>>(type))
                .adapt(new ObservableBody<RxRespEntity<GuestEntity>>());
        // Both subscribeOn and observeOn use io, so the flatMap body, including the session write
        // and the event post, runs off the main thread; the hop to main happens only at the end of
        // the chain.
        guestLogin
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<RxRespEntity<GuestEntity>, Observable<Object>>() {
                    @Override
                    public Observable<Object> apply(RxRespEntity<GuestEntity> loginEntityRxRespEntity) throws Exception {
                        // This check is stricter than the others: a reply whose data is null fails
                        // here even if success() is true, carrying the server's msg, while a
                        // missing reply fails with a null message.
                        if (loginEntityRxRespEntity == null || loginEntityRxRespEntity.data == null) {
                            throw new Exception(loginEntityRxRespEntity == null ? null : loginEntityRxRespEntity.msg);
                        }
                        if (loginEntityRxRespEntity.success()) {
                            // The Token header below is read from UserSession after this setGuest
                            // call, so reordering these lines would change which token the logout
                            // request carries.
                            UserSession.getInstance().setGuest(loginEntityRxRespEntity.data);
                            // LoginState(true) is posted from an io thread, before the logout
                            // request is even sent.
                            EventBusHelper.post(new LoginState(true));
                            Type type2 = new TypeToken<RxRespEntity<Object>>() {
                            }.getType();
                            // The logout request uses the plain buildHeaders set rather than
                            // buildHeadersWithSign, and has its own TypeToken because only its
                            // success flag and msg are read.
                            return RequestFactory
                                    .<RxRespEntity<Object>>post(ApiUrls.USER_LOGOUT)
                                    .isMultipart(true)
                                    .headers("Token", UserSession.getInstance().getToken().getToken())
                                    .upJson(HttpParamsFactory.getInstance().createEmptyJson())
                                    .headers(HttpConfig.getInstance().buildHeaders())
                                    .converter(new ResponseConverter<RxRespEntity<Object>>(type2))
                                    .adapt(new ObservableBody<RxRespEntity<Object>>())
                                    .subscribeOn(Schedulers.io())
                                    .map(new Function<RxRespEntity<Object>, Object>() {
                                        @Override
                                        public Object apply(RxRespEntity<Object> objectRxRespEntity) throws Exception {
                                            if (objectRxRespEntity == null) {
                                                throw new Exception();
                                            }
                                            if (objectRxRespEntity.success()) {
                                                // The logout reply's data is ignored; the literal
                                                // success becomes the value that reaches the outer
                                                // observer.
                                                return "success";
                                            }
                                            throw new Exception(objectRxRespEntity.msg);
                                        }
                                    });
                        }
                        // Reached when data is present but success() is false; on this path no
                        // session write or event post has happened.
                        throw new Exception(loginEntityRxRespEntity.msg);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nObserver);
    }

    /**
     * Posts the verification code to the literal path /user/1.0/written_off and passes the
     * server's Integer data to the observer.
     */
    public static void cancelAccount(String verifyCode, NObserver<Integer> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<Integer>>() {
        }.getType();
        ArrayMap<String, Object> jsonParams = new ArrayMap<>();
        // A null or empty verifyCode leaves the key verify_code out of the body entirely rather
        // than sending an empty value.
        if (!TextUtils.isEmpty(verifyCode)) {
            jsonParams.put("verify_code", verifyCode);
        }
        RequestFactory
                .<RxRespEntity<Integer>>post("/user/1.0/written_off")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(jsonParams))
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<RxRespEntity<Integer>>(type))
                .adapt(new ObservableBody<RxRespEntity<Integer>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<Integer>, Integer>() {
                    @Override
                    public Integer apply(RxRespEntity<Integer> integerRxRespEntity) throws Exception {
                        // As in getMyIdentity, observeOn(main) is before map, so this check runs
                        // on the main thread, and a successful reply with null data ends in
                        // onError from map.
                        if (integerRxRespEntity == null) {
                            throw new Exception();
                        }
                        if (integerRxRespEntity.success()) {
                            return integerRxRespEntity.data;
                        }
                        throw new Exception(integerRxRespEntity.msg);
                    }
                })
                .subscribe(observer);
    }

    /**
     * Requests one page of the friend list. The three ints go into the body unchanged under index,
     * page_size and origin; for example (0, 20, 1) sends index 0, page size 20 and origin 1, and
     * nothing here checks their range.
     */
    public static void getFriendList(int index, int page_size, int origin, NObserver<MyFriendEntity> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<MyFriendEntity>>() {
        }.getType();
        ArrayMap<String, Object> json = new ArrayMap<>();
        json.put("index", index);
        json.put("page_size", page_size);
        json.put("origin", origin);
        RequestFactory
                .<RxRespEntity<MyFriendEntity>>post(ApiUrls.MINE_FRIEND_GET)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(json))
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<RxRespEntity<MyFriendEntity>>(type))
                .adapt(new ObservableBody<RxRespEntity<MyFriendEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<MyFriendEntity>, MyFriendEntity>() {
                    @Override
                    public MyFriendEntity apply(RxRespEntity<MyFriendEntity> myFriendEntityRxRespEntity) throws Exception {
                        // The first observeOn(io) keeps this unwrapping on an io thread; only the
                        // unwrapped MyFriendEntity is moved to the main thread by the second
                        // observeOn.
                        if (myFriendEntityRxRespEntity == null) {
                            throw new Exception();
                        }
                        if (myFriendEntityRxRespEntity.success()) {
                            return myFriendEntityRxRespEntity.data;
                        }
                        throw new Exception(myFriendEntityRxRespEntity.msg);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches the profile for the given token from USER_INFO with an empty JSON body. This is the
     * same request the second step of uploadAvatarAndGetSelf makes, with the token used both as
     * the Token header and for buildHeadersWithSign.
     */
    public static void getSelfInfo(String token, NObserver<SelfEntity> nObserver) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            nObserver.onError(new Exception());
            nObserver.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<SelfEntity>>() {
        }.getType();
        RequestFactory
                .<RxRespEntity<SelfEntity>>post(ApiUrls.USER_INFO)
                .headers("Token", token)
                .upJson(HttpParamsFactory.getInstance().createEmptyJson())
                .headers(HttpConfig.getInstance().buildHeadersWithSign(token))
                .converter(new ResponseConverter<RxRespEntity<SelfEntity>>(type) {
                })
                .adapt(new ObservableBody<RxRespEntity<SelfEntity>>())
                .subscribeOn(Schedulers.io())
                .map(new Function<RxRespEntity<SelfEntity>, SelfEntity>() {
                    @Override
                    public SelfEntity apply(RxRespEntity<SelfEntity> selfEntityRxRespEntity) throws Exception {
                        if (selfEntityRxRespEntity == null) {
                            // Here map follows subscribeOn(io) directly, so the check runs on the
                            // io thread before observeOn moves the result to main.
                            throw new Exception();
                        }
                        if (selfEntityRxRespEntity.success()) {
                            return selfEntityRxRespEntity.data;
                        }
                        throw new Exception(selfEntityRxRespEntity.msg);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nObserver);
    }

    /**
     * Updates one friend entry with form params built from arrayMap, plus an optional picture
     * under the part name file, and passes the reply's FriendEntity to the observer. It differs
     * from uploadFriendInfo only in posting to MINE_FRIEND_UPDATE instead of MINE_FRIEND_ADD.
     */
    public static void updateFriendInfo(ArrayMap arrayMap, File pictureFile, NObserver<FriendEntity> nObserver) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            nObserver.onError(new Exception());
            nObserver.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<FriendEntity>>() {
        }.getType();
        HttpParams httpParams = HttpParamsFactory.getInstance().createParamsFrom(arrayMap);
        if (pictureFile != null) {
            httpParams.put("file", pictureFile);
        }
        // Unlike uploadAvatarAndGetSelf, this request does not call isMultipart(true), so OkGo
        // picks the body encoding from whether a file param was added.
        RequestFactory
                .<RxRespEntity<FriendEntity>>post(ApiUrls.MINE_FRIEND_UPDATE)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .params(httpParams)
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<RxRespEntity<FriendEntity>>(type))
                .adapt(new ObservableBody<RxRespEntity<FriendEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<FriendEntity>, FriendEntity>() {
                    @Override
                    public FriendEntity apply(RxRespEntity<FriendEntity> entityRxRespEntity) throws Exception {
                        if (entityRxRespEntity == null) {
                            throw new Exception();
                        }
                        if (entityRxRespEntity.success()) {
                            return entityRxRespEntity.data;
                        }
                        throw new Exception(entityRxRespEntity.msg);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nObserver);
    }

    /**
     * Adds a friend entry with MINE_FRIEND_ADD as the endpoint. The steps match updateFriendInfo,
     * including the optional file part and the unwrapping on io before the hop to the main thread.
     */
    public static void uploadFriendInfo(ArrayMap arrayMap, File pictureFile, NObserver<FriendEntity> nObserver) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            nObserver.onError(new Exception());
            nObserver.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<FriendEntity>>() {
        }.getType();
        HttpParams httpParams = HttpParamsFactory.getInstance().createParamsFrom(arrayMap);
        if (pictureFile != null) {
            httpParams.put("file", pictureFile);
        }
        RequestFactory
                .<RxRespEntity<FriendEntity>>post(ApiUrls.MINE_FRIEND_ADD)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .params(httpParams)
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<RxRespEntity<FriendEntity>>(type))
                .adapt(new ObservableBody<RxRespEntity<FriendEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<RxRespEntity<FriendEntity>, FriendEntity>() {
                    @Override
                    public FriendEntity apply(RxRespEntity<FriendEntity> entityRxRespEntity) throws Exception {
                        if (entityRxRespEntity == null) {
                            throw new Exception();
                        }
                        if (entityRxRespEntity.success()) {
                            return entityRxRespEntity.data;
                        }
                        throw new Exception(entityRxRespEntity.msg);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nObserver);
    }

    /**
     * Reads a String from QR_SHARE with a GET whose parameters come from createParams(). The
     * envelope is unwrapped on the main thread because observeOn precedes map.
     */
    public static void getAppConfigText(NObserver<String> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<String>>() {
        }.getType();
        RequestFactory
                .<RxRespEntity<String>>get(ApiUrls.QR_SHARE)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .params(HttpParamsFactory.getInstance().createParams())
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<RxRespEntity<String>>(type))
                .adapt(new ObservableBody<RxRespEntity<String>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<String>, String>() {
                    @Override
                    public String apply(RxRespEntity<String> stringRxRespEntity) throws Exception {
                        if (stringRxRespEntity == null) {
                            throw new Exception();
                        }
                        if (stringRxRespEntity.success()) {
                            return stringRxRespEntity.data;
                        }
                        throw new Exception(stringRxRespEntity.msg);
                    }
                })
                .subscribe(observer);
    }

    /**
     * Deletes the friend entry with the given id, which is sent in the JSON body under the key id.
     */
    public static void deleteById(String id, NObserver<Object> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<Object>>() {
        }.getType();
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("id", id);
        // This chain has no unwrapping map, so the observer's onNext receives the RxRespEntity
        // itself, including one whose success() is false; only errors from the request or the
        // converter reach onError.
        RequestFactory
                .<RxRespEntity<Object>>post(ApiUrls.MINE_FRIEND_DELETE)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(map))
                .converter(new ResponseConverter<RxRespEntity<Object>>(type))
                .adapt(new ObservableBody<RxRespEntity<Object>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取匹配历史item
     */
    public static void getMatchHistoryItem(String record_id, String friend_id, NObserver<MatchHistoryItemEntity> observer) {
        // Fetches one match-history item by record_id and friend_id, both sent as strings in the
        // JSON body, and unwraps the envelope on the main thread.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<MatchHistoryItemEntity>>() {
        }.getType();
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("record_id", record_id);
        map.put("friend_id", friend_id);
        RequestFactory
                .<RxRespEntity<MatchHistoryItemEntity>>post(ApiUrls.RELATIONSHIP_INFO)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(map))
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<RxRespEntity<MatchHistoryItemEntity>>(type))
                .adapt(new ObservableBody<RxRespEntity<MatchHistoryItemEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<MatchHistoryItemEntity>, MatchHistoryItemEntity>() {
                    @Override
                    public MatchHistoryItemEntity apply(RxRespEntity<MatchHistoryItemEntity> matchHistoryItemEntityRxRespEntity) throws Exception {
                        if (matchHistoryItemEntityRxRespEntity == null) {
                            throw new Exception();
                        }
                        if (matchHistoryItemEntityRxRespEntity.success()) {
                            return matchHistoryItemEntityRxRespEntity.data;
                        }
                        throw new Exception(matchHistoryItemEntityRxRespEntity.msg);
                    }
                })
                .subscribe(observer);
    }

    /**
     * Reports the push client_id to MESSAGE_PUSH_UPDATE and does not wait for a result. There is
     * no observer parameter, and when offline the method only posts NoNetworkEvent and returns, so
     * the id is not queued or retried here.
     */
    public static void updatePushClientId(String client_id) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            return;
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("client_id", client_id);
        // The reply is read as plain text through StringConvert instead of ResponseConverter, so
        // no envelope is parsed and the server's success flag is never checked.
        RequestFactory
                .<String>post(ApiUrls.MESSAGE_PUSH_UPDATE)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .headers(HttpConfig.getInstance().buildHeaders())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(map))
                .converter(new StringConvert())
                .adapt(new ObservableBody<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NObserver<String>() {
                    @Override
                    public void onNext(String stringRxRespEntity) {

                    }
                });
    }

    /**
     * Sends feedback as form params: description always, email only when non-empty, and the files
     * as picture parts. On success the observer receives the literal success.
     */
    public static void submitFeedback(String description, String email, List<File> fileList, NObserver<Object> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<Object>>() {
        }.getType();
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("description", description);
        // A null or empty email is left out of the params rather than sent blank.
        if (!TextUtils.isEmpty(email)) {
            map.put("email", email);
        }
        HttpParams httpParams = HttpParamsFactory.getInstance().createParamsFrom(map);
        // Every file in fileList goes under the one key picture, so the server receives them as
        // repeated parts with the same name.
        httpParams.putFileParams("picture", fileList);
        RequestFactory
                .<RxRespEntity<Object>>post(ApiUrls.USER_FEEDBACK)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .params(httpParams)
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<RxRespEntity<Object>>(type))
                .adapt(new ObservableBody<RxRespEntity<Object>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<Object>, Object>() {
                    @Override
                    public Object apply(RxRespEntity<Object> objectRxRespEntity) throws Exception {
                        if (objectRxRespEntity == null) {
                            throw new Exception();
                        }
                        if (objectRxRespEntity.success()) {
                            return "success";
                        }
                        throw new Exception(objectRxRespEntity.msg);
                    }
                })
                .subscribe(observer);
    }

    /**
     * 解除第三方绑定
     */
    public static void unbindThirdParty(int third_party_type, NObserver<Object> observer) {
        // Unbinds a third-party account of the given type through the literal path
        // /user/1.0/third_party/unbind and reports the literal success.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<Object>>() {
        }.getType();
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The type is sent as a string, so 2 goes out as "2", the same form that getMergeInfo and
        // hasThirdPartyRecord use.
        map.put("third_party_type", String.valueOf(third_party_type));
        RequestFactory
                .<RxRespEntity<Object>>post("/user/1.0/third_party/unbind")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(map))
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<RxRespEntity<Object>>(type))
                .adapt(new ObservableBody<RxRespEntity<Object>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<Object>, Object>() {
                    @Override
                    public Object apply(RxRespEntity<Object> objectRxRespEntity) throws Exception {
                        if (objectRxRespEntity == null) {
                            throw new Exception();
                        }
                        if (objectRxRespEntity.success()) {
                            return "success";
                        }
                        throw new Exception(objectRxRespEntity.msg);
                    }
                })
                .subscribe(observer);
    }

    /**
     * Asks RELATIONSHIP_CALCULATE to compute a match between first_people and second_people and
     * returns the resulting MatchHistoryItemEntity; type and origin go into the body as ints.
     */
    public static void addMatchHistory(String first_people, String second_people, int type, int origin, String article_id, String comment_id, NObserver<MatchHistoryItemEntity> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        // The TypeToken variable is named type_ because the int parameter type is already in
        // scope.
        Type type_ = new TypeToken<RxRespEntity<MatchHistoryItemEntity>>() {
        }.getType();
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("first_people", first_people);
        map.put("second_people", second_people);
        map.put("type", type);
        map.put("origin", origin);
        // article_id and comment_id are optional: null or empty values are left out, so a call
        // with neither sends only the four required keys.
        if (!TextUtils.isEmpty(article_id)) {
            map.put("article_id", article_id);
        }
        if (!TextUtils.isEmpty(comment_id)) {
            map.put("comment_id", comment_id);
        }
        RequestFactory
                .<RxRespEntity<MatchHistoryItemEntity>>post(ApiUrls.RELATIONSHIP_CALCULATE)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(map))
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<RxRespEntity<MatchHistoryItemEntity>>(type_))
                .adapt(new ObservableBody<RxRespEntity<MatchHistoryItemEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<MatchHistoryItemEntity>, MatchHistoryItemEntity>() {
                    @Override
                    public MatchHistoryItemEntity apply(RxRespEntity<MatchHistoryItemEntity> matchHistoryItemEntityRxRespEntity) throws Exception {
                        if (matchHistoryItemEntityRxRespEntity == null) {
                            throw new Exception();
                        }
                        if (matchHistoryItemEntityRxRespEntity.success()) {
                            return matchHistoryItemEntityRxRespEntity.data;
                        }
                        throw new Exception(matchHistoryItemEntityRxRespEntity.msg);
                    }
                })
                .subscribe(observer);
    }

    /**
     * 获取绑定第三方状态
     */
    public static void getBindStatus(NObserver<List<BindThirdStatusEntity>> observer) {
        // Gets the third-party binding list from /user/1.1/bind_status/get with an empty JSON body
        // and hands the list to the observer.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        // The TypeToken keeps the full generic type List<BindThirdStatusEntity>, so Gson builds an
        // entity object for each element instead of a generic map.
        Type type = new TypeToken<RxRespEntity<List<BindThirdStatusEntity>>>() {
        }.getType();
        RequestFactory
                .<RxRespEntity<List<BindThirdStatusEntity>>>post("/user/1.1/bind_status/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .upJson(HttpParamsFactory.getInstance().createEmptyJson())
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<RxRespEntity<List<BindThirdStatusEntity>>>(type))
                .adapt(new ObservableBody<RxRespEntity<List<BindThirdStatusEntity>>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<List<BindThirdStatusEntity>>, List<BindThirdStatusEntity>>() {
                    @Override
                    public List<BindThirdStatusEntity> apply(RxRespEntity<List<BindThirdStatusEntity>> listRxRespEntity) throws Exception {
                        if (listRxRespEntity == null) {
                            throw new Exception();
                        }
                        if (listRxRespEntity.success()) {
                            return listRxRespEntity.data;
                        }
                        throw new Exception(listRxRespEntity.msg);
                    }
                })
                .subscribe(observer);
    }

    /**
     * 绑定手机号
     *
     * @param phone      手机号
     * @param verifyCode 验证码
     */
    public static void bindPhone(String phone, String verifyCode, NObserver<Object> observer) {
        // Sends phone and verifyCode as strings in the JSON body, along with the session token.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<Object>>() {
        }.getType();
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("phone", phone);
        map.put("verify_code", verifyCode);
        RequestFactory
                .<RxRespEntity<Object>>post("/user/1.1/phone/bind")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(map))
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<RxRespEntity<Object>>(type))
                .adapt(new ObservableBody<RxRespEntity<Object>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<Object>, Object>() {
                    @Override
                    public Object apply(RxRespEntity<Object> objectRxRespEntity) throws Exception {
                        if (objectRxRespEntity == null) {
                            throw new Exception();
                        }
                        if (objectRxRespEntity.success()) {
                            // Unlike bindThirdParty, this returns the server's data rather than a
                            // fixed string, so a successful reply with null data ends in onError
                            // from map.
                            return objectRxRespEntity.data;
                        }
                        throw new Exception(objectRxRespEntity.msg);
                    }
                })
                .subscribe(observer);
    }

    /**
     * 绑定第三方
     *
     * @param paramsMap 参数
     */
    public static void bindThirdParty(ArrayMap paramsMap, NObserver<Object> observer) {
        // Binds a third-party account using the caller's raw map as the JSON body; this method
        // adds no keys of its own and reports the literal success.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<Object>>() {
        }.getType();
        RequestFactory
                .<RxRespEntity<Object>>post("/user/1.1/third_party/bind")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(paramsMap))
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<RxRespEntity<Object>>(type))
                .adapt(new ObservableBody<RxRespEntity<Object>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<Object>, Object>() {
                    @Override
                    public Object apply(RxRespEntity<Object> objectRxRespEntity) throws Exception {
                        if (objectRxRespEntity == null) {
                            throw new Exception();
                        }
                        if (objectRxRespEntity.success()) {
                            return "success";
                        }
                        throw new Exception(objectRxRespEntity.msg);
                    }
                })
                .subscribe(observer);
    }

    /**
     * Asks whether a record exists for union_id under the given type and emits the server's
     * Integer data; the type is sent as a string.
     */
    public static void hasThirdPartyRecord(String union_id, int third_party_type, NObserver<Integer> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<Integer>>() {
        }.getType();
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("union_id", union_id);
        map.put("third_party_type", String.valueOf(third_party_type));
        RequestFactory
                .<RxRespEntity<Integer>>post("/user/1.1/have_third_party_record")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(map))
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<RxRespEntity<Integer>>(type))
                .adapt(new ObservableBody<RxRespEntity<Integer>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<Integer>, Integer>() {
                    @Override
                    public Integer apply(RxRespEntity<Integer> objectRxRespEntity) throws Exception {
                        if (objectRxRespEntity == null) {
                            throw new Exception();
                        }
                        if (objectRxRespEntity.success()) {
                            return objectRxRespEntity.data;
                        }
                        throw new Exception(objectRxRespEntity.msg);
                    }
                })
                .subscribe(observer);
    }

    /**
     * 获取合并信息
     *
     * @param third_party_type 第三方类型
     * @param union_id         第三方账号的union_id
     */
    public static void getMergeInfo(int third_party_type, String validate_code, String union_id, NObserver<AccountMergeInfoEntity> observer) {
        // Requests merge information for the third-party account identified by third_party_type
        // and union_id, with the type sent as a string, so 1 goes out as "1".
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<AccountMergeInfoEntity>>() {
        }.getType();
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("third_party_type", String.valueOf(third_party_type));
        map.put("union_id", union_id);
        RequestFactory
                .<RxRespEntity<AccountMergeInfoEntity>>post("/user/1.0/merge_info/get")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(map))
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<RxRespEntity<AccountMergeInfoEntity>>(type))
                .adapt(new ObservableBody<RxRespEntity<AccountMergeInfoEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<AccountMergeInfoEntity>, AccountMergeInfoEntity>() {
                    @Override
                    public AccountMergeInfoEntity apply(RxRespEntity<AccountMergeInfoEntity> accountMergeInfoEntityRxRespEntity) throws Exception {
                        if (accountMergeInfoEntityRxRespEntity == null) {
                            throw new Exception();
                        }
                        if (accountMergeInfoEntityRxRespEntity.success()) {
                            return accountMergeInfoEntityRxRespEntity.data;
                        }
                        throw new Exception(accountMergeInfoEntityRxRespEntity.msg);
                    }
                })
                .subscribe(observer);
    }

    /**
     * Requests a code for binding a phone to the account behind the session token and emits the
     * server's Integer data.
     */
    public static void sendBindPhoneCode(int number, NObserver<Integer> observer) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NoNetworkEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        Type type = new TypeToken<RxRespEntity<Integer>>() {
        }.getType();
        ArrayMap<String, Object> map = new ArrayMap<>();
        // number is converted to a string, so 1 is sent as "1", whereas sendVerifyCode puts its
        // number in as an int.
        map.put("number", String.valueOf(number));
        RequestFactory
                .<RxRespEntity<Integer>>post("/user/1.0/validate_code_for_bind_phone/send")
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(map))
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<RxRespEntity<Integer>>(type))
                .adapt(new ObservableBody<RxRespEntity<Integer>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<Integer>, Integer>() {
                    @Override
                    public Integer apply(RxRespEntity<Integer> integerRxRespEntity) throws Exception {
                        if (integerRxRespEntity == null) {
                            throw new Exception();
                        }
                        if (integerRxRespEntity.success()) {
                            return integerRxRespEntity.data;
                        }
                        throw new Exception(integerRxRespEntity.msg);
                    }
                })
                .subscribe(observer);
    }

}
