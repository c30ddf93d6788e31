/*
 * Shows the locked state of the report. onViewCreated takes the report entity and friend id that
 * newInstance placed in the arguments. From them it fills the user header, the lead text, the
 * unlock prompt grid and the recommendation list, all keyed by the same fixed report id. While the
 * user scrolls, the buy bar appears past a threshold and a capped scroll index goes to the host. A
 * tap on the buy bar builds a purchase request from the entity and opens the purchase screen.
 */
package com.seldania.pi.feature.report.ExclusiveLove.ui.fragment;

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
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.data.model.EmotionExclusiveReportEntity;
import com.seldania.pi.data.model.UserSimpleReportDataEntity;
import com.seldania.pi.feature.report.CommonModule.entity.TopInfoData;
import com.seldania.pi.feature.report.CommonModule.layout.LeaderLanguageLayout;
import com.seldania.pi.feature.report.CommonModule.layout.ReportGridLayout;
import com.seldania.pi.feature.report.CommonModule.layout.TopUserInfoLayout;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.MoreHotRecommendLayout;
import com.seldania.pi.callback.ReportIndexListener;
import com.seldania.pi.ui.activity.PurchaseReportActivity;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;

import java.util.List;

public class ExclusiveLoveLockedFragment extends BaseFragment {

    @Bind(R.id.scrollView)
    CustomScrollView mScrollView;
    @Bind(R.id.mTopUserInfoLayout)
    TopUserInfoLayout mTopUserInfoLayout;
    @Bind(R.id.mAfterUnLockKnowLayout)
    ReportGridLayout mAfterUnLockKnowLayout;
    @Bind(R.id.mMoreHotRecommendLayout)
    MoreHotRecommendLayout mMoreHotRecommendLayout;
    @Bind(R.id.mBuyLayout)
    FrameLayout mBuyLayout;
    @Bind(R.id.mLeaderLayout)
    LeaderLanguageLayout mLeaderLayout;

    /**
     * Set in onAttach only when the host implements the interface; otherwise it stays null and the
     * scroll listener skips it.
     */
    ReportIndexListener reportListener;
    /**
     * Handed to the recommendation list, and null when the host does not implement ReportCallback.
     */
    ReportCallback footerListener;

    /**
     * Read from the arguments in onViewCreated. When it is null, all content binding is skipped
     * and a buy tap does nothing.
     */
    EmotionExclusiveReportEntity reportEntity;
    String friendId;

