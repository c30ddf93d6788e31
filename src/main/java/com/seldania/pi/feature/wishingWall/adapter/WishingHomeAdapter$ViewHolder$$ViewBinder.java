/*
 * Binds the eight views of a WishingHomeAdapter.ViewHolder for ButterKnife. bind finds each view
 * in the source by numeric id and casts it into the matching holder field, and unbind sets those
 * same eight fields back to null. Because every lookup is findRequiredView, a layout without one
 * of these views fails at bind time.
 */
package com.seldania.pi.feature.wishingWall.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class WishingHomeAdapter$ViewHolder$$ViewBinder<T extends WishingHomeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362400, "field 'mFlLeft'");
    target.mFlLeft = finder.castView(view, 2131362400, "field 'mFlLeft'");
    view = finder.findRequiredView(source, 2131364702, "field 'mTvTag'");
    target.mTvTag = finder.castView(view, 2131364702, "field 'mTvTag'");
    view = finder.findRequiredView(source, 2131362558, "field 'mIvAvatar'");
    // Cast to the avatar field's declared RoundedImageView type, so the view in the layout must be
    // one.
    target.mIvAvatar = finder.castView(view, 2131362558, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, 2131364419, "field 'mTvName'");
    target.mTvName = finder.castView(view, 2131364419, "field 'mTvName'");
    view = finder.findRequiredView(source, 2131364031, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, 2131364031, "field 'mTvContent'");
    view = finder.findRequiredView(source, 2131362787, "field 'mIvStar'");
    target.mIvStar = finder.castView(view, 2131362787, "field 'mIvStar'");
    view = finder.findRequiredView(source, 2131364841, "field 'mTvWishingCount'");
    target.mTvWishingCount = finder.castView(view, 2131364841, "field 'mTvWishingCount'");
    view = finder.findRequiredView(source, 2131363150, "field 'mLlRightBtn'");
    target.mLlRightBtn = finder.castView(view, 2131363150, "field 'mLlRightBtn'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields that bind assigned, in the same order.
    target.mFlLeft = null;
    target.mTvTag = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mIvStar = null;
    target.mTvWishingCount = null;
    target.mLlRightBtn = null;
  }
}
