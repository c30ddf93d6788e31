/*
 * Butter Knife binder for TarotViewHolder. bind looks up nine views by id in the given source,
 * casts each one to its field's type and stores it on the target. unbind clears those same nine
 * fields back to null.
 */
package com.seldania.pi.ui.activity.tarot;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class TarotViewHolder$$ViewBinder<T extends TarotViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name when an id is absent, so the item layout
   * must contain every id listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.iv_left_card, "field 'mIvLeftCard'");
    target.mIvLeftCard = finder.castView(view, R.id.iv_left_card, "field 'mIvLeftCard'");
    view = finder.findRequiredView(source, R.id.iv_center_card, "field 'mIvCenterCard'");
    target.mIvCenterCard = finder.castView(view, R.id.iv_center_card, "field 'mIvCenterCard'");
    view = finder.findRequiredView(source, R.id.iv_right_card, "field 'mIvRightCard'");
    target.mIvRightCard = finder.castView(view, R.id.iv_right_card, "field 'mIvRightCard'");
    view = finder.findRequiredView(source, R.id.layout_lock, "field 'mLayoutLock'");
    target.mLayoutLock = finder.castView(view, R.id.layout_lock, "field 'mLayoutLock'");
    view = finder.findRequiredView(source, R.id.btn_check, "field 'mBtnCheck'");
    target.mBtnCheck = finder.castView(view, R.id.btn_check, "field 'mBtnCheck'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.item_layout, "field 'mItemLayout'");
    target.mItemLayout = finder.castView(view, R.id.item_layout, "field 'mItemLayout'");
  }

  /**
   * Nulls every bound field so the holder stops referencing the old views. Any field added to bind
   * needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mIvLeftCard = null;
    target.mIvCenterCard = null;
    target.mIvRightCard = null;
    target.mLayoutLock = null;
    target.mBtnCheck = null;
    target.mTvName = null;
    target.mItemLayout = null;
  }
}
