/*
 * Wraps the account endpoints for status lookup, login, third-party binding and Xiaomi session
 * validation, and also starts the Xiaomi SDK login. The four HTTP methods follow one path: a
 * network check that fails fast, a map of parameters turned into a JSON body, and a POST through
 * RequestFactory with headers and a ResponseConverter built from a Gson TypeToken. The reply is
 * then unwrapped from RxRespEntity into its data or an Exception, and the result reaches the
 * caller's observer on the Android main thread. Login chains a second request for the user
 * profile, using the token from the first. Tokens are read from the shared UserSession singleton,
 * and a Xiaomi login result can be written into SessionManager.
 */
package com.seldania.pi.api;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lzy.okrx2.adapter.ObservableBody;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.core.event.NetworkUnavailableEvent;
import com.seldania.pi.app.App;
import com.seldania.pi.http.HttpConfig;
import com.seldania.pi.http.HttpParamsFactory;
import com.seldania.pi.http.ResponseConverter;
import com.seldania.pi.core.request.RequestFactory;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.LoginParams;
import com.seldania.pi.data.model.MiSession;
import com.seldania.pi.data.model.MiSessionValidate;
import com.seldania.pi.data.model.RxRespEntity;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.TokenEntity;
import com.seldania.pi.model.ThirdInfo;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.login.TokenObserver;
import com.seldania.utils.ToastUtil;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;

/**
 * 账号相关的API
 */

