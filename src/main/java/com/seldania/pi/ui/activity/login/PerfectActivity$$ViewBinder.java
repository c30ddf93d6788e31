/*
 * Wires the views of a PerfectActivity layout to its fields and click handlers. bind looks up each
 * view by id in source, casts it to the field's type and stores it on target. It then attaches
 * debouncing click listeners that forward to methods on target, and unbind later clears the field
 * references. Every lookup uses findRequiredView, so bind must run once a layout containing all of
 * these ids is in place.
 */
package com.seldania.pi.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.widget.MultiRadioGroup;

public class PerfectActivity$$ViewBinder<T extends PerfectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent, and the quoted description names the field or
   * method in the error. One missing view therefore stops the binding of everything after it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // No cast is needed here because the field's declared type is plain View.
    view = finder.findRequiredView(source, 2131363912, "field 'mTopView'");
    target.mTopView = (View) view;
    view = finder.findRequiredView(source, 2131362558, "field 'mIvAvatar' and method 'onAvatarClick'");
    target.mIvAvatar = (RoundedImageView) finder.castView(view, 2131362558, "field 'mIvAvatar'");
    // The listener captures the final target, so a click calls onAvatarClick on the activity
    // passed to bind. DebouncingOnClickListener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    view = finder.findRequiredView(source, 2131362333, "field 'mEtNickname'");
    target.mEtNickname = (EditText) finder.castView(view, 2131362333, "field 'mEtNickname'");
    view = finder.findRequiredView(source, 2131364165, "field 'mTvGender'");
    target.mTvGender = (TextView) finder.castView(view, 2131364165, "field 'mTvGender'");
    view = finder.findRequiredView(source, 2131363969, "field 'mTvBirthday'");
    target.mTvBirthday = (TextView) finder.castView(view, 2131363969, "field 'mTvBirthday'");
    view = finder.findRequiredView(source, 2131361945, "field 'mBtnConfirm' and method 'onConfirmClick'");
    target.mBtnConfirm = (Button) finder.castView(view, 2131361945, "field 'mBtnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    // The group is only stored, with no listener, so gender changes arrive through the per-button
    // listeners below.
    view = finder.findRequiredView(source, 2131363491, "field 'mRgChoose'");
    target.mRgChoose = (MultiRadioGroup) finder.castView(view, 2131363491, "field 'mRgChoose'");
    view = finder.findRequiredView(source, 2131363441, "field 'mRbMale' and method 'onMaleClick'");
    target.mRbMale = (RadioButton) finder.castView(view, 2131363441, "field 'mRbMale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMaleClick();
      }
    });
    view = finder.findRequiredView(source, 2131363430, "field 'mRbFemale' and method 'onFemaleClick'");
    target.mRbFemale = (RadioButton) finder.castView(view, 2131363430, "field 'mRbFemale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFemaleClick();
      }
    });
    view = finder.findRequiredView(source, 2131364166, "field 'mTvGenderFemale'");
    target.mTvGenderFemale = (TextView) finder.castView(view, 2131364166, "field 'mTvGenderFemale'");
    view = finder.findRequiredView(source, 2131364167, "field 'mTvGenderMale'");
    target.mTvGenderMale = (TextView) finder.castView(view, 2131364167, "field 'mTvGenderMale'");
    // A click on the gender container only forwards to onGenderClicked; the radio selection is
    // handled by the male and female listeners.
    view = finder.findRequiredView(source, 2131363543, "field 'rlGender' and method 'onGenderClicked'");
    target.rlGender = (RelativeLayout) finder.castView(view, 2131363543, "field 'rlGender'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGenderClicked();
      }
    });
    // This view and the next have no field. They only add a second route to onMaleClick and
    // onFemaleClick besides the radio buttons bound above.
    view = finder.findRequiredView(source, 2131362925, "method 'onMaleClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMaleClick();
      }
    });
    view = finder.findRequiredView(source, 2131362898, "method 'onFemaleClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFemaleClick();
      }
    });
    // The birthday row likewise has only a method binding, so the picker is opened through
    // onBirthdayChoose.
    view = finder.findRequiredView(source, 2131362382, "method 'onBirthdayChoose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBirthdayChoose();
      }
    });
  }

  /**
   * Sets each of the twelve view fields assigned in bind back to null. The three method-only views
   * have no field to clear.
   */
  @Override public void unbind(T target) {
    target.mTopView = null;
    target.mIvAvatar = null;
    target.mEtNickname = null;
    target.mTvGender = null;
    target.mTvBirthday = null;
    target.mBtnConfirm = null;
    target.mRgChoose = null;
    target.mRbMale = null;
    target.mRbFemale = null;
    target.mTvGenderFemale = null;
    target.mTvGenderMale = null;
    target.rlGender = null;
  }
}
