/*
 * Screen that loads a luck-money report through its presenter and shows it as either a locked or
 * an unlocked fragment inside report_container. Launch extras supply the report, friend, record
 * and year; onCreate reads them and calls onRetry, which picks the 2021 or the 2020 loader.
 * showLuckMoneyReport and showMessage, from the LuckMoneyReportView interface, display a loaded
 * report or a failure. Picking another person from the friend list, a NameHolder event, or the
 * empty view's retry all reload through onRetry with the current friendId and recordId.
 */
package com.seldania.pi.feature.report.LuckMoney2020.ui.activity;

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
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.callback.ReportIndexListener;
import com.seldania.pi.callback.ReportNavigator;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.ReportLinkEntity;
import com.seldania.pi.feature.report.LuckMoney2020.entity.LuckMoneyReportEntity;
import com.seldania.pi.feature.report.LuckMoney2020.ui.fragment.LuckMoneyLockedFragment;
import com.seldania.pi.feature.report.LuckMoney2020.ui.fragment.LuckMoneyUnlockedFragment;
import com.seldania.pi.report.luckmoney.presenter.LuckMoneyReportPresenter;
import com.seldania.pi.report.luckmoney.view.LuckMoneyReportView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.AboutLifeNumberActivity;
import com.seldania.pi.ui.activity.MyPaiFriendActivity;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.ReportNavLayout;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LuckMoneyActivity extends RxBaseActivity<LuckMoneyReportView,LuckMoneyReportPresenter > implements LuckMoneyReportView, ReportIndexListener,
        ReportNavLayout.NavActionListener, ReportCallback, EmptyLayout.RetryListener {
    @Bind(R.id.header_nav)
    ReportNavLayout mHeaderNav;
    @Bind(R.id.empty_view)
    EmptyLayout mEmptyView;
    @Bind(R.id.report_container)
    FrameLayout mReportContainer;

    /**
     * Null means no specific record; onActivityResult clears it so the next load passes null for
     * it.
     */
    String recordId;
    String reportId = "";
    /**
     * An empty string stands for the signed-in user and is set by onActivityResult when the user
     * picks themselves; otherwise it holds a friend's id, or null after a launch through start.
     */
    String friendId;
    String yearNumber;
    FriendEntity friendEntity;
    boolean fromMatch;
    boolean fromBought;
    String reportName = ""; //用于统计事件
    /**
     * Launches for the current user with no friend or record extras, so friendId and recordId stay
     * null and both flags default to false; FLAG_ACTIVITY_NEW_TASK allows a non-Activity context
     * to start it.
     */
    public static void start(Context context, String reportId, String yearNumber){
        Intent intent = new Intent(context, LuckMoneyActivity.class);
        intent.putExtra("key_report_id", reportId);
        intent.putExtra("key_year_number",yearNumber);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * onCreate reads back every extra set here under the same key; fromBought also hides the nav's
     * Pi buttons there.
     */
    public static void startFromFriend(Context context, String friendId,String reportId, String recordId, boolean fromMatch, boolean fromBought,String yearNumber) {
        Intent intent = new Intent(context, LuckMoneyActivity.class);
        intent.putExtra("key_friend_id", friendId);
        intent.putExtra("key_report_id", reportId);
        intent.putExtra("key_record_id", recordId);
        intent.putExtra("key_from_match", fromMatch);
        intent.putExtra("key_from_bought", fromBought);
        intent.putExtra("key_year_number",yearNumber);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected LuckMoneyReportPresenter createPresenter() {
        return new LuckMoneyReportPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_luckmoney;
    }

    private void bindListeners() {
        mHeaderNav.setListener(this);
        mEmptyView.setOnRetryListener(this);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onPiListClicked() {
        // Request code 101 opens the friend picker; onActivityResult does not check the code and
        // reacts to any returned data carrying key_data.
        MyPaiFriendActivity.startForResult(new WeakReference<Activity>(this), 101);
        // reportName stays empty until a report has loaded, so a click before that sends no
        // analytics event.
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
        // Any message is shown as the no-network state; the message text itself is not displayed.
        mEmptyView.showNoNet();
        mReportContainer.setVisibility(View.GONE);
        // Reports the visibility change to the GrowingIO agent.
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
        // A picker closed without a result Intent changes nothing; a result without key_data is
        // also ignored below.
        if (data == null) {
            return;
        }
        friendEntity = data.getParcelableExtra("key_data");
        if (friendEntity != null) {
            // An origin of 2 sets fromMatch, which onLinkReported later passes on.
            fromMatch = friendEntity.getOrigin() == 2;
            recordId = null;
            // Picking yourself maps to an empty friendId; getId() is dereferenced, so the returned
            // entity must carry an id.
            if (friendEntity.getId().equals(UserSession.getInstance().getSelf().getUid())) {
                friendId = "";
            } else {
                friendId = friendEntity.getId();
            }
            // The loading indicator shown here is dismissed again by hideLoading or showMessage.
            showLoading();
            onRetry();
        }
    }

    @Override
    public void showLuckMoneyReport(LuckMoneyReportEntity luckMoneyReportEntity) {
        // The page property receives the name as sent; reportName, which feeds the title and the
        // click event, may be rewritten below.
        AnalyticsHelper.setPageProperty(this, "report_name", luckMoneyReportEntity.getReport_name());
        reportName = luckMoneyReportEntity.getReport_name();
        //华为替换标题
        if(SessionManager.getInstance().isHuawei()){
            // Example with yearNumber "2021": a report named "2021年个人财运解析" is titled
            // "2021年个人财富解析". A null yearNumber concatenates as "null", so no branch matches, and
            // names that match none of the three patterns keep their value.
            if(reportName.equals(yearNumber+"年个人财运解析")){
                reportName = yearNumber+"年个人财富解析";
            }else if(reportName.equals(yearNumber+"全年运势大揭秘")){
                reportName = yearNumber+"年个人流年解析";
            }else if(reportName.equals(yearNumber+"年个人工作运势")){
                reportName = yearNumber+"年个人工作解析";
            }
        }
        mHeaderNav.setTitle(reportName);
        mHeaderNav.setType(false);
        mEmptyView.hide();
        mReportContainer.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mReportContainer, View.VISIBLE);
        // The locked fragment receives friendId but not fromBought, while the unlocked one
        // receives both; the two newInstance calls take friendId and yearNumber in different
        // positions.
        if (luckMoneyReportEntity.getIs_locked() == 1) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            LuckMoneyLockedFragment lockedFragment = LuckMoneyLockedFragment.newInstance(
                    luckMoneyReportEntity,friendId,yearNumber);
            // The replace runs inside the argument of the VdsAgent call, so removing the wrapper
            // call would also remove the replace.
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.report_container, lockedFragment,
                    transaction.replace(R.id.report_container, lockedFragment));
            // commitAllowingStateLoss lets the swap run even after the activity has saved its
            // state, where commit would throw; the change may then be lost if the activity is
            // restored.
            transaction.commitAllowingStateLoss();
        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            LuckMoneyUnlockedFragment unlockedFragment = LuckMoneyUnlockedFragment.newInstance(
                    luckMoneyReportEntity,fromBought,yearNumber,friendId);
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.report_container, unlockedFragment,
                    transaction.replace(R.id.report_container, unlockedFragment));
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onLinkReported(ReportLinkEntity entity) {
        // Opens the linked report with the current friend and flags, then finishes this screen 500
        // ms later through a Handler on the calling thread's looper.
        ReportNavigator.openReport(this, entity.getId(), friendId, fromMatch, fromBought);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before setStatusBarHeight and bindListeners, which use mHeaderNav; the
        // EventBus registration is undone in onDestroy.
        ButterKnife.bind(this);
        EventBusHelper.register(this);
        applyImmersion(false);
        setStatusBarHeight(mHeaderNav.getStatusBarView());
        bindListeners();
        // reportName is still empty at this point; showLuckMoneyReport sets the real title.
        mHeaderNav.setTitle(reportName);
        mHeaderNav.setNavBackground(Color.parseColor("#30266C"));
        // key_report_id is required: onRetry calls equals on reportId, so these extras must be
        // read before onRetry runs.
        reportId = getIntent().getStringExtra("key_report_id");
        friendId = getIntent().getStringExtra("key_friend_id");
        recordId = getIntent().getStringExtra("key_record_id");
        fromMatch = getIntent().getBooleanExtra("key_from_match", false);
        fromBought = getIntent().getBooleanExtra("key_from_bought", false);
        yearNumber = getIntent().getStringExtra("key_year_number");
        if (fromBought) {
            mHeaderNav.hidePiButtons();
        }
        onRetry();
    }
    @Override
    protected void onDestroy() {
        // Detaches the presenter before the base teardown and unregisters the EventBus subscriber
        // added in onCreate.
        presenter.detachView();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder holder) {
        onRetry();
    }

    @Override
    public void onRetry() {
        // Only the ids "12-2021" and "12-2022" use the 2021 loader, and every other id goes to
        // loadLuckMoney2020; the third argument is null in both calls.
        if(reportId.equals("12-2021")||reportId.equals("12-2022")){
            presenter.loadLuckMoney2021(reportId,friendId,null,recordId);
        }else {
            presenter.loadLuckMoney2020(reportId,friendId,null,recordId);
        }
    }
}
