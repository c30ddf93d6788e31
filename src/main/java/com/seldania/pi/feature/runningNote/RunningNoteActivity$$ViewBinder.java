/*
 * Connects a RunningNoteActivity to its inflated views. bind looks up each view by numeric id
 * through the Finder, casts four of them into the activity's fields, and routes clicks on three
 * views to the activity's onBtnClick. unbind clears those four fields again.
 */
package com.seldania.pi.feature.runningNote;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RunningNoteActivity$$ViewBinder<T extends RunningNoteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error that findRequiredView raises when no view with
    // this id exists in the source.
    view = finder.findRequiredView(source, 2131363481, "field 'mHeaderNav'");
    target.mHeaderNav = finder.castView(view, 2131363481, "field 'mHeaderNav'");
    view = finder.findRequiredView(source, 2131364934, "field 'mViewPagerLayout'");
    target.mViewPagerLayout = finder.castView(view, 2131364934, "field 'mViewPagerLayout'");
    view = finder.findRequiredView(source, 2131362417, "field 'mFlTip'");
    target.mFlTip = finder.castView(view, 2131362417, "field 'mFlTip'");
    // This view is both stored in a field and used as a click target, so its lookup description
    // names both.
    view = finder.findRequiredView(source, 2131362420, "field 'mFlUserGuide' and method 'onBtnClick'");
    target.mFlUserGuide = finder.castView(view, 2131362420, "field 'mFlUserGuide'");
    // The debouncing listener filters out rapid repeated clicks before calling doClick, which
    // forwards to the activity's single click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    // These views are only looked up to attach a listener. No field keeps them, so unbind has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, 2131362087, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131362102, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. Click listeners stay attached to their views.
    target.mHeaderNav = null;
    target.mViewPagerLayout = null;
    target.mFlTip = null;
    target.mFlUserGuide = null;
  }
}
