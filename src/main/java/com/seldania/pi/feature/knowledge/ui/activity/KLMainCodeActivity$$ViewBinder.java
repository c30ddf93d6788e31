/*
 * Binds KLMainCodeActivity's header, tab layout and view pager from a source by id, casting each
 * to its field type. unbind nulls the three fields. No click handlers or dimensions are bound
 * here.
 */
package com.seldania.pi.feature.knowledge.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.net.R;

public class KLMainCodeActivity$$ViewBinder<T extends KLMainCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if its id is missing from the source.
    view = finder.findRequiredView(source, R.id.header, "field 'mNavHeader'");
    target.mNavHeader = finder.castView(view, R.id.header, "field 'mNavHeader'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mNavHeader = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
