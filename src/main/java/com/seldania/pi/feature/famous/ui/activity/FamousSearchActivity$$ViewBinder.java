/*
 * Binds the search screen's views from the layout into a FamousSearchActivity and clears them
 * again. bind looks up each required view by resource id, casts it to the field's type and stores
 * it on the target. The add and cancel texts also get click listeners that forward to onBtnClick.
 * unbind nulls the same eight fields so the activity no longer holds its views.
 */
package com.seldania.pi.feature.famous.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout2;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.widget.NoScrollViewPager;

public class FamousSearchActivity$$ViewBinder<T extends FamousSearchActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description if the id is absent from the layout,
        // and castView fails the same way if the view is not of the field's type, so a layout
        // change shows up here rather than as a null field later.
        target.mHeaderLayout = (HeaderLayout) finder.castView((View) finder.findRequiredView(source, 2131362477, "field 'mHeaderLayout'"), 2131362477, "field 'mHeaderLayout'");
        target.mTopView = (View) finder.findRequiredView(source, 2131363912, "field 'mTopView'");
        target.mTabLayout = (SlidingTabLayout2) finder.castView((View) finder.findRequiredView(source, 2131363822, "field 'mTabLayout'"), 2131363822, "field 'mTabLayout'");
        target.mViewPager = (NoScrollViewPager) finder.castView((View) finder.findRequiredView(source, 2131364933, "field 'mViewPager'"), 2131364933, "field 'mViewPager'");
        target.mMasterCodeRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, 2131363207, "field 'mMasterCodeRecycler'"), 2131363207, "field 'mMasterCodeRecycler'");
        target.mEtSearchKeyword = (EditText) finder.castView((View) finder.findRequiredView(source, 2131362340, "field 'mEtSearchKeyword'"), 2131362340, "field 'mEtSearchKeyword'");
        View view = (View) finder.findRequiredView(source, 2131363930, "field 'mTvAddFamous' and method 'onBtnClick'");
        target.mTvAddFamous = (TextView) finder.castView(view, 2131363930, "field 'mTvAddFamous'");
        // The debouncing listener drops further clicks that arrive before the previous one has
        // been handled, so a quick double tap reaches onBtnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, 2131363991, "field 'mTvCancel' and method 'onBtnClick'");
        target.mTvCancel = (TextView) finder.castView(view, 2131363991, "field 'mTvCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mHeaderLayout = null;
        target.mTopView = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mMasterCodeRecycler = null;
        target.mEtSearchKeyword = null;
        target.mTvAddFamous = null;
        target.mTvCancel = null;
    }
}
