/*
 * Wires a HumanOverviewFragment to its layout: bind looks up the required list view by resource
 * id, casts it into mRecyclerView and reads a dimension as whole pixels into dp130; unbind later
 * drops only the view reference.
 */
package com.seldania.pi.feature.humanMap.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

public class HumanOverviewFragment$$ViewBinder<T extends HumanOverviewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131363466, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131363466, "field 'mRecyclerView'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.dp130 = res.getDimensionPixelSize(2131165365);
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
