/*
 * Connects the seven view fields of MultiSubtitleHolder.InnerViewHolder to the views with matching
 * ids in the source and clears them on unbind. Every lookup is required, so a missing id makes
 * binding fail with an error naming the quoted field.
 */
package com.seldania.pi.feature.report.CommonModule.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class MultiSubtitleHolder$InnerViewHolder$$ViewBinder<T extends MultiSubtitleHolder.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'mTvSubtitle'");
    target.mTvSubtitle = finder.castView(view, R.id.tv_subtitle, "field 'mTvSubtitle'");
    view = finder.findRequiredView(source, R.id.star_layout, "field 'mStarLayout'");
    // castView converts each found view to its field's declared type; for example, the star and
    // keyword containers become LinearLayout and ratingBar becomes a RatingBar.
    target.mStarLayout = finder.castView(view, R.id.star_layout, "field 'mStarLayout'");
    view = finder.findRequiredView(source, R.id.tv_star_title, "field 'mTvStarTitle'");
    target.mTvStarTitle = finder.castView(view, R.id.tv_star_title, "field 'mTvStarTitle'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, R.id.ratingBar, "field 'mRatingBar'");
    view = finder.findRequiredView(source, R.id.keyword_layout, "field 'mKeywordLayout'");
    target.mKeywordLayout = finder.castView(view, R.id.keyword_layout, "field 'mKeywordLayout'");
    view = finder.findRequiredView(source, R.id.tv_keyword, "field 'mTvKeyword'");
    target.mTvKeyword = finder.castView(view, R.id.tv_keyword, "field 'mTvKeyword'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's hold on the views once the row is unbound.
    target.mTvTitle = null;
    target.mTvSubtitle = null;
    target.mStarLayout = null;
    target.mTvStarTitle = null;
    target.mRatingBar = null;
    target.mKeywordLayout = null;
    target.mTvKeyword = null;
  }
}
