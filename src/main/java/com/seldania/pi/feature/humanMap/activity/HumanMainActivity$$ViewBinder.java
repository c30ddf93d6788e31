/*
 * Binds the views and one dimension of a HumanMainActivity to its fields, and connects two
 * clickable views to the activity's onBtnClick. bind looks up each view by resource id with
 * findRequiredView and casts it to the field's type, so a missing view fails with an error naming
 * the field or method in the quoted text. unbind clears the view fields again.
 */
package com.seldania.pi.feature.humanMap.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.net.R;

public class HumanMainActivity$$ViewBinder<T extends com.seldania.pi.feature.humanMap.activity.HumanMainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.mHeaderNav = finder.castView((View) finder.findRequiredView(source, 2131363481, "field 'mHeaderNav'"), 2131363481, "field 'mHeaderNav'");
        target.mCoordinatorLayout = finder.castView((View) finder.findRequiredView(source, 2131362220, "field 'mCoordinatorLayout'"), 2131362220, "field 'mCoordinatorLayout'");
        target.mAppBarLayout = finder.castView((View) finder.findRequiredView(source, R.id.appbar, "field 'mAppBarLayout'"), R.id.appbar, "field 'mAppBarLayout'");
        target.mTabLayout = finder.castView((View) finder.findRequiredView(source, 2131363822, "field 'mTabLayout'"), 2131363822, "field 'mTabLayout'");
        target.mViewPager = finder.castView((View) finder.findRequiredView(source, 2131364933, "field 'mViewPager'"), 2131364933, "field 'mViewPager'");
        target.mFastEnterView = finder.castView((View) finder.findRequiredView(source, 2131362352, "field 'mFastEnterView'"), 2131362352, "field 'mFastEnterView'");
        target.mDesignRecyclerView = finder.castView((View) finder.findRequiredView(source, 2131362275, "field 'mDesignRecyclerView'"), 2131362275, "field 'mDesignRecyclerView'");
        target.mGeXingRecyclerView = finder.castView((View) finder.findRequiredView(source, 2131362443, "field 'mGeXingRecyclerView'"), 2131362443, "field 'mGeXingRecyclerView'");
        target.mTvName = finder.castView((View) finder.findRequiredView(source, 2131364419, "field 'mTvName'"), 2131364419, "field 'mTvName'");
        target.mTvDes = finder.castView((View) finder.findRequiredView(source, 2131364071, "field 'mTvDes'"), 2131364071, "field 'mTvDes'");
        target.mHumanPanelView = finder.castView((View) finder.findRequiredView(source, 2131362487, "field 'mHumanPanelView'"), 2131362487, "field 'mHumanPanelView'");
        target.mHumanMapView = finder.castView((View) finder.findRequiredView(source, 2131361898, "field 'mHumanMapView'"), 2131361898, "field 'mHumanMapView'");
        // This view is looked up once and used twice, as the mClShareLayout field and as a click
        // target, so its description names both.
        view = (View) finder.findRequiredView(source, 2131362201, "field 'mClShareLayout' and method 'onBtnClick'");
        target.mClShareLayout = finder.castView(view, 2131362201, "field 'mClShareLayout'");
        // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap
        // reaches onBtnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        ((View) finder.findRequiredView(source, 2131362733, "method 'onBtnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        // dp44 comes from the resources of the finder's context, not from a view, so it is set
        // even though no view lookup is involved.
        target.dp44 = finder.getContext(source).getResources().getDimensionPixelSize(2131165378);
    }

    @Override
    public void unbind(T target) {
        target.mHeaderNav = null;
        target.mCoordinatorLayout = null;
        target.mAppBarLayout = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mFastEnterView = null;
        target.mDesignRecyclerView = null;
        target.mGeXingRecyclerView = null;
        target.mTvName = null;
        target.mTvDes = null;
        target.mHumanPanelView = null;
        target.mHumanMapView = null;
        target.mClShareLayout = null;
    }
}
