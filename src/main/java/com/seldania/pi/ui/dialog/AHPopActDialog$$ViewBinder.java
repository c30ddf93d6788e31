/*
 * Fills the six required view fields of an AHPopActDialog by id, and unbind resets them to null.
 * mBtnSee only gets its field here. Its click listener is set by the activity itself in onCreate.
 */
package com.seldania.pi.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

public class AHPopActDialog$$ViewBinder<T extends com.seldania.pi.ui.dialog.AHPopActDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364774, "field 'mTvTitleStr'");
    target.mTvTitleStr = finder.castView(view, 2131364774, "field 'mTvTitleStr'");
    view = finder.findRequiredView(source, 2131362558, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, 2131362558, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, 2131362813, "field 'mIvTop'");
    target.mIvTop = finder.castView(view, 2131362813, "field 'mIvTop'");
    view = finder.findRequiredView(source, 2131364816, "field 'mTvUpMan'");
    target.mTvUpMan = finder.castView(view, 2131364816, "field 'mTvUpMan'");
    view = finder.findRequiredView(source, 2131364491, "field 'mTvPaiValue'");
    target.mTvPaiValue = finder.castView(view, 2131364491, "field 'mTvPaiValue'");
    view = finder.findRequiredView(source, 2131362063, "field 'mBtnSee'");
    target.mBtnSee = finder.castView(view, 2131362063, "field 'mBtnSee'");
  }

  /**
   * Only the references are cleared. Listeners set by the activity on these views stay attached.
   */
  @Override public void unbind(T target) {
    target.mTvTitleStr = null;
    target.mIvAvatar = null;
    target.mIvTop = null;
    target.mTvUpMan = null;
    target.mTvPaiValue = null;
    target.mBtnSee = null;
  }
}
