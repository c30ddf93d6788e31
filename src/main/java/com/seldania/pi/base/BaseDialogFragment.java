/*
 * Base DialogFragment that adds a loading dialog, RxJava subscription tracking, keyboard focus and
 * visible-area measurement. Its show overrides commit with state loss allowed, so showing after
 * the host saved its state does not throw. Unlike the activity base, dismissLoading drops its
 * dialog reference, and nothing here disposes subscriptions on its own, so callers must call
 * disposeSubscriptions.
 */
package com.seldania.pi.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.ui.dialog.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseDialogFragment extends DialogFragment {
    public LoadingDialog loadingDialog;
    private CompositeDisposable disposables;

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // Clearing the reference means the next showLoading always builds a new dialog.
            loadingDialog = null;
        }
    }

    public void disposeSubscriptions() {
        // The container is kept after dispose, so later addDisposable calls end their
        // subscriptions at once.
        if (disposables != null) disposables.dispose();
    }

    public void showLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            return;
        // Uses the fragment's current context, so call this only while the fragment is attached.
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();
        VdsAgent.showDialog(loadingDialog);
    }

    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * 弹出Dialog
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // This overload adds an open transition and a back-stack entry, so Back pops the dialog;
        // it returns the commit identifier.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        FragmentTransaction mTransact = transaction.add(this, tag);
        VdsAgent.onFragmentTransactionAdd(transaction, this, tag, mTransact);
        mTransact.addToBackStack(null);
        return transaction.commitAllowingStateLoss();
    }

    /**
     * 计算可视区域高度
     */
    public int getVisibleFrameHeight(Activity activity) {
        Rect rectangle = new Rect();
        Window window = activity.getWindow();
        // 获取activity的可视区域
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        // The frame excludes system bars and the area covered by the soft keyboard; for example, a
        // frame from top 60 to bottom 1260 gives 1200.
        return rectangle.height();
    }

    /**
     * 弹出Dialog
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // Unlike the transaction overload, this one adds no transition and no back-stack entry.
        FragmentTransaction transaction = manager.beginTransaction();
        FragmentTransaction mTransact = transaction.add(this, tag);
        VdsAgent.onFragmentTransactionAdd(transaction, this, tag, mTransact);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 获取焦点并弹出软键盘
     */
    public void focusAndShowKeyboard(View view, Activity activity) {
        // Focus is moved first because the input method attaches to the focused view; flag 0 asks
        // for a plain show.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }
}
