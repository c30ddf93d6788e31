/*
 * Wires an AddFamousActivity to its inflated layout. bind looks up each required view by id, casts
 * it to the field's type and stores it, attaches debounced click listeners that forward to the
 * activity's handlers, and reads one pixel dimension from resources. unbind nulls the view fields
 * afterwards, so the activity must not touch them once it has run. Nearly every click goes to the
 * single onMaleClick(View) method, which tells the sources apart by view id.
 */
package com.seldania.pi.feature.famous.ui.activity;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

/**
 * Typed on T so any subclass of AddFamousActivity is bound with the same lookups.
 */
public class AddFamousActivity$$ViewBinder<T extends AddFamousActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One holder is reused for every lookup, so each click listener is attached to the view just
    // found, before the variable is overwritten by the next lookup.
    View view;
    // The description string only feeds the error ButterKnife raises when a required id is absent
    // from the layout; it does not change the lookup itself.
    target.mTopView = finder.findRequiredView(source, R.id.v_top, "field 'mTopView'");
    target.mBtnBack = finder.findRequiredView(source, R.id.btnBack, "field 'mBtnBack'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.etNote, "field 'mEtNote'");
    target.mEtNote = finder.castView(view, R.id.etNote, "field 'mEtNote'");
    view = finder.findRequiredView(source, R.id.tvGender, "field 'mTvGender'");
    target.mTvGender = finder.castView(view, R.id.tvGender, "field 'mTvGender'");
    // flBirthday both fills a field and receives clicks; onMaleClick opens the date picker for
    // this id.
    view = finder.findRequiredView(source, R.id.flBirthday, "field 'mFlBirthday' and method 'onMaleClick'");
    target.mFlBirthday = finder.castView(view, R.id.flBirthday, "field 'mFlBirthday'");
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // debounced, so a quick double tap reaches onMaleClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaleClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBirthday, "field 'mTvBirthday'");
    target.mTvBirthday = finder.castView(view, R.id.tvBirthday, "field 'mTvBirthday'");
    view = finder.findRequiredView(source, R.id.rgChoose, "field 'mRgChoose'");
    target.mRgChoose = finder.castView(view, R.id.rgChoose, "field 'mRgChoose'");
    view = finder.findRequiredView(source, R.id.rbMale, "field 'mRbMale' and method 'onMaleClick'");
    target.mRbMale = finder.castView(view, R.id.rbMale, "field 'mRbMale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaleClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbFemale, "field 'mRbFemale' and method 'onMaleClick'");
    target.mRbFemale = finder.castView(view, R.id.rbFemale, "field 'mRbFemale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaleClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rvRecyclerView, "field 'mRvRecyclerView'");
    target.mRvRecyclerView = finder.castView(view, R.id.rvRecyclerView, "field 'mRvRecyclerView'");
    view = finder.findRequiredView(source, R.id.btnSave, "field 'mBtnSave' and method 'onMaleClick'");
    target.mBtnSave = finder.castView(view, R.id.btnSave, "field 'mBtnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaleClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.etContent, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.etContent, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.keyboardLayout, "field 'mKeyboardLayout'");
    target.mKeyboardLayout = finder.castView(view, R.id.keyboardLayout, "field 'mKeyboardLayout'");
    view = finder.findRequiredView(source, R.id.llNavBar, "field 'mLlNavBar'");
    target.mLlNavBar = finder.castView(view, R.id.llNavBar, "field 'mLlNavBar'");
    // avatarContainer, llMale and llFemale get listeners but no fields; avatarContainer alone
    // calls onAvatarClick, which takes no view argument.
    view = finder.findRequiredView(source, R.id.avatarContainer, "method 'onAvatarClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llMale, "method 'onMaleClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaleClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llFemale, "method 'onMaleClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaleClick(p0);
      }
    });
    // The context is taken from the source so the dimension comes from the same resources the
    // layout used; dp10 is the extra clearance in the activity's keyboard shift.
    Context context = finder.getContext(source);
    target.dp10 = context.getResources().getDimensionPixelSize(R.dimen.layout_margin);
  }

  @Override
  public void unbind(T target) {
    // Only the sixteen view fields are cleared; dp10 and the listeners already set on the views
    // are left as they are.
    target.mTopView = null;
    target.mBtnBack = null;
    target.mIvAvatar = null;
    target.mEtNote = null;
    target.mTvGender = null;
    target.mFlBirthday = null;
    target.mTvBirthday = null;
    target.mRgChoose = null;
    target.mRbMale = null;
    target.mRbFemale = null;
    target.mRvRecyclerView = null;
    target.mBtnSave = null;
    target.mScrollView = null;
    target.mEtContent = null;
    target.mKeyboardLayout = null;
    target.mLlNavBar = null;
  }
}
