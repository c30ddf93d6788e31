/*
 * Binds the single title TextView of HomeHeartAdapter.ViewHolder by looking up its id in the item
 * view and casting it, and fails if the view is absent; unbind sets the field back to null.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class HomeHeartAdapter$ViewHolder$$ViewBinder<T extends com.seldania.pi.ui.adapter.HomeHeartAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mTvTitle = finder.<TextView>castView((View) finder.findRequiredView(source, 2131364759, "field 'mTvTitle'"), 2131364759, "field 'mTvTitle'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
  }
}
