/*
 * Runs the About screen, which shows the app version, an update marker, contact details and links
 * to the company profile, user agreement, privacy agreement and app store page. onCreate binds the
 * views, fills in the header and version text, and starts a silent version check. It also picks
 * between a phone display (when SessionManager reports isXiaomi) and a QQ-group display.
 * checkVersion keeps the server's update entity when a newer build is offered with the update
 * window switch set to 1. onVersionClick reuses that stored entity or runs a check that gives
 * visible feedback. Subscriptions are handed to addDisposable and released in onDestroy.
 */
package com.seldania.pi.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.api.ApiRequests;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.data.model.ConfigEntity;
import com.seldania.pi.data.model.UpdateVersionEntity;
import com.seldania.pi.data.model.UserConfigEntity;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.ui.dialog.VersionUpdateDialog;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.utils.ToastUtil;
import com.seldania.utils.WindowUtil;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 * 关于页面
 */

public class AboutActivity extends BaseActivity implements BackCallback {

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting this screen from a Context that is not an activity;
     * the attached bundle carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @Bind(R.id.hl_header) HeaderLayout mHlHeader;
    @Bind(R.id.top_view) View mTopView;
    @Bind(R.id.tv_version) TextView mTvVersion;
    @Bind(R.id.iv_point) ImageView mIvPoint;
    @Bind(R.id.iv_first) ImageView mIvFirst;
    @Bind(R.id.tv_first) TextView mTvFirst;
    @Bind(R.id.tv_first_content) TextView mTvFirstContent;
    @Bind(R.id.tv_work_time) TextView mTvWorkTime;
    @Bind(R.id.contact_us_layout) LinearLayout mContactUsLayout;
    @Bind(R.id.qq_layout) LinearLayout mQQLayout;
    @Bind(R.id.iv_logo) RoundedImageView mIvLogo;
    /**
     * Set to this in onCreate, and used by the callbacks for toasts, dialogs and browser launches.
     */
    Context activityContext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    /**
     * The header's back action finishes the screen; its close action does nothing.
     */
    private void initHeader() {
        mHlHeader.setListener(new BackCallback() {
            @Override
            public void onBack() {
                AboutActivity.this.finish();
            }

            @Override
            public void onClose() {

            }
        });
    }

    /**
     * Non-null only after a check has found a newer build with the update window switch equal to
     * 1; onVersionClick uses it to skip another request.
     */
    UpdateVersionEntity versionEntity;

