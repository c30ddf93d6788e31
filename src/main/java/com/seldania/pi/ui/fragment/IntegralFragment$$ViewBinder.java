/*
 * Generated binder that looks up the view with ID mRecyclerView in source, casts it into the
 * fragment's mRecyclerView field, and sets that field back to null on unbind so the fragment keeps
 * no view reference.
 */
package com.seldania.pi.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class IntegralFragment$$ViewBinder<T extends IntegralFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
