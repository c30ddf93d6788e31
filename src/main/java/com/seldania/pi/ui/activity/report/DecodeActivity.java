/*
 * Shows the code-reading report for the signed-in user, for a chosen friend, or for the fixed id
 * "0" when nobody is signed in, and links onward to related reports, screenshot sharing and the
 * knowledge guide. onCreate works out which id to show and calls loadReport, which shows the
 * loading state and asks CodeReportPresenter for data. The presenter answers through the
 * CodeReportView callbacks (showCodeMainReport, showCodeDetailReports, showCodeInfo and others),
 * which fill the bound views. mFriendId is the state that every retry, refresh and navigation
 * handler reuses, and onActivityResult replaces it when another friend is picked. For a new user,
 * the first details render chains two highlight guides, and scrolling stays blocked until the
 * second one closes.
 */
package com.seldania.pi.ui.activity.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.seldania.pi.R;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.api.JiFenApi;
import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.api.UserApi;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.core.event.GuideFinishedEvent;
import com.seldania.pi.core.event.RefreshReportEvent;
import com.seldania.pi.core.event.RefreshSelfReportEvent;
import com.seldania.pi.core.event.SaveReportImageEvent;
import com.seldania.pi.app.App;
import com.seldania.pi.callback.ReportNavigator;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.callback2.ShareAdapter;
import com.seldania.pi.callback2.ViewClickListener;
import com.seldania.pi.presenter.CodeReportPresenter;
import com.seldania.pi.view.CodeReportView;
import com.seldania.pi.data.model.CodeDetailReportEntity;
import com.seldania.pi.data.model.CodeMainReportEntity;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.data.model.ReportLinkEntity;
import com.seldania.pi.feature.famous.bean.FamousBaseInfo;
import com.seldania.pi.feature.flystar.activity.FlyStarHomeActivity;
import com.seldania.pi.feature.humanMap.activity.HumanMainActivity;
import com.seldania.pi.feature.knowledge.bean.KLGoodsReportInfo;
import com.seldania.pi.feature.knowledge.bean.KLLabelModel;
import com.seldania.pi.feature.knowledge.ui.activity.KLArticleActivity;
import com.seldania.pi.feature.knowledge.ui.activity.KLBuyGuideActivity;
import com.seldania.pi.feature.knowledge.ui.activity.KLSearchListActivity;
import com.seldania.pi.feature.report.Cause.ui.activity.CauseReportActivity;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.MoreHotRecommendLayout;
import com.seldania.pi.famous.callback.OnActionListener;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.ui.activity.AboutLifeNumberActivity;
import com.seldania.pi.ui.activity.EditPiFriendActivity;
import com.seldania.pi.ui.activity.MyPaiFriendActivity;
import com.seldania.pi.ui.activity.login.LoginActivity;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.custom.DecodeReporterLayout;
import com.seldania.pi.ui.custom.DecodeTopDeltaLayout;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.ReportNavLayout;
import com.seldania.pi.ui.custom.report.CodeLabelView;
import com.seldania.pi.ui.custom.report.TheSameFamousView;
import com.seldania.pi.ui.dialog.CommonShareDialog;
import com.seldania.pi.util.BitmapUtil;
import com.seldania.pi.util.FileUtil;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.pi.util.guide.NewbieGuide;
import com.seldania.pi.util.guide.core.Controller;
import com.seldania.pi.util.guide.listener.OnGuideChangedListener;
import com.seldania.pi.util.guide.listener.OnHighlightDrewListener;
import com.seldania.pi.util.guide.listener.OnLayoutInflatedListener;
import com.seldania.pi.util.guide.model.GuidePage;
import com.seldania.pi.util.guide.model.HighlightOptions;
import com.seldania.pi.util.radar.RadarData;
import com.seldania.pi.util.radar.RadarView2;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DecodeActivity extends RxBaseActivity<CodeReportView, CodeReportPresenter> implements CodeReportView {

    @Bind(R.id.scrollView)
    CustomScrollView mScrollView;
    @Bind(R.id.topDeltaView)
    DecodeTopDeltaLayout mTopDeltaView;
    @Bind(R.id.report_container)
    LinearLayout mReportContainer;
    @Bind(R.id.reportNav)
    ReportNavLayout mReportHeaderNav;
    @Bind(R.id.btnLogin)
    TextView mBtnLogin;
    @Bind(R.id.moreHotRecommendView)
    MoreHotRecommendLayout mMoreHotRecommendLayout;
    @Bind(R.id.tvDecodeHint)
    TextView tvDecodeHint;

    @Bind(R.id.shareLayout)
    FrameLayout mBtnShare;

    @Bind(R.id.shareQrView)
    ConstraintLayout mShareQrView;//二维码所在主体

    @Bind(R.id.iv_qr)
    ImageView mIvQr;//二维码

    @Bind(R.id.emptyView)
    EmptyLayout mEmptyView;

    @Bind(R.id.shareEmptyView)
    View mShareEmptyHeight;

    @Bind(R.id.scroll_content_layout)
    LinearLayout mScrollContentLayout;

    @Bind(R.id.llCodeLabel)
    CodeLabelView mCodeLabelView;

    @Bind(R.id.theSameFamousView)
    TheSameFamousView mTheSameFamousView;

    @Bind(R.id.radarView)
    RadarView2 mRadarView;

    @Bind(R.id.radar_container)
    LinearLayout mRadarContainer;

    /**
     * Friend returned by the picker in onActivityResult; it is read only inside that method.
     */
    private FriendEntity mSelectedFriend;

    /**
     * Id of the friend whose report is shown, with empty or null meaning the user's own report. It
     * is set in onCreate only for a logged-in user, so a logged-out user keeps "".
     * onActivityResult sets it to the picked id, or to "" when the user picks themselves.
     */
    private String mFriendId = "";
    private String mFriendName ="";
    /**
     * Starts from the "is_from_match" extra and is replaced by origin == 2 of a picked friend. It
     * is passed to openReport and decides which header the share error path restores.
     */
    private boolean mFromMatch = false;
    /**
     * True only between onResume and onPause; recommendation link taps are ignored while it is
     * false.
     */
    private boolean mVisible = false;
    /**
     * Assigned to this in onCreate. Every listener and helper below reads it, so none of them may
     * run before onCreate.
     */
    Context mContext;

    /**
     * Read from the "is_show_new_user_guide" extra. It blocks scrolling in onCreate and starts the
     * guide chain in showCodeDetailReports, and nothing in this class sets it back to false.
     */
    private boolean mShowNewUserGuide = false;

    /**
     * First guide step: highlights the head guide layout of mTopDeltaView with the tip from
     * R.layout.guide_header, and sets setEverywhereCancelable(false). Its onRemoved callback calls
     * showDecodeGuide, so the second step starts only after this one is removed.
     */
    private void showHeadGuide() {
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                    // Draws a white 3dp outline around the highlighted rectangle; showDecodeGuide
                    // uses the same drawing.
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF rectF) {
                        Paint paint = new Paint();
                        paint.setColor(Color.WHITE);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(ScreenUtil.dip2px(mContext, 3));
                        canvas.drawRect(rectF, paint);
                    }
                })
                .build();
        NewbieGuide.with(this)
                .setLabel("decode")
                .alwaysShow(true)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        showDecodeGuide();
                    }
                })
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(mTopDeltaView.getReportHead().getHeadGuideLayout(),options)
                        .setLayoutRes(R.layout.guide_header, R.id.tv_guide)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                // The tip is placed by a fixed 290dp offset plus the status bar height, not by
                                // the head's measured position. If the head layout's height
                                // changes, this offset has to change too.
                                view.setPadding(0, ScreenUtil.dip2px(mContext,290) + ImmersionBar.getStatusBarHeight(DecodeActivity.this), 0,0);
                            }
                        })
                        .setEverywhereCancelable(false)
                )
                .show();
    }

    /**
     * Second guide step, pointing at the decode layout. On removal both branches undo the new-user
     * setup: they drop the touch blocker installed in onCreate, call setType(false) on the nav and
     * post GuideFinishedEvent.
     */
    private void showDecodeGuide() {
        int width = ScreenUtil.getScreenWidth(mContext);
        int height = ScreenUtil.getScreenHeight(mContext);
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF rectF) {
                        Paint paint = new Paint();
                        paint.setColor(Color.WHITE);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(ScreenUtil.dip2px(mContext, 3));
                        canvas.drawRect(rectF, paint);
                    }
                })
                .build();
        if (mTopDeltaView.getBottom() > ScreenUtil.getScreenHeight(mContext) - ScreenUtil.dip2px(mContext,44)) {
            mScrollView.scrollBy(0, mTopDeltaView.getBottom() - ScreenUtil.getScreenHeight(mContext) + ScreenUtil.dip2px(mContext,44));
            // After the scroll, the highlight is worked out from screen size instead of the view's
            // own position. It is inset 10dp at each side, its bottom edge sits 44dp above the
            // screen bottom, and it is as tall as the decode layout.
            NewbieGuide.with(this)
                    .setLabel("decode")
                    .alwaysShow(true)
                    .setOnGuideChangedListener(new OnGuideChangedListener() {
                        @Override
                        public void onShowed(Controller controller) {
                        }

                        @Override
                        public void onRemoved(Controller controller) {
                            mScrollView.setOnTouchListener(null);
                            mReportHeaderNav.setType(false);
                            EventBusHelper.post(new GuideFinishedEvent());
                        }
                    })
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLightWithOptions(new RectF(ScreenUtil.dip2px(mContext, 10), height - mTopDeltaView.getDecodeLayout().getHeight() - ScreenUtil.dip2px(mContext, 44),
                                            width - ScreenUtil.dip2px(mContext, 10),height-ScreenUtil.dip2px(mContext, 44)), options)
                            .setLayoutRes(R.layout.guide_fund, R.id.iv_guide)
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                @Override
                                public void onLayoutInflated(View view, Controller controller) {
                                    // Puts the tip's top 156dp above the screen bottom minus the
                                    // decode layout's height. Since the highlight's bottom is 44dp
                                    // above the screen bottom, that is 112dp above the highlight's
                                    // top.
                                    view.setPadding(0, height - mTopDeltaView.getDecodeLayout().getHeight() - ScreenUtil.dip2px(mContext, 156), 0,0);
                                }
                            })
                            .setEverywhereCancelable(false)
                    )
                    .show();
        } else {
            // No scroll is needed here, so the decode layout's current on-screen Y is used.
            // Padding of y - 112dp keeps the same 112dp gap above the highlight as the other
            // branch.
            int locationY[] = new int[2];
            mTopDeltaView.getDecodeLayout().getLocationOnScreen(locationY);
            int y = locationY[1];
            NewbieGuide.with(this)
                    .setLabel("decode")
                    .alwaysShow(true)
                    .setOnGuideChangedListener(new OnGuideChangedListener() {
                        @Override
                        public void onShowed(Controller controller) {
                        }

                        @Override
                        public void onRemoved(Controller controller) {
                            mScrollView.setOnTouchListener(null);
                            mReportHeaderNav.setType(false);
                            EventBusHelper.post(new GuideFinishedEvent());
                        }
                    })
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLightWithOptions(mTopDeltaView.getDecodeLayout(),options)
                            .setLayoutRes(R.layout.guide_fund, R.id.iv_guide)
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                @Override
                                public void onLayoutInflated(View view, Controller controller) {
                                    view.setPadding(0, y - ScreenUtil.dip2px(mContext, 112), 0,0);
                                }
                            })
                            .setEverywhereCancelable(false)
                    )
                    .show();
        }
    }

    /**
     * Switches to the share layout. The hint becomes INVISIBLE, so it keeps its space; the QR
     * block and the spacer become visible; the recommendations are hidden. showNormalView reverses
     * the visibility changes.
     */
    private void showShareView() {
        tvDecodeHint.setVisibility(View.INVISIBLE);
        mShareQrView.setVisibility(View.VISIBLE);
        mMoreHotRecommendLayout.hideRecommendContent();
        mShareEmptyHeight.setVisibility(View.VISIBLE);
        mMoreHotRecommendLayout.setVisibility(View.GONE);
    }

    /**
     * A null id loads the user's own report. showEmptyState runs first so the old report stays
     * hidden until the presenter answers.
     */
    private void loadReport(String friendId) {
        showEmptyState();
        presenter.loadReportByCode(friendId);

    }

    /**
     * Returns 0 for null, empty or unparseable text. For example, "7.5" gives 7.5f and "abc" gives
     * 0, so one bad score draws as the centre of the radar instead of failing.
     */
    private float parseScore(String scoreStr) {
        if (TextUtils.isEmpty(scoreStr)) {
            return 0;
        }
        try {
            return Float.parseFloat(scoreStr);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before any access to the bound fields below. The EventBus
        // registration made here is undone in onDestroy.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBusHelper.register(this);
        mContext = this;

        applyImmersion(false);
        setStatusBarHeight(mReportHeaderNav.getStatusBarView());

        mReportHeaderNav.setTitle("密码解读");
        setListeners();

        //创建的时候根据传递过来的数据，读取对应的内容
        String friendId = this.getIntent().getStringExtra("key_friend_id");
        mFromMatch = getIntent().getBooleanExtra("is_from_match", false);
        mShowNewUserGuide = getIntent().getBooleanExtra("is_show_new_user_guide",false);
        // A logged-out user always loads report id "0" and gets no Pi buttons. mFriendId stays "",
        // so later retries pass "" instead of "0".
        if (!UserSession.getInstance().isLoggedIn()) {
            mReportHeaderNav.hidePiButtons();
            friendId = "0";
        } else {
            // A missing id or the user's own uid both become null, meaning the own report.
            if (friendId == null || friendId.equals(UserSession.getInstance().getSelf().getUid()))
                friendId = null;
            mFriendId = friendId;
        }
        //显示空的状态
        mReportHeaderNav.setNavBackgroundAlpha(255);
        loadReport(friendId);

        if (mShowNewUserGuide) {
            // Returning true consumes every touch, so the scroll view cannot move while the guides
            // run. showDecodeGuide's onRemoved removes this listener.
            mScrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;//屏蔽滑动事件
                }
            });
        }
    }

    /**
     * Wires the callbacks of every child view; it is called once from onCreate.
     */
    private void setListeners() {
        mReportHeaderNav.setListener(new ReportNavLayout.NavActionListener() {
            @Override
            public void onPiListClicked() {
                if (!UserSession.getInstance().isLoggedIn()) {
                    goLogin();
                    return;
                }
                // The picked friend comes back through onActivityResult, which does not check the
                // request code 104.
                MyPaiFriendActivity.startForResult(new WeakReference<Activity>(DecodeActivity.this), 104);
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("report_name", mContext.getString(R.string.report_name_decode));
                AnalyticsHelper.trackEventWithParams("report_change_other_click", map);
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        //滑动时根据距离调整导航栏透明度
        mScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View view, int x, int y, int oldX, int oldY) {
                // The alpha rises ten steps per dp scrolled and stops at 255. At density 3, y =
                // 60px is 20dp and gives alpha 200; y = 90px is 30dp, which gives 300 and is
                // capped at 255.
                int distance = ScreenUtil.px2dip(mContext, y) * 10;
                int alpha = distance > 255 ? 255 : distance;
                mReportHeaderNav.setNavBackgroundAlpha(alpha);
            }
        });
        mMoreHotRecommendLayout.setFooterClickListener(new ReportCallback() {
            @Override
            public void onReportSent() {
                AboutLifeNumberActivity.start(activity);
            }

            @Override
            public void onLinkReported(ReportLinkEntity entity) {
                // A link tap that arrives while the activity is paused is dropped.
                if (!mVisible) {
                    return;
                }
                ReportNavigator.openReport(activity, entity.getId(), mFriendId, mFromMatch, false);
            }
        });
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                // Retry reloads whatever mFriendId holds at that moment.
                loadReport(mFriendId);
            }
        });
        mTheSameFamousView.setListener(new OnActionListener() {
            @Override
            public void onSearch(String famousId) {
                // The result comes back through showMatchHistoryItem.
                showLoading();
                presenter.loadMatchHistory(mFriendId, famousId);
            }

            @Override
            public void onSubmit(String uid) {
                // Picking the user's own uid opens the own report, and any other uid opens that
                // friend's report. Either way a new DecodeActivity is started on top of this one.
                if (TextUtils.equals(UserSession.getInstance().getSelf().getUid(), uid)) {
                    start(mContext);
                } else {
                    startWithFriend(mContext, uid, false);
                }
            }

            @Override
            public void onClear() {
            }
        });
        mCodeLabelView.setLabelItemListener(new CodeLabelView.LabelItemListener() {
            @Override
            public void onLabelSelected(String label) {
                // Label taps are ignored if no presenter exists yet.
                if (presenter == null) {
                    return;
                }
                // If the content is unlocked, opens the search list on tab 0 filtered by the
                // label. Otherwise it opens the buy guide for the fixed product id "ck001" of type
                // "code".
                if (presenter.isUnlocked()) {
                    KLSearchListActivity.startWithLabelAndTab(mContext, 0, label);
                } else {
                    KLGoodsReportInfo info = new KLGoodsReportInfo();
                    info.setId("ck001");
                    info.setReport_name("密码知识手册");
                    info.setReport_type("code");
                    KLBuyGuideActivity.start(mContext, info);
                }
            }
        });
        mTopDeltaView.setViewClickListener(new ViewClickListener() {
            @Override
            public void onHumanMapClick() {
                // Passes only for a non-empty id that differs from the user's own uid. The own
                // report, or a logged-out user with "", falls through to the user's own human map.
                if (!TextUtils.isEmpty(mFriendId)
                        && (mFriendId == null || !mFriendId.equals(UserSession.getInstance().getSelf().getUid()))) {
                    if (!TextUtils.isEmpty(mFriendId)) {
                        showLoading();
                        ReportApi2.getFriend(mFriendId, new NObserver<FriendEntity>() {
                            @Override
                            public void onComplete() {
                                dismissLoading();
                            }

                            @Override
                            public void onError(Throwable t) {
                                dismissLoading();
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(FriendEntity friend) {
                                dismissLoading();
                                // A friend without an id does nothing. One with both birth time
                                // and time zone opens their human map; otherwise the friend-edit
                                // screen opens with request code 109.
                                if (friend != null && !TextUtils.isEmpty(friend.getId())) {
                                    if (!TextUtils.isEmpty(friend.getBorn_time())
                                            && !TextUtils.isEmpty(friend.getTime_zone())) {
                                        HumanMainActivity.startWithFriend(mContext, friend.getId());
                                    } else {
                                        EditPiFriendActivity.start(mContext, friend, friend.getOrigin(), 109,
                                                true, true);
                                    }
                                }
                            }
                        });
                    }
                    // Returns even while the friend request is still running, so the own map is
                    // never opened for a friend.
                    return;
                }
                HumanMainActivity.start(mContext);
            }

            @Override
            public void onDecodeClick() {
                startWithFriend(mContext, mFriendId, false);
            }

            @Override
            public void onFlyStarClick() {
                FlyStarHomeActivity.start(mContext, mFriendId, false);
            }

            @Override
            public void onYearReportClick() {
                // Opens a fixed report id for the current friend and always passes false for the
                // match flag.
                ReportNavigator.openReport(mContext, "11-2022", mFriendId, false, false);
            }

            @Override
            public void onCauseReportClick() {
                CauseReportActivity.startWithParams(mContext, mFriendId, "15", "", false, false);
            }

            @Override
            public void onRelationMatchClick() {
                showLoading();
                // Records a match between the user's uid and mFriendId with the fixed arguments 6
                // and 4. A non-null result opens the match result page in mode 4 and shows the
                // server's message as a toast when one is present.
                UserApi.addMatchHistory(UserSession.getInstance().getSelf().getUid(), mFriendId, 6, 4, null, null,
                        new NObserver<MatchHistoryItemEntity>() {
                    @Override
                    public void onNext(MatchHistoryItemEntity matchHistoryItem) {
                        if (matchHistoryItem != null) {
                            RelationMatchResult2Activity.start(mContext, JSON.toJSONString(matchHistoryItem),
                                    "relation", 4);
                            if (!TextUtils.isEmpty(matchHistoryItem.getMessage())) {
                                ToastUtil.showCenter(App.getInstance(), matchHistoryItem.getMessage());
                            }
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_decode2;
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        mMoreHotRecommendLayout.release();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVisible = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(SaveReportImageEvent event) {
        Bitmap bitmap = BitmapUtil.shotScrollView(mScrollView);
        BitmapUtil.saveToGallery(this, bitmap, App.getInstance().getString(R.string.save_image_succes_title), App.getInstance().getString(R.string.save_image_succes_message));
    }

    @Override
    protected CodeReportPresenter createPresenter() {
        return new CodeReportPresenter(this);
    }

    /**
     * Opens the user's own report, since no friend id extra is set. Android requires
     * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DecodeActivity.class);
        Bundle bundle = new Bundle();
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startWithFriend(Context context, String friendId, boolean isFromMatch) {
        Intent intent = new Intent(context, DecodeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_friend_id", friendId);
        bundle.putBoolean("is_from_match", isFromMatch);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Opens the own report with the new-user guide flag set to isNewUser.
     */
    public static void startWithGuide(Context context, boolean isNewUser) {
        Intent intent = new Intent(context, DecodeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_show_new_user_guide",isNewUser);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startWithRelation(Context context, String friendId, boolean isFromMatch, String relationTypeId) {
        Intent intent = new Intent(context, DecodeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_friend_id", friendId);
        bundle.putBoolean("is_from_match", isFromMatch);
        bundle.putString("key_relationship_id", relationTypeId);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void showCodeInfo(String secretScore, String creativeScore, String resistanceScore, String solidarityScore, String communicationScore) {
        List<String> vertexTexts = new ArrayList<>();
        Collections.addAll(vertexTexts, "学习力", "创造力", "抗压力", "凝聚力", "沟通力");
        mRadarView.setVertexText(vertexTexts);

        List<String> vertexValueTexts = new ArrayList<>();
        Collections.addAll(vertexValueTexts, secretScore, creativeScore, resistanceScore, solidarityScore, communicationScore);
        mRadarView.setVertexValueText(vertexValueTexts);

        List<Float> scores = new ArrayList<>();
        Collections.addAll(scores, parseScore(secretScore), parseScore(creativeScore), parseScore(resistanceScore), parseScore(solidarityScore), parseScore(communicationScore));
        RadarData radarData = new RadarData(scores);

        radarData.setValueTextEnable(true);
        radarData.setValueTextSize(ScreenUtil.dip2px(mContext,10));
        radarData.setLineWidth(ScreenUtil.dip2px(mContext, 1));
        radarData.setColor(Color.parseColor("#9d61fb"));
        radarData.setmPointColor(Color.parseColor("#9d61fb"));

        mRadarView.clearRadarData();
        mRadarView.setMaxValue(12f);

        mRadarView.showCenterText(false);
        mRadarView.setChangeTextPosition(true);
        mRadarView.showLastLineDash(true);
        mRadarView.setLastLineDashColor(Color.parseColor("#7D648AFF"));
        mRadarView.setVertexValueTextColor(Color.parseColor("#9d61fb"));
        mRadarView.setVertexValueTextSize(ScreenUtil.dip2px(mContext,16));
        mRadarView.addData(radarData);
        mRadarView.setVertexTextSize(ScreenUtil.dip2px(mContext, 16));
        mRadarView.setSuitableColor(Color.parseColor("#648AFF"));
        // The radar container is made visible only here, once scores exist.
        mRadarContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the QR image only when the user config exists and its QR address is non-empty;
     * otherwise mIvQr keeps whatever it already shows.
     */
    private void loadQrImage() {
        if (XYConfigUtil.getInstance().getUserConfig() != null) {
            String code_reading_qr_img = XYConfigUtil.getInstance().getUserConfig().getCode_reading_qr_img();
            if (!TextUtils.isEmpty(code_reading_qr_img)) {
                //拉取二维码
                ImageLoadUtil.displayRectImage(mContext, ApiUrls.UrlUtil.ensureHttpPrefix(code_reading_qr_img),mIvQr);
            }
        }
    }


    private void showEmptyState() {
        //先隐藏掉所有的内容
        mReportHeaderNav.setNavBackgroundAlpha(255);
        // The login and share buttons are hidden as well, so neither can act on a report that is
        // still loading.
        mScrollView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.showLoading();
        mBtnLogin.setVisibility(View.GONE);
        mBtnShare.setVisibility(View.GONE);
    }

    /**
     * Restores the normal layout after showShareView. It does not reverse the hideRecommendContent
     * call made there.
     */
    private void showNormalView() {
        tvDecodeHint.setVisibility(View.VISIBLE);
        mShareQrView.setVisibility(View.GONE);
        mShareEmptyHeight.setVisibility(View.GONE);
        mMoreHotRecommendLayout.setVisibility(View.VISIBLE);
    }

    private void showMainReport(CodeMainReportEntity mainReport) {
        showNormalView();
        // A logged-out user sees the login button and a spacer instead of share and
        // recommendations. The report itself is still displayed.
        if (!UserSession.getInstance().isLoggedIn()) {
            mBtnLogin.setVisibility(View.VISIBLE);
            mBtnShare.setVisibility(View.GONE);
            mMoreHotRecommendLayout.hideRecommendContent();
            mShareEmptyHeight.setVisibility(View.VISIBLE);
        } else {
            mBtnLogin.setVisibility(View.GONE);
            mBtnShare.setVisibility(View.VISIBLE);
            mMoreHotRecommendLayout.setVisibility(View.VISIBLE);
            mMoreHotRecommendLayout.setAboutLifeVisible(false);

            // The recommendation title uses the friend's note when it is set, otherwise the
            // nickname.
            String title = TextUtils.isEmpty(mainReport.note) ? mainReport.nickname : mainReport.note;
            mMoreHotRecommendLayout.loadReportsWithTitle("1", title, mainReport.article_id, false, null, -1);

            // The 60dp bottom padding is added only in the logged-in branch.
            mScrollContentLayout.setPadding(0,0,0, ScreenUtil.dip2px(mContext,60));

        }
        // The nav starts fully transparent over the report, and the scroll listener makes it
        // opaque again as the user scrolls.
        mReportHeaderNav.setNavBackgroundAlpha(0);
        mScrollView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
    }


    @Override
    public void showCodeDetailReports(List<CodeDetailReportEntity> details) {
        mReportContainer.removeAllViews();
        for (int i = 0; i < details.size(); i++) {
            CodeDetailReportEntity detail = details.get(i);
            DecodeReporterLayout reporterLayout = new DecodeReporterLayout(mContext);
            if (i == 0) {
                reporterLayout.setFirstData(detail);
            } else {
                reporterLayout.setOtherData(detail);
            }

            mReportContainer.addView(reporterLayout);
        }
        scrollToTop();
        //新用户先展示引导
        if (mShowNewUserGuide) {
            showHeadGuide();
        } else if (UserSession.getInstance().isLoggedIn()) {
            mReportHeaderNav.setType(false);
        }
    }

    private void scrollToTop() {
        // Deferred with post, so the scroll runs after the current batch of view changes and not
        // in the middle of them.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.scrollTo(0, 0);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(RefreshReportEvent event) {
        //刷新Report
        loadReport(mFriendId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(RefreshSelfReportEvent event) {
        //刷新本人的report
        loadReport(null);
    }

    @OnClick(R.id.btnLogin)
    public void goLogin() {
        // A second tap within the fast-click window is ignored, on top of the binder's debounce.
        if (ClickUtil.isFastDoubleClick()) return;
        LoginActivity.start(mContext);
    }

    @Override
    public void showMessage(String message) {
        mEmptyView.showNoNet();
        dismissLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @OnClick(R.id.radar_container)
    public void goCauseDevReportPage() {
        CauseReportActivity.startWithParams(mContext, mFriendId, "15", "",false,false);
    }

    @Override
    public void showKnowledgeLabels(List<KLLabelModel> labelModels) {
        if(mCodeLabelView == null) return;
        if(labelModels != null && labelModels.size() > 0) {
            mCodeLabelView.setLabelsData(labelModels);
            mCodeLabelView.setVisibility(View.VISIBLE);
        } else {
            mCodeLabelView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVisible = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        mSelectedFriend = data.getParcelableExtra("key_data");
        if (mSelectedFriend != null) {
            mFromMatch = mSelectedFriend.getOrigin() == 2;
            mFriendName = TextUtils.isEmpty(mSelectedFriend.getNote()) ? mSelectedFriend.getName() : mSelectedFriend.getNote();
            if(mFriendName==null)
                mFriendName = "";

            //如果点击的是自己，就是load my report
            if (mSelectedFriend.getId().equals(UserSession.getInstance().getSelf().getUid())) {
                mFriendId = "";
                loadReport(null);
            } else {
                mFriendId = mSelectedFriend.getId();
                loadReport(mFriendId);
            }
        }
    }

    @OnClick(R.id.shareLayout)
    public void share() {
        // The layout switches to the share layout before the dialog opens, so the screenshot taken
        // by getShareEntity includes the QR block and not the recommendations.
        showShareView();

        mTopDeltaView.showCodeDescription();
        mTopDeltaView.showLabelDescription();
        mMoreHotRecommendLayout.setVisibility(View.GONE);
        Bundle bundle = new Bundle();
        bundle.putInt("share_type", 7);
        CommonShareDialog dialog = new CommonShareDialog();
        dialog.setArguments(bundle);
        dialog.setClickCallback(new ShareAdapter() {
            @Override
            public ShareEntity getShareEntity() {
                // If capturing, scaling or saving to a file fails, the method returns null at that
                // step and no entity is built.
                ShareEntity entity = null;
                Bitmap bitmap = BitmapUtil.shotScrollView(mScrollView);
                if (bitmap == null) return entity;
                Bitmap zoomBitmap = BitmapUtil.getZoomImage(bitmap, 700);
                if (zoomBitmap == null) return entity;
                String path = FileUtil.bitmapToPath(mContext, zoomBitmap);
                if (path == null) return entity;
                entity = new ShareEntity();
                // All five channels get the same share type value, and the entity carries both the
                // saved path and the scaled bitmap.
                entity.setWbShareType(1001);
                entity.setWxShareType(1001);
                entity.setWxCircleShareType(1001);
                entity.setQqShareType(1001);
                entity.setQzoneShareType(1001);
                entity.setImgPath(path);
                entity.setImgBitmap(zoomBitmap);
                entity.setImgType(1);
                return entity;
            }

            @Override
            public void success() {
                // The view is restored before asking for points of type 7. A value from 1 to 3
                // shows the earned toast; anything else, such as 0 or 5, or an error, shows the
                // no-points toast.
                showNormalView();
                mTopDeltaView.showBirthdayInfo();
                JiFenApi.fetchIntegerByType(7, new NObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        if (integer > 0 && integer <= 3) {
                            ToastUtil.show(App.getInstance(),R.string.integer_toast);
                        } else {
                            ToastUtil.show(App.getInstance(),R.string.integer_toast_no_point);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtil.show(App.getInstance(),R.string.integer_toast_no_point);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
            }

            @Override
            public void cancel() {
                showNormalView();
                mTopDeltaView.showBirthdayInfo();
            }

            @Override
            public void onError() {
                // Unlike success and cancel, an error restores the master code description instead
                // of the birthday info when the report came from a match.
                showNormalView();
                if (!mFromMatch) {
                    mTopDeltaView.showBirthdayInfo();
                } else {
                    mTopDeltaView.showMasterCodeDescription();
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "decode_share");
    }


    @Override
    public void showMatchHistoryItem(MatchHistoryItemEntity matchHistoryItem) {
        RelationMatchResult2Activity.start(this, JSON.toJSONString(matchHistoryItem), "relation", 3);
    }

    @Override
    public void showFamousList(int count, List<FamousBaseInfo> famousList) {
        if (mTheSameFamousView == null) return;
        if (famousList != null && famousList.size() > 0) {
            mTheSameFamousView.addFamousList(count, famousList);
            mTheSameFamousView.setVisibility(View.VISIBLE);
        } else {
            mTheSameFamousView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCodeMainReport(CodeMainReportEntity mainReport) {
        //显示内容，之后应该滑动到顶部
        mFriendName = TextUtils.isEmpty(mainReport.note) ? mainReport.nickname : mainReport.note;
        mTopDeltaView.setData(mainReport);
        scrollToTop();
        showMainReport(mainReport);
        loadQrImage();
        mTopDeltaView.showBirthdayInfo();
        AnalyticsHelper.setPageProperty(this, "report_name", "密码解读");
    }

    @Override
    public void showCodeError(String articleId) {
        KLArticleActivity.startArticle(mContext,articleId,false);
    }

}
