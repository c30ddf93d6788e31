/*
 * Finds the title text and the icon image in the title row's source view, casts them into
 * HomeReportListTitleAdapter.ViewHolder's fields, and nulls both fields on unbind.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class HomeReportListTitleAdapter$ViewHolder$$ViewBinder<T extends HomeReportListTitleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field uses one numeric id for both its find and its cast, with the field name as the
    // label.
    view = finder.findRequiredView(source, 2131364759, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131364759, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131362656, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, 2131362656, "field 'mIvIcon'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mIvIcon = null;
  }
}
