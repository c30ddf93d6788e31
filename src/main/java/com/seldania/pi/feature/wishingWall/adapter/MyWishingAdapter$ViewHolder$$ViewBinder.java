/*
 * Binds the nine views of a MyWishingAdapter.ViewHolder for ButterKnife. bind finds each view in
 * the source by its numeric id and casts it into the matching holder field, and unbind sets the
 * same nine fields back to null so the holder no longer refers to the item views. Every lookup
 * uses findRequiredView, so a layout that lacks one of these views makes the bind fail instead of
 * leaving a field null.
 */
package com.seldania.pi.feature.wishingWall.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class MyWishingAdapter$ViewHolder$$ViewBinder<T extends MyWishingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument names the field for the failure message, and castView converts the found
    // view to the field's declared type.
    view = finder.findRequiredView(source, 2131362400, "field 'mFlLeft'");
    target.mFlLeft = finder.castView(view, 2131362400, "field 'mFlLeft'");
    view = finder.findRequiredView(source, 2131364702, "field 'mTvTag'");
    target.mTvTag = finder.castView(view, 2131364702, "field 'mTvTag'");
    view = finder.findRequiredView(source, 2131364046, "field 'mTvCreateTime'");
    target.mTvCreateTime = finder.castView(view, 2131364046, "field 'mTvCreateTime'");
    view = finder.findRequiredView(source, 2131364059, "field 'mTvDay'");
    target.mTvDay = finder.castView(view, 2131364059, "field 'mTvDay'");
    view = finder.findRequiredView(source, 2131364031, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, 2131364031, "field 'mTvContent'");
    view = finder.findRequiredView(source, 2131362787, "field 'mIvStar'");
    target.mIvStar = finder.castView(view, 2131362787, "field 'mIvStar'");
    view = finder.findRequiredView(source, 2131364841, "field 'mTvWishingCount'");
    target.mTvWishingCount = finder.castView(view, 2131364841, "field 'mTvWishingCount'");
    view = finder.findRequiredView(source, 2131363150, "field 'mLlRightBtn'");
    target.mLlRightBtn = finder.castView(view, 2131363150, "field 'mLlRightBtn'");
    view = finder.findRequiredView(source, 2131362789, "field 'mIvStatus'");
    target.mIvStatus = finder.castView(view, 2131362789, "field 'mIvStatus'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the same order that bind assigns them, so a field added to one method
    // needs the same change in the other.
    target.mFlLeft = null;
    target.mTvTag = null;
    target.mTvCreateTime = null;
    target.mTvDay = null;
    target.mTvContent = null;
    target.mIvStar = null;
    target.mTvWishingCount = null;
    target.mLlRightBtn = null;
    target.mIvStatus = null;
  }
}
