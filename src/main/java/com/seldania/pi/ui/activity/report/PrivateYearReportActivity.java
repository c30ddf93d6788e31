/*
 * Shows one year report, for the signed-in user or a chosen friend, and lets the user unlock,
 * share or switch to another person's report. onCreate reads the launch extras, sets up four
 * non-scrolling lists and calls loadReport, which shows a loading state and asks
 * YearReportPresenter for the report. The presenter answers through showYearReport, which stores
 * the entity and fills the header, then calls fillReport for the locked or unlocked body and
 * loadRecommendations for the footer. friendId, reportId and recordId are shared state reused by
 * every reload, whether it comes from retry, a picked friend in onActivityResult or a NameHolder
 * event. Sharing runs from onShareClick through the presenter to showShareInfo.
 */
package com.seldania.pi.ui.activity.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback.ReportNavigator;
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.callback2.ShareAdapter;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.api.JiFenApi;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.ReportContentEntity;
import com.seldania.pi.data.model.ReportLinkEntity;
import com.seldania.pi.data.model.UserSimpleReportDataEntity;
import com.seldania.pi.data.model.YearReportEntity;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.MoreHotRecommendLayout;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.presenter.YearReportPresenter;
import com.seldania.pi.share.ShareUtil;
import com.seldania.pi.view.YearReportShareView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareInfoEntity;
import com.seldania.pi.ui.activity.AboutLifeNumberActivity;
import com.seldania.pi.ui.activity.MyPaiFriendActivity;
import com.seldania.pi.ui.activity.PurchaseReportActivity;
import com.seldania.pi.ui.activity.login.LoginActivity;
import com.seldania.pi.ui.adapter.CharacterContentAdapter;
import com.seldania.pi.ui.adapter.ContentTextListAdapter;
import com.seldania.pi.ui.adapter.PrivateYearReportAdapter;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.ReportHeadLayout;
import com.seldania.pi.ui.custom.ReportNavLayout;
import com.seldania.pi.ui.dialog.CommonShareDialog;
import com.seldania.pi.widget.WaterWaveView;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements YearReportShareView so the presenter built in createPresenter can call back
 * showYearReport, showShareInfo, showMessage and hideLoading.
 */
