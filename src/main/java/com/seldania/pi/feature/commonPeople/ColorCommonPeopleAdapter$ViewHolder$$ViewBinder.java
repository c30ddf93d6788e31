/*
 * Fills each view field of the adapter's row holder with the view found under its id in the given
 * source, then clears those same fields again on unbind. bind works through the fields in a fixed
 * order: one required lookup per id, then a cast to the field's declared type. The first eight
 * fields are the row's general views. The remaining fifteen come as five option groups of layout,
 * radio button and text. unbind sets all 23 fields back to null.
 */
package com.seldania.pi.feature.commonPeople;

import android.view.View;

import butterknife.ButterKnife;

/**
 * The bound on T lets bind and unbind assign the holder's fields directly, without reflection.
 */
public class ColorCommonPeopleAdapter$ViewHolder$$ViewBinder<T extends ColorCommonPeopleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is written to its field before the
    // next lookup replaces it.
    View view;
    // findRequiredView throws instead of returning null when no view has the id, and the quoted
    // field name is what its error message reports.
    view = finder.findRequiredView(source, 2131362558, "field 'mIvAvatar'");
    // castView converts the found view to the field's type, and it passes the same id and
    // description so a type mismatch is reported against this field.
    target.mIvAvatar = finder.castView(view, 2131362558, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, 2131364419, "field 'mTvName'");
    target.mTvName = finder.castView(view, 2131364419, "field 'mTvName'");
    view = finder.findRequiredView(source, 2131364372, "field 'mTvMasterCode'");
    target.mTvMasterCode = finder.castView(view, 2131364372, "field 'mTvMasterCode'");
    view = finder.findRequiredView(source, 2131363969, "field 'mTvBirthday'");
    target.mTvBirthday = finder.castView(view, 2131363969, "field 'mTvBirthday'");
    view = finder.findRequiredView(source, 2131361948, "field 'mBtnDel'");
    target.mBtnDel = finder.castView(view, 2131361948, "field 'mBtnDel'");
    view = finder.findRequiredView(source, 2131364943, "field 'mViewSelectedBg'");
    // This field is declared as a plain View, so the found view is assigned without a cast.
    target.mViewSelectedBg = view;
    view = finder.findRequiredView(source, 2131364944, "field 'mViewSelectedIcon'");
    target.mViewSelectedIcon = finder.castView(view, 2131364944, "field 'mViewSelectedIcon'");
    view = finder.findRequiredView(source, 2131363491, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, 2131363491, "field 'mRadioGroup'");
    // Each of the five options from here on is bound as layout, then radio button, then its text,
    // and the adapter wires a click listener onto the layout and the radio button.
    view = finder.findRequiredView(source, 2131362875, "field 'mLayoutCaiYun'");
    target.mLayoutCaiYun = finder.castView(view, 2131362875, "field 'mLayoutCaiYun'");
    view = finder.findRequiredView(source, 2131363425, "field 'mRbCaiYun'");
    target.mRbCaiYun = finder.castView(view, 2131363425, "field 'mRbCaiYun'");
    view = finder.findRequiredView(source, 2131363987, "field 'mTvCaiYun'");
    target.mTvCaiYun = finder.castView(view, 2131363987, "field 'mTvCaiYun'");
    view = finder.findRequiredView(source, 2131362904, "field 'mLayoutGuiRenYun'");
    target.mLayoutGuiRenYun = finder.castView(view, 2131362904, "field 'mLayoutGuiRenYun'");
    view = finder.findRequiredView(source, 2131363435, "field 'mRbGuiRenYun'");
    target.mRbGuiRenYun = finder.castView(view, 2131363435, "field 'mRbGuiRenYun'");
    view = finder.findRequiredView(source, 2131364171, "field 'mTvGuiRenYun'");
    target.mTvGuiRenYun = finder.castView(view, 2131364171, "field 'mTvGuiRenYun'");
    view = finder.findRequiredView(source, 2131362910, "field 'mLayoutJingShenNengLiang'");
    target.mLayoutJingShenNengLiang = finder.castView(view, 2131362910, "field 'mLayoutJingShenNengLiang'");
    view = finder.findRequiredView(source, 2131363437, "field 'mRbJingShenNengLiang'");
    target.mRbJingShenNengLiang = finder.castView(view, 2131363437, "field 'mRbJingShenNengLiang'");
    view = finder.findRequiredView(source, 2131364273, "field 'mTvJingShenNengLiang'");
    target.mTvJingShenNengLiang = finder.castView(view, 2131364273, "field 'mTvJingShenNengLiang'");
    view = finder.findRequiredView(source, 2131362876, "field 'mLayoutCaiZhi'");
    target.mLayoutCaiZhi = finder.castView(view, 2131362876, "field 'mLayoutCaiZhi'");
    view = finder.findRequiredView(source, 2131363426, "field 'mRbCaiZhi'");
    target.mRbCaiZhi = finder.castView(view, 2131363426, "field 'mRbCaiZhi'");
    view = finder.findRequiredView(source, 2131363988, "field 'mTvCaiZhi'");
    target.mTvCaiZhi = finder.castView(view, 2131363988, "field 'mTvCaiZhi'");
    view = finder.findRequiredView(source, 2131362891, "field 'mLayoutDiDiao'");
    target.mLayoutDiDiao = finder.castView(view, 2131362891, "field 'mLayoutDiDiao'");
    view = finder.findRequiredView(source, 2131363429, "field 'mRbDiDiao'");
    target.mRbDiDiao = finder.castView(view, 2131363429, "field 'mRbDiDiao'");
    view = finder.findRequiredView(source, 2131364082, "field 'mTvDiDiao'");
    target.mTvDiDiao = finder.castView(view, 2131364082, "field 'mTvDiDiao'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field bound above leaves the holder with no reference to the row's views once
    // it is unbound.
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvMasterCode = null;
    target.mTvBirthday = null;
    target.mBtnDel = null;
    target.mViewSelectedBg = null;
    target.mViewSelectedIcon = null;
    target.mRadioGroup = null;
    target.mLayoutCaiYun = null;
    target.mRbCaiYun = null;
    target.mTvCaiYun = null;
    target.mLayoutGuiRenYun = null;
    target.mRbGuiRenYun = null;
    target.mTvGuiRenYun = null;
    target.mLayoutJingShenNengLiang = null;
    target.mRbJingShenNengLiang = null;
    target.mTvJingShenNengLiang = null;
    target.mLayoutCaiZhi = null;
    target.mRbCaiZhi = null;
    target.mTvCaiZhi = null;
    target.mLayoutDiDiao = null;
    target.mRbDiDiao = null;
    target.mTvDiDiao = null;
  }
}
