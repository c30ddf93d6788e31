/*
 * Binds the tag text view of a TagItemAdapter row holder: bind looks the view up in the source,
 * fails with the quoted field name if it is absent, and casts it into mTvTag, and unbind clears
 * that reference.
 */
package com.seldania.pi.feature.entry;

import android.view.View;

import butterknife.ButterKnife;

public class TagItemAdapter$ViewHolder$$ViewBinder<T extends TagItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364702, "field 'mTvTag'");
    target.mTvTag = finder.castView(view, 2131364702, "field 'mTvTag'");
  }

  @Override public void unbind(T target) {
    target.mTvTag = null;
  }
}
