/*
 * Binds four views of KLAuthorMainPageActivity from the given source and reads one dimension into
 * it; unbind clears the view fields again.
 */
package com.seldania.pi.feature.knowledge.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class KLAuthorMainPageActivity$$ViewBinder<T extends KLAuthorMainPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131363811, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, 2131363811, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, 2131363481, "field 'mHeaderNav'");
    target.mHeaderNav = finder.castView(view, 2131363481, "field 'mHeaderNav'");
    view = finder.findRequiredView(source, 2131363466, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131363466, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131362311, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, 2131362311, "field 'mEmptyLayout'");
    target.dp44 = finder.getContext(source).getResources().getDimensionPixelSize(R.dimen.dp44);
  }

  @Override
  public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mHeaderNav = null;
    target.mRecyclerView = null;
    target.mEmptyLayout = null;
  }
}
