/*
 * Binds MyFlyStarListActivity's five view fields from the layout by id and clears them again in
 * unbind. ButterKnife.bind(this) in the activity's onCreate reaches bind, so bind must run before
 * any of these fields is used.
 */
package com.seldania.pi.feature.flystar.activity;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class MyFlyStarListActivity$$ViewBinder<T extends com.seldania.pi.feature.flystar.activity.MyFlyStarListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails, with the quoted field text in its message, when the id is missing
    // from the layout. castView converts the found view to the field's declared type.
    target.mTopView = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mNavHeader = finder.castView(finder.findRequiredView(source, R.id.nav_header, "field 'mNavHeader'"), R.id.nav_header, "field 'mNavHeader'");
    target.mEmptyView = finder.castView(finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'"), R.id.empty_view, "field 'mEmptyView'");
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRecycler = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'"), R.id.recycler, "field 'mRecycler'");
  }

  @Override
  public void unbind(T target) {
    target.mTopView = null;
    target.mNavHeader = null;
    target.mEmptyView = null;
    target.mRefreshLayout = null;
    target.mRecycler = null;
  }
}
