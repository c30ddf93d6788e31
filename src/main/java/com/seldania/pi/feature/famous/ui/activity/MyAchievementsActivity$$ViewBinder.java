/*
 * Binds the achievements screen's header, top view, tab strip and pager into a
 * MyAchievementsActivity and nulls them on unbind. Each lookup fails with the quoted description
 * if the view is missing or of another type.
 */
package com.seldania.pi.feature.famous.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldania.pi.net.R;
import com.seldania.pi.ui.custom.HeaderLayout;

public class MyAchievementsActivity$$ViewBinder<T extends MyAchievementsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mHlHeader = (HeaderLayout) finder.castView((View) finder.findRequiredView(source, 2131362477, "field 'mHlHeader'"), 2131362477, "field 'mHlHeader'");
        target.mTopView = (View) finder.findRequiredView(source, 2131363912, "field 'mTopView'");
        target.mTabLayout = (SlidingTabLayout) finder.castView((View) finder.findRequiredView(source, 2131363822, "field 'mTabLayout'"), 2131363822, "field 'mTabLayout'");
        // Unlike the other lookups, this one names its id through R.id.viewpager, the same
        // constant the activity's binding uses.
        target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'"), R.id.viewpager, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.mHlHeader = null;
        target.mTopView = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
