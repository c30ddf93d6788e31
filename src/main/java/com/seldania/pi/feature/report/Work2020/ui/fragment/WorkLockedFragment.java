/*
 * Shows the locked preview of a work report. It reads the report, friend id and year from its
 * arguments, then fills the header info, the leader text, the unlock summary and the
 * recommendation list. While the user scrolls, it reveals a buy bar once far enough down and sends
 * a header alpha value to the host activity. A buy tap sends an analytics event and opens the
 * purchase screen with data copied from the report. The host's callbacks are picked up in onAttach
 * only when the activity implements them.
 */
package com.seldania.pi.feature.report.Work2020.ui.fragment;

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
import com.seldania.pi.R;
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.data.model.UserSimpleReportDataEntity;
import com.seldania.pi.feature.report.CommonModule.entity.TopInfoData;
import com.seldania.pi.feature.report.CommonModule.layout.LeaderLanguageLayout;
import com.seldania.pi.feature.report.CommonModule.layout.ReportGridLayout;
import com.seldania.pi.feature.report.CommonModule.layout.TopUserInfoLayout;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.MoreHotRecommendLayout;
import com.seldania.pi.feature.report.Work2020.entity.WorkReportEntity;
import com.seldania.pi.callback.ReportIndexListener;
import com.seldania.pi.ui.activity.PurchaseReportActivity;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;

import java.util.List;

public class WorkLockedFragment extends BaseFragment {


    /**
     * The three values are read back in onViewCreated, so the fragment must be created here for
     * getArguments to be non-null.
     */
    public static WorkLockedFragment newInstance(WorkReportEntity data, String friendId, String yearNum) {
        WorkLockedFragment fragment = new WorkLockedFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_data", data);
        bundle.putString("key_friend_id", friendId);
        bundle.putString("key_year_num", yearNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Bind(me.kareluo.ui.R.id.scrollView)
    CustomScrollView mScrollView;
    @Bind(R.id.topUserInfoLayout)
    TopUserInfoLayout mTopUserInfoLayout;
    @Bind(R.id.leaderLayout)
    LeaderLanguageLayout mLeaderLayout;
    @Bind(R.id.afterUnLockKnowLayout)
    ReportGridLayout mAfterUnLockKnowLayout;
    @Bind(R.id.moreHotRecommendLayout)
    MoreHotRecommendLayout mMoreHotRecommendLayout;
    @Bind(R.id.buyLayout)
    FrameLayout mBuyLayout;
    @Bind(R.id.lookBack2020Nav)
    View mLookBack2020Nav;

    WorkReportEntity mData;
    String friendId, yearNum;

    /**
     * Both callbacks stay null when the host does not implement the interface, so each use checks
     * for null first.
     */
    ReportIndexListener navAlphaListener;
    ReportCallback mReportCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_work_locked;
    }


    /**
     * Returns "" for a null or empty list; otherwise returns only the first entry.
     */
    private String firstOrEmpty(List<String> data) {
        if (data != null && data.size() > 0) {
            return data.get(0);
        }
        return "";
    }

    /**
     * Joins the entries with newlines and no trailing newline, e.g. ["a","b","c"] gives "a\nb\nc";
     * a null or empty list gives "".
     */
    private String joinLines(List<String> data) {
        if (data != null && data.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < data.size(); i++) {
                sb.append(data.get(i));
                if (i != data.size() - 1) {
                    sb.append("\n");
                }
            }
            return sb.toString();
        }
        return "";

    }


