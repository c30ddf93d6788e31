/*
 * Binds the views of a KLFamilyCodeActivity using Butter Knife. bind looks up each required id in
 * the source, casts it to the field's declared type and stores it on the target. It then attaches
 * a debounced click listener to the upward view that forwards to onBtnClick. unbind later clears
 * the stored fields.
 */
package com.seldania.pi.feature.knowledge.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class KLFamilyCodeActivity$$ViewBinder<T extends KLFamilyCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the source;
    // mTopView is a plain View, so no cast follows.
    view = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.nav_header, "field 'mNavHeader'");
    target.mNavHeader = finder.castView(view, R.id.nav_header, "field 'mNavHeader'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.emptyView, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    // The upward view is not stored on the target and is looked up only to attach its listener.
    // The debouncing listener drops taps that closely follow one already handled.
    view = finder.findRequiredView(source, R.id.upward, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
  }

  /**
   * Only the six bound fields are nulled; the click listener set in bind stays on its view.
   */
  @Override public void unbind(T target) {
    target.mTopView = null;
    target.mNavHeader = null;
    target.mEmptyView = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.mDataLayout = null;
  }
}
