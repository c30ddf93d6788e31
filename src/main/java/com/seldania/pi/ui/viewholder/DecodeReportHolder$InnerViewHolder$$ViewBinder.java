/*
 * Fills the six view fields of a DecodeReportHolder.InnerViewHolder from a view tree and releases
 * them. bind finds each required view, casts it to the field's declared type where one is needed
 * and assigns it. unbind resets every field to null.
 */
package com.seldania.pi.ui.viewholder;

import android.view.View;

import butterknife.ButterKnife;

public class DecodeReportHolder$InnerViewHolder$$ViewBinder<T extends DecodeReportHolder.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364759, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131364759, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131362550, "field 'mBtnExpend'");
    target.mBtnExpend = finder.castView(view, 2131362550, "field 'mBtnExpend'");
    view = finder.findRequiredView(source, 2131363466, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131363466, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131363615, "field 'mRlTitleLayout'");
    target.mRlTitleLayout = finder.castView(view, 2131363615, "field 'mRlTitleLayout'");
    view = finder.findRequiredView(source, 2131363073, "field 'mContainerLayout'");
    target.mContainerLayout = finder.castView(view, 2131363073, "field 'mContainerLayout'");
    // mViewLine is kept as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, 2131364921, "field 'mViewLine'");
    target.mViewLine = view;
  }

  /**
   * After unbind the holder must be bound again before its views are used.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mBtnExpend = null;
    target.mRecyclerView = null;
    target.mRlTitleLayout = null;
    target.mContainerLayout = null;
    target.mViewLine = null;
  }
}
