/*
 * Copies the fragment's three required views out of the inflated layout into its fields, and
 * unbind clears them again. Each lookup fails with the quoted field description if the id is
 * absent, and castView turns the found view into the field's declared type.
 */
package com.seldania.pi.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class BoughtDeepReportFragment$$ViewBinder<T extends BoughtDeepReportFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
  }
}
