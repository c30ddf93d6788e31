/*
 * Connects the right icon, tag text and bottom divider of an option row to a
 * KLOptionPopupAdapter.ViewHolder, and clears them on unbind. mViewBottom is stored without
 * castView because its field is declared as a plain View.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class KLOptionPopupAdapter$ViewHolder$$ViewBinder<T extends com.seldania.pi.feature.knowledge.ui.adapter.KLOptionPopupAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362751, "field 'mIvRightIcon'");
    target.mIvRightIcon = finder.castView(view, 2131362751, "field 'mIvRightIcon'");
    view = finder.findRequiredView(source, 2131364702, "field 'mTvTag'");
    target.mTvTag = finder.castView(view, 2131364702, "field 'mTvTag'");
    view = finder.findRequiredView(source, 2131364904, "field 'mViewBottom'");
    target.mViewBottom = view;
  }

  @Override public void unbind(T target) {
    target.mIvRightIcon = null;
    target.mTvTag = null;
    target.mViewBottom = null;
  }
}
