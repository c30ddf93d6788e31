/*
 * Shows a tabbed ranking screen with three FamousRankFragment pages, created with the arguments
 * "1", "2" and "3" and titled day, month and total. onCreate styles the header and top bar.
 * initFragments must run before initViewPager, which hands the list to the pager adapter and links
 * the tab strip to the pager. Selecting a tab recolors the tab strip, top bar and header, and
 * onIndexSelected can hide the tab strip. Buttons open the match ranking and the achievements
 * screen, and the header's close action opens the search screen.
 */
package com.seldania.pi.feature.famous.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.seldania.pi.R;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.famous.callback.OnIndexSelectListener;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.data.model.FragmentEntity;
import com.seldania.pi.feature.famous.ui.fragment.FamousRankFragment;
import com.seldania.pi.ui.adapter.FragmentEntityPagerAdapter;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class FamousRankActivity extends BaseActivity implements OnIndexSelectListener {
    @Bind(R.id.hl_header)
    HeaderLayout mHeaderLayout;
    @Bind(R.id.view_top)
    View mTopView;
    @Bind(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.vp_rank)
    NoScrollViewPager mViewPager;

    List<FragmentEntity> fragmentEntities;
    FragmentEntityPagerAdapter pagerAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_famous_rank;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStatusBarHeight(mTopView);
        mHeaderLayout.setTitle("名人榜");
        mHeaderLayout.setHeaderRightBg(R.drawable.bg_famous_rank_header_layout);
        // The header's back action finishes this screen, while its close action opens search.
        mHeaderLayout.setListener(new BackCallback(){

            @Override
            public void onClose() {
                FamousSearchActivity.startFromNav(getBaseContext(), 1);
            }

            @Override
            public void onBack() {
                finish();
            }
        });

        // These colors match position 0 in onTabSelect, giving the initial page the same look as
        // selecting it.
        mTopView.setBackgroundColor(Color.parseColor("#F2C951"));
        mHeaderLayout.setHeaderWhite(Color.parseColor("#F2C951"));
        mViewPager.setSlide(false);
        mViewPager.setAnim(false);
        // With three pages, a limit of 2 keeps every other page alive from any position, so all
        // three fragments stay attached while switching tabs.
        mViewPager.setOffscreenPageLimit(2);
        initFragments();
        initViewPager();
    }

    @OnClick({R.id.btn_go_match, R.id.btn_achievements})
    public void onBtnClick(View view) {
        // Dispatches on the clicked view's id. The binder routes only these two ids here, so any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.btn_go_match:
                FamousMatchRankActivity.start(getBaseContext());
                break;
            case R.id.btn_achievements:
                MyAchievementsActivity.startWithPosition(getBaseContext(), 1);
                break;
        }
    }

    /**
     * 初始化数据项
     */
    private void initFragments() {
        fragmentEntities = new ArrayList<>();
        FamousRankFragment dayFragment = FamousRankFragment.newInstance("1");
        // Each fragment receives this activity, which implements OnIndexSelectListener.
        dayFragment.setPresenter(this);
        FamousRankFragment monthFragment = FamousRankFragment.newInstance("2");
        monthFragment.setPresenter(this);
        FamousRankFragment totalFragment = FamousRankFragment.newInstance("3");
        totalFragment.setPresenter(this);
        fragmentEntities.add(new FragmentEntity(dayFragment, "日榜"));
        fragmentEntities.add(new FragmentEntity(monthFragment, "月榜"));
        fragmentEntities.add(new FragmentEntity(totalFragment, "总榜"));
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        pagerAdapter = new FragmentEntityPagerAdapter(getSupportFragmentManager(), fragmentEntities);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener(){

            @Override
            public void onTabSelect(int position) {
                // Positions follow the order of fragmentEntities: 0 is day, 1 is month, and
                // anything else is total.
                if (position == 0) {
                    mTabLayout.setBackgroundResource(R.drawable.bg_famous_rank_tab_first);
                    mTopView.setBackgroundColor(Color.parseColor("#F2C951"));
                    mHeaderLayout.setHeaderWhite(Color.parseColor("#F2C951"));
                } else if (position == 1) {
                    mTabLayout.setBackgroundResource(R.drawable.bg_famous_rank_tab_second);
                    mTopView.setBackgroundColor(Color.parseColor("#5D99F9"));
                    mHeaderLayout.setHeaderWhite(Color.parseColor("#5D99F9"));
                } else {
                    mTabLayout.setBackgroundResource(R.drawable.bg_famous_rank_tab_third);
                    mTopView.setBackgroundColor(Color.parseColor("#F66938"));
                    mHeaderLayout.setHeaderWhite(Color.parseColor("#F66938"));
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onIndexSelected(int index) {
        if (null != mTabLayout) {
            // The strip shows for an index below 300 and hides otherwise; for example, 299 keeps
            // it visible and 300 hides it. The null check covers a call while the field is
            // unbound.
            mTabLayout.setVisibility(index < 300 ? View.VISIBLE : View.GONE);
        }
    }
}
