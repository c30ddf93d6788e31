/*
 * Presenter that holds its view only while attached and collects Rx subscriptions, disposing all
 * of them when the view is detached.
 */
package com.seldania.pi.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class RxPresenter<T extends BaseView> extends Presenter<T> {
    protected T view;
    protected CompositeDisposable disposables;

    public void unsubscribe() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * The composite is created on first use; once unsubscribe has disposed it, it stays disposed,
     * so later additions are disposed immediately.
     */
    public void addDisposable(Disposable sub) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(sub);
    }

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    /**
     * Called by screens when they go away; presenters with more to release override it.
     */
    public void detach() {
        detachView();
    }

    @Override
    public void detachView() {
        this.view = null;
        unsubscribe();
    }
}
