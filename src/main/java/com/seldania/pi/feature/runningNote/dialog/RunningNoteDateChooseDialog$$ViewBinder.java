/*
 * Copies the dialog's picker container view into its field and routes clicks on one view to
 * onBtnClick, through a listener that drops rapid repeat clicks; unbind clears the field.
 */
package com.seldania.pi.feature.runningNote.dialog;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RunningNoteDateChooseDialog$$ViewBinder<T extends RunningNoteDateChooseDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if source holds no view with this id.
    view = finder.findRequiredView(source, 2131363366, "field 'mPickerContainer'");
    target.mPickerContainer = finder.castView(view, 2131363366, "field 'mPickerContainer'");
    view = finder.findRequiredView(source, 2131362024, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mPickerContainer = null;
  }
}
