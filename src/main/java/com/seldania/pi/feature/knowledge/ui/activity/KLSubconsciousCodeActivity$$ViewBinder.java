/*
 * Binds the views declared on KLSubconsciousCodeActivity from the layout source into its fields,
 * wires the scroll-to-top button, and clears the fields again on unbind. bind must run once the
 * layout exists, because each findRequiredView call expects its id to be present. The description
 * passed with each id names the field or method, so a missing view or wrong type can be reported
 * by name.
 */
package com.seldania.pi.feature.knowledge.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class KLSubconsciousCodeActivity$$ViewBinder<T extends KLSubconsciousCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mTopView is typed as a plain View, so it is assigned directly without the castView step the
    // typed fields below need.
    view = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.nav_header, "field 'mNavHeader'");
    target.mNavHeader = finder.castView(view, R.id.nav_header, "field 'mNavHeader'");
    view = finder.findRequiredView(source, R.id.view_empty, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.view_empty, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.dataLayout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.dataLayout, "field 'mDataLayout'");
    // The button is not kept in a field; it only gets a click listener that routes taps to
    // onBtnClick.
    view = finder.findRequiredView(source, R.id.btnScrollToTop, "method 'onBtnClick'");
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap starts one smooth scroll.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
  }

  /**
   * Nulls the six view fields so the activity holds no view references after unbinding.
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
