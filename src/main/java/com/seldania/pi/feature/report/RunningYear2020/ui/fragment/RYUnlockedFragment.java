/*
 * Shows an unlocked running-year report whose content comes wholly from the fragment arguments.
 * newInstance packs the report entity, bought flag, year and friend id into those arguments.
 * onViewCreated binds the views, installs listeners, reads the arguments back and fills each
 * section layout from the entity. Callbacks come from the host activity in onAttach, each kept
 * only if the activity implements that interface, and are handed to the scroll view and the
 * section layouts. The share button shows loading and asks the presenter for share info;
 * showShareInfo builds the share dialog, and a successful share triggers a reward-count lookup
 * that chooses the toast.
 */
package com.seldania.pi.feature.report.RunningYear2020.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.app.App;
import com.seldania.pi.base.RxBaseFragment;
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.callback2.ShareAdapter;
import com.seldania.pi.callback2.UrlCallback;
import com.seldania.pi.api.JiFenApi;
import com.seldania.pi.feature.report.CommonModule.entity.TopInfoData;
import com.seldania.pi.feature.report.CommonModule.layout.LifeCodeDeltaLayout;
import com.seldania.pi.feature.report.CommonModule.layout.MultiViewContentLayout;
import com.seldania.pi.feature.report.CommonModule.layout.TopUserInfoLayout;
import com.seldania.pi.feature.report.RunningYear2020.entity.RunningYearReportEntity;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.MonthLuckLayout;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.MoreHotRecommendLayout;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.WhatRunningYearLayout;
import com.seldania.pi.callback.ReportIndexListener;
import com.seldania.pi.feature.report.runningyear.presenter.RunningYearPresenter;
import com.seldania.pi.feature.report.runningyear.view.RunningYearShareView;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareInfoEntity;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.dialog.CommonShareDialog;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import me.kareluo.ui.R;

public class RYUnlockedFragment extends RxBaseFragment<RunningYearShareView, RunningYearPresenter> implements RunningYearShareView {

    @Bind(R.id.scrollView)
    CustomScrollView mScrollView;

    @Bind(R.id.topUserInfoLayout)
    TopUserInfoLayout mTopUserInfoLayout;

    @Bind(R.id.what_running_year_layout)
    WhatRunningYearLayout mWhatRunningYearLayout;//什么叫流年

    @Bind(R.id.life_code_delta_layout)
    LifeCodeDeltaLayout mLifeCodeDeltaLayout;//命运密码
    @Bind(R.id.pay_layout_for_decode)
    MultiViewContentLayout m2020LuckDecodeLayout;
    @Bind(R.id.month_luck_layout_2020)
    MonthLuckLayout m2020MonthLuckLayout;//月运势

    @Bind(R.id.pay_layout_for_explain)
    MultiViewContentLayout mLuckExplainLayout;//流年运势

    @Bind(R.id.pay_layout_for_cheats)
    MultiViewContentLayout mOpenLuckCheatsLayout;//流年补运当旺指导

    @Bind(R.id.more_hot_recommend_report_layout)
    MoreHotRecommendLayout mMoreHotRecommendLayout;//更多热门推荐

    /**
     * Parceled in by newInstance under key_data and read back in onViewCreated; every section is
     * filled from it.
     */
    RunningYearReportEntity reportEntity;

    /**
     * When true, the recommendation list is hidden instead of loaded.
     */
    boolean bought;

    /**
     * These three stay null unless the host activity implements the matching interface in
     * onAttach; only progressListener is null-checked before use here.
     */
    ReportIndexListener progressListener;
    ReportCallback footerClickListener;

    UrlCallback moreReportListener;

    /**
     * yearNumber goes to the month-luck layout, and friendId goes to the recommendation loader.
     */
    String yearNumber;
    String friendId;

