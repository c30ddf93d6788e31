/*
 * Copies ten child views of an inflated month-luck layout into the matching fields of a
 * MonthLuckLayout, and clears them again. bind runs the same two steps for each field:
 * findRequiredView looks up the view by resource id under source, then castView converts it to the
 * field's type, TextView or LineView. The quoted field name in each call is only the text
 * ButterKnife puts in its error when the id is absent or the view has another type. unbind sets
 * the same ten fields back to null, so the two methods must list exactly the same fields.
 */
package com.seldania.pi.feature.report.RunningYear2020.ui.layout;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.widget.LineView;

public class MonthLuckLayout$$ViewBinder<T extends MonthLuckLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view local is reused for every lookup, and fields are assigned in order, so a
   * missing id stops binding with an exception and leaves the later fields unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.seldania.pi.R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, com.seldania.pi.R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, com.seldania.pi.R.id.lineView_float, "field 'mLineViewFloat'");
    target.mLineViewFloat = (LineView) finder.castView(view, com.seldania.pi.R.id.lineView_float, "field 'mLineViewFloat'");
    view = finder.findRequiredView(source, R.id.tv_attention_left_month, "field 'mTvAttentionLeftMonth'");
    target.mTvAttentionLeftMonth = (TextView) finder.castView(view, R.id.tv_attention_left_month, "field 'mTvAttentionLeftMonth'");
    view = finder.findRequiredView(source, R.id.tv_attention_center_month, "field 'mTvAttentionCenterMonth'");
    target.mTvAttentionCenterMonth = (TextView) finder.castView(view, R.id.tv_attention_center_month, "field 'mTvAttentionCenterMonth'");
    view = finder.findRequiredView(source, R.id.tv_attention_right_month, "field 'mTvAttentionRightMonth'");
    target.mTvAttentionRightMonth = (TextView) finder.castView(view, R.id.tv_attention_right_month, "field 'mTvAttentionRightMonth'");
    view = finder.findRequiredView(source, R.id.tv_attention_left_title, "field 'mTvAttentionLeftTitle'");
    target.mTvAttentionLeftTitle = (TextView) finder.castView(view, R.id.tv_attention_left_title, "field 'mTvAttentionLeftTitle'");
    view = finder.findRequiredView(source, R.id.tv_attention_center_title, "field 'mTvAttentionCenterTitle'");
    target.mTvAttentionCenterTitle = (TextView) finder.castView(view, R.id.tv_attention_center_title, "field 'mTvAttentionCenterTitle'");
    view = finder.findRequiredView(source, R.id.tv_attention_right_title, "field 'mTvAttentionRightTitle'");
    target.mTvAttentionRightTitle = (TextView) finder.castView(view, R.id.tv_attention_right_title, "field 'mTvAttentionRightTitle'");
    view = finder.findRequiredView(source, R.id.tv_pre_view_year, "field 'mTvPreViewYear'");
    target.mTvPreViewYear = (TextView) finder.castView(view, R.id.tv_pre_view_year, "field 'mTvPreViewYear'");
    view = finder.findRequiredView(source, R.id.tv_next_view_year, "field 'mTvNextViewYear'");
    target.mTvNextViewYear = (TextView) finder.castView(view, R.id.tv_next_view_year, "field 'mTvNextViewYear'");
  }

  /**
   * After this call every bound field reads null, so calling the target's setData would throw
   * NullPointerException at its first view access.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mLineViewFloat = null;
    target.mTvAttentionLeftMonth = null;
    target.mTvAttentionCenterMonth = null;
    target.mTvAttentionRightMonth = null;
    target.mTvAttentionLeftTitle = null;
    target.mTvAttentionCenterTitle = null;
    target.mTvAttentionRightTitle = null;
    target.mTvPreViewYear = null;
    target.mTvNextViewYear = null;
  }
}
