/*
 * Hosts a character report screen. It reads report, friend and record ids from the launching
 * intent and asks the presenter to load the report. It then swaps a locked preview or a full
 * report fragment into the container, depending on the report's lock flag. A failed load shows the
 * empty layout's no-network state. The empty layout's retry, an incoming NameHolder event, or
 * picking another person from the friend list all reload through onRetry with the current ids.
 * Child fragments call back here to set the header's alpha while scrolling and to open linked
 * reports.
 */
package com.seldania.pi.feature.report.Character.ui.activity;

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

import com.seldania.pi.R;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.callback.ReportIndexListener;
import com.seldania.pi.callback.ReportNavigator;
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.characterreport.presenter.CharacterReportPresenter;
import com.seldania.pi.characterreport.view.CharacterReportView;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.data.model.CharacterReportEntity;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.ReportLinkEntity;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.feature.report.Character.ui.fragment.CharacterLockedFragment;
import com.seldania.pi.feature.report.Character.ui.fragment.CharacterUnlockedFragment;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.AboutLifeNumberActivity;
import com.seldania.pi.ui.activity.MyPaiFriendActivity;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.ReportNavLayout;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 性格报告
 */

public class CharacterReportActivity extends RxBaseActivity<CharacterReportView, CharacterReportPresenter>
        implements CharacterReportView, ReportIndexListener, ReportNavLayout.NavActionListener, ReportCallback,
        EmptyLayout.RetryListener {


    /**
     * Request parameters sent to the presenter on every load; friendId and recordId are replaced
     * when another person is picked, and fromMatch is recomputed then too.
     */
    String reportId, friendId, recordId;
    boolean fromMatch;
    boolean fromBought;
    FriendEntity friend;
    @Bind(R.id.nav_layout)
    ReportNavLayout mHeaderNav;
    @Bind(R.id.emptyLayout)
    EmptyLayout mEmptyView;
    @Bind(R.id.fl_report_container)
    FrameLayout mReportContainer;
    /**
     * Report name shown in the header; it stays empty until a report arrives, and while empty it
     * suppresses the analytics event in onPiListClicked.
     */
    String title = "";


    /**
     * Launches with only a report id, so onCreate reads the friend and record ids as null and both
     * flags as false. NEW_TASK lets this start from a context that is not an activity.
     */
    public static void start(Context context, String reportId) {
        Intent intent = new Intent(context, CharacterReportActivity.class);
        intent.putExtra("key_report_id", reportId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void initListeners() {
        mHeaderNav.setListener(this);
        mEmptyView.setOnRetryListener(this);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onReportSent() {
        AboutLifeNumberActivity.start(activity);
    }

    @Override
    public void onPiListClicked() {
        // Opens the friend picker with request code 101; the chosen person comes back through
        // onActivityResult.
        MyPaiFriendActivity.startForResult(new WeakReference<Activity>(CharacterReportActivity.this), 101);
        if (!TextUtils.isEmpty(title)) {
            ArrayMap<String, String> map = new ArrayMap<>();
            map.put("report_name", title);
            AnalyticsHelper.trackEventWithParams("report_change_other_click", map);
        }
    }

    /**
     * Any presenter message is shown as the no-network state with the report hidden; the message
     * text itself is not displayed.
     */
    @Override
    public void showMessage(String message) {
        mEmptyView.showNoNet();
        mReportContainer.setVisibility(View.GONE);
        dismissLoading();
    }

    @Override
    public void showCharacterReport(CharacterReportEntity report) {
        AnalyticsHelper.setPageProperty(this, "report_name", report.getReport_name());
        title = report.getReport_name();
        mHeaderNav.setTitle(title);
        mHeaderNav.setType(false);
        mEmptyView.hide();
        mReportContainer.setVisibility(View.VISIBLE);
        // An is_locked value of 1 shows the preview fragment, and any other value shows the full
        // one. commitAllowingStateLoss lets the swap go through even if the load finishes after
        // the activity's state was saved.
        if (report.getIs_locked() == 1) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            CharacterLockedFragment fragment = CharacterLockedFragment.newInstance(report, friendId);
            transaction.replace(R.id.fl_report_container, fragment);
            transaction.commitAllowingStateLoss();
        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            CharacterUnlockedFragment fragment = CharacterUnlockedFragment.newInstance(report, fromBought, reportId, friendId);
            transaction.replace(R.id.fl_report_container, fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onLinkReported(ReportLinkEntity link) {
        ReportNavigator.openReport(this, link.getId(), friendId, fromMatch, fromBought);
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    @Override
    public void onIndexChanged(int index) {
        // The index comes from the fragment's scroll listener, already clamped to 0..255.
        mHeaderNav.setNavBackgroundAlpha(index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result leaves the current report and ids untouched.
        if (data == null)
            return;
        friend = data.getParcelableExtra("key_data");
        if (friend != null) {
            // An origin of 2 marks the picked person as coming from a match, and the old record id
            // is dropped so it is not sent with the new person.
            fromMatch = friend.getOrigin() == 2;
            recordId = null;
            // Picking oneself is sent as an empty friendId rather than one's own uid.
            if (friend.getId().equals(UserSession.getInstance().getSelf().getUid()))
                friendId = "";
            else
                friendId = friend.getId();
            showLoading();
            onRetry();
        }

    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_character_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBusHelper.register(this);
        applyImmersion(false);
        setStatusBarHeight(mHeaderNav.getStatusBarView());
        initListeners();
        // The title is still empty at this point; the real name is set in showCharacterReport.
        mHeaderNav.setTitle(title);
        mHeaderNav.setNavBackground(Color.parseColor("#30266C"));
        reportId = getIntent().getStringExtra("key_report_id");
        friendId = getIntent().getStringExtra("key_friend_id");
        recordId = getIntent().getStringExtra("key_record_id");
        fromMatch = getIntent().getBooleanExtra("key_from_match", false);
        fromBought = getIntent().getBooleanExtra("key_from_bought", false);
        // Bought reports hide the buttons for switching to another person.
        if (fromBought)
            mHeaderNav.hidePiButtons();
        onRetry();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        // Paired with the register call in onCreate so the bus stops delivering NameHolder events
        // to a destroyed activity.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    /**
     * Any NameHolder event reloads the report with the current ids, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder holder) {
        onRetry();
    }

    @Override
    public void onRetry() {
        // The third argument is always null from this screen.
        presenter.loadCharacterReport(reportId, friendId, null, recordId);
    }

    @Override
    protected CharacterReportPresenter createPresenter() {
        return new CharacterReportPresenter(this);
    }

    /**
     * Full launcher; its extra keys are the ones onCreate reads back.
     */
    public static void startWithParams(Context context, String friendId, String reportId, String recordId, boolean fromMatch, boolean fromBought) {
        Intent intent = new Intent(context, CharacterReportActivity.class);
        intent.putExtra("key_friend_id", friendId);
        intent.putExtra("key_report_id", reportId);
        intent.putExtra("key_record_id", recordId);
        intent.putExtra("key_from_match", fromMatch);
        intent.putExtra("key_from_bought", fromBought);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
