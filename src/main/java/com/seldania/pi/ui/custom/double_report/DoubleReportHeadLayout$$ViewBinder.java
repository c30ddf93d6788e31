/*
 * Connects the thirteen view fields of DoubleReportHeadLayout to their views by ID through
 * ButterKnife, and clears them again. bind looks up each ID in the source as a required view,
 * casts it to the field's type and stores it on the target. unbind sets every one of those fields
 * back to null.
 */
package com.seldania.pi.ui.custom.double_report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

/**
 * The type parameter lets one binder serve DoubleReportHeadLayout and its subclasses, since every
 * field is reached through target.
 */
public class DoubleReportHeadLayout$$ViewBinder<T extends DoubleReportHeadLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each pair of steps calls findRequiredView, which fails with the quoted field description
    // when the ID is absent from source, then castView, which checks the found view against the
    // field's declared type. The single view local is reused for every pair.
    View view;
    view = finder.findRequiredView(source, R.id.tv_left_nickname, "field 'tvLeftNickname'");
    target.tvLeftNickname = finder.castView(view, R.id.tv_left_nickname, "field 'tvLeftNickname'");
    view = finder.findRequiredView(source, R.id.tv_left_life_num, "field 'tvLeftLifeNum'");
    target.tvLeftLifeNum = finder.castView(view, R.id.tv_left_life_num, "field 'tvLeftLifeNum'");
    view = finder.findRequiredView(source, R.id.tv_left_birthday, "field 'tvLeftBirthday'");
    target.tvLeftBirthday = finder.castView(view, R.id.tv_left_birthday, "field 'tvLeftBirthday'");
    view = finder.findRequiredView(source, R.id.iv_left_avatar, "field 'ivLeftAvatar'");
    target.ivLeftAvatar = finder.castView(view, R.id.iv_left_avatar, "field 'ivLeftAvatar'");
    view = finder.findRequiredView(source, R.id.iv_left_sex, "field 'ivLeftSex'");
    target.ivLeftSex = finder.castView(view, R.id.iv_left_sex, "field 'ivLeftSex'");
    view = finder.findRequiredView(source, R.id.tv_right_nickname, "field 'tvRightNickname'");
    target.tvRightNickname = finder.castView(view, R.id.tv_right_nickname, "field 'tvRightNickname'");
    view = finder.findRequiredView(source, R.id.tv_right_life_num, "field 'tvRightLifeNum'");
    target.tvRightLifeNum = finder.castView(view, R.id.tv_right_life_num, "field 'tvRightLifeNum'");
    view = finder.findRequiredView(source, R.id.tv_right_birthday, "field 'tvRightBirthday'");
    target.tvRightBirthday = finder.castView(view, R.id.tv_right_birthday, "field 'tvRightBirthday'");
    view = finder.findRequiredView(source, R.id.iv_right_avatar, "field 'ivRightAvatar'");
    target.ivRightAvatar = finder.castView(view, R.id.iv_right_avatar, "field 'ivRightAvatar'");
    view = finder.findRequiredView(source, R.id.iv_right_sex, "field 'ivRightSex'");
    target.ivRightSex = finder.castView(view, R.id.iv_right_sex, "field 'ivRightSex'");
    // ivCustom and the two cloud images are bound like the rest. Their visibility and alpha come
    // from the lock flag in DoubleReportHeadLayout.setData.
    view = finder.findRequiredView(source, R.id.iv_custom, "field 'ivCustom'");
    target.ivCustom = finder.castView(view, R.id.iv_custom, "field 'ivCustom'");
    view = finder.findRequiredView(source, R.id.iv_left_cloud, "field 'ivLeftCloud'");
    target.ivLeftCloud = finder.castView(view, R.id.iv_left_cloud, "field 'ivLeftCloud'");
    view = finder.findRequiredView(source, R.id.iv_right_cloud, "field 'ivRightCloud'");
    target.ivRightCloud = finder.castView(view, R.id.iv_right_cloud, "field 'ivRightCloud'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound field so the layout holds no view references after unbinding. A later
    // setData call would reach these null fields until bind runs again.
    target.tvLeftNickname = null;
    target.tvLeftLifeNum = null;
    target.tvLeftBirthday = null;
    target.ivLeftAvatar = null;
    target.ivLeftSex = null;
    target.tvRightNickname = null;
    target.tvRightLifeNum = null;
    target.tvRightBirthday = null;
    target.ivRightAvatar = null;
    target.ivRightSex = null;
    target.ivCustom = null;
    target.ivLeftCloud = null;
    target.ivRightCloud = null;
  }
}
