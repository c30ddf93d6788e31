/*
 * A composite view for signing in with a phone number and a verification code. It inflates its
 * layout into itself, binds the child views, and starts with both buttons disabled; text watchers
 * then switch the buttons on and off as the fields change. Button clicks pass the entered text to
 * the public listener, while startCountDown, setCountDown and resetVerifyButton drive the verify
 * button's label, and the counting flag stops the mobile watcher from re-enabling that button.
 */
package com.seldania.pi.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.manager.UserSession;
import com.seldania.utils.WindowUtil;

import java.lang.ref.WeakReference;

public class PhoneMsgLayout extends LinearLayout {
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.btn_verify)
    Button btnVerify;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.mFlOldMobile)
    FrameLayout mFlOldMobile;
    @Bind(R.id.mTvOldMobile)
    TextView mTvOldMobile;
    //验证码倒计时中
    private boolean counting = false;

    /**
     * Shows the old-number row and fills it with the phone number of the signed-in user from
     * UserSession; the VdsAgent call reports the visibility change.
     */
    public void showOldMobile() {
        mFlOldMobile.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mFlOldMobile, VISIBLE);
        mTvOldMobile.setText(UserSession.getInstance().getSelf().getPhone());
    }

    public EditText getEtCode() {
        return etCode;
    }

    public EditText getEtMobile() {
        return etMobile;
    }


    /**
     * Enabled and selected are always set together on the login button.
     */
    public void setBtnConfirmEnable(boolean state) {
        btnLogin.setEnabled(state);
        btnLogin.setSelected(state);
    }

    public void setBtnText(String text){
        btnLogin.setText(text);
    }

    public void setBtnVerifyEnable(boolean enable) {
        btnVerify.setEnabled(enable);
        btnVerify.setSelected(enable);
    }

    /**
     * Disables the verify button and shows the resend text with time filled in. Unlike
     * startCountDown, it leaves counting and the selected state unchanged, so it fits repeated
     * label updates while a countdown runs.
     */
    public void setCountDown(String time) {
        btnVerify.setEnabled(false);
        String s = getContext().getString(R.string.resend_text);
        String format = String.format(s, time);
        btnVerify.setText(format);
    }

    public interface PhoneActionListener {
        void sendCode(String mobile);

        void login(String mobile, String code);
    }

    /**
     * While this is null, clicks on either button do nothing.
     */
    public PhoneActionListener listener;

    public PhoneMsgLayout(Context context) {
        super(context);
        init(context);
    }

    public PhoneMsgLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhoneMsgLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this view as root attaches the layout to it and returns this same view,
        // so binding the returned view fills this object's fields.
        View view = LayoutInflater.from(context).inflate(R.layout.phone_msg_layout, this);
        ButterKnife.bind(view);
        // Both buttons stay disabled until the watchers see valid input.
        setBtnVerifyEnable(false);
        setBtnConfirmEnable(false);
        setListener(context);
    }

    private void setListener(Context context) {
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Login needs a mobile of exactly 11 characters and a code of exactly 6; for
                // example, lengths 11 and 5 keep it disabled.
                if (s.length() == 11 && etCode.getText().length() == 6) {
                    setBtnConfirmEnable(true);
                } else {
                    setBtnConfirmEnable(false);
                }
                // Verify is enabled only for an 11-character mobile while no countdown is running.
                if (s.length() == 11 && !counting) {
                    setBtnVerifyEnable(true);
                } else {
                    setBtnVerifyEnable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This watcher accepts a code of 6 or more characters and also hides the keyboard,
                // so typing the sixth code character after a valid mobile both closes the keyboard
                // and enables login.
                if (s.length() >= 6 && etMobile.getText().length() == 11) {
                    WindowUtil.hideKeyboard(new WeakReference<EditText>(etCode), new WeakReference<Context>(context));
                    setBtnConfirmEnable(true);
                } else {
                    setBtnConfirmEnable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnVerify.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null)
                    listener.sendCode(etMobile.getText().toString());
            }
        });
        btnLogin.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null)
                    listener.login(etMobile.getText().toString(), etCode.getText().toString());
            }
        });
    }

    /**
     * Marks the countdown as running, which stops the mobile watcher from enabling verify, and
     * fills seconds into the resend_text format for the button label.
     */
    public void startCountDown(String seconds) {
        setBtnVerifyEnable(false);
        counting = true;
        String string = getContext().getString(R.string.resend_text);
        String format = String.format(string, seconds);
        btnVerify.setText(format);
    }


    /**
     * Ends the countdown: verify becomes enabled and selected again with its verify label
     * restored, and the mobile watcher is free to enable it again.
     */
    public void resetVerifyButton() {
        setBtnVerifyEnable(true);
        counting = false;
        btnVerify.setText(R.string.verify);
    }

}
