/*
 * Copies the views of one comment row into the fields of a KLDlgCommentAdapter.ViewHolder, and
 * clears them again. bind looks up each view by its resource id in the source, casts it to the
 * field's type and stores it. unbind sets the same ten fields to null so the holder stops
 * referring to the views.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class KLDlgCommentAdapter$ViewHolder$$ViewBinder<T extends KLDlgCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when the id is missing from the
   * layout, and castView fails when the view is not of the field's type, so a layout change must
   * keep every id and type listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_code, "field 'mIvCode'");
    target.mIvCode = finder.castView(view, R.id.iv_code, "field 'mIvCode'");
    view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'mTvCommentContent'");
    target.mTvCommentContent = finder.castView(view, R.id.tv_comment_content, "field 'mTvCommentContent'");
    view = finder.findRequiredView(source, R.id.tv_comment_time, "field 'mTvCommentTime'");
    target.mTvCommentTime = finder.castView(view, R.id.tv_comment_time, "field 'mTvCommentTime'");
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'mTvReply'");
    target.mTvReply = finder.castView(view, R.id.tv_reply, "field 'mTvReply'");
    view = finder.findRequiredView(source, R.id.btn_like, "field 'mBtnLike'");
    target.mBtnLike = finder.castView(view, R.id.btn_like, "field 'mBtnLike'");
    view = finder.findRequiredView(source, R.id.tv_like_number, "field 'mTvLikeNumber'");
    target.mTvLikeNumber = finder.castView(view, R.id.tv_like_number, "field 'mTvLikeNumber'");
    view = finder.findRequiredView(source, R.id.iv_like_icon, "field 'mIvLikeIcon'");
    target.mIvLikeIcon = finder.castView(view, R.id.iv_like_icon, "field 'mIvLikeIcon'");
    // mItemLine is a plain View field, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.item_line, "field 'mItemLine'");
    target.mItemLine = view;
  }

  /**
   * Must clear the same set of fields that bind fills.
   */
  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mIvCode = null;
    target.mTvCommentContent = null;
    target.mTvCommentTime = null;
    target.mTvReply = null;
    target.mBtnLike = null;
    target.mTvLikeNumber = null;
    target.mIvLikeIcon = null;
    target.mItemLine = null;
  }
}
