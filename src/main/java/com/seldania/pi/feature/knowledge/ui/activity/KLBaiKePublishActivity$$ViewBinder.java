/*
 * Connects the publish screen's layout to its activity. bind looks up each view by id in source,
 * casts it to the field's type and stores it on target. It also attaches click listeners that all
 * forward to target.onBtnClick, and unbind clears the stored view fields. The fields stay null
 * until bind runs and become null again after unbind, so the activity may touch them only in
 * between. Five ids get click forwarding: the two keyboard buttons, confirm, back and help. Back
 * and help are reached only through their listeners and have no field.
 */
package com.seldania.pi.feature.knowledge.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class KLBaiKePublishActivity$$ViewBinder<T extends KLBaiKePublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every view listed here must exist in the layout; castView then performs the checked cast to
    // the field's type.
    view = finder.findRequiredView(source, R.id.container_layout, "field 'mContainerLayout'");
    target.mContainerLayout = finder.castView(view, R.id.container_layout, "field 'mContainerLayout'");
    view = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    // mTopView is a plain View, so it is stored without a cast.
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.iv_author_avatar, "field 'mIvAuthorAvatar'");
    target.mIvAuthorAvatar = finder.castView(view, R.id.iv_author_avatar, "field 'mIvAuthorAvatar'");
    view = finder.findRequiredView(source, R.id.tv_author_name, "field 'mTvAuthorName'");
    target.mTvAuthorName = finder.castView(view, R.id.tv_author_name, "field 'mTvAuthorName'");
    view = finder.findRequiredView(source, R.id.iv_author_code, "field 'mIvAuthorCode'");
    target.mIvAuthorCode = finder.castView(view, R.id.iv_author_code, "field 'mIvAuthorCode'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'mEtTitle'");
    target.mEtTitle = finder.castView(view, R.id.et_title, "field 'mEtTitle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.tv_length, "field 'mTvLength'");
    target.mTvLength = finder.castView(view, R.id.tv_length, "field 'mTvLength'");
    view = finder.findRequiredView(source, R.id.btn_keyboard_up, "field 'mBtnKeyboardUp' and method 'onBtnClick'");
    target.mBtnKeyboardUp = finder.castView(view, R.id.btn_keyboard_up, "field 'mBtnKeyboardUp'");
    // DebouncingOnClickListener ignores clicks that arrive before the re-enable runnable it posts
    // after a click has run, so a burst of taps reaches onBtnClick once. onBtnClick then tells the
    // buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_keyboard_down, "field 'mBtnKeyboardDown' and method 'onBtnClick'");
    target.mBtnKeyboardDown = finder.castView(view, R.id.btn_keyboard_down, "field 'mBtnKeyboardDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
    target.mBottomLayout = finder.castView(view, R.id.bottom_layout, "field 'mBottomLayout'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onBtnClick'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    // Back and help keep no field; only this listener ties them to onBtnClick.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_help, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  /**
   * Clears exactly the twelve fields bind assigned. The click listeners stay attached to their
   * views, so back and help, which have no field, need nothing here.
   */
  @Override
  public void unbind(T target) {
    target.mContainerLayout = null;
    target.mTopView = null;
    target.mIvAuthorAvatar = null;
    target.mTvAuthorName = null;
    target.mIvAuthorCode = null;
    target.mEtTitle = null;
    target.mEtContent = null;
    target.mTvLength = null;
    target.mBtnKeyboardUp = null;
    target.mBtnKeyboardDown = null;
    target.mBottomLayout = null;
    target.mBtnConfirm = null;
  }
}
