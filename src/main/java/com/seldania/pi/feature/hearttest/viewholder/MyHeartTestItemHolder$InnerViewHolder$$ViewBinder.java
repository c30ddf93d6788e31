/*
 * Looks up the ten views of a test-record row by resource id, casts each to its holder field's
 * type and assigns it; unbind nulls the same ten fields, so a discarded holder drops its view
 * references.
 */
package com.seldania.pi.feature.hearttest.viewholder;

import android.view.View;

import butterknife.ButterKnife;

public class MyHeartTestItemHolder$InnerViewHolder$$ViewBinder<T extends MyHeartTestItemHolder.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The first three ids match the ones bound by the question-row binder; the rest belong only to
    // this layout. Each lookup throws if the view is missing, naming the field in the message.
    view = finder.findRequiredView(source, 2131362661, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, 2131362661, "field 'mIvImage'");
    view = finder.findRequiredView(source, 2131364759, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131364759, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131364071, "field 'mTvDes'");
    target.mTvDes = finder.castView(view, 2131364071, "field 'mTvDes'");
    view = finder.findRequiredView(source, 2131364747, "field 'mTvTestTime'");
    target.mTvTestTime = finder.castView(view, 2131364747, "field 'mTvTestTime'");
    // mBtnCheckResult and mBtnStartTest are cast to the field type declared on the holder,
    // TextView, so the layout views need only be TextView or a subclass.
    view = finder.findRequiredView(source, 2131364012, "field 'mBtnCheckResult'");
    target.mBtnCheckResult = finder.castView(view, 2131364012, "field 'mBtnCheckResult'");
    view = finder.findRequiredView(source, 2131364733, "field 'mTvTestMoreNum'");
    target.mTvTestMoreNum = finder.castView(view, 2131364733, "field 'mTvTestMoreNum'");
    view = finder.findRequiredView(source, 2131364682, "field 'mBtnStartTest'");
    target.mBtnStartTest = finder.castView(view, 2131364682, "field 'mBtnStartTest'");
    view = finder.findRequiredView(source, 2131363984, "field 'mTvBuyTime'");
    target.mTvBuyTime = finder.castView(view, 2131363984, "field 'mTvBuyTime'");
    view = finder.findRequiredView(source, 2131362694, "field 'mIvLock'");
    target.mIvLock = finder.castView(view, 2131362694, "field 'mIvLock'");
    view = finder.findRequiredView(source, 2131362539, "field 'mItemLayout'");
    target.mItemLayout = finder.castView(view, 2131362539, "field 'mItemLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mIvImage = null;
    target.mTvTitle = null;
    target.mTvDes = null;
    target.mTvTestTime = null;
    target.mBtnCheckResult = null;
    target.mTvTestMoreNum = null;
    target.mBtnStartTest = null;
    target.mTvBuyTime = null;
    target.mIvLock = null;
    target.mItemLayout = null;
  }
}
