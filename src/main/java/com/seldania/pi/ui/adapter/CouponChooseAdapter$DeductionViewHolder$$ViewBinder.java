/*
 * Fills a DeductionViewHolder's eight view fields from an inflated item layout and clears them
 * again. bind looks up each required view by id under source, casts it to the field's declared
 * type and stores it on target. unbind nulls the same fields so the holder drops its view
 * references. The ButterKnife.bind call in the holder's constructor reaches this class, so the
 * fields are set before the adapter uses the holder.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CouponChooseAdapter$DeductionViewHolder$$ViewBinder<T extends CouponChooseAdapter.DeductionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of these ids fails here, reporting the
    // quoted field name. The same id is passed again to castView for its error message.
    view = finder.findRequiredView(source, 2131364066, "field 'mTvDelta'");
    target.mTvDelta = finder.castView(view, 2131364066, "field 'mTvDelta'");
    view = finder.findRequiredView(source, 2131364529, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, 2131364529, "field 'mTvPrice'");
    view = finder.findRequiredView(source, 2131364759, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131364759, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131364125, "field 'mTvExpireTime'");
    target.mTvExpireTime = finder.castView(view, 2131364125, "field 'mTvExpireTime'");
    view = finder.findRequiredView(source, 2131362584, "field 'mIvChecked'");
    target.mIvChecked = finder.castView(view, 2131362584, "field 'mIvChecked'");
    view = finder.findRequiredView(source, 2131362884, "field 'mLayoutContainer'");
    target.mLayoutContainer = finder.castView(view, 2131362884, "field 'mLayoutContainer'");
    // The dash line is declared as a plain View, so the found view is assigned without castView.
    view = finder.findRequiredView(source, 2131364913, "field 'mViewDashLine'");
    target.mViewDashLine = view;
    view = finder.findRequiredView(source, 2131364068, "field 'mTvDeltaLabel'");
    target.mTvDeltaLabel = finder.castView(view, 2131364068, "field 'mTvDeltaLabel'");
  }

  @Override public void unbind(T target) {
    target.mTvDelta = null;
    target.mTvPrice = null;
    target.mTvTitle = null;
    target.mTvExpireTime = null;
    target.mIvChecked = null;
    target.mLayoutContainer = null;
    target.mViewDashLine = null;
    target.mTvDeltaLabel = null;
  }
}
