/*
 * Binds six view fields of KLOldCodeActivity and connects the btn_top button to its onBtnClick
 * method. Each field is found by id in source through the finder and cast to its declared type.
 * The button click goes through a DebouncingOnClickListener, which lets one click through and
 * holds back repeats until that click has been handled. unbind nulls the six fields but leaves the
 * click listener on the button.
 */
package com.seldania.pi.feature.knowledge.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class KLOldCodeActivity$$ViewBinder<T extends KLOldCodeActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A plain View field needs no cast.
    target.mTopView = finder.findRequiredView(source, R.id.main_top_view, "field 'mTopView'");
    target.mNavHeader = finder.castView(finder.findRequiredView(source, R.id.nav_header, "field 'mNavHeader'"), R.id.nav_header, "field 'mNavHeader'");
    target.mEmptyView = finder.castView(finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyView'"), R.id.empty_layout, "field 'mEmptyView'");
    target.mRecycler = finder.castView(finder.findRequiredView(source, R.id.recycler_swipe, "field 'mRecycler'"), R.id.recycler_swipe, "field 'mRecycler'");
    // This screen's refresh layout has the id swipe_refresh, not refresh_layout as on the other
    // list screens.
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipe_refresh, "field 'mRefreshLayout'"), R.id.swipe_refresh, "field 'mRefreshLayout'");
    target.mDataLayout = finder.castView(finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'"), R.id.data_layout, "field 'mDataLayout'");
    // The button is looked up only to attach the listener. No field holds it.
    View view = finder.findRequiredView(source, R.id.btn_top, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Forwards the clicked view so that onBtnClick can branch on its id.
        target.onBtnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTopView = null;
    target.mNavHeader = null;
    target.mEmptyView = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.mDataLayout = null;
  }
}
