/*
 * Wires the four text views of a KLMainCodeAdvanceAdapter row into its ViewHolder fields and
 * clears them again. bind looks each view up by resource id in the source and fails with the
 * quoted field name when the view is absent or cannot be cast. unbind nulls the same four fields
 * so the holder drops its view references.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class KLMainCodeAdvanceAdapter$ViewHolder$$ViewBinder<T extends KLMainCodeAdvanceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131363933, "field 'mTvAdvance'");
    target.mTvAdvance = finder.castView(view, 2131363933, "field 'mTvAdvance'");
    view = finder.findRequiredView(source, 2131364103, "field 'mTvDisAdvance'");
    target.mTvDisAdvance = finder.castView(view, 2131364103, "field 'mTvDisAdvance'");
    view = finder.findRequiredView(source, 2131364498, "field 'mTvPersonalCharacter'");
    target.mTvPersonalCharacter = finder.castView(view, 2131364498, "field 'mTvPersonalCharacter'");
    view = finder.findRequiredView(source, 2131364808, "field 'mTvTransform'");
    target.mTvTransform = finder.castView(view, 2131364808, "field 'mTvTransform'");
  }

  @Override public void unbind(T target) {
    target.mTvAdvance = null;
    target.mTvDisAdvance = null;
    target.mTvPersonalCharacter = null;
    target.mTvTransform = null;
  }
}
