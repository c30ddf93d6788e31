/*
 * Fills the divider view and the two text views of a KLMainCodeDetailAdapter row from its layout,
 * and nulls them on unbind. The divider is stored as a plain View with no cast. The two text
 * fields go through castView, which fails and names the field if the view type does not match.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class KLMainCodeDetailAdapter$ViewHolder$$ViewBinder<T extends KLMainCodeDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131363056, "field 'mLineView'");
    target.mLineView = view;
    view = finder.findRequiredView(source, 2131364702, "field 'mTvTag'");
    target.mTvTag = finder.castView(view, 2131364702, "field 'mTvTag'");
    view = finder.findRequiredView(source, 2131364709, "field 'mTvTagDetail'");
    target.mTvTagDetail = finder.castView(view, 2131364709, "field 'mTvTagDetail'");
  }

  @Override public void unbind(T target) {
    target.mLineView = null;
    target.mTvTag = null;
    target.mTvTagDetail = null;
  }
}
