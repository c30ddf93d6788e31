/*
 * Finds the five views of BoughtReportDoubleInfoAdapter.ViewHolder by integer id with
 * findRequiredView, so each view must be present in the row layout. castView converts each view to
 * its field's declared type, and the result is stored on the holder. unbind sets those same five
 * fields back to null.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class BoughtReportDoubleInfoAdapter$ViewHolder$$ViewBinder<T extends BoughtReportDoubleInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name travels with both the lookup and the cast, so a failure reports which
    // holder field could not be bound.
    view = finder.findRequiredView(source, 2131363554, "field 'mItemView'");
    target.mItemView = finder.castView(view, 2131363554, "field 'mItemView'");
    view = finder.findRequiredView(source, 2131362918, "field 'mLayoutLeftView'");
    target.mLayoutLeftView = finder.castView(view, 2131362918, "field 'mLayoutLeftView'");
    view = finder.findRequiredView(source, 2131362946, "field 'mLayoutRightView'");
    target.mLayoutRightView = finder.castView(view, 2131362946, "field 'mLayoutRightView'");
    view = finder.findRequiredView(source, 2131364329, "field 'mTvLeftName'");
    target.mTvLeftName = finder.castView(view, 2131364329, "field 'mTvLeftName'");
    view = finder.findRequiredView(source, 2131364606, "field 'mTvRightName'");
    target.mTvRightName = finder.castView(view, 2131364606, "field 'mTvRightName'");
  }

  /**
   * Clears exactly the five fields that bind assigned, leaving the holder holding no views.
   */
  @Override public void unbind(T target) {
    target.mItemView = null;
    target.mLayoutLeftView = null;
    target.mLayoutRightView = null;
    target.mTvLeftName = null;
    target.mTvRightName = null;
  }
}
