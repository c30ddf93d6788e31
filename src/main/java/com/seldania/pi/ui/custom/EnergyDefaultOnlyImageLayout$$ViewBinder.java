/*
 * Binds and clears the single background ImageView of EnergyDefaultOnlyImageLayout, failing with
 * the quoted field name if iv_background is absent.
 */
package com.seldania.pi.ui.custom;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class EnergyDefaultOnlyImageLayout$$ViewBinder<T extends EnergyDefaultOnlyImageLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_background, "field 'mIvBackground'");
    target.mIvBackground = finder.castView(view, R.id.iv_background, "field 'mIvBackground'");
  }

  @Override
  public void unbind(T target) {
    target.mIvBackground = null;
  }
}
