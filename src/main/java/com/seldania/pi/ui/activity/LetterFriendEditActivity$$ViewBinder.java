/*
 * Connects LetterFriendEditActivity's header, top view, nickname label and remark field to its
 * layout by resource id, casting every one except the plain top view to its field type. unbind
 * nulls the same four fields.
 */
package com.seldania.pi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.net.R;

public class LetterFriendEditActivity$$ViewBinder<T extends LetterFriendEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_layout, "field 'mHlHeader'");
    target.mHlHeader = finder.castView(view, R.id.header_layout, "field 'mHlHeader'");
    view = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
    target.mEtRemark = finder.castView(view, R.id.et_remark, "field 'mEtRemark'");
  }

  /**
   * Clears only the activity's references; the views themselves are left unchanged.
   */
  @Override public void unbind(T target) {
    target.mHlHeader = null;
    target.mTopView = null;
    target.mTvNickname = null;
    target.mEtRemark = null;
  }
}
