/*
 * Finds each child view of a comment row by its numeric id in a source object and assigns it to
 * the matching field of a KLArticleCommentAdapter.ViewHolder. The unbind method clears those same
 * fields again. ButterKnife's finder does the lookups, so bind must run before the holder reads
 * any field, and after unbind every one of them is null.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

/**
 * The type parameter lets one binder fill any ViewHolder subclass, because it only writes the
 * fourteen fields declared on ViewHolder itself.
 */
public class KLArticleCommentAdapter$ViewHolder$$ViewBinder<T extends KLArticleCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // Each line is a required lookup. findRequiredView fails with an error naming the quoted field
    // if no view has that id, and castView reports the same name if the view has the wrong type,
    // so a layout missing any of these views stops binding at that line.
    target.mIvAvatar = finder.<ImageView>castView((View) finder.findRequiredView(source, 2131362558, "field 'mIvAvatar'"), 2131362558, "field 'mIvAvatar'");
    target.mTvName = finder.<TextView>castView((View) finder.findRequiredView(source, 2131364419, "field 'mTvName'"), 2131364419, "field 'mTvName'");
    target.mIvCode = finder.<ImageView>castView((View) finder.findRequiredView(source, 2131362587, "field 'mIvCode'"), 2131362587, "field 'mIvCode'");
    target.mBtnMatch = finder.<ImageView>castView((View) finder.findRequiredView(source, 2131362003, "field 'mBtnMatch'"), 2131362003, "field 'mBtnMatch'");
    target.mTvMatchNumber = finder.<TextView>castView((View) finder.findRequiredView(source, 2131364387, "field 'mTvMatchNumber'"), 2131364387, "field 'mTvMatchNumber'");
    target.mTvCommentContent = finder.<TextView>castView((View) finder.findRequiredView(source, 2131364024, "field 'mTvCommentContent'"), 2131364024, "field 'mTvCommentContent'");
    target.mTvCommentTime = finder.<TextView>castView((View) finder.findRequiredView(source, 2131364747, "field 'mTvCommentTime'"), 2131364747, "field 'mTvCommentTime'");
    target.mTvReply = finder.<TextView>castView((View) finder.findRequiredView(source, 2131362049, "field 'mTvReply'"), 2131362049, "field 'mTvReply'");
    target.mBtnLike = finder.<LinearLayout>castView((View) finder.findRequiredView(source, 2131361993, "field 'mBtnLike'"), 2131361993, "field 'mBtnLike'");
    target.mTvLikeNumber = finder.<TextView>castView((View) finder.findRequiredView(source, 2131364350, "field 'mTvLikeNumber'"), 2131364350, "field 'mTvLikeNumber'");
    target.mIvLikeIcon = finder.<ImageView>castView((View) finder.findRequiredView(source, 2131362682, "field 'mIvLikeIcon'"), 2131362682, "field 'mIvLikeIcon'");
    target.mTvTotalReply = finder.<TextView>castView((View) finder.findRequiredView(source, 2131364807, "field 'mTvTotalReply'"), 2131364807, "field 'mTvTotalReply'");
    target.mSubReplyRecycler = finder.<AutoHeightRecyclerView>castView((View) finder.findRequiredView(source, 2131363797, "field 'mSubReplyRecycler'"), 2131363797, "field 'mSubReplyRecycler'");
    target.mFirstLevelDelGroup = finder.<Group>castView((View) finder.findRequiredView(source, 2131362372, "field 'mFirstLevelDelGroup'"), 2131362372, "field 'mFirstLevelDelGroup'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the holder's references to the row's views. The order only mirrors
    // bind and has no effect.
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mIvCode = null;
    target.mBtnMatch = null;
    target.mTvMatchNumber = null;
    target.mTvCommentContent = null;
    target.mTvCommentTime = null;
    target.mTvReply = null;
    target.mBtnLike = null;
    target.mTvLikeNumber = null;
    target.mIvLikeIcon = null;
    target.mTvTotalReply = null;
    target.mSubReplyRecycler = null;
    target.mFirstLevelDelGroup = null;
  }
}
