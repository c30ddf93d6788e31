/*
 * ButterKnife binder for KLBaiKeNavView: bind finds the title and indicator views in the source
 * and stores them on the target, and unbind sets both fields back to null.
 */
package com.seldania.pi.feature.knowledge.ui.custom;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class KLBaiKeNavView$$ViewBinder<T extends KLBaiKeNavView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so the inflated
    // layout must contain both ids.
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.mIndicatorView, "field 'mIndicatorView'");
    // mIndicatorView is declared as a plain View, so it is assigned without a cast.
    target.mIndicatorView = view;
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mIndicatorView = null;
  }
}
