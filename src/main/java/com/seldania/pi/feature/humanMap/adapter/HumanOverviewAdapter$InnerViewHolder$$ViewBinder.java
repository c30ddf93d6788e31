/*
 * Binds the title, subtitle, description, divider and title-layout views of a HumanOverviewAdapter
 * row holder. It also reads two dimension resources into the holder's pixel fields.
 */
package com.seldania.pi.feature.humanMap.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

public class HumanOverviewAdapter$InnerViewHolder$$ViewBinder<T extends HumanOverviewAdapter.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364759, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131364759, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131364771, "field 'tvTitleDes'");
    target.tvTitleDes = finder.castView(view, 2131364771, "field 'tvTitleDes'");
    view = finder.findRequiredView(source, 2131364075, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, 2131364075, "field 'tvDescription'");
    // No cast is needed because the divider field is declared as a plain View.
    view = finder.findRequiredView(source, 2131364921, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, 2131363169, "field 'mLlTitleLayout'");
    target.mLlTitleLayout = finder.castView(view, 2131363169, "field 'mLlTitleLayout'");
    // Dimensions are read as whole pixel sizes through the source's resources, once for each
    // holder. unbind leaves these ints alone because they hold no view reference.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.dp25 = res.getDimensionPixelSize(2131165373);
    target.dp10 = res.getDimensionPixelSize(2131165361);
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvTitleDes = null;
    target.tvDescription = null;
    target.viewLine = null;
    target.mLlTitleLayout = null;
  }
}
