/*
 * Wires the single label text view of a KLSearchExpandLabelAdapter row holder by id and reads four
 * dimensions into whole-pixel ints; unbind clears only the text view.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class KLSearchExpandLabelAdapter$ViewHolder$$ViewBinder<T extends KLSearchExpandLabelAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_label, "field 'mTvLabel'");
    target.mTvLabel = finder.castView(view, R.id.tv_label, "field 'mTvLabel'");
    // dp05 is the value the adapter passes in when building an unselected label's background.
    Resources res = finder.getContext(source).getResources();
    target.dp05 = res.getDimensionPixelSize(R.dimen.dp_05);
    target.dp6 = res.getDimensionPixelSize(R.dimen.dp_6);
    target.dp10 = res.getDimensionPixelSize(R.dimen.dp_10);
    target.dp12 = res.getDimensionPixelSize(R.dimen.dp_12);
  }

  @Override public void unbind(T target) {
    target.mTvLabel = null;
  }
}
