/*
 * Base activity that creates its presenter in onCreate, attaches itself as the view, then calls
 * initViews; onDestroy detaches the presenter. The unchecked cast requires the subclass to
 * implement V.
 */
package com.seldania.pi.base;

import android.os.Bundle;

public abstract class MVPBaseActivity<V, T extends Presenter<V>> extends BaseActivity {
    protected T presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.attachView((V) this);
        initViews();
    }

    protected abstract T createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    public abstract void initViews();
}
