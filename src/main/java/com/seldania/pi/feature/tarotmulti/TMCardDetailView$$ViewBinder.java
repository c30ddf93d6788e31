/*
 * Connects TMCardDetailView's twelve view fields to views found in its inflated layout, and
 * releases them again. ButterKnife.bind(this) in the view's init reaches bind. bind looks up each
 * view by numeric id with findRequiredView and converts it to the field's declared type with
 * castView. The quoted field name labels the failure when a required view is absent. unbind sets
 * the same twelve fields to null, so the target no longer holds its child views.
 */
package com.seldania.pi.feature.tarotmulti;

import android.view.View;

import butterknife.ButterKnife;

public class TMCardDetailView$$ViewBinder<T extends TMCardDetailView> implements ButterKnife.ViewBinder<T> {
  /**
   * The pairs follow field-declaration order. The first seven cover the two line layouts and the
   * first card's title, image, tag, description and blur image. The last five repeat that card set
   * for the second card. A source whose layout lacks any of these ids stops binding at that view.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362246, "field 'mLayoutTopLine'");
    target.mLayoutTopLine = finder.castView(view, 2131362246, "field 'mLayoutTopLine'");
    view = finder.findRequiredView(source, 2131362236, "field 'mLayoutBottomLine'");
    target.mLayoutBottomLine = finder.castView(view, 2131362236, "field 'mLayoutBottomLine'");
    view = finder.findRequiredView(source, 2131362257, "field 'mDTvTagTitle'");
    target.mDTvTagTitle = finder.castView(view, 2131362257, "field 'mDTvTagTitle'");
    view = finder.findRequiredView(source, 2131362240, "field 'mDIvCard'");
    target.mDIvCard = finder.castView(view, 2131362240, "field 'mDIvCard'");
    view = finder.findRequiredView(source, 2131362247, "field 'mDTvCardTag'");
    target.mDTvCardTag = finder.castView(view, 2131362247, "field 'mDTvCardTag'");
    view = finder.findRequiredView(source, 2131362255, "field 'mDTvDes'");
    target.mDTvDes = finder.castView(view, 2131362255, "field 'mDTvDes'");
    view = finder.findRequiredView(source, 2131362233, "field 'mDBlurView'");
    target.mDBlurView = finder.castView(view, 2131362233, "field 'mDBlurView'");
    view = finder.findRequiredView(source, 2131362258, "field 'mDTvTagTitle2'");
    target.mDTvTagTitle2 = finder.castView(view, 2131362258, "field 'mDTvTagTitle2'");
    view = finder.findRequiredView(source, 2131362241, "field 'mDIvCard2'");
    target.mDIvCard2 = finder.castView(view, 2131362241, "field 'mDIvCard2'");
    view = finder.findRequiredView(source, 2131362248, "field 'mDTvCardTag2'");
    target.mDTvCardTag2 = finder.castView(view, 2131362248, "field 'mDTvCardTag2'");
    view = finder.findRequiredView(source, 2131362256, "field 'mDTvDes2'");
    target.mDTvDes2 = finder.castView(view, 2131362256, "field 'mDTvDes2'");
    view = finder.findRequiredView(source, 2131362234, "field 'mDBlurView2'");
    target.mDBlurView2 = finder.castView(view, 2131362234, "field 'mDBlurView2'");
  }

  /**
   * Nulls exactly the fields bind assigns, so a field added to bind also needs clearing here.
   */
  @Override public void unbind(T target) {
    target.mLayoutTopLine = null;
    target.mLayoutBottomLine = null;
    target.mDTvTagTitle = null;
    target.mDIvCard = null;
    target.mDTvCardTag = null;
    target.mDTvDes = null;
    target.mDBlurView = null;
    target.mDTvTagTitle2 = null;
    target.mDIvCard2 = null;
    target.mDTvCardTag2 = null;
    target.mDTvDes2 = null;
    target.mDBlurView2 = null;
  }
}
