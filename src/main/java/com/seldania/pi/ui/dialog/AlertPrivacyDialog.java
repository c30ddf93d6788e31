/*
 * Shows a privacy-policy dialog fragment whose buttons report back through a SimpleCallback and
 * whose agreement links open in BrowserActivity. PrivacyDialogBuilder sets the style, the
 * touch-outside and cancel flags and the listener before showing it. onCreateView first sizes the
 * window to the screen width minus 200 at wrap-content height. onViewCreated then binds the views,
 * applies the touch-outside flag and fills in the policy text. The link buttons and
 * AgreementLinkSpan resolve a page the same way: the URL from the user config when it is present
 * and non-empty, otherwise the ApiUrls default.
 */
package com.seldania.pi.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.data.model.UserConfigEntity;
import com.seldania.pi.ui.activity.BrowserActivity;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.utils.ScreenUtil;

/**
 * 隐私政策弹窗
 */
public class AlertPrivacyDialog extends BaseDialogFragment {

    /**
     * Host context from onAttach, used for the screen-width lookups and for every BrowserActivity
     * launch.
     */
    Context context;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.tv_link)
    TextView mTvLink;
    @Bind(R.id.tv_cancel)
    TextView mBtnCancel;
    @Bind(R.id.layout_container)
    LinearLayout mLayoutContainer;
    private SimpleCallback listener;
    /**
     * Read only in onViewCreated, so a value set after the view exists takes effect only when the
     * view is created again.
     */
    private boolean canceledOnTouchOutside = false;


    /**
     * Fills the body from an HTML string, then swaps each URLSpan the HTML produced for an
     * AgreementLinkSpan over the same range, so link taps go through the in-app routing.
     * LinkMovementMethod is what makes the spans respond to taps. The highlight colour 0x000000
     * has a zero alpha byte, so tapped links show no highlight box.
     */
    private void setupPrivacyText() {
        mTvLink.setText(Html.fromHtml("为了切实保护用户隐私，示例应用根据现行法律法规要求，制定了示例应用《用户协议》和《隐私保护条款》，对示例应用在收集、管理和保护用户个人信息方面的政策和措施进行了详细说明。主要包含以下内容：<br>" +
                "1、我们将在用户使用产品或服务过程中会获取如下系统权限：访问网络、判断网络状态、访问相机或相册、读写存储卡、获取手机设备信息、获取已安装应用软件列表；<br>" +
                "2、以上权限均不会默认开启，我们会在相关的应用场景中向您申请，只有经过您明示授权才会开启、在实现功能或服务时使用，不会在功能或服务不需要时通过您授权的权限收集信息。"));
        mTvLink.setMovementMethod(LinkMovementMethod.getInstance());
        mTvLink.setHighlightColor(0x000000);
        CharSequence text = mTvLink.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) mTvLink.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            // A copy is built and all of its spans are removed, so only the replacement spans
            // remain; the ranges are still read from sp, the original text.
            SpannableStringBuilder style = new SpannableStringBuilder(
                    text);
            style.clearSpans(); // should clear old spans
            for (URLSpan url : urls) {
                AgreementLinkSpan myURLSpan = new AgreementLinkSpan(url.getURL());
                style.setSpan(myURLSpan, sp.getSpanStart(url),
                        sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTvLink.setText(style);
        }
        mTvTitle.setText(R.string.dialog_title_privacy_protect);
    }

    /**
     * Centres the window at the given size, dims the area behind it by 0.4, zeroes the decor
     * padding and replaces the background with an empty ColorDrawable. mLayoutContainer also takes
     * the width, but only once the views are bound. During onCreateView it is still null, so only
     * the window is sized there.
     */
    private void setWindowSize(int width, int height) {
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.4f;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
        if (mLayoutContainer != null) {
            ViewGroup.LayoutParams params = mLayoutContainer.getLayoutParams();
            params.width = width;
            mLayoutContainer.setLayoutParams(params);
        }
    }

    public void setListener(SimpleCallback listener) {
        this.listener = listener;
    }

    /**
     * This has to run before DialogFragment gives the dialog its content view after onCreateView,
     * because requestWindowFeature needs that order. When SessionManager's device flag is on, Back
     * finishes the host activity and is consumed; other keys return false and keep their default
     * handling.
     */
    protected void setupDialog(int width, int height) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (SessionManager.getInstance().isHuawei()) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        getActivity().finish();
                        return true;
                    }
                    return false;
                }
            });
        }
        setWindowSize(width, height);
    }

    @OnClick(R.id.tv_cancel)
    public void cancel() {
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @OnClick(R.id.tv_user)
    public void onBtnLinkPracy() {
        // Example: with no user config, or an empty privacy_protection_agreement, the page opened
        // is ApiUrls.PRIVACY_AGREEMENT_URL.
        String url = ApiUrls.PRIVACY_AGREEMENT_URL;
        UserConfigEntity userConfig = XYConfigUtil.getInstance().getUserConfig();
        if (userConfig != null && !TextUtils.isEmpty(userConfig.getPrivacy_protection_agreement())){
            url = userConfig.getPrivacy_protection_agreement();
        }
        BrowserActivity.launch(context, url, null);
    }

    @OnClick(R.id.tv_user_clause)
    public void onBtnLinkUser() {
        String url = ApiUrls.USER_AGREEMENT_URL;
        UserConfigEntity userConfig = XYConfigUtil.getInstance().getUserConfig();
        if (userConfig != null && !TextUtils.isEmpty(userConfig.getUser_agreement())){
            url = userConfig.getUser_agreement();
        }
        BrowserActivity.launch(context, url, null);
    }

    /**
     * Both orientations apply the same rule again, the screen width minus 200 at wrap-content
     * height. The width is read afresh, so a rotated screen gets its new width.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //获取当前屏幕方向
        if (newConfig.orientation== Configuration.ORIENTATION_LANDSCAPE){
            setWindowSize(ScreenUtil.getScreenWidth(context) - 200, ViewGroup.LayoutParams.WRAP_CONTENT);
        }else {
            setWindowSize(ScreenUtil.getScreenWidth(context) - 200, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.theme_dialog_fragment);

        // Example: on a 1080-pixel-wide screen the dialog is 880 pixels wide, and its height
        // follows the content.
        setupDialog(ScreenUtil.getScreenWidth(context) - 200, ViewGroup.LayoutParams.WRAP_CONTENT);
        return inflater.inflate(R.layout.dialog_privacy_protect, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before setupPrivacyText, which writes to the bound mTvLink and
        // mTvTitle.
        ButterKnife.bind(this, view);
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        setupPrivacyText();
    }

    @OnClick(R.id.tv_open)
    public void open() {
        if (listener == null) {
            return;
        }
        listener.onError();
        dismissAllowingStateLoss();
    }

    public void setCanceledOnTouchOutside(boolean b) {
        canceledOnTouchOutside = b;
    }

    /**
     * Routes a tapped link by its URL text. first_url opens the user agreement and second_url the
     * privacy page, each from the user config with the ApiUrls fallback; any other URL does
     * nothing. VdsAgent.onClick records the tap before routing. updateDrawState keeps the base
     * link styling, then sets the colour #648AFF.
     */
    private class AgreementLinkSpan extends ClickableSpan{
        private String url;

        AgreementLinkSpan(String url) {
            this.url=url;
        }
        @Instrumented
        @Override
        public void onClick(View widget) {
            VdsAgent.onClick(this, widget);
            if(url.equals("first_url")){
                String url = ApiUrls.USER_AGREEMENT_URL;
                UserConfigEntity userConfig = XYConfigUtil.getInstance().getUserConfig();
                if (userConfig != null && !TextUtils.isEmpty(userConfig.getUser_agreement())){
                    url = userConfig.getUser_agreement();
                }
                BrowserActivity.launch(context, url, null);
            }else if(url.equals("second_url")){
                String url = ApiUrls.PRIVACY_AGREEMENT_URL;
                UserConfigEntity userConfig = XYConfigUtil.getInstance().getUserConfig();
                if (userConfig != null && !TextUtils.isEmpty(userConfig.getPrivacy_protection_agreement())){
                    url = userConfig.getPrivacy_protection_agreement();
                }
                BrowserActivity.launch(context, url, null);
            }
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#648AFF"));
            ds.setUnderlineText(false); //去除超链接的下划线
        }
    }

    /**
     * Collects the options and makes a fresh AlertPrivacyDialog on each show call. Booleans that
     * are never set stay false, so by default Back does not cancel the dialog and outside taps do
     * not close it.
     */
    public static class PrivacyDialogBuilder {
        private boolean canceledOnTouchOutside;
        private SimpleCallback listener;
        private boolean cancelable;

        public PrivacyDialogBuilder withListener(SimpleCallback value) {
            this.listener = value;
            return this;
        }

        public PrivacyDialogBuilder withCancelable(boolean value) {
            this.cancelable = value;
            return this;
        }

        public PrivacyDialogBuilder withCanceledOnTouchOutside(boolean value) {
            this.canceledOnTouchOutside = value;
            return this;
        }

        /**
         * Style, flags and listener are set before show adds the fragment, so they are in place
         * when the dialog is created. The returned instance lets the caller dismiss it later.
         */
        public AlertPrivacyDialog show(FragmentManager fm) {
            AlertPrivacyDialog dialogFragment = new AlertPrivacyDialog();
            dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.theme_dialog_fragment);
            dialogFragment.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialogFragment.setCancelable(cancelable);
            if (listener != null) {
                dialogFragment.setListener(listener);
            }
            dialogFragment.show(fm, "common");
            return dialogFragment;
        }
    }
}
