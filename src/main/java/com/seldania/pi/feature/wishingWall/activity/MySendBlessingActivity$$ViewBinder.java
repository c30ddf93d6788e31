/*
 * Connects a MySendBlessingActivity to its views. bind looks up four required views by resource
 * id, casts them into the target's fields and gives two more views a click handler that forwards
 * to onBtnClick. It also reads one dimension into dp44. unbind clears only the four view fields
 * and leaves dp44 and the click listeners in place.
 */
package com.seldania.pi.feature.wishingWall.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MySendBlessingActivity$$ViewBinder<T extends com.seldania.pi.feature.wishingWall.activity.MySendBlessingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is absent, so binding stops
    // at the first missing view.
    view = finder.findRequiredView(source, 2131362477, "field 'mHeaderNav'");
    target.mHeaderNav = finder.castView(view, 2131362477, "field 'mHeaderNav'");
    view = finder.findRequiredView(source, 2131363795, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, 2131363795, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, 2131363466, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131363466, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131362311, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, 2131362311, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, 2131362107, "method 'onBtnClick'");
    // DebouncingOnClickListener ignores clicks until the previous one has been handled, so a fast
    // double tap calls onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131362014, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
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
