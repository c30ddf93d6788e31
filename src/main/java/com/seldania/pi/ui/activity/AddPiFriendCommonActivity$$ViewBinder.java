/*
 * Connects each view field of an AddPiFriendCommonActivity to the view found in the source under a
 * numeric id, and routes clicks on some of those views to the activity's handler methods. bind
 * must run after the layout is inflated, because findRequiredView needs every listed view to be
 * present. Each click handler is a DebouncingOnClickListener whose doClick calls one target
 * method. unbind later clears the same fields.
 */
package com.seldania.pi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Generic over T so the binder also serves subclasses of the activity. The fields are written
 * directly on the target, so the activity cannot declare them private.
 */
public class AddPiFriendCommonActivity$$ViewBinder<T extends AddPiFriendCommonActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted text names the
    // member in that failure. The single local view is reused for every lookup below.
    view = finder.findRequiredView(source, 2131363912, "field 'mTopView'");
    // mTopView, mBtnBack and mRelationLine are plain View fields, so they are assigned without
    // castView.
    target.mTopView = view;
    view = finder.findRequiredView(source, 2131364759, "field 'mTvTitle'");
    // castView converts the found view to the field's declared type and reports the quoted member
    // if the types do not match.
    target.mTvTitle = finder.castView(view, 2131364759, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131362151, "field 'mBtnNavRight'");
    target.mBtnNavRight = finder.castView(view, 2131362151, "field 'mBtnNavRight'");
    view = finder.findRequiredView(source, 2131362488, "field 'mBtnBack'");
    target.mBtnBack = view;
    view = finder.findRequiredView(source, 2131362558, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, 2131362558, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, 2131362334, "field 'mEtNote'");
    target.mEtNote = finder.castView(view, 2131362334, "field 'mEtNote'");
    view = finder.findRequiredView(source, 2131364165, "field 'mTvGender'");
    target.mTvGender = finder.castView(view, 2131364165, "field 'mTvGender'");
    // One lookup serves both purposes here: the view fills mFlBirthday and then receives the click
    // listener.
    view = finder.findRequiredView(source, 2131362382, "field 'mFlBirthday' and method 'onBirthdayChoose'");
    target.mFlBirthday = finder.castView(view, 2131362382, "field 'mFlBirthday'");
    // The listener captures the final target, so a click calls the handler on the activity that
    // was bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onBirthdayChoose();
      }
    });
    view = finder.findRequiredView(source, 2131363969, "field 'mTvBirthday'");
    target.mTvBirthday = finder.castView(view, 2131363969, "field 'mTvBirthday'");
    view = finder.findRequiredView(source, 2131363491, "field 'mRgChoose'");
    target.mRgChoose = finder.castView(view, 2131363491, "field 'mRgChoose'");
    // Both radio buttons get their own click listeners in addition to the separate views bound at
    // the end of bind.
    view = finder.findRequiredView(source, 2131363441, "field 'mRbMale' and method 'onMaleClick'");
    target.mRbMale = finder.castView(view, 2131363441, "field 'mRbMale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onMaleClick();
      }
    });
    view = finder.findRequiredView(source, 2131363430, "field 'mRbFemale' and method 'onFemaleClick'");
    target.mRbFemale = finder.castView(view, 2131363430, "field 'mRbFemale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onFemaleClick();
      }
    });
    view = finder.findRequiredView(source, 2131363655, "field 'mRvRecyclerView'");
    target.mRvRecyclerView = finder.castView(view, 2131363655, "field 'mRvRecyclerView'");
    view = finder.findRequiredView(source, 2131362336, "field 'mEtRelation'");
    target.mEtRelation = finder.castView(view, 2131362336, "field 'mEtRelation'");
    view = finder.findRequiredView(source, 2131363633, "field 'mRootView'");
    target.mRootView = finder.castView(view, 2131363633, "field 'mRootView'");
    view = finder.findRequiredView(source, 2131362337, "field 'mRelationLine'");
    target.mRelationLine = view;
    view = finder.findRequiredView(source, 2131362059, "field 'mBtnSave' and method 'onBtnSave'");
    target.mBtnSave = finder.castView(view, 2131362059, "field 'mBtnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onBtnSave();
      }
    });
    view = finder.findRequiredView(source, 2131363696, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, 2131363696, "field 'mScrollView'");
    view = finder.findRequiredView(source, 2131364690, "field 'mTvSubtitle'");
    target.mTvSubtitle = finder.castView(view, 2131364690, "field 'mTvSubtitle'");
    view = finder.findRequiredView(source, 2131362385, "field 'mFlBormTimeView' and method 'onBornTimeClick'");
    target.mFlBormTimeView = finder.castView(view, 2131362385, "field 'mFlBormTimeView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onBornTimeClick();
      }
    });
    view = finder.findRequiredView(source, 2131363976, "field 'mTvBornTime'");
    target.mTvBornTime = finder.castView(view, 2131363976, "field 'mTvBornTime'");
    view = finder.findRequiredView(source, 2131362383, "field 'mFlBornCityView' and method 'onBornAreaClick'");
    target.mFlBornCityView = finder.castView(view, 2131362383, "field 'mFlBornCityView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onBornAreaClick();
      }
    });
    view = finder.findRequiredView(source, 2131363974, "field 'mTvBornCity'");
    target.mTvBornCity = finder.castView(view, 2131363974, "field 'mTvBornCity'");
    view = finder.findRequiredView(source, 2131362412, "");
    target.mFlShiQu = finder.castView(view, 2131362412, "");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onShiQuClick();
      }
    });
    view = finder.findRequiredView(source, 2131364653, "");
    target.mTvShiQuTime = finder.castView(view, 2131364653, "");
    // This view and the two after it are bound only for clicks and fill no field.
    view = finder.findRequiredView(source, 2131363065, "method 'onAvatarClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onAvatarClick();
      }
    });
    // The last two views call onMaleClick and onFemaleClick, the same handlers as the radio
    // buttons above, so a tap on either view selects that gender.
    view = finder.findRequiredView(source, 2131361969, "method 'onMaleClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onMaleClick();
      }
    });
    view = finder.findRequiredView(source, 2131361968, "method 'onFemaleClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onFemaleClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every field filled in bind is set back to null, all 25 of them, so the activity no longer
    // references its views after unbinding.
    target.mTopView = null;
    target.mTvTitle = null;
    target.mBtnNavRight = null;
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
    target.mEtRelation = null;
    target.mRootView = null;
    target.mRelationLine = null;
    target.mBtnSave = null;
    target.mScrollView = null;
    target.mTvSubtitle = null;
    target.mFlBormTimeView = null;
    target.mTvBornTime = null;
    target.mFlBornCityView = null;
    target.mTvBornCity = null;
    target.mFlShiQu = null;
    target.mTvShiQuTime = null;
  }
}
