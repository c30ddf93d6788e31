/*
 * Binds mIvImage and mTvText of a HomeTarotGridAdapter.InnerHolder from required views by id,
 * casting each; unbind nulls both.
 */
package com.seldania.pi.ui.adapter;

import butterknife.ButterKnife;

public class HomeTarotGridAdapter$InnerHolder$$ViewBinder<T extends HomeTarotGridAdapter.InnerHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mIvImage = finder.castView(finder.findRequiredView(source, 2131362661, "field 'mIvImage'"), 2131362661, "field 'mIvImage'");
    target.mTvText = finder.castView(finder.findRequiredView(source, 2131364738, "field 'mTvText'"), 2131364738, "field 'mTvText'");
  }

  @Override public void unbind(T target) {
    target.mIvImage = null;
    target.mTvText = null;
  }
}
