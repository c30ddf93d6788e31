/*
 * Binds the origin, summary, positive and negative text views of a KLMainCodeHeaderAdapter row to
 * the holder's fields. Each findRequiredView lookup fails with the quoted field name when the id
 * is missing from the row. A layout change that drops one of these views therefore shows up when
 * the holder is created. unbind nulls all four fields.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class KLMainCodeHeaderAdapter$ViewHolder$$ViewBinder<T extends KLMainCodeHeaderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364477, "field 'mTvOrigin'");
    target.mTvOrigin = finder.castView(view, 2131364477, "field 'mTvOrigin'");
    view = finder.findRequiredView(source, 2131364693, "field 'mTvSummary'");
    target.mTvSummary = finder.castView(view, 2131364693, "field 'mTvSummary'");
    view = finder.findRequiredView(source, 2131364524, "field 'mTvPositive'");
    target.mTvPositive = finder.castView(view, 2131364524, "field 'mTvPositive'");
    view = finder.findRequiredView(source, 2131364427, "field 'mTvNegative'");
    target.mTvNegative = finder.castView(view, 2131364427, "field 'mTvNegative'");
  }

  @Override public void unbind(T target) {
    target.mTvOrigin = null;
    target.mTvSummary = null;
    target.mTvPositive = null;
    target.mTvNegative = null;
  }
}
