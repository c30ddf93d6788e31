/*
 * Binds SplashActivity's ad container, ad image, countdown text and top spacer view, found by
 * integer id in a source. A tap on the ad image goes to adClick and a tap on the countdown text
 * goes to onSkipClick. unbind clears the four fields.
 */
package com.seldania.pi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362378, "field 'mAdContainer'");
    target.mAdContainer = finder.castView(view, 2131362378, "field 'mAdContainer'");
    view = finder.findRequiredView(source, 2131362543, "field 'mIvAd' and method 'adClick'");
    target.mIvAd = finder.castView(view, 2131362543, "field 'mIvAd'");
    // The listener calls adClick with no argument; adClick itself ignores the tap until an ad
    // entity has been loaded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.adClick();
      }
    });
    view = finder.findRequiredView(source, 2131364038, "field 'mTvCountDownTime' and method 'onSkipClick'");
    target.mTvCountDownTime = finder.castView(view, 2131364038, "field 'mTvCountDownTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkipClick();
      }
    });
    view = finder.findRequiredView(source, 2131363912, "field 'mTopView'");
    // Stored uncast because mTopView is a plain View field.
    target.mTopView = view;
  }

  @Override
  public void unbind(T target) {
    target.mAdContainer = null;
    target.mIvAd = null;
    target.mTvCountDownTime = null;
    target.mTopView = null;
  }
}
