/*
 * Connects SettingActivity's six view fields to views looked up by integer id in a source, and
 * routes clicks on its four item rows to onItemClick. bind fetches each view with
 * findRequiredView, casts it where the field has a specific type, and stores it on the target. The
 * four clickable rows also get a listener that forwards the clicked view. unbind nulls the same
 * six fields and leaves the listeners on the views.
 */
package com.seldania.pi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362477, "field 'mHlHeader'");
    target.mHlHeader = finder.castView(view, 2131362477, "field 'mHlHeader'");
    view = finder.findRequiredView(source, 2131363912, "field 'mTopView'");
    // mTopView is declared as a plain View, so the found view is stored without castView.
    target.mTopView = view;
    view = finder.findRequiredView(source, 2131364884, "field 'mUtlEdit' and method 'onItemClick'");
    target.mUtlEdit = finder.castView(view, 2131364884, "field 'mUtlEdit'");
    // The clicked view is passed through so onItemClick can switch on its id; the same listener
    // shape repeats for the other three rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131364883, "field 'mUtlCacheClean' and method 'onItemClick'");
    target.mUtlCacheClean = finder.castView(view, 2131364883, "field 'mUtlCacheClean'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131364886, "field 'mUtlThirdAccount' and method 'onItemClick'");
    target.mUtlThirdAccount = finder.castView(view, 2131364886, "field 'mUtlThirdAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131364885, "field 'mUtlLogout' and method 'onItemClick'");
    target.mUtlLogout = finder.castView(view, 2131364885, "field 'mUtlLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the target's references are cleared here; the views keep the listeners that bind
    // attached.
    target.mHlHeader = null;
    target.mTopView = null;
    target.mUtlEdit = null;
    target.mUtlCacheClean = null;
    target.mUtlThirdAccount = null;
    target.mUtlLogout = null;
  }
}
