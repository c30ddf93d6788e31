/*
 * Shows a locked preview of a report: a header with the person's details, a five-axis radar chart
 * of scores, leader text, an unlock prompt and a set of recommended reports. A buy panel appears
 * once the page is scrolled far enough. newInstance packs the data entity and friend id into the
 * arguments, and onAttach picks up optional host callbacks. onViewCreated then binds views,
 * installs the scroll listener, reads the arguments and fills each section. Scroll progress is
 * reported to the host as a value from 0 to 255, and tapping the buy panel opens the purchase
 * screen with the same data.
 */
package com.seldania.pi.feature.report.Cause.ui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.callback.ReportIndexListener;
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.data.model.PrivateCauseDevEntity;
import com.seldania.pi.data.model.UserSimpleReportDataEntity;
import com.seldania.pi.feature.report.Cause.ui.WuWeiShareDialog;
import com.seldania.pi.feature.report.CommonModule.entity.TopInfoData;
import com.seldania.pi.feature.report.CommonModule.layout.LeaderLanguageLayout;
import com.seldania.pi.feature.report.CommonModule.layout.ReportGridLayout;
import com.seldania.pi.feature.report.CommonModule.layout.TopUserInfoLayout;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.MoreHotRecommendLayout;
import com.seldania.pi.ui.activity.PurchaseReportActivity;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.util.radar.RadarData;
import com.seldania.pi.util.radar.RadarView2;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.kareluo.ui.R;

public class CauseLockedFragment extends BaseFragment {

    @Bind(R.id.scrollView)
    CustomScrollView mScrollView;

    /**
     * Read from the arguments in onViewCreated and may be null; when it is, no section is filled
     * and neither button does anything.
     */
    PrivateCauseDevEntity causeData;
    /**
     * Passed unchanged to the recommendations loader and to the purchase request.
     */
    String friendId;
    /**
     * Set in onAttach only when the host activity implements the interface; otherwise it stays
     * null and scroll values are not reported.
     */
    ReportIndexListener alphaListener; //渐变监听
    /**
     * Set in onAttach the same way and handed to the recommendations layout as its footer click
     * listener.
     */
    ReportCallback footerListener;
    @Bind(R.id.topUserInfoLayout)
    TopUserInfoLayout mTopUserInfoLayout;
    @Bind(R.id.leaderLayout)
    LeaderLanguageLayout mLeaderLayout;
    @Bind(R.id.afterUnlockKnowLayout)
    ReportGridLayout mAfterUnLockKnowLayout;
    @Bind(R.id.moreHotRecommendLayout)
    MoreHotRecommendLayout mMoreHotRecommendLayout;
    @Bind(R.id.buyLayout)
    FrameLayout mBuyLayout;
    @Bind(R.id.radarView)
    RadarView2 mRadarView;
    @Bind(R.id.radarContainer)
    FrameLayout mRadarContainer;

