/*
 * Assigns mTvSubtitle, mTvMore and mViewWhiteLine of a HomeSubtitleAdapter.ViewHolder from
 * required views found by id in source. unbind nulls all three so the holder drops its view
 * references.
 */
package com.seldania.pi.ui.adapter;

import butterknife.ButterKnife;

public class HomeSubtitleAdapter$ViewHolder$$ViewBinder<T extends HomeSubtitleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Both text fields go through castView to reach their TextView type. mViewWhiteLine stays a
    // plain View.
    target.mTvSubtitle = finder.castView(finder.findRequiredView(source, 2131364690, "field 'mTvSubtitle'"), 2131364690, "field 'mTvSubtitle'");
    target.mTvMore = finder.castView(finder.findRequiredView(source, 2131364402, "field 'mTvMore'"), 2131364402, "field 'mTvMore'");
    target.mViewWhiteLine = finder.findRequiredView(source, 2131364953, "field 'mViewWhiteLine'");
  }

  @Override public void unbind(T target) {
    target.mTvSubtitle = null;
    target.mTvMore = null;
    target.mViewWhiteLine = null;
  }
}
