/*
 * Shows the locked form of a report. On view creation it reads the report entity, a friend id and
 * a year string from the arguments. From the entity it fills the header, a leader-text block, an
 * unlock-prompt grid and a recommendation list, then scrolls to the top. Scrolling sends a capped
 * value to the host activity and shows the footer buy bar only past a threshold. Tapping that bar
 * logs an analytics event and opens PurchaseReportActivity with data copied from the entity.
 * onAttach captures the host listeners, and it runs before onViewCreated, so the listeners are
 * already set when data is bound.
 */
package com.seldania.pi.feature.report.LuckMoney2020.ui.fragment;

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
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.data.model.UserSimpleReportDataEntity;
import com.seldania.pi.feature.report.CommonModule.entity.TopInfoData;
import com.seldania.pi.feature.report.CommonModule.layout.LeaderLanguageLayout;
import com.seldania.pi.feature.report.CommonModule.layout.ReportGridLayout;
import com.seldania.pi.feature.report.CommonModule.layout.TopUserInfoLayout;
import com.seldania.pi.feature.report.LuckMoney2020.entity.LuckMoneyReportEntity;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.MoreHotRecommendLayout;
import com.seldania.pi.callback.ReportIndexListener;
import com.seldania.pi.ui.activity.PurchaseReportActivity;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;

import java.util.List;

import me.kareluo.ui.R;

public class LuckMoneyLockedFragment extends BaseFragment {

    /**
     * Forwarded unchanged to both the purchase screen and the recommendation loader. It is null
     * when the caller passed null.
     */
    String friendId;
    String yearNumber;

    @Bind(R.id.scrollView)
    CustomScrollView mScrollView;

    @Bind(R.id.topUserInfoLayout_report)
    TopUserInfoLayout mTopUserInfoLayout;
    @Bind(R.id.luckMoneyLeaderLayout)
    LeaderLanguageLayout mLuckMoneyLeaderLayout;
    @Bind(R.id.afterUnLockKnowLayout)
    ReportGridLayout mAfterUnLockKnowLayout;
    @Bind(R.id.moreHotRecommendLayout)
    MoreHotRecommendLayout mMoreHotRecommendLayout;
    @Bind(R.id.footerLayout)
    FrameLayout mBuyLayout;

    @Bind(R.id.lookBack2020Nav)
    View mLookBack2020Nav;


