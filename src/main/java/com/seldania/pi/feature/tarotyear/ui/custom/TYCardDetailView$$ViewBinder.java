/*
 * Wires each view field of a TYCardDetailView to a child view under the given source, and later
 * releases those fields. bind looks up every field by its numeric id through the Finder and casts
 * the result to the field's type, one find-and-cast pair per field. unbind sets the same thirteen
 * fields back to null.
 */
package com.seldania.pi.feature.tarotyear.ui.custom;

import android.view.View;

import butterknife.ButterKnife;

/**
 * T is bounded by TYCardDetailView and this class shares its package, so bind and unbind can write
 * the view fields directly, since they have no access modifier.
 */
public class TYCardDetailView$$ViewBinder<T extends com.seldania.pi.feature.tarotyear.ui.custom.TYCardDetailView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is scratch space reused by each pair; because a failed lookup throws, any fields after
    // the failing pair stay unassigned.
    View view;
    // findRequiredView throws instead of returning null when no child has this id, and the quoted
    // text names the field in that error.
    view = finder.findRequiredView(source, 2131362246, "field 'mLayoutTopLine'");
    // castView's return type follows the field it is assigned to, so a child whose class doesn't
    // fit the field's declared type fails here rather than later.
    target.mLayoutTopLine = finder.castView(view, 2131362246, "field 'mLayoutTopLine'");
    view = finder.findRequiredView(source, 2131362236, "field 'mLayoutBottomLine'");
    target.mLayoutBottomLine = finder.castView(view, 2131362236, "field 'mLayoutBottomLine'");
    view = finder.findRequiredView(source, 2131362259, "field 'mDTvTagTitle'");
    target.mDTvTagTitle = finder.castView(view, 2131362259, "field 'mDTvTagTitle'");
    view = finder.findRequiredView(source, 2131362242, "field 'mDIvTagLeftLine'");
    target.mDIvTagLeftLine = finder.castView(view, 2131362242, "field 'mDIvTagLeftLine'");
    view = finder.findRequiredView(source, 2131362243, "field 'mDIvTagRightLine'");
    target.mDIvTagRightLine = finder.castView(view, 2131362243, "field 'mDIvTagRightLine'");
    view = finder.findRequiredView(source, 2131362238, "field 'mDIvCard'");
    target.mDIvCard = finder.castView(view, 2131362238, "field 'mDIvCard'");
    view = finder.findRequiredView(source, 2131362249, "field 'mDTvCardTag'");
    target.mDTvCardTag = finder.castView(view, 2131362249, "field 'mDTvCardTag'");
    view = finder.findRequiredView(source, 2131362253, "field 'mTvDLuck'");
    target.mTvDLuck = finder.castView(view, 2131362253, "field 'mTvDLuck'");
    view = finder.findRequiredView(source, 2131362254, "field 'mDTvLuckValue'");
    target.mDTvLuckValue = finder.castView(view, 2131362254, "field 'mDTvLuckValue'");
    view = finder.findRequiredView(source, 2131362252, "field 'mDTvKeywordValue'");
    target.mDTvKeywordValue = finder.castView(view, 2131362252, "field 'mDTvKeywordValue'");
    view = finder.findRequiredView(source, 2131362250, "field 'mDTvDes'");
    target.mDTvDes = finder.castView(view, 2131362250, "field 'mDTvDes'");
    view = finder.findRequiredView(source, 2131362235, "field 'mDBlurView'");
    target.mDBlurView = finder.castView(view, 2131362235, "field 'mDBlurView'");
    view = finder.findRequiredView(source, 2131362244, "field 'mDLockView'");
    target.mDLockView = finder.castView(view, 2131362244, "field 'mDLockView'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind assigned, so the target no longer refers to its child views and
    // reading any of them afterwards yields null.
    target.mLayoutTopLine = null;
    target.mLayoutBottomLine = null;
    target.mDTvTagTitle = null;
    target.mDIvTagLeftLine = null;
    target.mDIvTagRightLine = null;
    target.mDIvCard = null;
    target.mDTvCardTag = null;
    target.mTvDLuck = null;
    target.mDTvLuckValue = null;
    target.mDTvKeywordValue = null;
    target.mDTvDes = null;
    target.mDBlurView = null;
    target.mDLockView = null;
  }
}
