/*
 * Binds the recharge screen's views and click handlers onto a RechargeActivity. bind looks up each
 * required view in the source by resource id and stores it in the matching field, casting it where
 * the field type is narrower than View. It then attaches a debounced click listener to five
 * buttons, each calling one handler method on the activity. unbind clears the ten view fields. The
 * click listeners stay attached to their views.
 */
package com.seldania.pi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.kareluo.ui.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local view variable is reused for every lookup. findRequiredView fails if the id is
    // absent from the source, and the quoted text names the field or method in the error.
    View view;
    view = finder.findRequiredView(source, 2131363912, "field 'mTopView'");
    // mTopView is declared as a plain View, so it is assigned without castView.
    target.mTopView = view;
    view = finder.findRequiredView(source, 2131364759, "field 'mTvHeaderTitle'");
    target.mTvHeaderTitle = finder.castView(view, 2131364759, "field 'mTvHeaderTitle'");
    view = finder.findRequiredView(source, 2131364412, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, 2131364412, "field 'mTvMoney'");
    view = finder.findRequiredView(source, 2131363736, "field 'mSgvRecharge'");
    target.mSgvRecharge = finder.castView(view, 2131363736, "field 'mSgvRecharge'");
    view = finder.findRequiredView(source, 2131363123, "field 'mLlMyDelta'");
    target.mLlMyDelta = finder.castView(view, 2131363123, "field 'mLlMyDelta'");
    // Unlike the other lookups, this id comes from the imported library R class rather than a
    // numeric literal.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, 2131363126, "field 'mLlNavBar'");
    target.mLlNavBar = finder.castView(view, 2131363126, "field 'mLlNavBar'");
    view = finder.findRequiredView(source, 2131363136, "field 'mLlPayMethodLayout'");
    target.mLlPayMethodLayout = finder.castView(view, 2131363136, "field 'mLlPayMethodLayout'");
    view = finder.findRequiredView(source, 2131362926, "field 'mLayoutMiRecharge'");
    target.mLayoutMiRecharge = finder.castView(view, 2131362926, "field 'mLayoutMiRecharge'");
    view = finder.findRequiredView(source, 2131364007, "field 'mTvChargeValue'");
    target.mTvChargeValue = finder.castView(view, 2131364007, "field 'mTvChargeValue'");
    view = finder.findRequiredView(source, 2131362499, "method 'onNavRightClick'");
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // has handled the current one. The activity's ClickUtil checks then filter rapid repeats a
    // second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onNavRightClick();
      }
    });
    view = finder.findRequiredView(source, 2131361919, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackClick();
      }
    });
    view = finder.findRequiredView(source, 2131362106, "method 'onBtnWeichat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBtnWeichat();
      }
    });
    view = finder.findRequiredView(source, 2131361916, "method 'onBtnAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBtnAlipay();
      }
    });
    view = finder.findRequiredView(source, 2131364391, "method 'onMiRechargeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onMiRechargeClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are released here. The listeners set in bind keep their reference to the
    // target.
    target.mTopView = null;
    target.mTvHeaderTitle = null;
    target.mTvMoney = null;
    target.mSgvRecharge = null;
    target.mLlMyDelta = null;
    target.mScrollView = null;
    target.mLlNavBar = null;
    target.mLlPayMethodLayout = null;
    target.mLayoutMiRecharge = null;
    target.mTvChargeValue = null;
  }
}
