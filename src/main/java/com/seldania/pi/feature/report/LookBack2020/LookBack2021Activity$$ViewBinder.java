/*
 * Connects the activity's fields to views in its inflated layout and reads one pixel size. bind
 * finds each view by id through the finder, which fails when a required view is absent, then casts
 * it to the field's declared type. The top view is kept as a plain View, so it needs no cast.
 * unbind clears the same five view fields and leaves dp20 as it was set.
 */
package com.seldania.pi.feature.report.LookBack2020;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

public class LookBack2021Activity$$ViewBinder<T extends LookBack2021Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131363912, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, 2131362466, "field 'mHeaderLayout'");
    target.mHeaderLayout = finder.castView(view, 2131362466, "field 'mHeaderLayout'");
    view = finder.findRequiredView(source, 2131362314, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, 2131362314, "field 'mEmptyView'");
    view = finder.findRequiredView(source, 2131363813, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131363813, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131363795, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, 2131363795, "field 'mSwipeToLoadLayout'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // getDimensionPixelSize rounds the dimension to whole pixels, so dp20 is an integer pixel
    // count for the current screen.
    target.dp20 = res.getDimensionPixelSize(2131165529);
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