    /**
     * showToast selects visible feedback. When true, the update dialog opens or a latest-version
     * toast appears. When false, only the red point is updated. Example: the server reports build
     * 120 while the installed code is 118 and the switch is 1, so the entity is stored and the
     * point shown. With the switch at 0 the same response counts as up to date.
     */
    public void checkVersion(final boolean showToast) {
        ApiRequests.fetchUpdateVersion(new NObserver<UpdateVersionEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the subscription lets onDestroy dispose it while a request is still
                // in flight.
                addDisposable(d);
            }

            @Override
            public void onNext(UpdateVersionEntity versionEntity) {
                // A null entity leaves the screen unchanged and shows no feedback, even when
                // showToast is true.
                if (versionEntity != null) {
                    int currentVersion = DeviceUtil.OS.getAPPVersionCode(AboutActivity.this);
                    if (versionEntity.getBuild_version() > currentVersion
                        && versionEntity.getUpdate_window_switch() == 1) {//大于当前版本，显示升级提示
                        AboutActivity.this.versionEntity = versionEntity;
                        mIvPoint.setVisibility(View.VISIBLE);
                        if (showToast) {
                            VersionUpdateDialog.start(activityContext, versionEntity);
                        }
                    } else {
                        if (showToast) {
                            ToastUtil.show(activityContext, R.string.latest_version_tip);
                        }
                    }
                }
            }

            // Loading is dismissed on both error and completion because onVersionClick shows it
            // before calling checkVersion(true).
            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, because initHeader and the lines below read the bound fields.
        ButterKnife.bind(this);
        activityContext = this;
        initHeader();
        setStatusBarHeight(mTopView);
        mHlHeader.setTitle(getString(R.string.about_xy));
        // The version name gets a "v" prefix, so for example 1.2.3 is shown as v1.2.3.
        mTvVersion.setText("v" + DeviceUtil.OS.getAPPVersionName(activityContext));
        // This silent check can only reveal the update point; it never opens a dialog or toast.
        checkVersion(false);

        if (SessionManager.getInstance().isXiaomi()) {
            UserConfigEntity userConfig = XYConfigUtil.getInstance().getUserConfig();
            // A non-empty service phone from the user config wins; otherwise the telephone1 string
            // resource is shown.
            if (userConfig != null && !TextUtils.isEmpty(userConfig.getCustomer_service_phone())) {
                mTvFirstContent.setText(userConfig.getCustomer_service_phone());
            } else {
                mTvFirstContent.setText(R.string.telephone1);
            }

            mIvFirst.setImageResource(R.drawable.img_tel);
            mTvFirst.setText(R.string.tel);
            mTvWorkTime.setVisibility(View.VISIBLE);
            // Each setVisibility call is followed by VdsAgent.onSetViewVisibility, which reports
            // the change to the GrowingIO SDK.
            VdsAgent.onSetViewVisibility(mTvWorkTime, View.VISIBLE);
            mQQLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mQQLayout, View.VISIBLE);
        } else {
            mIvFirst.setImageResource(R.drawable.icon_qq);
            mTvFirst.setText("QQ群");
            mTvFirstContent.setText(R.string.qq_group);
            mTvWorkTime.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvWorkTime, View.GONE);
        }

        // Returning false in every case leaves the long press unconsumed.
        mIvLogo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 指定账号长按 Logo 打开测试页面
                if (UserSession.getInstance().isLoggedIn()
                    && UserSession.getInstance().getSelf() != null) {
                    // This guard covers both a null and an empty uid; a null string in the switch
                    // below would throw a NullPointerException.
                    if (TextUtils.isEmpty(UserSession.getInstance().getSelf().getUid())) {
                        return false;
                    }
                    // Only the fixed uids listed here open TestActivity; any other uid falls to
                    // default and nothing happens.
                    switch (UserSession.getInstance().getSelf().getUid()) {
                        case "19021300020648727443":
                        case "19021300020692887710":
                        case "19021300020734111630":
                        case "19021300020761290491":
                        case "19021300020787525894":
                        case "19021300020815195766":
                        case "19021300020835175984":
                        case "19021300020882376839":
                        case "19022500025172206824":
                        case "19022500030403249623":
                        case "19022700031661702009":
                        case "19091800084048403111":
                            TestActivity.Companion.start(activityContext);
                            break;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
    }

    @OnClick(R.id.story_layout)
    public void onStoryClick() {
        // A non-empty company_profile_link from the remote config replaces the built-in URL.
        String url = ApiUrls.ABOUT_US_URL;
        ConfigEntity config = XYConfigUtil.getInstance().getConfig();
        if (config != null && !TextUtils.isEmpty(config.company_profile_link)) {
            url = config.company_profile_link;
        }
        BrowserActivity.launch(activityContext, url, null);
    }

    @OnClick(R.id.version_layout)
    public void onVersionClick() {
        // Because versionEntity is stored only when an update is found, each tap runs a fresh
        // request while the app is up to date.
        if (versionEntity == null) {
            showLoading();
            checkVersion(true);
        } else {
            VersionUpdateDialog.start(activityContext, versionEntity);
        }
    }

    @OnClick(R.id.comment_layout)
    public void onCommentClick() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // If no app can handle the market link, the ActivityNotFoundException is caught and
            // the tap does nothing.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app store is installed to handle the link.
        }
    }

    @OnClick(R.id.clause_layout)
    public void onClauseClick() {
        // The user agreement link from the user config overrides the default URL when it is
        // non-empty.
        String url = ApiUrls.USER_AGREEMENT_URL;
        UserConfigEntity userConfig = XYConfigUtil.getInstance().getUserConfig();
        if (userConfig != null && !TextUtils.isEmpty(userConfig.getUser_agreement())) {
            url = userConfig.getUser_agreement();
        }
        BrowserActivity.launch(activityContext, url, null);
    }

    @OnClick(R.id.tiao_kuan_layout)
    public void onTiaoKuanClick() {
        // The privacy agreement follows the same rule: a non-empty config value wins over the
        // default URL.
        String url = ApiUrls.PRIVACY_AGREEMENT_URL;
        UserConfigEntity userConfig = XYConfigUtil.getInstance().getUserConfig();
        if (userConfig != null && !TextUtils.isEmpty(userConfig.getPrivacy_protection_agreement())) {
            url = userConfig.getPrivacy_protection_agreement();
        }
        BrowserActivity.launch(activityContext, url, null);
    }

    @OnClick(R.id.wx_public_layout)
    public void onWxPublicLongClick() {
        // The WeChat public account string is copied to the clipboard, and a centered toast
        // confirms the copy.
        WindowUtil.copyToClipboard(new WeakReference<>(this),
            new WeakReference<String>(getString(R.string.wx_public_thoughts)));
        ToastUtil.showCenter(activityContext, R.string.copy_wxPublic_success);
    }

    @OnClick(R.id.wx_kf_layout)
    public void onWxKfLongClick() {
        WindowUtil.copyToClipboard(new WeakReference<>(this),
            new WeakReference<String>(getString(R.string.wx_public_kf)));
        ToastUtil.showCenter(activityContext, R.string.copy_wxKf_success);
    }

    @OnClick(R.id.qq_layout)
    public void onQQLongClick() {
        // On the isXiaomi branch this copies the telephone1 string resource; the other branch
        // copies the QQ group string. Each branch shows its own confirmation toast.
        if (SessionManager.getInstance().isXiaomi()) {
            WindowUtil.copyToClipboard(new WeakReference<>(this),
                new WeakReference<String>(getString(R.string.telephone1)));
            ToastUtil.showCenter(activityContext, R.string.phone_copy_success);
        } else {
            WindowUtil.copyToClipboard(new WeakReference<>(this),
                new WeakReference<String>(getString(R.string.qq_group)));
            ToastUtil.showCenter(activityContext, R.string.qq_copy_success);
        }
    }

    /**
     * This is BackCallback's back action for the activity itself; the header uses its own listener
     * from initHeader.
     */
    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onClose() {

    }

    @Override
    protected void onDestroy() {
        // Subscriptions are disposed before super.onDestroy, so a pending version check stops
        // delivering to this activity.
        disposeSubscriptions();
        super.onDestroy();
    }
}
