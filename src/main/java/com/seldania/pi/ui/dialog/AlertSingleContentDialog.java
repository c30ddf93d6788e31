/*
 * Shows a centred confirm dialog with an optional title and two buttons, set up either through its
 * setters or through the nested Builder, which creates the fragment, copies only the values that
 * were set and shows it. The stored texts and colours are read once, in onViewCreated after view
 * binding, so every setter has to run before the view is created. A cancel tap reports through the
 * listener's onStart and an open tap through its onError. Both taps dismiss with state loss
 * allowed, as does any touch on the root view.
 */
package com.seldania.pi.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.seldania.pi.app.App;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.utils.ScreenUtil;

public class AlertSingleContentDialog extends BaseDialogFragment {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.btn_cancel)
    TextView mBtnCancel;
    @Bind(R.id.btn_open)
    TextView mBtnOpen;

    private String title;
    private String openText; //右边按钮
    private String cancelText;//取消按钮
    private String openTextColor;  //打开按钮颜色
    private String cancelTextColor;  //取消按钮颜色
    private SimpleCallback listener;
    private boolean cancelOnTouchOutside = false; //点击外部关闭？
    /**
     * Host context saved in onAttach; onCreateView reads it to size the window from the screen
     * width.
     */
    Context context;

    /**
     * A value of -1 marks a colour resource as unset; any other value goes to
     * getResources().getColor when the views are filled.
     */
    private int cancelTextColorRes = -1;
    private int openTextColorRes = -1;
    private int titleColorRes = -1;

    /**
     * Fills the bound views from the stored values, so it must run after ButterKnife.bind; a null
     * text keeps what the layout already shows, and a null title leaves the title's visibility
     * unchanged.
     */
    private void updateViews() {
        if(title != null) {
            mTvTitle.setText(title);
            mTvTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvTitle, View.VISIBLE);
        }

        if(cancelText != null) mBtnCancel.setText(cancelText);
        if(openText != null) mBtnOpen.setText(openText);
        // Color.parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException
        // for one it cannot read, which would abort view setup.
        if(!TextUtils.isEmpty(openTextColor)) { mBtnOpen.setTextColor(Color.parseColor(openTextColor));  }
        if(!TextUtils.isEmpty(cancelTextColor)) { mBtnCancel.setTextColor(Color.parseColor(cancelTextColor)); }

        // Resource colours are applied after the string colours, so when both are set for a button
        // the resource colour wins.
        if(cancelTextColorRes != -1) { mBtnCancel.setTextColor(getResources().getColor(cancelTextColorRes)); }
        if(openTextColorRes != -1) { mBtnOpen.setTextColor(getResources().getColor(openTextColorRes)); }
        if(titleColorRes != -1) { mTvTitle.setTextColor(getResources().getColor(titleColorRes)); }

    }

    public void setListener(SimpleCallback listener) {
        this.listener = listener;
    }

    /**
     * Called from onCreateView, where the DialogFragment's dialog already exists for getDialog()
     * to return. Width and height are in pixels, and the window background becomes an empty
     * ColorDrawable, so only the layout's own background shows.
     */
    protected void setWindowSize(int width, int height) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width;
        lp.height = height; //高度为wrap_content
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.4f;       //屏幕变暗效果
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * Dismisses first and then calls the listener's onStart; dismissAllowingStateLoss still works
     * after the host has saved its state.
     */
    @OnClick(R.id.btn_cancel)
    public void cancel(){
        dismissAllowingStateLoss();
        if(listener != null){
            listener.onStart();
        }
    }

    public void setCancelTextColorRes(int cancelTextColorRes) {
        this.cancelTextColorRes = cancelTextColorRes;
    }

    public void setOpenTextColorRes(int openTextColorRes) {
        this.openTextColorRes = openTextColorRes;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Width is the screen width minus 200 pixels, so a 1080-pixel screen gives 880, and the
        // height wraps the content. The layout is inflated with a null parent, so its root's own
        // layout params are not applied.
        setWindowSize(ScreenUtil.getScreenWidth(context) - 200, WindowManager.LayoutParams.WRAP_CONTENT);
        View view = inflater.inflate(R.layout.activity_alert_single_content_dialog, null);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Any touch delivered to the root view dismisses the dialog, whatever cancelOnTouchOutside
     * holds, and false leaves the event unconsumed.
     */
    @OnTouch(R.id.root)
    public boolean onOutsideClick() {
        dismissAllowingStateLoss();
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Governs only taps outside the dialog window; touches on the root view inside it go to
        // onOutsideClick.
        getDialog().setCanceledOnTouchOutside(cancelOnTouchOutside);
        updateViews();
    }

    /**
     * Runs in the reverse order from cancel: the listener's onError runs before the dismissal
     * starts.
     */
    @OnClick(R.id.btn_open)
    public void open() {
        if(listener != null) listener.onError();
        dismissAllowingStateLoss();

    }

    public void setCancelTextColor(String cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public void setOpenText(String openText) {
        this.openText = openText;
    }

    public void setOpenTextColor(String openTextColor) {
        this.openTextColor = openTextColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    public void setTitleColorRes(int titleColorRes) {
        this.titleColorRes = titleColorRes;
    }

    /**
     * Collects options and hands them to a new dialog in show; texts can be given as strings or as
     * string resources.
     */
    public static class Builder {
        private String title;
        private String openText; //右边按钮
        private String cancelText;//取消按钮
        private String openTextColor;
        private String cancelTextColor;
        private SimpleCallback listener;
        /**
         * Defaults to false, so the fragment is shown non-cancelable unless setCancelable(true) is
         * called.
         */
        private boolean cancelable;
        private boolean cancelOnTouchOutside; //点击外部关闭？

        private int cancelTextColorRes = -1;
        private int openTextColorRes = -1;
        private int titleColorRes = -1;

        public Builder() {
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }
        public Builder setOpenText(String openText) {
            this.openText = openText;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
        /**
         * Resolves the resource at once through App.getInstance() and stores the text rather than
         * the id.
         */
        public Builder setTitleRes(int titleRes) {
            this.title = App.getInstance().getString(titleRes);
            return this;
        }
        public Builder setTitleColorRes(int titleColorRes) {
            this.titleColorRes = titleColorRes;
            return this;
        }

        public Builder setCancelTextRes(int cancelTextRes) {
            this.cancelText = App.getInstance().getString(cancelTextRes);
            return this;
        }
        public Builder setOpenTextRes(int openTextRes) {
            this.openText = App.getInstance().getString(openTextRes);
            return this;
        }

        public Builder setCancelTextColorRes(int cancelTextColorRes) {
            this.cancelTextColorRes = cancelTextColorRes;
            return this;
        }

        public Builder setListener(SimpleCallback listener) {
            this.listener = listener;
            return this;
        }
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }
        public Builder setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }
        /**
         * Null texts, a null listener, empty colour strings and -1 colour ids are skipped, leaving
         * the dialog's defaults. The fragment is shown under the tag "common" and returned. show
         * commits a normal transaction, so it has to run before the host saves its state.
         */
        public AlertSingleContentDialog show(FragmentManager fm){
            AlertSingleContentDialog fragment = new AlertSingleContentDialog();
            fragment.setCancelOnTouchOutside(cancelOnTouchOutside);
            fragment.setCancelable(cancelable);

            if(this.title != null) fragment.setTitle(this.title);
            if(this.cancelText != null) fragment.setCancelText(this.cancelText);
            if(this.openText != null) fragment.setOpenText(this.openText);
            if(this.listener != null) fragment.setListener(this.listener);
            if(!TextUtils.isEmpty(this.cancelTextColor)) fragment.setCancelTextColor(this.cancelTextColor);
            if(!TextUtils.isEmpty(this.openTextColor)) fragment.setOpenTextColor(this.openTextColor);

            if(cancelTextColorRes != -1) fragment.setCancelTextColorRes(this.cancelTextColorRes);
            if(openTextColorRes != -1) fragment.setOpenTextColorRes(this.openTextColorRes);
            if(titleColorRes != -1) fragment.setTitleColorRes(this.titleColorRes);

            fragment.show(fm, "common");
            return fragment;
        }
    }
}
