/*
 * Binds a CouponExchangeDialog's views and clicks. bind looks up each required view by numeric id
 * in source and casts two of them into the mEtExchange and mLoadingLayout fields. It routes taps
 * on two more views to onCancelClick and onOkClick through a debouncing listener. unbind clears
 * only the two fields and leaves the listeners on their views.
 */
package com.seldania.pi.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CouponExchangeDialog$$ViewBinder<T extends CouponExchangeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted descriptions only label the error raised when a required view is absent.
    view = finder.findRequiredView(source, 2131362328, "field 'mEtExchange'");
    target.mEtExchange = finder.castView(view, 2131362328, "field 'mEtExchange'");
    view = finder.findRequiredView(source, 2131363181, "field 'mLoadingLayout'");
    target.mLoadingLayout = finder.castView(view, 2131363181, "field 'mLoadingLayout'");
    view = finder.findRequiredView(source, 2131361927, "method 'onCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = finder.findRequiredView(source, 2131362026, "method 'onOkClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtExchange = null;
    target.mLoadingLayout = null;
  }
}
