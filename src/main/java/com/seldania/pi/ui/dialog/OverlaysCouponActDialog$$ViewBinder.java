/*
 * Binds six views of the coupon overlay layout into the target activity's fields and clears them
 * again. bind looks up each view by id and stores it in the matching field, and unbind sets the
 * same six fields back to null.
 */
package com.seldania.pi.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class OverlaysCouponActDialog$$ViewBinder<T extends OverlaysCouponActDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView fails if the id is absent from source, and the quoted field
   * name is used in that failure message. castView then converts the found View to the field's
   * declared type, so a layout element of the wrong type also fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTvTopTitle'");
    target.mTvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'mTvTopTitle'");
    view = finder.findRequiredView(source, R.id.tv_coupon_money, "field 'mTvCouponPrice'");
    target.mTvCouponPrice = finder.castView(view, R.id.tv_coupon_money, "field 'mTvCouponPrice'");
    view = finder.findRequiredView(source, R.id.tv_coupon_title, "field 'mTvCouponTitle'");
    target.mTvCouponTitle = finder.castView(view, R.id.tv_coupon_title, "field 'mTvCouponTitle'");
    view = finder.findRequiredView(source, R.id.tv_coupon_deadline, "field 'mTvCouponDeadline'");
    target.mTvCouponDeadline = finder.castView(view, R.id.tv_coupon_deadline, "field 'mTvCouponDeadline'");
    view = finder.findRequiredView(source, R.id.btn_coupon_use, "field 'mBtnUse'");
    target.mBtnUse = finder.castView(view, R.id.btn_coupon_use, "field 'mBtnUse'");
    view = finder.findRequiredView(source, R.id.tv_minus_price, "field 'mTvMinusPrice'");
    target.mTvMinusPrice = finder.castView(view, R.id.tv_minus_price, "field 'mTvMinusPrice'");
  }

  /**
   * Clears exactly the fields bind set, in the same order, so the target stops referencing the
   * views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.mTvTopTitle = null;
    target.mTvCouponPrice = null;
    target.mTvCouponTitle = null;
    target.mTvCouponDeadline = null;
    target.mBtnUse = null;
    target.mTvMinusPrice = null;
  }
}
