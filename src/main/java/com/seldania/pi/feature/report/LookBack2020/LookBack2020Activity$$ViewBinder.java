/*
 * Fills the activity's view fields from a layout source. bind looks up each required view by id,
 * casts it to the field's type and stores it on the target, then reads the 20dp dimension into
 * dp20 as pixels; unbind sets the view fields back to null.
 */
package com.seldania.pi.feature.report.LookBack2020;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.widget.VerticalRecyclerView;

public class LookBack2020Activity$$ViewBinder<T extends LookBack2020Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error raised when the id has no view in the
    // source.
    view = finder.findRequiredView(source, R.id.mTopView, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.mHeaderLayout, "field 'mHeaderLayout'");
    target.mHeaderLayout = (HeaderLayout) finder.castView(view, R.id.mHeaderLayout, "field 'mHeaderLayout'");
    view = finder.findRequiredView(source, R.id.mEmptyView, "field 'mEmptyView'");
    target.mEmptyView = (EmptyLayout) finder.castView(view, R.id.mEmptyView, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (VerticalRecyclerView) finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = (SwipeRefreshLayout) finder.castView(view, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    // dp20 holds a plain pixel count rather than a view reference, and unbind leaves it as it is.
    target.dp20 = finder.getContext(source).getResources().getDimensionPixelSize(R.dimen.dp_20);
  }

  @Override
  public void unbind(T target) {
    target.mTopView = null;
    target.mHeaderLayout = null;
    target.mEmptyView = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
