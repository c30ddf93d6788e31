/*
 * Lists the account's phone and third-party logins and lets the user bind or unbind each one.
 * onCreate binds the views, builds the list and asks ThirdBindPresenter for the bind status. The
 * presenter answers through the ThirdPartyBindView methods, which refill thirdAccounts, show
 * dialogs or toasts, or reload the status. A tap on a row opens UpdatePhoneActivity, confirms an
 * unbind, or starts a platform authorization. That authorization's ShareAuthListener stores the
 * account in pendingThirdInfo and pendingType for a bind check and a later activity result. Phone
 * changes come back as a PhoneBindEvent on the event bus.
 */
package com.seldania.pi.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.adapter.mutil.MultiAdapter;
import com.seldania.pi.R;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.common.event.PhoneBindEvent;
import com.seldania.pi.common.event.ThirdBindEvent;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.data.model.AccountMergeInfoEntity;
import com.seldania.pi.data.model.BindThirdStatusEntity;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.feature.logout.LogoutActivity;
import com.seldania.pi.model.ThirdInfo;
import com.seldania.pi.presenter.ThirdBindPresenter;
import com.seldania.pi.view.ThirdPartyBindView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.share.ShareUtil;
import com.seldania.pi.share.listener.ShareListener;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.ui.dialog.AlertDialog;
import com.seldania.pi.ui.dialog.AlertSingleButtonDialog;
import com.seldania.pi.ui.viewholder.BindThirdHolder;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ToastUtil;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 第三方平台账号
 */
