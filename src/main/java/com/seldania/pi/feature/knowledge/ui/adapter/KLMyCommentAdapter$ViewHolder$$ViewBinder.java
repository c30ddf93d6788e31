/*
 * Connects the comment text, article title and time views of a comment row to a
 * KLMyCommentAdapter.ViewHolder by numeric ID, and sets them back to null on unbind. All three IDs
 * must exist in the row layout, or findRequiredView fails with the field named in its message.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class KLMyCommentAdapter$ViewHolder$$ViewBinder<T extends com.seldania.pi.feature.knowledge.ui.adapter.KLMyCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364023, "field 'mTvComment'");
    target.mTvComment = finder.castView(view, 2131364023, "field 'mTvComment'");
    view = finder.findRequiredView(source, 2131363959, "field 'mTvArticleTitle'");
    target.mTvArticleTitle = finder.castView(view, 2131363959, "field 'mTvArticleTitle'");
    view = finder.findRequiredView(source, 2131364747, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, 2131364747, "field 'mTvTime'");
  }

  @Override
  public void unbind(T target) {
    target.mTvComment = null;
    target.mTvArticleTitle = null;
    target.mTvTime = null;
  }
}
