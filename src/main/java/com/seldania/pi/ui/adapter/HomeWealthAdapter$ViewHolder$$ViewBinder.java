/*
 * Binds HomeWealthAdapter.ViewHolder.mTvName to the tv_name view, failing with the quoted field
 * name if the row lacks that id, and nulls the field again on unbind.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class HomeWealthAdapter$ViewHolder$$ViewBinder<T extends HomeWealthAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
  }

  @Override public void unbind(T target) {
    target.mTvName = null;
  }
}
