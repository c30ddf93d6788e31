package com.seldania.pi.net;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer handed to every API call. Subclasses implement onNext and override the other
 * callbacks only where they need them. Token and toast envelopes are already posted on the bus
 * by ResponseConverter, so a failed request only needs to be logged here.
 */
public abstract class NObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        Log.w("NObserver", "request failed", e);
    }

    @Override
    public void onComplete() {
    }
}
