/*
 * Binds the ten annotated view fields of MoreHotRecommendLayout from a source view and reads one
 * dimension into its dp12 field, then clears those views again on unbind. For each field, bind
 * first finds the view and then casts it, passing the same id and field description to both calls
 * so that a failure names the field. unbind nulls only the view fields.
 */
package com.seldania.pi.feature.report.RunningYear2020.ui.layout;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

public class MoreHotRecommendLayout$$ViewBinder<T extends MoreHotRecommendLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls: findRequiredView throws instead of returning null when the view is
   * absent, and castView checks the view against the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362212, "field 'mContainerView'");
    target.mContainerView = finder.castView(view, 2131362212, "field 'mContainerView'");
    view = finder.findRequiredView(source, 2131364563, "field 'mTvRecommendTitle'");
    target.mTvRecommendTitle = finder.castView(view, 2131364563, "field 'mTvRecommendTitle'");
    view = finder.findRequiredView(source, 2131363002, "field 'mLeftLineImg'");
    target.mLeftLineImg = finder.castView(view, 2131363002, "field 'mLeftLineImg'");
    view = finder.findRequiredView(source, 2131363507, "field 'mRightLineImg'");
    target.mRightLineImg = finder.castView(view, 2131363507, "field 'mRightLineImg'");
    view = finder.findRequiredView(source, 2131363462, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, 2131363462, "field 'mRecycler'");
    view = finder.findRequiredView(source, 2131363299, "field 'mMoreReportTopLayout'");
    target.mMoreReportTopLayout = finder.castView(view, 2131363299, "field 'mMoreReportTopLayout'");
    view = finder.findRequiredView(source, 2131363926, "field 'mTvAboutLifeNumber'");
    target.mTvAboutLifeNumber = finder.castView(view, 2131363926, "field 'mTvAboutLifeNumber'");
    view = finder.findRequiredView(source, 2131362352, "field 'mFastEnterView'");
    target.mFastEnterView = finder.castView(view, 2131362352, "field 'mFastEnterView'");
    view = finder.findRequiredView(source, 2131362851, "field 'mKlRecommendArticleView'");
    target.mKlRecommendArticleView = finder.castView(view, 2131362851, "field 'mKlRecommendArticleView'");
    view = finder.findRequiredView(source, 2131363460, "field 'mRecommendReportLayout'");
    target.mRecommendReportLayout = finder.castView(view, 2131363460, "field 'mRecommendReportLayout'");
    // The dimension is read through the source's own context, so it follows that context's
    // resources. getDimensionPixelSize rounds the value to whole pixels.
    Resources res = finder.getContext(source).getResources();
    target.dp12 = res.getDimensionPixelSize(2131165363);
  }

  /**
   * dp12 is left as it is, because it is a plain int and holds no view reference.
   */
  @Override public void unbind(T target) {
    target.mContainerView = null;
    target.mTvRecommendTitle = null;
    target.mLeftLineImg = null;
    target.mRightLineImg = null;
    target.mRecycler = null;
    target.mMoreReportTopLayout = null;
    target.mTvAboutLifeNumber = null;
    target.mFastEnterView = null;
    target.mKlRecommendArticleView = null;
    target.mRecommendReportLayout = null;
  }
}
