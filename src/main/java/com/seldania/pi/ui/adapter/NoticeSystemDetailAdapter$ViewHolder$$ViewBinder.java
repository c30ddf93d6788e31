/*
 * Binds the four NoticeSystemDetailAdapter.ViewHolder fields (time, title, detail text and the
 * iv_enter image) to their ids in a row view, failing with the quoted field name if an id is
 * absent, and nulls all four on unbind.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class NoticeSystemDetailAdapter$ViewHolder$$ViewBinder<T extends NoticeSystemDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView finds the view by id and castView converts it to the field's type. A view
    // of a different type fails at this cast.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail'");
    target.mTvDetail = finder.castView(view, R.id.tv_detail, "field 'mTvDetail'");
    view = finder.findRequiredView(source, R.id.iv_enter, "field 'mIvEnter'");
    target.mIvEnter = finder.castView(view, R.id.iv_enter, "field 'mIvEnter'");
  }

  /**
   * Nulls the same four fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mTvTime = null;
    target.mTvTitle = null;
    target.mTvDetail = null;
    target.mIvEnter = null;
  }
}
