/*
 * Wires a TMSelectedFragment: two ConstraintLayouts are stored in fields, and six option views
 * each get a click listener. Every listener forwards the clicked view to the single onBtnClick
 * method, which tells the options apart by view id. The option views are not kept as fields, so
 * unbind clears only the two layouts, and the listeners stay attached to the views.
 */
package com.seldania.pi.feature.tarotmulti;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class TMSelectedFragment$$ViewBinder<T extends TMSelectedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cl_simple_layout, "field 'mClSimpleLayout'");
    target.mClSimpleLayout = finder.castView(view, R.id.cl_simple_layout, "field 'mClSimpleLayout'");
    view = finder.findRequiredView(source, R.id.cl_multi_layout, "field 'mClMultiLayout'");
    target.mClMultiLayout = finder.castView(view, R.id.cl_multi_layout, "field 'mClMultiLayout'");
    // No field backs this view, so the lookup description names only the method. A missing id
    // still fails binding.
    view = finder.findRequiredView(source, R.id.tv_two, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_three, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_four, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
    // These three item views repeat the tv_two/tv_three/tv_four handling; onBtnClick maps each to
    // the same result as its counterpart.
    view = finder.findRequiredView(source, R.id.tv_first_item, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_second_item, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_third_item, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
  }

  /**
   * Only the two layout fields are nulled; the six click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mClSimpleLayout = null;
    target.mClMultiLayout = null;
  }
}
