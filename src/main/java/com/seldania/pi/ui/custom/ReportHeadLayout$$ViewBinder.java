/*
 * Wires clicks on seven number views and the corner image of a ReportHeadLayout to its
 * onCodeClick(View), each through its own DebouncingOnClickListener. The clicked view is passed on
 * so that onCodeClick can tell the views apart by id. No fields are stored on the target, so
 * unbind has nothing to clear.
 */
package com.seldania.pi.ui.custom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class ReportHeadLayout$$ViewBinder<T extends ReportHeadLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, so all eight ids must exist in the layout for
    // bind to finish.
    view = finder.findRequiredView(source, R.id.tv_number_i, "method 'onCodeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCodeClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_number_j, "method 'onCodeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCodeClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_number_k, "method 'onCodeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCodeClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_number_l, "method 'onCodeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCodeClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_number_m, "method 'onCodeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCodeClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_number_n, "method 'onCodeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCodeClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_number_o, "method 'onCodeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCodeClick(v);
      }
    });
    // The corner image shares the handler with the number views; onCodeClick maps its id to a code
    // of its own.
    view = finder.findRequiredView(source, R.id.iv_corner, "method 'onCodeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCodeClick(v);
      }
    });
  }

  /**
   * Empty because bind keeps no references on the target; the listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
  }
}
