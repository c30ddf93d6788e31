/*
 * Binds five views of the report entry layout onto TarotReportEntryActivity fields. It also wires
 * one view's click to onBtnClick through a debouncing listener. unbind clears the fields.
 */
package com.seldania.pi.feature.entry;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.ui.custom.EmptyLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class TarotReportEntryActivity$$ViewBinder<T extends TarotReportEntryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Stored as a plain View, so no castView is needed.
    view = finder.findRequiredView(source, 2131363912, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, 2131364759, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, 2131364759, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131363795, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SwipeRefreshLayout) finder.castView(view, 2131363795, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, 2131362311, "field 'mEmptyLayout'");
    target.mEmptyLayout = (EmptyLayout) finder.castView(view, 2131362311, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, 2131363462, "field 'mRecyclerView'");
    target.mRecyclerView = (SwipeMenuRecyclerView) finder.castView(view, 2131363462, "field 'mRecyclerView'");
    // The click target is looked up but not stored in a field. Only its listener keeps a link to
    // the activity.
    view = finder.findRequiredView(source, 2131362488, "method 'onBtnClick'");
    // DebouncingOnClickListener drops clicks that arrive before its pending reset has run, so
    // rapid taps reach onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the fields only. The click listener set in bind stays on its view.
    target.mTopView = null;
    target.mTvTitle = null;
    target.mRefreshLayout = null;
    target.mEmptyLayout = null;
    target.mRecyclerView = null;
  }
}
