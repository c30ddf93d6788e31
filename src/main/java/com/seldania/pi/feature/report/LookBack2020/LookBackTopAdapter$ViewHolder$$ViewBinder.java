/*
 * Binds the holder's mTvTitle to the required view with that id and casts it to the field's type.
 * unbind clears the field so the holder no longer keeps the view.
 */
package com.seldania.pi.feature.report.LookBack2020;

import android.view.View;

import butterknife.ButterKnife;

public class LookBackTopAdapter$ViewHolder$$ViewBinder<T extends LookBackTopAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364759, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131364759, "field 'mTvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
  }
}
