/*
 * Copies three child views of a LifeCodeDeltaLayout into its fields and clears them again. bind
 * looks each view up in source by its resource id, failing with the quoted field name if the view
 * is absent, then casts it to the field's type.
 */
package com.seldania.pi.feature.report.CommonModule.layout;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

public class LifeCodeDeltaLayout$$ViewBinder<T extends LifeCodeDeltaLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364759, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131364759, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131362889, "field 'mDeltaLayout'");
    target.mDeltaLayout = finder.castView(view, 2131362889, "field 'mDeltaLayout'");
    view = finder.findRequiredView(source, 2131363462, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, 2131363462, "field 'mRecycler'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null until bind runs again, so the views are no longer
    // referenced from the target.
    target.mTvTitle = null;
    target.mDeltaLayout = null;
    target.mRecycler = null;
  }
}
