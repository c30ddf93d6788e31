/*
 * Binds the icon and name views of a HumanDesignAdapter row holder to its fields, and sets them
 * back to null on unbind.
 */
package com.seldania.pi.feature.humanMap.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class HumanDesignAdapter$InnerViewHolder$$ViewBinder<T extends HumanDesignAdapter.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, 2131362656, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, 2131362656, "field 'mIvIcon'");
    view = finder.findRequiredView(source, 2131364419, "field 'mTvName'");
    target.mTvName = finder.castView(view, 2131364419, "field 'mTvName'");
  }

  @Override
  public void unbind(T target) {
    target.mIvIcon = null;
    target.mTvName = null;
  }
}
