/*
 * Binds the five view fields of KLMyCollectArticleActivity and clears them again. bind looks up
 * each id in source through the finder and, except for the plain View, casts the result to the
 * field's type. unbind nulls the same fields. The quoted field names only label the lookup, so a
 * missing or mistyped view can be traced back to its field.
 */
package com.seldania.pi.feature.knowledge.ui.activity;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class KLMyCollectArticleActivity$$ViewBinder<T extends KLMyCollectArticleActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // mTopView is declared as a plain View, so the looked-up view is assigned with no castView
    // step.
    target.mTopView = finder.findRequiredView(source, R.id.main_top_view, "field 'mTopView'");
    target.mNavHeader = finder.castView(finder.findRequiredView(source, R.id.nav_header, "field 'mNavHeader'"), R.id.nav_header, "field 'mNavHeader'");
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mEmptyView = finder.castView(finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyView'"), R.id.empty_layout, "field 'mEmptyView'");
    target.mRecycler = finder.castView(finder.findRequiredView(source, R.id.recycler_swipe, "field 'mRecycler'"), R.id.recycler_swipe, "field 'mRecycler'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls only the fields that bind set, so it must cover the same five fields.
    target.mTopView = null;
    target.mNavHeader = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
    target.mRecycler = null;
  }
}
