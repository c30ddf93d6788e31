/*
 * Shows the locked preview of a running-year report and lets the user start buying it. newInstance
 * packs the report entity, friend id and year into arguments, and onViewCreated reads them back to
 * fill the child layouts. onAttach runs before onViewCreated, so the host activity's two optional
 * callbacks are already known while the views are filled. Scrolling shows the buy button only past
 * a fixed depth and reports a clamped alpha to the host. Tapping buy copies report fields into a
 * purchase entity and opens PurchaseReportActivity.
 */
package com.seldania.pi.feature.report.RunningYear2020.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.callback.ReportIndexListener;
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.data.model.UserSimpleReportDataEntity;
import com.seldania.pi.feature.report.CommonModule.entity.TopInfoData;
import com.seldania.pi.feature.report.CommonModule.layout.LifeCodeDeltaLayout;
import com.seldania.pi.feature.report.CommonModule.layout.ReportGridLayout;
import com.seldania.pi.feature.report.CommonModule.layout.TopUserInfoLayout;
import com.seldania.pi.feature.report.RunningYear2020.entity.RunningYearReportEntity;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.MoreHotRecommendLayout;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.ReviewRunningYearLayout;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.WhatRunningYearLayout;
import com.seldania.pi.ui.activity.PurchaseReportActivity;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import me.kareluo.ui.R;

public class RYLockedFragment extends BaseFragment {
    /**
     * Each bound field is set by ButterKnife.bind in onViewCreated and cleared by the generated
     * binder's unbind.
     */
    @Bind(R.id.scrollView)
    CustomScrollView mScrollView;
    @Bind(R.id.topUserInfoLayout)
    TopUserInfoLayout mTopUserInfoLayout;
    @Bind(R.id.whatRunningYearLayout)
    WhatRunningYearLayout mWhatRunningYearLayout;
    @Bind(R.id.reviewRunningYearLayout)
    ReviewRunningYearLayout mReviewRunningYearLayout;
    @Bind(R.id.lifeCodeDeltaLayout)
    LifeCodeDeltaLayout mLifeCodeDeltaLayout;
    @Bind(R.id.afterRunningYearLayout)
    ReportGridLayout mAfterRunningYearLayout;
    @Bind(R.id.moreHotRecommendLayout)
    MoreHotRecommendLayout mMoreHotRecommendLayout;
    @Bind(R.id.buyLayout)
    FrameLayout mBuyLayout;
    @Bind(R.id.lookBack2020Nav)
    View mLookBack2020Nav;

    /**
     * Read from the arguments in onViewCreated; when it is null, the child layouts are left
     * unfilled and buy clicks do nothing.
     */
    RunningYearReportEntity reportEntity;
    String friendId;
    String yearNumber;
    /**
     * Both callbacks are taken from the host activity in onAttach and stay null if it does not
     * implement the matching interface.
     */
    ReportIndexListener alphaListener;
    ReportCallback footerClickListener;

