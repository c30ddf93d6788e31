/*
 * Shows the user's achievement rankings as two tabs, monthly then daily, each backed by its own
 * fragment in a pager. onCreate styles the header, builds the fragments and titles, wires tabs to
 * pager and opens the tab index passed in the intent. Back finishes the activity; the close and
 * tab callbacks do nothing.
 */
package com.seldania.pi.feature.famous.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.ArrayMap;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.data.model.FragmentEntity;
import com.seldania.pi.feature.famous.ui.fragment.AchievementsDayRankFragment;
import com.seldania.pi.feature.famous.ui.fragment.AchievementsMonthRankFragment;
import com.seldania.pi.net.R;
import com.seldania.pi.ui.adapter.FragmentEntityPagerAdapter;
import com.seldania.pi.ui.custom.HeaderLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的成就排行
 */
public class MyAchievementsActivity extends BaseActivity implements OnTabSelectListener, BackCallback{

    @Bind(R.id.hl_header)
    HeaderLayout mHlHeader;
    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    FragmentEntityPagerAdapter pagerAdapter;
    List<FragmentEntity> fragmentEntities;
    List<String> tabTitles;

    /**
     * The new-task flag is always added, so any context can start this. position is a tab index, 0
     * for monthly and 1 for daily. The empty bundle contributes no extras before key_position is
     * set.
     */
    public static void startWithPosition(Context context, int position) {
        Intent intent = new Intent(context, MyAchievementsActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        intent.putExtra("key_position", position);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_achievements;
    }

    /**
     * Any title other than the two known ones falls back to the monthly icon.
     */
    private int getTabIconRes(String title) {
        switch (title) {
            case "月榜":
                return R.drawable.ic_my_achievements_tab_monthly;
            case "日榜":
                return R.drawable.ic_my_achievements_tab_daily;
        }
        return R.drawable.ic_my_achievements_tab_monthly;
    }

    /**
     * The titles fix the tab order; index 0 gets the monthly fragment and every later index the
     * daily one, so a third title would also get a daily fragment.
     */
    private void initFragments() {
        fragmentEntities = new ArrayList<>();
        tabTitles= new ArrayList<>();
        tabTitles.add("月榜");
        tabTitles.add("日榜");
        for (int i = 0; i < tabTitles.size(); i++) {
            if (i == 0) {
                fragmentEntities.add(new FragmentEntity(AchievementsMonthRankFragment.newInstance(), tabTitles.get(i)));
            } else {
                fragmentEntities.add(new FragmentEntity(AchievementsDayRankFragment.newInstance(), tabTitles.get(i)));
            }
        }
    }

    /**
     * Needs initFragments to have filled tabTitles and fragmentEntities. The icon map is keyed by
     * title, so two equal titles would share one entry. The adapter goes on the pager before the
     * tab strip is attached to it.
     */
    private void initTabs() {
        ArrayMap<String, Integer> tabs = new ArrayMap<>();
        for (int i = 0; i < tabTitles.size(); i++) {
            tabs.put(tabTitles.get(i), getTabIconRes(tabTitles.get(i)));
        }

        mTabLayout.setSelectedIsIcon(true, tabs);

        pagerAdapter = new FragmentEntityPagerAdapter(getSupportFragmentManager(), fragmentEntities);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setOnTabSelectListener(this);
    }

    private void initHeaderListener() {
        mHlHeader.setListener(this);
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        mHlHeader.setTitle(getString(R.string.title_my_achievements));
        int color = Color.parseColor("#5D99F9");
        mHlHeader.setHeaderWhite(color);
        mTopView.setBackgroundColor(color);

        setStatusBarHeight(mTopView);

        initHeaderListener();

        initFragments();

        initTabs();
        // Without the extra the screen opens on index 1, the daily tab.
        int position = getIntent().getIntExtra("key_position", 1);
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }
}
