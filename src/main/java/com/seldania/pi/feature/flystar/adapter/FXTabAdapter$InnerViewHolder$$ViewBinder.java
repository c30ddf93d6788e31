/*
 * Binds the tab label and the selection indicator of one FXTabAdapter row by id, and clears both
 * references in unbind; InnerViewHolder's constructor triggers bind through ButterKnife.bind.
 */
package com.seldania.pi.feature.flystar.adapter;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class FXTabAdapter$InnerViewHolder$$ViewBinder<T extends com.seldania.pi.feature.flystar.adapter.FXTabAdapter.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mTvTab = finder.castView(finder.findRequiredView(source, R.id.tv_tab, "field 'mTvTab'"), R.id.tv_tab, "field 'mTvTab'");
    target.mIndicator = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTab = null;
    target.mIndicator = null;
  }
}
