/*
 * Binds the eight views of one ranking row into the fields of
 * FamousRankChildAdapter.InnerViewHolder by id, and unbind sets each of them back to null. Every
 * id is required, so a row layout missing any of them fails at bind time with an error naming the
 * field.
 */
package com.seldania.pi.feature.famous.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;

public class FamousRankChildAdapter$InnerViewHolder$$ViewBinder<T extends FamousRankChildAdapter.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mIvTop = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_top, "field 'mIvTop'"), R.id.iv_top, "field 'mIvTop'");
    target.mIvAvatar = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
    target.mTvNickname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'"), R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvMasterCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_master_code, "field 'mTvMasterCode'"), R.id.tv_master_code, "field 'mTvMasterCode'");
    target.mTvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
    target.mIvTop1Tag = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_top_1_tag, "field 'mIvTop1Tag'"), R.id.iv_top_1_tag, "field 'mIvTop1Tag'");
    target.mIvGoMatch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_go_match, "field 'mIvGoMatch'"), R.id.iv_go_match, "field 'mIvGoMatch'");
    // The divider is kept as a plain View, so it needs no castView step; only its presence is
    // checked.
    target.mViewLine = (View) finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  /**
   * Sets the same eight fields to null, in bind order.
   */
  @Override public void unbind(T target) {
    target.mIvTop = null;
    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mTvMasterCode = null;
    target.mTvContent = null;
    target.mIvTop1Tag = null;
    target.mIvGoMatch = null;
    target.mViewLine = null;
  }
}
