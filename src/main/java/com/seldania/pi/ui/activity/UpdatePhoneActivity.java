/*
 * Screen for binding or changing the account's phone number with an SMS code. PhoneMsgLayout calls
 * back sendCode and login, which hand the number and code to SmsCodePresenter. The presenter
 * answers through the AccountActionView methods, which update the countdown and the verify button.
 * On success this screen posts phone events and closes. The page type chosen by the caller sets
 * the title.
 */
package com.seldania.pi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.common.event.PhoneBindEvent;
import com.seldania.pi.common.event.PhoneUpdateEvent;
import com.seldania.pi.presenter.SmsCodePresenter;
import com.seldania.pi.view.AccountActionView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.ui.widget.PhoneMsgLayout;
import com.seldania.utils.ToastUtil;
import com.seldania.utils.WindowUtil;

import java.lang.ref.WeakReference;

public class UpdatePhoneActivity extends RxBaseActivity<AccountActionView, SmsCodePresenter> implements AccountActionView, PhoneMsgLayout.PhoneActionListener {
    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.header_layout_score)
    HeaderLayout headerLayout;
    @Bind(R.id.phone_msg_layout)
    PhoneMsgLayout phoneMsgLayout;

    private Context context;

    /**
     * 1 by default; ThirdAccountActivity passes 2 for an unbound phone and 3 for a bound one.
     */
    private int pageType;

    public static void start(Context context, int pageType) {
        Intent starter = new Intent(context, UpdatePhoneActivity.class);
        starter.putExtra("key_page_type", pageType);
        context.startActivity(starter);
    }

    private void initView() {
        // Registers this screen as the layout's action listener and has the presenter create its
        // countdown timer. onCreate calls it only after the views are bound.
        phoneMsgLayout.listener = this;
        presenter.createCountdownTimer();
    }

    @Override
    public void sendCode(String phoneNum) {
        presenter.sendVerifyCode(phoneNum);
    }

    @Override
    public void login(String phoneNum, String code) {
        showLoading();
        presenter.verifyCode(phoneNum, code);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_phone;
    }

    @Override
    public void showActionMessage(String message) {
        phoneMsgLayout.setCountDown(message);
    }

    @Override
    public void showActionCode(String time) {
        phoneMsgLayout.startCountDown(time);
    }

    @Override
    public void showActionFailed() {
        phoneMsgLayout.resetVerifyButton();
    }

    @Override
    public void showActionSuccess() {
        phoneMsgLayout.setBtnVerifyEnable(false);
    }

    /**
     * Runs the success path. Both events are posted before finish, and PhoneBindEvent makes
     * ThirdAccountActivity reload its bind list.
     */
    @Override
    public void showActionLoading() {
        ToastUtil.show(context, R.string.toast_update_phone_successfully);
        EventBusHelper.post(new PhoneUpdateEvent());
        EventBusHelper.post(new PhoneBindEvent());
        // getCurrentFocus can return null when no view has focus, so the keyboard is hidden only
        // when one does.
        if (getCurrentFocus() != null) {
            WindowUtil.hideKeyboard(new WeakReference<>(getCurrentFocus()));
        }
        finish();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showMessage(String message) {

    }

    @OnClick({R.id.iv_back})
    public void onBackClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        this.context = this;

        setStatusBarHeight(mTopView);

        // Example: start(context, 3) shows the update title and the old number. With no extra,
        // pageType is 1 and neither branch sets a title.
        pageType = getIntent().getIntExtra("key_page_type", 1);
        if (pageType == 2) {
            headerLayout.setTitle(getString(R.string.bind_phone));
        } else if (pageType == 3) {
            headerLayout.setTitle(getString(R.string.update_phone));
            phoneMsgLayout.showOldMobile();
        }
        initView();
        phoneMsgLayout.setBtnText(getString(R.string.sure));
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    @Override
    protected SmsCodePresenter createPresenter() {
        return new SmsCodePresenter(this);
    }
}
