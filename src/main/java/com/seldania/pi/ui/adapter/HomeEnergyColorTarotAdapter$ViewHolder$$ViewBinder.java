/*
 * Connects HomeEnergyColorTarotAdapter.ViewHolder to the views of its item layout. It looks each
 * view up by resource id and stores it in the holder field of the same name, and unbind releases
 * those views again. ButterKnife.bind, called from the holder's constructor, is what runs bind.
 * Each id passed here must match the @Bind id on the holder field of the same name, or the field
 * gets the wrong view or the lookup fails.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class HomeEnergyColorTarotAdapter$ViewHolder$$ViewBinder<T extends com.seldania.pi.ui.adapter.HomeEnergyColorTarotAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field follows the same pattern. findRequiredView looks the id up in source, which is the
   * holder's item view, and fails with a message quoting the field description if no such view
   * exists. castView then casts the view to the field's declared type and fails the same way on a
   * mismatch. Each lookup is independent, so the order of these lines does not matter.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // These three FrameLayouts are the tap targets of the energy, lucky color and tarot panels,
    // and the adapter re-attaches their click listeners on every bind.
    target.mBtnEnergyLayout = finder.<FrameLayout>castView((View) finder.findRequiredView(source, 2131361958, "field 'mBtnEnergyLayout'"), 2131361958, "field 'mBtnEnergyLayout'");
    target.mBtnLuckyColorLayout = finder.<FrameLayout>castView((View) finder.findRequiredView(source, 2131362002, "field 'mBtnLuckyColorLayout'"), 2131362002, "field 'mBtnLuckyColorLayout'");
    target.mFlTarotDairyLayout = finder.<FrameLayout>castView((View) finder.findRequiredView(source, 2131362415, "field 'mFlTarotDairyLayout'"), 2131362415, "field 'mFlTarotDairyLayout'");
    target.mTvEnergyCheck = finder.<TextView>castView((View) finder.findRequiredView(source, 2131364118, "field 'mTvEnergyCheck'"), 2131364118, "field 'mTvEnergyCheck'");
    target.mTvEnergyNumber = finder.<TextView>castView((View) finder.findRequiredView(source, 2131364121, "field 'mTvEnergyNumber'"), 2131364121, "field 'mTvEnergyNumber'");
    target.mTvTarotImage = finder.<ImageView>castView((View) finder.findRequiredView(source, 2131362798, "field 'mTvTarotImage'"), 2131362798, "field 'mTvTarotImage'");
    target.mTvTarotTitle = finder.<TextView>castView((View) finder.findRequiredView(source, 2131364722, "field 'mTvTarotTitle'"), 2131364722, "field 'mTvTarotTitle'");
    target.mTvTarotCheck = finder.<TextView>castView((View) finder.findRequiredView(source, 2131364714, "field 'mTvTarotCheck'"), 2131364714, "field 'mTvTarotCheck'");
    target.mTvTarotCardName = finder.<TextView>castView((View) finder.findRequiredView(source, 2131364713, "field 'mTvTarotCardName'"), 2131364713, "field 'mTvTarotCardName'");
    // These seven TextViews receive the seven number fields of the life number object in
    // bindLuckyColor. Their order here differs from the holder's declaration order, which does not
    // matter because each assignment is by name.
    target.tvO = finder.<TextView>castView((View) finder.findRequiredView(source, 2131364461, "field 'tvO'"), 2131364461, "field 'tvO'");
    target.tvM = finder.<TextView>castView((View) finder.findRequiredView(source, 2131364365, "field 'tvM'"), 2131364365, "field 'tvM'");
    target.tvN = finder.<TextView>castView((View) finder.findRequiredView(source, 2131364416, "field 'tvN'"), 2131364416, "field 'tvN'");
    target.tvI = finder.<TextView>castView((View) finder.findRequiredView(source, 2131364193, "field 'tvI'"), 2131364193, "field 'tvI'");
    target.tvJ = finder.<TextView>castView((View) finder.findRequiredView(source, 2131364270, "field 'tvJ'"), 2131364270, "field 'tvJ'");
    target.tvK = finder.<TextView>castView((View) finder.findRequiredView(source, 2131364274, "field 'tvK'"), 2131364274, "field 'tvK'");
    target.tvL = finder.<TextView>castView((View) finder.findRequiredView(source, 2131364277, "field 'tvL'"), 2131364277, "field 'tvL'");
    // These are eight ImageViews in two rows of four. The first and fifth hold the outer and under
    // icons, and the three after each hold up to three color swatches.
    target.mIvColorFirst = finder.<ImageView>castView((View) finder.findRequiredView(source, 2131362631, "field 'mIvColorFirst'"), 2131362631, "field 'mIvColorFirst'");
    target.mIvColorSecond = finder.<ImageView>castView((View) finder.findRequiredView(source, 2131362762, "field 'mIvColorSecond'"), 2131362762, "field 'mIvColorSecond'");
    target.mIvColorThird = finder.<ImageView>castView((View) finder.findRequiredView(source, 2131362805, "field 'mIvColorThird'"), 2131362805, "field 'mIvColorThird'");
    target.mIvColorFourth = finder.<ImageView>castView((View) finder.findRequiredView(source, 2131362635, "field 'mIvColorFourth'"), 2131362635, "field 'mIvColorFourth'");
    target.mIvColorFifth = finder.<ImageView>castView((View) finder.findRequiredView(source, 2131362625, "field 'mIvColorFifth'"), 2131362625, "field 'mIvColorFifth'");
    target.mIvColorSixth = finder.<ImageView>castView((View) finder.findRequiredView(source, 2131362782, "field 'mIvColorSixth'"), 2131362782, "field 'mIvColorSixth'");
    target.mIvColorSeventh = finder.<ImageView>castView((View) finder.findRequiredView(source, 2131362772, "field 'mIvColorSeventh'"), 2131362772, "field 'mIvColorSeventh'");
    target.mIvColorEighth = finder.<ImageView>castView((View) finder.findRequiredView(source, 2131362615, "field 'mIvColorEighth'"), 2131362615, "field 'mIvColorEighth'");
  }

  /**
   * Sets every bound field back to null so the holder stops referencing the views it was bound to;
   * any later use of a field meets null.
   */
  @Override public void unbind(T target) {
    target.mBtnEnergyLayout = null;
    target.mBtnLuckyColorLayout = null;
    target.mFlTarotDairyLayout = null;
    target.mTvEnergyCheck = null;
    target.mTvEnergyNumber = null;
    target.mTvTarotImage = null;
    target.mTvTarotTitle = null;
    target.mTvTarotCheck = null;
    target.mTvTarotCardName = null;
    target.tvO = null;
    target.tvM = null;
    target.tvN = null;
    target.tvI = null;
    target.tvJ = null;
    target.tvK = null;
    target.tvL = null;
    target.mIvColorFirst = null;
    target.mIvColorSecond = null;
    target.mIvColorThird = null;
    target.mIvColorFourth = null;
    target.mIvColorFifth = null;
    target.mIvColorSixth = null;
    target.mIvColorSeventh = null;
    target.mIvColorEighth = null;
  }
}
