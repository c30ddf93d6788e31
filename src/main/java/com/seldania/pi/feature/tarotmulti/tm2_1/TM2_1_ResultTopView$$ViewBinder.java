/*
 * Connects the TM2_1_ResultTopView fields to the views of its inflated layout. bind looks up each
 * of the seven ids in source and casts that view into the matching field on target, and the quoted
 * field name only describes a lookup or cast that fails. unbind clears the same seven fields, so
 * target no longer holds those views.
 */
package com.seldania.pi.feature.tarotmulti.tm2_1;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class TM2_1_ResultTopView$$ViewBinder<T extends com.seldania.pi.feature.tarotmulti.tm2_1.TM2_1_ResultTopView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left_open_title, "field 'mTvLeftOpenTitle'");
    target.mTvLeftOpenTitle = finder.castView(view, R.id.tv_left_open_title, "field 'mTvLeftOpenTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_open_title, "field 'mTvRightOpenTitle'");
    target.mTvRightOpenTitle = finder.castView(view, R.id.tv_right_open_title, "field 'mTvRightOpenTitle'");
    view = finder.findRequiredView(source, R.id.iv_first_open_image, "field 'mFirstOpenImage'");
    target.mFirstOpenImage = finder.castView(view, R.id.iv_first_open_image, "field 'mFirstOpenImage'");
    view = finder.findRequiredView(source, R.id.iv_second_open_image, "field 'mSecondOpenImage'");
    target.mSecondOpenImage = finder.castView(view, R.id.iv_second_open_image, "field 'mSecondOpenImage'");
    view = finder.findRequiredView(source, R.id.iv_third_open_image, "field 'mThirdOpenImage'");
    target.mThirdOpenImage = finder.castView(view, R.id.iv_third_open_image, "field 'mThirdOpenImage'");
    view = finder.findRequiredView(source, R.id.iv_fifth_open_image, "field 'mFifthOpenImage'");
    target.mFifthOpenImage = finder.castView(view, R.id.iv_fifth_open_image, "field 'mFifthOpenImage'");
    view = finder.findRequiredView(source, R.id.iv_fourth_open_image, "field 'mFourthOpenImage'");
    target.mFourthOpenImage = finder.castView(view, R.id.iv_fourth_open_image, "field 'mFourthOpenImage'");
  }

  @Override
  public void unbind(T target) {
    target.mTvLeftOpenTitle = null;
    target.mTvRightOpenTitle = null;
    target.mFirstOpenImage = null;
    target.mSecondOpenImage = null;
    target.mThirdOpenImage = null;
    target.mFifthOpenImage = null;
    target.mFourthOpenImage = null;
  }
}
