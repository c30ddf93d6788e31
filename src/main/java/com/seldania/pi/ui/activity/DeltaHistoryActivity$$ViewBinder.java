/*
 * Binds the delta history screen's top view, header, refresh layout, recycler view and empty view
 * into the activity's fields, each looked up as required and cast to its field type. The back icon
 * gets only a debounced click handler that calls onBackClick. unbind nulls the five fields and
 * leaves that listener in place.
 */
package com.seldania.pi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class DeltaHistoryActivity$$ViewBinder<T extends DeltaHistoryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing or wrongly typed view stops binding with an exception naming the field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.hl_header, "field 'mHlHeader'");
    target.mHlHeader = finder.castView(view, R.id.hl_header, "field 'mHlHeader'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.srl_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_delta_history, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_delta_history, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.el_empty, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.el_empty, "field 'mEmptyView'");
    // iv_back has no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTopView = null;
    target.mHlHeader = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
