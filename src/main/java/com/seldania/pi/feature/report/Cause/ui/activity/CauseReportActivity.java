/*
 * Shows a cause report. PrivateCausePresenter loads it using the report, friend and record ids
 * from the launching intent, and a locked or unlocked fragment is then swapped into the container
 * depending on the entity's lock flag. A failed load shows a no-network empty view, whose retry
 * repeats the same load. Picking another person from the friend list, or any NameHolder event on
 * the bus, reloads with the current ids. Following a linked report opens it and finishes this
 * screen half a second later. The event bus registration in onCreate is undone in onDestroy.
 */
package com.seldania.pi.feature.report.Cause.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.PrivateCauseDevEntity;
import com.seldania.pi.data.model.ReportLinkEntity;
import com.seldania.pi.feature.report.Cause.ui.fragment.CauseLockedFragment;
import com.seldania.pi.feature.report.Cause.ui.fragment.CauseUnlockedFragment;
import com.seldania.pi.privatecause.presenter.PrivateCausePresenter;
import com.seldania.pi.privatecause.view.PrivateCauseView;
import com.seldania.pi.callback.ReportIndexListener;
import com.seldania.pi.callback.ReportNavigator;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.AboutLifeNumberActivity;
import com.seldania.pi.ui.activity.MyPaiFriendActivity;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.ReportNavLayout;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CauseReportActivity extends RxBaseActivity<PrivateCauseView, PrivateCausePresenter> implements PrivateCauseView, ReportIndexListener, ReportNavLayout.NavActionListener, ReportCallback, EmptyLayout.RetryListener {
    @Bind(R.id.header_nav)
    ReportNavLayout mHeaderNav;
    @Bind(R.id.empty_view)
    EmptyLayout mEmptyView;
    @Bind(R.id.report_container)
    FrameLayout mReportContainer;

    String reportId;
    String friendId;
    /**
     * Null when launched through start(). It is cleared whenever a different person is picked.
     */
    String recordId;
    FriendEntity friend;
    /**
     * True when the picked friend's origin is 2. It is passed on to linked reports.
     */
    boolean fromMatch;
    boolean fromBought;
    /**
     * Starts empty so the title and the analytics guard work before the first load returns a name.
     */
    String reportName = "";

    /**
     * Only the report id is passed, so the friend and record ids load as null. NEW_TASK lets a
     * non-activity context launch this screen.
     */
    public static void start(Context context, String reportId) {
        Intent intent = new Intent(context, CauseReportActivity.class);
        intent.putExtra("key_report_id", reportId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cause_report;
    }

    private void bindListeners() {
        mHeaderNav.setListener(this);

        mEmptyView.setOnRetryListener(this);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Request code 101 opens the friend list. Its result comes back through onActivityResult. The
     * click is tracked only once a report name has loaded.
     */
    @Override
    public void onPiListClicked() {
        MyPaiFriendActivity.startForResult(new WeakReference<Activity>(this), 101);
        if (!TextUtils.isEmpty(reportName)) {
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("report_name", reportName);
            AnalyticsHelper.trackEventWithParams("report_change_other_click", params);
        }
    }

    @Override
    public void onReportSent() {
        AboutLifeNumberActivity.start(activity);
    }

    @Override
    public void showMessage(String message) {
        // Whatever the message text, this switches to the no-network view, hides the report and
        // stops the loading indicator.
        mEmptyView.showNoNet();
        mReportContainer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mReportContainer, View.GONE);
        dismissLoading();
    }

    @Override
    public void onIndexChanged(int index) {
        mHeaderNav.setNavBackgroundAlpha(index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying a friend under "key_data" is handled, whatever the request or result
        // code.
        if (data == null)
            return;
        friend = data.getParcelableExtra("key_data");
        if (friend == null)
            return;
        fromMatch = (friend.getOrigin() == 2);
        recordId = null;
        // Picking yourself sets friendId to "", which the load treats as yourself. For example,
        // picking a uid other than your own sets friendId to that uid and clears recordId before
        // reloading.
        if (friend.getId().equals(UserSession.getInstance().getSelf().getUid())) {
            //给自己
            friendId = "";
        } else {
            friendId = friend.getId();
        }
        showLoading();
        onRetry();
    }

    @Override
    public void onBackClick() {
        finish();
    }

    public static void startWithParams(Context context, String friendId, String reportId, String recordId, boolean fromMatch, boolean fromBought) {
        Intent intent = new Intent(context, CauseReportActivity.class);
        intent.putExtra("key_friend_id", friendId);
        intent.putExtra("key_report_id", reportId);
        intent.putExtra("key_record_id", recordId);
        intent.putExtra("key_from_match", fromMatch);
        intent.putExtra("key_from_bought", fromBought);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBusHelper.register(this);
        applyImmersion(false);
        // Binding must run first, since mHeaderNav is used right after.
        setStatusBarHeight(mHeaderNav.getStatusBarView());
        bindListeners();
        mHeaderNav.setTitle(this.reportName);
        mHeaderNav.setNavBackground(Color.parseColor("#648aff"));
        this.reportId = getIntent().getStringExtra("key_report_id");
        this.friendId = getIntent().getStringExtra("key_friend_id");
        this.recordId = getIntent().getStringExtra("key_record_id");
        this.fromMatch = getIntent().getBooleanExtra("key_from_match", false);
        this.fromBought = getIntent().getBooleanExtra("key_from_bought", false);
        // Reports reached through a purchase hide the header's person-switch buttons.
        if (fromBought) {
            mHeaderNav.hidePiButtons();
        }

        // Starts the first load. The result arrives in showPrivateCause or showMessage.
        onRetry();
    }

    @Override
    protected void onDestroy() {
        // Detaching before super stops late presenter callbacks from reaching views that are being
        // destroyed.
        presenter.detachView();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so onRetry can update views safely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder nameHolder) {
        onRetry();
    }

    @Override
    public void onRetry() {
        presenter.loadPrivateCause(this.reportId, this.friendId, this.recordId);
    }

    @Override
    protected PrivateCausePresenter createPresenter() {
        return new PrivateCausePresenter(this);
    }

    /**
     * Each successful load renames the header, records the report name as a page property, hides
     * the empty view and shows the container.
     */
    @Override
    public void showPrivateCause(PrivateCauseDevEntity causeEntity) {
        AnalyticsHelper.setPageProperty(this, "report_name", causeEntity.getReport_name());
        this.reportName = causeEntity.getReport_name();
        mHeaderNav.setTitle(this.reportName);
        mHeaderNav.setType(false);
        mEmptyView.hide();
        mReportContainer.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mReportContainer, View.VISIBLE);
        // A lock flag of 1 gets the locked fragment, which is given only the friend id. Any other
        // value gets the unlocked fragment with the bought flag and the report id as well. Commits
        // allow state loss because a load can finish after the activity's state is saved.
        if (causeEntity.getIs_locked() == 1) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            CauseLockedFragment fragment = CauseLockedFragment.newInstance(causeEntity, this.friendId);
            // Each load replaces the fragment in the container.
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.report_container, fragment, transaction.replace(R.id.report_container, fragment));
            transaction.commitAllowingStateLoss();
        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            CauseUnlockedFragment fragment = CauseUnlockedFragment.newInstance(causeEntity, fromBought, this.reportId, this.friendId);
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.report_container, fragment, transaction.replace(R.id.report_container, fragment));
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onLinkReported(ReportLinkEntity linkEntity) {
        // The linked report keeps the current friend and flags. This screen finishes 500 ms later,
        // leaving time for the new one to start.
        ReportNavigator.openReport(this, linkEntity.getId(), this.friendId, fromMatch, fromBought);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500L);
    }
}
