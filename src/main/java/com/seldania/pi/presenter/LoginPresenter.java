/*
 * Handles guest and third-party login for a LoginView. loginAsGuest fetches a guest account,
 * stores it in UserSession and posts LoginState(true). handleThirdCheck asks AccountApi for a
 * status, and for 2 or 3 continues into loginWithThird. That method chains two requests through
 * requestThirdLogin: a LOGIN post yielding a TokenEntity, then a USER_INFO post sent with that
 * token. The token is kept in a field so the success callback can pass it to showLoginSuccess
 * along with the SelfEntity.
 */
package com.seldania.pi.presenter;

import android.support.v4.util.ArrayMap;

import com.google.gson.reflect.TypeToken;
import com.lzy.okrx2.adapter.ObservableBody;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.api.AccountApi;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.api.UserApi;
import com.seldania.pi.event.LoginState;
import com.seldania.pi.event.OfflineEvent;
import com.seldania.pi.http.HttpConfig;
import com.seldania.pi.http.HttpParamsFactory;
import com.seldania.pi.http.ResponseConverter;
import com.seldania.pi.core.request.RequestFactory;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.GuestEntity;
import com.seldania.pi.data.model.LoginParams;
import com.seldania.pi.data.model.RxRespEntity;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.TokenEntity;
import com.seldania.pi.model.ThirdInfo;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.LoginView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.utils.ToastUtil;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;

public class LoginPresenter extends RxPresenter<LoginView> {
    /**
     * The view for all callbacks. It is set in the constructor and nulled by release().
     */
    LoginView loginView;

    public LoginPresenter(LoginView view) {
        loginView = view;

    }

    public void release() {
        detachView();
        unsubscribe();
        loginView = null;
    }

