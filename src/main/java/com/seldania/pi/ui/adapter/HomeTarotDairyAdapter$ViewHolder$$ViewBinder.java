/*
 * Binds the seven view fields of HomeTarotDairyAdapter.ViewHolder to views in a row layout, and
 * clears them again. bind finds each id with findRequiredView and converts the result to the
 * field's declared type with castView. The third argument names the field in the error raised when
 * the id is missing. unbind nulls the same seven fields so the holder stops referring to the row's
 * views.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class HomeTarotDairyAdapter$ViewHolder$$ViewBinder<T extends HomeTarotDairyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout drops iv_card, binding fails here when the holder is built, not later at the
    // first use of a null field.
    view = finder.findRequiredView(source, R.id.iv_card, "field 'mIvCard'");
    target.mIvCard = finder.castView(view, R.id.iv_card, "field 'mIvCard'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_back_center_title, "field 'mTvBackCenterTitle'");
    target.mTvBackCenterTitle = finder.castView(view, R.id.tv_back_center_title, "field 'mTvBackCenterTitle'");
    view = finder.findRequiredView(source, R.id.layout_tarot_zb, "field 'mLayoutTarotZb'");
    target.mLayoutTarotZb = finder.castView(view, R.id.layout_tarot_zb, "field 'mLayoutTarotZb'");
    // The id rl_container fills the field mRlTarotDairy, so the id and the field name differ, and
    // a rename on one side must be matched by hand on the other.
    view = finder.findRequiredView(source, R.id.rl_container, "field 'mRlTarotDairy'");
    target.mRlTarotDairy = finder.castView(view, R.id.rl_container, "field 'mRlTarotDairy'");
    view = finder.findRequiredView(source, R.id.btn_tarot_dairy, "field 'mBtnTarotDairy'");
    target.mBtnTarotDairy = finder.castView(view, R.id.btn_tarot_dairy, "field 'mBtnTarotDairy'");
    view = finder.findRequiredView(source, R.id.btn_tarot_report, "field 'mBtnTarotReport'");
    target.mBtnTarotReport = finder.castView(view, R.id.btn_tarot_report, "field 'mBtnTarotReport'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order. A field added to bind should also
   * be nulled here.
   */
  @Override public void unbind(T target) {
    target.mIvCard = null;
    target.mTvTime = null;
    target.mTvBackCenterTitle = null;
    target.mLayoutTarotZb = null;
    target.mRlTarotDairy = null;
    target.mBtnTarotDairy = null;
    target.mBtnTarotReport = null;
  }
}
