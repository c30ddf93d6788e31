/*
 * Connects Sample4_1_ResultView's five fields (the top strip, scroll view, buy layout,
 * recommendation layout and title text) to the views with those ids in source, and releases them.
 * bind finds each one as a required view and casts it to the field's type; unbind sets all five to
 * null.
 */
package com.seldania.pi.feature.tarotmulti.sample4_1;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class Sample4_1_ResultView$$ViewBinder<T extends Sample4_1_ResultView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the field if its id is missing, so all five ids must
    // be in the layout passed as source.
    view = finder.findRequiredView(source, R.id.mTMResultTopView, "field 'mTMResultTopView'");
    target.mTMResultTopView = finder.castView(view, R.id.mTMResultTopView, "field 'mTMResultTopView'");
    view = finder.findRequiredView(source, R.id.mTarotScrollView, "field 'mTarotScrollView'");
    target.mTarotScrollView = finder.castView(view, R.id.mTarotScrollView, "field 'mTarotScrollView'");
    view = finder.findRequiredView(source, R.id.mBuyLayout, "field 'mBuyLayout'");
    target.mBuyLayout = finder.castView(view, R.id.mBuyLayout, "field 'mBuyLayout'");
    view = finder.findRequiredView(source, R.id.mMoreRecommendLayout, "field 'mMoreRecommendLayout'");
    target.mMoreRecommendLayout = finder.castView(view, R.id.mMoreRecommendLayout, "field 'mMoreRecommendLayout'");
    view = finder.findRequiredView(source, R.id.mTvTarotTitle, "field 'mTvTarotTitle'");
    target.mTvTarotTitle = finder.castView(view, R.id.mTvTarotTitle, "field 'mTvTarotTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mTMResultTopView = null;
    target.mTarotScrollView = null;
    target.mBuyLayout = null;
    target.mMoreRecommendLayout = null;
    target.mTvTarotTitle = null;
  }
}