    /**
     * Must run after the views are bound, since it uses mScrollView and mBuyLayout.
     */
    private void setupScrollListener() {
        mScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener()
        {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy) {

                //滑动距离超过阈值时显示购买按钮，并把透明度（最大255）回调给宿主
                int i = ScreenUtil.px2dip(activity, y) * 10;
                // i is in tenths of a dp, so a scroll of 250 dp gives 2500 and shows the panel;
                // below 200 dp (2000) the panel is hidden again.
                int visibility = i >= 2000 ? View.VISIBLE : View.GONE;
                mBuyLayout.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(mBuyLayout, visibility);
                // The clamp comes after the visibility test, so that test sees the unclamped
                // value. From 26 dp (260) on, the host gets the full 255; at 12 dp it gets 120.
                if (i > 255) i = 255;
                if (alphaListener != null) {
                    alphaListener.onIndexChanged(i);
                }
            }

        });
    }


    /**
     * Both ids share this handler and are told apart by view id; clicks have already passed
     * through the binder's debouncing listener.
     */
    @OnClick({R.id.buyLayout, R.id.btnService})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.buyLayout:
                // With the extra fast-double-click check and the null check, a tap before data is
                // present or a quick repeat opens nothing and sends no event.
                if (ClickUtil.isFastDoubleClick() || causeData == null) {
                    return;
                }
                ArrayMap<String, String> map2 = new ArrayMap<>();
                map2.put("report_name", causeData.getReport_name());
                AnalyticsHelper.trackEventWithParams("unlock_btn_click", map2);


                // The purchase request carries the same fixed report id used for the header,
                // leader text and recommendations, a fixed report type, the person's fields from
                // causeData and the friend id.
                UserSimpleReportDataEntity userSimpleReportDataEntity = new UserSimpleReportDataEntity();
                userSimpleReportDataEntity.setReportId("15");
                userSimpleReportDataEntity.setBirthday(causeData.getBirthday());
                userSimpleReportDataEntity.setNickname(causeData.getNickname());
                userSimpleReportDataEntity.setReportTitle(causeData.getReport_name());
                userSimpleReportDataEntity.setMasterCode(causeData.getMaster_code());
                userSimpleReportDataEntity.setReportName(causeData.getReport_name());
                userSimpleReportDataEntity.setFriendId(friendId);
                userSimpleReportDataEntity.setReportType("8001");
                PurchaseReportActivity.start(activity, userSimpleReportDataEntity);
                break;

            case R.id.btnService:
                if (causeData != null) {
                    // The tag names the dialog inside the child fragment manager.
                    WuWeiShareDialog.newInstance(causeData).show(getChildFragmentManager(), "wuwei_share_dlg");
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The recommendations layout is released before the base class tears the fragment down.
        mMoreHotRecommendLayout.release();
        super.onDestroy();

    }

    public void scrollToTop() {
        // Guards calls made while the scroll view is not bound, such as before onViewCreated.
        if (mScrollView != null) {
            mScrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first: every view field used below, and by the scroll listener, is
        // null until this runs.
        ButterKnife.bind(this, view);
        setupScrollListener();
        Bundle args = getArguments();
        // These keys must match the ones newInstance writes. The arguments are assumed present,
        // which holds when the fragment is built through newInstance.
        friendId = args.getString("key_friend_id");

        causeData = args.getParcelable("key_data");


        mRadarContainer.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRadarContainer, View.VISIBLE);

        //雷达图宽高取屏幕宽度减去60dp
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRadarView.getLayoutParams();
        // The chart is square and sized to the screen width minus 60 dp: a 1080 px screen at
        // density 3 gives 1080 - 180 = 900 px on each side. The cast requires the chart's parent
        // to be a LinearLayout.
        layoutParams.width = layoutParams.height = (ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2px(getContext(), 60));
        mRadarView.setLayoutParams(layoutParams);


        // Every section below also reads getLocked_content(), so whenever causeData is present,
        // that content has to be present too.
        if (causeData != null) {
            TopInfoData entity = new TopInfoData();
            entity.reportId = "15";
            entity.origin = causeData.getOrigin();
            entity.nickname = causeData.getNickname();
            entity.birthday = causeData.getBirthday();
            entity.isLocked = causeData.getIs_locked();
            entity.masterCode = causeData.getMaster_code();
            entity.liuNianMasterCode = -1;
            mTopUserInfoLayout.setData(entity);
            bindRadarData(causeData);
            mLeaderLayout.bindData("15",
                    causeData.getLocked_content().getTitle(),
                    joinLines(causeData.getLocked_content().getReport_about()),
                    joinLines(causeData.getLocked_content().getReport_source()),
                    causeData.getLocked_content().getLife_number(),
                    causeData.getLocked_content().getTriangle_des(),
                    R.drawable.bg_leader_cause);
            mAfterUnLockKnowLayout.setReportData(causeData.getLocked_content().getUnlock_prompt(),
                    causeData.getLocked_content().getReport_overview(),
                    "15");
            mMoreHotRecommendLayout.setAboutLifeVisible(false);
            mMoreHotRecommendLayout.setFooterClickListener(footerListener);
            mMoreHotRecommendLayout.loadReportsByType("15", causeData.getArticle_id(), true, friendId, 3);
        }


        // This runs even without data, so each time the view is created the host's value is reset
        // to 0 and the page starts at the top.
        if (alphaListener != null) {
            alphaListener.onIndexChanged(0);
        }
        scrollToTop();
    }

    /**
     * The only shown way to supply the arguments that onViewCreated reads; both keys must stay in
     * step with it.
     */
    public static CauseLockedFragment newInstance(PrivateCauseDevEntity causeDevEntity, String friendId) {

        Bundle args = new Bundle();
        args.putParcelable("key_data", causeDevEntity);
        args.putString("key_friend_id", friendId);
        CauseLockedFragment fragment = new CauseLockedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cause_locked;
    }

    @Override
    public void onAttach(Activity activity) {
        // Runs before onViewCreated, so the listeners are already known when the initial 0 is
        // sent.
        super.onAttach(activity);
        if (activity instanceof ReportIndexListener) {
            alphaListener = (ReportIndexListener) activity;
        }
        if (activity instanceof ReportCallback) {
            footerListener = (ReportCallback) activity;
        }
    }

    private void bindRadarData(PrivateCauseDevEntity entity) {

        // The labels, the value texts and the numeric values are all built in the same five-axis
        // order: learning, creative, resistance, cohesion, communication. Reordering one list
        // without the others would pair values with the wrong axis.
        List<String> vertexlist = new ArrayList<>();
        Collections.addAll(vertexlist, "学习力", "创造力", "抗压力", "凝聚力", "沟通力");
        mRadarView.setVertexText(vertexlist);
        List<String> vertexlistValue = new ArrayList<>();
        // The raw strings are shown as text beside each axis, while parseScore turns the same
        // strings into the plotted values.
        Collections.addAll(vertexlistValue,
                entity.getLearning(),
                entity.getCreative(),
                entity.getResistance(),
                entity.getCohesion(),
                entity.getCommunication());

        mRadarView.setVertexValueText(vertexlistValue);


        List<Float> values = new ArrayList<>();
        Collections.addAll(values,
                parseScore(entity.getLearning()),
                parseScore(entity.getCreative()),
                parseScore(entity.getResistance()),
                parseScore(entity.getCohesion()),
                parseScore(entity.getCommunication()));
        RadarData radarData = new RadarData(values);

        radarData.setValueTextEnable(true);
        radarData.setValueTextSize(ScreenUtil.dip2px(getContext(), 10));
        radarData.setLineWidth(ScreenUtil.dip2px(getContext(), 1));
        radarData.setColor(Color.parseColor("#9d61fb"));
        radarData.setmPointColor(Color.parseColor("#9d61fb"));

        // The chart is cleared before its single data set is added, and its maximum is set to 12,
        // so scores are drawn against that ceiling.
        mRadarView.clearRadarData();
        mRadarView.setMaxValue(12f);
        mRadarView.showCenterText(false);
        mRadarView.setChangeTextPosition(true);
        mRadarView.showLastLineDash(true);
        mRadarView.setLastLineDashColor(Color.parseColor("#7D648AFF"));
        mRadarView.setVertexValueTextColor(Color.parseColor("#F32500"));
        mRadarView.setVertexValueTextSize(ScreenUtil.dip2px(getContext(), 14));
        mRadarView.addData(radarData);

        mRadarView.setVertexTextSize(ScreenUtil.dip2px(getContext(), 14));
        mRadarView.setSuitableColor(Color.parseColor("#648AFF"));
    }

    /**
     * Puts a newline between items and none after the last, so a, b, c becomes three lines with no
     * trailing break; null or an empty list gives an empty string.
     */
    private String joinLines(List<String> list) {

        if (list == null || list.size() <= 0) {
            return "";
        }

        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            stringBuffer.append(list.get(i));
            if (i != list.size() - 1) {
                stringBuffer.append("\n");
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Turns a score string into a float for the chart, using 0 for null, empty or unparseable
     * input. For example, "7.5" gives 7.5 and "abc" gives 0, so a bad score does not throw.
     */
    private float parseScore(String score) {
        if (TextUtils.isEmpty(score)) {
            return 0;
        } else {
            try {
                return Float.parseFloat(score);
            } catch (Exception e) {
                return 0;
            }
        }
    }
}
