/*
 * Shows nine pages of KLMainCodeFragment under a sliding tab bar, each tab with an icon chosen
 * from its title. onCreate binds the views and sets up the nav header. It then calls
 * initFragments, which builds the title list and one fragment per title, and initViewPager, which
 * maps titles to icons and connects the tabs, pager and adapter. initFragments has to run first
 * because initViewPager reads titles and fragments. The tab selection callbacks are registered but
 * do nothing.
 */
package com.seldania.pi.feature.knowledge.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.ArrayMap;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.data.model.FragmentEntity;
import com.seldania.pi.feature.knowledge.ui.fragment.KLMainCodeFragment;
import com.seldania.pi.net.R;
import com.seldania.pi.ui.adapter.FragmentEntityPagerAdapter;
import com.seldania.pi.ui.custom.ReportNavLayout;

import java.util.ArrayList;
import java.util.List;

public class KLMainCodeActivity extends BaseActivity implements OnTabSelectListener {
    @Bind(R.id.header)
    ReportNavLayout mNavHeader;
    @Bind(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    private FragmentEntityPagerAdapter pagerAdapter;
    /**
     * fragments and titles share index order: entry i holds fragment number i+1 under
     * titles.get(i).
     */
    private ArrayList<FragmentEntity> fragments;
    private List<String> titles;

    /**
     * Maps a tab title to its icon drawable. Only the eight listed titles have their own icon. Any
     * other title, such as the ninth, "9号人", falls through to the default icon.
     */
    private int getTabIconRes(String title) {
        switch (title) {
            case "1号人":
                return R.drawable.ic_klmain_code_tab_icon_res_1;
            case "2号人":
                return R.drawable.ic_klmain_code_tab_icon_res_2;
            case "3号人":
                return R.drawable.ic_klmain_code_tab_icon_res_3;
            case "4号人":
                return R.drawable.ic_klmain_code_tab_icon_res_4;
            case "5号人":
                return R.drawable.ic_klmain_code_tab_icon_res_5;
            case "6号人":
                return R.drawable.ic_klmain_code_tab_icon_res_6;
            case "7号人":
                return R.drawable.ic_klmain_code_tab_icon_res_7;
            case "8号人":
                return R.drawable.ic_klmain_code_tab_icon_res_8;
        }
        return R.drawable.ic_klmain_code_tab_icon_res_default;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, KLMainCodeActivity.class);
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        initTabTitles();
        for (int i = 0; i < titles.size(); i++) {
            // Fragments are numbered from 1, so index 0 gets 1 and the last of the nine titles
            // gets 9.
            KLMainCodeFragment fragment = KLMainCodeFragment.newInstance(i + 1);
            FragmentEntity pageInfo = new FragmentEntity(fragment, titles.get(i));
            fragments.add(pageInfo);
        }
    }

    private void initViewPager() {
        // The map is keyed by title, so two equal titles would share one entry. The nine titles
        // built here are all distinct.
        ArrayMap<String, Integer> tabs = new ArrayMap<>();
        for (int i = 0; i < titles.size(); i++) {
            tabs.put(titles.get(i), getTabIconRes(titles.get(i)));
        }
        mTabLayout.setSelectedIsIcon(true, tabs);
        pagerAdapter = new FragmentEntityPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // setViewPager comes after setAdapter because the tab layout builds its tabs from the
        // pager's adapter.
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setOnTabSelectListener(this);
    }

    private void initTabTitles() {
        titles = new ArrayList<>();
        titles.add("1号人");
        titles.add("2号人");
        titles.add("3号人");
        titles.add("4号人");
        titles.add("5号人");
        titles.add("6号人");
        titles.add("7号人");
        titles.add("8号人");
        titles.add("9号人");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        applyImmersion(false);
        // The status-bar spacer sized here belongs to the nav header itself. The header's Pi
        // buttons are hidden, and its Pi-list callback does nothing.
        setStatusBarHeight(mNavHeader.getStatusBarView());
        mNavHeader.setTitle(getString(R.string.title_main_code));
        mNavHeader.hidePiButtons();
        mNavHeader.setListener(new ReportNavLayout.NavActionListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onPiListClicked() {

            }
        });
        // Both the fragment list and the tabs are built fresh on every onCreate.
        initFragments();
        initViewPager();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kl_main_code;
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onTabSelect(int position) {

    }
}
