/*
 * Binds the title, description and divider views of a HumanExplainAdapter row holder, and nulls
 * them on unbind so the holder no longer refers to the views.
 */
package com.seldania.pi.feature.humanMap.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class HumanExplainAdapter$InnerViewHolder$$ViewBinder<T extends HumanExplainAdapter.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364759, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131364759, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131364075, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, 2131364075, "field 'tvDescription'");
    // The divider is assigned without a cast because its field is declared as a plain View.
    view = finder.findRequiredView(source, 2131363056, "field 'lineView'");
    target.lineView = view;
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvDescription = null;
    target.lineView = null;
  }
}
