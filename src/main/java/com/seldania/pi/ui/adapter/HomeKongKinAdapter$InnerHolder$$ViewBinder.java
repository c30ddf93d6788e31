/*
 * Binds the image, text and tag views of HomeKongKinAdapter$InnerHolder by numeric id, casting
 * each to its field type, and unbind clears the same three fields.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class HomeKongKinAdapter$InnerHolder$$ViewBinder<T extends HomeKongKinAdapter$InnerHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking one of these ids stops binding at that field.
    view = finder.findRequiredView(source, 2131362661, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, 2131362661, "field 'mIvImage'");
    view = finder.findRequiredView(source, 2131364738, "field 'mTvText'");
    target.mTvText = finder.castView(view, 2131364738, "field 'mTvText'");
    view = finder.findRequiredView(source, 2131362793, "field 'mIvTag'");
    target.mIvTag = finder.castView(view, 2131362793, "field 'mIvTag'");
  }

  @Override public void unbind(T target) {
    target.mIvImage = null;
    target.mTvText = null;
    target.mIvTag = null;
  }
}
