/*
 * Fills an OptionAdapter.ViewHolder for ButterKnife. bind finds the line and title views by
 * numeric id, keeps the line as a plain View and casts the title, then reads a pixel dimension
 * from the source's resources into dp14. unbind clears only the two view fields, and dp14 is a
 * plain int that stays set.
 */
package com.seldania.pi.feature.wishingWall.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

public class OptionAdapter$ViewHolder$$ViewBinder<T extends OptionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364921, "field 'mViewLine'");
    target.mViewLine = view;
    view = finder.findRequiredView(source, 2131364759, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131364759, "field 'mTvTitle'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.dp14 = res.getDimensionPixelSize(2131165366);
  }

  @Override
  public void unbind(T target) {
    target.mViewLine = null;
    target.mTvTitle = null;
  }
}
