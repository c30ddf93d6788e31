/*
 * Shows one person's emotion report. It reads the report, friend and record ids from its start
 * intent, asks the presenter to load the report, and places the result in a locked or an unlocked
 * fragment inside a container below a header bar. Every reload goes through onRetry, which is
 * called from onCreate, from the empty view's retry button, on a NameHolder event and after a
 * friend is picked from the friend list, each time with the current ids. The header's background
 * alpha follows the fragment's scroll through onIndexChanged. The activity registers with the
 * event bus in onCreate and unregisters in onDestroy.
 */
package com.seldania.pi.feature.report.PersonEmotion.ui.activity;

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
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.callback.ReportIndexListener;
import com.seldania.pi.callback.ReportNavigator;
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.feature.report.emotion.presenter.EmotionReportPresenter;
import com.seldania.pi.feature.report.emotion.view.EmotionReportView;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.data.model.EmotionReportEntity;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.ReportLinkEntity;
import com.seldania.pi.feature.report.PersonEmotion.ui.fragment.EmotionLockedFragment;
import com.seldania.pi.feature.report.PersonEmotion.ui.fragment.EmotionUnlockedFragment;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.AboutLifeNumberActivity;
import com.seldania.pi.ui.activity.MyPaiFriendActivity;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.ReportNavLayout;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmotionReportActivity extends RxBaseActivity<EmotionReportView, EmotionReportPresenter> implements EmotionReportView, ReportIndexListener, ReportNavLayout.NavActionListener, ReportCallback, EmptyLayout.RetryListener {
    @Bind(R.id.header_nav)
    ReportNavLayout mHeaderNav;
    @Bind(R.id.empty_view)
    EmptyLayout mEmptyView;
    @Bind(R.id.report_container)
    FrameLayout mReportContainer;

    /**
     * Starts empty, so the header title is blank and the friend-list click skips analytics until
     * showEmotionReport fills it.
     */
    String reportName = "";

    /**
     * These ids are passed on every load; any of them is null when the matching extra was not
     * supplied, as with startByReportId.
     */
    String reportId;
    String friendId;
    String recordId;

    /**
     * fromMatch is recomputed when a friend is picked; fromBought is only read from the intent,
     * and when true it hides the header's friend buttons.
     */
    boolean fromMatch;
    boolean fromBought;

    FriendEntity friend;

    /**
     * Opens a report by id alone, so friend and record ids stay null and both flags read as false.
     * FLAG_ACTIVITY_NEW_TASK lets ctx be a non-Activity context.
     */
    public static void startByReportId(Context ctx, String reportId) {
        Intent start = new Intent(ctx, EmotionReportActivity.class);
        start.putExtra("key_report_id", reportId);
        start.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(start);
    }

    public static void startWithDetails(Context ctx, String friendId, String reportId, String recordId, boolean fromMatch, boolean fromBought){
        Intent start = new Intent(ctx, EmotionReportActivity.class);
        start.putExtra("key_friend_id", friendId);
        start.putExtra("key_report_id", reportId);
        start.putExtra("key_record_id", recordId);
        start.putExtra("key_from_match", fromMatch);
        start.putExtra("key_from_bought", fromBought);
        start.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        ctx.startActivity(start);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the header and empty view are used below.
        ButterKnife.bind(this);
        EventBusHelper.register(this);
        applyImmersion(false);

        setStatusBarHeight(mHeaderNav.getStatusBarView());
        initListeners();
        mHeaderNav.setTitle(reportName);
        mHeaderNav.setNavBackground(Color.parseColor("#F06AED"));

        // Missing string extras come back null; missing booleans default to false.
        reportId = getIntent().getStringExtra("key_report_id");
        friendId = getIntent().getStringExtra("key_friend_id");
        recordId = getIntent().getStringExtra("key_record_id");

        fromMatch = getIntent().getBooleanExtra("key_from_match", false);
        fromBought = getIntent().getBooleanExtra("key_from_bought", false);
        if (fromBought) {
            mHeaderNav.hidePiButtons();
        }

        // Starts the first load with the ids just read.
        onRetry();
    }


    @Override
    protected void onDestroy() {
        presenter.detachView();
        // Pairs with the register in onCreate, so NameHolder events stop reaching this activity
        // once it is destroyed.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    private void initListeners() {
        mHeaderNav.setListener(this);
        mEmptyView.setOnRetryListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_emotion_report;
    }

    @Override
    protected EmotionReportPresenter createPresenter() {
        return new EmotionReportPresenter(this);
    }

    @Override
    public void hideLoading(){
        dismissLoading();
    }

    /**
     * Receives the alpha the locked fragment derives from its scroll offset, capped at 255, and
     * applies it to the header background.
     */
    @Override
    public void onIndexChanged(int i) {
        mHeaderNav.setNavBackgroundAlpha(i);
    }

    /**
     * Handles the friend picked in the list opened with request code 101; a non-null friend resets
     * the ids and reloads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;

        friend = data.getParcelableExtra("key_data");
        if (friend != null){
            // An origin of 2 sets fromMatch; any other value clears it.
            fromMatch = friend.getOrigin() == 2;
            // recordId is cleared, so the reload uses only the report and friend ids.
            recordId = null;

            // Picking the signed-in user stores an empty friendId instead of that user's id.
            if (friend.getId().equals(UserSession.getInstance().getSelf().getUid())){
                friendId = "";
            }else {
                friendId = friend.getId();
            }
            showLoading();
            onRetry();
        }

    }

    @Override
    public void onRetry() {
        // The third argument is always null here; results arrive through the EmotionReportView
        // methods below.
        presenter.loadEmotionReport(reportId, friendId, null, recordId);
    }

    @Override
    public void showMessage(String msg) {
        // Whatever msg says, the empty view shows its no-network state, and the report container
        // and loading dialog are hidden.
        mEmptyView.showNoNet();
        mReportContainer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mReportContainer, View.GONE);
        dismissLoading();
    }

    @Override
    public void showEmotionReport(EmotionReportEntity entity) {
        AnalyticsHelper.setPageProperty(this, "report_name", entity.getReport_name());
        reportName = entity.getReport_name();

        mHeaderNav.setTitle(reportName);
        mHeaderNav.setType(false);

        mEmptyView.hide();
        mReportContainer.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mReportContainer, View.VISIBLE);
        // An is_locked value of 1 selects the locked fragment, which gets only the entity and
        // friendId. Any other value builds the unlocked fragment, which also gets fromBought and
        // reportId. replace removes whatever fragment a previous load left in the container.
        if (entity.getIs_locked() == 1) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            EmotionLockedFragment fragment = EmotionLockedFragment.newInstance(entity, friendId);
            // The replace runs once, as an argument, and VdsAgent gets its result.
            // commitAllowingStateLoss avoids IllegalStateException after onSaveInstanceState, but
            // the change may then be lost on restore.
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.report_container, fragment, transaction.replace(R.id.report_container, fragment));
            transaction.commitAllowingStateLoss();
        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            EmotionUnlockedFragment fragment = EmotionUnlockedFragment.newInstance(entity, fromBought, reportId, friendId);
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.report_container, fragment, transaction.replace(R.id.report_container, fragment));
            transaction.commitAllowingStateLoss();
        }

    }

    @Override
    public void onLinkReported(ReportLinkEntity entity) {
        // Opens the linked report with the current friend and flags, then closes this screen 500
        // ms later through a Handler on the calling thread's looper.
        ReportNavigator.openReport(this, entity.getId(), friendId, fromMatch, fromBought);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    /**
     * Delivered on the main thread; any NameHolder event reloads with the current ids, whatever
     * the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder nameHolder) {
        onRetry();
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onPiListClicked() {
        // Request code 101 is the pick that onActivityResult handles.
        MyPaiFriendActivity.startForResult(new WeakReference<Activity>(this),
                        101);
        // Analytics fires only after a report has loaded and set reportName.
        if (!TextUtils.isEmpty(reportName)) {
            ArrayMap<String, String> ext = new ArrayMap<>();
            ext.put("report_name", reportName);
            AnalyticsHelper.trackEventWithParams("report_change_other_click", ext);
        }
    }

    @Override
    public void onReportSent() {
        // Reached through the ReportCallback that the locked fragment hands to its recommendation
        // footer.
        AboutLifeNumberActivity.start(activity);
    }


}
