/*
 * Finds the grid RecyclerView in the source view by numeric id and stores it on the holder,
 * failing if it is absent. unbind drops the reference so the holder no longer keeps the view.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class HomeKongKingAdapter$ViewHolder$$ViewBinder<T extends HomeKongKingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362454, "field 'mGridRecyclerView'");
    target.mGridRecyclerView = finder.castView(view, 2131362454, "field 'mGridRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mGridRecyclerView = null;
  }
}
