/*
 * Fills a KLSearchLabelAdapter.ViewHolder: bind finds the required tvLabel view and reads four
 * dimension resources as pixel sizes into its int fields, and unbind clears only the view field.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class KLSearchLabelAdapter$ViewHolder$$ViewBinder<T extends KLSearchLabelAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field description goes into the error raised when tvLabel is missing from the item
    // layout or has the wrong type.
    view = finder.findRequiredView(source, R.id.tvLabel, "field 'mTvLabel'");
    target.mTvLabel = finder.castView(view, R.id.tvLabel, "field 'mTvLabel'");
    Resources res = finder.getContext(source).getResources();
    target.dp05 = res.getDimensionPixelSize(R.dimen.dp05);
    target.dp6 = res.getDimensionPixelSize(R.dimen.dp6);
    target.dp20 = res.getDimensionPixelSize(R.dimen.dp20);
    target.dp12 = res.getDimensionPixelSize(R.dimen.dp12);
  }

  @Override public void unbind(T target) {
    target.mTvLabel = null;
  }
}
