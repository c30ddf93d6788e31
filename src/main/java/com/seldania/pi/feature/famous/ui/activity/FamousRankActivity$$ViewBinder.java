/*
 * Fills the four view fields of a FamousRankActivity and routes clicks on two further views to its
 * onBtnClick. Lookups fail with the quoted description when a view is absent, and castView casts
 * each view to its field's type.
 */
package com.seldania.pi.feature.famous.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FamousRankActivity$$ViewBinder<T extends FamousRankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362477, "field 'mHeaderLayout'");
    target.mHeaderLayout = finder.castView(view, 2131362477, "field 'mHeaderLayout'");
    view = finder.findRequiredView(source, 2131363912, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, 2131363822, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, 2131363822, "field 'mTabLayout'");
    view = finder.findRequiredView(source, 2131364933, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, 2131364933, "field 'mViewPager'");
    view = finder.findRequiredView(source, 2131361962, "method 'onBtnClick'");
    // ButterKnife's debouncing listener filters rapid repeated clicks, so a quick double tap does
    // not reach onBtnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131361917, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on their views.
    target.mHeaderLayout = null;
    target.mTopView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
