/*
 * Binds the sixteen view fields of the coupon row holder to the views with matching resource ids
 * inside a row, and clears them again. bind looks up each id in source with findRequiredView,
 * passing a description that names the target field, then casts the found view to the field's
 * declared type with castView before assigning it. unbind sets the same sixteen fields to null, so
 * any field read between unbind and the next bind gets null.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class MyCouponNotUsedAdapter$ViewHolder$$ViewBinder<T extends MyCouponNotUsedAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries each found view from the lookup to the
    // cast that follows.
    View view;
    // The lookup is the required kind, so a row layout without this id fails here with an error
    // built from the description "field 'tvDelta'" rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_delta, "field 'tvDelta'");
    // castView converts the found view to the type of the field it is assigned to, here a
    // TextView.
    target.tvDelta = finder.castView(view, R.id.tv_delta, "field 'tvDelta'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.tv_voucher, "field 'tvVoucher'");
    target.tvVoucher = finder.castView(view, R.id.tv_voucher, "field 'tvVoucher'");
    view = finder.findRequiredView(source, R.id.iv_coupon_new, "field 'ivCouponNew'");
    target.ivCouponNew = finder.castView(view, R.id.iv_coupon_new, "field 'ivCouponNew'");
    view = finder.findRequiredView(source, R.id.iv_detail_btn, "field 'ivDetailBtn'");
    target.ivDetailBtn = finder.castView(view, R.id.iv_detail_btn, "field 'ivDetailBtn'");
    view = finder.findRequiredView(source, R.id.tv_detail_btn, "field 'tvDetailBtn'");
    target.tvDetailBtn = finder.castView(view, R.id.tv_detail_btn, "field 'tvDetailBtn'");
    view = finder.findRequiredView(source, R.id.rl_detail, "field 'rlDetail'");
    target.rlDetail = finder.castView(view, R.id.rl_detail, "field 'rlDetail'");
    view = finder.findRequiredView(source, R.id.tv_to_use, "field 'tvToUse'");
    target.tvToUse = finder.castView(view, R.id.tv_to_use, "field 'tvToUse'");
    // From here on the description names the holder field (mTvToSend) while the id keeps its own
    // spelling, so a lookup error points at the field to check.
    view = finder.findRequiredView(source, R.id.tv_to_send, "field 'mTvToSend'");
    target.mTvToSend = finder.castView(view, R.id.tv_to_send, "field 'mTvToSend'");
    view = finder.findRequiredView(source, R.id.tv_cancel_send, "field 'mTvCancelSend'");
    target.mTvCancelSend = finder.castView(view, R.id.tv_cancel_send, "field 'mTvCancelSend'");
    view = finder.findRequiredView(source, R.id.layout_send, "field 'mLayoutSend'");
    target.mLayoutSend = finder.castView(view, R.id.layout_send, "field 'mLayoutSend'");
    view = finder.findRequiredView(source, R.id.ll_voucher_view, "field 'mLlVoucherView'");
    target.mLlVoucherView = finder.castView(view, R.id.ll_voucher_view, "field 'mLlVoucherView'");
    // The id is used exactly as spelled, tv_miusPrice, so the layout resource must declare it with
    // that same spelling.
    view = finder.findRequiredView(source, R.id.tv_miusPrice, "field 'mTvMiusPrice'");
    target.mTvMiusPrice = finder.castView(view, R.id.tv_miusPrice, "field 'mTvMiusPrice'");
  }

  /**
   * Releases every bound view reference of the holder; each field must be bound again before the
   * holder is used.
   */
  @Override
  public void unbind(T target) {
    target.tvDelta = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvDetail = null;
    target.tvVoucher = null;
    target.ivCouponNew = null;
    target.ivDetailBtn = null;
    target.tvDetailBtn = null;
    target.rlDetail = null;
    target.tvToUse = null;
    target.mTvToSend = null;
    target.mTvCancelSend = null;
    target.mLayoutSend = null;
    target.mLlVoucherView = null;
    target.mTvMiusPrice = null;
  }
}
