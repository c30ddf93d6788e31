/*
 * Fills an EnergySpringFestivalLayout's background image field and four title fields from the
 * views found in source by id, casting each view to its field's type. unbind sets all five fields
 * back to null. A missing id or mismatched view type makes bind throw, naming the field in the
 * message.
 */
package com.seldania.pi.ui.custom;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class EnergySpringFestivalLayout$$ViewBinder<T extends EnergySpringFestivalLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_background, "field 'mIvBackground'");
    target.mIvBackground = finder.castView(view, R.id.iv_background, "field 'mIvBackground'");
    view = finder.findRequiredView(source, R.id.tv_title_1, "field 'mTvTitle1'");
    target.mTvTitle1 = finder.castView(view, R.id.tv_title_1, "field 'mTvTitle1'");
    view = finder.findRequiredView(source, R.id.tv_title_2, "field 'mTvTitle2'");
    target.mTvTitle2 = finder.castView(view, R.id.tv_title_2, "field 'mTvTitle2'");
    view = finder.findRequiredView(source, R.id.tv_title_3, "field 'mTvTitle3'");
    target.mTvTitle3 = finder.castView(view, R.id.tv_title_3, "field 'mTvTitle3'");
    view = finder.findRequiredView(source, R.id.tv_title_4, "field 'mTvTitle4'");
    target.mTvTitle4 = finder.castView(view, R.id.tv_title_4, "field 'mTvTitle4'");
  }

  /**
   * Clearing the fields leaves the views themselves attached to the layout.
   */
  @Override public void unbind(T target) {
    target.mIvBackground = null;
    target.mTvTitle1 = null;
    target.mTvTitle2 = null;
    target.mTvTitle3 = null;
    target.mTvTitle4 = null;
  }
}
