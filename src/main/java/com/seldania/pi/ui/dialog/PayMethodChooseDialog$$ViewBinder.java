/*
 * Connects PayMethodChooseDialog's fields and click methods to a view tree, looking up each
 * required view by id. The two radio buttons, their labels and the group are assigned to fields
 * only. The two row views and the confirm view get debouncing click listeners but no fields.
 * unbind sets every assigned field back to null.
 */
package com.seldania.pi.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PayMethodChooseDialog$$ViewBinder<T extends PayMethodChooseDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131363491, "field 'mRgChoose'");
    target.mRgChoose = finder.castView(view, 2131363491, "field 'mRgChoose'");
    // The radio buttons themselves get no listener. A tap on one relies on the group's own
    // handling, and the labels are not updated.
    view = finder.findRequiredView(source, 2131363453, "field 'mRbWeixin'");
    target.mRbWeixin = finder.castView(view, 2131363453, "field 'mRbWeixin'");
    view = finder.findRequiredView(source, 2131363417, "field 'mRbAlipay'");
    target.mRbAlipay = finder.castView(view, 2131363417, "field 'mRbAlipay'");
    view = finder.findRequiredView(source, 2131364834, "field 'mTvWeixin'");
    target.mTvWeixin = finder.castView(view, 2131364834, "field 'mTvWeixin'");
    view = finder.findRequiredView(source, 2131363944, "field 'mTvAlipay'");
    target.mTvAlipay = finder.castView(view, 2131363944, "field 'mTvAlipay'");
    // Each row view only forwards clicks to its handler, which checks the matching radio button
    // and updates both labels.
    view = finder.findRequiredView(source, 2131362106, "method 'onWeichatBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeichatBtnClick();
      }
    });
    view = finder.findRequiredView(source, 2131361916, "method 'onAlipayBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlipayBtnClick();
      }
    });
    // The confirm view is bound only for its click. open reads the group's checked id when it
    // runs.
    view = finder.findRequiredView(source, 2131362024, "method 'open'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open();
      }
    });
  }

  /**
   * Only the five assigned fields are cleared. The listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mRgChoose = null;
    target.mRbWeixin = null;
    target.mRbAlipay = null;
    target.mTvWeixin = null;
    target.mTvAlipay = null;
  }
}
