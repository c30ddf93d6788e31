/*
 * Binds the views of a KLMyBaiKeAdapter row holder. bind looks up each required view in source by
 * numeric id, casts it into the matching holder field, and reads one dimension in pixels into
 * dp10. unbind sets the five view fields back to null.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

public class KLMyBaiKeAdapter$ViewHolder$$ViewBinder<T extends KLMyBaiKeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field text if source has no view with that id, so the
    // row layout must define every view looked up here.
    view = finder.findRequiredView(source, 2131362209, "field 'mContainerLayout'");
    target.mContainerLayout = finder.castView(view, 2131362209, "field 'mContainerLayout'");
    view = finder.findRequiredView(source, 2131364759, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131364759, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131364031, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, 2131364031, "field 'mTvContent'");
    view = finder.findRequiredView(source, 2131364537, "field 'mTvPublishTime'");
    target.mTvPublishTime = finder.castView(view, 2131364537, "field 'mTvPublishTime'");
    view = finder.findRequiredView(source, 2131361948, "field 'mbtnDel'");
    target.mbtnDel = finder.castView(view, 2131361948, "field 'mbtnDel'");
    // The context comes from source, so the dimension is converted to pixels with that context's
    // resources and screen density.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.dp10 = res.getDimensionPixelSize(2131165361);
  }

  /**
   * dp10 is an int rather than a view, so only the view fields are released.
   */
  @Override public void unbind(T target) {
    target.mContainerLayout = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvPublishTime = null;
    target.mbtnDel = null;
  }
}
