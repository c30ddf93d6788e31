/*
 * Looks up the pop view's recycler and empty area by resource id and stores them in the target.
 * The empty area is kept as a plain View, so it needs no cast, and unbind nulls both fields.
 */
package com.seldania.pi.feature.wishingWall.view;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

public class WishedOptionPopView$$ViewBinder<T extends com.seldania.pi.feature.wishingWall.view.WishedOptionPopView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131363334, "field 'mOptionRecyclerView'");
    target.mOptionRecyclerView = finder.<AutoHeightRecyclerView>castView(view, 2131363334, "field 'mOptionRecyclerView'");
    view = finder.findRequiredView(source, 2131364916, "field 'mViewEmpty'");
    target.mViewEmpty = view;
  }

  @Override public void unbind(T target) {
    target.mOptionRecyclerView = null;
    target.mViewEmpty = null;
  }
}
