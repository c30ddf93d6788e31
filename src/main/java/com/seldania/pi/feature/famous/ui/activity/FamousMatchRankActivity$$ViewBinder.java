/*
 * Fills the six view fields of a FamousMatchRankActivity from a view source and clears them again.
 * bind looks up each view by its integer id, failing with the quoted field description if the view
 * is absent, and casts it to the field's type. unbind sets the same fields to null, so they should
 * not be used after it.
 */
package com.seldania.pi.feature.famous.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class FamousMatchRankActivity$$ViewBinder<T extends FamousMatchRankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mTopView is a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, 2131363912, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, 2131362477, "field 'mHlHeader'");
    target.mHlHeader = finder.castView(view, 2131362477, "field 'mHlHeader'");
    view = finder.findRequiredView(source, 2131363466, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131363466, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131363811, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, 2131363811, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, 2131362311, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, 2131362311, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, 2131361974, "field 'mBtnGoPi'");
    target.mBtnGoPi = finder.castView(view, 2131361974, "field 'mBtnGoPi'");
  }

  @Override
  public void unbind(T target) {
    target.mTopView = null;
    target.mHlHeader = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mEmptyLayout = null;
    target.mBtnGoPi = null;
  }
}
