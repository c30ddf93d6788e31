/*
 * Connects MyCouponActivity's four view fields through ButterKnife: bind finds each view by
 * resource id in the source and assigns it, and unbind sets the same fields back to null.
 */
package com.seldania.pi.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.ui.custom.HeaderLayout;

public class MyCouponActivity$$ViewBinder<T extends MyCouponActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws with the quoted field text if the id is missing, so a layout
        // without these views fails here rather than later.
        target.topView = (View) finder.findRequiredView(source, 2131363912, "field 'topView'");
        target.mHeaderLayout = (HeaderLayout) finder.castView((View) finder.findRequiredView(source, 2131362466, "field 'mHeaderLayout'"), 2131362466, "field 'mHeaderLayout'");
        target.mTabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, 2131363822, "field 'mTabLayout'"), 2131363822, "field 'mTabLayout'");
        target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, 2131364933, "field 'mViewPager'"), 2131364933, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.topView = null;
        target.mHeaderLayout = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
