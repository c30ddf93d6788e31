/*
 * Binds mTvTarotTitle and mGridRecyclerView of a HomeTarotAdapter.ViewHolder from required views
 * found by id, casting each to its field type. unbind nulls both fields.
 */
package com.seldania.pi.ui.adapter;

import butterknife.ButterKnife;

public class HomeTarotAdapter$ViewHolder$$ViewBinder<T extends HomeTarotAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mTvTarotTitle = finder.castView(finder.findRequiredView(source, 2131364722, "field 'mTvTarotTitle'"), 2131364722, "field 'mTvTarotTitle'");
    target.mGridRecyclerView = finder.castView(finder.findRequiredView(source, 2131362454, "field 'mGridRecyclerView'"), 2131362454, "field 'mGridRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mTvTarotTitle = null;
    target.mGridRecyclerView = null;
  }
}
