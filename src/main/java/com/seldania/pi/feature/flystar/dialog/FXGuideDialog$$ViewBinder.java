/*
 * Wires an FXGuideDialog to its view. The content TextView goes into mTvContent, and two more
 * views get click listeners that call onBtnClick, which tells them apart by id. unbind clears only
 * mTvContent.
 */
package com.seldania.pi.feature.flystar.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FXGuideDialog$$ViewBinder<T extends FXGuideDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the view is missing, naming the field from the quoted string.
    view = finder.findRequiredView(source, 2131364031, "field 'mTvContent'");
    target.mTvContent = finder.<TextView>castView(view, 2131364031, "field 'mTvContent'");
    view = finder.findRequiredView(source, 2131362024, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131361936, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvContent = null;
  }
}
