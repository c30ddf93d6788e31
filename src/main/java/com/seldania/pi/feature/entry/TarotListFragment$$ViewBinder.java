/*
 * Binds four views of the tarot list layout onto TarotListFragment fields and clears them again on
 * unbind.
 */
package com.seldania.pi.feature.entry;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class TarotListFragment$$ViewBinder<T extends TarotListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131363458, "field 'mTagRecyclerView'");
    target.mTagRecyclerView = (AutoHeightRecyclerView) finder.castView(view, 2131363458, "field 'mTagRecyclerView'");
    view = finder.findRequiredView(source, 2131363466, "field 'mRecyclerView'");
    target.mRecyclerView = (SwipeMenuRecyclerView) finder.castView(view, 2131363466, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131363795, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SwipeRefreshLayout) finder.castView(view, 2131363795, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, 2131362314, "field 'mEmptyView'");
    target.mEmptyView = (EmptyLayout) finder.castView(view, 2131362314, "field 'mEmptyView'");
  }

  @Override
  public void unbind(T target) {
    target.mTagRecyclerView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
  }
}
