/*
 * Binds KLMainCodeFragment's refresh layout, empty-state layout and list view from the inflated
 * fragment view, casting each to its field's type; a missing id makes findRequiredView throw with
 * the quoted field name. unbind clears all three so the fragment drops its view references.
 */
package com.seldania.pi.feature.knowledge.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class KLMainCodeFragment$$ViewBinder<T extends KLMainCodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.layout_empty, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mEmptyLayout = null;
    target.mRecyclerView = null;
  }
}
