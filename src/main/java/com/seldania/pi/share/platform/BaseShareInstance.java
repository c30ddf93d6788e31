package com.seldania.pi.share.platform;

import com.seldania.pi.share.listener.ShareInstance;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the platform instances: keeps the requests and downloads a share starts, so that
 * recycle() can cancel them with dispose().
 */
public abstract class BaseShareInstance implements ShareInstance {

    private CompositeDisposable disposables;

    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    protected void dispose() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }
}
