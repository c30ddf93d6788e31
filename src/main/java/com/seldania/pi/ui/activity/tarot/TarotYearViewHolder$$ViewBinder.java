/*
 * Butter Knife binder for TarotYearViewHolder. bind resolves eleven views by id from the source:
 * title, time, six card images, lock, check button and item layout. It casts each one to its
 * field's type and assigns it to the target. unbind sets the same eleven fields back to null so
 * the holder drops its view references.
 */
package com.seldania.pi.ui.activity.tarot;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class TarotYearViewHolder$$ViewBinder<T extends TarotYearViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView reports the quoted field name when an id is missing. The row layout must
   * therefore contain every id below, including all six card slots.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.iv_first_card, "field 'mIvFirstCard'");
    target.mIvFirstCard = finder.castView(view, R.id.iv_first_card, "field 'mIvFirstCard'");
    view = finder.findRequiredView(source, R.id.iv_second_card, "field 'mIvSecondCard'");
    target.mIvSecondCard = finder.castView(view, R.id.iv_second_card, "field 'mIvSecondCard'");
    view = finder.findRequiredView(source, R.id.iv_third_card, "field 'mIvThirdCard'");
    target.mIvThirdCard = finder.castView(view, R.id.iv_third_card, "field 'mIvThirdCard'");
    view = finder.findRequiredView(source, R.id.iv_fourth_card, "field 'mIvFourthCard'");
    target.mIvFourthCard = finder.castView(view, R.id.iv_fourth_card, "field 'mIvFourthCard'");
    view = finder.findRequiredView(source, R.id.iv_fifth_card, "field 'mIvFifthCard'");
    target.mIvFifthCard = finder.castView(view, R.id.iv_fifth_card, "field 'mIvFifthCard'");
    view = finder.findRequiredView(source, R.id.iv_sixth_card, "field 'mIvSixthCard'");
    target.mIvSixthCard = finder.castView(view, R.id.iv_sixth_card, "field 'mIvSixthCard'");
    view = finder.findRequiredView(source, R.id.layout_lock, "field 'mLayoutLock'");
    target.mLayoutLock = finder.castView(view, R.id.layout_lock, "field 'mLayoutLock'");
    view = finder.findRequiredView(source, R.id.btn_check, "field 'mBtnCheck'");
    target.mBtnCheck = finder.castView(view, R.id.btn_check, "field 'mBtnCheck'");
    view = finder.findRequiredView(source, R.id.item_layout, "field 'mItemLayout'");
    target.mItemLayout = finder.castView(view, R.id.item_layout, "field 'mItemLayout'");
  }

  /**
   * Clears exactly the fields set in bind. A field added there without a matching null here keeps
   * referencing an old view.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mIvFirstCard = null;
    target.mIvSecondCard = null;
    target.mIvThirdCard = null;
    target.mIvFourthCard = null;
    target.mIvFifthCard = null;
    target.mIvSixthCard = null;
    target.mLayoutLock = null;
    target.mBtnCheck = null;
    target.mItemLayout = null;
  }
}
