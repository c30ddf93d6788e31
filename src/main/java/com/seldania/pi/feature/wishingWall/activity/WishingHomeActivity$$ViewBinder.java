/*
 * Binds the wishing-home screen's views and clicks for a target activity. bind looks up each
 * required view by id in source, casts it and stores it in the matching target field, then gives
 * the two buttons debouncing listeners that both forward to target.onBtnClick, and reads a
 * dimension into dp44. unbind clears only the four view fields, leaving dp44 and the button
 * listeners in place. bind must run before the target touches any of these fields.
 */
package com.seldania.pi.feature.wishingWall.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.ReportNavLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class WishingHomeActivity$$ViewBinder<T extends com.seldania.pi.feature.wishingWall.activity.WishingHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView gets the description string so a missing id can be reported by field name,
    // and castView checks the view's type against the field before it is stored.
    target.mHeaderNav = (ReportNavLayout) finder.castView((View)finder.findRequiredView(source, R.id.header_nav_layout, "field 'mHeaderNav'"), R.id.header_nav_layout, "field 'mHeaderNav'");
    target.mRefreshLayout = (SwipeRefreshLayout) finder.castView((View)finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRecyclerView = (SwipeMenuRecyclerView) finder.castView((View)finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mEmptyLayout = (EmptyLayout) finder.castView((View)finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'"), R.id.empty_layout, "field 'mEmptyLayout'");
    view = (View) finder.findRequiredView(source, R.id.btn_wishing, "method 'onBtnClick'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap calls onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onBtnClick(clickedView);
      }
    });
    // This is the same handler as btn_wishing; onBtnClick tells the two apart by view id.
    view = (View) finder.findRequiredView(source, R.id.btn_wish_help, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onBtnClick(clickedView);
      }
    });
    // Reads the size as whole pixels from the context's resources, so the value already fits the
    // device density.
    target.dp44 = finder.getContext(source).getResources().getDimensionPixelSize(R.dimen.dp_44);
  }

  @Override
  public void unbind(T target) {
    target.mHeaderNav = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyLayout = null;
  }
}
