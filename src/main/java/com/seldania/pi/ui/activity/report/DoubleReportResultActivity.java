/*
 * Shows a two-person report fetched through ReportApi2 for the ids passed in the launching Intent,
 * and switches the page between a locked preview and the full content. onCreate reads the extras,
 * starts the load, and styles the page by report type. loadReport stores the returned record id
 * and entity, prefetches share info, and hands the entity to bindReport, which shows or hides
 * sections by the entity's is_locked value. The lock button sends the people and emotion data to
 * PurchaseReportActivity, and a NameHolder event received from EventBus reloads the report. Share
 * info is cached in shareInfo, so the share button fetches it only while that field is still null.
 */
package com.seldania.pi.ui.activity.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.seldania.pi.R;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.api.JiFenApi;
import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.app.App;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.ShareAdapter;
import com.seldania.pi.data.model.UserSimpleReportDataEntity;
import com.seldania.pi.data.model.doubleReport.DoubleReportEntity;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.feature.knowledge.ui.custom.KLCommendArticleView;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareInfoEntity;
import com.seldania.pi.share.ShareUtil;
import com.seldania.pi.ui.activity.PurchaseReportActivity;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.ReportNavLayout;
import com.seldania.pi.ui.custom.double_report.DoubleReportEmotionLayout;
import com.seldania.pi.ui.custom.double_report.DoubleReportHeadLayout;
import com.seldania.pi.ui.custom.double_report.DoubleReportLifeNuberLayout;
import com.seldania.pi.ui.custom.double_report.DoubleReportSuggestLayout;
import com.seldania.pi.ui.custom.double_report.DoubleReportTogetherLayout;
import com.seldania.pi.ui.dialog.CommonShareDialog;
import com.seldania.pi.widget.WaterWaveView;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoubleReportResultActivity extends BaseActivity {
    @Bind(R.id.ivTopic)
    ImageView ivTopic;

    @Bind(R.id.reportHeadLayout)
    DoubleReportHeadLayout reportHeadLayout;

    @Bind(R.id.lifeNumberLayout)
    DoubleReportLifeNuberLayout lifeNumberLayout;

    @Bind(R.id.emotionLayout)
    DoubleReportEmotionLayout emotionLayout;

    @Bind(R.id.togetherLayout)
    DoubleReportTogetherLayout togetherLayout;

    @Bind(R.id.suggestLayout)
    DoubleReportSuggestLayout suggestLayout;

    @Bind(R.id.rlLock)
    RelativeLayout rlLock;

    @Bind(R.id.waterWaveView)
    WaterWaveView waterWaveView;
    @Bind(R.id.headLayout)
    ReportNavLayout headLayout;
    @Bind(R.id.customScrollView)
    CustomScrollView customScrollView;
    @Bind(R.id.topView)
    View topView;
    @Bind(R.id.rlReport)
    RelativeLayout rlReport;
    @Bind(R.id.tvAboutLifeNumber)
    TextView tvAboutLifeNumber;
    @Bind(R.id.tvLock)
    TextView tvLock;
    @Bind(R.id.rlLockBtn)
    RelativeLayout rlLockBtn;
    @Bind(R.id.tvHint)
    TextView tvHint;

    @Bind(R.id.rlLink1)
    RelativeLayout rlLink1;
    @Bind(R.id.rlLink2)
    RelativeLayout rlLink2;
    @Bind(R.id.rlLink3)
    RelativeLayout rlLink3;

    @Bind(R.id.backUp)
    ImageView backUp;

    @Bind(R.id.emptyLayout)
    EmptyLayout emptyLayout;

    @Bind(R.id.mShareLayout)
    ConstraintLayout mShareLayout;

    @Bind(R.id.mLlConsult)
    RelativeLayout mLlConsult;

    @Bind(R.id.mTvVip)
    TextView mTvVip;

    @Bind(R.id.mRecommendArticleView)
    KLCommendArticleView mRecommendArticleView;
    @Bind(R.id.mRecommendArticleView2)
    KLCommendArticleView mRecommendArticleView2;
    /**
     * Comes from the "report_type" extra. "rml" and "rms" pick colors and images in
     * applyReportTypeStyle, while initNavAndScroll, initWaterWave and showShareDialog test only
     * for "rml" and give every other value the second choice.
     */
    private String reportType;

    private String goodsReportId;
    private String onePeopleId;
    private String secondPeopleId;
    /**
     * Starts as the extra's value and is replaced by the record id from each loaded report, so
     * later share-info requests use the id returned by the server.
     */
    private String userReportRecordId;

    /**
     * Replaced on each successful load. onLockClicked reads it to build the purchase data, so it
     * matches what bindReport last displayed.
     */
    DoubleReportEntity reportEntity;
    /**
     * Filled by any successful loadShareInfo, whether or not that call shows the dialog, and
     * reused by onShareClick instead of fetching again.
     */
    ShareInfoEntity shareInfo;
    /**
     * Set in onDestroy so that bindReport ignores a report that arrives after the activity has
     * been torn down.
     */
    boolean destroyed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_double_report_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before anything below touches them. The EventBus registration made here
        // is undone in onDestroy.
        ButterKnife.bind(this);
        EventBusHelper.register(this);

        setStatusBarHeight(headLayout.getStatusBarView());

        // All five keys are the ones written by start. getStringExtra yields null for any key the
        // Intent lacks.
        goodsReportId = getIntent().getStringExtra("goods_report_id");
        onePeopleId = getIntent().getStringExtra("one_people_id");
        secondPeopleId = getIntent().getStringExtra("second_people_id");
        userReportRecordId = getIntent().getStringExtra("user_report_record_id");
        reportType = getIntent().getStringExtra("report_type");

        // Loading starts before the wave, navigation and type styling are set up. The retry
        // listener below repeats the same request after a failure has switched emptyLayout to its
        // no-network state.
        loadReport();
        initWaterWave();
        headLayout.hidePiButtons();
        initNavAndScroll();
        applyReportTypeStyle();

        emptyLayout.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                loadReport();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Releases both article views and stops the wave. It then sets destroyed before
        // unregistering from EventBus and disposing pending requests, so a result delivered during
        // teardown is skipped by bindReport.
        mRecommendArticleView.release();
        mRecommendArticleView2.release();
        waterWaveView.stop();
        destroyed = true;
        EventBusHelper.unregister(this);
        disposeSubscriptions();
        super.onDestroy();
    }

    @OnClick(R.id.backUp)
    public void onBackUpClicked() {
        customScrollView.smoothScrollTo(0, 0);
    }

    @OnClick(R.id.rlLock)
    public void onLockClicked() {
        // Returns early when ClickUtil reports a fast repeat click, so a rapid second tap does not
        // open the purchase screen twice.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }

        ArrayMap<String, String> eventParams = new ArrayMap<>();
        eventParams.put("report_name", reportEntity.getGoods_report_name());
        AnalyticsHelper.trackEventWithParams("unlock_btn_click", eventParams);

        // Builds the purchase payload. The report id, type and person ids come from the extras,
        // while names, sexes, birthdays and codes come from the loaded entity.
        UserSimpleReportDataEntity dataEntity = new UserSimpleReportDataEntity();
        dataEntity.setReportId(goodsReportId);
        dataEntity.setReportTitle(reportEntity.getGoods_report_name());
        dataEntity.setReportType(reportType);
        dataEntity.setReportName(reportEntity.getGoods_report_name());

        dataEntity.setOnePeopleId(onePeopleId);
        // A non-empty note replaces the person's name, the same rule bindReport uses. For example,
        // note "X" gives "X", while a null note with name "Y" gives "Y".
        dataEntity.setOnePeopleName(TextUtils.isEmpty(reportEntity.getOne_people_note()) ? reportEntity.getOne_people_name() : reportEntity.getOne_people_note());
        dataEntity.setOnePeopleSex(reportEntity.getOne_people_sex());
        dataEntity.setOnePeopleBirthday(reportEntity.getOne_people_birthday());
        dataEntity.setOnePeopleMasterCode(reportEntity.getOne_master_code());

        dataEntity.setSecondPeopleId(secondPeopleId);
        dataEntity.setSecondPeopleName(TextUtils.isEmpty(reportEntity.getSecond_people_note()) ? reportEntity.getSecond_people_name() : reportEntity.getSecond_people_note());
        dataEntity.setSecondPeopleSex(reportEntity.getSecond_people_sex());
        dataEntity.setSecondPeopleBirthday(reportEntity.getSecond_people_birthday());
        dataEntity.setSecondPeopleMasterCode(reportEntity.getSecond_master_code());

        // The emotion mode object is serialized with fastjson, so it travels as a single string
        // field.
        dataEntity.setEmotionMode(JSON.toJSONString(reportEntity.getEmotion_mode()));

        PurchaseReportActivity.start(this, dataEntity);
    }

    /**
     * Delivered on the main thread for any NameHolder posted while this activity is registered.
     * The event's contents are not read; the whole report is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(NameHolder nameHolder) {
        loadReport();
    }

    @OnClick(R.id.mShareLayout)
    public void onShareClick() {
        // Uses the cached info when present. Otherwise it shows a loading indicator and fetches
        // with show set to true, so the dialog opens once the data arrives and loadShareInfo
        // dismisses the indicator.
        if (shareInfo != null) {
            showShareDialog(shareInfo);
        } else {
            showLoading();
            loadShareInfo(true);
        }
    }

    /**
     * The extra keys here must match the ones read in onCreate. FLAG_ACTIVITY_NEW_TASK allows a
     * context that is not an activity to start this screen.
     */
    public static void start(Context context, String goodsReportId, String onePeopleId, String secondPeopleId, String userReportRecordId, String reportType) {
        Intent intent = new Intent(context, DoubleReportResultActivity.class);
        intent.putExtra("goods_report_id", goodsReportId);
        intent.putExtra("one_people_id", onePeopleId);
        intent.putExtra("second_people_id", secondPeopleId);
        intent.putExtra("user_report_record_id", userReportRecordId);
        intent.putExtra("report_type", reportType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    /**
     * Shows emptyLayout in its loading state before the request. bindReport hides it on success,
     * and onError switches it to the no-network view, whose retry calls this method again.
     */
    private void loadReport() {
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.showLoading();

        ReportApi2.getDoubleReport(goodsReportId, onePeopleId, secondPeopleId, userReportRecordId, new NObserver<DoubleReportEntity>() {
            @Override
            public void onNext(DoubleReportEntity entity) {
                // The record id is updated before loadShareInfo, so the share request uses the id
                // from this response. reportEntity is set before bindReport, so onLockClicked sees
                // the same data that is shown.
                userReportRecordId = entity.getUser_report_record_id();
                loadShareInfo(false);
                reportEntity = entity;
                bindReport(entity);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
                emptyLayout.showNoNet();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Each request in this screen hands its Disposable to addDisposable, alongside the
                // requests in loadShareInfo and the share callback.
                addDisposable(d);
            }
        });

    }

    private void bindReport(final DoubleReportEntity entity) {
        // Skips binding once onDestroy has run, because the views have already been released or
        // stopped.
        if (destroyed) return;
        emptyLayout.setVisibility(View.GONE);
        // Makes the nav bar transparent for the new content, overriding the 255 set in
        // initNavAndScroll. The scroll listener raises it again as the user scrolls.
        headLayout.setNavBackgroundAlpha(0);

        String onePeopleName = TextUtils.isEmpty(entity.getOne_people_note()) ? entity.getOne_people_name() : entity.getOne_people_note();
        String secondPeopleName = TextUtils.isEmpty(entity.getSecond_people_note()) ? entity.getSecond_people_name() : entity.getSecond_people_note();
        customScrollView.setVisibility(View.VISIBLE);

        headLayout.setTitle(entity.getGoods_report_name());
        reportHeadLayout.setData(entity);
        lifeNumberLayout.setDefinition(entity.getDefinition(), onePeopleName, secondPeopleName, reportType);
        // In these toggles the lock state is read as is_locked == 1. Locked shows rlLock and
        // tvHint and hides backUp and tvAboutLifeNumber.
        emotionLayout.setEntity(entity.getEmotion_mode(), entity.getIs_locked() == 1, reportType, onePeopleName, secondPeopleName);

        rlLock.setVisibility(entity.getIs_locked() == 1 ? View.VISIBLE : View.GONE);
        backUp.setVisibility(entity.getIs_locked() == 1 ? View.GONE : View.VISIBLE);

        tvAboutLifeNumber.setVisibility(entity.getIs_locked() == 1 ? View.GONE : View.VISIBLE);

        // The consult block's layout params are fetched here and re-anchored in the branch below:
        // under suggestLayout when unlocked, and under mTvVip when locked.
        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) mLlConsult.getLayoutParams();
        tvHint.setVisibility(entity.getIs_locked() == 1 ? View.VISIBLE : View.GONE);
        tvHint.setText(entity.getSurplus_text_description());


        // Unlocked: sharing, all three links, the relation and suggestion sections and the second
        // article view are used, and the first article view is hidden.
        if (entity.getIs_locked() == 0) {
            mTvVip.setVisibility(View.GONE);
            mShareLayout.setVisibility(View.VISIBLE);
            rlLink1.setVisibility(View.VISIBLE);
            rlLink2.setVisibility(View.VISIBLE);
            rlLink3.setVisibility(View.VISIBLE);
            lParams.addRule(RelativeLayout.BELOW, R.id.suggestLayout);
            togetherLayout.setVisibility(View.VISIBLE);
            suggestLayout.setVisibility(View.VISIBLE);
            togetherLayout.bindRelations(entity.getRelation_mode(), reportType, onePeopleName, secondPeopleName);
            suggestLayout.bindSuggestions(entity.getRelation_suggest(), reportType, onePeopleName, secondPeopleName);

            mRecommendArticleView.setVisibility(View.GONE);
            mRecommendArticleView2.setLineStyle(R.drawable.ic_double_report_result_recommend_article_view2, "#FFFFFF", "#FFFFFF");
            mRecommendArticleView2.loadArticle(entity.getArticle_id());
        } else {
            mTvVip.setVisibility(View.VISIBLE);
            mShareLayout.setVisibility(View.GONE);
            rlLink1.setVisibility(View.VISIBLE);
            rlLink2.setVisibility(View.GONE);
            rlLink3.setVisibility(View.GONE);
            lParams.addRule(RelativeLayout.BELOW, R.id.mTvVip);

            togetherLayout.setVisibility(View.GONE);
            suggestLayout.setVisibility(View.GONE);
            mRecommendArticleView2.setVisibility(View.GONE);

            mRecommendArticleView.setLineStyle(R.drawable.ic_double_report_result_recommend_article_view2, "#FFFFFF", "#FFFFFF");
            mRecommendArticleView.loadArticle(entity.getArticle_id());
        }

        // 初始化打点需要的参数
        AnalyticsHelper.setPageProperty(DoubleReportResultActivity.this, "report_name", entity.getGoods_report_name());
    }

    private void applyReportTypeStyle() {
        // reportType must not be null, because a switch on a String dereferences it. A value other
        // than "rml" or "rms" leaves the layout's default look.
        switch (reportType) {
            case "rml": // ML
                rlReport.setBackgroundColor(Color.parseColor("#8bb8fd"));
                ivTopic.setImageResource(R.drawable.ic_double_report_result_iv_topic_rml);
                rlLockBtn.setBackgroundResource(R.drawable.bg_double_report_result_rl_lock_btn_rml);
                tvLock.setTextColor(Color.parseColor("#ffffff"));
                break;
            case "rms": // MS
                rlReport.setBackgroundColor(Color.parseColor("#a39cf1"));
                ivTopic.setImageResource(R.drawable.ic_double_report_result_iv_topic_rms);
                rlLockBtn.setBackgroundResource(R.drawable.bg_double_report_result_rl_lock_btn_rms);
                tvLock.setTextColor(Color.parseColor("#477af2"));
                break;
        }
    }

    private void initNavAndScroll() {
        headLayout.hidePiButtons();
        // Starts fully opaque in the type's color. bindReport later resets the alpha to 0 once a
        // report is shown.
        headLayout.setNavBackground(Color.parseColor(reportType.equals("rml") ? "#609bf5" : "#a5b0ff"));
        headLayout.setNavBackgroundAlpha(255);
        headLayout.setListener(new ReportNavLayout.NavActionListener() {
            @Override
            public void onPiListClicked() {
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });

        customScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy) {
                // Converts the scroll offset to dp, multiplies it by 10 and caps the result at
                // 255. For example, 12 dp gives alpha 120, and 26 dp or more gives full opacity.
                int dip = ScreenUtil.px2dip(DoubleReportResultActivity.this, y);
                int alpha = 10 * dip;
                int realAlpha = (alpha > 255) ? 255 : alpha;
                headLayout.setNavBackgroundAlpha(realAlpha);
            }
        });

    }

    private void initWaterWave() {
        waterWaveView.setDuration(2000L);//动画总时长
        waterWaveView.setStyle(Paint.Style.FILL);//填充效果
        waterWaveView.setColor(Color.parseColor(reportType.equals("rml") ? "#4B7FEA" : "#86AEFF"));//波纹颜色
        waterWaveView.setSpeed(600);//波纹扩散速度
        waterWaveView.setInitialRadius(ScreenUtil.dip2px(this, 46.0F));//最开始的半径
        // Ripples stop growing at 75 dp, converted for the screen density, so each ripple spans 46
        // dp to 75 dp.
        waterWaveView.setMaxRadius(ScreenUtil.dip2px(this, 75.0F));
        waterWaveView.setInterpolator(new LinearInterpolator());//变化速率
        waterWaveView.start();
    }

    /**
     * show decides whether a successful fetch also opens the dialog. loadReport passes false to
     * prefill the cache, and onShareClick passes true after showing loading. The request uses
     * userReportRecordId as it stands at call time.
     */
    public void loadShareInfo(boolean show) {
        ReportApi2.getShareInfo(userReportRecordId, new NObserver<ShareInfoEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ShareInfoEntity entity) {
                // Cached even when the dialog is not shown, so a later share tap opens the dialog
                // without another request.
                shareInfo = entity;
                if (show) {
                    showShareDialog(entity);
                }
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
            }
        });

    }

    public void showShareDialog(ShareInfoEntity shareInfoEntity) {
        Bundle b = new Bundle();
        // Share type 10 and a report label reach the dialog as arguments. The label depends only
        // on whether reportType equals "rml".
        b.putInt("share_type", 10);
        b.putString("share_report_name", TextUtils.equals(reportType, "rml") ? "恋人报告" : "夫妻报告");
        CommonShareDialog dialog = new CommonShareDialog();
        dialog.setArguments(b);
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setShareInfo(shareInfoEntity);
        // Every channel setter on the entity gets SHARE_TYPE_MULTI.
        shareEntity.setWbShareType(ShareUtil.SHARE_TYPE_MULTI);
        shareEntity.setWxShareType(ShareUtil.SHARE_TYPE_MULTI);
        shareEntity.setWxCircleShareType(ShareUtil.SHARE_TYPE_MULTI);
        shareEntity.setQqShareType(ShareUtil.SHARE_TYPE_MULTI);
        shareEntity.setQzoneShareType(ShareUtil.SHARE_TYPE_MULTI);
        dialog.setShareEntity(shareEntity);
        dialog.setClickCallback(new ShareAdapter() {
            @Override
            public void cancel() {

            }

            // After a successful share, requests the points for type 7. A result from 1 to 3, such
            // as 2, shows the points toast. 0, a negative value, anything above 3, or an error
            // shows the plain done toast.
            @Override
            public void success() {
                // 请求分享积分
                JiFenApi.fetchIntegerByType(7, new NObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Integer integer) {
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
            public ShareEntity getShareEntity() {
                // Returns null, because the dialog already received its ShareEntity through
                // setShareEntity above.
                return null;
            }

            @Override
            public void onError() {

            }
        });
        // Shown through the support fragment manager under the tag "share".
        dialog.show(getSupportFragmentManager(), "share");
    }

}
