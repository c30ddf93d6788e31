/*
 * Connects the seven view fields of MoreReportHolder.InnerViewHolder to the views with matching
 * ids in the source, and releases them on unbind. Every lookup is required, so the row passed in
 * must contain every id.
 */
package com.seldania.pi.feature.report.CommonModule.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class MoreReportHolder$InnerViewHolder$$ViewBinder<T extends MoreReportHolder.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing.
    // castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.btn_left_report, "field 'mBtnLeftReport'");
    target.mBtnLeftReport = finder.castView(view, R.id.btn_left_report, "field 'mBtnLeftReport'");
    view = finder.findRequiredView(source, R.id.btn_right_report, "field 'mBtnRightReport'");
    target.mBtnRightReport = finder.castView(view, R.id.btn_right_report, "field 'mBtnRightReport'");
    // The two divider lines are held as plain View, so they are stored without a cast.
    view = finder.findRequiredView(source, R.id.left_line, "field 'mLeftLine'");
    target.mLeftLine = view;
    view = finder.findRequiredView(source, R.id.tv_left_report, "field 'mTvLeftReport'");
    target.mTvLeftReport = finder.castView(view, R.id.tv_left_report, "field 'mTvLeftReport'");
    view = finder.findRequiredView(source, R.id.tv_right_report, "field 'mTvRightReport'");
    target.mTvRightReport = finder.castView(view, R.id.tv_right_report, "field 'mTvRightReport'");
    view = finder.findRequiredView(source, R.id.right_line, "field 'mRightLine'");
    target.mRightLine = view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the holder's references to the views once it is unbound.
    target.mBtnLeftReport = null;
    target.mBtnRightReport = null;
    target.mLeftLine = null;
    target.mTvLeftReport = null;
    target.mTvRightReport = null;
    target.mRightLine = null;
    target.mTvContent = null;
  }
}
