/*
 * Connects FamousRankFragment's recycler view field to its layout: bind finds the required view by
 * resource id and casts it into the field, and unbind sets the field back to null.
 */
package com.seldania.pi.feature.famous.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.widget.VerticalRecyclerView;

public class FamousRankFragment$$ViewBinder<T extends FamousRankFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131363813, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131363813, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
