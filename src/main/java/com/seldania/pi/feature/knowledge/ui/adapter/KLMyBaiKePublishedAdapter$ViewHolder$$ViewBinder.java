/*
 * Binds the views of a KLMyBaiKePublishedAdapter row holder. bind looks up ten required views in
 * source by numeric id and casts each into its holder field. It then converts one dimension to
 * pixels for dp10 through the context of source. unbind sets all ten view fields back to null, so
 * the holder no longer holds those views.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

public class KLMyBaiKePublishedAdapter$ViewHolder$$ViewBinder<T extends KLMyBaiKePublishedAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field text if the id is absent, so the published-row
    // layout must define all ten views.
    view = finder.findRequiredView(source, 2131362699, "field 'mIvMasterCode'");
    // castView converts to the field's declared type, so a view of a different class at that id
    // fails during binding rather than at first use.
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
    view = finder.findRequiredView(source, 2131362212, "field 'mContainerView'");
    target.mContainerView = finder.castView(view, 2131362212, "field 'mContainerView'");
    view = finder.findRequiredView(source, 2131364747, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, 2131364747, "field 'mTvTime'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // The dimension is resolved with the resources of the context from source, so the pixel size
    // follows that screen's density.
    target.dp10 = res.getDimensionPixelSize(2131165361);
  }

  /**
   * dp10 is an int and is left as it is; only the view references are released.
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
    target.mContainerView = null;
    target.mTvTime = null;
  }
}
