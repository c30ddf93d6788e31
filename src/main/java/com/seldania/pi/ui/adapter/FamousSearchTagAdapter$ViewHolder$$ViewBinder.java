/*
 * Binds the single tag text view of a FamousSearchTagAdapter row holder by resource id, and clears
 * it again.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class FamousSearchTagAdapter$ViewHolder$$ViewBinder<T extends FamousSearchTagAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTvTag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'"), R.id.tv_tag, "field 'mTvTag'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTag = null;
  }
}
