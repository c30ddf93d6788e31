/*
 * Connects a DoubleReportTogetherLayout to its title, list and container views by numeric id. bind
 * fills the three fields, and unbind clears them.
 */
package com.seldania.pi.ui.custom.double_report;

import android.view.View;

import butterknife.ButterKnife;

public class DoubleReportTogetherLayout$$ViewBinder<T extends com.seldania.pi.ui.custom.double_report.DoubleReportTogetherLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364782, "field 'tvTogetherTitle'");
    target.tvTogetherTitle = finder.castView(view, 2131364782, "field 'tvTogetherTitle'");
    view = finder.findRequiredView(source, 2131363659, "field 'rvTogether'");
    target.rvTogether = finder.castView(view, 2131363659, "field 'rvTogether'");
    view = finder.findRequiredView(source, 2131363571, "field 'rlMainLayout'");
    target.rlMainLayout = finder.castView(view, 2131363571, "field 'rlMainLayout'");
  }

  @Override
  public void unbind(T target) {
    target.tvTogetherTitle = null;
    target.rvTogether = null;
    target.rlMainLayout = null;
  }
}
