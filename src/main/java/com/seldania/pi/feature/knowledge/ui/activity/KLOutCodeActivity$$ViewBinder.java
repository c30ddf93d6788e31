/*
 * Wires the views of a KLOutCodeActivity layout into that activity's fields and its go-to-top
 * click handler, then clears those fields again on unbind. bind looks up each required view by id
 * in the given source, casts it to the field's type and assigns it. unbind nulls only the fields
 * and leaves the button's click listener in place.
 */
package com.seldania.pi.feature.knowledge.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class KLOutCodeActivity$$ViewBinder<T extends KLOutCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // top_view is kept as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.nav_header, "field 'mNavHeader'");
    target.mNavHeader = finder.<HeaderLayout>castView(view, R.id.nav_header, "field 'mNavHeader'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.<EmptyLayout>castView(view, R.id.empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
    target.mRecycler = finder.<SwipeMenuRecyclerView>castView(view, R.id.recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.<SwipeRefreshLayout>castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.<FrameLayout>castView(view, R.id.data_layout, "field 'mDataLayout'");
    // btn_go_top has no field in the activity, so the only reference to it is the listener set
    // here.
    view = finder.findRequiredView(source, R.id.btn_go_top, "method 'onBtnClick'");
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap calls onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be collected while the activity object lives on; any field
    // added to bind needs a matching line here.
    target.mTopView = null;
    target.mNavHeader = null;
    target.mEmptyView = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.mDataLayout = null;
  }
}
