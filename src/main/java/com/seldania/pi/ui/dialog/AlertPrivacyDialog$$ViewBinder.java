/*
 * Binds the privacy dialog's views and click handlers. bind looks up each required view in source,
 * stores five of them in the target's fields, and wires click handlers on four ids; unbind clears
 * those five fields again. Every handler is a DebouncingOnClickListener, so a burst of taps runs
 * the target method once. findRequiredView fails at bind time when an id is absent from the
 * inflated layout, and puts the quoted description in its message.
 */
package com.seldania.pi.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class AlertPrivacyDialog$$ViewBinder<T extends AlertPrivacyDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_link, "field 'mTvLink'");
    target.mTvLink = finder.castView(view, R.id.tv_link, "field 'mTvLink'");
    // tv_cancel is both stored as mBtnCancel and wired to cancel, so the one looked-up view serves
    // the field and the listener.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mBtnCancel' and method 'cancel'");
    target.mBtnCancel = finder.castView(view, R.id.tv_cancel, "field 'mBtnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_container, "field 'mLayoutContainer'");
    target.mLayoutContainer = finder.castView(view, R.id.layout_container, "field 'mLayoutContainer'");
    view = finder.findRequiredView(source, R.id.tv_open, "method 'open'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_clause, "method 'onBtnLinkUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLinkUser();
      }
    });
    // tv_user opens the privacy page through onBtnLinkPracy, while tv_user_clause above opens the
    // user agreement.
    view = finder.findRequiredView(source, R.id.tv_user, "method 'onBtnLinkPracy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLinkPracy();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvLink = null;
    target.mBtnCancel = null;
    target.mLayoutContainer = null;
  }
}
