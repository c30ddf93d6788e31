/*
 * Looks up three required views by id in the source, casts each to the type of the matching
 * activity field and stores it there, then clears all three on unbind.
 */
package com.seldania.pi.feature.report.Work2020.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class WorkActivity$$ViewBinder<T extends com.seldania.pi.feature.report.Work2020.ui.activity.WorkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and the quoted field text only
    // feeds that error message, so each of the three views must exist in the layout.
    view = finder.findRequiredView(source, 2131363481, "field 'mHeaderNav'");
    target.mHeaderNav = finder.castView(view, 2131363481, "field 'mHeaderNav'");
    view = finder.findRequiredView(source, 2131362314, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, 2131362314, "field 'mEmptyView'");
    view = finder.findRequiredView(source, 2131363476, "field 'mReportContainer'");
    target.mReportContainer = finder.castView(view, 2131363476, "field 'mReportContainer'");
  }

  /**
   * Nulling the fields drops the activity's view references; any later use of mHeaderNav,
   * mEmptyView or mReportContainer would then hit a null.
   */
  @Override public void unbind(T target) {
    target.mHeaderNav = null;
    target.mEmptyView = null;
    target.mReportContainer = null;
  }
}