    private void setupListeners() {
        mScrollView.requestFocus();
        mScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The index is ten times the value ScreenUtil.px2dip returns for scrollY. If it
                // returns 20 the listener gets 200; if it returns 30, the 300 is clamped to 255
                // below.
                int maxVisibleY = ScreenUtil.px2dip(activity, scrollY) * 10;
                if (maxVisibleY > 255) {
                    maxVisibleY = 255;
                }
                if (progressListener != null) {
                    progressListener.onIndexChanged(maxVisibleY);
                }
            }
        });

        // The same activity callback goes to all three pay layouts and is set before
        // bindReportData runs in onViewCreated.
        m2020LuckDecodeLayout.setOnMoreReportListener(moreReportListener);
        mLuckExplainLayout.setOnMoreReportListener(moreReportListener);
        mOpenLuckCheatsLayout.setOnMoreReportListener(moreReportListener);
    }

    private void bindReportData() {
        if (reportEntity == null) {
            return;
        }

        // Copies the header fields from the entity into a TopInfoData for the top user-info
        // layout.
        TopInfoData data = new TopInfoData();
        data.reportId = reportEntity.getId();
        data.origin = reportEntity.getOrigin();
        data.nickname = reportEntity.getNickname();
        data.birthday = reportEntity.getBirthday();
        data.isLocked = reportEntity.getIs_locked();
        data.masterCode = reportEntity.getMaster_code();
        data.liuNianMasterCode = reportEntity.getLiu_nian_master_code();
        mTopUserInfoLayout.setData(data);
        mWhatRunningYearLayout.setReviewData(reportEntity);

        // Report ids 11-2021 and 11-2022 use getTitle; any other id uses getTitle_of20.
        String title = (reportEntity.getId().equals("11-2021") || reportEntity.getId().equals("11-2022")) ? reportEntity.getTitle() : reportEntity.getTitle_of20();
        mLifeCodeDeltaLayout.insertAndShow(reportEntity.getId(), title, reportEntity.getLife_number(),
                reportEntity.getTriangle_des(), reportEntity.getLiu_nian_summary());

        // The presenter builders turn raw entity content into the entity lists that the section
        // layouts display.
        m2020LuckDecodeLayout.bindData(reportEntity.getId(), reportEntity.getFortune_title(),
                presenter.buildTitleAndContentEntities(reportEntity.getLiu_nian_secret()));

        m2020MonthLuckLayout.setData(reportEntity.getLuck_check_title(), reportEntity.getMonth_luck_values(), reportEntity.getAttention_month(), yearNumber);

        //11-2021流年运势加内链
        if (reportEntity.getId().equals("11-2021")) {
            // Only id 11-2021 takes the fixed-link builder; every other id, 11-2022 included,
            // takes the report-link builder.
            mLuckExplainLayout.bindData(reportEntity.getId(), reportEntity.getLuck_info_title(), presenter.buildEntitiesWithFixed2021Links(reportEntity.getLuck_info(), reportEntity.getId()));
        } else {
            mLuckExplainLayout.bindData(reportEntity.getId(), reportEntity.getLuck_info_title(), presenter.buildEntitiesWithReportLinks(reportEntity.getLuck_info(), reportEntity.getId()));
        }
        // The final false is passed as the link-visibility flag for the cheats section.
        mOpenLuckCheatsLayout.bindDataWithLinkVisibility(reportEntity.getId(), reportEntity.getPrompt_luck_title(), presenter.buildContentEntities(reportEntity.getPrompt_luck()), false);

        mMoreHotRecommendLayout.setAboutLifeVisible(true);
        mMoreHotRecommendLayout.setFooterClickListener(footerClickListener);
        // For a report that is not bought, recommendations are loaded for this id and article with
        // friendId; for a bought one they are hidden.
        if (!bought) {
            mMoreHotRecommendLayout.loadReportsByType(reportEntity.getId(), reportEntity.getArticle_id(),true, friendId,2);
        } else {
            mMoreHotRecommendLayout.hideRecommendContent();
        }
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    public void scrollToTop() {
        if (mScrollView != null) {
            mScrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void showMessage(String error) {
        dismissLoading();
    }

    @Override
    protected RunningYearPresenter createPresenter() {
        return new RunningYearPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_topic_layout_unlocked;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ReportIndexListener) {
            progressListener = (ReportIndexListener) activity;
        }

        if (activity instanceof ReportCallback) {
            footerClickListener = (ReportCallback) activity;
        }

        if (activity instanceof UrlCallback) {
            moreReportListener = (UrlCallback) activity;
        }
    }

    @OnClick({R.id.return_top_layout, R.id.share_btn})
    public void onBtnClick(View view) {
        // Ids other than these two fall through with no action.
        switch (view.getId()) {
            case R.id.return_top_layout:
                scrollToTop();
                break;
            case R.id.share_btn:
                showLoading();
                // Share info is requested by the report's user record id; the loading shown above
                // is dismissed through hideLoading or showMessage.
                presenter.loadShareInfo(reportEntity.getUser_report_record_id());
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Frees the recommendation layout and detaches the presenter before the base class tears
        // down.
        mMoreHotRecommendLayout.release();
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Views must be bound before setupListeners and bindReportData touch them.
        ButterKnife.bind(this, rootView);
        setupListeners();
        Bundle bundle = getArguments();

        // These keys match the ones newInstance writes.
        reportEntity = bundle.getParcelable("key_data");
        bought = bundle.getBoolean("key_bought");
        yearNumber = bundle.getString("key_year_number");
        friendId = bundle.getString("key_friend_id");
        bindReportData();

        // Null unless the host activity implements ReportIndexListener.
        // Index 0 is the top-of-page value from the scroll callback.
        if (progressListener != null) {
            // This sends the top-of-page index right away, so the host starts from 0 before any
            // scroll event.
            progressListener.onIndexChanged(0);
        }
        // Starts the page at the top whatever scroll position was there before.
        scrollToTop();
    }

    /**
     * Arguments carry the state so it is rebuilt from the bundle whenever onViewCreated runs.
     */
    public static RYUnlockedFragment newInstance(RunningYearReportEntity entity, boolean bought, String year, String friendId) {
        RYUnlockedFragment fragment = new RYUnlockedFragment();
        Bundle b = new Bundle();
        b.putParcelable("key_data", entity);
        b.putBoolean("key_bought", bought);
        b.putString("key_year_number", year);
        b.putString("key_friend_id", friendId);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Nothing is fetched, since every section is filled from the arguments.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void showShareInfo(ShareInfoEntity shareInfoEntity) {
        Bundle bundle = new Bundle();
        //分享类型
        bundle.putInt("share_type", 10);
        //报告名称
        bundle.putString("share_report_name", reportEntity.getReport_name());
        CommonShareDialog shareDialog = new CommonShareDialog();
        shareDialog.setArguments(bundle);

        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setShareInfo(shareInfoEntity);
        // All five platform share types get the same value.
        shareEntity.setWbShareType(1002);
        shareEntity.setWxShareType(1002);
        shareEntity.setWxCircleShareType(1002);
        shareEntity.setQqShareType(1002);
        shareEntity.setQzoneShareType(1002);

        shareDialog.setShareEntity(shareEntity);
        shareDialog.setClickCallback(new ShareAdapter() {
            @Override
            public ShareEntity getShareEntity() {
                return null;
            }

            @Override
            public void onError() {
            }

            @Override
            public void success() {
                // Asks for the reward count of type 7; the subscription is registered through the
                // fragment's addDisposable.
                JiFenApi.fetchIntegerByType(7, new NObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        RYUnlockedFragment.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Integer count) {
                        // A count from 1 to 3 shows the reward toast; 0, 4 or any count outside
                        // that range shows the plain success toast.
                        if (count > 0 && count <= 3) {
                            ToastUtil.show(App.getInstance(), R.string.share_reward);
                        } else {
                            ToastUtil.show(App.getInstance(), R.string.share_success);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed lookup still counts as a completed share, so the plain success
                        // toast is shown.
                        ToastUtil.show(App.getInstance(), R.string.share_success);
                    }
                });
            }

            @Override
            public void cancel() {

            }
        });
        // The dialog is shown through the child fragment manager under the tag share.
        shareDialog.show(getChildFragmentManager(), "share");
    }
}
