/*
 * Fills the six view fields of a BoughtDeepReportHolder.InnerViewHolder from a view tree. bind
 * finds each required view, casts it to the declared field type and assigns it. unbind nulls all
 * six fields, so the holder no longer refers to those views.
 */
package com.seldania.pi.ui.viewholder;

import android.view.View;

import butterknife.ButterKnife;

public class BoughtDeepReportHolder$InnerViewHolder$$ViewBinder<T extends BoughtDeepReportHolder.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field name is passed with each lookup so that a missing view, or one of the wrong
   * type, can be named in the error the finder raises.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131363614, "field 'mRlTitleLayout'");
    target.mRlTitleLayout = finder.castView(view, 2131363614, "field 'mRlTitleLayout'");
    view = finder.findRequiredView(source, 2131362602, "field 'mIvDelta'");
    target.mIvDelta = finder.castView(view, 2131362602, "field 'mIvDelta'");
    view = finder.findRequiredView(source, 2131364586, "field 'mTvReportTitle'");
    target.mTvReportTitle = finder.castView(view, 2131364586, "field 'mTvReportTitle'");
    view = finder.findRequiredView(source, 2131361959, "field 'mBtnExpend'");
    target.mBtnExpend = finder.castView(view, 2131361959, "field 'mBtnExpend'");
    view = finder.findRequiredView(source, 2131363466, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131363466, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131362134, "field 'mCardView'");
    target.mCardView = finder.castView(view, 2131362134, "field 'mCardView'");
  }

  @Override public void unbind(T target) {
    target.mRlTitleLayout = null;
    target.mIvDelta = null;
    target.mTvReportTitle = null;
    target.mBtnExpend = null;
    target.mRecyclerView = null;
    target.mCardView = null;
  }
}
