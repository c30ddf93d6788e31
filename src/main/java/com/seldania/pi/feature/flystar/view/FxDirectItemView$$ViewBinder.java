/*
 * Fills an FxDirectItemView from its inflated layout. bind finds three required child views by
 * resource id and casts each into the matching field. It then reads two dimension resources as
 * pixel sizes into dp4 and dp13. unbind clears only the three view fields, so the pixel values
 * stay set.
 */
package com.seldania.pi.feature.flystar.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

public class FxDirectItemView$$ViewBinder<T extends FxDirectItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name goes into that
    // failure message.
    view = finder.findRequiredView(source, 2131362884, "field 'mLayoutContainer'");
    target.mLayoutContainer = finder.castView(view, 2131362884, "field 'mLayoutContainer'");
    view = finder.findRequiredView(source, 2131364099, "field 'mTvDirection'");
    target.mTvDirection = finder.castView(view, 2131364099, "field 'mTvDirection'");
    view = finder.findRequiredView(source, 2131364284, "field 'mTvLabel'");
    target.mTvLabel = finder.castView(view, 2131364284, "field 'mTvLabel'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.dp4 = res.getDimensionPixelSize(2131165376);
    target.dp13 = res.getDimensionPixelSize(2131165364);
  }

  @Override public void unbind(T target) {
    target.mLayoutContainer = null;
    target.mTvDirection = null;
    target.mTvLabel = null;
  }
}
