/*
 * Shows tarot lists as swipeable tabs, one per label, under a header whose texts depend on
 * SessionManager.isHuawei(). onViewCreated binds the views and reads the optional from-main, sort
 * and category arguments. It then creates the presenter and requests labels while the empty layout
 * shows loading. showLabels builds one TarotListFragment per label, opens the tab whose sort
 * matches sortType and shows the content. Picking a tab by tap or swipe records it as read in
 * Preference and hides its badge. showMessage switches to the no-network state, and retry requests
 * the labels again.
 */
package com.seldania.pi.feature.entry;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.data.model.FragmentEntity;
import com.seldania.pi.data.model.TarotLabel;
import com.seldania.pi.data.sp.Preference;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.net.R;
import com.seldania.pi.ui.activity.tarot.TarotReadingRecordActivity;
import com.seldania.pi.ui.adapter.FragmentEntityPagerAdapter;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class TarotListEntryFragment extends BaseFragment implements TarotLabelView {

    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.ib_back_layout)
    FrameLayout mIbBackLayout;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.btnRight)
    TextView mBtnRight;
    @Bind(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    @Bind(R.id.container_layout)
    LinearLayout mContainerLayout;

    /**
     * Created in onViewCreated; while it is null, showLabels does nothing.
     */
    private ArrayList<FragmentEntity> fragmentEntities;
    TarotLabelPresenter presenter;

    int sortType;
    String categoryId;

    /**
     * Only positions 0 to 3 have a preference key, so any later tab never records a read or hides
     * a badge.
     */
    private void markTabRead(int position) {
        if (position == 0) {
            Preference.getInstance().putBoolean(Preference.Item.PREF_TAROT_LIST_TAB_POSITION0, true);
            mTabLayout.hideMsg(0);
        } else if (position == 1) {
            Preference.getInstance().putBoolean(Preference.Item.PREF_TAROT_LIST_TAB_POSITION1, true);
            mTabLayout.hideMsg(1);
        } else if (position == 2) {
            Preference.getInstance().putBoolean(Preference.Item.PREF_TAROT_LIST_TAB_POSITION2, true);
            mTabLayout.hideMsg(2);
        } else if (position == 3) {
            Preference.getInstance().putBoolean(Preference.Item.PREF_TAROT_LIST_TAB_POSITION3, true);
            mTabLayout.hideMsg(3);
        }
    }

    private void setupViewPager(int index) {
        //设置adapter
        mViewPager.setAdapter(
                new FragmentEntityPagerAdapter(getChildFragmentManager(), fragmentEntities));
        //设置与ViewPager的关联
        mTabLayout.setViewPager(mViewPager);
        // The current item is set before the listeners below are attached, so opening the initial
        // tab does not mark it read.
        mViewPager.setCurrentItem(index);
        mTabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                markTabRead(position);
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                markTabRead(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // show a dot on the fourth tab until it has been opened once
        if (!Preference.getInstance()
                .getBoolean(Preference.Item.PREF_TAROT_LIST_TAB_POSITION3)) {
            // The badge sits on the fourth tab, offset by 15 dp, and stays until markTabRead(3)
            // stores the flag and hides it.
            mTabLayout.showDot(3);
            mTabLayout.setMsgMargin(3, ScreenUtil.dip2px(context, 15), 0);
        }
    }

    @Override
    public void showLabels(List<TarotLabel> labels) {
        // Ignores labels delivered before onViewCreated has created the list.
        if (fragmentEntities == null) {
            return;
        }
        // Clearing first means labels delivered again after a retry rebuild the tabs instead of
        // adding duplicates.
        fragmentEntities.clear();
        int index = 0;
        for (int i = 0; i < labels.size(); i++) {
            // The last matching label wins, and with no match the first tab opens; for example,
            // sorts [1, 3, 3] with sortType 3 give index 2.
            if (labels.get(i).getSort() == sortType) {
                index = i;
            }
            // The renamed text is written back into the label itself, so the tab title built below
            // uses it.
            if (SessionManager.getInstance().isHuawei()) {
                String name = labels.get(i).getName();
                name = name.replace("运势", "趋势");
                labels.get(i).setName(name);
            }
            this.fragmentEntities.add(new FragmentEntity(
                    TarotListFragment.newInstance(labels.get(i).getId(), categoryId), labels.get(i).getName()));
        }
        setupViewPager(index);
        // The content only becomes visible once the tabs and pages exist.
        mEmptyLayout.hide();
        mContainerLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mContainerLayout, View.VISIBLE);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // The message text is not shown; any message only switches the empty layout to its
        // no-network view.
        if (mEmptyLayout != null) {
            mEmptyLayout.showNoNet();
        }
    }

    @OnClick({R.id.ib_back_layout, R.id.btnRight})
    public void onBtnClick(View view) {
        // Rapid repeated clicks are dropped before the view id is examined.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ib_back:
                getActivity().finish();
                break;
            case R.id.btn_right:
                TarotReadingRecordActivity.start(getContext(), 100);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tarot_list_entry;
    }

    @Override
    public void onDestroyView() {
        disposeSubscriptions();
        // The presenter is detached and cleared here and created anew in the next onViewCreated.
        presenter.detach();
        presenter = null;
        super.onDestroyView();
    }

    Context context;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setStatusBarHeight(mTopView);
        context = getContext();
        // Sets the load-fail icon up front; the layout then shows loading below, and the
        // no-network view appears only through showMessage.
        mEmptyLayout.showLoadFailIcon();
        if (SessionManager.getInstance().isHuawei()) {
            mTvTitle.setText(R.string.tarot_report_entry_title_hw);
            mBtnRight.setText(R.string.tarot_entry_record_hw);
        } else {
            mBtnRight.setText(R.string.tarot_entry_record);
            mTvTitle.setText(R.string.tarot_report_entry_title);
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The back layout is hidden only when key_from_main is present and true, as
            // newInstanceFromMain sets it.
            if (bundle.containsKey("key_from_main")) {
                boolean isMain = bundle.getBoolean("key_from_main");
                if (isMain) {
                    mIbBackLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mIbBackLayout, View.GONE);
                }
            }

            // Missing keys leave sortType at 0 and categoryId null, or at whatever they held
            // before.
            if (bundle.containsKey("key_sort")) {
                sortType = bundle.getInt("key_sort");
            }
            if (bundle.containsKey("key_category_id")) {
                categoryId = bundle.getString("key_category_id");
            }
        }
        fragmentEntities = new ArrayList<>();
        presenter = new TarotLabelPresenter(this);
        // The retry listener repeats this same pair of steps: request the labels, then show
        // loading.
        presenter.loadLabels(null);
        mEmptyLayout.showLoading();
        mEmptyLayout.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                presenter.loadLabels(null);
                mEmptyLayout.showLoading();
            }
        });
    }

    /**
     * Sets no sort, so sortType stays 0 and the first tab opens unless some label has sort 0.
     */
    public static TarotListEntryFragment newInstanceFromMain(boolean isMain) {
        TarotListEntryFragment fragment = new TarotListEntryFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_from_main", isMain);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Used by TarotListEntryActivity, which may pass a null categoryId that is then handed on to
     * each TarotListFragment.
     */
    public static TarotListEntryFragment newInstanceBySort(int sortType, String categoryId) {
        TarotListEntryFragment fragment = new TarotListEntryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_sort", sortType);
        bundle.putString("key_category_id", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
