/*
 * Wires a CodeLabelView to its inflated layout for ButterKnife. bind looks up the recycler and the
 * expand button by id, casts each into the target's field and routes button clicks to OnBtnClick.
 * unbind clears both fields so the target stops holding the views.
 */
package com.seldania.pi.ui.custom.report;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class CodeLabelView$$ViewBinder<T extends CodeLabelView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.btn_expend, "field 'mBtnExpend' and method 'OnBtnClick'");
    target.mBtnExpend = finder.castView(view, R.id.btn_expend, "field 'mBtnExpend'");
    // The click goes through DebouncingOnClickListener, which suppresses rapid repeat clicks
    // before calling OnBtnClick, so one quick double tap does not toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnBtnClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mBtnExpend = null;
  }
}
