/*
 * Looks up the seventeen views that FamousRankTop3Adapter's holder uses, by resource id in the
 * given source, and stores each in the matching field. unbind nulls exactly those seventeen
 * fields. The string passed with each id names the field, and it appears in the error raised when
 * that required view is missing or cannot be cast.
 */
package com.seldania.pi.feature.famous.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class FamousRankTop3Adapter$ViewHolder$$ViewBinder<T extends FamousRankTop3Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // castView converts the found View to the field's type, ConstraintLayout here. A layout whose
    // container_layout is some other kind fails at this point.
    target.mContainerLayout = finder.castView((View) finder
            .findRequiredView(source, R.id.container_layout, "field 'mContainerLayout'"), R.id.container_layout, "field 'mContainerLayout'");
    // The three avatar views are cast to RoundedImageView, the type the holder declares for them.
    target.mIvAvatarTop1 = finder.castView((View) finder
            .findRequiredView(source, R.id.iv_avatar_top_1, "field 'mIvAvatarTop1'"), R.id.iv_avatar_top_1, "field 'mIvAvatarTop1'");
    target.mIvAvatarTop2 = finder.castView((View) finder
            .findRequiredView(source, R.id.iv_avatar_top_2, "field 'mIvAvatarTop2'"), R.id.iv_avatar_top_2, "field 'mIvAvatarTop2'");
    target.mIvAvatarTop3 = finder.castView((View) finder
            .findRequiredView(source, R.id.iv_avatar_top_3, "field 'mIvAvatarTop3'"), R.id.iv_avatar_top_3, "field 'mIvAvatarTop3'");
    // Only slots 2 and 3 have a distance view. The field names start with "mv", and the
    // description strings repeat those names exactly.
    target.mvTvDistanceTop2 = finder.castView((View) finder
            .findRequiredView(source, R.id.tv_distance_top_2, "field 'mvTvDistanceTop2'"), R.id.tv_distance_top_2, "field 'mvTvDistanceTop2'");
    target.mvTvDistanceTop3 = finder.castView((View) finder
            .findRequiredView(source, R.id.tv_distance_top_3, "field 'mvTvDistanceTop3'"), R.id.tv_distance_top_3, "field 'mvTvDistanceTop3'");
    target.mTvUserName1 = finder
            .castView((View) finder.findRequiredView(source, R.id.tv_user_name1, "field 'mTvUserName1'"), R.id.tv_user_name1, "field 'mTvUserName1'");
    target.mTvUserName2 = finder
            .castView((View) finder.findRequiredView(source, R.id.tv_user_name2, "field 'mTvUserName2'"), R.id.tv_user_name2, "field 'mTvUserName2'");
    target.mTvUserName3 = finder
            .castView((View) finder.findRequiredView(source, R.id.tv_user_name3, "field 'mTvUserName3'"), R.id.tv_user_name3, "field 'mTvUserName3'");
    // The match "buttons" are plain ImageView fields. The adapter enables them and swaps their
    // image at bind time.
    target.mBtnMatch1 = finder.castView((View) finder.findRequiredView(source, R.id.btn_match_1, "field 'mBtnMatch1'"), R.id.btn_match_1, "field 'mBtnMatch1'");
    target.mBtnMatch2 = finder.castView((View) finder.findRequiredView(source, R.id.btn_match_2, "field 'mBtnMatch2'"), R.id.btn_match_2, "field 'mBtnMatch2'");
    target.mBtnMatch3 = finder.castView((View) finder.findRequiredView(source, R.id.btn_match_3, "field 'mBtnMatch3'"), R.id.btn_match_3, "field 'mBtnMatch3'");
    // These two images are looked up like the rest, but the adapter styles them only once, when a
    // holder is created, based on rankStyle.
    target.mIvBckContainer = finder.castView((View) finder
            .findRequiredView(source, R.id.iv_bck_container, "field 'mIvBckContainer'"), R.id.iv_bck_container, "field 'mIvBckContainer'");
    target.mIvTop1Name = finder
            .castView((View) finder.findRequiredView(source, R.id.iv_top_1_name, "field 'mIvTop1Name'"), R.id.iv_top_1_name, "field 'mIvTop1Name'");
    target.mTvMasterCode1 = finder.castView((View) finder
            .findRequiredView(source, R.id.tv_master_code_1, "field 'mTvMasterCode1'"), R.id.tv_master_code_1, "field 'mTvMasterCode1'");
    target.mTvMasterCode2 = finder.castView((View) finder
            .findRequiredView(source, R.id.tv_master_code_2, "field 'mTvMasterCode2'"), R.id.tv_master_code_2, "field 'mTvMasterCode2'");
    target.mTvMasterCode3 = finder.castView((View) finder
            .findRequiredView(source, R.id.tv_master_code_3, "field 'mTvMasterCode3'"), R.id.tv_master_code_3, "field 'mTvMasterCode3'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the holder holds no view references until the next
    // bind.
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
    target.mIvTop1Name = null;
    target.mTvMasterCode1 = null;
    target.mTvMasterCode2 = null;
    target.mTvMasterCode3 = null;
  }
}
