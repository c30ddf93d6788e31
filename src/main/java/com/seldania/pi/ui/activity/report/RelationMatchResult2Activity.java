/*
 * Shows the result of a relation match between two people, parsed from a JSON string passed in the
 * launching intent. fillResult pushes the match into each on-screen section and into a second,
 * off-screen copy of the head and radar sections that is later screenshotted for sharing. Both
 * share flows show a loading indicator, fetch share info from the server, then build a ShareEntity
 * around a capture of that copy and show a reusable share dialog. Profile and friend events make
 * onRefresh request the match again and refill the page. EventBus registration in onCreate is
 * paired with unregistering in onDestroy.
 */
package com.seldania.pi.ui.activity.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.ProgressCallback;
import com.seldania.pi.callback2.ShareAdapter;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.api.ApiRequests;
import com.seldania.pi.api.JiFenApi;
import com.seldania.pi.api.UserApi;
import com.seldania.pi.event.FriendIndex;
import com.seldania.pi.event.ProfileChangedEvent;
import com.seldania.pi.event.SaveToGalleryEvent;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.feature.knowledge.ui.custom.KLCommendArticleView;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareInfoEntity;
import com.seldania.pi.share.ShareUtil;
import com.seldania.pi.ui.activity.RelationGRGuideActivity;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.custom.relation_matchs.RelationMatchForecastLayout;
import com.seldania.pi.ui.custom.relation_matchs.RelationMatchGuirenLayout;
import com.seldania.pi.ui.custom.relation_matchs.RelationMatchHeadLayout;
import com.seldania.pi.ui.custom.relation_matchs.RelationMatchRadarLayout;
import com.seldania.pi.ui.custom.relation_matchs.RelationMatchTogetherModeLayout;
import com.seldania.pi.ui.dialog.CommonShareDialog;
import com.seldania.pi.util.BitmapUtil;
import com.seldania.pi.util.PopViewUtil;
import com.seldania.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides being a page, the activity serves as the callback for the guiren and together-mode
 * layouts, the share dialog's platform buttons and progress requests.
 */
