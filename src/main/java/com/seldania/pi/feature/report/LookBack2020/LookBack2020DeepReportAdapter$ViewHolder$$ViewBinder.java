/*
 * Looks up the four row views by id inside the source view, casts them and stores them in the
 * holder's fields; unbind sets the same fields back to null.
 */
package com.seldania.pi.feature.report.LookBack2020;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class LookBack2020DeepReportAdapter$ViewHolder$$ViewBinder<T extends LookBack2020DeepReportAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is a required one, so a layout without one of these ids fails at bind time
    // instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.rl_container, "field 'mRlContainer'");
    target.mRlContainer = finder.castView(view, R.id.rl_container, "field 'mRlContainer'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mIvIcon = null;
    target.mRlContainer = null;
  }
}
