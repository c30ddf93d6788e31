/*
 * Connects an AuthorMainPageHeaderView to eight child views of its inflated layout in bind and
 * drops those references again in unbind; no resources or click handlers are involved.
 */
package com.seldania.pi.feature.knowledge.ui.custom;

import android.view.View;

import butterknife.ButterKnife;

public class AuthorMainPageHeaderView$$ViewBinder<T extends AuthorMainPageHeaderView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup fails with the quoted field description when the id is missing from the source.
    // The cast fails when the view does not match the field's type, so layout mismatches surface
    // as soon as binding runs.
    View view;
    view = finder.findRequiredView(source, 2131362558, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, 2131362558, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, 2131364419, "field 'mTvName'");
    target.mTvName = finder.castView(view, 2131364419, "field 'mTvName'");
    view = finder.findRequiredView(source, 2131362587, "field 'mIvMasterCode'");
    target.mIvMasterCode = finder.castView(view, 2131362587, "field 'mIvMasterCode'");
    view = finder.findRequiredView(source, 2131362003, "field 'mBtnMatch'");
    target.mBtnMatch = finder.castView(view, 2131362003, "field 'mBtnMatch'");
    view = finder.findRequiredView(source, 2131364387, "field 'mTvMathNumber'");
    target.mTvMathNumber = finder.castView(view, 2131364387, "field 'mTvMathNumber'");
    view = finder.findRequiredView(source, 2131364559, "field 'mTvReadCount'");
    target.mTvReadCount = finder.castView(view, 2131364559, "field 'mTvReadCount'");
    view = finder.findRequiredView(source, 2131363943, "field 'mTvAgreeCount'");
    target.mTvAgreeCount = finder.castView(view, 2131363943, "field 'mTvAgreeCount'");
    view = finder.findRequiredView(source, 2131364025, "field 'mTvCommentCount'");
    target.mTvCommentCount = finder.castView(view, 2131364025, "field 'mTvCommentCount'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every view field is null, so setData must not be called on the target until it
    // is bound again.
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mIvMasterCode = null;
    target.mBtnMatch = null;
    target.mTvMathNumber = null;
    target.mTvReadCount = null;
    target.mTvAgreeCount = null;
    target.mTvCommentCount = null;
  }
}
