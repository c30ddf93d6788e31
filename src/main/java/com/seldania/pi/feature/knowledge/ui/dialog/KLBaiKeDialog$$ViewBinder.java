/*
 * Binds KLBaiKeDialog's content text view and sends clicks on both its confirm button and its
 * encyclopedia link to the single onBtnClick handler, which tells them apart by view id. unbind
 * clears only the text view reference.
 */
package com.seldania.pi.feature.knowledge.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class KLBaiKeDialog$$ViewBinder<T extends KLBaiKeDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    // Each listener is a DebouncingOnClickListener, so a burst of taps within one frame reaches
    // onBtnClick only once; a missing id makes findRequiredView throw with the quoted description.
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_baike, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvContent = null;
  }
}
