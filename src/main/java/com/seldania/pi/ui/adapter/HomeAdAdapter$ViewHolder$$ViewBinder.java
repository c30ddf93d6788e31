/*
 * Binds the ad image view of a HomeAdAdapter row holder by resource id, and clears it again.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class HomeAdAdapter$ViewHolder$$ViewBinder<T extends HomeAdAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mIvBottomAd = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bottom_ad, "field 'mIvBottomAd'"), R.id.iv_bottom_ad, "field 'mIvBottomAd'");
  }

  @Override
  public void unbind(T target) {
    target.mIvBottomAd = null;
  }
}
