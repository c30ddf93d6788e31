/*
 * Binds the ten views of KLMyAgreeArticleAdapter.ViewHolder by id and reads the dimen_10 resource
 * into its dp10 field. Each findRequiredView call fails with the quoted field name if the row
 * layout lacks that view, so the layout must carry every id listed. unbind clears only the view
 * references; dp10 is a plain int and keeps its value.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class KLMyAgreeArticleAdapter$ViewHolder$$ViewBinder<T extends KLMyAgreeArticleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivMasterCode, "field 'mIvMasterCode'");
    target.mIvMasterCode = finder.castView(view, R.id.ivMasterCode, "field 'mIvMasterCode'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tvReadCount, "field 'mTvReadCount'");
    target.mTvReadCount = finder.castView(view, R.id.tvReadCount, "field 'mTvReadCount'");
    view = finder.findRequiredView(source, R.id.tvClassify, "field 'mTvClassify'");
    target.mTvClassify = finder.castView(view, R.id.tvClassify, "field 'mTvClassify'");
    view = finder.findRequiredView(source, R.id.tvLabel, "field 'mTvLabel'");
    target.mTvLabel = finder.castView(view, R.id.tvLabel, "field 'mTvLabel'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tvContent, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tvCommentCount, "field 'mTvCommentCount'");
    target.mTvCommentCount = finder.castView(view, R.id.tvCommentCount, "field 'mTvCommentCount'");
    view = finder.findRequiredView(source, R.id.tvAgreeCount, "field 'mTvAgreeCount'");
    target.mTvAgreeCount = finder.castView(view, R.id.tvAgreeCount, "field 'mTvAgreeCount'");
    // The view is cast to the holder's field type, a ConstraintLayout, so the layout's view with
    // this id must be one.
    view = finder.findRequiredView(source, R.id.lContainer, "field 'mContainerView'");
    target.mContainerView = finder.castView(view, R.id.lContainer, "field 'mContainerView'");
    view = finder.findRequiredView(source, R.id.tvMonth, "field 'mTvMonth'");
    target.mTvMonth = finder.castView(view, R.id.tvMonth, "field 'mTvMonth'");
    // The dimension is read through the context of the source view and comes out in pixels for
    // that device's density.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.dp10 = res.getDimensionPixelSize(R.dimen.dimen_10);
  }

  @Override
  public void unbind(T target) {
    // Nulling the views means the holder no longer holds the row's widgets after unbinding.
    target.mIvMasterCode = null;
    target.mTvTitle = null;
    target.mTvReadCount = null;
    target.mTvClassify = null;
    target.mTvLabel = null;
    target.mTvContent = null;
    target.mTvCommentCount = null;
    target.mTvAgreeCount = null;
    target.mContainerView = null;
    target.mTvMonth = null;
  }
}
