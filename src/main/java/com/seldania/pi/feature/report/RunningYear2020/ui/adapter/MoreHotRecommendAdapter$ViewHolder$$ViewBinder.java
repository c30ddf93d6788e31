/*
 * Fills and clears the four view fields of MoreHotRecommendAdapter.ViewHolder. bind finds each id
 * in the source through the finder, requires it to be present, and casts it to the field's type.
 * unbind sets every one of those fields back to null.
 */
package com.seldania.pi.feature.report.RunningYear2020.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class MoreHotRecommendAdapter$ViewHolder$$ViewBinder<T extends MoreHotRecommendAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup reuses the same local variable. If an id is missing, binding stops with an error
    // naming the quoted field, and the fields after it stay unset.
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.mTvContent, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.mTvContent, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.mIvIcon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.mIvIcon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.mRlContainer, "field 'mRlContainer'");
    target.mRlContainer = finder.castView(view, R.id.mRlContainer, "field 'mRlContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mIvIcon = null;
    target.mRlContainer = null;
  }
}
