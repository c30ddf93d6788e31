/*
 * Connects the five view fields of a Sample3_1_ResultView to their layout ids. bind finds each id
 * in the source as a required view and casts it to the field's type. unbind sets the same five
 * fields back to null so the target stops holding those views.
 */
package com.seldania.pi.feature.tarotmulti.sample3_1;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class Sample3_1_ResultView$$ViewBinder<T extends Sample3_1_ResultView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup and cast passes the field's name, so a missing id or a wrong view type is
    // reported against that field.
    view = finder.findRequiredView(source, R.id.tar_result_top_view, "field 'mTMResultTopView'");
    target.mTMResultTopView = finder.castView(view, R.id.tar_result_top_view, "field 'mTMResultTopView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mTarotScrollView'");
    target.mTarotScrollView = finder.castView(view, R.id.scrollView, "field 'mTarotScrollView'");
    view = finder.findRequiredView(source, R.id.buy_layout, "field 'mBuyLayout'");
    target.mBuyLayout = finder.castView(view, R.id.buy_layout, "field 'mBuyLayout'");
    view = finder.findRequiredView(source, R.id.tarot_recommend_layout, "field 'mMoreRecommendLayout'");
    target.mMoreRecommendLayout = finder.castView(view, R.id.tarot_recommend_layout, "field 'mMoreRecommendLayout'");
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
