/*
 * Runs login-related requests for a LoginResultView: guest sign-in, third-party binding, status
 * lookup by code, account login, and a request in logout whose reply is ignored. Most calls
 * forward the server's result or status code to a view method and keep only the subscription.
 * loginAsGuest instead stores the guest in UserSession and posts a LoginState event. release
 * detaches the view, unsubscribes and drops the view reference.
 */
package com.seldania.pi.presenter;

import android.text.TextUtils;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.api.AccountApi;
import com.seldania.pi.api.UserApi;
import com.seldania.pi.event.LoginState;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.GuestEntity;
import com.seldania.pi.data.model.LoginParams;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.TokenEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.LoginResultView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.login.TokenObserver;

import io.reactivex.disposables.Disposable;

public class LoginPresenter2 extends RxPresenter<LoginResultView> {

    LoginResultView view;

    public LoginPresenter2(LoginResultView view) {
        this.view = view;
    }

    /**
     * Sends uid with SessionManager's nextPageIndex() through UserApi.sendVerifyCode; the reply is
     * ignored and errors fall to NObserver's own onError.
     */
    public void logout(String uid) {
        UserApi.sendVerifyCode(uid, SessionManager.getInstance().nextPageIndex(), new NObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Object o) {

            }
        });
    }

    public void loginAsGuest(){
        // A cached guest with a non-empty token ends the call with no request, so a stored guest
        // is fetched at most once.
        GuestEntity guestEntity = UserSession.getInstance().getGuest();
        if(guestEntity != null && !TextUtils.isEmpty(guestEntity.getToken()))
            return;

        UserApi.fetchGuestAccount(new NObserver<GuestEntity>(){
            @Override
            public void onNext(GuestEntity guestEntity) {
                if(guestEntity != null){
                    // The guest is stored before the event is posted, so LoginState(true)
                    // subscribers can read it from UserSession.
                    UserSession.getInstance().setGuest(guestEntity);
                    EventBusHelper.post(new LoginState(true));
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });

    }

    public void release() {
        detachView();
        unsubscribe();
        view = null;
    }

    /**
     * 第三方登录
     */
    public void thirdPartyLogin(LoginParams loginParams, String openId, String token, boolean isBind) {
        AccountApi.bindThirdParty(loginParams.getThird_type(),
                        loginParams.getThirdInfo().getUnionid(),
                        openId, token, new NObserver<Integer>(){

            @Override
            public void onNext(Integer loginStatus) {
                // A null status only hides loading; any other value goes to showLoginError with
                // openId and isBind, leaving its meaning to the view.
                if(loginStatus == null){
                    view.hideLoading();
                    return;
                }
                // 直接返回状态码, 由View判断处理
                view.showLoginError(loginStatus, openId, isBind);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // A failed request asks the view to offer a retry instead of showing a status.
                view.showLoginRetry();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    public void loginByCode(String third_type, String code) {

        // Looks up the account status for an authorization code, with null as the second argument;
        // a null status or an error only hides loading.
        AccountApi.getUserStatus(third_type, null, code, new NObserver<Integer>(){

            @Override
            public void onNext(Integer status) {
                if(status == null){
                    view.hideLoading();
                    return;
                }
                view.showLoginStatus(status);
            }

            @Override
            public void onError(Throwable ex) {
                view.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    public void login(LoginParams loginParams){
        AccountApi.login(loginParams, new TokenObserver<SelfEntity>(){

            // Filled by onTokenReceived; if onNext runs before a token arrives, showLoginResult
            // receives null.
            TokenEntity token;
            @Override
            public void onTokenReceived(TokenEntity t) {
                token  = t;
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable ex) {
                view.hideLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(SelfEntity self) {
                // A null user shows nothing; loading is still hidden by onComplete or onError.
                if(self != null){
                    view.showLoginResult(self, token);
                }
            }
        });
    }
}
