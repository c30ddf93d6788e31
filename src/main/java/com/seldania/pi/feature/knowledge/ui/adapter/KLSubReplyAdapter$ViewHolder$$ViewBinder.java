/*
 * Fills a KLSubReplyAdapter.ViewHolder: bind finds four required text views by id and reads dp6
 * and dp10 as pixel sizes, and unbind nulls the four view fields while leaving the dimension ints
 * in place.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class KLSubReplyAdapter$ViewHolder$$ViewBinder<T extends KLSubReplyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error that names the field if the id is missing from the inflated
    // item layout or has the wrong type.
    view = finder.findRequiredView(source, R.id.tvNickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tvNickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tvContent, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tvReplyTime, "field 'mTvReplyTime'");
    target.mTvReplyTime = finder.castView(view, R.id.tvReplyTime, "field 'mTvReplyTime'");
    view = finder.findRequiredView(source, R.id.btnReply, "field 'mBtnReply'");
    target.mBtnReply = finder.castView(view, R.id.btnReply, "field 'mBtnReply'");
    // Reading these here lets the holder constructor use dp6 for its background right after
    // binding.
    Resources res = finder.getContext(source).getResources();
    target.dp6 = res.getDimensionPixelSize(R.dimen.dp6);
    target.dp10 = res.getDimensionPixelSize(R.dimen.dp10);
  }

  @Override public void unbind(T target) {
    target.mTvNickname = null;
    target.mTvContent = null;
    target.mTvReplyTime = null;
    target.mBtnReply = null;
  }
}
