/*
 * Wires the views of the account merge screen into the activity's fields and routes three clicks
 * to its methods. bind looks up each id in the source, casts it to the field's declared type and
 * stores it. The app and mini layouts get both a field and a click handler, while the confirm
 * button gets only a handler. unbind sets the same sixteen fields back to null. The string passed
 * with each lookup only labels the field or method in the error raised when a view is missing or
 * has the wrong type.
 */
package com.seldania.pi.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;

public class AccountMergeActivity$$ViewBinder<T extends AccountMergeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the layout must contain all seventeen ids. Binding stops with an
   * exception at the first missing one, and any fields assigned before it stay set.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The top view is stored as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.app_user_avatar, "field 'mAppUserAvatar'");
    target.mAppUserAvatar = finder.castView(view, R.id.app_user_avatar, "field 'mAppUserAvatar'");
    view = finder.findRequiredView(source, R.id.app_user_nickname, "field 'mAppUserNickname'");
    target.mAppUserNickname = finder.castView(view, R.id.app_user_nickname, "field 'mAppUserNickname'");
    view = finder.findRequiredView(source, R.id.app_user_gender, "field 'mAppUserGender'");
    target.mAppUserGender = finder.castView(view, R.id.app_user_gender, "field 'mAppUserGender'");
    view = finder.findRequiredView(source, R.id.app_user_birthday, "field 'mAppUserBirthday'");
    target.mAppUserBirthday = finder.castView(view, R.id.app_user_birthday, "field 'mAppUserBirthday'");
    view = finder.findRequiredView(source, R.id.app_user_option, "field 'mAppUserOption'");
    target.mAppUserOption = finder.castView(view, R.id.app_user_option, "field 'mAppUserOption'");
    view = finder.findRequiredView(source, R.id.mini_user_avatar, "field 'mMiniUserAvatar'");
    target.mMiniUserAvatar = finder.castView(view, R.id.mini_user_avatar, "field 'mMiniUserAvatar'");
    view = finder.findRequiredView(source, R.id.mini_user_nickname, "field 'mMiniUserNickname'");
    target.mMiniUserNickname = finder.castView(view, R.id.mini_user_nickname, "field 'mMiniUserNickname'");
    view = finder.findRequiredView(source, R.id.mini_user_gender, "field 'mMiniUserGender'");
    target.mMiniUserGender = finder.castView(view, R.id.mini_user_gender, "field 'mMiniUserGender'");
    view = finder.findRequiredView(source, R.id.mini_user_birthday, "field 'mMiniUserBirthday'");
    target.mMiniUserBirthday = finder.castView(view, R.id.mini_user_birthday, "field 'mMiniUserBirthday'");
    view = finder.findRequiredView(source, R.id.mini_user_option, "field 'mMiniUserOption'");
    target.mMiniUserOption = finder.castView(view, R.id.mini_user_option, "field 'mMiniUserOption'");
    // The description names both the field and the click method because this one view serves both.
    view = finder.findRequiredView(source, R.id.app_layout, "field 'mAppLayout' and method 'setAppItemSelected'");
    target.mAppLayout = finder.castView(view, R.id.app_layout, "field 'mAppLayout'");
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a rapid
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setAppItemSelected();
      }
    });
    view = finder.findRequiredView(source, R.id.mini_layout, "field 'mMiniLayout' and method 'setMIniItemSelected'");
    target.mMiniLayout = finder.castView(view, R.id.mini_layout, "field 'mMiniLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setMIniItemSelected();
      }
    });
    view = finder.findRequiredView(source, R.id.app_title, "field 'mAppTitle'");
    target.mAppTitle = finder.castView(view, R.id.app_title, "field 'mAppTitle'");
    view = finder.findRequiredView(source, R.id.mini_title, "field 'mMiniTitle'");
    target.mMiniTitle = finder.castView(view, R.id.mini_title, "field 'mMiniTitle'");
    // The confirm button is never kept in a field; only its click handler is attached.
    view = finder.findRequiredView(source, R.id.confirm_btn, "method 'onConfirmClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTopView = null;
    target.mAppUserAvatar = null;
    target.mAppUserNickname = null;
    target.mAppUserGender = null;
    target.mAppUserBirthday = null;
    target.mAppUserOption = null;
    target.mMiniUserAvatar = null;
    target.mMiniUserNickname = null;
    target.mMiniUserGender = null;
    target.mMiniUserBirthday = null;
    target.mMiniUserOption = null;
    target.mAppLayout = null;
    target.mMiniLayout = null;
    target.mAppTitle = null;
    target.mMiniTitle = null;
  }
}
