/*
 * Points screen with two tabs, each backed by an IntegralFragment, inside a swipe-to-refresh
 * layout, with links to a history screen. onCreate builds the fragments, then the pager and tabs,
 * then asks the presenter to load points. The presenter answers through the IntegralView methods:
 * showIntegralPoints fills both tabs, showIntegralError sets the points text, and hideLoading or
 * showMessage close the loading state. Data is loaded again on every resume, on a pull to refresh
 * and when a NameHolder event arrives on the event bus.
 */
package com.seldania.pi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.data.model.FragmentEntity;
import com.seldania.pi.data.model.IntegralPointEntity;
import com.seldania.pi.net.R;
import com.seldania.pi.presenter.IntegralPresenter;
import com.seldania.pi.view.IntegralView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.adapter.FragmentEntityPagerAdapter;
import com.seldania.pi.ui.fragment.IntegralFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralActivity extends RxBaseActivity<IntegralView, IntegralPresenter> implements OnTabSelectListener, SwipeRefreshLayout.OnRefreshListener, IntegralView {
    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_points)
    TextView mTvPoints;
    @Bind(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout mRefreshLayout;

    FragmentEntityPagerAdapter pagerAdapter;
    List<FragmentEntity> fragmentEntities;
    List<String> tabTitles;
    IntegralFragment firstFragment;
    IntegralFragment secondFragment;

    @Override
    protected IntegralPresenter createPresenter() {
        return new IntegralPresenter(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, IntegralActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral;
    }

    /**
     * With two titles the loop makes exactly two fragments: index 0 is kept as firstFragment and
     * every later index as secondFragment, so a third title would replace the second reference.
     */
    private void initFragments() {
        fragmentEntities = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.integral_tab1));
        tabTitles.add(getString(R.string.integral_tab2));
        for (int i = 0; i < tabTitles.size(); i++) {
            if (i == 0) {
                firstFragment = IntegralFragment.newInstance(null);
                fragmentEntities.add(new FragmentEntity(firstFragment, tabTitles.get(i)));
            } else {
                secondFragment = IntegralFragment.newInstance(null);
                fragmentEntities.add(new FragmentEntity(secondFragment, tabTitles.get(i)));
            }
        }
    }

    /**
     * This must run after initFragments, because the adapter is built from fragmentEntities;
     * setCurrentTab(1) opens the screen on the second tab.
     */
    private void initViewPager() {
        pagerAdapter = new FragmentEntityPagerAdapter(getSupportFragmentManager(), fragmentEntities);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setOnTabSelectListener(this);
        mTabLayout.setCurrentTab(1);
    }

    /**
     * Stops both the loading dialog and the pull-to-refresh spinner.
     */
    @Override
    public void hideLoading() {
        dismissLoading();
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * The first list goes to the first tab, which also gets a store footer; the second list goes
     * to the second tab. Both fragment fields are set in initFragments during onCreate.
     */
    @Override
    public void showIntegralPoints(ArrayList<IntegralPointEntity> integralEntities, ArrayList<IntegralPointEntity> feedEntities) {
        firstFragment.setData(integralEntities);
        firstFragment.addStoreFooter();
        secondFragment.setData(feedEntities);
    }

    /**
     * msg is not displayed; only the loading dialog is dismissed.
     */
    @Override
    public void showMessage(String msg) {
        dismissLoading();
    }

    @OnClick(R.id.ll_left)
    public void onBackClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // This registration is undone in onDestroy, so onReceiveMessage only runs while the
        // activity exists.
        EventBusHelper.register(this);
        setStatusBarHeight(mTopView);
        applyImmersion(false);
        mTvTitle.setText(getString(R.string.integral_title));
        mRefreshLayout.setOnRefreshListener(this);
        initFragments();
        initViewPager();
        showLoading();
        // onResume follows onCreate and calls onRefresh, so the first opening starts two loads.
        presenter.loadIntegral(0);

    }

    @Override
    protected void onDestroy() {
        // The presenter is released and the event bus unregistered before the super call.
        presenter.release();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {
    }

    @OnClick(R.id.ll_value)
    public void onPiValueLayoutClick() {
        IntegralHistoryActivity.start(this);
    }

    /**
     * Runs on the main thread and reloads the points, with the presenter null-checked first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder nameHolder) {

        if (presenter != null) {
            presenter.loadIntegral(0);
        }
    }

    @Override
    public void onRefresh() {
        presenter.loadIntegral(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the points each time the user comes back, for example from the
        // history screen.
        onRefresh();
    }

    @OnClick(R.id.tv_right)
    public void onRightClick() {
        IntegralHistoryActivity.start(this);
    }

    @Override
    public void showIntegralError(int integral) {
        // In the shown code this is the only place mTvPoints gets its text.
        mTvPoints.setText(String.valueOf(integral));
    }
}
