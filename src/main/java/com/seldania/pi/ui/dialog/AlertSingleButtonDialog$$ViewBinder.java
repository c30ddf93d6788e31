/*
 * Binds the single-button alert's views. Three fields come from required ids, a debounced click on
 * btn_ok calls open, and a touch listener on layout_outside calls onOutsideClick. A missing id
 * fails at bind time, and unbind clears only the three fields, leaving both listeners attached.
 */
package com.seldania.pi.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class AlertSingleButtonDialog$$ViewBinder<T extends AlertSingleButtonDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'open'");
    target.mBtnOk = finder.castView(view, R.id.btn_ok, "field 'mBtnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_outside, "method 'onOutsideClick'");
    // This is a touch listener, not a click listener, so onOutsideClick runs on every touch event,
    // and its return value decides whether the touch is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onOutsideClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mBtnOk = null;
  }
}
