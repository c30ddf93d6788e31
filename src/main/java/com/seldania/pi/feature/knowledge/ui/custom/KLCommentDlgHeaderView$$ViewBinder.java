/*
 * ButterKnife binder for KLCommentDlgHeaderView. bind assigns eight required views from the source
 * to the target's fields, and gives the like button a click listener that forwards to onBtnClick.
 * unbind nulls the eight fields.
 */
package com.seldania.pi.feature.knowledge.ui.custom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class KLCommentDlgHeaderView$$ViewBinder<T extends KLCommentDlgHeaderView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mIvAvatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.mIvAvatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.mTvName, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.mTvName, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.mIvCode, "field 'mIvCode'");
    target.mIvCode = finder.castView(view, R.id.mIvCode, "field 'mIvCode'");
    view = finder.findRequiredView(source, R.id.mTvTime, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.mTvTime, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.mTvLikeNumber, "field 'mTvLikeNumber'");
    target.mTvLikeNumber = finder.castView(view, R.id.mTvLikeNumber, "field 'mTvLikeNumber'");
    view = finder.findRequiredView(source, R.id.mIvLikeIcon, "field 'mIvLikeIcon'");
    target.mIvLikeIcon = finder.castView(view, R.id.mIvLikeIcon, "field 'mIvLikeIcon'");
    // The description names both the field and the onBtnClick method, so a missing mBtnLike is
    // reported for both uses.
    view = finder.findRequiredView(source, R.id.mBtnLike, "field 'mBtnLike' and method 'onBtnClick'");
    target.mBtnLike = finder.castView(view, R.id.mBtnLike, "field 'mBtnLike'");
    // DebouncingOnClickListener passes one click on to doClick and ignores further clicks that
    // follow right after it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mTvCommentContent, "field 'mTvCommentContent'");
    target.mTvCommentContent = finder.castView(view, R.id.mTvCommentContent, "field 'mTvCommentContent'");
  }

  @Override
  public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mIvCode = null;
    target.mTvTime = null;
    target.mTvLikeNumber = null;
    target.mIvLikeIcon = null;
    target.mBtnLike = null;
    target.mTvCommentContent = null;
  }
}
