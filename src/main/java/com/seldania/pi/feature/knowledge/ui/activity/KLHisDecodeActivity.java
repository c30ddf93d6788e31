/*
 * Screen that shows a password-code reading report for the user in uid, where an empty uid stands
 * for the signed-in user. onCreate binds views, registers for bus events, wires every listener and
 * calls reloadReport. reloadReport shows a loading state and asks the presenter for the report;
 * results come back through the CodeReportView methods, which fill the header, detail sections,
 * radar chart, labels and famous-person list. The share flow temporarily switches the layout to a
 * share mode with a QR panel, screenshots the scroll view and restores the layout in every dialog
 * callback. A friend picker result, or either of two bus events, changes or refreshes uid and
 * reloads the report.
 */
package com.seldania.pi.feature.knowledge.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.callback2.ShareAdapter;
import com.seldania.pi.callback2.ViewClickListener;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.api.JiFenApi;
import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.event.SaveToGalleryEvent;
import com.seldania.pi.event.SpareOscar;
import com.seldania.pi.manager.UserSession;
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
import com.seldania.pi.feature.report.Cause.ui.activity.CauseReportActivity;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.MoreHotRecommendLayout;
import com.seldania.pi.famous.callback.OnActionListener;
import com.seldania.pi.callback.ReportNavigator;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.presenter.CodeReportPresenter;
import com.seldania.pi.view.CodeReportView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareUtil;
import com.seldania.pi.ui.activity.AboutLifeNumberActivity;
import com.seldania.pi.ui.activity.EditPiFriendActivity;
import com.seldania.pi.ui.activity.MyPaiFriendActivity;
import com.seldania.pi.ui.activity.login.LoginActivity;
import com.seldania.pi.ui.activity.report.DecodeActivity;
import com.seldania.pi.ui.activity.report.RelationMatchResult2Activity;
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

/**
 * 密码解读界面
 */
