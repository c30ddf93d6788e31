/*
 * Shows the user's bought reports in two tabs: a deep-report fragment and a luck-decode fragment,
 * in a NoScrollViewPager driven by a SlidingTabLayout. onCreate wires the views, sets the header
 * title and back listener, then builds the fragments before the pager adapter that reads them. The
 * second tab's title depends on a SessionManager flag, but its fragment is the same either way.
 * Tab selection and onClose do nothing.
 */
package com.seldania.pi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.data.model.FragmentEntity;
import com.seldania.pi.net.R;
import com.seldania.pi.ui.adapter.FragmentEntityPagerAdapter;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.ui.fragment.BoughtDeepReportFragment;
import com.seldania.pi.ui.fragment.LuckDecodeReportFragment;
import com.seldania.pi.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyBoughtReportActivity extends BaseActivity implements OnTabSelectListener, BackCallback {

    FragmentEntityPagerAdapter pagerAdapter;
    List<FragmentEntity> fragmentEntities;
    List<String> tabTitles;

    @Bind(R.id.header_layout)
    HeaderLayout mHlHeader;

    @Bind(R.id.tab_layout)
    SlidingTabLayout mTabLayout;

    @Bind(R.id.viewpager)
    NoScrollViewPager mViewPager;

    @Bind(R.id.top_view)
    View mTopView;

    /**
     * The attached bundle carries no extras, and FLAG_ACTIVITY_NEW_TASK lets a non-activity
     * Context start this screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyBoughtReportActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void initFragments() {
        fragmentEntities = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.tab_bought_deep_report));
        // When the SessionManager flag is true, the second title is a fixed string literal;
        // otherwise it comes from a string resource.
        if(SessionManager.getInstance().isHuawei()){
            tabTitles.add("财富指南");
        }else {
            tabTitles.add(getString(R.string.tab_bought_luck_decode));
        }
        // Index 0 gets the deep-report fragment and every later index gets the luck-decode
        // fragment. With exactly two titles, that gives one of each.
        for (int i = 0; i < tabTitles.size(); i++) {
            if (i == 0) {
                fragmentEntities.add(new FragmentEntity(BoughtDeepReportFragment.newInstance(), tabTitles.get(i)));
            } else {
                fragmentEntities.add(new FragmentEntity(LuckDecodeReportFragment.newInstance(), tabTitles.get(i)));
            }
        }
    }


    /**
     * Swiping is not changed here, so it keeps whatever default NoScrollViewPager uses.
     */
    private void setupViewPager() {
        pagerAdapter = new FragmentEntityPagerAdapter(getSupportFragmentManager(), fragmentEntities);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager);

        mTabLayout.setOnTabSelectListener(this);
    }

    private void setupHeader() {
        mHlHeader.setListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bought_report;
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
        mHlHeader.setTitle(getString(R.string.title_my_bought_report));
        setStatusBarHeight(mTopView);
        setupHeader();
        // initFragments must come before setupViewPager, which hands fragmentEntities to the
        // adapter.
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
