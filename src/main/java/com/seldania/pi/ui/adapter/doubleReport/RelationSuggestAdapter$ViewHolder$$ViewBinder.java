/*
 * Butter Knife binder that finds the holder's two required text views, tvSuggestTitle and
 * tvSuggest, by resource id and casts each one into its field on bind. unbind sets both fields
 * back to null so the holder no longer references those views.
 */
package com.seldania.pi.ui.adapter.doubleReport;

import android.view.View;

import butterknife.ButterKnife;

public class RelationSuggestAdapter$ViewHolder$$ViewBinder<T extends RelationSuggestAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364692, "field 'tvSuggestTitle'");
    target.tvSuggestTitle = finder.castView(view, 2131364692, "field 'tvSuggestTitle'");
    view = finder.findRequiredView(source, 2131364691, "field 'tvSuggest'");
    target.tvSuggest = finder.castView(view, 2131364691, "field 'tvSuggest'");
  }

  @Override public void unbind(T target) {
    target.tvSuggestTitle = null;
    target.tvSuggest = null;
  }
}
