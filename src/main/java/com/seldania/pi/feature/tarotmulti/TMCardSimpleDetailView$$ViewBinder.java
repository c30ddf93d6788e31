/*
 * Binds the seven view fields of TMCardSimpleDetailView to views in its inflated layout and
 * releases them on unbind. Each field is looked up by id with findRequiredView and cast to its
 * declared type, and the quoted field name labels the failure if a view is missing. The ids are
 * the first seven used for TMCardDetailView, so view_card_simple_detail must define the same ids.
 */
package com.seldania.pi.feature.tarotmulti;

import android.view.View;

import butterknife.ButterKnife;

public class TMCardSimpleDetailView$$ViewBinder<T extends TMCardSimpleDetailView> implements ButterKnife.ViewBinder<T> {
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
  }

  /**
   * Clears the same seven fields bind sets, so the view stops referencing its children.
   */
  @Override public void unbind(T target) {
    target.mLayoutTopLine = null;
    target.mLayoutBottomLine = null;
    target.mDTvTagTitle = null;
    target.mDIvCard = null;
    target.mDTvCardTag = null;
    target.mDTvDes = null;
    target.mDBlurView = null;
  }
}
