/*
 * Connects a CouponItemView to the views of its inflated layout. bind finds each view by resource
 * id, casts it into the matching field, and makes a click on one more view call the target's
 * onItemClick. unbind clears those fields. bind has to run after the layout is inflated and before
 * any field is read.
 */
package com.seldania.pi.feature.invite;

import android.view.View;

import butterknife.ButterKnife;

public class CouponItemView$$ViewBinder<T extends com.seldania.pi.feature.invite.CouponItemView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error when no view carries the id; the quoted text names the
    // field in that error, so a layout lacking any of these views stops binding at that point.
    view = finder.findRequiredView(source, 2131363012, "field 'mLijianLayout'");
    // castView casts the found view to the field's declared type, so a view whose class does not
    // match that type fails here rather than later.
    target.mLijianLayout = finder.castView(view, 2131363012, "field 'mLijianLayout'");
    view = finder.findRequiredView(source, 2131364066, "field 'mTvDelta'");
    target.mTvDelta = finder.castView(view, 2131364066, "field 'mTvDelta'");
    view = finder.findRequiredView(source, 2131364068, "field 'mTvDeltaLabel'");
    target.mTvDeltaLabel = finder.castView(view, 2131364068, "field 'mTvDeltaLabel'");
    view = finder.findRequiredView(source, 2131364529, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, 2131364529, "field 'mTvPrice'");
    view = finder.findRequiredView(source, 2131364828, "field 'mTvVoucher'");
    target.mTvVoucher = finder.castView(view, 2131364828, "field 'mTvVoucher'");
    view = finder.findRequiredView(source, 2131364759, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131364759, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131363553, "field 'mRlItem'");
    target.mRlItem = finder.castView(view, 2131363553, "field 'mRlItem'");
    view = finder.findRequiredView(source, 2131362389, "field 'mFlContainer'");
    target.mFlContainer = finder.castView(view, 2131362389, "field 'mFlContainer'");
    view = finder.findRequiredView(source, 2131362767, "field 'mIvSelectedIcon'");
    target.mIvSelectedIcon = finder.castView(view, 2131362767, "field 'mIvSelectedIcon'");
    view = finder.findRequiredView(source, 2131363176, "field 'mLlVoucher'");
    target.mLlVoucher = finder.castView(view, 2131363176, "field 'mLlVoucher'");
    view = finder.findRequiredView(source, 2131364829, "field 'mTvVoucherprice'");
    target.mTvVoucherprice = finder.castView(view, 2131364829, "field 'mTvVoucherprice'");
    // The clicked view is only looked up and given a listener, not stored in any field.
    view = finder.findRequiredView(source, 2131363506, "method 'onItemClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onItemClick(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mLijianLayout = null;
    target.mTvDelta = null;
    target.mTvDeltaLabel = null;
    target.mTvPrice = null;
    target.mTvVoucher = null;
    target.mTvTitle = null;
    target.mRlItem = null;
    target.mFlContainer = null;
    target.mIvSelectedIcon = null;
    target.mLlVoucher = null;
    target.mTvVoucherprice = null;
  }
}
