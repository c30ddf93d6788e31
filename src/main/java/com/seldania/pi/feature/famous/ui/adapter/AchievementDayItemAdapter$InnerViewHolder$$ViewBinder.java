/*
 * Binds the six views of one year row of AchievementDayItemAdapter to its InnerViewHolder: the
 * year label, the expand button, the arrow, the collapsible container, and the month and day
 * grids. unbind sets the same six fields back to null. The holder constructor configures both
 * grids right after ButterKnife.bind returns, so they have to be bound here first.
 */
package com.seldania.pi.feature.famous.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

public class AchievementDayItemAdapter$InnerViewHolder$$ViewBinder<T extends AchievementDayItemAdapter.InnerViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id rather than returning null, and the quoted field name
    // identifies which view was absent.
    view = finder.findRequiredView(source, 2131364851, "field 'mTvYear'");
    target.mTvYear = (TextView) finder.castView(view, 2131364851, "field 'mTvYear'");
    view = finder.findRequiredView(source, 2131361959, "field 'mBtnExpend'");
    target.mBtnExpend = (RelativeLayout) finder.castView(view, 2131361959, "field 'mBtnExpend'");
    view = finder.findRequiredView(source, 2131363297, "field 'mMonthRecyclerView'");
    target.mMonthRecyclerView = (AutoHeightRecyclerView) finder.castView(view, 2131363297, "field 'mMonthRecyclerView'");
    view = finder.findRequiredView(source, 2131362265, "field 'mDayRecyclerView'");
    target.mDayRecyclerView = (AutoHeightRecyclerView) finder.castView(view, 2131362265, "field 'mDayRecyclerView'");
    view = finder.findRequiredView(source, 2131362622, "field 'mIvExp'");
    target.mIvExp = (ImageView) finder.castView(view, 2131362622, "field 'mIvExp'");
    view = finder.findRequiredView(source, 2131362209, "field 'mContainerLayout'");
    target.mContainerLayout = (LinearLayout) finder.castView(view, 2131362209, "field 'mContainerLayout'");
  }

  /**
   * Clears every bound field so the holder keeps no reference to the row's views.
   */
  @Override public void unbind(T target) {
    target.mTvYear = null;
    target.mBtnExpend = null;
    target.mMonthRecyclerView = null;
    target.mDayRecyclerView = null;
    target.mIvExp = null;
    target.mContainerLayout = null;
  }
}
