/*
 * Wires the emotion report activity's three layout views into its fields and clears them again.
 * bind looks up each required view by id in the source, casts it and stores it on the target.
 * unbind sets the same three fields to null, so the activity must not use them afterwards.
 */
package com.seldania.pi.feature.report.PersonEmotion.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class EmotionReportActivity$$ViewBinder<T extends EmotionReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_nav, "field 'mHeaderNav'");
    target.mHeaderNav = finder.castView(view, R.id.header_nav, "field 'mHeaderNav'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.report_container, "field 'mReportContainer'");
    target.mReportContainer = finder.castView(view, R.id.report_container, "field 'mReportContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mHeaderNav = null;
    target.mEmptyView = null;
    target.mReportContainer = null;
  }
}
