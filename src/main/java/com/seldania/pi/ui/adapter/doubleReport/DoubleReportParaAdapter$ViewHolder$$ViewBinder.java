/*
 * Butter Knife binder that finds the required view for the holder's tvContent by resource id and
 * casts it into the field on bind, then sets the field back to null on unbind.
 */
package com.seldania.pi.ui.adapter.doubleReport;

import android.view.View;

import butterknife.ButterKnife;

public class DoubleReportParaAdapter$ViewHolder$$ViewBinder<T extends DoubleReportParaAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364031, "field 'tvContent'");
    target.tvContent = finder.castView(view, 2131364031, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
  }
}
