/*
 * Copies views and pixel sizes into a HomeFragment. bind looks up three required views by id from
 * source, casting two of them to their field types, then reads five dimension resources through
 * the source's context. unbind nulls only the three view fields and leaves the int sizes in place.
 */
package com.seldania.pi.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.widget.VerticalRecyclerView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field description when the id cannot be found, so the
    // message names the HomeFragment field that was left unbound.
    view = finder.findRequiredView(source, R.id.home_top_view, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.<VerticalRecyclerView>castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_to_load_layout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.<SwipeRefreshLayout>castView(view, R.id.swipe_to_load_layout, "field 'mSwipeToLoadLayout'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // getDimensionPixelSize turns each dp resource into whole pixels for the current display
    // density.
    target.dp14 = res.getDimensionPixelSize(R.dimen.dp_14);
    target.dp15 = res.getDimensionPixelSize(R.dimen.dp_15);
    target.dp20 = res.getDimensionPixelSize(R.dimen.dp_20);
    target.dp25 = res.getDimensionPixelSize(R.dimen.dp_25);
    target.dp30 = res.getDimensionPixelSize(R.dimen.dp_30);
  }

  @Override public void unbind(T target) {
    target.mTopView = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
