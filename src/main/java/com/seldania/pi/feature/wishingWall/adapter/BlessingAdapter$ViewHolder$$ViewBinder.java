/*
 * Binds a BlessingAdapter.ViewHolder's view fields by looking up each layout ID on the given
 * source, and clears them again on unbind. bind runs a find-then-cast pair for each field, where
 * the description string names the field being filled. unbind sets the same eleven fields back to
 * null.
 */
package com.seldania.pi.feature.wishingWall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class BlessingAdapter$ViewHolder$$ViewBinder<T extends BlessingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is first found by ID and then cast to the field's declared type. Because every
   * lookup is required, a layout that lacks any of these IDs makes binding fail rather than
   * leaving a field null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, since each view is stored in its field right
    // after the cast.
    View view;
    view = finder.findRequiredView(source, R.id.iv_rank, "field 'mIvRank'");
    target.mIvRank = finder.castView(view, R.id.iv_rank, "field 'mIvRank'");
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'mTvRank'");
    target.mTvRank = finder.castView(view, R.id.tv_rank, "field 'mTvRank'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, 2131364430, "field 'mTvName'");
    target.mTvName = finder.castView(view, 2131364430, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.ll_master_code_layout, "field 'mLlMasterCodeLayout'");
    target.mLlMasterCodeLayout = finder.castView(view, R.id.ll_master_code_layout, "field 'mLlMasterCodeLayout'");
    view = finder.findRequiredView(source, R.id.iv_master_code, "field 'mIvMasterCode'");
    target.mIvMasterCode = finder.castView(view, R.id.iv_master_code, "field 'mIvMasterCode'");
    view = finder.findRequiredView(source, R.id.btn_match, "field 'mBtnMatch'");
    target.mBtnMatch = finder.castView(view, R.id.btn_match, "field 'mBtnMatch'");
    view = finder.findRequiredView(source, R.id.tv_match_number, "field 'mTvMatchNumber'");
    target.mTvMatchNumber = finder.castView(view, R.id.tv_match_number, "field 'mTvMatchNumber'");
    view = finder.findRequiredView(source, R.id.iv_star, "field 'mIvStar'");
    target.mIvStar = finder.castView(view, R.id.iv_star, "field 'mIvStar'");
    view = finder.findRequiredView(source, R.id.tv_star_count, "field 'mTvStarCount'");
    target.mTvStarCount = finder.castView(view, R.id.tv_star_count, "field 'mTvStarCount'");
    view = finder.findRequiredView(source, R.id.tv_words, "field 'mTvWords'");
    target.mTvWords = finder.castView(view, R.id.tv_words, "field 'mTvWords'");
  }

  /**
   * Releases all eleven view references bound above. After this, the holder must not be touched
   * until it is bound again.
   */
  @Override
  public void unbind(T target) {
    target.mIvRank = null;
    target.mTvRank = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mLlMasterCodeLayout = null;
    target.mIvMasterCode = null;
    target.mBtnMatch = null;
    target.mTvMatchNumber = null;
    target.mIvStar = null;
    target.mTvStarCount = null;
    target.mTvWords = null;
  }
}
