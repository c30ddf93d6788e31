/*
 * Finds the image and name views of a classify item in the source view, casts them into
 * HomeReportClassifyAdapter.ViewHolder's fields, and nulls both fields on unbind.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class HomeReportClassifyAdapter$ViewHolder$$ViewBinder<T extends HomeReportClassifyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // onBindViewHolder writes to both fields without null checks, so both lookups must succeed
    // while the holder is built.
    view = finder.findRequiredView(source, 2131362661, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, 2131362661, "field 'mIvImage'");
    view = finder.findRequiredView(source, 2131364419, "field 'mTvName'");
    target.mTvName = finder.castView(view, 2131364419, "field 'mTvName'");
  }

  @Override public void unbind(T target) {
    target.mIvImage = null;
    target.mTvName = null;
  }
}
