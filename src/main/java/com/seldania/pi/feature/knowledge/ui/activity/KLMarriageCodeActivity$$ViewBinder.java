/*
 * Binds KLMarriageCodeActivity's status-bar placeholder, header, empty view, recycler, refresh
 * layout and data layout from a source by id, and routes clicks on btn to onBtnClick. unbind nulls
 * the six view fields. Unlike the inner-code binder, it reads no dimensions.
 */
package com.seldania.pi.feature.knowledge.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.net.R;

public class KLMarriageCodeActivity$$ViewBinder<T extends KLMarriageCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is missing, so the layout must
    // contain all seven ids used in bind.
    view = finder.findRequiredView(source, R.id.v_status_bar_place_holder, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.header, "field 'mNavHeader'");
    target.mNavHeader = finder.castView(view, R.id.header, "field 'mNavHeader'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.btn, "method 'onBtnClick'");
    // The debouncing listener guards against rapid repeated taps each running onBtnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared; the button's click listener stays in place.
    target.mTopView = null;
    target.mNavHeader = null;
    target.mEmptyView = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.mDataLayout = null;
  }
}
