/*
 * Wires the name-entry screen's views into a TMNameInputFragment. bind looks up each required view
 * by resource id, casts it to the type of the matching field and stores it on the target. It then
 * puts a click listener on the submit button that calls the fragment's onViewClicked. unbind nulls
 * the same ten fields, so the fragment keeps no view references once its view is gone. bind has to
 * run before any fragment code reads these fields.
 */
package com.seldania.pi.feature.tarotmulti;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class TMNameInputFragment$$ViewBinder<T extends TMNameInputFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting this description, when the layout has no view with the id. A
    // layout change that drops an id therefore breaks binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tarot_check_et_a, "field 'tarotCheckEtA'");
    target.tarotCheckEtA = finder.castView(view, R.id.tarot_check_et_a, "field 'tarotCheckEtA'");
    view = finder.findRequiredView(source, R.id.tarot_check_ll_a, "field 'tarotCheckLlA'");
    target.tarotCheckLlA = finder.castView(view, R.id.tarot_check_ll_a, "field 'tarotCheckLlA'");
    view = finder.findRequiredView(source, R.id.tarot_check_et_b, "field 'tarotCheckEtB'");
    target.tarotCheckEtB = finder.castView(view, R.id.tarot_check_et_b, "field 'tarotCheckEtB'");
    view = finder.findRequiredView(source, R.id.tarot_check_ll_b, "field 'tarotCheckLlB'");
    target.tarotCheckLlB = finder.castView(view, R.id.tarot_check_ll_b, "field 'tarotCheckLlB'");
    view = finder.findRequiredView(source, R.id.tarot_check_et_c, "field 'tarotCheckEtC'");
    target.tarotCheckEtC = finder.castView(view, R.id.tarot_check_et_c, "field 'tarotCheckEtC'");
    view = finder.findRequiredView(source, R.id.tarot_check_ll_c, "field 'tarotCheckLlC'");
    target.tarotCheckLlC = finder.castView(view, R.id.tarot_check_ll_c, "field 'tarotCheckLlC'");
    view = finder.findRequiredView(source, R.id.tarot_check_et_d, "field 'tarotCheckEtD'");
    target.tarotCheckEtD = finder.castView(view, R.id.tarot_check_et_d, "field 'tarotCheckEtD'");
    view = finder.findRequiredView(source, R.id.tarot_check_ll_d, "field 'tarotCheckLlD'");
    target.tarotCheckLlD = finder.castView(view, R.id.tarot_check_ll_d, "field 'tarotCheckLlD'");
    view = finder.findRequiredView(source, R.id.tv_tarot_title, "field 'tvTarotTitle'");
    target.tvTarotTitle = finder.castView(view, R.id.tv_tarot_title, "field 'tvTarotTitle'");
    // This view backs both a field and the click handler, so the lookup description names both.
    view = finder.findRequiredView(source, R.id.button_submit, "field 'buttonSubmit' and method 'onViewClicked'");
    target.buttonSubmit = finder.castView(view, R.id.button_submit, "field 'buttonSubmit'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending. This keeps a rapid double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays on the button view.
   */
  @Override public void unbind(T target) {
    target.tarotCheckEtA = null;
    target.tarotCheckLlA = null;
    target.tarotCheckEtB = null;
    target.tarotCheckLlB = null;
    target.tarotCheckEtC = null;
    target.tarotCheckLlC = null;
    target.tarotCheckEtD = null;
    target.tarotCheckLlD = null;
    target.tvTarotTitle = null;
    target.buttonSubmit = null;
  }
}
