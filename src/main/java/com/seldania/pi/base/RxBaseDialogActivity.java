/*
 * Plain Activity base that sets its layout unless getLayoutId returns -1, then creates the
 * presenter and attaches itself as the view; onDestroy detaches it.
 */
package com.seldania.pi.base;

import android.app.Activity;
import android.os.Bundle;

public abstract class RxBaseDialogActivity<V extends BaseView, T extends RxPresenter<V>>
        extends Activity {
    protected T presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId is called twice here, so it must return the same value both times.
        if (getLayoutId() != -1)
            setContentView(getLayoutId());
        presenter = createPresenter();
        presenter.attachView((V) this);
    }

    protected abstract T createPresenter();

    protected abstract int getLayoutId();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
