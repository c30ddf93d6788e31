/*
 * Fills a KLSubconsciousCodeAdapter.ViewHolder: bind finds the required codeTv and details views,
 * failing with the field name if either is missing, and unbind sets both fields back to null.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class KLSubconsciousCodeAdapter$ViewHolder$$ViewBinder<T extends KLSubconsciousCodeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.codeTv, "field 'codeTv'");
    target.codeTv = finder.castView(view, R.id.codeTv, "field 'codeTv'");
    view = finder.findRequiredView(source, R.id.details, "field 'details'");
    target.details = finder.castView(view, R.id.details, "field 'details'");
  }

  @Override public void unbind(T target) {
    target.codeTv = null;
    target.details = null;
  }
}
