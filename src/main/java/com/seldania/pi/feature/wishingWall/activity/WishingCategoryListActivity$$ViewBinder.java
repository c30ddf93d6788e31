/*
 * Connects a WishingCategoryListActivity to its inflated views. bind finds each required view by
 * id in the source, casts it into the matching target field, hooks two views to onBtnClick through
 * debounced click listeners, and reads one dimension into dp44. unbind clears only the four view
 * fields, so the listeners and dp44 stay set.
 */
package com.seldania.pi.feature.wishingWall.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WishingCategoryListActivity$$ViewBinder<T extends com.seldania.pi.feature.wishingWall.activity.WishingCategoryListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so a layout missing
    // any of these views stops binding here.
    view = finder.findRequiredView(source, 2131362477, "field 'mHeaderNav'");
    target.mHeaderNav = finder.castView(view, 2131362477, "field 'mHeaderNav'");
    view = finder.findRequiredView(source, 2131363795, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, 2131363795, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, 2131363466, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131363466, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131362311, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, 2131362311, "field 'mEmptyLayout'");
    // This view and the next both forward to the same onBtnClick, which tells them apart by the
    // clicked view's id.
    view = finder.findRequiredView(source, 2131362107, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131362014, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    target.dp44 = finder.getContext(source).getResources().getDimensionPixelSize(2131165378);
  }

  @Override
  public void unbind(T target) {
    target.mHeaderNav = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyLayout = null;
  }
}
