/*
 * Looks up the image view by its id in the given source, stores it in the holder's mIvImage field,
 * and clears that field again on unbind.
 */
package com.seldania.pi.feature.report.CommonModule.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class BeautifulLineHolder$InnerViewHolder$$ViewBinder<T extends BeautifulLineHolder.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
  }

  @Override
  public void unbind(T target) {
    target.mIvImage = null;
  }
}