public class RelationMatchResult2Activity extends BaseActivity implements RelationMatchGuirenLayout.OnGuirenActionListener, CommonShareDialog.ShareActionListener, ProgressCallback {
    @Bind(R.id.llHead)
    LinearLayout llHead;
    @Bind(R.id.viewTop)
    View viewTop;
    @Bind(R.id.ibBack)
    ImageButton ibBack;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.llShare)
    LinearLayout llShare;
    @Bind(R.id.headLayout)
    RelationMatchHeadLayout headLayout;
    @Bind(R.id.radarLayout)
    RelationMatchRadarLayout radarLayout;
    @Bind(R.id.guirenLayout)
    RelationMatchGuirenLayout guirenLayout;
    @Bind(R.id.togetherModeLayout)
    RelationMatchTogetherModeLayout togetherModeLayout;
    @Bind(R.id.forecastLayout)
    RelationMatchForecastLayout forecastLayout;
    @Bind(R.id.scrollView)
    CustomScrollView scrollView;
    @Bind(R.id.shareScrollView)
    ScrollView shareScrollView;
    @Bind(R.id.shareHeadLayout)
    RelationMatchHeadLayout shareHeadLayout;
    @Bind(R.id.shareRadarLayout)
    RelationMatchRadarLayout shareRadarLayout;
    @Bind(R.id.mKLRecommendArticleView)
    KLCommendArticleView mKLRecommendArticleView;

    /**
     * Created once in onCreate and reused for every share; its arguments are replaced before each
     * flow so the dialog knows which share type it is showing.
     */
    CommonShareDialog shareDialog;
    /**
     * Starts as the parsed intent extra and is replaced whenever onRefresh gets a non-null match
     * back, so later refreshes and shares use the newest result.
     */
    private MatchHistoryItemEntity matchResult;
    private String relationType;

    private boolean showLinkReport;
    private int fromEntry;

    /**
     * Defaults to 1 both here and when the intent carries no "origin"; it is sent back to the
     * server on every refresh.
     */
    private int origin = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relation_match_result_2;
    }

    /**
     * Both subscribers run on the main thread, so onRefresh can show loading and, through
     * fillResult, touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(ProfileChangedEvent profileChangedEvent) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(FriendIndex friendIndex) {
        onRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
        ButterKnife.bind(this);
        setStatusBarHeight(viewTop);

        headLayout.setListener(this);
        togetherModeLayout.setListener(this);
        shareDialog = new CommonShareDialog();
        shareDialog.actionListener = this;

        origin = getIntent().getIntExtra("origin", 1);

        String result = getIntent().getStringExtra("match_result");
        // If the string parses to null, fillResult finishes the activity instead of filling the
        // page.
        matchResult = JSON.parseObject(result, MatchHistoryItemEntity.class);
        relationType = getIntent().getStringExtra("relation_type");
        // start puts neither of these extras, so that path shows the link report and uses -1 as
        // the entry.
        showLinkReport = getIntent().getBooleanExtra("show_link_report", true);
        fromEntry = getIntent().getIntExtra("from_entry", -1);

        // The header starts fully transparent and is faded in by the scroll listener below.
        llHead.getBackground().setAlpha(0);
        // fade the header background in as the page scrolls
        scrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View view, int x, int y, int oldx, int oldy) {
                // Scroll offset is clamped to the 0–255 alpha range: y = 100 gives alpha 100, y =
                // 400 gives 255, so the header is opaque after 255 pixels of scrolling.
                int progress = y > 255 ? 255 : y;
                llHead.getBackground().setAlpha(progress);
            }
        });

        fillResult(matchResult);
        AnalyticsHelper.setPageProperty(this, "report_name", "关系匹配");
    }

    @OnClick(R.id.ibBack)
    public void onBackClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Released before unbind clears the field, while the view reference is still valid.
        if (mKLRecommendArticleView != null) {
            mKLRecommendArticleView.release();
        }
        // Set before unbind so a refresh response arriving afterwards makes fillResult return
        // early instead of using nulled view fields.
        destroyed = true;
        ButterKnife.unbind(this);
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    boolean destroyed;

    /**
     * Every platform callback goes through the same method; the dialog already knows which
     * platform was picked.
     */
    @Override
    public void shareQzone() {
        share();
    }

    @Override
    public void shareQq() {
        share();
    }

    @Override
    public void shareWeixinCircle() {
        share();
    }

    @Override
    public void shareWeibo() {
        share();
    }

    @Override
    public void shareWeixin() {
        share();
    }

    private void share() {
        shareDialog.shareCurrentPlatform();
    }

    /**
     * Rebuilt at the start of each share flow; its bitmap is only set in shareWithInfo, which the
     * gallery-save handler reads.
     */
    ShareEntity shareEntity;

    @OnClick(R.id.llShare)
    public void onShareBtnClicked() {
        // The header share button and the layouts' tell-Ta action both lead to the same
        // match-result share.
        onTellTaClick();
    }

    @Override
    public void onTellTaClick() {
        shareMatchResult();
    }

    @Override
    public void onGuideClick() {
        RelationGRGuideActivity.start(this);
    }

    @OnClick(R.id.btnContinueFind)
    public void onContinueFindGuirenClicked() {
        prepareContinueShare();
    }

    /**
     * Share type 2 shares this specific match: the share info is fetched by the match's id
     * together with the relation type, and Weibo gets a multi-content share.
     */
    private void shareMatchResult() {
        showLoading();
        Bundle bundle = new Bundle();
        bundle.putInt("share_type", 2);
        shareDialog.setArguments(bundle);
        shareEntity = new ShareEntity();
        shareEntity.setWbShareType(ShareUtil.SHARE_TYPE_MULTI);
        fetchShareInfo(matchResult.getId());
    }

    /**
     * Share type 9 is a generic text share for Weibo; its share info comes from the fixed request
     * with argument 1 rather than from this match.
     */
    private void prepareContinueShare() {
        showLoading();
        Bundle bundle = new Bundle();
        bundle.putInt("share_type", 9);
        shareDialog.setArguments(bundle);
        shareEntity = new ShareEntity();
        shareEntity.setWbShareType(ShareUtil.SHARE_TYPE_TEXT);
        loadShareInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(SaveToGalleryEvent saveToGalleryEvent) {
        // Saves the screenshot captured during the last share flow, labelled with the app name and
        // sub-name strings.
        BitmapUtil.saveToGallery(this, shareEntity.getImgBitmap(), App.getInstance().getString(R.string.app_name), App.getInstance().getString(R.string.app_sub_name));
    }

    private void shareWithInfo(ShareInfoEntity shareInfo) {
        // If the dialog is already showing, a second response is ignored so the dialog is not
        // added twice; the fetch's onComplete still clears loading.
        if (shareDialog.isAdded()) {
            return;
        }
        shareEntity.setShareInfo(shareInfo);
        shareEntity.setWxShareType(ShareUtil.SHARE_TYPE_MULTI);
        // WeChat Moments receives the image alone, while the other platforms get multi-content
        // shares.
        shareEntity.setWxCircleShareType(ShareUtil.SHARE_TYPE_IMAGE);
        shareEntity.setQqShareType(ShareUtil.SHARE_TYPE_MULTI);
        shareEntity.setQzoneShareType(ShareUtil.SHARE_TYPE_MULTI);

        // The capture is of the off-screen share copy, whose radar was filled with the share flag
        // true, not of the visible page.
        Bitmap imgBitmap = BitmapUtil.shotScrollView(shareScrollView);
        shareEntity.setImgBitmap(imgBitmap);
        shareDialog.setShareEntity(shareEntity);
        shareDialog.setClickCallback(new ShareAdapter() {
            @Override
            public void success() {
                // After a successful share, an award of type 7 is requested. A value from 1 to 3
                // (for example 2) shows the coins-earned message, while 0, a negative value or
                // anything above 3 (for example 5) shows the normal success message. A failed
                // request also shows the normal message.
                JiFenApi.fetchIntegerByType(7, new NObserver<Integer>() {
                    @Override
                    public void onNext(Integer coins) {
                        if (coins > 0 && coins <= 3) {
                            ToastUtil.show(App.getInstance(), R.string.msg_get_coins_success_3);
                        } else {
                            ToastUtil.show(App.getInstance(), R.string.msg_get_normal_success_3);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(App.getInstance(), R.string.msg_get_normal_success_3);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the subscription to the activity ties the request to the
                        // activity's disposables.
                        addDisposable(d);
                    }
                });
            }

            @Override
            public ShareEntity getShareEntity() {
                return null;
            }

            @Override
            public void onError() {
            }

            @Override
            public void cancel() {
            }
        });
        // Shown under the tag "share"; loading is cleared here because the dialog now covers the
        // page.
        shareDialog.show(getSupportFragmentManager(), "share");
        dismissLoading();
    }

    private void fetchShareInfo(String id) {
        ApiRequests.fetchShareInfoByPath(id, relationType, new NObserver<ShareInfoEntity>() {
            @Override
            public void onNext(ShareInfoEntity shareInfoEntity) {
                shareWithInfo(shareInfoEntity);
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    public void loadShareInfo() {
        ApiRequests.fetchShareInfo(1, new NObserver<ShareInfoEntity>() {
            @Override
            public void onNext(ShareInfoEntity shareInfoEntity) {
                // A null share info skips the dialog entirely, leaving only onComplete to clear
                // loading.
                if (null != shareInfoEntity) {
                    shareWithInfo(shareInfoEntity);
                }
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    private void fillResult(MatchHistoryItemEntity matchResult) {
        // Refresh responses can arrive after onDestroy, when the bound views are already null.
        if (destroyed) {
            return;
        }
        if (matchResult == null) {
            finish();
            return;
        }

        // The listener is set on every fill, so refreshed data keeps the same callbacks.
        guirenLayout.listener = this;
        headLayout.setData(matchResult);
        radarLayout.setData(matchResult, false);
        guirenLayout.setData(matchResult);

        Intent intent = getIntent();
        int letterType = -1;
        String receive_userid = null;
        // Only startWithEntry puts these extras; after start, letterType stays -1 and
        // receive_userid stays null.
        if (intent.hasExtra("letterType")) {
            letterType = intent.getIntExtra("letterType", -1);
        }
        if (intent.hasExtra("receive_userid")) {
            receive_userid = intent.getStringExtra("receive_userid");
        }
        togetherModeLayout.setUidOverride(letterType, receive_userid);
        // fromEntry is -1 when the activity was opened through start.
        togetherModeLayout.bindData(matchResult, fromEntry);
        forecastLayout.bindMatch(matchResult, showLinkReport);

        // The off-screen copy is filled with the same match so the shared image matches the page.
        shareHeadLayout.setData(matchResult);
        shareRadarLayout.setData(matchResult, true);

        mKLRecommendArticleView.setLineStyle(R.drawable.kl_line_before_and_after_article_content_line_style_fff, "#FFFFFF", "#FFFFFF");
        // The recommended article is chosen by the match's article id, so it changes when a
        // refresh replaces the match.
        mKLRecommendArticleView.loadArticle(matchResult.getArticle_id());
    }

    private void onRefresh() {
        showLoading();
        // The match is requested again for the same two people, with the fixed value 3, the launch
        // origin and two null arguments. A non-null response becomes the new matchResult and is
        // passed to fillResult. Loading is cleared on next, complete and error alike, so every
        // outcome removes it.
        UserApi.addMatchHistory(
                matchResult.getFirst_people_id(),
                matchResult.getSecond_people_id(),
                3,
                origin,
                null,
                null,
                new NObserver<MatchHistoryItemEntity>() {
                    @Override
                    public void onNext(MatchHistoryItemEntity matchHistoryItemEntity) {
                        if (matchHistoryItemEntity != null) {
                            matchResult = matchHistoryItemEntity;
                            fillResult(matchHistoryItemEntity);
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                }
        );
    }

    @Override
    public void onProgress(String key, int value) {
        // Loading is shown once the request subscribes and is cleared on the first result, error
        // or completion.
        PopViewUtil.jumpToPage(activity, key, value, new NObserver<FriendEntity>() {
            @Override
            public void onNext(FriendEntity friendEntity) {
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                showLoading();
                addDisposable(d);
            }
        });
    }

    /**
     * Puts every extra onCreate and fillResult read. FLAG_ACTIVITY_NEW_TASK lets callers start it
     * from a context that is not an activity.
     */
    public static void startWithEntry(Context context, String matchResultJson, String relationTypes, boolean showLinkReport, int letterType, String receive_userid, int fromEntry, int origin) {
        Intent intent = new Intent(context, RelationMatchResult2Activity.class);
        intent.putExtra("match_result", matchResultJson);
        intent.putExtra("relation_type", relationTypes);
        intent.putExtra("show_link_report", showLinkReport);
        intent.putExtra("letterType", letterType);
        intent.putExtra("receive_userid", receive_userid);
        intent.putExtra("from_entry", fromEntry);
        intent.putExtra("origin", origin);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Puts only the match, relation type and origin, so letterType and receive_userid fall back to
     * the values fillResult uses when they are absent.
     */
    public static void start(Context context, String matchResultJson, String relationTypes, int origin) {
        Intent intent = new Intent(context, RelationMatchResult2Activity.class);
        intent.putExtra("match_result", matchResultJson);
        intent.putExtra("relation_type", relationTypes);
        intent.putExtra("origin", origin);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
