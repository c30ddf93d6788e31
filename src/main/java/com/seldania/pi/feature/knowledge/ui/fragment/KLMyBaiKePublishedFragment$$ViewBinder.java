/*
 * Looks up the refresh, empty and list views by id in the source, casts each to its field's type
 * and stores it on the published-list fragment; unbind sets those fields back to null.
 */
package com.seldania.pi.feature.knowledge.ui.fragment;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class KLMyBaiKePublishedFragment$$ViewBinder<T extends KLMyBaiKePublishedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // A missing id makes findRequiredView report an error that names the field, so the layout has
    // to provide all three views.
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.fragment_recyclerview_content_refresher, "field 'mRefreshLayout'"), R.id.fragment_recyclerview_content_refresher, "field 'mRefreshLayout'");
    target.mEmptyLayout = finder.castView(finder.findRequiredView(source, R.id.fragment_recyclerview_content_empty, "field 'mEmptyLayout'"), R.id.fragment_recyclerview_content_empty, "field 'mEmptyLayout'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.fragment_recyclerview_content_loadmore, "field 'mRecyclerView'"), R.id.fragment_recyclerview_content_loadmore, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mEmptyLayout = null;
    target.mRecyclerView = null;
  }
}
