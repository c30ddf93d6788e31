/*
 * Renders the locked preview of an emotion report and the way to buy it. newInstance packs the
 * report entity and friend id into arguments. onViewCreated unpacks them and fills the user card,
 * the leader text, the unlock teaser and a recommendation list, all under the fixed report id
 * pea001. onAttach takes the host as scroll and footer listener when it implements those
 * interfaces, and the scroll listener then drives the host header's alpha and the buy bar's
 * visibility. Tapping the buy bar copies report details into a purchase request and opens the
 * purchase screen.
 */
package com.seldania.pi.feature.report.PersonEmotion.ui.fragment;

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

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.callback.ReportIndexListener;
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.data.model.EmotionReportEntity;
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

public class EmotionLockedFragment extends BaseFragment {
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

    /**
     * Filled from the arguments in onViewCreated; it stays null if the argument is missing, and
     * then the buy click does nothing.
     */
    EmotionReportEntity reportEntity;
    String friendId;

    /**
     * Set in onAttach, which runs before onViewCreated, and only when the host implements the
     * interface; otherwise null and skipped.
     */
    ReportIndexListener navListener;
    ReportCallback footerListener;

    /**
     * Data travels in the arguments Bundle, so it is restored when the system recreates the
     * fragment.
     */
    public static EmotionLockedFragment newInstance(EmotionReportEntity entity, String friendId) {
        EmotionLockedFragment fragment = new EmotionLockedFragment();
        Bundle args = new Bundle();

        args.putParcelable("key_data", entity);
        args.putString("key_friend_id", friendId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_locked_emotion;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before the scroll listener is attached and before any layout is filled.
        ButterKnife.bind(this, view);
        initScrollListener();
        Bundle arguments = getArguments();

        friendId = arguments.getString("key_friend_id");
        reportEntity = arguments.getParcelable("key_data");

        if (reportEntity != null) {
            TopInfoData topInfoData = new TopInfoData();
            topInfoData.reportId = "pea001";
            topInfoData.origin = reportEntity.getOrigin();
            topInfoData.nickname = reportEntity.getNickname();
            topInfoData.birthday = reportEntity.getBirthday();
            topInfoData.isLocked = reportEntity.getIs_locked();
            topInfoData.masterCode = reportEntity.getMaster_code();
            topInfoData.liuNianMasterCode = -1;
            mTopUserInfoLayout.setData(topInfoData);

            // leader
            mLeaderLayout.bindData("pea001", reportEntity.getLocked_content().getTitle(), joinLines(reportEntity.getLocked_content().getReport_about()), joinLines(reportEntity.getLocked_content().getReport_source()), reportEntity.getLocked_content().getLife_number(),reportEntity.getLocked_content().getTriangle_des(), R.drawable.life_num_04);
            mAfterUnLockKnowLayout.setReportData(reportEntity.getLocked_content().getUnlock_prompt(), reportEntity.getLocked_content().getReport_overview(), "pea001");

            //猜你喜欢
            mMoreHotRecommendLayout.setFooterClickListener(footerListener);
            // The footer listener set just above may be null if the host lacks ReportCallback. The
            // load passes the entity's article id and friendId along with the fixed report id.
            mMoreHotRecommendLayout.loadReportsByType("pea001", reportEntity.getArticle_id(), true, friendId, -1);
            //相关生命数字
            mMoreHotRecommendLayout.setAboutLifeVisible(false);

        }
        // Resets the host header alpha to 0 to match the scroll to the top below.
        if (navListener != null) {
            navListener.onIndexChanged(0);
        }
        scrollToTop();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The instanceof checks mean a host that implements neither interface is never cast, and
        // the listeners stay null.
        if (context instanceof ReportIndexListener) {
            navListener = (ReportIndexListener) context;
        }
        if (context instanceof ReportCallback) {
            footerListener = (ReportCallback) context;
        }
    }

    @OnClick({R.id.buyLayout})
    public void onBtnClick(View view) {

        switch (view.getId()) {
            case R.id.buyLayout:

                // Ignores taps that ClickUtil counts as a fast double click, and taps made before
                // the entity is known.
                if (ClickUtil.isFastDoubleClick() || reportEntity == null) {
                    return;
                }

                ArrayMap<String, String> ext = new ArrayMap<>();
                ext.put("report_name", reportEntity.getReport_name());
                AnalyticsHelper.trackEventWithParams("unlock_btn_click", ext);

                // Copies name, birth and master-code data into a purchase request for report id
                // pea001 of type pea; friendId is passed as received, which may be null or empty.
                UserSimpleReportDataEntity entity = new UserSimpleReportDataEntity();

                entity.setReportId("pea001");
                entity.setBirthday(reportEntity.getBirthday());
                entity.setNickname(reportEntity.getNickname());
                entity.setReportTitle(reportEntity.getReport_name());
                entity.setMasterCode(reportEntity.getMaster_code());
                entity.setReportName(reportEntity.getReport_name());
                entity.setFriendId(friendId);
                entity.setReportType("pea");

                PurchaseReportActivity.start(activity, entity);
                break;
        }
    }

    @Override
    public void onDestroy() {
        mMoreHotRecommendLayout.release();
        super.onDestroy();
    }

    /**
     * Puts a newline between items and none after the last, so ["a","b","c"] gives "a\nb\nc". A
     * null or empty list gives an empty string, and a null item is appended as the text null.
     */
    private String joinLines(List<String> lines) {
        if (lines == null || lines.size() <= 0) {
            return "";
        }

        StringBuffer value = new StringBuffer();

        for (int i = 0; i < lines.size(); i++) {
            value.append(lines.get(i));
            if (i != lines.size() - 1) {
                value.append("\n");
            }
        }

        return value.toString();
    }

    private void initScrollListener() {
        mScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy) {
                // y is converted by ScreenUtil.px2dip and multiplied by 10. If the conversion
                // gives 30, i is 300: the buy bar stays hidden because 300 < 2000, and the header
                // alpha is capped at 255. The bar first shows when the converted value reaches
                // 200, where i is 2000.
                int px = ScreenUtil.px2dip(activity, y);
                final int i = px * 10;
                int visibility = i < 2000? View.GONE : View.VISIBLE;
                mBuyLayout.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(mBuyLayout, visibility);

                int alpha = i > 255 ? 255 : i;

                // The field is read once into a local, so the null check and the call use the same
                // reference.
                ReportIndexListener listener = navListener;
                if (listener != null) {
                    listener.onIndexChanged(alpha);
                }
            }
        });
    }

    public void scrollToTop() {
        // Guards calls made before onViewCreated has bound the views.
        if (mScrollView != null) {
            mScrollView.smoothScrollTo(0, 0);
        }
    }
}
