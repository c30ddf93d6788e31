/*
 * Fills the view fields of a HomeSubReportTitleAdapter.ViewHolder by looking each view up by
 * integer id inside source, and clears those fields again in unbind. bind must run before the
 * holder reads any of these fields. With findRequiredView, an id that is absent from the layout
 * fails the bind, and the quoted field text names the field in the error.
 */
package com.seldania.pi.ui.adapter;

import butterknife.ButterKnife;

public class HomeSubReportTitleAdapter$ViewHolder$$ViewBinder<T extends HomeSubReportTitleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mVerticalLine = finder.findRequiredView(source, 2131364895, "field 'mVerticalLine'");
    // castView converts the found view to the field's declared type. The id and description are
    // passed again so that a failed cast can name the field.
    target.mBtnReportNew = finder.castView(finder.findRequiredView(source, 2131362052, "field 'mBtnReportNew'"), 2131362052, "field 'mBtnReportNew'");
    target.mBtnReportHot = finder.castView(finder.findRequiredView(source, 2131362051, "field 'mBtnReportHot'"), 2131362051, "field 'mBtnReportHot'");
    target.mTvNew = finder.castView(finder.findRequiredView(source, 2131364428, "field 'mTvNew'"), 2131364428, "field 'mTvNew'");
    // mLineNew and mLineHot, like mVerticalLine, are plain View fields, so they are assigned
    // without a cast.
    target.mLineNew = finder.findRequiredView(source, 2131363054, "field 'mLineNew'");
    target.mTvHot = finder.castView(finder.findRequiredView(source, 2131364187, "field 'mTvHot'"), 2131364187, "field 'mTvHot'");
    target.mLineHot = finder.findRequiredView(source, 2131363053, "field 'mLineHot'");
    target.mTvMore = finder.castView(finder.findRequiredView(source, 2131364402, "field 'mTvMore'"), 2131364402, "field 'mTvMore'");
  }

  /**
   * Nulls every field set in bind, so the holder keeps no references to views from the old layout.
   */
  @Override public void unbind(T target) {
    target.mVerticalLine = null;
    target.mBtnReportNew = null;
    target.mBtnReportHot = null;
    target.mTvNew = null;
    target.mLineNew = null;
    target.mTvHot = null;
    target.mLineHot = null;
    target.mTvMore = null;
  }
}
