/*
 * Finds the single image view in a grid tile's source view, casts it into InnerHolder.mIvImage,
 * and sets that field to null on unbind.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class HomeMiniGridAdapter$InnerHolder$$ViewBinder<T extends HomeMiniGridAdapter.InnerHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362661, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, 2131362661, "field 'mIvImage'");
  }

  @Override public void unbind(T target) {
    target.mIvImage = null;
  }
}
