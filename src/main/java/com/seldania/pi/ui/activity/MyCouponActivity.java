/*
 * Builds a screen with a header and a TabLayout linked to a ViewPager of three fragments, the
 * first a MyCouponListFragment and the others MyCouponInvalidFragment instances given their tab
 * index. onCreate binds views, registers on the event bus and builds the fragment list before the
 * pager that reads it. The header's close callback opens a CouponExchangeDialog, a FlagHolder
 * event finishes the screen, and onStart resizes tab indicators by reflection.
 */
package com.seldania.pi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.event.FlagHolder;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.data.model.FragmentEntity;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.adapter.FragmentEntityPagerAdapter;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.ui.dialog.CouponExchangeDialog;
import com.seldania.pi.ui.fragment.MyCouponInvalidFragment;
import com.seldania.pi.ui.fragment.MyCouponListFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCouponActivity extends BaseActivity {

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the caller be any Context, such as an application or service
     * context, not only an Activity.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MyCouponActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Bind(R.id.top_view)
    View topView;
    @Bind(R.id.header_layout)
    HeaderLayout mHeaderLayout;

    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Bind(R.id.contentView)
    ViewPager mViewPager;
    FragmentEntityPagerAdapter adapter;
    /**
     * fragmentList and listTitle are filled by initFragmentList in the same order, so index i of
     * each refers to the same tab.
     */
    List<FragmentEntity> fragmentList;
    List<String> listTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    /**
     * Runs after setupWithViewPager has created one tab per page, replacing each tab's view with
     * custom_tab and setting its name text from the matching fragment entry; called earlier,
     * getTabAt would find no tabs.
     */
    private void updateTabViews() {
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(R.layout.custom_tab);
            TextView tabText = (TextView) tab.getCustomView().findViewById(R.id.name);
            tabText.setText(fragmentList.get(i).getTitle());
        }
    }

    private void initFragmentList() {
        fragmentList = new ArrayList<>();
        listTitle = new ArrayList<>();

        listTitle.add(getResources().getString(R.string.coupon_tab_list));
        listTitle.add(getResources().getString(R.string.coupon_tab_invalid));
        listTitle.add(getResources().getString(R.string.coupon_tab_failed));

        for (int i = 0; i < listTitle.size(); i++) {
            if (i == 0){
                FragmentEntity fragmentEntity = new FragmentEntity(MyCouponListFragment.newInstance(),
                        listTitle.get(i));
                fragmentList.add(fragmentEntity);
            }else {
                FragmentEntity fragmentEntity = new FragmentEntity(MyCouponInvalidFragment.newInstance(i),
                        listTitle.get(i));
                fragmentList.add(fragmentEntity);
            }
        }
    }

    private void setupViewPager() {
        adapter = new FragmentEntityPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // With three titles the limit is 2, keeping every page alive while the user swipes so none
        // is recreated.
        mViewPager.setOffscreenPageLimit(listTitle.size() - 1);
        updateTabViews();
    }

    /**
     * 设置 tabIndicator 长度
     * @param tabs  TabLayout
     * @param leftDip   左边距  dp
     * @param rightDip  右边距  dp
     */
    public void setTabIndicatorMargin(TabLayout tabs, int leftDip ,int rightDip){
        // Reads the TabLayout's private slidingTabIndicator field, the LinearLayout that holds the
        // tab views, and gives each child zero padding, equal weight and the given side margins.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout layout = null;

        try {
            layout = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Margins convert from dp to pixels with the system display metrics, e.g. 20 dp at density
        // 2.0 becomes 40 px; the cast truncates any fraction.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip equally among tabs, so the margins narrow
            // each tab's share of the strip.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound first because setStatusBarHeight and the header calls below read them;
        // the registration is undone in onDestroy.
        ButterKnife.bind(this);
        EventBusHelper.register(this);
        setStatusBarHeight(topView);
        mHeaderLayout.setTitle("券");
        mHeaderLayout.setSkipTextWithIcon("兑换码", R.drawable.icon_go_exchange);
        initFragmentList();
        setupViewPager();

        mHeaderLayout.setListener(new BackCallback() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onClose() {
                CouponExchangeDialog dialog = new CouponExchangeDialog();
                dialog.setCallback(new SimpleCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError() {
                        //切回到tab1 刷新数据
                        EventBusHelper.post(new NameHolder());
                        mViewPager.setCurrentItem(0);
                    }
                });
                dialog.show(getSupportFragmentManager(), "exchange_dialog");
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * Any FlagHolder posted on the bus closes this screen; MAIN delivers it on the UI thread,
     * where finish is called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(FlagHolder holder) {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applied in onStart rather than onCreate, so the 20 dp margins are set again each time
        // the screen becomes visible.
        setTabIndicatorMargin(mTabLayout, 20, 20);
    }
}
