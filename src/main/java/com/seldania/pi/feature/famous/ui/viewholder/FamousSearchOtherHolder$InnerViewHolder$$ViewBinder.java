/*
 * Looks up the six views of a search row by id in the source and casts each to its field's type.
 * Each view is then stored on an InnerViewHolder. unbind nulls the same six fields, so the holder
 * stops referencing the views.
 */
package com.seldania.pi.feature.famous.ui.viewholder;

import butterknife.ButterKnife;

public class FamousSearchOtherHolder$InnerViewHolder$$ViewBinder<T extends FamousSearchOtherHolder.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Every lookup uses findRequiredView, so a row layout missing any of these ids fails during
    // bind instead of leaving a field null. castView fails in the same way if the found view's
    // class does not match the field type.
    target.mLayoutContainer = finder.castView(finder.findRequiredView(source, 2131362884, "field 'mLayoutContainer'"), 2131362884, "field 'mLayoutContainer'");
    target.mTvPosition = finder.castView(finder.findRequiredView(source, 2131364508, "field 'mTvPosition'"), 2131364508, "field 'mTvPosition'");
    target.mIvAvatar = finder.castView(finder.findRequiredView(source, 2131362558, "field 'mIvAvatar'"), 2131362558, "field 'mIvAvatar'");
    target.mTvName = finder.castView(finder.findRequiredView(source, 2131364419, "field 'mTvName'"), 2131364419, "field 'mTvName'");
    target.mTvHot = finder.castView(finder.findRequiredView(source, 2131364188, "field 'mTvHot'"), 2131364188, "field 'mTvHot'");
    target.mBtnGoMatch = finder.castView(finder.findRequiredView(source, 2131361973, "field 'mBtnGoMatch'"), 2131361973, "field 'mBtnGoMatch'");
  }

  @Override
  public void unbind(T target) {
    // Clearing order does not matter; each field is independent and only set again by another
    // bind.
    target.mLayoutContainer = null;
    target.mTvPosition = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvHot = null;
    target.mBtnGoMatch = null;
  }
}
