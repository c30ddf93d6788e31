/*
 * Shows psychology test lists on four pages, with a segmented tab bar kept in step with the pager.
 * onCreate sets up the header, reads the 1-based type id from the intent and then builds the
 * pages. The pages must be built after the id is read, because the id chooses the first page
 * shown. Tab selections move the pager and page changes move the tab, so either control drives the
 * other.
 */
package com.seldania.pi.feature.hearttest.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.data.model.FragmentEntity;
import com.seldania.pi.feature.hearttest.fragment.HeartTestListFragment;
import com.seldania.pi.net.R;
import com.seldania.pi.ui.adapter.FragmentEntityPagerAdapter;
import com.seldania.pi.ui.custom.HeaderLayout;

import java.util.ArrayList;
import java.util.List;

public class TestQuestionListActivity extends BaseActivity implements OnTabSelectListener, ViewPager.OnPageChangeListener {

    @Bind(R.id.view_top)
    View mTopView;
    @Bind(R.id.header_layout)
    HeaderLayout mNavHeader;
    @Bind(R.id.tab_layout)
    SegmentTabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * 1-based category from the intent, defaulting to 1; initViewPager turns it into the 0-based
     * page and tab index typeId - 1.
     */
    private int typeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_question_list;
    }

    public static void start(Context context, int typeId) {
        Intent intent = new Intent(context, TestQuestionListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("key_type_id", typeId);
        context.startActivity(intent);
    }

    private void initViewPager() {
        List<FragmentEntity> list = new ArrayList<>();
        // The four titles serve both as page titles and as tab labels, so their order ties each
        // tab to the fragment at the same index. The page at index i shows
        // HeartTestListFragment.newInstance(i + 1); for example, index 2 loads type 3.
        String[] segTitles = {getString(R.string.heart_test_1), getString(R.string.heart_test_2),
                getString(R.string.heart_test_3), getString(R.string.heart_test_4)};
        for (int i = 0; i < 4; i++) {
            list.add(new FragmentEntity(HeartTestListFragment.newInstance(i + 1), segTitles[i]));
        }
        mViewPager.setAdapter(new FragmentEntityPagerAdapter(getSupportFragmentManager(), list));
        mViewPager.addOnPageChangeListener(this);

        mTabLayout.setTabData(segTitles);
        mTabLayout.setOnTabSelectListener(this);
        // With typeId 3, the pager and the tab both move to index 2. The page listener is already
        // attached here, so a change of page also calls onPageSelected.
        mViewPager.setCurrentItem(typeId - 1);
        mTabLayout.setCurrentTab(typeId - 1);
    }

    @Override
    public void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        setStatusBarHeight(mTopView);

        mNavHeader.setTitle(getString(R.string.heart_test));
        // The header's close callback below opens MyHeartTestActivity with the application
        // context, and its back callback finishes this screen.
        mNavHeader.setSkipTextWithIcon(getString(R.string.history_test), R.drawable.bg_history_test);
        mNavHeader.setListener(new BackCallback() {
            @Override
            public void onClose() {
                MyHeartTestActivity.start(getApplicationContext());
            }

            @Override
            public void onBack() {
                finish();
            }
        });
        // Read before initViewPager, which needs it to choose the starting page.
        typeId = getIntent().getIntExtra("key_type_id", 1);
        initViewPager();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab bar in step when the user swipes pages; onTabSelect does the reverse for
        // taps.
        mTabLayout.setCurrentTab(position);
    }
}
