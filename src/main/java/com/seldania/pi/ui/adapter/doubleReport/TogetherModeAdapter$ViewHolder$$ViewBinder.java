/*
 * Butter Knife binder for TogetherModeAdapter.ViewHolder. On bind it looks up five required views
 * by resource id (the title text, title row, nested list, star icon and divider) and casts each
 * one into its field. unbind sets all five fields back to null.
 */
package com.seldania.pi.ui.adapter.doubleReport;

import android.view.View;

import butterknife.ButterKnife;

public class TogetherModeAdapter$ViewHolder$$ViewBinder<T extends TogetherModeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364759, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131364759, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131363167, "field 'llTitle'");
    target.llTitle = finder.castView(view, 2131363167, "field 'llTitle'");
    view = finder.findRequiredView(source, 2131363656, "field 'rvRelation'");
    target.rvRelation = finder.castView(view, 2131363656, "field 'rvRelation'");
    view = finder.findRequiredView(source, 2131362655, "field 'ivStar'");
    target.ivStar = finder.castView(view, 2131362655, "field 'ivStar'");
    // The field is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, 2131364921, "field 'viewLine'");
    target.viewLine = view;
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.llTitle = null;
    target.rvRelation = null;
    target.ivStar = null;
    target.viewLine = null;
  }
}
