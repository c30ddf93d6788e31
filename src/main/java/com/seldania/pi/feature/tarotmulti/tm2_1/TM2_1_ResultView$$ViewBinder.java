/*
 * Connects the TM2_1_ResultView fields to its layout. bind finds each of five required ids in
 * source, including the nested top view and the scroll view, and casts each view into the target's
 * field, failing on a missing id. unbind sets the same five fields back to null.
 */
package com.seldania.pi.feature.tarotmulti.tm2_1;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class TM2_1_ResultView$$ViewBinder<T extends com.seldania.pi.feature.tarotmulti.tm2_1.TM2_1_ResultView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tm_top_view, "field 'mTMResultTopView'");
    // The view is cast to TM2_1_ResultTopView, so the layout must declare that type for this id.
    target.mTMResultTopView = finder.castView(view, R.id.tm_top_view, "field 'mTMResultTopView'");
    view = finder.findRequiredView(source, R.id.tarot_scroll_view, "field 'mTarotScrollView'");
    target.mTarotScrollView = finder.castView(view, R.id.tarot_scroll_view, "field 'mTarotScrollView'");
    view = finder.findRequiredView(source, R.id.fl_buy_layout, "field 'mBuyLayout'");
    target.mBuyLayout = finder.castView(view, R.id.fl_buy_layout, "field 'mBuyLayout'");
    view = finder.findRequiredView(source, R.id.tarot_more_recommend, "field 'mMoreRecommendLayout'");
    target.mMoreRecommendLayout = finder.castView(view, R.id.tarot_more_recommend, "field 'mMoreRecommendLayout'");
    view = finder.findRequiredView(source, R.id.tv_tarot_title, "field 'mTvTarotTitle'");
    target.mTvTarotTitle = finder.castView(view, R.id.tv_tarot_title, "field 'mTvTarotTitle'");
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
