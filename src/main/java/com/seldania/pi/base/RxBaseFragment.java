/*
 * Fragment base that creates and attaches a presenter in onCreate, detaches it in onDestroy, and
 * calls loadData each time the fragment becomes user-visible. It also keeps its own lazily created
 * CompositeDisposable, separate from the presenter's, which disposeSubscriptions clears.
 */
package com.seldania.pi.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class RxBaseFragment<V extends BaseView, T extends RxPresenter<V>> extends BaseFragment {

    protected T presenter;
    private CompositeDisposable disposables;


    @Override
    public void disposeSubscriptions() {
        if (disposables != null) {
            // The disposed composite is kept, so anything added later through addDisposable is
            // disposed at once.
            disposables.dispose();
        }
    }

    protected void onVisible() {
        loadData();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * 初始化presenter
     */
    protected abstract T createPresenter();

    /**
     * 加载数据
     */
    protected abstract void loadData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.attachView((V) this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can flip many times, so loadData runs on every switch to visible, not only the
        // first.
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected void onInvisible() {
        // do nothing
    }
}