public class KLHisDecodeActivity extends RxBaseActivity<CodeReportView, CodeReportPresenter>
        implements CodeReportView {
    /**
     * Outer scroller. Its scroll offset drives the nav bar alpha, and its full content is what
     * gets screenshotted for sharing and for saving to the gallery.
     */
    @Bind(R.id.scrollView)
    CustomScrollView mScrollView;
    @Bind(R.id.top_delta_view)
    DecodeTopDeltaLayout mTopDeltaView;
    /**
     * Holds one DecodeReporterLayout per detail entry; it is rebuilt on every
     * showCodeDetailReports.
     */
    @Bind(R.id.content_report_layout)
    LinearLayout mReportContainer;
    @Bind(R.id.rn_report_nav)
    ReportNavLayout mReportHeaderNav;
    @Bind(R.id.decode_btn_login)
    TextView mBtnLogin;
    @Bind(R.id.more_hot_recommend_list)
    MoreHotRecommendLayout mMoreHotRecommendLayout;
    @Bind(R.id.tv_decode_des_hint)
    TextView tvDecodeHint;
    @Bind(R.id.btn_share)
    FrameLayout mBtnShare;
    @Bind(R.id.share_qr_view)
    ConstraintLayout mShareQrView;
    @Bind(R.id.iv_qr)
    ImageView mIvQr;
    @Bind(R.id.empty_view)
    EmptyLayout mEmptyView;
    /**
     * Spacer shown in share mode and when the user is logged out; hidden in the normal logged-in
     * layout.
     */
    @Bind(R.id.share_empty_view)
    View mShareEmptyHeight;
    @Bind(R.id.scroll_content_layout)
    LinearLayout mScrollContentLayout;
    @Bind(R.id.code_label_view)
    CodeLabelView mCodeLabelView;
    @Bind(R.id.mTheSameFamousView)
    TheSameFamousView mTheSameFamousView;
    //雷达图
    @Bind(R.id.decode_cause_radar)
    RadarView2 mRadarView;
    @Bind(R.id.decode_cause_container)
    LinearLayout mRadarContainer;
    /**
     * Subject of the report, passed to the presenter and to every navigation target. Empty or null
     * means the signed-in user: onActivityResult sets "" when the picked friend is the user, and
     * onHumanMapClick treats empty as self.
     */
    String uid;
    /**
     * Last friend returned from a picker or editor; it is only read inside onActivityResult to
     * derive uid.
     */
    FriendEntity friend;
    /**
     * Set to this in onCreate and used by the listeners and helpers below. It is null before
     * onCreate.
     */
    Context context;
    /**
     * True only between onResume and onPause. It blocks a recommendation tap from opening a report
     * while the screen is not in front.
     */
    private boolean resumed = false;

    /**
     * Posting defers the scroll until already-queued UI work has run, such as the layout of report
     * views that were just added, so the reset to the top is not undone by that layout.
     */
    private void scrollToTop() {
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.scrollTo(0, 0);
            }
        });
    }

    /**
     * 切换到分享布局
     */
    private void showShareLayout() {
        // Enters share mode so the screenshot in getShareEntity shows the QR panel and spacer
        // instead of the hint and recommendations. restoreNormalLayout undoes the visibility
        // changes but not hideRecommendContent.
        tvDecodeHint.setVisibility(View.INVISIBLE);
        mShareQrView.setVisibility(View.VISIBLE);
        mMoreHotRecommendLayout.hideRecommendContent();
        mShareEmptyHeight.setVisibility(View.VISIBLE);
        mMoreHotRecommendLayout.setVisibility(View.GONE);
    }

    /**
     * 解析分值，为空或解析失败时返回0
     */
    private float parseScore(String byteStr) {
        // Null and "" both return 0 here, and any parse failure also returns 0. For example, "7.5"
        // gives 7.5f, while "" and "abc" give 0f, so a missing score is drawn at the radar's
        // centre rather than crashing.
        if (TextUtils.isEmpty(byteStr)) {
            return 0.0f;
        }
        float score = 0.0f;
        try {
            score = Float.parseFloat(byteStr);
        } catch (Exception e) {
            score = 0.0f;
        }
        return score;
    }

    /**
     * 加载查询二维码
     */
    private void loadQrCode() {
        // When there is no user config or no image URL, mIvQr is left as it was, and the share
        // screenshot then carries whatever it showed before.
        if (XYConfigUtil.getInstance().getUserConfig() != null) {
            String code_reading_qr_img = XYConfigUtil.getInstance().getUserConfig().getCode_reading_qr_img();
            if (!TextUtils.isEmpty(code_reading_qr_img)) {
                ImageLoadUtil.displayRectImage(context, ApiUrls.UrlUtil.ensureHttpPrefix(code_reading_qr_img), mIvQr);
            }
        }
    }

    /**
     * Called from onCreate, the retry button, a returned friend and the two bus events. The
     * loading state hides the old content before loadReport(uid) fetches the new report, and the
     * nav buttons are reset because the report subject may have changed.
     */
    private void reloadReport() {
        showEmptyState();
        // 重置导航栏状态
        mReportHeaderNav.hideFriendAndPiButtons();
        presenter.loadReport(uid);
    }

    /**
     * 恢复为普通布局
     */
    private void restoreNormalLayout() {
        tvDecodeHint.setVisibility(View.VISIBLE);
        mShareQrView.setVisibility(View.GONE);
        mShareEmptyHeight.setVisibility(View.GONE);
        mMoreHotRecommendLayout.setVisibility(View.VISIBLE);
    }

    private void showEmptyState() {
        // Makes the nav bar fully opaque while the scroll view is hidden; showReportHeader later
        // drops it to 0 and the scroll listener raises it again.
        mReportHeaderNav.setNavBackgroundAlpha(255);
        mScrollView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.showLoading();
        mBtnLogin.setVisibility(View.GONE);
        mBtnShare.setVisibility(View.GONE);
    }

    private void bindListeners() {
        //设置监听器
        mReportHeaderNav.setListener(new ReportNavLayout.NavActionListener() {
            @Override
            public void onPiListClicked() {
                // A logged-out user is sent to login. Otherwise the friend picker opens with
                // request code 104, whose result is handled in onActivityResult, and an analytics
                // event records the switch.
                if (!UserSession.getInstance().isLoggedIn()) {
                    goLogin();
                } else {
                    MyPaiFriendActivity.startForResult(new WeakReference<>((Activity) KLHisDecodeActivity.this), 104);
                    ArrayMap<String, String> reportParams = new ArrayMap<>();
                    reportParams.put("report_name", context.getString(R.string.report_name_decode));
                    AnalyticsHelper.trackEventWithParams("report_change_other_click", reportParams);
                }
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        //设置滚动监听器
        mScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy) {
                // Alpha is the scrolled distance in dp times 10, capped at 255. If y converts to
                // 10 dp, the alpha is 100. From 26 dp on, 260 is clamped to 255 and the bar is
                // fully opaque.
                int dpHeight = ScreenUtil.px2dip(context, y) * 10;
                if (dpHeight > 255) {
                    dpHeight = 255;
                }
                mReportHeaderNav.setNavBackgroundAlpha(dpHeight);
            }
        });
        //底部更多报告
        mMoreHotRecommendLayout.setFooterClickListener(new ReportCallback() {
            @Override
            public void onReportSent() {
                AboutLifeNumberActivity.start(activity);
            }

            @Override
            public void onLinkReported(ReportLinkEntity report) {
                // Ignores a tap that arrives while the activity is paused, so a report does not
                // open behind another screen.
                if (!resumed) {
                    return;
                }
                ReportNavigator.openReport(activity, report.getId(), uid, true, false);
            }
        });
        //当网络错误出现点击重试
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                reloadReport();
            }
        });
        mTheSameFamousView.setListener(new OnActionListener() {
            @Override
            public void onSearch(String keyword) {
                // Shows a loading indicator before the search; a found history item arrives in
                // showMatchHistoryItem, which opens the match result page.
                showLoading();
                presenter.loadMatchHistory(uid, keyword);
            }

            @Override
            public void onSubmit(String keyword) {
                // A keyword equal to the signed-in user's uid opens that user's own decode page;
                // any other keyword is treated as a friend uid. This assumes getSelf() is not
                // null.
                if (TextUtils.equals(UserSession.getInstance().getSelf().getUid(), keyword)) {
                    DecodeActivity.start(context);
                } else {
                    DecodeActivity.startWithFriend(context, keyword, false);
                }
            }

            @Override
            public void onClear() {
            }
        });
        // 查看知识细节
        mCodeLabelView.setLabelItemListener(new CodeLabelView.LabelItemListener() {
            @Override
            public void onLabelSelected(String articleId) {
                if (presenter == null) {
                    return;
                }
                // When unlocked, the article text is requested through the presenter. When locked,
                // the buy guide opens with a fixed report id, name and type instead.
                if (presenter.isUnlocked()) {
                    showLoading();
                    presenter.loadText(articleId);
                } else {
                    //前往购买页面
                    KLGoodsReportInfo reportInfo = new KLGoodsReportInfo();
                    reportInfo.setId("ck001");
                    reportInfo.setReport_name("密码知识手册");
                    reportInfo.setReport_type("code");
                    KLBuyGuideActivity.start(context, reportInfo);
                }
            }
        });
        // 切换到不同的解读页面
        mTopDeltaView.setViewClickListener(new ViewClickListener() {
            @Override
            public void onHumanMapClick() {
                //人影图， 通过uid去查询friend，
                if (TextUtils.isEmpty(uid) || (uid != null && uid.equals(UserSession.getInstance().getSelf().getUid()))) {
                    HumanMainActivity.start(context);
                } else {
                    if (!TextUtils.isEmpty(uid)) {
                        //读取到uid，去获取朋友，
                        showLoading();
                        ReportApi2.getFriend(uid, new NObserver<FriendEntity>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Registers the subscription with the base activity so it can be
                                // disposed together with the screen.
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(FriendEntity response) {
                                dismissLoading();
                                // A null response, or one without an id, only dismisses loading. A
                                // friend missing a birth time or time zone goes to the editor with
                                // request code 109; otherwise the human map opens for that friend.
                                if (response != null && !TextUtils.isEmpty(response.getId())) {
                                    if (TextUtils.isEmpty(response.getBorn_time()) || TextUtils.isEmpty(response.getTime_zone())) {
                                        EditPiFriendActivity.start(context, response, response.getOrigin(), 109, true, true);
                                    } else {
                                        HumanMainActivity.startWithFriend(context, response.getId());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Loading is dismissed on error and on completion as well as in
                                // onNext, so a successful call dismisses it twice.
                                dismissLoading();
                            }

                            @Override
                            public void onComplete() {
                                dismissLoading();
                            }
                        });
                    }
                }
            }

            @Override
            public void onDecodeClick() {
                //密码解读
                DecodeActivity.startWithFriend(context, uid, false);
            }

            @Override
            public void onFlyStarClick() {
                //飞星
                FlyStarHomeActivity.start(context, uid, false);
            }

            @Override
            public void onYearReportClick() {
                // Opens a report by fixed id for the current uid; the id string is passed through
                // unchanged.
                ReportNavigator.openReport(context, "11-2022", uid, false, false);
            }

            @Override
            public void onCauseReportClick() {
                // Same target and arguments as goCauseDevReportPage, so the top bar entry and the
                // radar container lead to the same page.
                CauseReportActivity.startWithParams(context, uid, "15", "", false, false);
            }

            @Override
            public void onRelationMatchClick() {
            }
        });
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @OnClick(R.id.decode_cause_container)
    public void goCauseDevReportPage() {
        CauseReportActivity.startWithParams(context, uid, "15", "", false, false);
    }

    @OnClick(R.id.decode_btn_login)
    public void goLogin() {
        // Returns early on a rapid second call. This also covers calls from onPiListClicked, which
        // do not pass through the button's debouncing.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        LoginActivity.start(context);
    }

    @Override
    public void showCodeError(String error) {
        // Opens KLArticleActivity with the string the presenter hands in as its argument.
        KLArticleActivity.startArticle(context, error, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data returns early. requestCode and resultCode are not checked, so a result from
        // the picker (104), the friend editor (109) or any other screen that carries key_data
        // switches the subject and reloads. friend.getId() is assumed non-null.
        if (data == null) {
            return;
        }
        friend = data.getParcelableExtra("key_data");
        if (friend != null) {
            if (friend.getId().equals(UserSession.getInstance().getSelf().getUid())) {
                uid = "";
            } else {
                uid = friend.getId();
            }
            reloadReport();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first because every later step uses the bound views. Registering on
        // the bus before the first load lets reload events that arrive during loading be handled.
        ButterKnife.bind(this);
        EventBusHelper.register(this);
        context = this;
        applyImmersion(false);
        // Sizes the nav bar's status bar view, presumably for the immersive mode applied just
        // above.
        setStatusBarHeight(mReportHeaderNav.getStatusBarView());
        mReportHeaderNav.setTitle("密码解读");
        bindListeners();
        // uid is read after bindListeners; this is harmless because the listeners read the field
        // only when they fire.
        uid = getIntent().getStringExtra("key_uid");
        mReportHeaderNav.setNavBackgroundAlpha(255);
        reloadReport();
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter and the recommendation list before unregistering from the bus and
        // calling super.
        presenter.release();
        mMoreHotRecommendLayout.release();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * Saves a screenshot of the whole scroll content, in whatever layout mode it is in at that
     * moment, to the gallery with a localized title and description.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(SaveToGalleryEvent message) {
        Bitmap bitmap;
        bitmap = BitmapUtil.shotScrollView(mScrollView);
        String title = App.getInstance().getString(R.string.screenshot_gallery_title);
        String hint = App.getInstance().getString(R.string.screenshot_gallery_desc);
        BitmapUtil.saveToGallery(this, bitmap, title, hint);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void showKnowledgeLabels(List<KLLabelModel> labelList) {
        // A null or empty list leaves the label view's visibility unchanged, so it is not hidden,
        // unlike showFamousList.
        if (mCodeLabelView == null) {
            return;
        }
        if (labelList != null && labelList.size() > 0) {
            mCodeLabelView.setLabelsData(labelList);
            mCodeLabelView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_share)
    public void share() {
        // Switches to share mode and both descriptions before the dialog opens, so the screenshot
        // taken later in getShareEntity includes them. Each dialog outcome (success, cancel or
        // error) restores the normal layout and the master description.
        showShareLayout();
        mTopDeltaView.showCodeDescription();
        mTopDeltaView.showLabelDescription();
        Bundle arg = new Bundle();
        arg.putInt("share_type", 7);
        CommonShareDialog f = new CommonShareDialog();
        f.setArguments(arg);
        f.setClickCallback(new ShareAdapter() {
            @Override
            public void success() {
                restoreNormalLayout();
                mTopDeltaView.showMasterCodeDescription();
                //添加积分
                JiFenApi.fetchIntegerByType(7, new NObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // Only a result from 1 to 3 shows the points toast. A result of 0, a
                        // negative number, anything above 3 or a request error shows the plain
                        // "share done" toast.
                        if (integer > 0 && integer <= 3) {
                            ToastUtil.show(App.getInstance(), R.string.share_done_with_points);
                        } else {
                            ToastUtil.show(App.getInstance(), R.string.share_done);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(App.getInstance(), R.string.share_done);
                    }
                });
            }

            @Override
            public void cancel() {
                restoreNormalLayout();
                mTopDeltaView.showMasterCodeDescription();
            }

            @Override
            public void onError() {
                restoreNormalLayout();
                mTopDeltaView.showMasterCodeDescription();
            }

            @Override
            public ShareEntity getShareEntity() {
                // Builds the image share: it screenshots the scroll view, scales it with
                // getZoomImage(…, 700), writes it to a file and marks every channel as an image
                // share. If any of those steps yields null, the method returns null instead of an
                // entity.
                Bitmap bitmap = BitmapUtil.shotScrollView(mScrollView);
                if (bitmap == null) {
                    return null;
                }
                Bitmap bitmap1 = BitmapUtil.getZoomImage(bitmap, 700);
                if (bitmap1 == null) {
                    return null;
                }
                String bitmapPath = FileUtil.bitmapToPath(context, bitmap1);
                if (bitmapPath == null) {
                    return null;
                }
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setWbShareType(ShareUtil.SHARE_TYPE_IMAGE);
                shareEntity.setWxShareType(ShareUtil.SHARE_TYPE_IMAGE);
                shareEntity.setWxCircleShareType(ShareUtil.SHARE_TYPE_IMAGE);
                shareEntity.setQqShareType(ShareUtil.SHARE_TYPE_IMAGE);
                shareEntity.setQzoneShareType(ShareUtil.SHARE_TYPE_IMAGE);
                shareEntity.setImgPath(bitmapPath);
                // Both the file path and the scaled bitmap are set, with the image type marked as
                // local.
                shareEntity.setImgBitmap(bitmap1);
                shareEntity.setImgType(ShareUtil.SHARE_IMAGE_TYPE_LOCAL);
                return shareEntity;
            }
        });
        f.show(getSupportFragmentManager(), "decode_share");
    }

    public static void start(Context context, String uid) {
        Intent intent = new Intent(context, KLHisDecodeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_uid", uid);
        intent.putExtras(bundle);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as an application context.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 显示报告头布局，根据登录状态做出恰当的布局变化
     */
    private void showReportHeader(CodeMainReportEntity response) {
        // 重置布局
        restoreNormalLayout();
        //没登录，显示登录按钮；已登录，显示分享按钮
        if (!UserSession.getInstance().isLoggedIn()) {
            // Logged-out users get the login button and the spacer back; restoreNormalLayout just
            // hid the spacer, so the order of these calls matters.
            mBtnLogin.setVisibility(View.VISIBLE);
            mBtnShare.setVisibility(View.GONE);
            mMoreHotRecommendLayout.hideRecommendContent();
            mShareEmptyHeight.setVisibility(View.VISIBLE);
        } else {
            // Logged-in users get the share button and hidden nav buttons, plus a 50 dp bottom
            // padding on the scroll content.
            mBtnLogin.setVisibility(View.GONE);
            mBtnShare.setVisibility(View.VISIBLE);
            mReportHeaderNav.hideFriendAndPiButtons();
            mMoreHotRecommendLayout.hideRecommendContent();
            mScrollContentLayout.setPadding(0, 0, 0, ScreenUtil.dip2px(context, 50));
        }
        // Leaves loading: the nav bar starts transparent over the top of the content, the report
        // scroll becomes visible and the empty or loading view is hidden.
        mReportHeaderNav.setNavBackgroundAlpha(0);
        mScrollView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void showCodeDetailReports(List<CodeDetailReportEntity> detailsList) {
        //移除子项
        mReportContainer.removeAllViews();
        //显示报告内容
        for (int count = 0; count < detailsList.size(); count++) {
            CodeDetailReportEntity detailReportEntity = detailsList.get(count);
            DecodeReporterLayout childLayout = new DecodeReporterLayout(context);
            if (count == 0) {
                childLayout.setFirstData(detailReportEntity);
            } else {
                childLayout.setOtherData(detailReportEntity);
            }
            mReportContainer.addView(childLayout);
        }
        scrollToTop();
        //如果已经登陆
        if (UserSession.getInstance().isLoggedIn()) {
            // The nav bar type changes only for a logged-in user.
            mReportHeaderNav.setType(false);
        }
    }

    @Override
    protected CodeReportPresenter createPresenter() {
        return new CodeReportPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(SpareOscar message) {
        reloadReport();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder message) {
        reloadReport();
    }

    @Override
    public void showCodeMainReport(CodeMainReportEntity response) {
        //加载更多报告
        mMoreHotRecommendLayout.loadReportsByType("1", response.article_id, false, null, -1);
        //显示导语布局
        mTopDeltaView.setData(response);
        //滚动至顶部
        scrollToTop();
        //根据登录状态调整布局
        showReportHeader(response);
        //加载查询二维码
        loadQrCode();
        //显示默认描述
        mTopDeltaView.showCodeDescription();
        // 设置页面属性
        AnalyticsHelper.setPageProperty(this, "report_name", "密码解读");
    }

    @Override
    public void showMessage(String msg) {
        // The msg argument is ignored. The empty view shows its no-network state, whose retry
        // button calls reloadReport.
        mEmptyView.showNoNet();
        //请求数据失败，关闭Loading
        dismissLoading();
    }

    @Override
    public void showFamousList(int order, List<FamousBaseInfo> mFamousList) {
        if (mTheSameFamousView == null) {
            return;
        }
        // A null or empty list hides the famous-person section; otherwise the list is added with
        // its order value and the section is shown.
        if (mFamousList != null && mFamousList.size() > 0) {
            mTheSameFamousView.addFamousList(order, mFamousList);
            mTheSameFamousView.setVisibility(View.VISIBLE);
        } else {
            mTheSameFamousView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMatchHistoryItem(MatchHistoryItemEntity historyItem) {
        // Hands the history item to the next screen as a JSON string, together with the fixed
        // "relation" tag and the number 3.
        RelationMatchResult2Activity.start(this, JSON.toJSONString(historyItem), "relation", 3);
    }

    @Override
    public void showCodeInfo(String byte1, String byte2, String byte3, String byte4, String byte5) {
        // The five axis labels pair in order with byte1 to byte5. The raw strings are shown as the
        // value text, and their parsed floats are plotted against a maximum of 12; for example,
        // "8" is drawn at two thirds of the axis and "" at the centre.
        ArrayList<String> vertexText = new ArrayList<>();
        Collections.addAll(vertexText, "学习力", "创造力", "抗压力", "凝聚力", "沟通力");
        mRadarView.setVertexText(vertexText);
        ArrayList<String> vertexValueText = new ArrayList<>();
        Collections.addAll(vertexValueText, byte1, byte2, byte3, byte4, byte5);
        mRadarView.setVertexValueText(vertexValueText);
        ArrayList<Float> values = new ArrayList<>();
        Collections.addAll(values, parseScore(byte1), parseScore(byte2), parseScore(byte3), parseScore(byte4), parseScore(byte5));
        RadarData radarData = new RadarData(values);
        radarData.setValueTextEnable(true);
        // Text sizes and the line width are given in dp and converted to pixels for the current
        // screen.
        radarData.setValueTextSize(ScreenUtil.dip2px(context, 10f));
        radarData.setLineWidth(ScreenUtil.dip2px(context, 1f));
        radarData.setColor(Color.parseColor("#9d61fb"));
        radarData.setmPointColor(Color.parseColor("#9d61fb"));
        // Clears any previous polygon so that a repeated call, for example after a reload, draws
        // one shape and not several stacked ones.
        mRadarView.clearRadarData();
        mRadarView.setMaxValue(12);
        mRadarView.showCenterText(false);
        mRadarView.setChangeTextPosition(true);
        mRadarView.showLastLineDash(true);
        mRadarView.setLastLineDashColor(Color.parseColor("#7D648AFF"));
        mRadarView.setVertexValueTextColor(Color.parseColor("#9d61fb"));
        mRadarView.setVertexValueTextSize(ScreenUtil.dip2px(context, 16f));
        mRadarView.addData(radarData);
        mRadarView.setVertexTextSize(ScreenUtil.dip2px(context, 16f));
        mRadarView.setSuitableColor(Color.parseColor("#648AFF"));
        // The radar container stays hidden until code info arrives; once shown, it is also the tap
        // target for goCauseDevReportPage.
        mRadarContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        // Layout for this screen. It must contain every id bound in the ViewBinder, since each of
        // those lookups is required.
        return R.layout.activity_kl_his_decode;
    }
}
