/*
 * Fills the five fields of MyFlyStarItemHolder.InnerViewHolder from child views of a row. For each
 * field, bind finds the required view by resource id and casts it to the field's type, and the
 * quoted field name goes into any failure message. unbind sets all five fields back to null, so
 * the holder no longer refers to the row's views.
 */
package com.seldania.pi.feature.flystar.viewholder;

import android.view.View;

import butterknife.ButterKnife;

public class MyFlyStarItemHolder$InnerViewHolder$$ViewBinder<T extends MyFlyStarItemHolder.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364419, "field 'mTvName'");
    target.mTvName = finder.castView(view, 2131364419, "field 'mTvName'");
    view = finder.findRequiredView(source, 2131363969, "field 'mTvBirthday'");
    target.mTvBirthday = finder.castView(view, 2131363969, "field 'mTvBirthday'");
    view = finder.findRequiredView(source, 2131364747, "field 'mTvBuyTime'");
    target.mTvBuyTime = finder.castView(view, 2131364747, "field 'mTvBuyTime'");
    view = finder.findRequiredView(source, 2131364372, "field 'mTvMasterCode'");
    target.mTvMasterCode = finder.castView(view, 2131364372, "field 'mTvMasterCode'");
    view = finder.findRequiredView(source, 2131362539, "field 'mItemLayout'");
    target.mItemLayout = finder.castView(view, 2131362539, "field 'mItemLayout'");
  }

  /**
   * Clears the same five fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvBirthday = null;
    target.mTvBuyTime = null;
    target.mTvMasterCode = null;
    target.mItemLayout = null;
  }
}
