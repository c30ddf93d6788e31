/*
 * Generated binder that finds each of the seven required views by ID in source and casts it into
 * the matching field of the fragment: the four year lists, the main and empty-state refresh
 * layouts, and the empty view. The string passed with each lookup names the field for error
 * messages. unbind sets all seven fields back to null, so after unbinding the fragment holds no
 * view references and must not touch them.
 */
package com.seldania.pi.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class LuckDecodeReportFragment$$ViewBinder<T extends LuckDecodeReportFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks this ID, so every ID used here must
    // exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.mRecyclerView2019, "field 'mRecyclerView2019'");
    target.mRecyclerView2019 = finder.castView(view, R.id.mRecyclerView2019, "field 'mRecyclerView2019'");
    view = finder.findRequiredView(source, R.id.mRecyclerView2020, "field 'mRecyclerView2020'");
    target.mRecyclerView2020 = finder.castView(view, R.id.mRecyclerView2020, "field 'mRecyclerView2020'");
    view = finder.findRequiredView(source, R.id.mRecyclerView2021, "field 'mRecyclerView2021'");
    target.mRecyclerView2021 = finder.castView(view, R.id.mRecyclerView2021, "field 'mRecyclerView2021'");
    view = finder.findRequiredView(source, R.id.mRecyclerView2022, "field 'mRecyclerView2022'");
    target.mRecyclerView2022 = finder.castView(view, R.id.mRecyclerView2022, "field 'mRecyclerView2022'");
    view = finder.findRequiredView(source, R.id.mRefreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.mRefreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.mEmptyView, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.mEmptyView, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.mEmptyRefreshLayout, "field 'mEmptyRefreshLayout'");
    target.mEmptyRefreshLayout = finder.castView(view, R.id.mEmptyRefreshLayout, "field 'mEmptyRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView2019 = null;
    target.mRecyclerView2020 = null;
    target.mRecyclerView2021 = null;
    target.mRecyclerView2022 = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
    target.mEmptyRefreshLayout = null;
  }
}
