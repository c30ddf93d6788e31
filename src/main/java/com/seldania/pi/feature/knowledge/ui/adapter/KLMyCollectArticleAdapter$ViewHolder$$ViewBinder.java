/*
 * Connects the views of one article row to the fields of a KLMyCollectArticleAdapter.ViewHolder,
 * and disconnects them again. bind looks up each view in source by its numeric ID, casts it to the
 * field's type and stores it. It then reads one dimension in pixels from the resources of source's
 * Context into dp10. unbind sets the view fields back to null so the holder stops referring to the
 * row's views.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

public class KLMyCollectArticleAdapter$ViewHolder$$ViewBinder<T extends com.seldania.pi.feature.knowledge.ui.adapter.KLMyCollectArticleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if the row layout lacks an ID, so every ID listed here must exist in
   * the inflated row. The quoted field name is only used in that failure's message, and castView
   * fails the same way when a view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362699, "field 'mIvMasterCode'");
    target.mIvMasterCode = finder.castView(view, 2131362699, "field 'mIvMasterCode'");
    view = finder.findRequiredView(source, 2131364759, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131364759, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131364559, "field 'mTvReadCount'");
    target.mTvReadCount = finder.castView(view, 2131364559, "field 'mTvReadCount'");
    view = finder.findRequiredView(source, 2131364015, "field 'mTvClassify'");
    target.mTvClassify = finder.castView(view, 2131364015, "field 'mTvClassify'");
    view = finder.findRequiredView(source, 2131364284, "field 'mTvLabel'");
    target.mTvLabel = finder.castView(view, 2131364284, "field 'mTvLabel'");
    view = finder.findRequiredView(source, 2131364031, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, 2131364031, "field 'mTvContent'");
    view = finder.findRequiredView(source, 2131364025, "field 'mTvCommentCount'");
    target.mTvCommentCount = finder.castView(view, 2131364025, "field 'mTvCommentCount'");
    view = finder.findRequiredView(source, 2131363943, "field 'mTvAgreeCount'");
    target.mTvAgreeCount = finder.castView(view, 2131363943, "field 'mTvAgreeCount'");
    view = finder.findRequiredView(source, 2131362588, "field 'mIvCollect'");
    target.mIvCollect = finder.castView(view, 2131362588, "field 'mIvCollect'");
    view = finder.findRequiredView(source, 2131362212, "field 'mContainerView'");
    target.mContainerView = finder.castView(view, 2131362212, "field 'mContainerView'");
    view = finder.findRequiredView(source, 2131364400, "field 'mTvMonth'");
    target.mTvMonth = finder.castView(view, 2131364400, "field 'mTvMonth'");
    // The size is read through the Context behind source, so the pixel value follows that
    // Context's display density.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.dp10 = res.getDimensionPixelSize(2131165361);
  }

  /**
   * Only view references are cleared. dp10 is a plain int and keeps its value.
   */
  @Override public void unbind(T target) {
    target.mIvMasterCode = null;
    target.mTvTitle = null;
    target.mTvReadCount = null;
    target.mTvClassify = null;
    target.mTvLabel = null;
    target.mTvContent = null;
    target.mTvCommentCount = null;
    target.mTvAgreeCount = null;
    target.mIvCollect = null;
    target.mContainerView = null;
    target.mTvMonth = null;
  }
}