public class AccountApi {
    /**
     * Asks the server for the account status of a phone number and/or third-party union id. The
     * responder receives the server's integer data, or an error carrying the server's message when
     * the response is missing or not successful.
     */
    public static void getUserStatus(String phone, String unionId, String verifyCode, NObserver<Integer> responder) {
        // With no network, a NetworkUnavailableEvent goes out on the event bus and no request is
        // made. The responder is then called by hand: onError with a message-less Exception, then
        // onComplete, so both of its handlers run, in that order.
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NetworkUnavailableEvent());
            responder.onError(new Exception());
            responder.onComplete();
            return;
        }

        // The anonymous TypeToken subclass keeps the full generic type RxRespEntity<Integer>,
        // which erasure would otherwise lose, so it can be handed to ResponseConverter.
        Type type = new TypeToken<RxRespEntity<Integer>>() {
        }.getType();

        // Null or empty arguments are left out rather than sent as empty strings. For example, a
        // call with only a phone puts the single key phone in the map.
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        if (!TextUtils.isEmpty(phone)) {
            arrayMap.put("phone", phone);
        }
        if (!TextUtils.isEmpty(unionId)) {
            arrayMap.put("union_id", unionId);
        }
        if (!TextUtils.isEmpty(verifyCode)) {
            arrayMap.put("verify_code", verifyCode);
        }

        // This path is written as a literal rather than an ApiUrls constant, and no Token header
        // is added, so the call works before any user is signed in.
        RequestFactory.<RxRespEntity<Integer>>post("/public/user/1.0/status/get")
                .upJson(HttpParamsFactory.getInstance().toJsonObject(arrayMap))
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<RxRespEntity<Integer>>(type) {
                })
                .adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .map(new Function<RxRespEntity<Integer>, Integer>() {
                    @Override
                    public Integer apply(RxRespEntity<Integer> respEntity) throws Exception {
                        if (respEntity != null && respEntity.success()) {
                            return respEntity.data;
                        } else {
                            throw new Exception(respEntity == null ? null : respEntity.msg);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responder);
    }

    /**
     * Logs in and then fetches the user's profile in one chain. The TokenEntity from the login
     * reply goes to responder.onTokenReceived, and the SelfEntity from the second request goes to
     * onNext. A failure in either request ends the chain with an Exception in onError.
     */
    public static void login(LoginParams paramsEntity, TokenObserver<SelfEntity> responder) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NetworkUnavailableEvent());
            responder.onError(new Exception());
            responder.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<TokenEntity>>() {
        }.getType();

        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // login_type is always sent.
        arrayMap.put("login_type", String.valueOf(paramsEntity.getLogin_type()));
        // Third-party fields are added only when ThirdInfo is present. union_id and
        // third_party_type are then put in even if blank, while avatar_url, nickname and sex are
        // skipped when empty.
        ThirdInfo thirdInfo = paramsEntity.getThirdInfo();
        if (thirdInfo != null) {
            arrayMap.put("union_id", thirdInfo.getUnionid());
            arrayMap.put("third_party_type", String.valueOf(paramsEntity.getThird_type()));
            if (!TextUtils.isEmpty(thirdInfo.getHeadimgurl())) {
                arrayMap.put("avatar_url", thirdInfo.getHeadimgurl());
            }
            if (!TextUtils.isEmpty(thirdInfo.getNickname())) {
                arrayMap.put("nickname", thirdInfo.getNickname());
            }
            if (!TextUtils.isEmpty(thirdInfo.getSex())) {
                arrayMap.put("sex", thirdInfo.getSex());
            }
        }


        // Phone, verification code and invite code are each optional and are dropped when null or
        // empty.
        if (!TextUtils.isEmpty(paramsEntity.getPhone())) {
            arrayMap.put("phone", paramsEntity.getPhone());
        }
        if (!TextUtils.isEmpty(paramsEntity.getVerify_code())) {
            arrayMap.put("verify_code", paramsEntity.getVerify_code());
        }
        if (!TextUtils.isEmpty(paramsEntity.getInviteCode())) {
            arrayMap.put("invite_code", paramsEntity.getInviteCode());
        }

        RequestFactory.<RxRespEntity<TokenEntity>>post(ApiUrls.LOGIN)
                .upJson(HttpParamsFactory.getInstance().toJsonObject(arrayMap))
                .converter(new ResponseConverter<>(type))
                .headers(HttpConfig.getInstance().buildHeaders())
                .adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RxRespEntity<TokenEntity>, ObservableSource<SelfEntity>>() {
                    @Override
                    public ObservableSource<SelfEntity> apply(final RxRespEntity<TokenEntity> respEntity) throws Exception {
                        // A null reply and a failed reply are kept apart so that only the failed
                        // one carries the server's msg.
                        if (respEntity == null) {
                            throw new Exception();
                        }
                        if (respEntity.success()) {
                            // onTokenReceived runs on the io scheduler, because observeOn comes
                            // after flatMap. The token is delivered even if the profile request
                            // that follows fails.
                            responder.onTokenReceived(respEntity.data);
                        } else {
                            throw new Exception(respEntity.msg);
                        }

                        Type type = new TypeToken<RxRespEntity<SelfEntity>>() {
                        }.getType();
                        // The profile request signs with the token just received instead of
                        // reading UserSession. That token is passed both as the Token header and
                        // to buildHeadersWithSign, and the body is an empty JSON object.
                        return RequestFactory.<RxRespEntity<SelfEntity>>post(ApiUrls.USER_INFO)
                                .headers("Token", respEntity.data.getToken())
                                .upJson(HttpParamsFactory.getInstance().createEmptyJson())
                                .headers(HttpConfig.getInstance().buildHeadersWithSign(respEntity.data.getToken()))
                                .converter(new ResponseConverter<>(type))
                                .adapt(new ObservableBody<>())
                                .subscribeOn(Schedulers.io())
                                .map(new Function<RxRespEntity<SelfEntity>, SelfEntity>() {
                                    @Override
                                    public SelfEntity apply(RxRespEntity<SelfEntity> respEntity) throws Exception {
                                        if (respEntity != null && respEntity.success()) {
                                            return respEntity.data;
                                        } else {
                                            throw new Exception(respEntity == null ? null : respEntity.msg);
                                        }
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responder);


    }

    /**
     * Links a third-party account to the current user. third_party_type and union_id are always
     * sent, and phone and verification code are sent only when present. The responder receives the
     * server's integer data.
     */
    public static void bindThirdParty(int type, String unionId, String phone, String verifyCode, NObserver<Integer> responder) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NetworkUnavailableEvent());
            responder.onError(new Exception());
            responder.onComplete();
            return;
        }

        Type type_type = new TypeToken<RxRespEntity<Integer>>() {
        }.getType();

        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("third_party_type", String.valueOf(type));
        arrayMap.put("union_id", unionId);
        if (!TextUtils.isEmpty(phone)) {
            arrayMap.put("phone", phone);
        }
        if (!TextUtils.isEmpty(verifyCode)) {
            arrayMap.put("verify_code", verifyCode);
        }

        String token;

        //先使用自身账号，其次游客账号
        if (UserSession.getInstance().getToken() != null && !TextUtils.isEmpty(UserSession.getInstance().getToken().getToken())) {
            token = UserSession.getInstance().getToken().getToken();
        } else if (UserSession.getInstance().getGuest() != null && !TextUtils.isEmpty(UserSession.getInstance().getGuest().getToken())) {
            token = UserSession.getInstance().getGuest().getToken();
        } else {
            responder.onError(new Exception());
            responder.onComplete();
            ToastUtil.showCenter(App.getInstance(), "游客账号登陆失败");
            return;
        }

        // observeOn comes before map here, so unlike the other requests in this class the
        // unwrapping runs on the main thread.
        RequestFactory.<RxRespEntity<Integer>>post(ApiUrls.THIRD_PARTY_RECORD_EXISTS)
                .headers("Token", token)
                .upJson(HttpParamsFactory.getInstance().toJsonObject(arrayMap))
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<>(type_type))
                .adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RxRespEntity<Integer>, Integer>() {
                    @Override
                    public Integer apply(RxRespEntity<Integer> respEntity) throws Exception {
                        if (respEntity != null && respEntity.success()) {
                            return respEntity.data;
                        } else {
                            throw new Exception(respEntity == null ? null : respEntity.msg);
                        }
                    }
                })
                .subscribe(responder);

    }

    /**
     * Asks the server to validate a Xiaomi session, signing with the signed-in user's token, which
     * must exist before the call. The userName argument is sent under the key session, and uid
     * under uid.
     */
    public static void validateMiSession(String userName, String uid, NObserver<MiSessionValidate> responder) {
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            EventBusHelper.post(new NetworkUnavailableEvent());
            responder.onError(new Exception());
            responder.onComplete();
            return;
        }

        Type type = new TypeToken<RxRespEntity<MiSessionValidate>>() {
        }.getType();
        //创建Map,判断是否填写了相对应的参数
        ArrayMap<String, String> params = new ArrayMap<>();

        // Each value is included only when non-empty. If both are blank, the body is built from an
        // empty map.
        if (!TextUtils.isEmpty(userName)) {
            params.put("session", userName);
        }

        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }

        RequestFactory.<RxRespEntity<MiSessionValidate>>post(ApiUrls.XIAOMI_LOGIN_VALIDATE)
                .headers("Token", UserSession.getInstance().getToken().getToken())
                .upJson(HttpParamsFactory.getInstance().toJsonObject(params))
                .headers(HttpConfig.getInstance().buildHeaders())
                .converter(new ResponseConverter<RxRespEntity<MiSessionValidate>>(type) {
                })
                .adapt(new ObservableBody<>())
                .subscribeOn(Schedulers.io())
                .map(new Function<RxRespEntity<MiSessionValidate>, MiSessionValidate>() {
                    @Override
                    public MiSessionValidate apply(RxRespEntity<MiSessionValidate> respEntity) throws Exception {
                        if (respEntity != null && respEntity.success()) {
                            return respEntity.data;
                        } else {
                            throw new Exception(respEntity == null ? null : respEntity.msg);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responder);
    }

    /**
     * Same as the two-argument form, with no listener to notify.
     */
    public static void miLogin(final WeakReference<Activity> mActivity) {
        miLogin(mActivity, null);
    }

    public static void miLogin(final WeakReference<Activity> mActivity, final OnLoginProcessListener listener) {
        // Nothing happens unless a self account is in UserSession, because its uid is passed to
        // the SDK as the last argument.
        if (UserSession.getInstance().getSelf() == null) {
            return;
        }
        final String uid = UserSession.getInstance().getSelf().getUid();

        //小米登陆
        MiCommplatform.getInstance().miLogin(mActivity.get(), new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, @Nullable MiAccountInfo miAccountInfo) {
                // store the Mi session for this result code
                if (code == -3007) {
                    String miUid = miAccountInfo.getUid();
                    String miSession = miAccountInfo.getSessionId();
                    SessionManager.getInstance().setSession(new MiSession(miSession, miUid));
                }

                // The optional listener sees every result code. It is called after a session has
                // been stored for code -3007, so it can read SessionManager straight away.
                if (listener != null) {
                    listener.finishLoginProcess(code, miAccountInfo);
                }

            }
        }, 0, "app", uid);
    }
}