    private void setupScrollListener() {
        mScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldX, int oldY) {
                // Scales the converted offset by ten, so the thresholds below are reached ten
                // times sooner than the raw value suggests; px2dip returning 20 gives 200.
                int dp = ScreenUtil.px2dip(activity, y) * 10;

                // The buy layout appears only once the scaled value reaches 2000 (px2dip of 200 or
                // more) and is hidden again when scrolling back above that point.
                int visibility = dp >= 2000 ? View.VISIBLE : View.GONE;
                mBuyLayout.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(mBuyLayout, visibility);
                // Clamped to 255, so px2dip of 20 gives alpha 200, and anything from 26 upward
                // gives 255.
                int alpha = Math.min(dp, 255);
                if (null != alphaListener) {
                    alphaListener.onIndexChanged(alpha);
                }
            }
        });
    }

    public void scrollToTop(){
        // The null check lets callers use this even before the views have been bound.
        if(null != mScrollView){
            mScrollView.smoothScrollTo(0,0);
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_locked_running;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each interface is checked separately, so a host may supply either callback, both or
        // neither.
        if (activity instanceof ReportIndexListener) {
            this.alphaListener = (ReportIndexListener) activity;
        }

        if(activity instanceof ReportCallback){
            this.footerClickListener = (ReportCallback)activity;
        }
    }

    @OnClick(R.id.buyLayout)
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.buyLayout:
                // Rapid repeat taps are ignored, and so is any tap when no report arguments were
                // supplied, because the purchase entity below is built entirely from reportEntity.
                if (ClickUtil.isFastDoubleClick() || reportEntity == null) {
                    return;
                }
                // The analytics event carries the report name so unlock clicks can be counted per
                // report.
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("report_name", reportEntity.getReport_name());
                AnalyticsHelper.trackEventWithParams("unlock_btn_click", map);

                // Copies the identifying report fields plus the friend id into a fresh entity,
                // which is the only data handed to the purchase screen.
                UserSimpleReportDataEntity entity = new UserSimpleReportDataEntity();
                entity.setReportId(this.reportEntity.getId());
                entity.setBirthday(this.reportEntity.getBirthday());
                entity.setNickname(this.reportEntity.getNickname());
                entity.setReportTitle(this.reportEntity.getReport_name());
                entity.setMasterCode(this.reportEntity.getMaster_code());
                entity.setReportName(this.reportEntity.getReport_name());
                entity.setFriendId(this.friendId);
                entity.setReportType("4001");
                PurchaseReportActivity.start(activity, entity);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Releases the recommendation layout before the base class tears the fragment down.
        mMoreHotRecommendLayout.release();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first, because setupScrollListener and everything below it use the
        // bound fields.
        ButterKnife.bind(this, view);
        setupScrollListener();
        Bundle bundle = getArguments();
        // Relies on the fragment having been created through newInstance, which is what fills
        // these argument keys.
        this.friendId = bundle.getString("key_friend_id");
        this.reportEntity = bundle.getParcelable("key_data");

        this.yearNumber = bundle.getString("key_year_number");
        // The look-back navigation is made visible only for the 2021 and 2022 year constants; for
        // any other year its visibility is left as the layout defines it.
        if (TextUtils.equals(yearNumber, TarotUtils.YEAR_2021) || TextUtils.equals(yearNumber, TarotUtils.YEAR_2022)) {
            mLookBack2020Nav.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLookBack2020Nav, View.VISIBLE);
        }

        if (reportEntity != null) {
            TopInfoData info2 = new TopInfoData();
            info2.reportId = reportEntity.getId();
            info2.origin = reportEntity.getOrigin();
            info2.nickname =  reportEntity.getNickname();
            info2.birthday =  reportEntity.getBirthday();
            info2.isLocked =  reportEntity.getIs_locked();
            info2.masterCode = reportEntity.getMaster_code();
            info2.liuNianMasterCode = reportEntity.getLiu_nian_master_code();
            mTopUserInfoLayout.setData(info2);
            mWhatRunningYearLayout.setWhatRunningYearData(reportEntity);
            mReviewRunningYearLayout.setReviewData(reportEntity, false, false);
            // Reports whose id is exactly "11-2021" or "11-2022" use getLeader_language; every
            // other id falls back to getLeader_language_of20.
            List<String> leader_language = TextUtils.equals(reportEntity.getId(), "11-2021")
                    || TextUtils.equals(reportEntity.getId(), "11-2022") ? reportEntity.getLeader_language() : reportEntity.getLeader_language_of20();
            // A missing list is replaced with an empty one, so setData always receives a non-null
            // list.
            if (leader_language == null) {
                leader_language = new ArrayList<>();
            }

            mLifeCodeDeltaLayout.setData(reportEntity.getId(), reportEntity.getFortune_title(), reportEntity.getLife_number(), reportEntity.getTriangle_des(), leader_language);
            mAfterRunningYearLayout.setReportData(reportEntity.getUnlock_prompt(), reportEntity.getReport_verview(), reportEntity.getId());
            // The callback may still be null here if the host activity does not implement
            // ReportCallback.
            mMoreHotRecommendLayout.setFooterClickListener(footerClickListener);
            mMoreHotRecommendLayout.loadReportsByType(reportEntity.getId(), reportEntity.getArticle_id(), true, this.friendId, 2);

            mMoreHotRecommendLayout.setAboutLifeVisible(false);
        }

        // Resets the host to alpha 0 and scrolls back to the top, so every new view starts in its
        // unscrolled state.
        if (null != alphaListener) {
            alphaListener.onIndexChanged(0);
        }
        scrollToTop();
    }

    public static RYLockedFragment newInstance(RunningYearReportEntity reportDataEntity, String friendId, String yearNumber) {
        // The three values travel as arguments under the same keys that onViewCreated reads back.
        RYLockedFragment fragment = new RYLockedFragment();
        Bundle args = new Bundle();
        args.putParcelable("key_data", reportDataEntity);
        args.putString("key_friend_id", friendId);
        args.putString("key_year_number", yearNumber);
        fragment.setArguments(args);
        return fragment;
    }
}
