/*
 * Connects a DoubleReportSuggestLayout to its views: bind finds each required view by its numeric
 * id inside source, casts it where the field type is narrower than View, and stores it on the
 * target. unbind clears the same seven fields.
 */
package com.seldania.pi.ui.custom.double_report;

import android.view.View;

import butterknife.ButterKnife;

public class DoubleReportSuggestLayout$$ViewBinder<T extends com.seldania.pi.ui.custom.double_report.DoubleReportSuggestLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364759, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131364759, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131364486, "field 'tvOverallSuggestion'");
    target.tvOverallSuggestion = finder.castView(view, 2131364486, "field 'tvOverallSuggestion'");
    view = finder.findRequiredView(source, 2131364922, "field 'viewLine1'");
    target.viewLine1 = view;
    view = finder.findRequiredView(source, 2131364923, "field 'viewLine2'");
    target.viewLine2 = view;
    view = finder.findRequiredView(source, 2131363654, "field 'personalSuggestion'");
    target.personalSuggestion = finder.castView(view, 2131363654, "field 'personalSuggestion'");
    view = finder.findRequiredView(source, 2131363643, "field 'commonSuggestion'");
    target.commonSuggestion = finder.castView(view, 2131363643, "field 'commonSuggestion'");
    view = finder.findRequiredView(source, 2131363116, "field 'llMainLayout'");
    target.llMainLayout = finder.castView(view, 2131363116, "field 'llMainLayout'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvOverallSuggestion = null;
    target.viewLine1 = null;
    target.viewLine2 = null;
    target.personalSuggestion = null;
    target.commonSuggestion = null;
    target.llMainLayout = null;
  }
}
