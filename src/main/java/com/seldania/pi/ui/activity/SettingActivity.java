/*
 * Settings screen with four rows: edit profile, clear the image cache, third-party accounts, and
 * login or logout. onCreate sets row visibility and labels from the UserSession login state.
 * Clicks go through onItemClick. It sends guests to login, opens the matching screen for logged-in
 * users, clears the Glide cache and shows its new size, or opens a logout dialog. The presenter
 * reports back through the SimpleActionView methods, which dismiss the loading indicator or post
 * an event.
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
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.event.ValueHolder;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.presenter.GuestPresenter;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.login.LoginActivity;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.ui.custom.UserCenterItemLayout;
import com.seldania.pi.ui.dialog.AlertSingleContentDialog;
import com.seldania.pi.util.glide.GlideCacheUtil;
import com.seldania.pi.view.SimpleActionView;
import com.seldania.utils.ClickUtil;

public class SettingActivity extends RxBaseActivity<SimpleActionView, GuestPresenter>
        implements BackCallback, SimpleActionView {

    /**
     * The Intent carries an empty Bundle. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start
     * this screen.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        Bundle b = new Bundle();
        starter.putExtras(b);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * Set to this in onCreate; the click handlers use it to start other screens.
     */
    Context mContext;
    @Bind(R.id.hl_header)
    HeaderLayout mHlHeader;
    @Bind(R.id.view_top)
    View mTopView;
    @Bind(R.id.utl_edit)
    UserCenterItemLayout mUtlEdit;
    @Bind(R.id.utl_cache_clean)
    UserCenterItemLayout mUtlCacheClean;
    @Bind(R.id.utl_third_account)
    UserCenterItemLayout mUtlThirdAccount;
    @Bind(R.id.utl_logout)
    UserCenterItemLayout mUtlLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any bound field is touched below, or those fields are still null.
        ButterKnife.bind(this);

        mContext = this;

        setStatusBarHeight(mTopView);

        mHlHeader.setListener(this);
        mHlHeader.setTitle(getString(R.string.menu_drawer_settings));

        // Row visibility is decided here only, so a login state change while the screen is open
        // does not alter it in this class.
        if (UserSession.getInstance().isLoggedIn()) {
            mUtlEdit.setVisibility(View.VISIBLE);
            mUtlThirdAccount.setVisibility(View.VISIBLE);
        } else {
            mUtlEdit.setVisibility(View.GONE);
            mUtlThirdAccount.setVisibility(View.GONE);
        }
        mUtlEdit.setIconAndTitle(R.drawable.ic_setting_item_edit, getString(R.string.menu_drawer_setting_profile_edit));
        mUtlCacheClean.setIconAndTitle(R.drawable.ic_setting_item_clean, getString(R.string.menu_drawer_setting_clean));
        mUtlThirdAccount.setIconAndTitle(R.drawable.ic_setting_item_safe, getString(R.string.menu_drawer_setting_safe));
        refreshLogoutText();
        mUtlLogout.hideDivider();

        // The cache size label is read once here and again after each clean.
        mUtlCacheClean.setRightContent(GlideCacheUtil.getInstance().getCacheSize());
    }

    /**
     * The same row doubles as a login entry: guests see menu_drawer_setting_logout and logged-in
     * users see menu_drawer_setting_logout_user.
     */
    private void refreshLogoutText() {
        if (!UserSession.getInstance().isLoggedIn()) {
            mUtlLogout.setIconAndTitle(R.drawable.ic_setting_item_logout, getString(R.string.menu_drawer_setting_logout));
        } else {
            mUtlLogout.setIconAndTitle(R.drawable.ic_setting_item_logout, getString(R.string.menu_drawer_setting_logout_user));
        }
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are disposed and the presenter released before the superclass teardown.
        disposeSubscriptions();
        presenter.release();
        super.onDestroy();
    }

    @OnClick({R.id.utl_edit, R.id.utl_cache_clean, R.id.utl_third_account, R.id.utl_logout})
    public void onItemClick(View view) {
        // This check drops a fast repeat click for every row before the id switch.
        if (ClickUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.utl_edit:
                if (!UserSession.getInstance().isLoggedIn()) {
                    navigateToLogin();
                } else {
                    EditProfileActivity.start(mContext);
                }
                break;
            case R.id.utl_cache_clean:
                // The cache is cleared first, so the size read on the next line reflects the
                // emptied cache.
                GlideCacheUtil.getInstance().clearImageAllCache();
                mUtlCacheClean.setRightContent(GlideCacheUtil.getInstance().getCacheSize());
                break;
            case R.id.utl_third_account:
                if (ClickUtil.isFastDoubleClick()) return;
                if (!UserSession.getInstance().isLoggedIn()) {
                    navigateToLogin();
                } else {
                    ThirdAccountActivity.start(mContext);
                }
                break;
            case R.id.utl_logout:
                if (ClickUtil.isFastDoubleClick()) return;
                // A guest tapping this row goes straight to login with no confirmation dialog.
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.start(mContext);
                } else {
                    // Logged-in users confirm in a dialog that can be dismissed by back or by
                    // touching outside.
                    final AlertSingleContentDialog.Builder builder = new AlertSingleContentDialog.Builder();
                    builder.setTitleRes(R.string.dialog_warning);
                    builder.setCancelTextRes(R.string.dialog_cancel);
                    builder.setOpenTextRes(R.string.dialog_confirm);
                    builder.setCancelable(true);
                    builder.setCancelOnTouchOutside(true);
                    builder.setListener(new SimpleCallback() {
                        @Override
                        public void onError() {
                            showLoading();
                            presenter.checkLogout();
                        }
                    });
                    builder.show(getSupportFragmentManager());
                }
                break;
        }
    }

    @Override
    public void showMessage(String msg) {
        // The message text is ignored; only the loading indicator is dismissed.
        dismissLoading();
    }

    @Override
    public void performAction() {
        // Posts a ValueHolder wrapping null on the event bus; any reaction is up to its
        // subscribers.
        ValueHolder holder = new ValueHolder(null);
        EventBusHelper.post(holder);
    }

    @Override
    public void onClose() {

    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    public void navigateToLogin() {
        LoginActivity.start(mContext);
    }

    @Override
    public void onBack() {
        // Called by the header listener registered in onCreate; it closes this screen.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected GuestPresenter createPresenter() {
        // The presenter gets this activity, which implements SimpleActionView.
        return new GuestPresenter(this);
    }
}
