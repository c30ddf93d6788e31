/*
 * Copies the three year-title TextViews of a LookBack2020NavView into its fields by resource id,
 * throwing with the quoted field name if one is absent, and unbind sets all three back to null.
 */
package com.seldania.pi.feature.report.CommonModule.layout;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class LookBack2020NavView$$ViewBinder<T extends LookBack2020NavView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed by a cast to the field's declared TextView type.
    view = finder.findRequiredView(source, 2131361999, "field 'mTvTitle2019'");
    target.mTvTitle2019 = finder.castView(view, 2131361999, "field 'mTvTitle2019'");
    view = finder.findRequiredView(source, 2131362000, "field 'mTvTitle2020'");
    target.mTvTitle2020 = finder.castView(view, 2131362000, "field 'mTvTitle2020'");
    view = finder.findRequiredView(source, 2131362001, "field 'mTvTitle2021'");
    target.mTvTitle2021 = finder.castView(view, 2131362001, "field 'mTvTitle2021'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle2019 = null;
    target.mTvTitle2020 = null;
    target.mTvTitle2021 = null;
  }
}
