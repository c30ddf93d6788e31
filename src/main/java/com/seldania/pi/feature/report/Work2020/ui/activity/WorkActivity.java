/*
 * Shows one work report screen. It reads the report id, friend, record, source flags and year from
 * the launch intent, then asks the presenter for the report. The result comes back in
 * showWorkReport, which sets the header title and swaps a locked or unlocked fragment into the
 * container. Every reload goes through onRetry: the initial load, the empty view's retry button, a
 * NameHolder event on the EventBus, and a friend picked from the friend list. The locked fragment
 * reports its scroll back through onIndexChanged, which drives the header background alpha.
 */
package com.seldania.pi.feature.report.Work2020.ui.activity;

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
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.ReportLinkEntity;
import com.seldania.pi.feature.report.Work2020.entity.WorkReportEntity;
import com.seldania.pi.feature.report.Work2020.ui.fragment.WorkLockedFragment;
import com.seldania.pi.feature.report.Work2020.ui.fragment.WorkUnlockedFragment;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback.ReportIndexListener;
import com.seldania.pi.callback.ReportNavigator;
import com.seldania.pi.workreport.presenter.WorkReportPresenter;
import com.seldania.pi.workreport.view.WorkReportView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.AboutLifeNumberActivity;
import com.seldania.pi.ui.activity.MyPaiFriendActivity;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.ReportNavLayout;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkActivity extends RxBaseActivity<WorkReportView, WorkReportPresenter> implements WorkReportView, ReportIndexListener,
        ReportNavLayout.NavActionListener, ReportCallback, EmptyLayout.RetryListener {

    /**
     * Opens the user's own report: friend id and record id stay null, and both flags read back as
     * false. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the screen.
     */
    public static void startForReport(Context context, String reportId, String yearNum) {
        Intent intent = new Intent(context, WorkActivity.class);
        intent.putExtra("key_report_id", reportId);
        intent.putExtra("key_year_num", yearNum);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens a report for a friend or a record; every argument is stored as an extra under the same
     * key that onCreate reads back.
     */
    public static void startForFriend(Context context, String friendId, String reportId, String recordId, boolean fromMatch, boolean fromBought, String yearNum) {
        Intent intent = new Intent(context, WorkActivity.class);
        intent.putExtra("key_friend_id", friendId);
        intent.putExtra("key_report_id", reportId);
        intent.putExtra("key_record_id", recordId);
        intent.putExtra("key_from_match", fromMatch);
        intent.putExtra("key_from_bought", fromBought);
        intent.putExtra("key_year_num", yearNum);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Bind(R.id.header_nav)
    ReportNavLayout mHeaderNav;
    @Bind(R.id.emptyView)
    EmptyLayout mEmptyView;
    @Bind(R.id.reportContainer)
    FrameLayout mReportContainer;
    /**
     * friendId is null after startForReport and is "" after the user picks themself in the friend
     * list; either value, or a real id, goes to the presenter unchanged.
     */
    String friendId, recordId;
    boolean fromMatch, fromBought;
    /**
     * Stays empty until a report loads, so onPiListClicked sends no analytics event before then.
     */
    String reportName = "";
    String reportId = "";
    /**
     * Also used to build the Huawei title replacements and handed on to both fragments.
     */
    String yearNum; //用于不同的年份获取报告


    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_work;
    }

    /**
     * Uses bound views, so it must run after ButterKnife.bind in onCreate.
     */
    private void bindListeners() {
        mHeaderNav.setListener(this);
        mEmptyView.setOnRetryListener(this);
    }

    @Override
    protected WorkReportPresenter createPresenter() {
        return new WorkReportPresenter(this);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onPiListClicked() {
        // The pick returns through onActivityResult, which does not check request code 101; any
        // result with data carrying a friend under "key_data" triggers a reload.
        MyPaiFriendActivity.startForResult(new WeakReference<Activity>(this), 101);

        if (!TextUtils.isEmpty(reportName)) {
            ArrayMap<String, String> arrayMap = new ArrayMap<>();
            arrayMap.put("report_name", reportName);
            AnalyticsHelper.trackEventWithParams("report_change_other_click", arrayMap);
        }

    }

    @Override
    public void onReportSent() {
        AboutLifeNumberActivity.start(activity);
    }

    /**
     * The message text is ignored: any failure switches to the no-network empty state, hides the
     * report and ends the loading indicator.
     */
    @Override
    public void showMessage(String msg) {
        mEmptyView.showNoNet();
        mReportContainer.setVisibility(View.GONE);
        // Each visibility change is also reported to VdsAgent with the same value.
        VdsAgent.onSetViewVisibility(mReportContainer, View.GONE);
        dismissLoading();
    }

    /**
     * The locked fragment sends a value from 0 to 255, derived from its scroll offset, which
     * becomes the header background alpha.
     */
    @Override
    public void onIndexChanged(int index) {
        mHeaderNav.setNavBackgroundAlpha(index);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result, for example when the picker closes without a choice, keeps the current
        // report.
        if (data == null) {
            return;
        }

        FriendEntity friend = data.getParcelableExtra("key_data");

        if (friend != null) {
            // Only origin code 2 marks the pick as coming from a match.
            fromMatch = friend.getOrigin() == 2;
            // The previous record id is dropped so the new request is not tied to the old report
            // record.
            recordId = null;
            // Picking the logged-in user switches back to their own report by sending an empty
            // friend id.
            if (friend.getId().equals(UserSession.getInstance().getSelf().getUid())) {
                friendId = "";
            } else {
                friendId = friend.getId();
            }

            // Loading is shown here and dismissed later in hideLoading or showMessage.
            showLoading();
            onRetry();
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, because every mHeaderNav and mEmptyView call below needs the
        // bound views.
        ButterKnife.bind(this);
        EventBusHelper.register(this);
        applyImmersion(false);
        setStatusBarHeight(mHeaderNav.getStatusBarView());
        bindListeners();
        // reportName is still "" at this point, so the title stays blank until showWorkReport sets
        // it.
        mHeaderNav.setTitle(reportName);
        mHeaderNav.setNavBackground(Color.parseColor("#30266C"));

        reportId = getIntent().getStringExtra("key_report_id");
        friendId = getIntent().getStringExtra("key_friend_id");
        recordId = getIntent().getStringExtra("key_record_id");
        fromMatch = getIntent().getBooleanExtra("key_from_match", false);
        fromBought = getIntent().getBooleanExtra("key_from_bought", false);
        yearNum = getIntent().getStringExtra("key_year_num");

        // A bought report hides the header's friend-switch buttons.
        if (fromBought) {
            mHeaderNav.hidePiButtons();
        }

        // Starts the first load with the values just read from the intent.
        onRetry();

    }

    @Override
    protected void onDestroy() {
        // Mirrors onCreate: the presenter and the EventBus registration are both released before
        // super.onDestroy.
        presenter.detach();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder holder) {
        onRetry();
    }

    @Override
    public void onRetry() {
        // Only the id "14-2021" goes through the presenter's cached fetch; every other id uses
        // fetchWorkReport. Both calls pass null as the third argument.
        if (reportId.equals("14-2021")) {
            presenter.fetchCachedWorkReport(reportId, friendId, null, recordId);
        } else {
            presenter.fetchWorkReport(reportId, friendId, null, recordId);
        }

    }

    @Override
    public void showWorkReport(WorkReportEntity data) {
        // The analytics page property receives the server's name before any Huawei renaming below.
        AnalyticsHelper.setPageProperty(this, "report_name", data.getReport_name());
        reportName = data.getReport_name();

        // On Huawei the three known titles are renamed. For example, with yearNum "2021",
        // "2021年个人工作运势" becomes "2021年个人工作解析". Any other name is kept as it is.
        if (SessionManager.getInstance().isHuawei()) {
            if (reportName.equals(yearNum + "年个人财运解析")) {
                reportName = yearNum + "年个人财富解析";
            } else if (reportName.equals(yearNum + "全年运势大揭秘")) {
                reportName = yearNum + "年个人流年解析";
            } else if (reportName.equals(yearNum + "年个人工作运势")) {
                reportName = yearNum + "年个人工作解析";
            }
        }

        mHeaderNav.setTitle(reportName);
        mHeaderNav.setType(false);
        mEmptyView.hide();
        mReportContainer.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mReportContainer, View.VISIBLE);

        // is_locked equal to 1 shows the locked preview; any other value shows the unlocked
        // report, which also receives fromBought.
        if (data.getIs_locked() == 1) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            WorkLockedFragment fragment = WorkLockedFragment.newInstance(data, friendId, yearNum);
            // The replace call runs while its arguments are evaluated, and its result is passed to
            // VdsAgent. Replacing rather than adding means a reload swaps out the old fragment
            // instead of stacking a new one.
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.mReportContainer, fragment,
                    transaction.replace(R.id.mReportContainer, fragment));
            // commitAllowingStateLoss lets a result that arrives after the state has been saved
            // still commit, at the cost of this transaction not being restored afterwards.
            transaction.commitAllowingStateLoss();
        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            WorkUnlockedFragment fragment = WorkUnlockedFragment.newInstance(data, fromBought, yearNum, friendId);
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.mReportContainer, fragment,
                    transaction.replace(R.id.mReportContainer, fragment));
            transaction.commitAllowingStateLoss();
        }

    }

    @Override
    public void onLinkReported(ReportLinkEntity data) {
        // Opens the linked report with the same friend and flags. This screen is finished only
        // after a 500 ms delay, so it stays open while the next one starts.
        ReportNavigator.openReport(this, data.getId(), friendId, fromMatch, fromBought);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }
}
