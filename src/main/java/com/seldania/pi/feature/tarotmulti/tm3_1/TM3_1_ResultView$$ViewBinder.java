/*
 * Connects the result screen's five annotated fields to views found by resource id: the nested
 * header, the scroll view, the buy bar, the recommendation list and the title. unbind clears the
 * same fields. Each lookup fails if its view is missing, so bind must succeed before the screen
 * uses these fields.
 */
package com.seldania.pi.feature.tarotmulti.tm3_1;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TM3_1_ResultView$$ViewBinder<T extends TM3_1_ResultView> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362973, "field 'mTMResultTopView'");
    target.mTMResultTopView = finder.castView(view, 2131362973, "field 'mTMResultTopView'");
    view = finder.findRequiredView(source, 2131363844, "field 'mTarotScrollView'");
    target.mTarotScrollView = finder.castView(view, 2131363844, "field 'mTarotScrollView'");
    view = finder.findRequiredView(source, 2131362118, "field 'mBuyLayout'");
    target.mBuyLayout = finder.castView(view, 2131362118, "field 'mBuyLayout'");
    view = finder.findRequiredView(source, 2131363460, "field 'mMoreRecommendLayout'");
    target.mMoreRecommendLayout = finder.castView(view, 2131363460, "field 'mMoreRecommendLayout'");
    view = finder.findRequiredView(source, 2131364722, "field 'mTvTarotTitle'");
    target.mTvTarotTitle = finder.castView(view, 2131364722, "field 'mTvTarotTitle'");
  }

  /**
   * Clears only these five fields; views the screen looks up by hand keep their references.
   */
  @Override public void unbind(T target) {
    target.mTMResultTopView = null;
    target.mTarotScrollView = null;
    target.mBuyLayout = null;
    target.mMoreRecommendLayout = null;
    target.mTvTarotTitle = null;
  }
}
