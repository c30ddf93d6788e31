/*
 * Wires the delete button, found by numeric id in source, to DelDialog.onDeleteClick through a
 * debouncing listener. No fields are bound, so unbind has nothing to clear.
 */
package com.seldania.pi.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DelDialog$$ViewBinder<T extends DelDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361948, "method 'onDeleteClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
