/*
 * Connects each @Bind field of PurchaseTopLayout to its child view, then clears them again. bind
 * looks up each view under source by its numeric id and assigns it to the target field after a
 * cast. unbind sets the same 24 fields back to null, so the target stops referencing its child
 * views. bind must run before any code reads the fields, and after unbind they stay null until
 * bind runs again.
 */
package com.seldania.pi.ui.custom;

import android.view.View;

import butterknife.ButterKnife;

/**
 * T is bounded by PurchaseTopLayout so the binder can write its view fields directly. Being in the
 * same package lets it assign fields that are package-private.
 */
public class PurchaseTopLayout$$ViewBinder<T extends PurchaseTopLayout> implements ButterKnife.ViewBinder<T> {

  /**
   * Each pair of calls finds one view and then casts it to the field's type. The quoted
   * description only feeds the exception ButterKnife throws when the view is missing or has the
   * wrong type. A layout lacking any of these ids therefore fails inside bind instead of leaving a
   * field null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both calls of a pair use the same id, so the error message and the cast refer to the same
    // view. Changing the id in only one call would report a different view from the one actually
    // cast.
    view = finder.findRequiredView(source, 2131362209, "field 'mContainerLayout'");
    target.mContainerLayout = finder.castView(view, 2131362209, "field 'mContainerLayout'");
    view = finder.findRequiredView(source, 2131364586, "field 'mTvReportTitle'");
    target.mTvReportTitle = finder.castView(view, 2131364586, "field 'mTvReportTitle'");
    view = finder.findRequiredView(source, 2131363149, "field 'mReportTitleLayout'");
    target.mReportTitleLayout = finder.castView(view, 2131363149, "field 'mReportTitleLayout'");
    view = finder.findRequiredView(source, 2131364430, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, 2131364430, "field 'mTvNickname'");
    view = finder.findRequiredView(source, 2131363969, "field 'mTvBirthday'");
    target.mTvBirthday = finder.castView(view, 2131363969, "field 'mTvBirthday'");
    view = finder.findRequiredView(source, 2131364372, "field 'mTvMasterCode'");
    target.mTvMasterCode = finder.castView(view, 2131364372, "field 'mTvMasterCode'");
    view = finder.findRequiredView(source, 2131363904, "field 'mTopOtherView'");
    target.mTopOtherView = finder.castView(view, 2131363904, "field 'mTopOtherView'");
    view = finder.findRequiredView(source, 2131363902, "field 'mTopLoverView'");
    target.mTopLoverView = finder.castView(view, 2131363902, "field 'mTopLoverView'");
    view = finder.findRequiredView(source, 2131364363, "field 'mTvLoverTitle'");
    target.mTvLoverTitle = finder.castView(view, 2131364363, "field 'mTvLoverTitle'");
    view = finder.findRequiredView(source, 2131364322, "field 'mTvLeftLabel1'");
    target.mTvLeftLabel1 = finder.castView(view, 2131364322, "field 'mTvLeftLabel1'");
    view = finder.findRequiredView(source, 2131364323, "field 'mTvLeftLabel2'");
    target.mTvLeftLabel2 = finder.castView(view, 2131364323, "field 'mTvLeftLabel2'");
    view = finder.findRequiredView(source, 2131364324, "field 'mTvLeftLabel3'");
    target.mTvLeftLabel3 = finder.castView(view, 2131364324, "field 'mTvLeftLabel3'");
    view = finder.findRequiredView(source, 2131364599, "field 'mTvRightLabel1'");
    target.mTvRightLabel1 = finder.castView(view, 2131364599, "field 'mTvRightLabel1'");
    view = finder.findRequiredView(source, 2131364600, "field 'mTvRightLabel2'");
    target.mTvRightLabel2 = finder.castView(view, 2131364600, "field 'mTvRightLabel2'");
    view = finder.findRequiredView(source, 2131364601, "field 'mTvRightLabel3'");
    target.mTvRightLabel3 = finder.castView(view, 2131364601, "field 'mTvRightLabel3'");
    // The tarot and fly blocks are bound like every other view, even though setData shows only
    // some of them. Binding does not depend on visibility, so all 24 views must exist in the
    // inflated layout.
    view = finder.findRequiredView(source, 2131363908, "field 'mTopTarotView'");
    target.mTopTarotView = finder.castView(view, 2131363908, "field 'mTopTarotView'");
    view = finder.findRequiredView(source, 2131364178, "field 'mTvHeartTestTitle'");
    target.mTvHeartTestTitle = finder.castView(view, 2131364178, "field 'mTvHeartTestTitle'");
    view = finder.findRequiredView(source, 2131364719, "field 'mTvtarotReportTitle'");
    target.mTvtarotReportTitle = finder.castView(view, 2131364719, "field 'mTvtarotReportTitle'");
    view = finder.findRequiredView(source, 2131364718, "field 'mTvTarotReportName'");
    target.mTvTarotReportName = finder.castView(view, 2131364718, "field 'mTvTarotReportName'");
    view = finder.findRequiredView(source, 2131363896, "field 'mTopFlyView'");
    target.mTopFlyView = finder.castView(view, 2131363896, "field 'mTopFlyView'");
    view = finder.findRequiredView(source, 2131364152, "field 'mTvFlyReportTitle'");
    target.mTvFlyReportTitle = finder.castView(view, 2131364152, "field 'mTvFlyReportTitle'");
    view = finder.findRequiredView(source, 2131364151, "field 'mTvFlyNickname'");
    target.mTvFlyNickname = finder.castView(view, 2131364151, "field 'mTvFlyNickname'");
    view = finder.findRequiredView(source, 2131364149, "field 'mTvFlyBirthday'");
    target.mTvFlyBirthday = finder.castView(view, 2131364149, "field 'mTvFlyBirthday'");
    view = finder.findRequiredView(source, 2131364150, "field 'mTvFlyMasterCode'");
    target.mTvFlyMasterCode = finder.castView(view, 2131364150, "field 'mTvFlyMasterCode'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the target no longer keeps its child views
   * reachable. It does not detach the views or change them in any way.
   */
  @Override
  public void unbind(T target) {
    target.mContainerLayout = null;
    target.mTvReportTitle = null;
    target.mReportTitleLayout = null;
    target.mTvNickname = null;
    target.mTvBirthday = null;
    target.mTvMasterCode = null;
    target.mTopOtherView = null;
    target.mTopLoverView = null;
    target.mTvLoverTitle = null;
    target.mTvLeftLabel1 = null;
    target.mTvLeftLabel2 = null;
    target.mTvLeftLabel3 = null;
    target.mTvRightLabel1 = null;
    target.mTvRightLabel2 = null;
    target.mTvRightLabel3 = null;
    target.mTopTarotView = null;
    target.mTvHeartTestTitle = null;
    target.mTvtarotReportTitle = null;
    target.mTvTarotReportName = null;
    target.mTopFlyView = null;
    target.mTvFlyReportTitle = null;
    target.mTvFlyNickname = null;
    target.mTvFlyBirthday = null;
    target.mTvFlyMasterCode = null;
  }
}
