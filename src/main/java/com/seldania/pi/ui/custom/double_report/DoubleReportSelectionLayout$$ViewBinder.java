/*
 * Binds the nine views of DoubleReportSelectionLayout with ButterKnife and wires its two change
 * buttons to the layout's click handlers. bind finds each required view in source and casts it
 * into the target field. For tv_change_one and tv_change_profile it also attaches a
 * DebouncingOnClickListener that calls onChangeOneClicked or onChangeProfileClicked. unbind nulls
 * the fields.
 */
package com.seldania.pi.ui.custom.double_report;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class DoubleReportSelectionLayout$$ViewBinder<T extends DoubleReportSelectionLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_life_num_des, "field 'tvLifeNumDes'");
    target.tvLifeNumDes = finder.castView(view, R.id.tv_life_num_des, "field 'tvLifeNumDes'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.tv_change_one, "field 'tvChangeOne' and method 'onChangeOneClicked'");
    target.tvChangeOne = finder.castView(view, R.id.tv_change_one, "field 'tvChangeOne'");
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread post, so a fast double tap runs the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onChangeOneClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_change_profile, "field 'tvChangeProfile' and method 'onChangeProfileClicked'");
    target.tvChangeProfile = finder.castView(view, R.id.tv_change_profile, "field 'tvChangeProfile'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onChangeProfileClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd'");
    target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
    view = finder.findRequiredView(source, R.id.rl_profile, "field 'rlProfile'");
    target.rlProfile = finder.castView(view, R.id.rl_profile, "field 'rlProfile'");
    view = finder.findRequiredView(source, R.id.rl_main_layout, "field 'rlMainLayout'");
    target.rlMainLayout = finder.castView(view, R.id.rl_main_layout, "field 'rlMainLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on their views and still call the
    // target's handlers.
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvLifeNumDes = null;
    target.tvBirthday = null;
    target.tvChangeOne = null;
    target.tvChangeProfile = null;
    target.llAdd = null;
    target.rlProfile = null;
    target.rlMainLayout = null;
  }
}
