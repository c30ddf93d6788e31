/*
 * Attaches the two view fields of an AchievementMonthSelectorAdapter.InnerViewHolder, the item
 * background frame and the month image, by looking each up by numeric id in the source and casting
 * it to the field's type, and unbind sets both back to null.
 */
package com.seldania.pi.feature.famous.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class AchievementMonthSelectorAdapter$InnerViewHolder$$ViewBinder<T extends AchievementMonthSelectorAdapter.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362398, "field 'mFlItemBg'");
    target.mFlItemBg = (FrameLayout) finder.castView(view, 2131362398, "field 'mFlItemBg'");
    view = finder.findRequiredView(source, 2131362703, "field 'mIvMonth'");
    target.mIvMonth = (ImageView) finder.castView(view, 2131362703, "field 'mIvMonth'");
  }

  @Override
  public void unbind(T target) {
    target.mFlItemBg = null;
    target.mIvMonth = null;
  }
}
