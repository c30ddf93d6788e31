/*
 * Base support Fragment that inflates the subclass layout, lets ImmersionBar offset a toolbar
 * found in that layout for the status bar, and reports lifecycle and visibility changes to
 * VdsAgent. It keeps the same loading-dialog and lazily created subscription container as the
 * other base classes; subscriptions are disposed only when disposeSubscriptions is called.
 */
package com.seldania.pi.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.seldania.pi.net.R;
import com.seldania.pi.ui.dialog.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

@Instrumented
public abstract class BaseFragment extends Fragment {
    public LoadingDialog loadingDialog;
    private CompositeDisposable disposables;

    protected View rootView;

    /**
     * Applied to the toolbar background only when non-zero, so 0 keeps the layout's own background
     * and a fully transparent 0x00000000 cannot be set through it.
     */
    private int toolbarColor = 0;

    /**
     * Captured in onAttach by casting the context, which requires the host context to be an
     * Activity; it is used when the toolbar is set up.
     */
    protected Activity activity;

    /**
     * 获取布局资源
     */
    protected abstract int getLayoutId();

    /**
     * The reference is kept after dismissal, so the next showLoading replaces it with a new
     * dialog.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void disposeSubscriptions() {
        if (disposables != null) disposables.dispose();
    }

    public void showLoading() {
        // A dialog that is still showing is reused, so repeated calls do not stack dialogs.
        if (loadingDialog != null && loadingDialog.isShowing()) return;
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();
        VdsAgent.showDialog(loadingDialog);
    }

    /**
     * 设置状态栏占位视图高度
     */
    public void setStatusBarHeight(View view) {
        // getActivity() must be non-null, so call this while attached; the view must already have
        // layout params.
        int statusHeight = ImmersionBar.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = statusHeight;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; getLayoutId must return a valid layout, since there is no -1 check as
        // in the activity base.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view != null) {
            // The toolbar is looked up by id in the fragment's own layout, so layouts without one
            // skip this step.
            View toolbar = view.findViewById(R.id.toolbar);
            if (toolbar != null) {
                if (toolbarColor != 0) {
                    toolbar.setBackgroundColor(toolbarColor);
                }

                // ImmersionBar adjusts the toolbar for the status bar using the activity captured
                // in onAttach.
                ImmersionBar.setTitleBar(activity, toolbar);
            }
            View status_bar_view = view.findViewById(0);
            if (status_bar_view != null) {
                ImmersionBar.setStatusBarView(activity, status_bar_view);
            }
        }
    }

    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * This and the pause, resume and visibility-hint overrides call super first and then report
     * the same event to VdsAgent.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }


    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
