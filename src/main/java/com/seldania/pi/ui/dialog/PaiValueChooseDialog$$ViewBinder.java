/*
 * Connects PaiValueChooseDialog's annotated fields and click methods to a view tree. bind looks up
 * each required view by resource id, casts it to the field's type, assigns it, and attaches a
 * click listener where a method is named. unbind clears the same fields. Each selectable option is
 * wired twice, once through its radio button and once through its row container, and both call the
 * same handler.
 */
package com.seldania.pi.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PaiValueChooseDialog$$ViewBinder<T extends PaiValueChooseDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if no view with the id exists in source, so the layout must contain
   * every view listed here. The quoted text only names the field or method in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131363491, "field 'mRgChoose'");
    target.mRgChoose = finder.castView(view, 2131363491, "field 'mRgChoose'");
    view = finder.findRequiredView(source, 2131363412, "field 'mRbUse20Delta' and method 'onUse20DeltaClick'");
    target.mRbUse20Delta = finder.castView(view, 2131363412, "field 'mRbUse20Delta'");
    // DebouncingOnClickListener drops repeated taps that arrive before the main thread has
    // processed the first one. This keeps a quick double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUse20DeltaClick();
      }
    });
    view = finder.findRequiredView(source, 2131363410, "field 'mRbUse10Delta' and method 'onUse10DeltaClick'");
    target.mRbUse10Delta = finder.castView(view, 2131363410, "field 'mRbUse10Delta'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUse10DeltaClick();
      }
    });
    view = finder.findRequiredView(source, 2131363442, "field 'mRbNoUseDelta' and method 'onNoUseDeltaClick'");
    target.mRbNoUseDelta = finder.castView(view, 2131363442, "field 'mRbNoUseDelta'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoUseDeltaClick();
      }
    });
    view = finder.findRequiredView(source, 2131363925, "field 'mTv20UseDelta'");
    target.mTv20UseDelta = finder.castView(view, 2131363925, "field 'mTv20UseDelta'");
    view = finder.findRequiredView(source, 2131363924, "field 'mTv10UseDelta'");
    target.mTv10UseDelta = finder.castView(view, 2131363924, "field 'mTv10UseDelta'");
    view = finder.findRequiredView(source, 2131364437, "field 'mTvNoUseDelta'");
    target.mTvNoUseDelta = finder.castView(view, 2131364437, "field 'mTvNoUseDelta'");
    // This row container calls the same onUse20DeltaClick as the radio button. A tap anywhere on
    // the row therefore selects the option.
    view = finder.findRequiredView(source, 2131361912, "field 'mBtn20Delta' and method 'onUse20DeltaClick'");
    target.mBtn20Delta = finder.castView(view, 2131361912, "field 'mBtn20Delta'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUse20DeltaClick();
      }
    });
    view = finder.findRequiredView(source, 2131361911, "field 'mBtn10Delta' and method 'onUse10DeltaClick'");
    target.mBtn10Delta = finder.castView(view, 2131361911, "field 'mBtn10Delta'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUse10DeltaClick();
      }
    });
    view = finder.findRequiredView(source, 2131362020, "field 'mBtnNoData' and method 'onNoUseDeltaClick'");
    target.mBtnNoData = finder.castView(view, 2131362020, "field 'mBtnNoData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoUseDeltaClick();
      }
    });
    view = finder.findRequiredView(source, 2131364413, "field 'mTvMyPiValue'");
    target.mTvMyPiValue = finder.castView(view, 2131364413, "field 'mTvMyPiValue'");
    // The confirm view has no field of its own, only a listener. For that reason unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, 2131362024, "method 'open'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open();
      }
    });
  }

  /**
   * Only the fields are set to null. The listeners already attached to the views stay in place.
   */
  @Override public void unbind(T target) {
    target.mRgChoose = null;
    target.mRbUse20Delta = null;
    target.mRbUse10Delta = null;
    target.mRbNoUseDelta = null;
    target.mTv20UseDelta = null;
    target.mTv10UseDelta = null;
    target.mTvNoUseDelta = null;
    target.mBtn20Delta = null;
    target.mBtn10Delta = null;
    target.mBtnNoData = null;
    target.mTvMyPiValue = null;
  }
}
