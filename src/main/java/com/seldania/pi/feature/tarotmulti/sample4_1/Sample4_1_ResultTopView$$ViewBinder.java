/*
 * Connects Sample4_1_ResultTopView's eight title and image fields to the views with matching ids
 * in an inflated layout, and clears them again. bind looks up each view in source by id, casts it
 * to the field's type and assigns it into target, one pair of calls per field. unbind sets the
 * same eight fields to null so the target stops holding those views.
 */
package com.seldania.pi.feature.tarotmulti.sample4_1;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class Sample4_1_ResultTopView$$ViewBinder<T extends Sample4_1_ResultTopView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from source, so
    // every one of these eight ids must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.mTvFirstOpenTitle, "field 'mTvFirstOpenTitle'");
    target.mTvFirstOpenTitle = finder.castView(view, R.id.mTvFirstOpenTitle, "field 'mTvFirstOpenTitle'");
    view = finder.findRequiredView(source, R.id.mFirstOpenImage, "field 'mFirstOpenImage'");
    target.mFirstOpenImage = finder.castView(view, R.id.mFirstOpenImage, "field 'mFirstOpenImage'");
    view = finder.findRequiredView(source, R.id.mTvSecondOpenTitle, "field 'mTvSecondOpenTitle'");
    target.mTvSecondOpenTitle = finder.castView(view, R.id.mTvSecondOpenTitle, "field 'mTvSecondOpenTitle'");
    view = finder.findRequiredView(source, R.id.mSecondOpenImage, "field 'mSecondOpenImage'");
    target.mSecondOpenImage = finder.castView(view, R.id.mSecondOpenImage, "field 'mSecondOpenImage'");
    view = finder.findRequiredView(source, R.id.mTvThirdOpenTitle, "field 'mTvThirdOpenTitle'");
    target.mTvThirdOpenTitle = finder.castView(view, R.id.mTvThirdOpenTitle, "field 'mTvThirdOpenTitle'");
    view = finder.findRequiredView(source, R.id.mThirdOpenImage, "field 'mThirdOpenImage'");
    target.mThirdOpenImage = finder.castView(view, R.id.mThirdOpenImage, "field 'mThirdOpenImage'");
    view = finder.findRequiredView(source, R.id.mTvFourthOpenTitle, "field 'mTvFourthOpenTitle'");
    target.mTvFourthOpenTitle = finder.castView(view, R.id.mTvFourthOpenTitle, "field 'mTvFourthOpenTitle'");
    view = finder.findRequiredView(source, R.id.mFourthOpenImage, "field 'mFourthOpenImage'");
    target.mFourthOpenImage = finder.castView(view, R.id.mFourthOpenImage, "field 'mFourthOpenImage'");
  }

  @Override
  public void unbind(T target) {
    // Once this runs the fields are null, so no method of the target that touches them may run
    // until bind is called again.
    target.mTvFirstOpenTitle = null;
    target.mFirstOpenImage = null;
    target.mTvSecondOpenTitle = null;
    target.mSecondOpenImage = null;
    target.mTvThirdOpenTitle = null;
    target.mThirdOpenImage = null;
    target.mTvFourthOpenTitle = null;
    target.mFourthOpenImage = null;
  }
}
