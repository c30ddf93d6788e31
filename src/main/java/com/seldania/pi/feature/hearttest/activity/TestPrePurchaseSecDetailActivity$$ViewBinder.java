/*
 * Binds the detail screen's three views by id from the source into
 * TestPrePurchaseSecDetailActivity and clears those fields again in unbind. Every lookup is
 * required, so a missing id fails binding with a message naming the field.
 */
package com.seldania.pi.feature.hearttest.activity;

import butterknife.ButterKnife;

import com.seldania.pi.net.R;

public class TestPrePurchaseSecDetailActivity$$ViewBinder<T extends com.seldania.pi.feature.hearttest.activity.TestPrePurchaseSecDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTopView = finder.findRequiredView(source, R.id.view_top, "field 'mTopView'");
    target.mHeaderLayout = finder.castView(finder.findRequiredView(source, R.id.header_layout, "field 'mHeaderLayout'"), R.id.header_layout, "field 'mHeaderLayout'");
    target.mTvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
  }

  @Override
  public void unbind(T target) {
    target.mTopView = null;
    target.mHeaderLayout = null;
    target.mTvContent = null;
  }
}
