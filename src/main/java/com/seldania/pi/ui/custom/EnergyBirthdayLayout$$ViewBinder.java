/*
 * Binds EnergyBirthdayLayout's background image and four title text views from a source view by
 * id, failing with the quoted field name if one is missing, and nulls all five fields in unbind.
 */
package com.seldania.pi.ui.custom;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class EnergyBirthdayLayout$$ViewBinder<T extends EnergyBirthdayLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup must succeed before its cast, so a missing id stops binding at that field and
    // leaves the later fields unset.
    view = finder.findRequiredView(source, R.id.iv_background, "field 'mIvBackground'");
    target.mIvBackground = finder.castView(view, R.id.iv_background, "field 'mIvBackground'");
    view = finder.findRequiredView(source, R.id.tv_title1, "field 'mTvTitle1'");
    target.mTvTitle1 = finder.castView(view, R.id.tv_title1, "field 'mTvTitle1'");
    view = finder.findRequiredView(source, R.id.tv_title2, "field 'mTvTitle2'");
    target.mTvTitle2 = finder.castView(view, R.id.tv_title2, "field 'mTvTitle2'");
    view = finder.findRequiredView(source, R.id.tv_title3, "field 'mTvTitle3'");
    target.mTvTitle3 = finder.castView(view, R.id.tv_title3, "field 'mTvTitle3'");
    view = finder.findRequiredView(source, R.id.tv_title4, "field 'mTvTitle4'");
    target.mTvTitle4 = finder.castView(view, R.id.tv_title4, "field 'mTvTitle4'");
  }

  @Override
  public void unbind(T target) {
    // Once nulled, the fields must not be used by the layout until bind runs again.
    target.mIvBackground = null;
    target.mTvTitle1 = null;
    target.mTvTitle2 = null;
    target.mTvTitle3 = null;
    target.mTvTitle4 = null;
  }
}
