/*
 * Looks up the single tag-detail text view of a KLMainCodeEmotionAdapter row by resource id, casts
 * it into mTvTagDetail, and sets that field back to null on unbind.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class KLMainCodeEmotionAdapter$ViewHolder$$ViewBinder<T extends KLMainCodeEmotionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364709, "field 'mTvTagDetail'");
    target.mTvTagDetail = finder.castView(view, 2131364709, "field 'mTvTagDetail'");
  }

  @Override public void unbind(T target) {
    target.mTvTagDetail = null;
  }
}
