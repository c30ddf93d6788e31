/*
 * Finds the required view under its id, casts it to LinearLayout for mBtnLock, and clears that
 * field in unbind.
 */
package com.seldania.pi.feature.flystar.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class FXLockDialog$$ViewBinder<T extends FXLockDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361996, "field 'mBtnLock'");
    target.mBtnLock = finder.<LinearLayout>castView(view, 2131361996, "field 'mBtnLock'");
  }

  @Override public void unbind(T target) {
    target.mBtnLock = null;
  }
}
