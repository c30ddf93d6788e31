/*
 * Fills the three required fields of a TarotThemeSelectedLayout by id (arrow image, title and
 * guide text), and unbind resets them to null.
 */
package com.seldania.pi.ui.custom.tarot;

import android.view.View;

import butterknife.ButterKnife;

public class TarotThemeSelectedLayout$$ViewBinder<T extends com.seldania.pi.ui.custom.tarot.TarotThemeSelectedLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * Only fields are bound here. No click listeners are attached.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362796, "field 'ivTarotArrowDown'");
    target.ivTarotArrowDown = finder.castView(view, 2131362796, "field 'ivTarotArrowDown'");
    view = finder.findRequiredView(source, 2131364759, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131364759, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131364172, "field 'mTvGuide'");
    target.mTvGuide = finder.castView(view, 2131364172, "field 'mTvGuide'");
  }

  @Override public void unbind(T target) {
    target.ivTarotArrowDown = null;
    target.tvTitle = null;
    target.mTvGuide = null;
  }
}
