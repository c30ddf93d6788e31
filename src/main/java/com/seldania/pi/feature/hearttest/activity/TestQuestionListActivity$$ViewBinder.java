/*
 * Binds the top spacer, header, segmented tab bar and view pager of TestQuestionListActivity by
 * id, failing with the quoted field name if any id is missing. unbind nulls all four fields.
 */
package com.seldania.pi.feature.hearttest.activity;

import butterknife.ButterKnife;

import com.seldania.pi.net.R;

public class TestQuestionListActivity$$ViewBinder<T extends com.seldania.pi.feature.hearttest.activity.TestQuestionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTopView = finder.findRequiredView(source, R.id.view_top, "field 'mTopView'");
    target.mNavHeader = finder.castView(finder.findRequiredView(source, R.id.header_layout, "field 'mNavHeader'"), R.id.header_layout, "field 'mNavHeader'");
    target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'"), R.id.viewpager, "field 'mViewPager'");
  }

  /**
   * After unbind each field is null, so the activity must not touch these views any more.
   */
  @Override
  public void unbind(T target) {
    target.mTopView = null;
    target.mNavHeader = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
