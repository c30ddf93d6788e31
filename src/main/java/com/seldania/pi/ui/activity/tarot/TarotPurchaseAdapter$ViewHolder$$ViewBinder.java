/*
 * Looks up the seven views of one tarot purchase record row inside the given source and stores
 * them, cast to their field types, in a TarotPurchaseAdapter.ViewHolder; unbind sets the same
 * seven fields back to null. Each lookup fails, with the quoted field name, if the id is missing
 * from the row or the view has another type. No listeners are attached here; the adapter sets the
 * check button's click handler on each bind.
 */
package com.seldania.pi.ui.activity.tarot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class TarotPurchaseAdapter$ViewHolder$$ViewBinder<T extends TarotPurchaseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = (View) finder.findRequiredView(source, R.id.iv_left_card, "field 'mIvLeftCard'");
    target.mIvLeftCard = (ImageView) finder.castView(view, R.id.iv_left_card, "field 'mIvLeftCard'");
    view = (View) finder.findRequiredView(source, R.id.iv_center_card, "field 'mIvCenterCard'");
    target.mIvCenterCard = (ImageView) finder.castView(view, R.id.iv_center_card, "field 'mIvCenterCard'");
    view = (View) finder.findRequiredView(source, R.id.iv_right_card, "field 'mIvRightCard'");
    target.mIvRightCard = (ImageView) finder.castView(view, R.id.iv_right_card, "field 'mIvRightCard'");
    // layout_lock is cast to ImageView, so the row layout must declare that id as an image view
    // and not as a container.
    view = (View) finder.findRequiredView(source, R.id.layout_lock, "field 'mLayoutLock'");
    target.mLayoutLock = (ImageView) finder.castView(view, R.id.layout_lock, "field 'mLayoutLock'");
    view = (View) finder.findRequiredView(source, R.id.btn_check, "field 'mBtnCheck'");
    target.mBtnCheck = (TextView) finder.castView(view, R.id.btn_check, "field 'mBtnCheck'");
  }

  /**
   * Clears exactly the seven fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mIvLeftCard = null;
    target.mIvCenterCard = null;
    target.mIvRightCard = null;
    target.mLayoutLock = null;
    target.mBtnCheck = null;
  }
}
