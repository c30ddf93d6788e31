/*
 * Copies the sixteen views of the top-three rank card into the matching fields of a
 * FamousRankAllTop3Adapter.ViewHolder, and clears them again. ButterKnife calls bind with a Finder
 * that looks up each id under the source view. unbind sets every field back to null so the holder
 * no longer references the views. Each field has one line in bind and one in unbind, so a view
 * added to the holder needs both.
 */
package com.seldania.pi.feature.famous.ui.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.widget.StrokeTextView;

/**
 * The type bound on T lets this binder fill the holder or any subclass of it, since it writes only
 * fields the holder declares.
 */
public class FamousRankAllTop3Adapter$ViewHolder$$ViewBinder<T extends FamousRankAllTop3Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each line first looks the id up with findRequiredView, which fails with an error naming the
   * field when the layout lacks that id. castView then checks the view against the field's type,
   * so a layout whose view at that id has another class fails here at bind time rather than later
   * in onBindViewHolder.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mContainerLayout = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.containerLayout, "field 'mContainerLayout'"), R.id.containerLayout, "field 'mContainerLayout'");
    target.mIvAvatarTop1 = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar_top_1, "field 'mIvAvatarTop1'"), R.id.iv_avatar_top_1, "field 'mIvAvatarTop1'");
    target.mIvAvatarTop2 = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar_top_2, "field 'mIvAvatarTop2'"), R.id.iv_avatar_top_2, "field 'mIvAvatarTop2'");
    target.mIvAvatarTop3 = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar_top_3, "field 'mIvAvatarTop3'"), R.id.iv_avatar_top_3, "field 'mIvAvatarTop3'");
    // Distance views are bound only for places two and three, matching the adapter, which shows no
    // distance for the first place.
    target.mvTvDistanceTop2 = (StrokeTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_distance_top_2, "field 'mvTvDistanceTop2'"), R.id.tv_distance_top_2, "field 'mvTvDistanceTop2'");
    target.mvTvDistanceTop3 = (StrokeTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_distance_top_3, "field 'mvTvDistanceTop3'"), R.id.tv_distance_top_3, "field 'mvTvDistanceTop3'");
    target.mTvUserName1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_name_1, "field 'mTvUserName1'"), R.id.tv_user_name_1, "field 'mTvUserName1'");
    target.mTvUserName2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_name_2, "field 'mTvUserName2'"), R.id.tv_user_name_2, "field 'mTvUserName2'");
    target.mTvUserName3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_name_3, "field 'mTvUserName3'"), R.id.tv_user_name_3, "field 'mTvUserName3'");
    target.mBtnMatch1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_go_match_top_1, "field 'mBtnMatch1'"), R.id.btn_go_match_top_1, "field 'mBtnMatch1'");
    target.mBtnMatch2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_go_match_top_2, "field 'mBtnMatch2'"), R.id.btn_go_match_top_2, "field 'mBtnMatch2'");
    target.mBtnMatch3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_go_match_top_3, "field 'mBtnMatch3'"), R.id.btn_go_match_top_3, "field 'mBtnMatch3'");
    target.mIvBckContainer = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bck_container, "field 'mIvBckContainer'"), R.id.iv_bck_container, "field 'mIvBckContainer'");
    target.mTvTop1MasterCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_top_1_master_code, "field 'mTvTop1MasterCode'"), R.id.tv_top_1_master_code, "field 'mTvTop1MasterCode'");
    target.mTvTop2MasterCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_top_2_master_code, "field 'mTvTop2MasterCode'"), R.id.tv_top_2_master_code, "field 'mTvTop2MasterCode'");
    target.mTvTop3MasterCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_top_3_master_code, "field 'mTvTop3MasterCode'"), R.id.tv_top_3_master_code, "field 'mTvTop3MasterCode'");
  }

  /**
   * Clears the same fields in the same order as bind; after this, reading any of them from the
   * holder gives null.
   */
  @Override public void unbind(T target) {
    target.mContainerLayout = null;
    target.mIvAvatarTop1 = null;
    target.mIvAvatarTop2 = null;
    target.mIvAvatarTop3 = null;
    target.mvTvDistanceTop2 = null;
    target.mvTvDistanceTop3 = null;
    target.mTvUserName1 = null;
    target.mTvUserName2 = null;
    target.mTvUserName3 = null;
    target.mBtnMatch1 = null;
    target.mBtnMatch2 = null;
    target.mBtnMatch3 = null;
    target.mIvBckContainer = null;
    target.mTvTop1MasterCode = null;
    target.mTvTop2MasterCode = null;
    target.mTvTop3MasterCode = null;
  }
}
