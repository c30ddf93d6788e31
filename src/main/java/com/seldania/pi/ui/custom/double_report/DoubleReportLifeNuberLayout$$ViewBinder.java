/*
 * Binds the seven views of DoubleReportLifeNuberLayout by ID with ButterKnife: two title texts,
 * two DeltaLayout panels, the description title, the description RecyclerView and the main
 * container. bind finds each required view in source and casts it into the target field, and
 * unbind nulls all seven.
 */
package com.seldania.pi.ui.custom.double_report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.ui.custom.DeltaLayout;

public class DoubleReportLifeNuberLayout$$ViewBinder<T extends DoubleReportLifeNuberLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_compare_title, "field 'tvCompareTitle'");
    target.tvCompareTitle = finder.castView(view, R.id.tv_compare_title, "field 'tvCompareTitle'");
    // The delta IDs are cast to DeltaLayout, so the layout must use that view class for left_delta
    // and right_delta or castView fails.
    view = finder.findRequiredView(source, R.id.left_delta, "field 'leftDelta'");
    target.leftDelta = finder.castView(view, R.id.left_delta, "field 'leftDelta'");
    view = finder.findRequiredView(source, R.id.right_delta, "field 'rightDelta'");
    target.rightDelta = finder.castView(view, R.id.right_delta, "field 'rightDelta'");
    view = finder.findRequiredView(source, R.id.tv_describe_title, "field 'tvDescribeTitle'");
    target.tvDescribeTitle = finder.castView(view, R.id.tv_describe_title, "field 'tvDescribeTitle'");
    view = finder.findRequiredView(source, R.id.rv_describe_content, "field 'rvDescribeContent'");
    target.rvDescribeContent = finder.castView(view, R.id.rv_describe_content, "field 'rvDescribeContent'");
    view = finder.findRequiredView(source, R.id.rl_main_layout, "field 'rlMainLayout'");
    target.rlMainLayout = finder.castView(view, R.id.rl_main_layout, "field 'rlMainLayout'");
  }

  @Override
  public void unbind(T target) {
    // Once these are null, setDefinition would reach null fields until bind runs again.
    target.tvTitle = null;
    target.tvCompareTitle = null;
    target.leftDelta = null;
    target.rightDelta = null;
    target.tvDescribeTitle = null;
    target.rvDescribeContent = null;
    target.rlMainLayout = null;
  }
}
