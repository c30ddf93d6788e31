/*
 * Adds the presenter lifecycle to the gallery-picking activity: created and attached as the view
 * in onCreate, detached in onDestroy.
 */
package com.seldania.pi.base;

import android.os.Bundle;

public abstract class RxGalleryBaseActivity<V extends BaseView, T extends RxPresenter<V>>
        extends GalleryBaseActivity {
    protected T presenter;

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
