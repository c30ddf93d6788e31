/*
 * Connects a ChatComplaintDialog's view fields to the views found under a source object, and wires
 * its confirm button to confirm(); unbind clears the same six fields. Each lookup is required, so
 * every id must be present in the layout passed as the source.
 */
package com.seldania.pi.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ChatComplaintDialog$$ViewBinder<T extends ChatComplaintDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener attaches to the view found just
    // before it.
    View view;
    view = finder.findRequiredView(source, 2131363134, "field 'mLlOtherView'");
    target.mLlOtherView = finder.castView(view, 2131363134, "field 'mLlOtherView'");
    view = finder.findRequiredView(source, 2131362325, "field 'mEtDetail'");
    target.mEtDetail = finder.castView(view, 2131362325, "field 'mEtDetail'");
    view = finder.findRequiredView(source, 2131363491, "field 'mRgView'");
    target.mRgView = finder.castView(view, 2131363491, "field 'mRgView'");
    view = finder.findRequiredView(source, 2131361945, "field 'mBtnConfirm' and method 'confirm'");
    target.mBtnConfirm = finder.castView(view, 2131361945, "field 'mBtnConfirm'");
    // ButterKnife's debounced listener drops taps that arrive before the next frame, and confirm()
    // then applies its own double-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = finder.findRequiredView(source, 2131364756, "field 'mTvTip'");
    target.mTvTip = finder.castView(view, 2131364756, "field 'mTvTip'");
    view = finder.findRequiredView(source, 2131364035, "field 'mTvContentTip'");
    target.mTvContentTip = finder.castView(view, 2131364035, "field 'mTvContentTip'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; the click listener stays on the button view.
    target.mLlOtherView = null;
    target.mEtDetail = null;
    target.mRgView = null;
    target.mBtnConfirm = null;
    target.mTvTip = null;
    target.mTvContentTip = null;
  }
}
