/*
 * Shows a small centered dialog with a cancel button, an update button that appears once text is
 * given, and a delete button shown on request. Builder.show stores these settings in a new dialog
 * and shows it. onViewCreated then binds the views, and refreshViews applies the settings. Each
 * button dismisses the dialog and then reports to the ActionCallback if one is set, and any touch
 * on rl_outside dismisses it without a callback.
 */
package com.seldania.pi.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.pi.callback2.ActionCallback;
import com.seldania.utils.ScreenUtil;

public class AlertOperateDialog extends BaseDialogFragment {

    Context context;
    @Bind(R.id.btn_del)
    TextView mBtnDel;
    @Bind(R.id.btn_update)
    TextView mBtnUpdate;
    private ActionCallback listener;
    /**
     * Read only by refreshViews; false hides the delete button with GONE, so it takes no space.
     */
    private boolean deleteVisible;
    private String updateText;
    private boolean canceledOnTouchOutside = false;

    private void refreshViews() {
        // Visibility is set both ways here, unlike the update button, which is only ever made
        // visible.
        int visibility = deleteVisible ? View.VISIBLE : View.GONE;
        mBtnDel.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(mBtnDel, visibility);
        // Null and empty text both leave the update button as the layout defines it.
        if (!TextUtils.isEmpty(updateText)) {
            mBtnUpdate.setText(updateText);
            mBtnUpdate.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mBtnUpdate, View.VISIBLE);
        }
    }

    /**
     * Same sizing as the multi-line alert but with lighter dimming of 0.2; it runs from
     * onCreateView, before the inflated view becomes the dialog's content.
     */
    protected void setWindowSize(int width, int height) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = width;
        attr.height = height;
        attr.gravity = Gravity.CENTER;
        attr.dimAmount = 0.2f;
        window.setAttributes(attr);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    public void setDeleteVisible(boolean deleteVisible) {
        this.deleteVisible = deleteVisible;
    }

    public void setUpdateText(String updateText) {
        this.updateText = updateText;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window is 200 narrower than the screen width, so a width of 1080 gives 880, and it
        // is as tall as its content.
        setWindowSize(ScreenUtil.getScreenWidth(context) - 200, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = inflater.inflate(R.layout.dialog_alert_operate, null);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_update, R.id.btn_del})
    public void onBtnClick(View view) {
        // Each case dismisses before calling the callback: update maps to onRetry, cancel to
        // onCancel and delete to onConfirm.
        switch (view.getId()) {
            case R.id.btn_update: {
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onRetry();
                }
            }
            break;
            case R.id.btn_cancel: {
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
            break;
            case R.id.btn_del: {
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
            break;
            default:
                break;
        }
    }

    static public class Builder {
        private boolean canceledOnTouchOutside;
        private boolean cancelable;
        private boolean deleteVisible;
        private String updateText;
        private ActionCallback listener;

        public Builder setListener(ActionCallback listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDeleteVisible(boolean deleteVisible) {
            this.deleteVisible = deleteVisible;
            return this;
        }

        public Builder setUpdateText(String updateText) {
            this.updateText = updateText;
            return this;
        }

        /**
         * cancelable and canceledOnTouchOutside keep their false defaults here, so the back key
         * and the window's outside area do not dismiss; updateText is passed even when null.
         */
        public AlertOperateDialog show(FragmentManager fm) {
            AlertOperateDialog alertOperateDialog = new AlertOperateDialog();
            alertOperateDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            alertOperateDialog.setCancelable(cancelable);
            alertOperateDialog.setDeleteVisible(deleteVisible);
            alertOperateDialog.setUpdateText(updateText);
            if (listener != null) {
                alertOperateDialog.setListener(listener);
            }
            alertOperateDialog.show(fm, "common");
            return alertOperateDialog;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Binding comes first, because refreshViews uses the bound buttons.
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        refreshViews();
    }

    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    @OnTouch(R.id.rl_outside)
    public boolean onOutsideClick() {
        // Dismisses on any touch event on rl_outside without checking canceledOnTouchOutside and
        // without a callback; returning false leaves the event unconsumed.
        dismissAllowingStateLoss();
        return false;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }
}
