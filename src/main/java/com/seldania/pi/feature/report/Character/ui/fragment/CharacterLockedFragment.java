/*
 * Shows the locked preview of a character report. newInstance packs the report and friend id into
 * arguments, and onViewCreated reads them back. It then fills the user header, summary, unlock
 * grid and recommendation list, and resets the scroll and the header alpha. Scrolling turns the
 * offset into a header alpha for the host and reveals the buy button once the page has scrolled
 * far enough. The buy button opens the purchase screen with the report's details. The host is
 * taken as both listeners in onAttach when it implements them.
 */
package com.seldania.pi.feature.report.Character.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.ArrayMap;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.callback.ReportIndexListener;
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.data.model.CharacterReportEntity;
import com.seldania.pi.data.model.UserSimpleReportDataEntity;
import com.seldania.pi.feature.report.CommonModule.entity.TopInfoData;
import com.seldania.pi.feature.report.CommonModule.layout.LeaderLanguageLayout;
import com.seldania.pi.feature.report.CommonModule.layout.ReportGridLayout;
import com.seldania.pi.feature.report.CommonModule.layout.TopUserInfoLayout;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.MoreHotRecommendLayout;
import com.seldania.pi.ui.activity.PurchaseReportActivity;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;

import java.util.List;

/**
 * 性格缩略页
 */

public class CharacterLockedFragment extends BaseFragment {

    @Bind(R.id.scrollView)
    CustomScrollView mScrollView;
    @Bind(R.id.mTopUserInfoLayout)
    TopUserInfoLayout mTopUserInfoLayout;
    @Bind(R.id.mLeaderLayout)
    LeaderLanguageLayout mLeaderLayout;
    @Bind(R.id.mAfterUnLockKnowLayout)
    ReportGridLayout mAfterUnLockKnowLayout;
    @Bind(R.id.mMoreHotRecommendLayout)
    MoreHotRecommendLayout mMoreHotRecommendLayout;
    @Bind(R.id.fl_buy)
    FrameLayout mBuyLayout;

    /**
     * Set in onAttach only when the host implements the interface; otherwise it stays null, which
     * is why each use is null-checked.
     */
    ReportIndexListener callback;
    ReportCallback hostCallback;
    CharacterReportEntity report;
    String friendId;

    private void setupScrollListener() {
        mScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy) {
                // The offset is converted to dp and scaled by 10. At 200 dp this gives 2000, which
                // shows the buy button. Alpha is capped at 255, so at 26 dp the value 260 is
                // clamped to 255.
                int dpY = ScreenUtil.px2dip(activity, y) * 10;
                mBuyLayout.setVisibility(dpY >= 2000 ? View.VISIBLE : View.GONE);
                int index = dpY > 255 ? 255 : dpY;
                if (null != callback) {
                    callback.onIndexChanged(index);
                }
            }
        });
    }

    /**
     * Joins the items with newlines between them and none at the end, so [a, b] gives "a\nb". A
     * null or empty list gives an empty string.
     */
    private String joinLines(List<String> list) {
        if (list == null || list.size() <= 0)
            return "";
        StringBuffer buffer = new StringBuffer();
        for (int i = 0, len = list.size(); i < len; i++) {
            buffer.append(list.get(i));
            if (i != len - 1)
                buffer.append("\n");
        }
        return buffer.toString();
    }

    /**
     * The argument keys must match those read in onViewCreated.
     */
    public static CharacterLockedFragment newInstance(CharacterReportEntity report, String friendId) {
        CharacterLockedFragment fragment = new CharacterLockedFragment();
        Bundle args = new Bundle();
        args.putParcelable("key_data", report);
        args.putString("key_friend_id", friendId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each listener is taken independently, so a host may provide one, both or neither.
        if (activity instanceof ReportIndexListener)
            this.callback = (ReportIndexListener) activity;
        if (activity instanceof ReportCallback)
            this.hostCallback = (ReportCallback) activity;
    }

    public void scrollToTop() {
        // Does nothing if the view is not bound yet.
        if (mScrollView != null) {
            mScrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_locked_character_report;
    }

    @OnClick(R.id.fl_buy)
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.fl_buy:
                // Ignores fast repeat taps and taps made before the report has been read from the
                // arguments.
                if (ClickUtil.isFastDoubleClick() || report == null) {
                    return;
                }
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("report_name", report.getReport_name());
                AnalyticsHelper.trackEventWithParams("unlock_btn_click", map);
                UserSimpleReportDataEntity entity = new UserSimpleReportDataEntity();
                // The report id and report type are fixed constants; the rest of the purchase data
                // is copied from the report.
                entity.setReportId("10");
                entity.setBirthday(report.getBirthday());
                entity.setNickname(report.getNickname());
                entity.setReportTitle(report.getReport_name());
                entity.setMasterCode(report.getMaster_code());
                entity.setReportName(report.getReport_name());
                entity.setFriendId(friendId);
                entity.setReportType("3001");
                PurchaseReportActivity.start(activity, entity);
                break;
        }
    }

    @Override
    public void onDestroy() {
        mMoreHotRecommendLayout.release();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupScrollListener();
        Bundle bundle = getArguments();
        // Reads back the values packed by newInstance.
        friendId = bundle.getString("key_friend_id");
        report = bundle.getParcelable("key_data");
        // Without a report the content views stay empty, but the header alpha and scroll position
        // are still reset below.
        if (report != null) {
            TopInfoData topInfoData = new TopInfoData();
            topInfoData.reportId = "10";
            topInfoData.origin = report.getOrigin();
            topInfoData.nickname = report.getNickname();
            topInfoData.birthday = report.getBirthday();
            topInfoData.isLocked = report.getIs_locked();
            topInfoData.masterCode = report.getMaster_code();
            topInfoData.liuNianMasterCode = -1;
            mTopUserInfoLayout.setData(topInfoData);
            // Every locked_content getter is called directly, so locked_content must be present
            // whenever report is.
            mLeaderLayout.bindData("10", report.getLocked_content().getTitle(), joinLines(report.getLocked_content().getReport_about()), joinLines(report.getLocked_content().getReport_source()), report.getLocked_content().getLife_number(), report.getLocked_content().getTriangle_des(), R.mipmap.icon_report_cover_demo_1);
            mAfterUnLockKnowLayout.setReportData(report.getLocked_content().getUnlock_prompt(), report.getLocked_content().getReport_overview(), "10");
            mMoreHotRecommendLayout.setAboutLifeVisible(false);
            mMoreHotRecommendLayout.setFooterClickListener(hostCallback);
            mMoreHotRecommendLayout.loadReportsByType("10", report.getArticle_id(), true, friendId, -1);
        }
        // Starts the host header at alpha 0, matching the top scroll position set next.
        if (null != callback) {
            callback.onIndexChanged(0);
        }
        scrollToTop();
    }
}
