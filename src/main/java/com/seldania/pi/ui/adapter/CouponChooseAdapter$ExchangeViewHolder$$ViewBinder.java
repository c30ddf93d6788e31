/*
 * Fills an ExchangeViewHolder's seven view fields from an item layout. bind finds each required
 * view under source by id, casts it to the field type and assigns it to target. unbind nulls every
 * field so the holder no longer keeps the views alive. The ButterKnife.bind call in that holder's
 * constructor reaches this class.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CouponChooseAdapter$ExchangeViewHolder$$ViewBinder<T extends CouponChooseAdapter.ExchangeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364759, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131364759, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131364125, "field 'mTvExpireTime'");
    target.mTvExpireTime = finder.castView(view, 2131364125, "field 'mTvExpireTime'");
    view = finder.findRequiredView(source, 2131362584, "field 'mIvChecked'");
    target.mIvChecked = finder.castView(view, 2131362584, "field 'mIvChecked'");
    view = finder.findRequiredView(source, 2131362884, "field 'mLayoutContainer'");
    target.mLayoutContainer = finder.castView(view, 2131362884, "field 'mLayoutContainer'");
    // mViewDashLine is declared as View, so the found view is assigned without castView.
    view = finder.findRequiredView(source, 2131364913, "field 'mViewDashLine'");
    target.mViewDashLine = view;
    view = finder.findRequiredView(source, 2131364419, "field 'mTvName'");
    target.mTvName = finder.castView(view, 2131364419, "field 'mTvName'");
    view = finder.findRequiredView(source, 2131364529, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, 2131364529, "field 'mTvPrice'");
  }

  /**
   * After this runs, any field read from target is null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvExpireTime = null;
    target.mIvChecked = null;
    target.mLayoutContainer = null;
    target.mViewDashLine = null;
    target.mTvName = null;
    target.mTvPrice = null;
  }
}
