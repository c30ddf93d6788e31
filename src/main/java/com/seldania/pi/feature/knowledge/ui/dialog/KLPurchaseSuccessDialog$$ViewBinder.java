/*
 * Binds KLPurchaseSuccessDialog's title text view, content text view and confirm button, and wires
 * the button to the dialog's open method through a debouncing listener. unbind nulls all three
 * references so the dialog no longer holds the detached views.
 */
package com.seldania.pi.feature.knowledge.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class KLPurchaseSuccessDialog$$ViewBinder<T extends KLPurchaseSuccessDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    // The button field is typed View, so it is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'open'");
    target.mBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.open();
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
