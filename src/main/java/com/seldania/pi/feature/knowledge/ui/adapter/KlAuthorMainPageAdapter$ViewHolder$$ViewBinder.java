/*
 * Connects a KlAuthorMainPageAdapter.ViewHolder to its item view for ButterKnife. bind looks up
 * each child view by resource id, casts it into the matching holder field, and then reads three
 * dimension resources as pixel sizes. unbind clears the view fields again. The holder calls
 * ButterKnife.bind in its constructor, so these fields are filled before the adapter first binds
 * data to it.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

public class KlAuthorMainPageAdapter$ViewHolder$$ViewBinder<T extends KlAuthorMainPageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is absent, rather than
    // leaving the field null. castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, 2131362699, "field 'mIvMasterCode'");
    target.mIvMasterCode = finder.castView(view, 2131362699, "field 'mIvMasterCode'");
    view = finder.findRequiredView(source, 2131364759, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131364759, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131364559, "field 'mTvReadCount'");
    target.mTvReadCount = finder.castView(view, 2131364559, "field 'mTvReadCount'");
    view = finder.findRequiredView(source, 2131364031, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, 2131364031, "field 'mTvContent'");
    view = finder.findRequiredView(source, 2131364025, "field 'mTvCommentCount'");
    target.mTvCommentCount = finder.castView(view, 2131364025, "field 'mTvCommentCount'");
    view = finder.findRequiredView(source, 2131363943, "field 'mTvAgreeCount'");
    target.mTvAgreeCount = finder.castView(view, 2131363943, "field 'mTvAgreeCount'");
    view = finder.findRequiredView(source, 2131362212, "field 'mContainerView'");
    target.mContainerView = finder.castView(view, 2131362212, "field 'mContainerView'");
    view = finder.findRequiredView(source, 2131362856, "field 'mLabelRecycler'");
    target.mLabelRecycler = finder.castView(view, 2131362856, "field 'mLabelRecycler'");
    view = finder.findRequiredView(source, 2131362179, "field 'mClTopLayout'");
    target.mClTopLayout = finder.castView(view, 2131362179, "field 'mClTopLayout'");
    // The dimensions are resolved through the source view's context. getDimensionPixelSize rounds
    // each one to a whole pixel count, with a nonzero dimension never rounding to zero.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.dp20 = res.getDimensionPixelSize(2131165372);
    target.dp10 = res.getDimensionPixelSize(2131165361);
    target.dp7 = res.getDimensionPixelSize(2131165385);
  }

  @Override
  public void unbind(T target) {
    target.mIvMasterCode = null;
    target.mTvTitle = null;
    target.mTvReadCount = null;
    target.mTvContent = null;
    target.mTvCommentCount = null;
    target.mTvAgreeCount = null;
    target.mContainerView = null;
    target.mLabelRecycler = null;
    target.mClTopLayout = null;
  }
}
