/*
 * Binds the views of a ModifyActivity layout to its fields and connects a tap on the content row
 * to onContentClick. unbind clears those fields again. Each lookup uses findRequiredView, so a
 * missing view id fails during bind with the quoted field or method description instead of leaving
 * a null field.
 */
package com.seldania.pi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class ModifyActivity$$ViewBinder<T extends com.seldania.pi.ui.activity.ModifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hl_header, "field 'mHlHeader'");
    target.mHlHeader = finder.castView(view, R.id.hl_header, "field 'mHlHeader'");
    view = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTvTopTitle'");
    target.mTvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'mTvTopTitle'");
    view = finder.findRequiredView(source, R.id.iv_content, "field 'mIvContent'");
    target.mIvContent = finder.castView(view, R.id.iv_content, "field 'mIvContent'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    view = finder.findRequiredView(source, R.id.et_edit, "field 'mEtEdit'");
    target.mEtEdit = finder.castView(view, R.id.et_edit, "field 'mEtEdit'");
    // The rl_content row is looked up only to attach a listener, so no field holds it and unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_content, "method 'onContentClick'");
    // DebouncingOnClickListener forwards a click to doClick but ignores repeat clicks that arrive
    // within its short debounce window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContentClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mHlHeader = null;
    target.mTopView = null;
    target.mTvTopTitle = null;
    target.mIvContent = null;
    target.mTvContent = null;
    target.mTvTips = null;
    target.mEtEdit = null;
  }
}
