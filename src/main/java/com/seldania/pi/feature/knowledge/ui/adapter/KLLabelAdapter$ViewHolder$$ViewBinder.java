/*
 * Fills the label TextView of a KLLabelAdapter.ViewHolder from its item layout and reads four
 * dimensions, dp12, dp10, dp7 and dp2, as pixel sizes from the source's resources. unbind clears
 * only the view field, since the dimensions are plain ints.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class KLLabelAdapter$ViewHolder$$ViewBinder<T extends KLLabelAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_label, "field 'mTvLabel'");
    target.mTvLabel = finder.castView(view, R.id.tv_label, "field 'mTvLabel'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.dp12 = res.getDimensionPixelSize(R.dimen.dp12);
    target.dp10 = res.getDimensionPixelSize(R.dimen.dp10);
    target.dp7 = res.getDimensionPixelSize(R.dimen.dp7);
    target.dp2 = res.getDimensionPixelSize(R.dimen.dp2);
  }

  @Override
  public void unbind(T target) {
    target.mTvLabel = null;
  }
}
