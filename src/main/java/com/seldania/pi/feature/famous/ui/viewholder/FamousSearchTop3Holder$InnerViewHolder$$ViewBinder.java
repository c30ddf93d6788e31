/*
 * Resolves the five views of a top-three search row by id in the source and casts them to the
 * InnerViewHolder field types. It stores each on the holder, and unbind sets all five back to
 * null.
 */
package com.seldania.pi.feature.famous.ui.viewholder;

import butterknife.ButterKnife;

public class FamousSearchTop3Holder$InnerViewHolder$$ViewBinder<T extends FamousSearchTop3Holder.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mBtnGoMatch = finder.castView(finder.findRequiredView(source, 2131361973, "field 'mBtnGoMatch'"), 2131361973, "field 'mBtnGoMatch'");
    target.mIvAvatar = finder.castView(finder.findRequiredView(source, 2131362558, "field 'mIvAvatar'"), 2131362558, "field 'mIvAvatar'");
    target.mTvName = finder.castView(finder.findRequiredView(source, 2131364419, "field 'mTvName'"), 2131364419, "field 'mTvName'");
    // Each lookup is required, so the top-three layout must contain all five ids, or bind fails.
    target.mTvHot = finder.castView(finder.findRequiredView(source, 2131364187, "field 'mTvHot'"), 2131364187, "field 'mTvHot'");
    target.mIvTopBg = finder.castView(finder.findRequiredView(source, 2131362821, "field 'mIvTopBg'"), 2131362821, "field 'mIvTopBg'");
  }

  @Override
  public void unbind(T target) {
    target.mBtnGoMatch = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvHot = null;
    target.mIvTopBg = null;
  }
}
