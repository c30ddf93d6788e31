/*
 * Connects a ChatDelDialog's six view fields to the views found under a source object and wires
 * four handlers. cancel, open and blackContentClick run on click, and onOutsideClick runs on touch
 * of a background view. Each lookup is required, so every id must exist in the layout. unbind
 * clears the fields but leaves the listeners on their views.
 */
package com.seldania.pi.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ChatDelDialog$$ViewBinder<T extends ChatDelDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364759, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131364759, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131364031, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, 2131364031, "field 'mTvContent'");
    view = finder.findRequiredView(source, 2131361927, "field 'mBtnCancel' and method 'cancel'");
    target.mBtnCancel = finder.castView(view, 2131361927, "field 'mBtnCancel'");
    // Click handlers are debounced, so taps that arrive before the next frame are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // The confirm button goes to open(), which passes the checkbox state to the listener.
    view = finder.findRequiredView(source, 2131362026, "field 'mBtnOpen' and method 'open'");
    target.mBtnOpen = finder.castView(view, 2131362026, "field 'mBtnOpen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open();
      }
    });
    view = finder.findRequiredView(source, 2131362141, "field 'mCbBlack'");
    target.mCbBlack = finder.castView(view, 2131362141, "field 'mCbBlack'");
    // The label is clickable, so tapping the text toggles the checkbox as well.
    view = finder.findRequiredView(source, 2131363972, "field 'mTvBlackContent' and method 'blackContentClick'");
    target.mTvBlackContent = finder.castView(view, 2131363972, "field 'mTvBlackContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.blackContentClick();
      }
    });
    // This background view is looked up only for its listener; no field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, 2131363347, "method 'onOutsideClick'");
    // This is a touch listener, not a click listener, so it runs for every touch event, and its
    // return value decides whether the event is consumed; onOutsideClick returns false.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onOutsideClick(
        );
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mBtnCancel = null;
    target.mBtnOpen = null;
    target.mCbBlack = null;
    target.mTvBlackContent = null;
  }
}
