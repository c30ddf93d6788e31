/*
 * Connects PurchaseReportActivity's views to its fields and click handlers through ButterKnife.
 * bind looks up each required view by resource id in the source and casts it into the matching
 * activity field. Where a click handler exists, bind attaches a DebouncingOnClickListener that
 * forwards the click to that activity method. unbind sets the same fields back to null so the
 * activity stops holding the views. bind must run before any of these fields is read, and
 * findRequiredView throws when an id is missing from the layout, quoting the field or method text
 * in its message.
 */
package com.seldania.pi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Typed on T so a subclass of PurchaseReportActivity can use the same binding; the fields it
 * writes have no access modifier on the activity, which is why this binder lives in the same
 * package.
 */
public class PurchaseReportActivity$$ViewBinder<T extends PurchaseReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and overwritten each time, so each listener must be
    // attached right after its own lookup and before the next findRequiredView call.
    View view;
    view = finder.findRequiredView(source, 2131363912, "field 'mTopView'");
    // mTopView, mLineCoupon and mViewLinePai are declared as plain View, so a direct cast is
    // enough and castView's type check is not needed.
    target.mTopView = (View) view;
    view = finder.findRequiredView(source, 2131364759, "field 'mTvHeaderTitle'");
    // castView checks the found view against the field's declared type, so a layout holding a
    // different widget class under this id fails during binding rather than at first use.
    target.mTvHeaderTitle = finder.castView(view, 2131364759, "field 'mTvHeaderTitle'");
    view = finder.findRequiredView(source, 2131363814, "field 'mSwitchButton'");
    target.mSwitchButton = finder.castView(view, 2131363814, "field 'mSwitchButton'");
    view = finder.findRequiredView(source, 2131364538, "field 'mTvPurchaseNeed'");
    target.mTvPurchaseNeed = finder.castView(view, 2131364538, "field 'mTvPurchaseNeed'");
    view = finder.findRequiredView(source, 2131364502, "field 'mTvPiToDelta'");
    target.mTvPiToDelta = finder.castView(view, 2131364502, "field 'mTvPiToDelta'");
    view = finder.findRequiredView(source, 2131364070, "field 'mTvDeltaValue'");
    target.mTvDeltaValue = finder.castView(view, 2131364070, "field 'mTvDeltaValue'");
    view = finder.findRequiredView(source, 2131364426, "field 'mTvNeedRechargePrice'");
    target.mTvNeedRechargePrice = finder.castView(view, 2131364426, "field 'mTvNeedRechargePrice'");
    view = finder.findRequiredView(source, 2131362719, "field 'mIvPayMethod'");
    target.mIvPayMethod = finder.castView(view, 2131362719, "field 'mIvPayMethod'");
    view = finder.findRequiredView(source, 2131364495, "field 'mTvPayMethod'");
    target.mTvPayMethod = finder.castView(view, 2131364495, "field 'mTvPayMethod'");
    view = finder.findRequiredView(source, 2131363593, "field 'mPurchaseTopLayout'");
    target.mPurchaseTopLayout = finder.castView(view, 2131363593, "field 'mPurchaseTopLayout'");
    view = finder.findRequiredView(source, 2131363383, "field 'mPurchaseBtnView'");
    target.mPurchaseBtnView = finder.castView(view, 2131363383, "field 'mPurchaseBtnView'");
    // When an id carries both a field and a click method, the description names both, and the
    // listener is attached only after the field has been set.
    view = finder.findRequiredView(source, 2131361950, "field 'mBtnDeltaSelected' and method 'onDeltaSelected'");
    target.mBtnDeltaSelected = finder.castView(view, 2131361950, "field 'mBtnDeltaSelected'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the main thread has
    // handled the previous one. Several of the activity's handlers add a
    // ClickUtil.isFastDoubleClick check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeltaSelected();
      }
    });
    view = finder.findRequiredView(source, 2131364532, "field 'mTvPriceType'");
    target.mTvPriceType = finder.castView(view, 2131364532, "field 'mTvPriceType'");
    view = finder.findRequiredView(source, 2131364041, "field 'mTvCouponDelta'");
    target.mTvCouponDelta = finder.castView(view, 2131364041, "field 'mTvCouponDelta'");
    view = finder.findRequiredView(source, 2131364168, "field 'mTvGoCouponBuy'");
    target.mTvGoCouponBuy = finder.castView(view, 2131364168, "field 'mTvGoCouponBuy'");
    view = finder.findRequiredView(source, 2131362037, "field 'mLayoutPayMethod' and method 'onPayMethodBtnClick'");
    target.mLayoutPayMethod = finder.castView(view, 2131362037, "field 'mLayoutPayMethod'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayMethodBtnClick();
      }
    });
    view = finder.findRequiredView(source, 2131364560, "field 'mTvReadyPrice'");
    target.mTvReadyPrice = finder.castView(view, 2131364560, "field 'mTvReadyPrice'");
    view = finder.findRequiredView(source, 2131364531, "field 'mTvPriceTitle'");
    target.mTvPriceTitle = finder.castView(view, 2131364531, "field 'mTvPriceTitle'");
    view = finder.findRequiredView(source, 2131363052, "field 'mLineCoupon'");
    target.mLineCoupon = (View) view;
    view = finder.findRequiredView(source, 2131361946, "field 'mBtnCoupon' and method 'onCouponBtnClick'");
    target.mBtnCoupon = finder.castView(view, 2131361946, "field 'mBtnCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCouponBtnClick();
      }
    });
    view = finder.findRequiredView(source, 2131363811, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, 2131363811, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, 2131364153, "field 'mTvFlyTip'");
    target.mTvFlyTip = finder.castView(view, 2131364153, "field 'mTvFlyTip'");
    view = finder.findRequiredView(source, 2131362036, "field 'mBtnPaiZhiLayout'");
    target.mBtnPaiZhiLayout = finder.castView(view, 2131362036, "field 'mBtnPaiZhiLayout'");
    view = finder.findRequiredView(source, 2131363005, "field 'mTvLeftPaiZhi'");
    target.mTvLeftPaiZhi = finder.castView(view, 2131363005, "field 'mTvLeftPaiZhi'");
    view = finder.findRequiredView(source, 2131364493, "field 'mTvPaiZhiValue'");
    target.mTvPaiZhiValue = finder.castView(view, 2131364493, "field 'mTvPaiZhiValue'");
    view = finder.findRequiredView(source, 2131362035, "field 'mBtnPaiDeduction' and method 'onPaiDeductionBtnClick'");
    target.mBtnPaiDeduction = finder.castView(view, 2131362035, "field 'mBtnPaiDeduction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPaiDeductionBtnClick();
      }
    });
    view = finder.findRequiredView(source, 2131364927, "field 'mViewLinePai'");
    target.mViewLinePai = (View) view;
    // The back, purchase and invite views are bound only for their click methods; no field keeps
    // them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, 2131361919, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = finder.findRequiredView(source, 2131362044, "method 'onPurchaseBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPurchaseBtnClick();
      }
    });
    view = finder.findRequiredView(source, 2131361972, "method 'goInvite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goInvite();
      }
    });
  }

  /**
   * unbind nulls exactly the fields that bind assigned. The click listeners set in bind stay on
   * the views and keep a reference to target.
   */
  @Override
  public void unbind(T target) {
    target.mTopView = null;
    target.mTvHeaderTitle = null;
    target.mSwitchButton = null;
    target.mTvPurchaseNeed = null;
    target.mTvPiToDelta = null;
    target.mTvDeltaValue = null;
    target.mTvNeedRechargePrice = null;
    target.mIvPayMethod = null;
    target.mTvPayMethod = null;
    target.mPurchaseTopLayout = null;
    target.mPurchaseBtnView = null;
    target.mBtnDeltaSelected = null;
    target.mTvPriceType = null;
    target.mTvCouponDelta = null;
    target.mTvGoCouponBuy = null;
    target.mLayoutPayMethod = null;
    target.mTvReadyPrice = null;
    target.mTvPriceTitle = null;
    target.mLineCoupon = null;
    target.mBtnCoupon = null;
    target.mRefreshLayout = null;
    target.mTvFlyTip = null;
    target.mBtnPaiZhiLayout = null;
    target.mTvLeftPaiZhi = null;
    target.mTvPaiZhiValue = null;
    target.mBtnPaiDeduction = null;
    target.mViewLinePai = null;
  }
}
