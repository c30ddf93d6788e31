/*
 * Binds the single TextView field of GridAdapter.ViewHolder. bind looks up the required view by id
 * in the source and casts it into mTvTitle, and unbind sets that field back to null.
 */
package com.seldania.pi.feature.report.RunningYear2020.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class GridAdapter$ViewHolder$$ViewBinder<T extends GridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the field leaves the holder with no reference to the view once it is unbound.
    target.mTvTitle = null;
  }
}
