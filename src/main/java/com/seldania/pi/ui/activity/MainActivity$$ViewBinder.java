/*
 * Looks up seven views in the given source through the ButterKnife finder and stores each in a
 * field of the target activity, casting every one except the coupon dot to its concrete widget
 * type. unbind clears the same fields so the activity stops holding the views.
 */
package com.seldania.pi.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the view is absent. The first field
    // stays a plain View, so it skips the castView step used for the others.
    view = (View) finder.findRequiredView(source, 2131364928, "field 'mNewCouponPoint'");
    target.mNewCouponPoint = view;
    view = (View) finder.findRequiredView(source, 2131363327, "field 'mOldUserGuideLayout'");
    target.mOldUserGuideLayout = (LinearLayout) finder.castView(view, 2131363327, "field 'mOldUserGuideLayout'");
    view = (View) finder.findRequiredView(source, 2131362494, "");
    target.mIbMy = (ImageButton) finder.castView(view, 2131362494, "");
    view = (View) finder.findRequiredView(source, 2131362551, "field 'mIvAllowView'");
    target.mIvAllowView = (ImageView) finder.castView(view, 2131362551, "field 'mIvAllowView'");
    view = (View) finder.findRequiredView(source, 2131364172, "field 'mTvGuide'");
    target.mTvGuide = (TextView) finder.castView(view, 2131364172, "field 'mTvGuide'");
    view = (View) finder.findRequiredView(source, 2131363575, "field 'rlMyLayout'");
    target.rlMyLayout = (RelativeLayout) finder.castView(view, 2131363575, "field 'rlMyLayout'");
    view = (View) finder.findRequiredView(source, 2131363613, "field 'mRlTarotBottomNav'");
    target.mRlTarotBottomNav = (RelativeLayout) finder.castView(view, 2131363613, "field 'mRlTarotBottomNav'");
  }

  @Override
  public void unbind(T target) {
    // These must be the same seven fields that bind fills, or a stale view stays referenced after
    // unbind.
    target.mNewCouponPoint = null;
    target.mOldUserGuideLayout = null;
    target.mIbMy = null;
    target.mIvAllowView = null;
    target.mTvGuide = null;
    target.rlMyLayout = null;
    target.mRlTarotBottomNav = null;
  }
}
