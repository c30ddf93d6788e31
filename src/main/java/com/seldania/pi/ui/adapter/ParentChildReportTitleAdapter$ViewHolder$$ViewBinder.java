/*
 * Binds the four view fields of ParentChildReportTitleAdapter.ViewHolder. bind finds each view in
 * the source by resource id and casts it to the declared field type. unbind sets all four fields
 * back to null.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ParentChildReportTitleAdapter$ViewHolder$$ViewBinder<T extends ParentChildReportTitleAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking any of these ids fails here rather than leaving
    // a null field.
    view = finder.findRequiredView(source, 2131363901, "field 'mTopLine'");
    target.mTopLine = finder.castView(view, 2131363901, "field 'mTopLine'");
    view = finder.findRequiredView(source, 2131361905, "field 'mBottomLine'");
    target.mBottomLine = finder.castView(view, 2131361905, "field 'mBottomLine'");
    view = finder.findRequiredView(source, 2131363462, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, 2131363462, "field 'mRecycler'");
    view = finder.findRequiredView(source, 2131364759, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131364759, "field 'mTvTitle'");
  }

  @Override public void unbind(T target) {
    target.mTopLine = null;
    target.mBottomLine = null;
    target.mRecycler = null;
    target.mTvTitle = null;
  }
}
