/*
 * Connects IntegralHistoryActivity to its layout. bind looks up each view by id and stores it on
 * the target's field, casting it where the field has a specific view type. It also puts a
 * debounced click handler on the header's left container that calls onBackClick. unbind clears the
 * same five fields.
 */
package com.seldania.pi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class IntegralHistoryActivity$$ViewBinder<T extends IntegralHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, and its last argument names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.view_top, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.hl_header, "field 'mHlHeader'");
    target.mHlHeader = finder.castView(view, R.id.hl_header, "field 'mHlHeader'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    // This view is not kept in a field, so unbind leaves the click listener in place and clears
    // only the field references.
    view = finder.findRequiredView(source, R.id.header_left_container, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTopView = null;
    target.mHlHeader = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
