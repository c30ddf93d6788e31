/*
 * Sends an SMS verification code, runs a 60-second countdown and binds the phone once the code is
 * submitted, reporting each step to an AccountActionView. createCountdownTimer must run before a
 * code is sent, because a successful send starts countdownTimer without creating it. release
 * cancels the timer so ticks stop once the view is cleared.
 */
package com.seldania.pi.presenter;

import android.os.CountDownTimer;

import com.seldania.pi.base.RxPresenter;
import com.seldania.pi.api.UserApi;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.view.AccountActionView;

import io.reactivex.disposables.Disposable;

public class SmsCodePresenter extends RxPresenter<AccountActionView> {
    AccountActionView view;
    CountDownTimer countdownTimer;

    public SmsCodePresenter(AccountActionView view) {
        this.view = view;
    }

    public void sendVerifyCode(String phone) {
        // Each send passes the phone number along with the next index from
        // SessionManager.nextResultIndex.
        UserApi.sendVerifyCode(phone, SessionManager.getInstance().nextResultIndex(), new NObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onNext(Object o) {
                if (o != null) {
                    // The initial value 60 matches the timer's 60000 ms length, so the view shows
                    // the full count before the first tick.
                    view.showActionCode(String.valueOf(60));
                    countdownTimer.start();
                    view.showActionSuccess();
                }
                view.hideLoading();
            }
        });
    }

    // 60 second countdown, ticking once per second
    public void createCountdownTimer() {
        countdownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 59400 ms remaining shows 59.
                view.showActionMessage(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Runs once when the 60 seconds have elapsed.
                view.showActionFailed();
            }
        };
    }

    public void release() {
        detachView();
        unsubscribe();
        view = null;
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    /**
     * bindPhone sends the phone and code; a non-null response calls showActionLoading. hideLoading
     * runs in onNext and again in onComplete.
     */
    public void verifyCode(String phone, String code) {
        UserApi.bindPhone(phone, code, new NObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onNext(Object o) {
                if (o != null) {
                    view.showActionLoading();
                }
                view.hideLoading();
            }
        });
    }
}
