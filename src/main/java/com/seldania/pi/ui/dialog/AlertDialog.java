/*
 * Shows a centred confirmation dialog with an optional text input, configured through setters
 * before its view exists. AlertDialogBuilder collects texts, colors and a SimpleCallback, copies
 * the ones that are set onto a new AlertDialog, and shows it under the tag "common". The dialog
 * keeps them in fields until onViewCreated binds the views and updateViews applies them. The open
 * button reports onResult with the trimmed input when input is enabled, and onError otherwise; the
 * cancel button reports onStart. Builder adds resource-id setters and maps those two reports to a
 * ConfirmListener.
 */
package com.seldania.pi.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.listener.ConfirmListener;
import com.seldania.pi.manager.SessionManager;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;
import com.seldania.utils.WindowUtil;

import java.lang.ref.WeakReference;

public class AlertDialog extends BaseDialogFragment {
    /**
     * Set in onAttach and used for the screen width, the empty-input toast and hiding the
     * keyboard, so those steps assume the fragment is attached.
     */
    Context context;

    @Bind(R.id.tv_title)
    TextView mTvTitle; //标题

    @Bind(R.id.tv_message)
    TextView mTvContent; //描述

    @Bind(R.id.et_content)
    EditText mEtContent; //text

    @Bind(R.id.btn_cancel)
    TextView mBtnCancel; //取消按钮

    @Bind(R.id.btn_open)
    TextView mBtnOpen; //确定按钮

    private String title;
    private String cancelText;
    private String openText;
    private String message;
    /**
     * When true, updateViews shows mEtContent capped at 50 characters, and open refuses to report
     * until the trimmed text is non-empty.
     */
    private boolean inputEnabled;
    /**
     * Read only in onViewCreated, so changing it after the view is created has no effect on the
     * live dialog.
     */
    private boolean cancelOnTouchOutside = false;

    /**
     * Takes effect only when SessionManager reports isHuawei: back then finishes the host
     * activity, and cancel no longer dismisses the dialog.
     */
    private boolean finishOnBack;

    /**
     * -1 means unset; updateViews applies a color resource only when it is not -1, and it does so
     * after the string colors, so a resource wins when both are given.
     */
    private int messageColorRes = -1;
    private int cancelColorRes=-1;
    private int openColorRes =-1;
    /**
     * Parsed with Color.parseColor in updateViews; null or empty strings are skipped, and a string
     * parseColor does not recognise makes it throw IllegalArgumentException.
     */
    private String messageTextColor;
    private String cancelTextColor;
    private String openTextColor;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Applied after the plain message in updateViews, so when both are set the spanned text is the
     * one shown.
     */
    private Spanned spannedMessage;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment only honours setStyle before the dialog is created, which is why it is
        // called here rather than in onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists when onCreateView runs, so its window can be sized here; for
        // example, a screen 1080 px wide gives a dialog 880 px wide.
        setWindowSize(ScreenUtil.getScreenWidth(context) - 200, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a null root, the layout's own layout_* attributes are ignored, so the size set on
        // the window above governs.
        return inflater.inflate(R.layout.dialog_alert_2, null);
    }

    public void setSpannedMessage(Spanned spannedMessage) {
        this.spannedMessage = spannedMessage;
    }

