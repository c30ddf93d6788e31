/*
 * Connects a RelationMatchForecastLayout to its six views by numeric id and routes clicks on two
 * further views to its two click handlers. bind sets the fields and listeners, and unbind clears
 * only the fields.
 */
package com.seldania.pi.ui.custom.relation_matchs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RelationMatchForecastLayout$$ViewBinder<T extends com.seldania.pi.ui.custom.relation_matchs.RelationMatchForecastLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364759, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131364759, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131364157, "field 'tvForecastTitle'");
    target.tvForecastTitle = finder.castView(view, 2131364157, "field 'tvForecastTitle'");
    view = finder.findRequiredView(source, 2131363073, "field 'llContainer'");
    target.llContainer = finder.castView(view, 2131363073, "field 'llContainer'");
    view = finder.findRequiredView(source, 2131362696, "field 'ivLover'");
    target.ivLover = finder.castView(view, 2131362696, "field 'ivLover'");
    view = finder.findRequiredView(source, 2131362592, "field 'ivCouple'");
    target.ivCouple = finder.castView(view, 2131362592, "field 'ivCouple'");
    view = finder.findRequiredView(source, 2131363084, "field 'llDoubleReport'");
    target.llDoubleReport = finder.castView(view, 2131363084, "field 'llDoubleReport'");
    // DebouncingOnClickListener collapses rapid repeat clicks, so a quick double tap usually
    // starts the handler once.
    view = finder.findRequiredView(source, 2131363568, "method 'onLoverClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoverClicked();
      }
    });
    view = finder.findRequiredView(source, 2131363533, "method 'onCoupleClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCoupleClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvForecastTitle = null;
    target.llContainer = null;
    target.ivLover = null;
    target.ivCouple = null;
    target.llDoubleReport = null;
  }
}
