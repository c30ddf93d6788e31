/*
 * Looks up three required views of an RY2020Activity by resource id, failing if any is absent,
 * casts each to its field's type and assigns it; unbind clears the same fields.
 */
package com.seldania.pi.feature.report.RunningYear2020.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class RY2020Activity$$ViewBinder<T extends RY2020Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131363481, "field 'mHeaderNav'");
    target.mHeaderNav = finder.castView(view, 2131363481, "field 'mHeaderNav'");
    view = finder.findRequiredView(source, 2131362314, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, 2131362314, "field 'mEmptyView'");
    view = finder.findRequiredView(source, 2131363476, "field 'mReportContainer'");
    target.mReportContainer = finder.castView(view, 2131363476, "field 'mReportContainer'");
  }

  /**
   * Nulling the fields drops this activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.mHeaderNav = null;
    target.mEmptyView = null;
    target.mReportContainer = null;
  }
}