    //滚动的时候控制底部购买的显示
    private void initScrollListener() {
        mScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy) {
                // The index is the scroll offset in dp times ten. If px2dip gives 250, the index
                // is 2500 and the buy bar shows; below an index of 2000 the bar is hidden. The
                // visibility test runs before the cap, because a capped value could never reach
                // 2000.
                int index = ScreenUtil.px2dip(activity, y) * 10;
                mBuyLayout.setVisibility(index >= 2000 ? View.VISIBLE : View.GONE);
                // Capped so the host gets a value within alpha range. For example, a px2dip result
                // of 120 gives 1200, which is sent as 255.
                if (index > 255) {
                    index = 255;
                }
                ReportIndexListener lis = reportListener;
                if (lis != null) {
                    lis.onIndexChanged(index);
                }
            }
        });
    }

    private String joinLines(List<String> reportSource) {
        // Joins the entries with newlines between them and no trailing newline, so [a, b, c] gives
        // three lines; a null or empty list gives an empty string.
        if (reportSource != null && reportSource.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < reportSource.size(); i++) {
                sb.append(reportSource.get(i));
                if (i != reportSource.size() - 1) {
                    sb.append("\n");
                }
            }
            return sb.toString();
        }
        return "";
    }

    public void scrollToTop() {
        // Guarded because mScrollView is null before binding and after unbind.
        if (mScrollView != null) {
            mScrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exclusive_love_locked;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each listener is kept only if the host implements its interface, so a host may provide
        // one, both or neither.
        if (activity instanceof ReportIndexListener) {
            reportListener = (ReportIndexListener) activity;
        }
        if (activity instanceof ReportCallback) {
            footerListener = (ReportCallback) activity;
        }

    }

    @OnClick({R.id.mBuyLayout})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.mBuyLayout:
                // Rapid repeat taps and taps made before the entity is available are ignored. The
                // tap is tracked with the report name before the purchase request is built.
                if (ClickUtil.isFastDoubleClick() || reportEntity == null) return;
                ArrayMap<String, String> eventMap = new ArrayMap<>();
                eventMap.put("report_name", reportEntity.getReport_name());
                AnalyticsHelper.trackEventWithParams("unlock_btn_click", eventMap);
                UserSimpleReportDataEntity entity = new UserSimpleReportDataEntity();
                // The report id and type are fixed values for this report, not taken from the
                // entity; the friend id comes from the arguments.
                entity.setReportId("pde001");
                entity.setBirthday(reportEntity.getBirthday());
                entity.setNickname(reportEntity.getNickname());
                entity.setReportTitle(reportEntity.getReport_name());
                entity.setMasterCode(reportEntity.getMaster_code());
                entity.setReportName(reportEntity.getReport_name());
                entity.setFriendId(friendId);
                entity.setReportType("pde");
                PurchaseReportActivity.start(activity, entity);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Releases the recommendation list before the fragment itself is destroyed.
        mMoreHotRecommendLayout.release();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initScrollListener, which sets a listener on mScrollView.
        ButterKnife.bind(this, view);
        initScrollListener();
        // The arguments are expected from newInstance, which stores the entity under key_data and
        // the friend id under key_friend_id.
        Bundle args = getArguments();
        friendId = args.getString("key_friend_id");
        reportEntity = args.getParcelable("key_data");
        if (reportEntity != null) {
            // The header data mirrors the entity under the fixed report id, with liuNianMasterCode
            // set to -1.
            TopInfoData data = new TopInfoData();
            data.reportId = "pde001";
            data.origin = reportEntity.getOrigin();
            data.nickname = reportEntity.getNickname();
            data.birthday = reportEntity.getBirthday();
            data.isLocked = reportEntity.getIs_locked();
            data.masterCode = reportEntity.getMaster_code();
            data.liuNianMasterCode = -1;
            mTopUserInfoLayout.setData(data);
            // The about and source lists from the locked content are joined into newline-separated
            // text before binding.
            mLeaderLayout.bindData("pde001",
                    reportEntity.getLocked_content().getTitle(),
                    joinLines(reportEntity.getLocked_content().getReport_about()),
                    joinLines(reportEntity.getLocked_content().getReport_source()),
                    reportEntity.getLocked_content().getLife_number(),
                    reportEntity.getLocked_content().getTriangle_des(),
                    R.drawable.ic_exclusive_love_locked
            );
            mAfterUnLockKnowLayout.setReportData(reportEntity.getLocked_content().getUnlock_prompt(),
                    reportEntity.getLocked_content().getReport_overview(),"pde001");
            // The host's ReportCallback, which may be null, is handed to the list before loading.
            mMoreHotRecommendLayout.setFooterClickListener(footerListener);
            // Loads recommendations for the same report id and the entity's article, passing the
            // friend id.
            mMoreHotRecommendLayout.loadReportsByType(
                    "pde001",
                    reportEntity.getArticle_id(),true,friendId,-1);
            mMoreHotRecommendLayout.setAboutLifeVisible(false);
        }
        // reportListener stays null when the host does not implement ReportIndexListener.
        // Resets the header alpha to 0 and starts the new content at the top.
        if (reportListener != null) {
            reportListener.onIndexChanged(0);
        }
        scrollToTop();
    }

    /**
     * The entity and friend id travel in the arguments bundle, so they are there again when the
     * fragment is recreated; the keys match those that onViewCreated reads.
     */
    public static ExclusiveLoveLockedFragment newInstance(EmotionExclusiveReportEntity entity, String friendId) {
        ExclusiveLoveLockedFragment fragment = new ExclusiveLoveLockedFragment();
        Bundle data = new Bundle();
        data.putParcelable("key_data", entity);
        data.putString("key_friend_id", friendId);
        fragment.setArguments(data);
        return fragment;
    }

}
