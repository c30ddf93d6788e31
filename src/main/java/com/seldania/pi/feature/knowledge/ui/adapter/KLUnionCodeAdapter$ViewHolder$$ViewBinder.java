/*
 * Fills a KLUnionCodeAdapter.ViewHolder by finding the required unionNameTv, unionCodeTv and
 * unionDetails views; unbind clears all three fields.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class KLUnionCodeAdapter$ViewHolder$$ViewBinder<T extends KLUnionCodeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing or wrongly typed view fails the binding with an error that names the field from
    // this description string.
    view = finder.findRequiredView(source, R.id.unionNameTv, "field 'unionNameTv'");
    target.unionNameTv = finder.castView(view, R.id.unionNameTv, "field 'unionNameTv'");
    view = finder.findRequiredView(source, R.id.unionCodeTv, "field 'unionCodeTv'");
    target.unionCodeTv = finder.castView(view, R.id.unionCodeTv, "field 'unionCodeTv'");
    view = finder.findRequiredView(source, R.id.unionDetails, "field 'unionDetails'");
    target.unionDetails = finder.castView(view, R.id.unionDetails, "field 'unionDetails'");
  }

  @Override public void unbind(T target) {
    target.unionNameTv = null;
    target.unionCodeTv = null;
    target.unionDetails = null;
  }
}
