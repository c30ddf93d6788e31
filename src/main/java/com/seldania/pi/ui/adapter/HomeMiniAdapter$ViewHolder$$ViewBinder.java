/*
 * Finds the year title text and the grid RecyclerView in the source view, casts them into
 * HomeMiniAdapter.ViewHolder's fields, and nulls both fields on unbind.
 */
package com.seldania.pi.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class HomeMiniAdapter$ViewHolder$$ViewBinder<T extends HomeMiniAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The grid view must be in place here, because the ViewHolder constructor sets its layout
    // manager and adapter right after binding.
    view = finder.findRequiredView(source, 2131364393, "field 'mTvMiniYearTitle'");
    target.mTvMiniYearTitle = finder.castView(view, 2131364393, "field 'mTvMiniYearTitle'");
    view = finder.findRequiredView(source, 2131362454, "field 'mGridRecyclerView'");
    target.mGridRecyclerView = finder.castView(view, 2131362454, "field 'mGridRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mTvMiniYearTitle = null;
    target.mGridRecyclerView = null;
  }
}
