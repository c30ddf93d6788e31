/*
 * Looks up five views of a heart-question row by resource id, casts each to the type of the
 * matching holder field and stores it there; unbind sets the same five fields back to null.
 */
package com.seldania.pi.feature.hearttest.viewholder;

import android.view.View;

import butterknife.ButterKnife;

public class HeartItemHolder$InnerViewHolder$$ViewBinder<T extends HeartItemHolder.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the quoted
    // field name labels that failure; castView does the same when the type does not match.
    view = finder.findRequiredView(source, 2131362661, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, 2131362661, "field 'mIvImage'");
    view = finder.findRequiredView(source, 2131364759, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131364759, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131364071, "field 'mTvDes'");
    target.mTvDes = finder.castView(view, 2131364071, "field 'mTvDes'");
    view = finder.findRequiredView(source, 2131362751, "field 'mIvRightIcon'");
    target.mIvRightIcon = finder.castView(view, 2131362751, "field 'mIvRightIcon'");
    view = finder.findRequiredView(source, 2131362620, "field 'mIvEnter'");
    target.mIvEnter = finder.castView(view, 2131362620, "field 'mIvEnter'");
  }

  @Override
  public void unbind(T target) {
    target.mIvImage = null;
    target.mTvTitle = null;
    target.mTvDes = null;
    target.mIvRightIcon = null;
    target.mIvEnter = null;
  }
}
