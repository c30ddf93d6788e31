/*
 * Creates a presenter in onCreate and attaches the activity as its view, detaching it in
 * onDestroy; the subclass must implement V for the cast.
 */
package com.seldania.pi.base;

import android.os.Bundle;

public abstract class RxBaseActivity<V extends BaseView, T extends RxPresenter<V>> extends BaseActivity {
    public T presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.attachView((V) this);
    }

    protected abstract T createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
