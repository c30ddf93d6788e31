/*
 * Fills the five view fields of a BindThirdHolder.InnerViewHolder from a view tree and later
 * clears them. bind looks up each required view, casts it to the field's declared type and stores
 * it. unbind sets every field back to null.
 */
package com.seldania.pi.ui.viewholder;

import android.view.View;

import butterknife.ButterKnife;

public class BindThirdHolder$InnerViewHolder$$ViewBinder<T extends BindThirdHolder.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362656, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, 2131362656, "field 'mIvIcon'");
    view = finder.findRequiredView(source, 2131364269, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131364269, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131364430, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, 2131364430, "field 'mTvNickname'");
    view = finder.findRequiredView(source, 2131363967, "field 'mTvBind'");
    target.mTvBind = finder.castView(view, 2131363967, "field 'mTvBind'");
    // mLine is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, 2131364888, "field 'mLine'");
    target.mLine = view;
  }

  @Override public void unbind(T target) {
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvNickname = null;
    target.mTvBind = null;
    target.mLine = null;
  }
}
