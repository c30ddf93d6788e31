/*
 * Connects MatchHistoryActivity's header, top view, tab layout and view pager to its layout by
 * resource id, casting every one except the plain top view to its field type. unbind nulls the
 * same four fields.
 */
package com.seldania.pi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.net.R;

public class MatchHistoryActivity$$ViewBinder<T extends MatchHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_layout, "field 'mHlHeader'");
    target.mHlHeader = finder.castView(view, R.id.header_layout, "field 'mHlHeader'");
    view = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
  }

  /**
   * Clears only the activity's references to the four views.
   */
  @Override public void unbind(T target) {
    target.mHlHeader = null;
    target.mTopView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
