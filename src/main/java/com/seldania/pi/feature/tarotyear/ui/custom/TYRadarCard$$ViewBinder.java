/*
 * Wires the seven view fields of a TYRadarCard to child views under the source by numeric id, and
 * clears them again in unbind. Each pair finds a required view, throwing if it is absent, then
 * casts it to the field's type; a failure stops the remaining assignments.
 */
package com.seldania.pi.feature.tarotyear.ui.custom;

import android.view.View;

import butterknife.ButterKnife;

public class TYRadarCard$$ViewBinder<T extends com.seldania.pi.feature.tarotyear.ui.custom.TYRadarCard> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362964, "field 'mLayoutTag'");
    target.mLayoutTag = finder.castView(view, 2131362964, "field 'mLayoutTag'");
    view = finder.findRequiredView(source, 2131362965, "field 'mLayoutKeyWord'");
    target.mLayoutKeyWord = finder.castView(view, 2131362965, "field 'mLayoutKeyWord'");
    view = finder.findRequiredView(source, 2131364710, "field 'mTvTagKeyword'");
    target.mTvTagKeyword = finder.castView(view, 2131364710, "field 'mTvTagKeyword'");
    view = finder.findRequiredView(source, 2131364711, "field 'mTvTagPercent'");
    target.mTvTagPercent = finder.castView(view, 2131364711, "field 'mTvTagPercent'");
    view = finder.findRequiredView(source, 2131364712, "field 'mTvTagTitle'");
    target.mTvTagTitle = finder.castView(view, 2131364712, "field 'mTvTagTitle'");
    view = finder.findRequiredView(source, 2131362794, "field 'mIvTagCard'");
    target.mIvTagCard = finder.castView(view, 2131362794, "field 'mIvTagCard'");
    // mLayoutTagView is required like the rest; TYRadarCard's layout rules, visibility toggling
    // and screen position lookup all read it.
    view = finder.findRequiredView(source, 2131362966, "field 'mLayoutTagView'");
    target.mLayoutTagView = finder.castView(view, 2131362966, "field 'mLayoutTagView'");
  }

  @Override
  public void unbind(T target) {
    // Nulls each field that bind assigned, so the target drops its references to the child views.
    target.mLayoutTag = null;
    target.mLayoutKeyWord = null;
    target.mTvTagKeyword = null;
    target.mTvTagPercent = null;
    target.mTvTagTitle = null;
    target.mIvTagCard = null;
    target.mLayoutTagView = null;
  }
}
