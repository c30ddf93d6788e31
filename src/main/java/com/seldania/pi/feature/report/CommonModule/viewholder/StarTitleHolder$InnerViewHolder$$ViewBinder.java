/*
 * Connects StarTitleHolder.InnerViewHolder's title text view and rating bar to the views with
 * those ids in the source. It fails with the quoted field name if either is missing and nulls both
 * fields on unbind.
 */
package com.seldania.pi.feature.report.CommonModule.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class StarTitleHolder$InnerViewHolder$$ViewBinder<T extends StarTitleHolder.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, R.id.ratingBar, "field 'mRatingBar'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mRatingBar = null;
  }
}
