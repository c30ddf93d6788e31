/*
 * Connects FamousSearchResultFragment's empty-state layout and swipe-menu recycler view to the
 * views found under each resource id, in field order. unbind sets both fields to null.
 */
package com.seldania.pi.feature.famous.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.ui.custom.EmptyLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class FamousSearchResultFragment$$ViewBinder<T extends FamousSearchResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362311, "field 'mEmptLayout'");
    target.mEmptLayout = finder.castView(view, 2131362311, "field 'mEmptLayout'");
    view = finder.findRequiredView(source, 2131363466, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131363466, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mEmptLayout = null;
    target.mRecyclerView = null;
  }
}