public class PrivateYearReportActivity extends RxBaseActivity<YearReportShareView, YearReportPresenter> implements YearReportShareView{
    @Bind(R.id.report_head_layout)
    ReportHeadLayout reportHeadLayout;
    @Bind(R.id.headLayout2)
    RelativeLayout headLayout2;
    @Bind(R.id.tv_nick_name_2)
    TextView tvNickName2;
    @Bind(R.id.iv_title_icon)
    ImageView ivTitleIcon;
    @Bind(R.id.tv_money_luck_2)
    TextView tvMoneyLuck2;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.iv_link)
    ImageView ivLink;
    @Bind(R.id.tv_report_name_2)
    TextView tvReportName2;
    @Bind(R.id.ry_content)
    AutoHeightRecyclerView ryContent;
    @Bind(R.id.ry_lead_language)
    AutoHeightRecyclerView ryLeadLanguage;
    @Bind(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @Bind(R.id.tv_content_count)
    TextView tvContentCount;
    @Bind(R.id.tv_detail_detail)
    TextView tvDetailDetail;
    @Bind(R.id.card_view_summary)
    RelativeLayout cardViewSummary;
    @Bind(R.id.report_detail_list)
    RecyclerView reportDetailList;
    @Bind(R.id.rl_lock)
    RelativeLayout rlLock;
    @Bind(R.id.customScrollView)
    CustomScrollView customScrollView;
    @Bind(R.id.report_nav_layout)
    ReportNavLayout reportNavLayout;
    @Bind(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    @Bind(R.id.tv_report_hint)
    TextView tvReportHint;
    @Bind(R.id.fl_lock)
    FrameLayout flLock;
    @Bind(R.id.tv_detail_title_1)
    TextView tvDetailTitle1;
    @Bind(R.id.fleet_time_list)
    AutoHeightRecyclerView fleetTimeList;
    @Bind(R.id.reportDetailEnd)
    RelativeLayout reportDetailEnd;
    @Bind(R.id.mMoreHotRecommendLayout)
    MoreHotRecommendLayout mMoreHotRecommendLayout;
    @Bind(R.id.ll_link)
    LinearLayout llLink;
    @Bind(R.id.waterWaveView)
    WaterWaveView waterWaveView;

    @Bind(R.id.mShareLayout)
    ConstraintLayout mShareLayout;
    @Bind(R.id.back_up)
    ImageView backUp;

    private ContentTextListAdapter leadLanguageAdapter;  //善用语言
    private ContentTextListAdapter contentAdapter;

    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;

    /**
     * Set only in showYearReport; onLockClicked reads it, so the unlock handler relies on a report
     * having loaded first.
     */
    private YearReportEntity yearReport;
    /**
     * Empty string when the picked friend is the signed-in user (see onActivityResult); otherwise
     * the friend's id, or null when the activity was started by startWithReportId, since
     * getStringExtra returns null for an absent extra.
     */
    private String friendId;
    private String reportId;
    /**
     * Copied from each loaded report; used as the analytics parameter when switching people and
     * passed to the share dialog.
     */
    private String reportName;

    private String displayName;
    private DecimalFormat df = new DecimalFormat("0.00");

    private PrivateYearReportAdapter reportDetailAdapter;

    private CharacterContentAdapter fleetTimeAdapter;
    /**
     * Comes from the launch extra and is cleared when a different friend is picked, so later loads
     * send null for it.
     */
    private String recordId;
    /**
     * fromMatch comes from the extra or from a picked friend whose origin is 2. fromBought hides
     * the Pi buttons and the recommendations, and is set only at launch.
     */
    private boolean fromMatch = false, fromBought = false;

    /**
     * Replaces CRLF before LF so a Windows line break becomes one tag rather than a stray carriage
     * return plus a tag; for example "a\r\nb" becomes "a<br />b".
     */
    private String toHtmlBreaks(String string) {
        return string.replace("\r\n", "<br />").replace("\n", "<br />");
    }

    /**
     * Installs the footer callbacks, then loads recommendations only for reports not opened from a
     * purchase; for bought reports the recommendation content is hidden instead. otherData is the
     * article id of the loaded report.
     */
    private void loadRecommendations(String otherData) {
        mMoreHotRecommendLayout.setFooterClickListener(new ReportCallback() {
            @Override
            public void onReportSent() {
                AboutLifeNumberActivity.start(PrivateYearReportActivity.this);
            }

            @Override
            public void onLinkReported(ReportLinkEntity link) {
                // Opens the linked report with the same friend and origin flags, then finishes
                // this screen 500 ms later through a Handler on the current thread's looper, so
                // the new report is started before this one closes.
                ReportNavigator.openReport(PrivateYearReportActivity.this, link.getId(), friendId, fromMatch, fromBought);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                }, 500);
            }
        });

        if (!fromBought) {
            reportNavLayout.setType(false);
            mMoreHotRecommendLayout.loadReportsByType("11", otherData, true, friendId, 2);
        } else {
            mMoreHotRecommendLayout.hideRecommendContent();
        }
    }

    /**
     * Puts the screen into its loading state: it hides the scroll content and the back-to-top
     * button and shows the empty layout's spinner. It then requests the report with the current
     * reportId, friendId and recordId, and showYearReport or showMessage later leaves this state.
     * Each VdsAgent call mirrors the visibility change just made for the analytics agent.
     */
    private void loadReport() {
        backUp.setVisibility(View.GONE);
        customScrollView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(customScrollView, View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(emptyLayout, View.VISIBLE);
        emptyLayout.showLoading();
        presenter.loadYearReport(reportId, friendId, "", recordId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_year_report_details;
    }

    @Override
    protected YearReportPresenter createPresenter() {
        return new YearReportPresenter(this);
    }

    /**
     * Wires the nav bar and scroll listeners; called once from onCreate, after the first
     * loadReport has started.
     */
    private void setupListeners() {

        reportNavLayout.setListener(new ReportNavLayout.NavActionListener() {
            @Override
            public void onPiListClicked() {
                // A signed-out user is sent to login instead of the friend picker.
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.start(PrivateYearReportActivity.this);
                    return;
                }

                Activity activity = PrivateYearReportActivity.this;
                // The picker's result comes back to onActivityResult, which reads the friend from
                // the returned data without checking the request code.
                MyPaiFriendActivity.startForResult(new WeakReference<>(activity), 101);

                if (!TextUtils.isEmpty(reportName)) {
                    ArrayMap<String, String> options = new ArrayMap<>();
                    options.put("report_name", reportName);
                    AnalyticsHelper.trackEventWithParams("report_change_other_click", options);
                }
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });

        customScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View view, int l, int t, int oldl, int oldt) {
                // Fades the nav background in with scrolling: alpha is the vertical offset t
                // converted to dp, times ten, and capped at 255. For example, 12 dp gives 120, and
                // anything from 26 dp up gives 255, fully opaque.
                int alpha = ScreenUtil.px2dip(PrivateYearReportActivity.this, t) * 10;
                alpha = alpha > 255 ? 255 : alpha;
                reportNavLayout.setNavBackgroundAlpha(alpha);
            }
        });
    }
    /**
     * 初始化界面动画
     */
    private void initWaterWave(){
        // Sets up the pulsing circle: the radius grows from 46 dp to 75 dp (converted to pixels
        // for this screen), filled in the given colour, on a linear interpolator. start begins the
        // animation, and onDestroy stops it.
        waterWaveView.setDuration(2000);
        waterWaveView.setStyle(Paint.Style.FILL);//画笔类型 填充
        waterWaveView.setColor(Color.parseColor("#FFD8D3"));
        waterWaveView.setSpeed(600);
        waterWaveView.setInitialRadius(ScreenUtil.dip2px(this,46));
        waterWaveView.setMaxRadius(ScreenUtil.dip2px(this,75));
        waterWaveView.setInterpolator(new LinearInterpolator());
        waterWaveView.start();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Any error leads to the empty layout's no-network view, and the message text itself is not
     * shown. The retry listener set in onCreate then calls loadReport.
     */
    @Override
    public void showMessage(String message) {
        dismissLoading();
        emptyLayout.showNoNet();
    }


    /**
     * The friend picker returns a FriendEntity under key_data; a null Intent or a missing entity
     * leaves the current report unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        FriendEntity friendEntity = (FriendEntity) data.getParcelableExtra("key_data");
        if (friendEntity != null) {
            // Switching person discards recordId so the new load is not tied to the previous
            // record.
            fromMatch = friendEntity.getOrigin() == 2;
            recordId = null;
            // Prefers the note over the name, and falls back to an empty string when that choice
            // gives null.
            displayName = TextUtils.isEmpty(friendEntity.getNote()) ? friendEntity.getName() : friendEntity.getNote();
            if (displayName == null) displayName = "";
            // Picking oneself stores an empty friendId instead of one's own uid.
            if (friendEntity.getId().equals(UserSession.getInstance().getSelf().getUid())) {
                friendId = "";
            } else {
                friendId = friendEntity.getId();
            }
            loadReport();
        }
    }

    @OnClick(R.id.back_up)
    public void onBackUpClicked() {
        customScrollView.smoothScrollTo(0,0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run before any @Bind field is touched below. Registering with the
        // event bus lets onReceiveMessage trigger reloads until onDestroy unregisters.
        ButterKnife.bind(this);
        EventBusHelper.register(this);
        applyImmersion(false);
        setStatusBarHeight(reportNavLayout.getStatusBarView());
        reportNavLayout.setNavBackground(Color.parseColor("#c10000"));

        // Absent extras give null strings and false flags; startWithReportId supplies only
        // report_id.
        friendId = getIntent().getStringExtra("friend_id");
        reportId = getIntent().getStringExtra("report_id");
        recordId = getIntent().getStringExtra("record_id");
        fromMatch = getIntent().getBooleanExtra("is_from_match", false);
        fromBought = getIntent().getBooleanExtra("is_from_bought", false);
        contentAdapter=new ContentTextListAdapter(4);
        // Each list's layout manager refuses vertical scrolling, so the nested lists never scroll
        // on their own inside customScrollView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        ryContent.setLayoutManager(linearLayoutManager);
        ryContent.setAdapter(contentAdapter);
        leadLanguageAdapter = new ContentTextListAdapter(5);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        ryLeadLanguage.setLayoutManager(mLinearLayoutManager);
        ryLeadLanguage.setAdapter(leadLanguageAdapter);
        reportDetailAdapter = new PrivateYearReportAdapter();

        fleetTimeAdapter = new CharacterContentAdapter(3);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        reportDetailList.setLayoutManager(linearLayoutManager1);
        reportDetailList.setAdapter(reportDetailAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        fleetTimeList.setLayoutManager(linearLayoutManager2);
        fleetTimeList.setAdapter(fleetTimeAdapter);

        // Hides the nav layout's Pi buttons, whose click handler opens the friend picker.
        if (fromBought) {
            reportNavLayout.hidePiButtons();
        }

        emptyLayout.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                loadReport();
            }
        });

        // The first load starts before setupListeners, so the nav and scroll listeners are
        // attached while the request is in flight.
        loadReport();

        setupListeners();

        initWaterWave();
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter, releases the recommendation layout, stops the wave animation and
        // unregisters from the event bus, matching the registration in onCreate, all before
        // super.onDestroy.
        presenter.detachView();
        mMoreHotRecommendLayout.release();
        waterWaveView.stop();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.rl_lock)
    public void onLockClicked() {
        // A second check on top of ButterKnife's debouncing; rapid repeat taps return before
        // tracking or opening the purchase screen.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }

        ArrayMap<String, String> options = new ArrayMap<>();
        options.put("report_name", yearReport.getReport_name());
        AnalyticsHelper.trackEventWithParams("unlock_btn_click", options);

        // Builds the purchase request from the loaded report. The display name again prefers the
        // note over the nickname, the report name fills both title and name, and the report type
        // is the fixed code "4001".
        UserSimpleReportDataEntity userSimpleReportDataEntity = new UserSimpleReportDataEntity();
        userSimpleReportDataEntity.setReportId(reportId);
        userSimpleReportDataEntity.setBirthday(yearReport.getBirthday());
        userSimpleReportDataEntity.setNickname(TextUtils.isEmpty(yearReport.getNote()) ? yearReport.getNickname() : yearReport.getNote());
        userSimpleReportDataEntity.setReportTitle(yearReport.getReport_name());
        userSimpleReportDataEntity.setMasterCode(yearReport.getMaster_code());
        userSimpleReportDataEntity.setReportName(yearReport.getReport_name());
        userSimpleReportDataEntity.setFriendId(friendId);
        userSimpleReportDataEntity.setReportType("4001");
        PurchaseReportActivity.start(this, userSimpleReportDataEntity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder message) {
        loadReport();
    }


    @OnClick(R.id.mShareLayout)
    public void onShareClick() {
        showLoading();
        presenter.share();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity Context.
     */
    public static void startWithReportId(Context context, String reportId) {
        Intent i = new Intent(context, PrivateYearReportActivity.class);
        i.putExtra("report_id", reportId);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    public static void startWithFriend(Context context, String friendId, String reportId, String birthday, String recordId, boolean fromMatch, boolean fromBought) {
        Intent i = new Intent(context, PrivateYearReportActivity.class);
        i.putExtra("friend_id", friendId);
        i.putExtra("report_id", reportId);
        i.putExtra("birthday", birthday);
        i.putExtra("record_id", recordId);
        i.putExtra("is_from_match", fromMatch);
        i.putExtra("is_from_bought", fromBought);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * Fills the body from a loaded report and picks one of two layouts on getIs_locked() == 1. The
     * locked layout shows the summary card and the lock frame and hides sharing and the detail
     * list; any other value shows the full detail and the share button. Both branches set every
     * view they toggle, so a reload that changes the lock state replaces the earlier layout.
     */
    private void fillReport(YearReportEntity reportEntity) {
        tvContentCount.setText(reportEntity.getSurplus_text_description());
        reportHeadLayout.bindNumbers(reportEntity.getLife_number(), 2, getString(R.string.title_persion_matter_list));
        // Paragraphs are split on CRLF into one list item each; text without CRLF becomes a single
        // item, and an empty string gives one empty item.
        contentAdapter.setLines(Arrays.asList(reportEntity.getFirst_part().getParagraph().split("\r\n")));
        leadLanguageAdapter.setLines(Arrays.asList(reportEntity.getLead_languages().split("\r\n")));
        tvDetailTitle.setText(reportEntity.getLast_year_summary().getTitle());
        // Each CRLF is doubled before conversion so a line break renders as a blank line: "a\r\nb"
        // becomes "a\r\n\r\nb" and then "a<br /><br />b".
        tvDetailDetail.setText(Html.fromHtml(toHtmlBreaks(reportEntity.getLast_year_summary().getParagraph().replace("\r\n", "\r\n\r\n"))));
        int hintVisibility = reportEntity.getIs_locked() == 1 ? View.VISIBLE : View.GONE;
        tvReportHint.setVisibility(hintVisibility);
        VdsAgent.onSetViewVisibility(tvReportHint, hintVisibility);
        int linkVisibility = reportEntity.getIs_locked() != 1 ? View.VISIBLE : View.GONE;
        llLink.setVisibility(linkVisibility);
        VdsAgent.onSetViewVisibility(llLink, linkVisibility);
        backUp.setVisibility(reportEntity.getIs_locked() != 1 ? View.VISIBLE : View.GONE);
        //设置布局显隐
        if (reportEntity.getIs_locked() != 1) {
            mShareLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mShareLayout, View.VISIBLE);
            cardViewSummary.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(cardViewSummary, View.GONE);
            flLock.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(flLock, View.GONE);
            reportDetailList.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(reportDetailList, View.VISIBLE);
            reportDetailEnd.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(reportDetailEnd, View.VISIBLE);
            //改变view的位置
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llBottomLayout.getLayoutParams();
            // addRule replaces the BELOW anchor rather than adding a second one, so the bottom
            // layout moves from the summary card to reportDetailEnd when an unlocked report
            // follows a locked one.
            layoutParams.addRule(RelativeLayout.BELOW,R.id.reportDetailEnd);
            llBottomLayout.setLayoutParams(layoutParams);

            List<ReportContentEntity> reportDetailEntityList = new ArrayList<>();
            // The detail list always holds exactly two items: last year's summary, then this
            // year's.
            reportDetailEntityList.add(reportEntity.getLast_year_summary());
            reportDetailEntityList.add(reportEntity.getCurrent_year_summary());
            reportDetailAdapter.setItems(reportDetailEntityList);
            tvDetailTitle1.setText(reportEntity.getPersonal_summary_title());
            fleetTimeAdapter.setEntities(reportEntity.getPersonal_summary());
            // The bottom padding is 65 dp here and 25 dp in the locked branch, both converted to
            // pixels for the device.
            mMoreHotRecommendLayout.setPadding(0, 0, 0, ScreenUtil.dip2px(this, 65));

        } else {
            mShareLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mShareLayout, View.GONE);
            cardViewSummary.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(cardViewSummary, View.VISIBLE);
            flLock.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(flLock, View.VISIBLE);
            reportDetailList.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(reportDetailList, View.GONE);
            reportDetailEnd.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(reportDetailEnd, View.GONE);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llBottomLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW,R.id.card_view_summary);
            llBottomLayout.setLayoutParams(layoutParams);
            tvContentCount.setText(reportEntity.getSurplus_text_description());
            mMoreHotRecommendLayout.setPadding(0, 0, 0, ScreenUtil.dip2px(this, 25));
        }
        // Scrolls to the top so a reloaded report is shown from its start.
        customScrollView.smoothScrollTo(0, 0);
    }
    @Override
    public void showYearReport(YearReportEntity yearReportEntity) {
        // displayName and reportName are refreshed on every load; the friend-picker analytics and
        // the share dialog read reportName later.
        displayName = TextUtils.isEmpty(yearReportEntity.getNote()) ? yearReportEntity.getNickname() : yearReportEntity.getNote();
        emptyLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(emptyLayout, View.GONE);
        reportName = yearReportEntity.getReport_name();
        customScrollView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(customScrollView, View.VISIBLE);

        // The nav starts transparent because fillReport scrolls back to the top, where the scroll
        // listener would compute alpha 0.
        reportNavLayout.setNavBackgroundAlpha(0);
        reportNavLayout.setTitle(yearReportEntity.getReport_name());

        tvNickName2.setText(TextUtils.isEmpty(yearReportEntity.getNote()) ? yearReportEntity.getNickname() : yearReportEntity.getNote());
        tvMoneyLuck2.setText(yearReportEntity.getFleet_time());
        // The master code is formatted into the main_life_number string resource.
        tvReportName2.setText(String.format(getString(R.string.main_life_number), String.valueOf(yearReportEntity.getMaster_code())));
        tvBirthday.setText(yearReportEntity.getBirthday());

        ivTitleIcon.setVisibility(yearReportEntity.getIs_locked() == 1 ? View.GONE : View.VISIBLE);
        mMoreHotRecommendLayout.setAboutLifeVisible(yearReportEntity.getIs_locked() != 1);
        tvBirthday.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(tvBirthday, View.VISIBLE);
        ivLink.setVisibility(View.VISIBLE);

        // yearReport must be stored before fillReport runs and before any unlock tap, because
        // onLockClicked reads it.
        yearReport = yearReportEntity;
        fillReport(yearReportEntity);
        // Recommendations load after the body, keyed by the report's article id.
        loadRecommendations(yearReportEntity.getArticle_id());
        AnalyticsHelper.setPageProperty(this, "report_name", yearReportEntity.getReport_name());
    }

    /**
     * Opens the share dialog once the presenter returns share data. The Bundle carries share type
     * 10 and the current reportName, and every platform is set to SHARE_TYPE_MULTI.
     */
    @Override
    public void showShareInfo(ShareInfoEntity shareInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt("share_type", 10);
        bundle.putString("share_report_name", reportName);
        CommonShareDialog shareFragment = new CommonShareDialog();
        shareFragment.setArguments(bundle);
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setShareInfo(shareInfo);
        shareEntity.setWbShareType(ShareUtil.SHARE_TYPE_MULTI);
        shareEntity.setWxShareType(ShareUtil.SHARE_TYPE_MULTI);
        shareEntity.setWxCircleShareType(ShareUtil.SHARE_TYPE_MULTI);
        shareEntity.setQqShareType(ShareUtil.SHARE_TYPE_MULTI);
        shareEntity.setQzoneShareType(ShareUtil.SHARE_TYPE_MULTI);
        shareFragment.setShareEntity(shareEntity);
        shareFragment.setClickCallback(new ShareAdapter() {
            @Override
            public void success() {
                // After a successful share, the points count for type 7 picks the toast. A value
                // from 1 to 3 shows the points message; anything else (0, a negative, or 4 and up)
                // shows the plain one, and so does a failed request. The subscription is handed to
                // addDisposable.
                JiFenApi.fetchIntegerByType(7, new NObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        if (integer > 0 && integer <= 3) {
                            ToastUtil.show(App.getInstance(), R.string.share_done_with_points);
                        } else {
                            ToastUtil.show(App.getInstance(), R.string.share_done);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtil.show(App.getInstance(), R.string.share_done);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
            }

            @Override
            public void onError() {

            }

            @Override
            public ShareEntity getShareEntity() {
                return null;
            }

            @Override
            public void cancel() {

            }
        });

        shareFragment.show(getSupportFragmentManager(), "share");
    }
}
