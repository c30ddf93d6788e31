/*
 * Shows a centred notice with a single button and a message rendered as HTML, which closes itself
 * in response to EventBus events. The builder copies texts, colors and a SimpleCallback onto a new
 * dialog and shows it under the tag "common". onViewCreated registers with the event bus, binds
 * the views and applies the settings in updateViews; onDestroy unregisters. The ok button only
 * reports onError and leaves the dialog open. A BirthdayUpdatedEvent reports onFinish and
 * dismisses when a callback is set, and any ValueHolder event dismisses.
 */
package com.seldania.pi.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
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
import com.seldania.pi.common.event.BirthdayUpdatedEvent;
import com.seldania.pi.event.ValueHolder;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.utils.ScreenUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlertLessThan18Dialog extends BaseDialogFragment {


    /**
     * Set in onAttach and used only for the screen width in onCreateView.
     */
    Context context;

    @Bind(R.id.tv_title)
    TextView mTvTitle; //标题

    @Bind(R.id.tv_message)
    TextView mTvContent; //描述

    @Bind(R.id.btn_ok)
    TextView mBtnOk;

    private String title;//标题
    private String openText;
    private String message;
    private String messageTextColor;
    private String openTextColor;
    /**
     * Read only in onViewCreated, where it is passed to setCanceledOnTouchOutside.
     */
    private boolean cancelOnTouchOutside = false;

    /**
     * -1 means unset; updateViews applies a color resource only when it is not -1, after any
     * string color, so the resource wins.
     */
    int messageColorRes = -1;
    int titleColorRes = -1;
    int openColorRes =-1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only before the dialog is created, hence onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The width is the screen width minus 200 px, for example 1080 gives 880, and the height
        // wraps the content.
        setWindowSize(ScreenUtil.getScreenWidth(context) - 200, ViewGroup.LayoutParams.WRAP_CONTENT);
        return inflater.inflate(R.layout.dialog_alert_less_than_18, null);
    }

    protected void setWindowSize(int width, int height) {

        // The dialog must already exist and must not have its content yet, which holds during
        // onCreateView.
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
        // The empty drawable replaces the theme background so only the layout shows; the decor
        // padding is cleared so the layout spans the set width.
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onViewCreated, so the dialog stops receiving events once
        // it is destroyed.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. Without a callback the event is ignored and the dialog stays
     * open; otherwise onFinish runs before the dismiss.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(BirthdayUpdatedEvent event) {
         if(callback != null){
             callback.onFinish();
             dismissAllowingStateLoss();
        }
    }

    /**
     * Leaves the touch unconsumed and does not dismiss, so touches on the base view never close
     * this dialog themselves.
     */
    @OnTouch(R.id.base)
    public boolean onOutsideClick() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration happens once the view exists, so events are received only from then until
        // onDestroy.
        EventBusHelper.register(this);
        // Views must be bound before updateViews dereferences them.
        ButterKnife.bind(this, view);
        getDialog().setCanceledOnTouchOutside(cancelOnTouchOutside);
        updateViews();
    }


    private SimpleCallback callback;

    /**
     * Does not dismiss; the dialog stays up until one of the events closes it or something else
     * dismisses it. onError is the only signal that ok was pressed.
     */
    @OnClick(R.id.btn_ok)
    public void open() {
        if (callback == null) {
            return;
        }
        callback.onError();
    }

    /**
     * The message goes through Html.fromHtml, so its markup is rendered instead of shown. The
     * title color can only come from a resource.
     */
    private void updateViews() {
        if (title != null) {
            mTvTitle.setText(title);
            mTvTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvTitle, View.VISIBLE);
        }
        if (message != null) {
            mTvContent.setText(Html.fromHtml(message));
            mTvContent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvContent, View.VISIBLE);
        }
        if (openText != null) {
            mBtnOk.setText(openText);
        }
        if(!TextUtils.isEmpty(openTextColor)){
            mBtnOk.setTextColor(Color.parseColor(openTextColor));
        }
        if(openColorRes != -1){
            mBtnOk.setTextColor(getResources().getColor(openColorRes));
        }
        if(!TextUtils.isEmpty(messageTextColor)){
            mTvContent.setTextColor(Color.parseColor(messageTextColor));
        }
        if(messageColorRes != -1){
            mTvContent.setTextColor(getResources().getColor(messageColorRes));
        }
        if(titleColorRes != -1){
            mTvTitle.setTextColor(getResources().getColor(titleColorRes));
        }
    }

    /**
     * cancelable defaults to false, so a dialog from this builder ignores back unless
     * setCancelable(true) is called.
     */
    public static class AlertLessThan18DialogBuilder {
        private String title;
        private String openText;
        private String message;

        private int messageColorRes = -1;
        private int titleColorRes = -1;
        private String messageTextColor;
        private String openTextColor;
        private int openColorRes =-1;
        private boolean cancelOnTouchOutside;
        private boolean cancelable;
        private SimpleCallback callback;


        public AlertLessThan18DialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public AlertLessThan18DialogBuilder setOpenTextRes(int res) {
            this.openText = App.getInstance().getString(res);
            return this;
        }

        public AlertLessThan18DialogBuilder setOpenColorRes(int openColorRes) {
            this.openColorRes = openColorRes;
            return this;
        }

        public AlertLessThan18DialogBuilder setTitleRes(int res) {
            this.title = App.getInstance().getString(res);
            return this;
        }

        public AlertLessThan18DialogBuilder setTitleColorRes(int titleColorRes) {
            this.titleColorRes = titleColorRes;
            return this;
        }

        public AlertLessThan18DialogBuilder setCallback(SimpleCallback callback) {
            this.callback = callback;
            return this;
        }

        public AlertLessThan18DialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertLessThan18DialogBuilder setMessageColorRes(int messageColorRes) {
            this.messageColorRes = messageColorRes;
            return this;
        }

        public AlertLessThan18DialogBuilder setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        /**
         * Null texts, empty color strings and -1 resources are skipped so the dialog's defaults
         * remain; the dialog is shown through a fragment transaction that runs later.
         */
        public AlertLessThan18Dialog show(FragmentManager fm) {
            AlertLessThan18Dialog dialog = new AlertLessThan18Dialog();
            dialog.setCancelOnTouchOutside(cancelOnTouchOutside);
            dialog.setCancelable(cancelable);
            if (title != null) {
                dialog.setTitle(title);
            }
            if (message != null) {
                dialog.setMessage(message);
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
            if(messageColorRes != -1){
                dialog.setMessageColorRes(messageColorRes);
            }
            if(titleColorRes != -1){
                dialog.setTitleColorRes(titleColorRes);
            }
            if(!TextUtils.isEmpty(openTextColor)){
                dialog.setOpenTextColor(openTextColor);
            }
            if(openColorRes !=-1){
                dialog.setOpenColorRes(openColorRes);
            }
            dialog.show(fm, "common");
            return dialog;
        }
    }


    /**
     * Read on each ok click and each BirthdayUpdatedEvent, so it may be replaced at any time.
     */
    public void setCallback(SimpleCallback callback) {
        this.callback = callback;
    }


    /**
     * This and the other text and color setters are read only in updateViews, so they must be
     * called before the view is created to show.
     */
    public void setOpenText(String openText) {
        this.openText = openText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public void setMessageColorRes(int messageColorRes) {
        this.messageColorRes = messageColorRes;
    }

    public void setOpenColorRes(int openColorRes) {
        this.openColorRes = openColorRes;
    }

    public void setMessageTextColor(String messageTextColor) {
        this.messageTextColor = messageTextColor;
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


    /**
     * 标题颜色
     * @param titleColorRes
     */
    public void setTitleColorRes(int titleColorRes) {
        this.titleColorRes = titleColorRes;
    }

    /**
     * Any ValueHolder posted on the bus dismisses the dialog, whatever its content, and no
     * callback is told.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(ValueHolder valueHolder) {
        dismissAllowingStateLoss();
    }
}
