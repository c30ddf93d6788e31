/*
 * Looks up the six views that the lookback header row needs in a source view and stores them into
 * the ViewHolder's fields. It also reads one dimension in pixels, and unbind clears the view
 * fields again. Each view lookup is a findRequiredView followed by a castView with the same
 * numeric id, and the quoted text names the target field.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class HomeLookBackTitleAdapter$ViewHolder$$ViewBinder<T extends HomeLookBackTitleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361999, "field 'mTvTitle2019'");
    target.mTvTitle2019 = finder.castView(view, 2131361999, "field 'mTvTitle2019'");
    view = finder.findRequiredView(source, 2131362000, "field 'mTvTitle2020'");
    target.mTvTitle2020 = finder.castView(view, 2131362000, "field 'mTvTitle2020'");
    view = finder.findRequiredView(source, 2131362001, "field 'mTvTitle2021'");
    target.mTvTitle2021 = finder.castView(view, 2131362001, "field 'mTvTitle2021'");
    view = finder.findRequiredView(source, 2131362922, "field 'mLayoutLookback2019'");
    target.mLayoutLookback2019 = finder.castView(view, 2131362922, "field 'mLayoutLookback2019'");
    view = finder.findRequiredView(source, 2131362923, "field 'mLayoutLookback2020'");
    target.mLayoutLookback2020 = finder.castView(view, 2131362923, "field 'mLayoutLookback2020'");
    view = finder.findRequiredView(source, 2131362924, "field 'mLayoutLookback2021'");
    target.mLayoutLookback2021 = finder.castView(view, 2131362924, "field 'mLayoutLookback2021'");
    // dp10 comes from the context's resources, not from the view tree, so its value is a pixel
    // size for the current display density.
    target.dp10 = finder.getContext(source).getResources().getDimensionPixelSize(2131165517);
  }

  /**
   * Only the six view references are cleared; dp10 is a primitive and keeps its value.
   */
  @Override public void unbind(T target) {
    target.mTvTitle2019 = null;
    target.mTvTitle2020 = null;
    target.mTvTitle2021 = null;
    target.mLayoutLookback2019 = null;
    target.mLayoutLookback2020 = null;
    target.mLayoutLookback2021 = null;
  }
}
