/*
 * Wires the text view, blue point image and main layout of a ReportAdjustDirectionAdapter row to
 * the holder's fields. Each id is looked up as a required view and cast to the field's type, and
 * unbind sets all three fields back to null.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class ReportAdjustDirectionAdapter$ViewHolder$$ViewBinder<T extends ReportAdjustDirectionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_textView, "field 'tvTextView'");
    target.tvTextView = finder.castView(view, R.id.tv_textView, "field 'tvTextView'");
    view = finder.findRequiredView(source, R.id.iv_blue_point, "field 'ivBluePoint'");
    target.ivBluePoint = finder.castView(view, R.id.iv_blue_point, "field 'ivBluePoint'");
    view = finder.findRequiredView(source, R.id.rl_main_layout, "field 'rlMainLayout'");
    target.rlMainLayout = finder.castView(view, R.id.rl_main_layout, "field 'rlMainLayout'");
  }

  @Override public void unbind(T target) {
    target.tvTextView = null;
    target.ivBluePoint = null;
    target.rlMainLayout = null;
  }
}
