/*
 * Connects NoticeDetailActivity's view fields to views in its inflated layout, including the reply
 * section, and routes taps on the back view to onBackClick. unbind nulls the nine view fields
 * again.
 */
package com.seldania.pi.feature.messageCenter.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class NoticeDetailActivity$$ViewBinder<T extends com.seldania.pi.feature.messageCenter.activity.NoticeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.hl_header, "field 'mHlHeader'");
    target.mHlHeader = finder.castView(view, R.id.hl_header, "field 'mHlHeader'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail'");
    target.mTvDetail = finder.castView(view, R.id.tv_detail, "field 'mTvDetail'");
    // The reply container and its three text views are looked up even when a notice has no reply.
    // All of them must therefore exist in the layout.
    view = finder.findRequiredView(source, R.id.ll_reply_layout, "field 'mLlReplyLayout'");
    target.mLlReplyLayout = finder.castView(view, R.id.ll_reply_layout, "field 'mLlReplyLayout'");
    view = finder.findRequiredView(source, R.id.tv_reply_time, "field 'mTvReplyTime'");
    target.mTvReplyTime = finder.castView(view, R.id.tv_reply_time, "field 'mTvReplyTime'");
    view = finder.findRequiredView(source, R.id.tv_reply_name, "field 'mTvReplyName'");
    target.mTvReplyName = finder.castView(view, R.id.tv_reply_name, "field 'mTvReplyName'");
    view = finder.findRequiredView(source, R.id.tv_reply_content, "field 'mTvReplyContent'");
    target.mTvReplyContent = finder.castView(view, R.id.tv_reply_content, "field 'mTvReplyContent'");
    view = finder.findRequiredView(source, R.id.back, "method 'onBackClick'");
    // Debouncing ignores repeat taps until the main thread has run its reset, so one quick double
    // tap finishes the activity only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onBackClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mTopView = null;
    target.mHlHeader = null;
    target.mTvTime = null;
    target.mTvName = null;
    target.mTvDetail = null;
    target.mLlReplyLayout = null;
    target.mTvReplyTime = null;
    target.mTvReplyName = null;
    target.mTvReplyContent = null;
  }
}
