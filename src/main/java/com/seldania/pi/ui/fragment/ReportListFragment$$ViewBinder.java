/*
 * Copies views and dimension values from the inflated layout into a ReportListFragment's fields.
 * bind looks up each view by id and casts it to the field's declared type, then reads six
 * dimension resources as pixel sizes; unbind later clears only the view fields.
 */
package com.seldania.pi.ui.fragment;

import android.content.res.Resources;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.widget.VerticalRecyclerView;

public class ReportListFragment$$ViewBinder<T extends ReportListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the given field description when the id is
    // absent, so a layout lacking any of these six ids stops binding here instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.mTopView, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.mEmptyView, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.mEmptyView, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.mTopBarLayout, "field 'mTopBarLayout'");
    target.mTopBarLayout = finder.castView(view, R.id.mTopBarLayout, "field 'mTopBarLayout'");
    view = finder.findRequiredView(source, R.id.mTvTopTitle, "field 'mTvTopTitle'");
    target.mTvTopTitle = finder.castView(view, R.id.mTvTopTitle, "field 'mTvTopTitle'");
    // Dimensions are read through the source's Context and converted to whole pixels, e.g. a 10dp
    // entry on a 3x density screen yields 30.
    Resources res = finder.getContext(source).getResources();
    target.dp14 = res.getDimensionPixelSize(R.dimen.dp14);
    target.dp15 = res.getDimensionPixelSize(R.dimen.dp15);
    target.dp25 = res.getDimensionPixelSize(R.dimen.dp25);
    target.dp30 = res.getDimensionPixelSize(R.dimen.dp30);
    target.dp20 = res.getDimensionPixelSize(R.dimen.dp20);
    target.dp10 = res.getDimensionPixelSize(R.dimen.dp10);
  }

  @Override
  public void unbind(T target) {
    // Only view references are released; the int dimension fields hold no view and stay as they
    // are.
    target.mTopView = null;
    target.mEmptyView = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
    target.mTopBarLayout = null;
    target.mTvTopTitle = null;
  }
}
