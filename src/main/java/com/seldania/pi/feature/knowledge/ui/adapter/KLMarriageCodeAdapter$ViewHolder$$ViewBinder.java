/*
 * Binds the code, state and details TextViews of KLMarriageCodeAdapter.ViewHolder to ids tvCode,
 * tvState and tvDetails, failing with the quoted field name if a view is absent.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class KLMarriageCodeAdapter$ViewHolder$$ViewBinder<T extends KLMarriageCodeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvCode, "field 'codeTv'");
    target.codeTv = finder.castView(view, R.id.tvCode, "field 'codeTv'");
    view = finder.findRequiredView(source, R.id.tvState, "field 'stateTv'");
    target.stateTv = finder.castView(view, R.id.tvState, "field 'stateTv'");
    view = finder.findRequiredView(source, R.id.tvDetails, "field 'details'");
    target.details = finder.castView(view, R.id.tvDetails, "field 'details'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the row views be released once the holder is unbound.
    target.codeTv = null;
    target.stateTv = null;
    target.details = null;
  }
}
