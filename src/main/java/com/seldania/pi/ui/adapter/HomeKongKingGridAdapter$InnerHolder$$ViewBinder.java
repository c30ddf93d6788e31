package com.seldania.pi.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the image, text and tag views by id. Fails naming the field if the tile layout lacks one.
 */
public class HomeKongKingGridAdapter$InnerHolder$$ViewBinder<T extends HomeKongKingGridAdapter.InnerHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362661, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, 2131362661, "field 'mIvImage'");
    view = finder.findRequiredView(source, 2131364738, "field 'mTvText'");
    target.mTvText = finder.castView(view, 2131364738, "field 'mTvText'");
    view = finder.findRequiredView(source, 2131362793, "field 'mIvTag'");
    target.mIvTag = finder.castView(view, 2131362793, "field 'mIvTag'");
  }

  /**
   * Nulls the fields so the holder keeps no view references.
   */
  @Override public void unbind(T target) {
    target.mIvImage = null;
    target.mTvText = null;
    target.mIvTag = null;
  }
}
