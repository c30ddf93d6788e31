/*
 * Loads one emotion report through EmotionReportPresenter and shows it in mReportContainer as
 * either a locked or an unlocked fragment. onCreate reads the report, friend and record ids from
 * the intent extras and calls onRetry, which asks the presenter to load. showEmotionReport puts a
 * result on screen, and showMessage switches to the no-network view. The same reload path runs
 * when a friend is picked from the list (onActivityResult), when retry is tapped on the empty
 * view, and when a NameHolder event arrives. Scroll indexes from the hosted fragment come back
 * through onIndexChanged to set the header alpha.
 */
package com.seldania.pi.feature.report.ExclusiveLove.ui.activity;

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
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.EmotionExclusiveReportEntity;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.ReportLinkEntity;
import com.seldania.pi.feature.report.ExclusiveLove.ui.fragment.ExclusiveLoveLockedFragment;
import com.seldania.pi.feature.report.ExclusiveLove.ui.fragment.ExclusiveLoveUnlockedFragment;
import com.seldania.pi.callback.ReportIndexListener;
import com.seldania.pi.callback.ReportNavigator;
import com.seldania.pi.report.emotion.presenter.EmotionReportPresenter;
import com.seldania.pi.report.emotion.view.EmotionReportView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.AboutLifeNumberActivity;
import com.seldania.pi.ui.activity.MyPaiFriendActivity;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.ReportNavLayout;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExclusiveLoveReportActivity extends RxBaseActivity<EmotionReportView, EmotionReportPresenter>
        implements EmotionReportView, ReportIndexListener, ReportNavLayout.NavActionListener, ReportCallback, EmptyLayout.RetryListener {

    @Bind(R.id.mHeaderNav)
    ReportNavLayout mHeaderNav;
    @Bind(R.id.mEmptyView)
    EmptyLayout mEmptyView;
    @Bind(R.id.mReportContainer)
    FrameLayout mReportContainer;

    FriendEntity friendEntity;
    String friendId;
    String reportId;
    boolean fromMatch;
    /**
     * Set only from the intent: it hides the header buttons and is passed to the unlocked fragment
     * and to openReport.
     */
    boolean fromBought;
    String recordId;
    /**
     * Starts empty, so the header title is blank until a report arrives.
     */
    String reportName = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_exclusive_love_report;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an intent are ignored. Neither the request code nor the result code is
        // checked, so any result that carries a "key_data" friend reloads the report.
        if (data == null) {
            return;
        }
        friendEntity = data.getParcelableExtra("key_data");
        if (friendEntity != null) {
            // An origin of 2 sets fromMatch, and any other value clears it.
            fromMatch = friendEntity.getOrigin() == 2;
            // Cleared so that the reload below passes a null record id.
            recordId = null;
            // Picking the signed-in user sets friendId to an empty string instead of the user's
            // own id.
            if (friendEntity.getId().equals(UserSession.getInstance().getSelf().getUid())) {
                friendId = "";
            } else {
                friendId = friendEntity.getId();
            }
            // Shows loading and then reloads with the new friendId; hideLoading or showMessage
            // dismisses the indicator.
            showLoading();
            onRetry();
        }
    }

    @Override
    protected EmotionReportPresenter createPresenter() {
        return new EmotionReportPresenter(this);
    }

    /**
     * Puts all five values as extras, which onCreate reads back under the same keys.
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen.
     */
    public static void startWithParams(Context context, String friendId, String reportId, String recordId, boolean frommatch, boolean fromBought) {
        Intent i = new Intent(context, ExclusiveLoveReportActivity.class);
        i.putExtra("key_friend_id", friendId);
        i.putExtra("key_report_id", reportId);
        i.putExtra("key_record_id", recordId);
        i.putExtra("key_from_match", frommatch);
        i.putExtra("key_from_bought", fromBought);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * Only the report id is set, so onCreate reads null friend and record ids and false for both
     * flags.
     */
    public static void startWithReportId(Context context, String reportId) {
        Intent i = new Intent(context, ExclusiveLoveReportActivity.class);
        i.putExtra("key_report_id", reportId);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onPiListClicked() {
        // Opens the friend list with request code 101; the chosen friend comes back through
        // onActivityResult.
        MyPaiFriendActivity.startForResult(new WeakReference<Activity>(this), 101);
        // TextUtils.isEmpty also covers null, so the click is tracked only after a report has set
        // a name.
        if (!TextUtils.isEmpty(reportName)) {
            ArrayMap<String, String> eventMap = new ArrayMap<>();
            eventMap.put("report_name", reportName);
            AnalyticsHelper.trackEventWithParams("report_change_other_click", eventMap);
        }
    }

    @Override
    public void showEmotionReport(EmotionExclusiveReportEntity entity) {
        // The name is recorded as a page property and kept for the title and for the click
        // analytics.
        AnalyticsHelper.setPageProperty(this, "report_name", entity.getReport_name());
        reportName = entity.getReport_name();
        mHeaderNav.setTitle(reportName);
        mHeaderNav.setType(false);
        mEmptyView.hide();
        mReportContainer.setVisibility(View.VISIBLE);
        // Only an is_locked value of 1 shows the locked fragment. 0 or any other value shows the
        // unlocked one, which also receives fromBought and reportId.
        if (entity.getIs_locked() == 1) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ExclusiveLoveLockedFragment lockedFragment = ExclusiveLoveLockedFragment.newInstance(entity, friendId);
            ft.replace(R.id.mReportContainer, lockedFragment);
            // commitAllowingStateLoss lets the replace go through even after the activity state
            // has been saved, although the change can be lost if that state is restored.
            ft.commitAllowingStateLoss();
        } else {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ExclusiveLoveUnlockedFragment unlockedFragment = ExclusiveLoveUnlockedFragment.newInstance(entity, fromBought, reportId, friendId);
            ft.replace(R.id.mReportContainer, unlockedFragment);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onLinkReported(ReportLinkEntity entity) {
        // Opens the linked report with the same friend and flags, then closes this screen 500 ms
        // later through a Handler on the current thread's looper.
        ReportNavigator.openReport(this, entity.getId(), friendId, fromMatch, fromBought);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);

    }

    @Override
    public void onReportSent() {
        AboutLifeNumberActivity.start(activity);
    }

    @Override
    public void showMessage(String msg) {
        // The message text is not shown. Every call hides the report, shows the no-network view
        // and dismisses loading.
        mEmptyView.showNoNet();
        mReportContainer.setVisibility(View.GONE);
        dismissLoading();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before mHeaderNav is used below.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so NameHolder events reach this screen for its
        // whole life.
        EventBusHelper.register(this);
        applyImmersion(false);
        setStatusBarHeight(mHeaderNav.getStatusBarView());
        bindListeners();
        mHeaderNav.setTitle(reportName);
        mHeaderNav.setNavBackground(Color.parseColor("#F06AED"));
        // Extras are read before onRetry because loading uses reportId, friendId and recordId.
        reportId = getIntent().getStringExtra("key_report_id");
        friendId = getIntent().getStringExtra("key_friend_id");
        recordId = getIntent().getStringExtra("key_record_id");
        fromMatch = getIntent().getBooleanExtra("key_from_match", false);
        fromBought = getIntent().getBooleanExtra("key_from_bought", false);
        if (fromBought) {
            mHeaderNav.hidePiButtons();//配牌按钮不显示
        }
        onRetry();
    }

    private void bindListeners() {
        mHeaderNav.setListener(this);
        mEmptyView.setOnRetryListener(this);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached and the bus unregistered before super.onDestroy runs.
        presenter.detachView();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onIndexChanged(int index) {
        // The locked fragment sends this value already capped at 255, and it is used as the header
        // background alpha.
        mHeaderNav.setNavBackgroundAlpha(index);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder nameHolder) {
        onRetry();
    }

    @Override
    public void onRetry() {
        // The third argument is always null. Each reload uses the fields as they stand, including
        // any friendId set by onActivityResult.
        presenter.loadReport(reportId, friendId, null, recordId);
    }
}
