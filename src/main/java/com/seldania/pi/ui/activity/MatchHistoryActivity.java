/*
 * Shows match history in four tabs. Each tab holds a MatchHistoryFragment built with a type from 1
 * to 4 in tab order, inside a NoScrollViewPager driven by a SlidingTabLayout. onCreate wires the
 * views, turns off swiping and sets up the header, then builds the fragment list before the pager
 * adapter that reads it. An optional "position" extra chooses the starting tab. The tab callbacks
 * and onClose do nothing.
 */
package com.seldania.pi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.data.model.FragmentEntity;
import com.seldania.pi.net.R;
import com.seldania.pi.ui.adapter.FragmentEntityPagerAdapter;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.ui.fragment.MatchHistoryFragment;
import com.seldania.pi.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MatchHistoryActivity extends BaseActivity implements BackCallback, OnTabSelectListener {
    List<FragmentEntity> fragmentEntities;
    List<String> tabTitles;
    FragmentEntityPagerAdapter pagerAdapter;
    /**
     * Like start, but it also passes the tab index that setupViewPager selects on open.
     */
    public static void startAtPosition(Context context, int position) {
        Intent intent = new Intent(context, MatchHistoryActivity.class);
        intent.putExtra("position", position);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MatchHistoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Bind(R.id.header_layout)
    HeaderLayout mHlHeader;

    @Bind(R.id.tab_layout)
    SlidingTabLayout mTabLayout;

    @Bind(R.id.viewpager)
    NoScrollViewPager mViewPager;

    @Bind(R.id.top_view)
    View mTopView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_match_history;
    }
    /**
     * Tab index maps to fragment type: 0 gives 1, 1 gives 2, 2 gives 3, and any later index gives
     * 4. Titles and fragments are added in the same order, so each FragmentEntity pairs a page
     * with its tab label.
     */
    private void initFragments() {
        fragmentEntities = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.tab_friend_added));
        tabTitles.add(getString(R.string.tab_friend_matched));
        tabTitles.add(getString(R.string.tab_match_famous));
        tabTitles.add(getString(R.string.tab_match_group));
        for (int i = 0; i < tabTitles.size(); i++) {
            if (i == 0) {
                fragmentEntities.add(new FragmentEntity(MatchHistoryFragment.newInstance(1), tabTitles.get(i)));
            } else if (i == 1) {
                fragmentEntities.add(new FragmentEntity(MatchHistoryFragment.newInstance(2), tabTitles.get(i)));
            } else if(i == 2){
                fragmentEntities.add(new FragmentEntity(MatchHistoryFragment.newInstance(3), tabTitles.get(i)));
            }else{
                fragmentEntities.add(new FragmentEntity(MatchHistoryFragment.newInstance(4), tabTitles.get(i)));
            }

        }
    }


    /**
     * Must run after initFragments, because the adapter is built from fragmentEntities. The tab
     * layout is attached after the adapter so it can read the pages.
     */
    private void setupViewPager() {
        pagerAdapter = new FragmentEntityPagerAdapter(getSupportFragmentManager(), fragmentEntities);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager);

        mTabLayout.setOnTabSelectListener(this);


        // When the activity is opened through start, no extra is present and the first tab is
        // shown.
        int position = getIntent().getIntExtra("position", 0);
        mViewPager.setCurrentItem(position);
    }

    private void setupHeader() {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setupHeader();
        setStatusBarHeight(mTopView);
        mHlHeader.setTitle(getString(R.string.title_match_history));
        // With swiping off, the pager changes page only through the tab layout or setCurrentItem.
        mViewPager.setSlide(false);
        initFragments();
        setupViewPager();
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onTabSelect(int position) {

    }
}