    /**
     * May be null. In that case no data is bound and the buy click returns before doing anything.
     */
    LuckMoneyReportEntity reportEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_luck_money_locked;
    }

    private void initScrollListener() {
        mScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy) {
                // Converts the scroll offset from pixels to dp and scales it by 10. For example, a
                // 150 dp scroll gives 1500 and a 200 dp scroll gives 2000.
                int dip = 10 * ScreenUtil.px2dip(activity, y);

                // The footer check uses the unscaled-cap value, so it has to come before the clamp
                // below. The bar appears from 200 dp of scroll onward.
                int visibility = dip >= 2000 ? View.VISIBLE : View.GONE;
                mBuyLayout.setVisibility(visibility);
                // Reports the visibility change to the GrowingIO tracking agent alongside the real
                // change.
                VdsAgent.onSetViewVisibility(mBuyLayout, visibility);

                // Caps the value at 255, which is reached from 26 dp onward (26 × 10 = 260 → 255).
                dip = dip > 255 ? 255 : dip;
                if (alphaListener != null) {
                    alphaListener.onIndexChanged(dip);
                }
            }
        });
    }

    /**
     * Returns the first entry of a non-empty list. A null or empty list gives the empty string, so
     * the layout never receives null.
     */
    private String getFirstOrEmpty(List<String> list) {
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return "";
    }

    /**
     * Joins the entries with a newline between them and none at the end: ["a","b"] gives "a\nb",
     * ["a"] gives "a", and null or empty gives "".
     */
    private String joinLines(List<String> list) {
        if (list != null && list.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i));
                if (i != list.size() - 1) {
                    sb.append("\n");
                }
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * Each stays null when the host activity does not implement that interface. alphaListener is
     * null-checked before every call, while footerListener is handed to the recommendation layout
     * as is.
     */
    ReportIndexListener alphaListener;
    ReportCallback footerListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ReportIndexListener) {
            alphaListener = (ReportIndexListener) activity;
        }
        if (activity instanceof ReportCallback) {
            footerListener = (ReportCallback) activity;
        }
    }

    @OnClick({R.id.footerLayout})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.footerLayout:
                // A second guard on top of the binder's debouncing. A null entity returns before
                // the analytics event is sent.
                if (ClickUtil.isFastDoubleClick() || reportEntity == null)return;
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("report_name", reportEntity.getReport_name());
                AnalyticsHelper.trackEventWithParams("unlock_btn_click", params);

                // Copies the entity into the purchase payload. Both the report title and the
                // report name come from report_name.
                UserSimpleReportDataEntity dataEntity = new UserSimpleReportDataEntity();
                dataEntity.setReportId(reportEntity.getId());
                dataEntity.setBirthday(reportEntity.getBirthday());
                dataEntity.setNickname(reportEntity.getNickname());
                dataEntity.setReportTitle(reportEntity.getReport_name());
                dataEntity.setMasterCode(reportEntity.getMaster_code());
                dataEntity.setReportName(reportEntity.getReport_name());
                dataEntity.setFriendId(friendId);
                // The report type is the fixed string "4001" for every purchase started from this
                // screen.
                dataEntity.setReportType("4001");

                PurchaseReportActivity.start(activity, dataEntity);


                break;
        }
    }

    @Override
    public void onDestroy() {
        // Releases the recommendation layout before the base class runs its own teardown.
        mMoreHotRecommendLayout.release();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first, because initScrollListener uses mScrollView and the code
        // below fills the bound layouts.
        ButterKnife.bind(this, view);
        initScrollListener();
        // Expects arguments created by newInstance. Without them the bundle is null and the next
        // line throws.
        Bundle bundle = getArguments();
        friendId = bundle.getString("key_friend_id");
        reportEntity = bundle.getParcelable("key_data");
        yearNumber = bundle.getString("key_year_number");
        // TextUtils.equals accepts null, so a missing year simply leaves the entry at its
        // layout-defined visibility.
        if (TextUtils.equals(yearNumber, TarotUtils.YEAR_2021)) {// 年份匹配时显示回看入口
            mLookBack2020Nav.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLookBack2020Nav, View.VISIBLE);
        }
        if (reportEntity != null) {
            TopInfoData topInfoData = new TopInfoData();

            topInfoData.reportId = reportEntity.getId();
            topInfoData.origin = reportEntity.getOrigin();
            topInfoData.nickname = reportEntity.getNickname();
            topInfoData.birthday = reportEntity.getBirthday();
            topInfoData.isLocked = reportEntity.getIs_locked();
            topInfoData.masterCode = reportEntity.getMaster_code();
            topInfoData.liuNianMasterCode = reportEntity.getLiu_nian_master_code();

            mTopUserInfoLayout.setData(topInfoData);

            // Only the first leader_language1 entry is shown. The second and third lists are each
            // collapsed into one newline-separated string.
            mLuckMoneyLeaderLayout.bindData(reportEntity.getId(),
                    getFirstOrEmpty(reportEntity.getLeader_language1()),
                    joinLines(reportEntity.getLeader_language2()),
                    joinLines(reportEntity.getLeader_language3()), reportEntity.getLife_number(),
                    reportEntity.getTriangle_des(),
                    R.drawable.img_report_header_award2020);
            mAfterUnLockKnowLayout.setReportData(reportEntity.getUnlock_prompt(), reportEntity.getFortune_report_overview(), reportEntity.getId());

            mMoreHotRecommendLayout.setFooterClickListener(footerListener);
            // Loads recommendations keyed by the report id and article id, passing the friend id
            // through.
            mMoreHotRecommendLayout.loadReportsByType(reportEntity.getId(), reportEntity.getArticle_id(), true, friendId, -1);

            // Hides the about-life section. The unlocked fragment turns it on.
            mMoreHotRecommendLayout.setAboutLifeVisible(false);
        }
        // Resets the host to the scroll-top value 0, matching the scrollToTop call below.
        if (alphaListener != null) {
            alphaListener.onIndexChanged(0);
        }
        scrollToTop();
    }

    /**
     * 滚动回到顶部
     */
    public void scrollToTop() {
        // The null check lets this run safely before the views are bound or after unbind has
        // cleared them.
        if (mScrollView != null) {
            mScrollView.smoothScrollTo(0, 0);
        }
    }


    /**
     * The bundle keys written here must match the ones read in onViewCreated.
     */
    public static LuckMoneyLockedFragment newInstance(LuckMoneyReportEntity entity, String friendId, String yearNumber) {
        LuckMoneyLockedFragment fragment = new LuckMoneyLockedFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_data", entity);
        bundle.putString("key_friend_id", friendId);
        bundle.putString("key_year_number", yearNumber);
        fragment.setArguments(bundle);
        return fragment;
    }
}