    private void setupScrollListener() {
        mScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy) {
                // The pixel offset is converted to dip and multiplied by 10. For example, 200 dip
                // gives 2000, which shows the buy bar; 199 dip gives 1990, which hides it.
                y = ScreenUtil.px2dip(activity, y) * 10;
                int buyVisibility = y >= 2000 ? View.VISIBLE : View.GONE;
                mBuyLayout.setVisibility(buyVisibility);
                VdsAgent.onSetViewVisibility(mBuyLayout, buyVisibility);
                // the header alpha is capped at 255
                y = y > 255 ? 255 : y;
                if (navAlphaListener != null) {
                    navAlphaListener.onIndexChanged(y);
                }
            }
        });
    }

    @OnClick(R.id.buyLayout)
    public void onBtnClick(View v) {
        if (v.getId() == R.id.buy_layout) {
            // A fast double click, or a report that never loaded, makes the tap do nothing.
            if (ClickUtil.isFastDoubleClick() || mData == null) {
                return;
            }

            ArrayMap<String, String> mapProperties = new ArrayMap<>();
            mapProperties.put("report_name", mData.getReport_name());
            AnalyticsHelper.trackEventWithParams("unlock_btn_click", mapProperties);

            // The report name fills both the title and the name; friendId may be null or "" for
            // the user's own report.
            UserSimpleReportDataEntity mReportDataInfo = new UserSimpleReportDataEntity();
            mReportDataInfo.setReportId(mData.getId());
            mReportDataInfo.setBirthday(mData.getBirthday());
            mReportDataInfo.setNickname(mData.getNickname());
            mReportDataInfo.setReportTitle(mData.getReport_name());
            mReportDataInfo.setMasterCode(mData.getMaster_code());
            mReportDataInfo.setReportName(mData.getReport_name());
            mReportDataInfo.setFriendId(friendId);


            // Every purchase started from this screen uses the fixed type string "4001".
            mReportDataInfo.setReportType("4001");
            PurchaseReportActivity.start(activity, mReportDataInfo);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host is checked separately for each interface; one that implements neither leaves
        // both fields null.
        if (activity instanceof ReportIndexListener) {
            navAlphaListener = (ReportIndexListener) activity;
        }

        if (activity instanceof ReportCallback) {
            mReportCallback = (ReportCallback) activity;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before setupScrollListener, which uses mScrollView and mBuyLayout.
        ButterKnife.bind(this, view);
        setupScrollListener();
        Bundle bundle = getArguments();
        friendId = bundle.getString("key_friend_id");
        mData = bundle.getParcelable("key_data");
        yearNum = bundle.getString("key_year_num");

        // TextUtils.equals is null-safe, so a missing year just leaves the look-back entry hidden.
        if (TextUtils.equals(yearNum, TarotUtils.YEAR_2021)) {
            mLookBack2020Nav.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLookBack2020Nav, View.VISIBLE);
        }

        // Without report data the layouts stay unfilled, but the alpha reset and the scroll to the
        // top below still run.
        if (mData != null) {
            TopInfoData topInfoData = new TopInfoData();
            topInfoData.reportId = mData.getId();
            topInfoData.origin = mData.getOrigin();
            topInfoData.nickname = mData.getNickname();
            topInfoData.birthday = mData.getBirthday();
            topInfoData.isLocked = mData.getIs_locked();
            topInfoData.masterCode = mData.getMaster_code();
            topInfoData.liuNianMasterCode = mData.getLiu_nian_master_code();
            mTopUserInfoLayout.setData(topInfoData);

            // Leader text takes only the first entry of the first list, while the second and third
            // lists are joined into multi-line text.
            mLeaderLayout.bindData(mData.getId(), firstOrEmpty(mData.getLeader_language1()),
                    joinLines(mData.getLeader_language2()), joinLines(mData.getLeader_language3()),
                    mData.getLife_number(), mData.getTriangle_des(),
                    R.drawable.bg_leader_language);

            // 解锁后你将了解到 || 年度运势综述
            mAfterUnLockKnowLayout.setReportData(mData.getUnlock_prompt(), mData.getFortune_report_overview(), mData.getId());

            //向你推荐
            mMoreHotRecommendLayout.setFooterClickListener(mReportCallback);
            // The footer click listener is set before loading, and it is null when the host does
            // not implement ReportCallback.
            mMoreHotRecommendLayout.loadReportsByType(mData.getId(), mData.getArticle_id(), true, friendId, -1);

            mMoreHotRecommendLayout.setAboutLifeVisible(false); //隐藏 "关于生命密码"按钮
        }

        // Resets the header to alpha 0 so a newly shown report starts with a transparent header.
        if (navAlphaListener != null) {
            navAlphaListener.onIndexChanged(0);
        }
        scrollToTop();
    }

    @Override
    public void onDestroy() {
        // Releases the recommendation layout before the base class tears the fragment down.
        mMoreHotRecommendLayout.release();
        super.onDestroy();
    }

    /**
     * Does nothing while mScrollView is unbound, for example if called before onViewCreated.
     */
    public void scrollToTop() {
        if (mScrollView != null) {
            mScrollView.smoothScrollTo(0, 0);
        }
    }
}
