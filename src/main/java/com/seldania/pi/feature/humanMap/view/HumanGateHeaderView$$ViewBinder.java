/*
 * Connects a HumanGateHeaderView to its inflated layout: bind finds the title and content views by
 * id, failing with the quoted field name if either is missing, and casts them into tvTitle and
 * tvContent; unbind sets both back to null.
 */
package com.seldania.pi.feature.humanMap.view;

import android.view.View;

import butterknife.ButterKnife;

public class HumanGateHeaderView$$ViewBinder<T extends HumanGateHeaderView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364759, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131364759, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131364031, "field 'tvContent'");
    target.tvContent = finder.castView(view, 2131364031, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvContent = null;
  }
}
