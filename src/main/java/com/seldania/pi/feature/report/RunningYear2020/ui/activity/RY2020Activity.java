/*
 * Screen that loads and shows a yearly report for the user or a chosen friend. onCreate reads
 * report id, friend, record and flags from the launching Intent, then onRetry asks the presenter
 * to load; the view callbacks showRunningYearReport and showMessage then either retitle the header
 * and put a locked or unlocked fragment into the container, or show the no-network state. Picking
 * another friend, a NameHolder event or the empty view's retry all reload through onRetry, while
 * links and URLs open other reports via ReportNavigator. reportId, friendId, recordId, fromMatch
 * and fromBought are the shared state every reload reads.
 */
package com.seldania.pi.feature.report.RunningYear2020.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import com.seldania.pi.callback2.UrlCallback;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.common.event.ReportCloseEvent;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.ReportLinkEntity;
import com.seldania.pi.feature.report.RunningYear2020.entity.RunningYearReportEntity;
import com.seldania.pi.feature.report.RunningYear2020.ui.fragment.RYLockedFragment;
import com.seldania.pi.feature.report.RunningYear2020.ui.fragment.RYUnlockedFragment;
import com.seldania.pi.callback.ReportIndexListener;
import com.seldania.pi.callback.ReportNavigator;
import com.seldania.pi.feature.report.runningyear.presenter.RunningYearReportPresenter;
import com.seldania.pi.feature.report.runningyear.view.RunningYearReportView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.AboutLifeNumberActivity;
import com.seldania.pi.ui.activity.MyPaiFriendActivity;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.ReportNavLayout;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RY2020Activity extends RxBaseActivity<RunningYearReportView, RunningYearReportPresenter>
        implements RunningYearReportView, ReportIndexListener, ReportNavLayout.NavActionListener, ReportCallback
        , UrlCallback, EmptyLayout.RetryListener {
    @Bind(R.id.mHeaderNav)
    ReportNavLayout mHeaderNav;
    @Bind(R.id.mEmptyView)
    EmptyLayout mEmptyView;
    @Bind(R.id.mReportContainer)
    FrameLayout mReportContainer;
    /**
     * reportId starts as "" but onCreate overwrites it with the extra, which is null when absent;
     * onRetry treats null and empty alike and loads nothing.
     */
    String reportId = "", recordId;
    boolean fromBought;
    boolean fromMatch;
    /**
     * Stays null when launched through start(); onActivityResult sets it to "" when the picked
     * friend's id equals the signed-in user's uid.
     */
    String friendId;
    FriendEntity friend;
    /**
     * reportName stays "" until a report arrives, so the header title set in onCreate is empty at
     * first.
     */
    String reportName = "", yearNumber;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this from a Context that is not an Activity.
     */
    public static void start(Context context, String reportId, String yearNumber) {
        Intent intent = new Intent(context, RY2020Activity.class);
        intent.putExtra("key_report_id", reportId);
        intent.putExtra("key_year_number", yearNumber);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Like start, but also carries the friend, record and origin flags that shape the load and the
     * reports opened from this one.
     */
    public static void startReportDetail(Context context, String friendId, String reportId,
                                         String record_id, boolean from_match, boolean from_bought, String yearNumber) {
        Intent intent = new Intent(context, RY2020Activity.class);
        intent.putExtra("key_friend_id", friendId);
        intent.putExtra("key_report_id", reportId);
        intent.putExtra("key_record_id", record_id);
        intent.putExtra("key_from_match", from_match);
        intent.putExtra("key_from_bought", from_bought);
        intent.putExtra("key_year_number", yearNumber);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before mHeaderNav and mEmptyView are used below; the EventBus
        // registration pairs with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBusHelper.register(this);
        applyImmersion(false);
        setStatusBarHeight(mHeaderNav.getStatusBarView());
        bindListeners();
        mHeaderNav.setTitle(reportName);
        mHeaderNav.setNavBackground(Color.parseColor("#A61314"));
        reportId = getIntent().getStringExtra("key_report_id");
        friendId = getIntent().getStringExtra("key_friend_id");
        recordId = getIntent().getStringExtra("key_record_id");
        fromMatch = getIntent().getBooleanExtra("key_from_match", false);
        fromBought = getIntent().getBooleanExtra("key_from_bought", false);
        yearNumber = getIntent().getStringExtra("key_year_number");
        // The fromBought flag is also handed to the unlocked fragment and to every report opened
        // through ReportNavigator.
        if (fromBought) {
            mHeaderNav.hidePiButtons();
        }
        // Starts the first load; it must come after the extras are read, since onRetry uses
        // reportId, friendId and recordId.
        onRetry();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }


    private void bindListeners() {
        mHeaderNav.setListener(this);
        mEmptyView.setOnRetryListener(this);
    }

    @Override
    protected RunningYearReportPresenter createPresenter() {
        return new RunningYearReportPresenter(this);
    }


    @Override
    public void showMessage(String msg) {
        // Any message, whatever its text, switches to the no-network state: the container is
        // hidden and the loading indicator dismissed, leaving the empty view's retry to call
        // onRetry.
        mEmptyView.showNoNet();
        mReportContainer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mReportContainer, View.GONE);
        dismissLoading();
    }

    @Override
    public void showRunningYearReport(RunningYearReportEntity runningYearReportEntity) {
        AnalyticsHelper.setPageProperty(this, "report_name", runningYearReportEntity.getReport_name());
        reportName = runningYearReportEntity.getReport_name();
        // When this session check is true, three exact titles built from yearNumber are swapped
        // for alternates; e.g. with yearNumber "2020", a name equal to "2020" plus the first
        // suffix becomes "2020" plus its replacement suffix, and any other name is kept.
        if (SessionManager.getInstance().isHuawei()) {
            if (reportName.equals(yearNumber + "年个人财运解析")) {
                reportName = yearNumber + "年个人财富解析";
            } else if (reportName.equals(yearNumber + "全年运势大揭秘")) {
                reportName = yearNumber + "年个人流年解析";
            } else if (reportName.equals(yearNumber + "年个人工作运势")) {
                reportName = yearNumber + "年个人工作解析";
            }
        }
        mHeaderNav.setTitle(reportName);
        mHeaderNav.setType(false);
        mEmptyView.hide();
        mReportContainer.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mReportContainer, View.VISIBLE);
        // Exactly 1 selects the locked fragment; each load replaces whatever fragment the
        // container held, so a reload after picking a friend swaps the view instead of stacking
        // another one.
        if (runningYearReportEntity.getIs_locked() == 1) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            Fragment fragment = RYLockedFragment.newInstance(runningYearReportEntity, friendId, yearNumber);
            // The replace call runs as an argument, so it takes effect even though VdsAgent
            // wraps it for tracking.
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.mReportContainer, fragment,
                    transaction.replace(R.id.mReportContainer, fragment));
            // commitAllowingStateLoss lets the commit go through even when a result arrives after
            // the activity saved its state; such a change may be lost if the activity is later
            // restored from that state.
            transaction.commitAllowingStateLoss();
        } else {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // The unlocked fragment also receives fromBought, and its argument order differs from
            // RYLockedFragment.newInstance.
            Fragment fragment = RYUnlockedFragment.newInstance(runningYearReportEntity, fromBought, yearNumber, friendId);
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.mReportContainer, fragment,
                    transaction.replace(R.id.mReportContainer, fragment));
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onLinkReported(ReportLinkEntity entity) {
        // Opens the linked report, then finishes this screen 500 ms later through a Handler bound
        // to the calling thread's looper, so the new screen starts before this one closes.
        ReportNavigator.openReport(this, entity.getId(), friendId, fromMatch, fromBought);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500L);
    }

    @Override
    public void onPiListClicked() {
        // Request code 101 is not checked in onActivityResult; any result carrying a friend under
        // key_data reloads the report. Tracking runs only once a report title is known.
        MyPaiFriendActivity.startForResult(new WeakReference<Activity>(RY2020Activity.this), 101);
        if (!TextUtils.isEmpty(reportName)) {
            ArrayMap<String, String> map = new ArrayMap<>();
            map.put("report_name", reportName);
            AnalyticsHelper.trackEventWithParams("report_change_other_click", map);
        }
    }

    @Override
    public void onReportSent() {
        AboutLifeNumberActivity.start(activity);
    }

    @Override
    public void onIndexChanged(int scrollY) {
        // The raw scroll offset goes to the header, which derives its background alpha from it.
        mHeaderNav.setNavBackgroundAlpha(scrollY);
    }

    @Override
    public void onUrl(String url) {
        // The url string goes where onLinkReported passes a report id, and unlike that path this
        // screen stays open.
        ReportNavigator.openReport(this, url, friendId, fromMatch, fromBought);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent, or without a FriendEntity under key_data, leave the current
        // report as it is.
        if (data == null)
            return;
        friend = data.getParcelableExtra("key_data");
        if (friend == null)
            return;
        // Origin 2 marks the friend as coming from a match; the old recordId is dropped so the
        // reload targets the newly picked person.
        fromMatch = friend.getOrigin() == 2;
        recordId = null;
        if (friend.getId().equals(UserSession.getInstance().getSelf().getUid()))
            friendId = "";
        else
            friendId = friend.getId();
        // The loading indicator shown here is dismissed again in hideLoading or showMessage.
        showLoading();
        onRetry();
    }

    /**
     * Both subscribers are delivered on the main thread, so they can touch views and call finish
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder nameHolder) {
        onRetry();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(ReportCloseEvent event) {
        finish();
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRetry() {
        // Without a report id nothing is requested and the current views stay as they are.
        if (TextUtils.isEmpty(reportId))
            return;
        // the 2021 and 2022 reports use a separate loader
        switch (reportId) {
            case "11-2021":
            case "11-2022":
                // Only these two exact ids take this path; every other id goes to
                // loadRunningYearReportOf19, and both paths pass friendId, a null third argument
                // and recordId the same way.
                presenter.loadRunningYearReport(reportId, friendId, null, recordId);
                break;
            default:
                presenter.loadRunningYearReportOf19(reportId, friendId, null, recordId);
                break;
        }
    }
}