    protected void setWindowSize(int width, int height) {

        // requestWindowFeature must run before the dialog's content is set, and getDialog() must
        // be non-null, so this works only once the dialog exists and before it shows its content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.4f;
        window.setAttributes(lp);
        // An empty ColorDrawable draws nothing, replacing the theme's window background so only
        // the inflated layout is visible; clearing the decor padding above lets the layout fill
        // the set width.
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs for every touch event on the base view, not just a tap, and dismisses regardless of
     * cancelOnTouchOutside; returning false leaves the touch unconsumed.
     */
    @OnTouch(R.id.base)
    public boolean onOutsideClick() {
        dismissAllowingStateLoss();
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before updateViews, which dereferences every bound field.
        ButterKnife.bind(this, view);
        getDialog().setCanceledOnTouchOutside(cancelOnTouchOutside);
        if (finishOnBack && SessionManager.getInstance().isHuawei()) {
            // Returning true for the back key stops the dialog's own back handling, so the
            // activity finishes instead of the dialog simply closing.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        getActivity().finish();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
        // Runs last so all bound views exist and every setter called before the view was created
        // is reflected.
        updateViews();
    }


    /**
     * Read on each click, so it may be replaced at any time. When it is null, open does nothing
     * and leaves the dialog up, while cancel still dismisses.
     */
    private SimpleCallback callback;

    /**
     * With input enabled, text "  hi " is delivered as "hi", while "   " shows a toast and keeps
     * the dialog open. The keyboard is hidden before the callback runs, and the dialog is
     * dismissed after it.
     */
    @OnClick(R.id.btn_open)
    public void open() {
        if (callback == null) {
            return;
        }
        if (inputEnabled) {
            String text = mEtContent.getText().toString().trim();//输入框
            if (TextUtils.isEmpty(text)) {
                ToastUtil.show(context, "请输入内容");
                return;
            }
            WindowUtil.hideKeyboard(new WeakReference<>(mEtContent),new WeakReference<Context>(context));
            callback.onResult(text);
            dismissAllowingStateLoss();
        } else {
            // Without input, onError is the only signal that open was pressed; Builder turns it
            // into ConfirmListener.onConfirm.
            callback.onError();
            dismissAllowingStateLoss();
        }


    }

    /**
     * The keyboard is hidden first, then the dialog is dismissed, then onStart is reported, so the
     * callback runs after dismissal has been requested.
     */
    @OnClick(R.id.btn_cancel)
    public void cancel() {
        if (inputEnabled) {
            WindowUtil.hideKeyboard(new WeakReference<>(mEtContent), new WeakReference<Context>(context));
        }
        // Dismisses unless finishOnBack and isHuawei are both true; in that case the dialog stays
        // open and only the callback is told.
        if (!finishOnBack || !SessionManager.getInstance().isHuawei()) {
            dismissAllowingStateLoss();
        }
        if(callback != null){
            callback.onStart();
        }

    }

    /**
     * A title or message view is set and made visible only when its text is given; otherwise the
     * layout's own state is left. VdsAgent is told of each visibility change.
     */
    private void updateViews() {
        if (title != null) {
            mTvTitle.setText(title);
            mTvTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvTitle, View.VISIBLE);
        }
        if (message != null) {
            mTvContent.setText(message);
            mTvContent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvContent, View.VISIBLE);
        }
        if (spannedMessage != null){
            mTvContent.setText(spannedMessage);
            mTvContent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvContent, View.VISIBLE);
        }
        if (cancelText != null) {
            mBtnCancel.setText(cancelText);
        }
        if (openText != null) {
            mBtnOpen.setText(openText);
        }
        if(!TextUtils.isEmpty(openTextColor)){
            mBtnOpen.setTextColor(Color.parseColor(openTextColor));
        }
        if(!TextUtils.isEmpty(cancelTextColor)){
            mBtnCancel.setTextColor(Color.parseColor(cancelTextColor));
        }
        if(!TextUtils.isEmpty(messageTextColor)){
            mTvContent.setTextColor(Color.parseColor(messageTextColor));
        }
        // Resource colors come after the string colors above, so for the same view the resource
        // color is the one that remains.
        if(messageColorRes != -1){
            mTvContent.setTextColor(getResources().getColor(messageColorRes));
        }
        if(cancelColorRes != -1){
            mBtnCancel.setTextColor(getResources().getColor(cancelColorRes));
        }
        if(openColorRes != -1){
            mBtnOpen.setTextColor(getResources().getColor(openColorRes));
        }
        if (inputEnabled) {
            mEtContent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mEtContent, View.VISIBLE);
            // Replaces any filters the layout set on the field and caps its input at 50
            // characters.
            mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        } else {
            mEtContent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mEtContent, View.GONE);
        }
    }

    /**
     * The builder the shop page uses: texts by resource id, and a ConfirmListener told about the
     * open button (onConfirm) and the cancel button (onCancel).
     */
    public static class Builder extends AlertDialogBuilder {

        public Builder setTitle(int res) {
            setTitleRes(res);
            return this;
        }

        public Builder setMessage(int res) {
            setMessageRes(res);
            return this;
        }

        public Builder setPositiveButton(int res) {
            setOpenTextRes(res);
            return this;
        }

        public Builder setNegativeButton(int res) {
            setCancelTextRes(res);
            return this;
        }

        public Builder setListener(final ConfirmListener listener) {
            // open() reports onError and cancel() reports onStart on the dialog's callback.
            setCallback(new SimpleCallback() {
                @Override
                public void onError() {
                    listener.onConfirm();
                }

                @Override
                public void onStart() {
                    listener.onCancel();
                }
            });
            return this;
        }
    }

    /**
     * Holds settings until show; each call to show builds a fresh dialog, so one builder can show
     * several dialogs with the same settings.
     */
    public static class AlertDialogBuilder {
        private String title;
        private String cancelText;
        private String openText;
        private String message;
        private boolean inputEnabled;
        private boolean cancelOnTouchOutside;
        /**
         * Defaults to false, and show passes it to setCancelable, so a dialog from this builder
         * ignores back unless setCancelable(true) is called.
         */
        private boolean cancelable;
        /**
         * Passed to the dialog only when non-null; without it, open does nothing and cancel only
         * dismisses.
         */
        private SimpleCallback callback;
        private boolean finishOnBack;

        private int messageColorRes = -1;
        private int cancelColorRes=-1;
        private int openColorRes =-1;
        private String messageTextColor;
        private String cancelTextColor;
        private String openTextColor;

        private Spanned spannedMessage;
        public AlertDialogBuilder setSpannedMessage(Spanned spannedMessage) {
            this.spannedMessage = spannedMessage;
            return this;
        }

        public AlertDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public AlertDialogBuilder setOpenText(String openText) {
            this.openText = openText;
            return this;
        }

        public AlertDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * The string is read from the application once, when this is called, and stored as plain
         * text.
         */
        public AlertDialogBuilder setTitleRes(int res) {
            this.title = App.getInstance().getString(res);
            return this;
        }

        public AlertDialogBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public AlertDialogBuilder setMessageRes(int res) {
            this.message = App.getInstance().getString(res);
            return this;
        }

        public AlertDialogBuilder setOpenTextRes(int res) {
            this.openText = App.getInstance().getString(res);
            return this;
        }

        public AlertDialogBuilder setOpenColorRes(int openColorRes) {
            this.openColorRes = openColorRes;
            return this;
        }

        public AlertDialogBuilder setCancelTextRes(int res) {
            this.cancelText = App.getInstance().getString(res);
            return this;
        }

        public AlertDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialogBuilder setCallback(SimpleCallback callback) {
            this.callback = callback;
            return this;
        }

        public AlertDialogBuilder setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }


        /**
         * Null texts, empty color strings and -1 resources are skipped so the dialog's defaults
         * stay; finishOnBack and inputEnabled are always copied. Everything is set before show, so
         * onViewCreated sees it.
         */
        public AlertDialog show(FragmentManager fm) {
            AlertDialog dialog = new AlertDialog();
            dialog.setCancelOnTouchOutside(cancelOnTouchOutside);
            dialog.setCancelable(cancelable);
            if (title != null) {
                dialog.setTitle(title);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            if (spannedMessage != null) {
                dialog.setSpannedMessage(spannedMessage);
            }

            if (cancelText != null) {
                dialog.setCancelText(cancelText);
            }

            if (openText != null) {
                dialog.setOpenText(openText);
            }
            if (callback != null) {
                dialog.setCallback(callback);
            }
            if(!TextUtils.isEmpty(messageTextColor)){
                dialog.setMessageTextColor(messageTextColor);
            }
            if(!TextUtils.isEmpty(cancelTextColor)){
                dialog.setCancelTextColor(cancelTextColor);
            }
            if(!TextUtils.isEmpty(openTextColor)){
                dialog.setOpenTextColor(openTextColor);
            }
            if(messageColorRes !=-1){
                dialog.setMessageColorRes(messageColorRes);
            }
            if(cancelColorRes !=-1){
                dialog.setCancelColorRes(cancelColorRes);
            }
            if(openColorRes !=-1){
                dialog.setOpenColorRes(openColorRes);
            }
            dialog.setFinishOnBack(finishOnBack);
            dialog.setInputEnabled(inputEnabled);
            // The fragment transaction runs later, so the returned dialog's views do not exist yet
            // when this method returns.
            dialog.show(fm, "common");
            return dialog;
        }
    }

    public void setCallback(SimpleCallback callback) {
        this.callback = callback;
    }

    /**
     * Read in onViewCreated to install the back-key listener and again on each cancel click.
     */
    public void setFinishOnBack(boolean finishOnBack) {
        this.finishOnBack = finishOnBack;
    }

    /**
     * This and the text and color setters below are read only in updateViews, so calling them
     * after the view is created leaves the views as they are.
     */
    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setInputEnabled(boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOpenText(String openText) {
        this.openText = openText;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageColorRes(int messageColorRes) {
        this.messageColorRes = messageColorRes;
    }

    public void setCancelColorRes(int cancelColorRes) {
        this.cancelColorRes = cancelColorRes;
    }

    public void setOpenColorRes(int openColorRes) {
        this.openColorRes = openColorRes;
    }

    public void setMessageTextColor(String messageTextColor) {
        this.messageTextColor = messageTextColor;
    }

    public void setCancelTextColor(String cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public void setOpenTextColor(String openTextColor) {
        this.openTextColor = openTextColor;
    }

    /**
     * 点击外部,取消dialog
     * @param cancelOnTouchOutside
     */
    public void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }
}
