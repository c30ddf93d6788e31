/*
 * Binds OpenMailDialog's seven view fields by numeric id from source and attaches two debounced
 * click handlers. The root layout is both stored in rlMainLayout and wired to onEmptyClicked, so
 * one lookup serves both. The open button is only wired to onMailClicked and gets no field.
 */
package com.seldania.pi.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OpenMailDialog$$ViewBinder<T extends OpenMailDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both uses, so a missing view reports the field and the method
    // together.
    view = finder.findRequiredView(source, 2131363571, "field 'rlMainLayout' and method 'onEmptyClicked'");
    target.rlMainLayout = finder.castView(view, 2131363571, "field 'rlMainLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEmptyClicked();
      }
    });
    view = finder.findRequiredView(source, 2131362786, "field 'ivStamp'");
    target.ivStamp = finder.castView(view, 2131362786, "field 'ivStamp'");
    view = finder.findRequiredView(source, 2131364031, "field 'tvContent'");
    target.tvContent = finder.castView(view, 2131364031, "field 'tvContent'");
    view = finder.findRequiredView(source, 2131364467, "field 'tvOpenLetter'");
    target.tvOpenLetter = finder.castView(view, 2131364467, "field 'tvOpenLetter'");
    view = finder.findRequiredView(source, 2131362813, "field 'ivTop'");
    target.ivTop = finder.castView(view, 2131362813, "field 'ivTop'");
    view = finder.findRequiredView(source, 2131362574, "field 'ivBottom'");
    target.ivBottom = finder.castView(view, 2131362574, "field 'ivBottom'");
    view = finder.findRequiredView(source, 2131363531, "field 'rlContent'");
    target.rlContent = finder.castView(view, 2131363531, "field 'rlContent'");
    // This view is looked up only to attach the listener, and no field keeps it.
    view = finder.findRequiredView(source, 2131363570, "method 'onMailClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMailClicked();
      }
    });
  }

  /**
   * Only fields are cleared. The two click listeners remain on views the dialog no longer
   * references.
   */
  @Override public void unbind(T target) {
    target.rlMainLayout = null;
    target.ivStamp = null;
    target.tvContent = null;
    target.tvOpenLetter = null;
    target.ivTop = null;
    target.ivBottom = null;
    target.rlContent = null;
  }
}
