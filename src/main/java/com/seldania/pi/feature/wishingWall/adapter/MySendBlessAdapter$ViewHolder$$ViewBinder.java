/*
 * Binds a MySendBlessAdapter.ViewHolder's ten view fields by looking up each layout ID on the
 * given source, and clears them on unbind. bind performs a required find followed by a cast for
 * each field, labelled with the field's name. unbind nulls the same fields.
 */
package com.seldania.pi.feature.wishingWall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class MySendBlessAdapter$ViewHolder$$ViewBinder<T extends MySendBlessAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a missing ID fails binding rather than leaving a field null. The
   * cast then matches each view to its field type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_left, "field 'mFlLeft'");
    target.mFlLeft = finder.castView(view, R.id.fl_left, "field 'mFlLeft'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.mTvTag = finder.castView(view, R.id.tv_tag, "field 'mTvTag'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.iv_star, "field 'mIvStar'");
    target.mIvStar = finder.castView(view, R.id.iv_star, "field 'mIvStar'");
    view = finder.findRequiredView(source, R.id.tv_wishing_count, "field 'mTvWishingCount'");
    target.mTvWishingCount = finder.castView(view, R.id.tv_wishing_count, "field 'mTvWishingCount'");
    view = finder.findRequiredView(source, R.id.ll_right_btn, "field 'mLlRightBtn'");
    target.mLlRightBtn = finder.castView(view, R.id.ll_right_btn, "field 'mLlRightBtn'");
    view = finder.findRequiredView(source, R.id.tv_my_send_total, "field 'mTvMySendTotal'");
    target.mTvMySendTotal = finder.castView(view, R.id.tv_my_send_total, "field 'mTvMySendTotal'");
    view = finder.findRequiredView(source, R.id.tv_words_bless, "field 'mTvWordsBless'");
    target.mTvWordsBless = finder.castView(view, R.id.tv_words_bless, "field 'mTvWordsBless'");
  }

  /**
   * Drops all ten view references. The holder must be bound again before its views are used.
   */
  @Override
  public void unbind(T target) {
    target.mFlLeft = null;
    target.mTvTag = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mIvStar = null;
    target.mTvWishingCount = null;
    target.mLlRightBtn = null;
    target.mTvMySendTotal = null;
    target.mTvWordsBless = null;
  }
}