    /**
     * toast and loading choose the failure feedback. Both true calls showLoginFailed, only toast
     * shows the login_error toast, and neither shows nothing. On success, loading true also calls
     * showLoginLoading.
     */
    public void loginAsGuest(final boolean toast, final boolean loading) {
        UserApi.fetchGuestAccount(new NObserver<GuestEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(GuestEntity guestEntity) {
                if (guestEntity != null) {
                    UserSession.getInstance().setGuest(guestEntity);
                    EventBusHelper.post(new LoginState(true));
                    if (loading) {
                        loginView.showLoginLoading();
                    }

                } else {
                    if (loading && toast) {
                        loginView.showLoginFailed();
                    } else {
                        if (toast) {
                            ToastUtil.showCenter(App.getInstance(), R.string.login_error);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only the toast-only branch hides loading here. Under RxJava's contract,
                // onComplete does not follow onError.
                if (loading && toast) {
                    loginView.showLoginFailed();
                } else {
                    if (toast) {
                        ToastUtil.showCenter(App.getInstance(), R.string.login_error);
                        loginView.hideLoading();
                    }
                }
            }

            @Override
            public void onComplete() {
                loginView.hideLoading();
            }
        });
    }


    public void handleThirdCheck(final String appId, final ThirdInfo thirdInfo, final int thirdType) {
        // Only appId is sent; the first and third arguments are null.
        AccountApi.getUserStatus(null, appId, null, new NObserver<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Integer integer) {
                // A null status only hides loading.
                if (integer == null) {
                    loginView.hideLoading();
                    return;
                }
                // Status 0 shows the can_only_be_registered toast. Status 1 hands the view
                // LoginParams with login_type 2 plus the third-party type and info. Statuses 2 and
                // 3 log in directly and leave hiding loading to loginWithThird. Any other value
                // only hides loading.
                switch (integer) {
                    case 0: {
                        ToastUtil.showCenter(App.getInstance(), R.string.can_only_be_registered);
                        loginView.hideLoading();
                        break;
                    }
                    case 1: {
                        // 新用户
                        LoginParams params = new LoginParams();
                        params.setThird_type(thirdType);
                        params.setThirdInfo(thirdInfo);
                        params.setLogin_type(2);
                        loginView.showLoginParams(params);
                        loginView.hideLoading();
                        break;
                    }
                    case 2:
                    case 3: {
                        // 老用户第三方登录
                        loginWithThird(thirdInfo, thirdType);
                        break;
                    }
                    default: {
                        loginView.hideLoading();
                        break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                loginView.hideLoading();
            }
        });
    }

    private void loginWithThird(ThirdInfo thirdInfo, int thirdType) {
        // On this path, the phone, code and invite code are sent as empty strings.
        requestThirdLogin(thirdInfo, thirdType, "", "", "", new NObserver<SelfEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(SelfEntity selfEntity) {
                if (selfEntity != null) {
                    // token was set by requestThirdLogin's flatMap step just before this user-info
                    // request, so it belongs to this SelfEntity.
                    loginView.showLoginSuccess(selfEntity, token);
                }
            }

            @Override
            public void onError(Throwable e) {
                loginView.hideLoading();
            }

            @Override
            public void onComplete() {
                loginView.hideLoading();
            }
        });
    }

    /**
     * Holds the token from the last successful login response. It is written on an IO thread
     * inside requestThirdLogin's flatMap and read on the main thread in loginWithThird's onNext.
     */
    TokenEntity token;

    private void requestThirdLogin(ThirdInfo thirdInfo, int thirdType, String phoneNum, String code, String inviteCode, NObserver<SelfEntity> observer) {
        // 检查网络是否连接
        if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
            // When offline, OfflineEvent is posted and the observer is called directly with
            // onError and then onComplete, without onSubscribe. In loginWithThird, both of those
            // callbacks hide loading.
            EventBusHelper.post(new OfflineEvent());
            observer.onError(new Exception());
            observer.onComplete();
            return;
        }
        // The anonymous TypeToken subclass keeps the full generic type RxRespEntity<TokenEntity>,
        // so ResponseConverter can parse the nested data.
        final Type tokenType = new TypeToken<RxRespEntity<TokenEntity>>() {
        }.getType();

        // Body of the login request. login_type is fixed at 2, the same value handleThirdCheck
        // puts into LoginParams for status 1.
        final ArrayMap<String, Object> dict = new ArrayMap<>();
        dict.put("union_id", thirdInfo.getUnionid());
        dict.put("login_type", 2);
        dict.put("third_party_type", thirdType);
        dict.put("avatar_url", thirdInfo.getHeadimgurl());
        dict.put("nickname", thirdInfo.getNickname());
        dict.put("sex", thirdInfo.getSex());
        dict.put("phone", phoneNum);
        dict.put("verify_code", code);
        dict.put("invite_code", inviteCode);

        // 先登录拿 token，再用 token 拉取用户信息
        RequestFactory.<RxRespEntity<TokenEntity>>post(ApiUrls.LOGIN).upJson(HttpParamsFactory.getInstance().toJsonObject(dict)).converter(new ResponseConverter<RxRespEntity<TokenEntity>>(tokenType)).headers(HttpConfig.getInstance().buildHeaders()).adapt(new ObservableBody<RxRespEntity<TokenEntity>>()).subscribeOn(Schedulers.io())
                .flatMap(new Function<RxRespEntity<TokenEntity>, ObservableSource<SelfEntity>>() {
            @Override
            public ObservableSource<SelfEntity> apply(RxRespEntity<TokenEntity> entity) throws Exception {
                // In RxJava 2, a null returned from flatMap's function ends the stream with a
                // NullPointerException. A missing or unsuccessful login response therefore reaches
                // the observer's onError, not onNext.
                if (entity == null) {
                    return null;
                }
                if (entity.success()) {
                    LoginPresenter.this.token = entity.data;
                    Type userType = new TypeToken<RxRespEntity<SelfEntity>>() {
                    }.getType();
                    // The token is saved to the field before this request is built. It is sent as
                    // a Token header and again through buildHeadersWithSign, with an empty JSON
                    // object as the body.
                    return RequestFactory.<RxRespEntity<SelfEntity>>post(ApiUrls.USER_INFO).headers("Token", entity.data.getToken()).upJson(HttpParamsFactory.getInstance().createEmptyJson()).headers(HttpConfig.getInstance().buildHeadersWithSign(entity.data.getToken())).converter(new ResponseConverter<RxRespEntity<SelfEntity>>(userType)).adapt(new ObservableBody<RxRespEntity<SelfEntity>>()).subscribeOn(Schedulers.io()).map(new Function<RxRespEntity<SelfEntity>, SelfEntity>() {
                        @Override
                        public SelfEntity apply(RxRespEntity<SelfEntity> selfEntityRxRespEntity) throws Exception {
                            // An unsuccessful or missing user-info response maps to null. RxJava
                            // 2's map turns that null into an error, so the observer's onError
                            // runs.
                            return selfEntityRxRespEntity != null && selfEntityRxRespEntity.success() ? selfEntityRxRespEntity.data : null;
                        }
                    });
                }
                return null;


            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);


    }
}
