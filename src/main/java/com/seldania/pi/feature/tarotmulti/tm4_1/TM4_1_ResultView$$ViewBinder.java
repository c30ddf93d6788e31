/*
 * Connects the result view's five annotated fields to views in its inflated layout by id, and
 * clears them again on unbind.
 */
package com.seldania.pi.feature.tarotmulti.tm4_1;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class TM4_1_ResultView$$ViewBinder<T extends TM4_1_ResultView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking one of these ids fails during bind; castView
    // then converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tarot_tm_top_view, "field 'mTMResultTopView'");
    target.mTMResultTopView = finder.castView(view, R.id.tarot_tm_top_view, "field 'mTMResultTopView'");
    view = finder.findRequiredView(source, R.id.tm_scroll_view, "field 'mTarotScrollView'");
    target.mTarotScrollView = finder.castView(view, R.id.tm_scroll_view, "field 'mTarotScrollView'");
    view = finder.findRequiredView(source, R.id.buy_parent_view, "field 'mBuyLayout'");
    target.mBuyLayout = finder.castView(view, R.id.buy_parent_view, "field 'mBuyLayout'");
    view = finder.findRequiredView(source, R.id.more_recommend_view, "field 'mMoreRecommendLayout'");
    target.mMoreRecommendLayout = finder.castView(view, R.id.more_recommend_view, "field 'mMoreRecommendLayout'");
    view = finder.findRequiredView(source, R.id.tarot_title, "field 'mTvTarotTitle'");
    target.mTvTarotTitle = finder.castView(view, R.id.tarot_title, "field 'mTvTarotTitle'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the inflated views be released once the target no longer needs
    // them.
    target.mTMResultTopView = null;
    target.mTarotScrollView = null;
    target.mBuyLayout = null;
    target.mMoreRecommendLayout = null;
    target.mTvTarotTitle = null;
  }
}
