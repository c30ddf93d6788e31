/*
 * Fills DeltaHistoryAdapter.ViewHolder's title, time and value TextViews. bind finds each required
 * view under source and casts it into its field, and unbind sets all three back to null so the
 * holder releases the views.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class DeltaHistoryAdapter$ViewHolder$$ViewBinder<T extends DeltaHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364759, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131364759, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131364747, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, 2131364747, "field 'mTvTime'");
    view = finder.findRequiredView(source, 2131364820, "field 'mTvValue'");
    target.mTvValue = finder.castView(view, 2131364820, "field 'mTvValue'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvValue = null;
  }
}
