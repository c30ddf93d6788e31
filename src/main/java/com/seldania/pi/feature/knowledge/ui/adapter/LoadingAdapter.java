/*
 * Base adapter that lets subclasses show one blocking loading dialog and collect RxJava
 * disposables. showLoading returns early while the current dialog is still showing, so repeated
 * calls before dismissLoading do not stack dialogs.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.ui.dialog.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

abstract public class LoadingAdapter extends RecyclerView.Adapter {

    public LoadingDialog loadingDialog;
    protected CompositeDisposable disposables;

    public void addDisposable(Disposable disposable) {
        // Created lazily on the first add, so disposables stays null for adapters that never
        // register one.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void showLoading(Activity context) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        VdsAgent.showDialog(loadingDialog);
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // Does nothing when no dialog was created or the dialog is already hidden; the dialog
            // object itself is kept.
            loadingDialog.dismiss();
        }
    }
}
