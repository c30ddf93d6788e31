/*
 * Stores the guide dialog's content text view in its field and sends clicks on two views to
 * onBtnClick, each through a listener that drops rapid repeat clicks; unbind clears the field but
 * leaves the click listeners set.
 */
package com.seldania.pi.feature.runningNote.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RunningNoteGuideDialog$$ViewBinder<T extends RunningNoteGuideDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364031, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, 2131364031, "field 'mTvContent'");
    view = finder.findRequiredView(source, 2131362024, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    // Both listeners call the same method, which tells the buttons apart by view id.
    view = finder.findRequiredView(source, 2131362064, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvContent = null;
  }
}
