/*
 * Binds and releases the mTvMasterCode text view of a WishingMasterCodeAdapter holder: bind looks
 * up a required view in the source and casts it to TextView, and unbind clears the field.
 */
package com.seldania.pi.feature.wishingWall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class WishingMasterCodeAdapter$ViewHolder$$ViewBinder<T extends com.seldania.pi.feature.wishingWall.adapter.WishingMasterCodeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = (View) finder.findRequiredView(source, 2131364372, "field 'mTvMasterCode'");
    target.mTvMasterCode = (TextView) finder.castView(view, 2131364372, "field 'mTvMasterCode'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the reference lets the holder stop pointing at its row view after unbinding.
    target.mTvMasterCode = null;
  }
}
