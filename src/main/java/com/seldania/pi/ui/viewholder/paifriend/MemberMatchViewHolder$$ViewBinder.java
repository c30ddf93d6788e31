/*
 * Fills MemberMatchViewHolder's fourteen view fields and its two dimension fields from a row. Each
 * view id goes through findRequiredView, which fails with the quoted field description if the
 * layout lacks that id. It then goes through castView, which fails with the same description if
 * the view is not of the field's type. The dimensions come from the row's context resources as
 * pixel sizes. unbind nulls only the view references; dp15 and dp7 are ints and keep their values.
 */
package com.seldania.pi.ui.viewholder.paifriend;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class MemberMatchViewHolder$$ViewBinder<T extends MemberMatchViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order, so a missing id stops binding at the first failing lookup and the
   * later fields stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_master_code, "field 'mTvMasterCode'");
    target.mTvMasterCode = finder.castView(view, R.id.tv_master_code, "field 'mTvMasterCode'");
    view = finder.findRequiredView(source, R.id.tv_relation, "field 'mTvRelation'");
    target.mTvRelation = finder.castView(view, R.id.tv_relation, "field 'mTvRelation'");
    view = finder.findRequiredView(source, R.id.ll_similarity, "field 'mLlSimilarity'");
    target.mLlSimilarity = finder.castView(view, R.id.ll_similarity, "field 'mLlSimilarity'");
    view = finder.findRequiredView(source, R.id.tv_similarity, "field 'mTvSimilarity'");
    target.mTvSimilarity = finder.castView(view, R.id.tv_similarity, "field 'mTvSimilarity'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'");
    target.mTvBirthday = finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
    view = finder.findRequiredView(source, R.id.tv_born_time, "field 'mTvBornTime'");
    target.mTvBornTime = finder.castView(view, R.id.tv_born_time, "field 'mTvBornTime'");
    view = finder.findRequiredView(source, R.id.extend_layout, "field 'mExtendLayout'");
    target.mExtendLayout = finder.castView(view, R.id.extend_layout, "field 'mExtendLayout'");
    view = finder.findRequiredView(source, R.id.btn_to_running_year, "field 'mBtnToRunningYear'");
    target.mBtnToRunningYear = finder.castView(view, R.id.btn_to_running_year, "field 'mBtnToRunningYear'");
    view = finder.findRequiredView(source, R.id.btn_to_fly_star, "field 'mBtnToFlyStar'");
    target.mBtnToFlyStar = finder.castView(view, R.id.btn_to_fly_star, "field 'mBtnToFlyStar'");
    view = finder.findRequiredView(source, R.id.btn_to_luck_color, "field 'mBtnToLuckColor'");
    target.mBtnToLuckColor = finder.castView(view, R.id.btn_to_luck_color, "field 'mBtnToLuckColor'");
    // The id is spelled iv_item_seleted here and must match the layout's id exactly.
    view = finder.findRequiredView(source, R.id.iv_item_seleted, "field 'mIvItemSelected'");
    target.mIvItemSelected = finder.castView(view, R.id.iv_item_seleted, "field 'mIvItemSelected'");
    view = finder.findRequiredView(source, R.id.rl_top_container, "field 'mRlTopContainer'");
    target.mRlTopContainer = finder.castView(view, R.id.rl_top_container, "field 'mRlTopContainer'");
    // finder.getContext(source) supplies the context whose resources turn the dimension resources
    // into pixels for the current screen density.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // getDimensionPixelSize rounds the dimension to a whole number of pixels, and bindMember uses
    // these two values as row padding.
    target.dp15 = res.getDimensionPixelSize(R.dimen.dp15);
    target.dp7 = res.getDimensionPixelSize(R.dimen.dp7);
  }

  /**
   * Clearing the fields drops the holder's references to the row's views, so a bindMember call
   * after this would reach null fields.
   */
  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvMasterCode = null;
    target.mTvRelation = null;
    target.mLlSimilarity = null;
    target.mTvSimilarity = null;
    target.mTvBirthday = null;
    target.mTvBornTime = null;
    target.mExtendLayout = null;
    target.mBtnToRunningYear = null;
    target.mBtnToFlyStar = null;
    target.mBtnToLuckColor = null;
    target.mIvItemSelected = null;
    target.mRlTopContainer = null;
  }
}
