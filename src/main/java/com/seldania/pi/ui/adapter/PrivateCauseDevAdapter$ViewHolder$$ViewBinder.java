/*
 * Binds the four view fields of PrivateCauseDevAdapter.ViewHolder by looking up each one by
 * resource id in the source and casting it to the field's type. unbind sets the same four fields
 * back to null.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PrivateCauseDevAdapter$ViewHolder$$ViewBinder<T extends PrivateCauseDevAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364759, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131364759, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131363644, "field 'rvContent'");
    target.rvContent = finder.castView(view, 2131363644, "field 'rvContent'");
    // The link views above and below the row are required like the others; a missing id stops
    // binding with an error naming the field.
    view = finder.findRequiredView(source, 2131363564, "field 'rlLinkTop'");
    target.rlLinkTop = finder.castView(view, 2131363564, "field 'rlLinkTop'");
    view = finder.findRequiredView(source, 2131363563, "field 'rlLinkBottom'");
    target.rlLinkBottom = finder.castView(view, 2131363563, "field 'rlLinkBottom'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rvContent = null;
    target.rlLinkTop = null;
    target.rlLinkBottom = null;
  }
}
