/*
 * Binds the single title TextView of KLMainCodeTitleAdapter.ViewHolder to id tvTitle; bind fails
 * with the quoted field name if the layout lacks that view, and unbind clears the reference.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class KLMainCodeTitleAdapter$ViewHolder$$ViewBinder<T extends KLMainCodeTitleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
  }
}
