/*
 * Connects a CouponChooseDialog's three view fields to the views found under a source object and
 * sends debounced clicks on the confirm button to open(). The button is found only for its
 * listener, so unbind clears just the three fields.
 */
package com.seldania.pi.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CouponChooseDialog$$ViewBinder<T extends CouponChooseDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364116, "field 'mTvEnableNumber'");
    target.mTvEnableNumber = finder.castView(view, 2131364116, "field 'mTvEnableNumber'");
    view = finder.findRequiredView(source, 2131363466, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131363466, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131362314, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, 2131362314, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, 2131362024, "method 'open'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvEnableNumber = null;
    target.mRecyclerView = null;
    target.mEmptyLayout = null;
  }
}
