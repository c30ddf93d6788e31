/*
 * Binds the three view fields of ParentChildReportContentAdapter.ViewHolder. bind looks up each
 * view by resource id in the source and casts it to the field's type. unbind sets the same three
 * fields back to null, so the holder no longer references those views.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ParentChildReportContentAdapter$ViewHolder$$ViewBinder<T extends ParentChildReportContentAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking this id stops binding with an error that names
    // the field.
    view = finder.findRequiredView(source, 2131364759, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131364759, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131362885, "field 'mLayoutContent'");
    target.mLayoutContent = finder.castView(view, 2131362885, "field 'mLayoutContent'");
    view = finder.findRequiredView(source, 2131361890, "field 'mBgImageLine'");
    target.mBgImageLine = finder.castView(view, 2131361890, "field 'mBgImageLine'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mLayoutContent = null;
    target.mBgImageLine = null;
  }
}
