/*
 * Fills the view fields and the two pixel-size fields of an AuthorListAdapter.ViewHolder from an
 * inflated item view, and clears the view fields again on unbind. bind looks up each id with
 * findRequiredView, which fails with the quoted field description if the layout lacks that id.
 * castView then converts the result to the field's declared type. The dimensions are read through
 * the Resources of the Context that the finder derives from the same source, so binding needs a
 * source that can supply a Context.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

@SuppressWarnings("unchecked")
public class AuthorListAdapter$ViewHolder$$ViewBinder<T extends com.seldania.pi.feature.knowledge.ui.adapter.AuthorListAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each assignment overwrites the previous view once it
    // has been stored in its field.
    View view;
    view = finder.findRequiredView(source, R.id.container_layout, "field 'mContainerLayout'");
    target.mContainerLayout = finder.castView(view, R.id.container_layout, "field 'mContainerLayout'");
    view = finder.findRequiredView(source, R.id.tv_like_num, "field 'mTvLikeNum'");
    target.mTvLikeNum = finder.castView(view, R.id.tv_like_num, "field 'mTvLikeNum'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.iv_top, "field 'mIvTop'");
    target.mIvTop = finder.castView(view, R.id.iv_top, "field 'mIvTop'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_master_code, "field 'mIvMasterCode'");
    target.mIvMasterCode = finder.castView(view, R.id.iv_master_code, "field 'mIvMasterCode'");
    view = finder.findRequiredView(source, R.id.btn_match, "field 'mBtnMatch'");
    target.mBtnMatch = finder.castView(view, R.id.btn_match, "field 'mBtnMatch'");
    view = finder.findRequiredView(source, R.id.tv_math_number, "field 'mTvMathNumber'");
    target.mTvMathNumber = finder.castView(view, R.id.tv_math_number, "field 'mTvMathNumber'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_read_count, "field 'mTvReadCount'");
    target.mTvReadCount = finder.castView(view, R.id.tv_read_count, "field 'mTvReadCount'");
    view = finder.findRequiredView(source, R.id.label_recycler, "field 'mLabelRecycler'");
    target.mLabelRecycler = finder.castView(view, R.id.label_recycler, "field 'mLabelRecycler'");
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'mTvRank'");
    target.mTvRank = finder.castView(view, R.id.tv_rank, "field 'mTvRank'");
    // mViewLine is declared as a plain View, so the found view is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mViewLine = view;
    view = finder.findRequiredView(source, R.id.article_area_layout, "field 'mArticleAreaLayout'");
    target.mArticleAreaLayout = finder.castView(view, R.id.article_area_layout, "field 'mArticleAreaLayout'");
    // Dimensions are resolved only after every required view was found, so a missing id stops
    // binding before any resource lookup.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // getDimensionPixelSize converts the dimension resource to whole pixels for the current screen
    // density.
    target.dp10 = res.getDimensionPixelSize(R.dimen.dp_10);
    target.dp7 = res.getDimensionPixelSize(R.dimen.dp_7);
  }

  /**
   * Only the fourteen view references are nulled; dp10 and dp7 are ints and keep their values, so
   * a later bind simply overwrites them.
   */
  @Override
  public void unbind(T target) {
    target.mContainerLayout = null;
    target.mTvLikeNum = null;
    target.mIvAvatar = null;
    target.mIvTop = null;
    target.mTvName = null;
    target.mIvMasterCode = null;
    target.mBtnMatch = null;
    target.mTvMathNumber = null;
    target.mTvTitle = null;
    target.mTvReadCount = null;
    target.mLabelRecycler = null;
    target.mTvRank = null;
    target.mViewLine = null;
    target.mArticleAreaLayout = null;
  }
}