public class ThirdAccountActivity extends RxBaseActivity<ThirdPartyBindView, ThirdBindPresenter> implements ThirdPartyBindView,
        SwipeRefreshLayout.OnRefreshListener, MultiAdapter.OnItemClickListener {

    /**
     * Same object as this, set in onCreate; used for toasts, including from inner callbacks.
     */
    private Context context;
    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.header_layout_score)
    HeaderLayout headerLayout;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.rv_third)
    AutoHeightRecyclerView mRecyclerView;
    @Bind(R.id.iv_icon)
    ImageView mIvIcon;
    @Bind(R.id.tv_item_title)
    TextView mTvItemTitle;
    @Bind(R.id.line)
    View mLine;
    @Bind(R.id.ll_container)
    LinearLayout mLlContainer;
    @Bind(R.id.empty)
    EmptyLayout mEmptyView;

    /**
     * Backing list for the adapter; row positions in onItemClick index into it.
     */
    List<BindThirdStatusEntity> thirdAccounts;
    MultiAdapter adapter;
    /**
     * Set by onRefresh and cleared by hideLoading, so pull-to-refresh starts at most one status
     * load at a time.
     */
    boolean isLoading;

    /**
     * Account and platform code from the last successful authorization, needed by
     * onActivityResult. Only authSuccess writes them, and nothing in this class resets them.
     */
    ThirdInfo pendingThirdInfo;
    int pendingType;


    public static void start(Context context) {
        Intent starter = new Intent(context, ThirdAccountActivity.class);
        context.startActivity(starter);
    }


    /**
     * Creates adapter and thirdAccounts. setListeners uses adapter, so this must run first.
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setOnRefreshListener(this);
        adapter = new MultiAdapter();
        thirdAccounts = new ArrayList<>();
        adapter.register(new BindThirdHolder());
        adapter.set(thirdAccounts);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Refills the same list instance that initRecyclerView passed to the adapter. It then shows
     * the container and hides the empty view, which may still show a retry or no-network state.
     */
    @Override
    public void showBindStatusList(List<BindThirdStatusEntity> list) {
        thirdAccounts.clear();
        thirdAccounts.addAll(list);
        adapter.notifyDataSetChanged();

        mLlContainer.setVisibility(View.VISIBLE);
        mEmptyView.hide();
    }

    /**
     * Receives the authorization result for one platform tap. The activity is read through a weak
     * reference for the toasts. The pending fields and presenter are reached through the enclosing
     * instance.
     */
    private class ShareAuthListener extends ShareListener {
        private WeakReference activityRef;

        private ShareAuthListener(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void shareSuccess() {

        }

        @Override
        public void shareFailure(Exception e) {
            // Returns quietly when the activity has already been collected.
            Activity activity = (Activity) this.activityRef.get();
            if (activity != null) {
                ToastUtil.show(activity, e.getMessage());
            }
        }

        @Override
        public void shareCancel() {
            Activity activity = (Activity) this.activityRef.get();
            if (activity != null) {
                ToastUtil.show(activity, getString(R.string.msg_cancel_login));
            }
        }

        /**
         * Shows loading, then stores the account and code so onActivityResult can finish the bind.
         * It then asks the presenter to check whether the account can be bound.
         */
        @Override
        public void authSuccess(ThirdInfo thirdInfo, int code) {
            ThirdAccountActivity.this.showLoading();
            // Only for code 2 is the sex field rewritten through SelfEntity.getGenderType; other
            // codes keep it as received.
            if (code == 2) {
                thirdInfo.setSex(SelfEntity.getGenderType(thirdInfo.getSex()));
            }

            pendingThirdInfo = thirdInfo;
            pendingType = code;

            presenter.handleBindCheck(thirdInfo, code);
        }

        @Override
        public void closeLoadingDialog() {
        }
    }

    /**
     * Retry on the empty view reloads the status with the empty view's own loading state instead
     * of the loading dialog.
     */
    private void setListeners() {
        mRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);

        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyView.showLoading();
                presenter.loadBindStatus();
            }
        });

    }

    /**
     * Finishes a bind started by authSuccess; with no result data or no stored account it does
     * nothing. key_data defaults to 0 when absent. That status goes to bindWithProgram together
     * with the stored account and code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (pendingThirdInfo == null) {
            return;
        }
        int resultStatus = data.getIntExtra("key_data", 0);
        showLoading();
        presenter.bindWithProgram(pendingThirdInfo, pendingType, resultStatus);
    }

    /**
     * Tap handler for the two header views; ClickUtil drops a second tap that comes too soon. Ids
     * other than the two cases fall through to default and do nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_logout})
    public void onClicked(View v) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.layout_logout:
                LogoutActivity.Companion.launch(this);
                break;
            default:
                break;
        }
    }

    /**
     * Order matters: views must be bound before setStatusBarHeight and the header calls.
     * initRecyclerView must also create the adapter before setListeners registers on it. The bus
     * registration here is paired with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBusHelper.register(this);
        this.context = this;

        setStatusBarHeight(mTopView);
        headerLayout.setTitle(getString(R.string.my_account));
        initRecyclerView();

        mIvIcon.setImageResource(R.drawable.ic_toolbar_qrcode);
        mTvItemTitle.setText(R.string.line_phone);
        mLine.setVisibility(View.GONE);

        setListeners();
        // The first load uses the loading dialog; isLoading stays false until a pull-to-refresh.
        showLoading();
        presenter.loadBindStatus();
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    /**
     * The nickname on row 0 decides whether a bound platform may be unbound; phone rows skip that
     * check. Example: a bound WeChat row, with an empty nickname on row 0, only shows the
     * cannot-unbind toast.
     */
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        boolean hasNickname = false;

        // Row 0 is read on every tap, so thirdAccounts must not be empty when a row is tapped.
        BindThirdStatusEntity statusEntity0 = thirdAccounts.get(0);
        if (statusEntity0 != null && !TextUtils.isEmpty(statusEntity0.nickname)) {
            hasNickname = true;
        }
        BindThirdStatusEntity statusEntity = thirdAccounts.get(position);
        // Status 1 is treated as bound. The phone row opens page type 3, and other platforms ask
        // for unbind confirmation. They then call unbindThird with 1, 2 or 3 for WeChat, QQ or
        // Weibo.
        if (statusEntity.status == 1) {
            if (statusEntity.type == BindThirdStatusEntity.BIND_TYPE_PHONE) {
                UpdatePhoneActivity.start(this, 3);
                return;
            }
            if (!hasNickname) {
                ToastUtil.showCenter(context, R.string.msg_cannot_unbind_colon);
                return;
            }
            if (statusEntity.type == BindThirdStatusEntity.BIND_TYPE_WX) {
                AlertDialog.AlertDialogBuilder alertDialogBuilder = new AlertDialog.AlertDialogBuilder();
                alertDialogBuilder.setTitleRes(R.string.msg_make_sure_cancellation);
                alertDialogBuilder.setMessageRes(R.string.msg_wechat_info);
                // onError is the callback this dialog runs; it shows loading and sends platform
                // code 1.
                alertDialogBuilder.setCallback(new SimpleCallback() {
                    @Override
                    public void onError() {
                        showLoading();
                        presenter.unbindThird(1);
                    }
                });
                alertDialogBuilder.show(getSupportFragmentManager());
            } else if (statusEntity.type == BindThirdStatusEntity.BIND_TYPE_QQ) {
                AlertDialog.AlertDialogBuilder alertDialogBuilder = new AlertDialog.AlertDialogBuilder();
                alertDialogBuilder.setTitleRes(R.string.msg_make_sure_cancellation);
                alertDialogBuilder.setMessageRes(R.string.msg_qq_info);
                alertDialogBuilder.setCallback(new SimpleCallback() {
                    @Override
                    public void onError() {
                        showLoading();
                        presenter.unbindThird(2);
                    }
                });
                alertDialogBuilder.show(getSupportFragmentManager());
            } else if (statusEntity.type == BindThirdStatusEntity.BIND_TYPE_WB) {
                AlertDialog.AlertDialogBuilder alertDialogBuilder = new AlertDialog.AlertDialogBuilder();
                alertDialogBuilder.setTitleRes(R.string.msg_make_sure_cancellation);
                alertDialogBuilder.setMessageRes(R.string.msg_weibo_info);
                alertDialogBuilder.setCallback(new SimpleCallback() {
                    @Override
                    public void onError() {
                        showLoading();
                        presenter.unbindThird(3);
                    }
                });
                alertDialogBuilder.show(getSupportFragmentManager());
            }
        } else {
            // Unbound rows: the phone row opens page type 2. Each other platform starts
            // authorization with a fresh ShareAuthListener, whose authSuccess continues the bind.
            if (statusEntity.type == BindThirdStatusEntity.BIND_TYPE_PHONE) {
                UpdatePhoneActivity.start(this, 2);
            } else if (statusEntity.type == BindThirdStatusEntity.BIND_TYPE_WX) {
                ShareUtil.getInstance().authorize(this, ShareUtil.PlateForm.WEIXIN, new ShareAuthListener(this));
            } else if (statusEntity.type == BindThirdStatusEntity.BIND_TYPE_QQ) {
                ShareUtil.getInstance().authorize(this, ShareUtil.PlateForm.TENCENT, new ShareAuthListener(this));
            } else if (statusEntity.type == BindThirdStatusEntity.BIND_TYPE_WB) {
                ShareUtil.getInstance().authorize(this, ShareUtil.PlateForm.WEIBO, new ShareAuthListener(this));
            }
        }
    }


    /**
     * Delivered on the main thread after UpdatePhoneActivity posts PhoneBindEvent. It reloads the
     * list and records a bind_success event with the phone platform label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(PhoneBindEvent event) {
        presenter.loadBindStatus();
        ArrayMap<String, String> data = new ArrayMap<>();
        data.put("login_platform", "手机");
        AnalyticsHelper.trackEventWithParams("bind_success", data);
    }

    /**
     * Ignored while a refresh is already running; hideLoading clears the flag.
     */
    @Override
    public void onRefresh() {
        if (isLoading) return;
        isLoading = true;
        presenter.loadBindStatus();
    }

    /**
     * Resets all three loading indicators, so it serves both the first load and a pull-to-refresh.
     */
    @Override
    public void hideLoading() {
        dismissLoading();
        isLoading = false;
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void hideBindLoading() {
        presenter.loadBindStatus();
        ToastUtil.showCenter(context, R.string.unbind_third_success);
    }

    /**
     * Closes the loading dialog and shows a single-button dialog. Its callback resends
     * bindThirdParty with the same info and type captured here.
     */
    @Override
    public void onBindSuccess(final ThirdInfo info, final int type) {
        dismissLoading();
        AlertSingleButtonDialog.AlertSingleButtonDialogBuilder builder = new AlertSingleButtonDialog.AlertSingleButtonDialogBuilder();
        builder.withButtonTextRes(R.string.sure);
        builder.withContentRes(R.string.login_action_success);
        builder.withCancelable(true);
        builder.withCanceledOnTouchOutside(true);
        builder.withListener(new SimpleCallback() {
            @Override
            public void onError() {
                showLoading();
                presenter.bindThirdParty(info, type);
            }
        });
        builder.show(getSupportFragmentManager());
    }

    /**
     * Type maps 2 to QQ, 3 to Weibo and anything else to WeChat; for example, type 3 formats 微博
     * into both the title and the message. The callback only shows a toast and sends nothing to
     * the presenter.
     */
    @Override
    public void showBindError(int type) {
        String typeString;
        if (type == 2) {
            typeString = "QQ";
        } else if (type == 3) {
            typeString = "微博";
        } else {
            typeString = "微信";
        }
        AlertDialog.AlertDialogBuilder alertDialogBuilder = new AlertDialog.AlertDialogBuilder();
        alertDialogBuilder.setTitle(String.format(getString(R.string.msg_has_been_bind), typeString));
        alertDialogBuilder.setMessage(String.format(getString(R.string.msg_make_sure_unbind), typeString));
        alertDialogBuilder.setOpenTextRes(R.string.sure);
        alertDialogBuilder.setCancelTextRes(R.string.cancel);
        alertDialogBuilder.setCallback(new SimpleCallback() {
            @Override
            public void onError() {
                ToastUtil.showCenter(context, R.string.msg_qq_error);
            }
        });
        alertDialogBuilder.show(getSupportFragmentManager());
    }

    /**
     * Shows the no-network empty view, hides the list container and clears every loading indicator
     * through hideLoading.
     */
    @Override
    public void showBindLoading() {
        mEmptyView.showNoNet();
        mLlContainer.setVisibility(View.GONE);
        hideLoading();
    }

    /**
     * Uses the same type-to-label mapping as showBindError. Confirming leads to
     * RebindConfirmListener, which shows a second dialog. After that, ConfirmedRebindCallback
     * calls bindThirdParty with this info and type.
     */
    @Override
    public void onUnbindSuccess(final ThirdInfo info, final int type) {
        String typeString;
        if (type == 2) {
            typeString = "QQ";
        } else if (type == 3) {
            typeString = "微博";
        } else {
            typeString = "微信";
        }

        AlertDialog.AlertDialogBuilder alertDialogBuilder = new AlertDialog.AlertDialogBuilder();
        alertDialogBuilder.setTitle(String.format(getString(R.string.msg_unbind_confirm_title), typeString));
        alertDialogBuilder.setMessage(String.format(getString(R.string.msg_unbind_confirm_content_old_account_deleted), typeString));
        alertDialogBuilder.setOpenTextRes(R.string.sure);
        alertDialogBuilder.setCancelTextRes(R.string.cancel);
        alertDialogBuilder.setCallback(new RebindConfirmListener(this, typeString, info, type));
        alertDialogBuilder.show(getSupportFragmentManager());
    }

    /**
     * Reloads the list and notifies other screens with a ThirdBindEvent. It also records
     * bind_success with the channel name that TarotUtils gives for thirdType.
     */
    @Override
    public void showUnbindError(int thirdType) {
        presenter.loadBindStatus();
        ToastUtil.show(context, R.string.toast_unbind_success);
        EventBusHelper.post(new ThirdBindEvent());
        ArrayMap<String, String> data = new ArrayMap<>();
        data.put("login_platform", TarotUtils.getContactChannelName(thirdType));
        AnalyticsHelper.trackEventWithParams("bind_success", data);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onMergeFinished() {
        ToastUtil.showCenter(context, R.string.toast_merge_success);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_third_account;
    }

    @Override
    protected ThirdBindPresenter createPresenter() {
        return new ThirdBindPresenter(this);
    }

    /**
     * Opens the merge screen only when both app_user and small_program_user are set; otherwise
     * nothing happens.
     */
    @Override
    public void showAccountMerge(AccountMergeInfoEntity accountMergeInfoEntity) {
        if (accountMergeInfoEntity.app_user == null || accountMergeInfoEntity.small_program_user == null) {
            return;
        }
        AccountMergeActivity.start(new WeakReference<Activity>(this), accountMergeInfoEntity.app_user, accountMergeInfoEntity.small_program_user);
    }
}
