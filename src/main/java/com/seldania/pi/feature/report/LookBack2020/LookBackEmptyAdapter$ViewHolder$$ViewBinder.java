/*
 * Binds the holder's mEmptyView to the required view with that id in the item layout and clears it
 * on unbind. No cast is needed, since the field is a plain View.
 */
package com.seldania.pi.feature.report.LookBack2020;

import android.view.View;

import butterknife.ButterKnife;

public class LookBackEmptyAdapter$ViewHolder$$ViewBinder<T extends LookBackEmptyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362314, "field 'mEmptyView'");
    target.mEmptyView = view;
  }

  @Override
  public void unbind(T target) {
    target.mEmptyView = null;
  }
}
