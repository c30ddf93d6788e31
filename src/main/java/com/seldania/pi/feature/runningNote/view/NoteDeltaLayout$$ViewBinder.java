/*
 * Fills the sixteen single-letter TextView fields and mTvDeltaDate of NoteDeltaLayout by looking
 * up each view by id in source and casting it; unbind sets all seventeen back to null. Each lookup
 * is required, so the layout must contain every one of these views. Otherwise bind fails at the
 * first missing one and names that field in its message.
 */
package com.seldania.pi.feature.runningNote.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NoteDeltaLayout$$ViewBinder<T extends NoteDeltaLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * castView converts each found View to the field's declared TextView type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups follow the field order of the target class; the order only affects which missing
    // view is reported first.
    view = finder.findRequiredView(source, 2131364557, "field 'tvR'");
    target.tvR = finder.castView(view, 2131364557, "field 'tvR'");
    view = finder.findRequiredView(source, 2131364541, "field 'tvQ'");
    target.tvQ = finder.castView(view, 2131364541, "field 'tvQ'");
    view = finder.findRequiredView(source, 2131364487, "field 'tvP'");
    target.tvP = finder.castView(view, 2131364487, "field 'tvP'");
    view = finder.findRequiredView(source, 2131364461, "field 'tvO'");
    target.tvO = finder.castView(view, 2131364461, "field 'tvO'");
    view = finder.findRequiredView(source, 2131364616, "field 'tvS'");
    target.tvS = finder.castView(view, 2131364616, "field 'tvS'");
    view = finder.findRequiredView(source, 2131364849, "field 'tvX'");
    target.tvX = finder.castView(view, 2131364849, "field 'tvX'");
    view = finder.findRequiredView(source, 2131364831, "field 'tvW'");
    target.tvW = finder.castView(view, 2131364831, "field 'tvW'");
    view = finder.findRequiredView(source, 2131364365, "field 'tvM'");
    target.tvM = finder.castView(view, 2131364365, "field 'tvM'");
    view = finder.findRequiredView(source, 2131364416, "field 'tvN'");
    target.tvN = finder.castView(view, 2131364416, "field 'tvN'");
    view = finder.findRequiredView(source, 2131364819, "field 'tvV'");
    target.tvV = finder.castView(view, 2131364819, "field 'tvV'");
    view = finder.findRequiredView(source, 2131364810, "field 'tvU'");
    target.tvU = finder.castView(view, 2131364810, "field 'tvU'");
    view = finder.findRequiredView(source, 2131364695, "field 'tvT'");
    target.tvT = finder.castView(view, 2131364695, "field 'tvT'");
    view = finder.findRequiredView(source, 2131364193, "field 'tvI'");
    target.tvI = finder.castView(view, 2131364193, "field 'tvI'");
    view = finder.findRequiredView(source, 2131364270, "field 'tvJ'");
    target.tvJ = finder.castView(view, 2131364270, "field 'tvJ'");
    view = finder.findRequiredView(source, 2131364274, "field 'tvK'");
    target.tvK = finder.castView(view, 2131364274, "field 'tvK'");
    view = finder.findRequiredView(source, 2131364277, "field 'tvL'");
    target.tvL = finder.castView(view, 2131364277, "field 'tvL'");
    // mTvDeltaDate is bound like the others, even though setData writes to it only when a birthday
    // is present.
    view = finder.findRequiredView(source, 2131364067, "field 'mTvDeltaDate'");
    target.mTvDeltaDate = finder.castView(view, 2131364067, "field 'mTvDeltaDate'");
  }

  /**
   * Drops every reference taken in bind, so no field points at the old views afterwards.
   */
  @Override public void unbind(T target) {
    target.tvR = null;
    target.tvQ = null;
    target.tvP = null;
    target.tvO = null;
    target.tvS = null;
    target.tvX = null;
    target.tvW = null;
    target.tvM = null;
    target.tvN = null;
    target.tvV = null;
    target.tvU = null;
    target.tvT = null;
    target.tvI = null;
    target.tvJ = null;
    target.tvK = null;
    target.tvL = null;
    target.mTvDeltaDate = null;
  }
}
