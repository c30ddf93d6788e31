/*
 * Fills the ImageView and LinearLayout fields of HomeTarotReportAdapter$ViewHolder from required
 * views found by id in source. It also reads one dimension resource as a pixel size into dp14.
 * unbind nulls only the six view fields and leaves the int dp14 as it was.
 */
package com.seldania.pi.ui.adapter;

import butterknife.ButterKnife;

public class HomeTarotReportAdapter$ViewHolder$$ViewBinder<T extends HomeTarotReportAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // mLeftLayout is declared as an ImageView, so castView converts the found view to that type
    // despite the field's name.
    target.mLeftLayout = finder.castView(finder.findRequiredView(source, 2131363001, "field 'mLeftLayout'"), 2131363001, "field 'mLeftLayout'");
    target.mRightLayout = finder.castView(finder.findRequiredView(source, 2131363506, "field 'mRightLayout'"), 2131363506, "field 'mRightLayout'");
    target.mBtnGq = finder.castView(finder.findRequiredView(source, 2131361980, "field 'mBtnGq'"), 2131361980, "field 'mBtnGq'");
    target.mBtnSy = finder.castView(finder.findRequiredView(source, 2131362082, "field 'mBtnSy'"), 2131362082, "field 'mBtnSy'");
    target.mBtnTz = finder.castView(finder.findRequiredView(source, 2131362099, "field 'mBtnTz'"), 2131362099, "field 'mBtnTz'");
    target.mBtnYs = finder.castView(finder.findRequiredView(source, 2131362112, "field 'mBtnYs'"), 2131362112, "field 'mBtnYs'");
    // getDimensionPixelSize rounds the dimension to whole pixels for the current density. It is
    // read through the context of source, not a view.
    target.dp14 = finder.getContext(source).getResources().getDimensionPixelSize(2131165366);
  }

  /**
   * dp14 is a primitive with no view reference, so it is left untouched.
   */
  @Override public void unbind(T target) {
    target.mLeftLayout = null;
    target.mRightLayout = null;
    target.mBtnGq = null;
    target.mBtnSy = null;
    target.mBtnTz = null;
    target.mBtnYs = null;
  }
}
