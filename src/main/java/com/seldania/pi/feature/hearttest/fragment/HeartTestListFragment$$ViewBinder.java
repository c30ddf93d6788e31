/*
 * Binds the list screen's empty view, refresh layout and recycler by integer id into the target
 * fragment's fields, failing with the quoted description if one is missing. unbind nulls all three
 * so the fragment drops its view references.
 */
package com.seldania.pi.feature.hearttest.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class HeartTestListFragment$$ViewBinder<T extends com.seldania.pi.feature.hearttest.fragment.HeartTestListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362314, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, 2131362314, "field 'mEmptyView'");
    view = finder.findRequiredView(source, 2131363795, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, 2131363795, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, 2131363462, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, 2131363462, "field 'mRecycler'");
  }

  @Override
  public void unbind(T target) {
    target.mEmptyView = null;
    target.mRefreshLayout = null;
    target.mRecycler = null;
  }
}
