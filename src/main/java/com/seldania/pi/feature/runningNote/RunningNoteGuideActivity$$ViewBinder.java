/*
 * Binds the guide screen's header bar and content text view into the activity's fields. Each
 * lookup is required, so a layout lacking either ID fails here instead of leaving a null field.
 * Unbind clears both fields again.
 */
package com.seldania.pi.feature.runningNote;

import android.view.View;

import butterknife.ButterKnife;

public class RunningNoteGuideActivity$$ViewBinder<T extends RunningNoteGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131363481, "field 'mHeaderNav'");
    target.mHeaderNav = finder.castView(view, 2131363481, "field 'mHeaderNav'");
    view = finder.findRequiredView(source, 2131364031, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, 2131364031, "field 'mTvContent'");
  }

  @Override
  public void unbind(T target) {
    target.mHeaderNav = null;
    target.mTvContent = null;
  }
}
