/*
 * Looks up the five views of KLMyAgreeArticleActivity by id, stores them in the activity's
 * package-private fields, and clears those fields again on unbind. The ids and field types here
 * must match the activity's @Bind annotations and the layout.
 */
package com.seldania.pi.feature.knowledge.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class KLMyAgreeArticleActivity$$ViewBinder<T extends com.seldania.pi.feature.knowledge.ui.activity.KLMyAgreeArticleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws with the quoted field name when the id is missing from the layout,
    // and castView throws when the view has the wrong type, so a mismatch shows up at bind time
    // rather than as a later null.
    target.mTopView = (View) finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mNavHeader = (HeaderLayout) finder.castView((View) finder.findRequiredView(source, R.id.nav_header, "field 'mNavHeader'"), R.id.nav_header, "field 'mNavHeader'");
    target.mRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mEmptyView = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'"), R.id.empty_view, "field 'mEmptyView'");
    target.mRecycler = (SwipeMenuRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'"), R.id.recycler, "field 'mRecycler'");
  }

  @Override
  public void unbind(T target) {
    target.mTopView = null;
    target.mNavHeader = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
    target.mRecycler = null;
  }
}
