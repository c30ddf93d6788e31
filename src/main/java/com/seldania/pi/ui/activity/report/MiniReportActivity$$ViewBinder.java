/*
 * Binds the views of a MiniReportActivity layout to the activity's fields and click handlers
 * through ButterKnife, and clears those fields again. bind looks up each view by its integer id
 * with findRequiredView, which throws when no such view exists, then casts it to the field's type
 * with castView. Two of these views also get debouncing click listeners that forward to the
 * activity's purchase and share handlers. unbind nulls every field that bind set, so the activity
 * stops holding view references; the click listeners stay attached to their views.
 */
package com.seldania.pi.ui.activity.report;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.kareluo.ui.R;

public class MiniReportActivity$$ViewBinder<T extends MiniReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The text passed with each id is used only in the error
    // message that names the field when the lookup or cast fails.
    View view;
    view = finder.findRequiredView(source, 2131363481, "field 'mReportNavLayout'");
    target.mReportNavLayout = finder.castView(view, 2131363481, "field 'mReportNavLayout'");
    view = finder.findRequiredView(source, 2131363534, "field 'mMiniDeltaLayout'");
    target.mMiniDeltaLayout = finder.castView(view, 2131363534, "field 'mMiniDeltaLayout'");
    view = finder.findRequiredView(source, 2131363964, "field 'mTvBanner'");
    target.mTvBanner = finder.castView(view, 2131363964, "field 'mTvBanner'");
    view = finder.findRequiredView(source, 2131364430, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, 2131364430, "field 'mTvNickname'");
    view = finder.findRequiredView(source, 2131364364, "field 'mTvLuckTitle'");
    target.mTvLuckTitle = finder.castView(view, 2131364364, "field 'mTvLuckTitle'");
    view = finder.findRequiredView(source, 2131362848, "field 'mKeywordView'");
    target.mKeywordView = finder.castView(view, 2131362848, "field 'mKeywordView'");
    view = finder.findRequiredView(source, 2131362595, "field 'mIvCoverDisable'");
    target.mIvCoverDisable = finder.castView(view, 2131362595, "field 'mIvCoverDisable'");
    view = finder.findRequiredView(source, 2131364757, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, 2131364757, "field 'mTvTips'");
    view = finder.findRequiredView(source, 2131364758, "field 'mTvTips2'");
    target.mTvTips2 = finder.castView(view, 2131364758, "field 'mTvTips2'");
    // The description names both a field and a method because this one view is stored as
    // mPurchaseLayout and is also the click source for onPurchaseClick.
    view = finder.findRequiredView(source, 2131363382, "field 'mPurchaseLayout' and method 'onPurchaseClick'");
    target.mPurchaseLayout = finder.castView(view, 2131363382, "field 'mPurchaseLayout'");
    // target is final so this anonymous listener can capture it; DebouncingOnClickListener filters
    // rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPurchaseClick();
      }
    });
    view = finder.findRequiredView(source, 2131364529, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, 2131364529, "field 'mTvPrice'");
    // Like the purchase view, this one view is both the mShareLayout field and the click source
    // that calls onShareClick.
    view = finder.findRequiredView(source, 2131362201, "field 'mShareLayout' and method 'onShareClick'");
    target.mShareLayout = finder.castView(view, 2131362201, "field 'mShareLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, 2131363609, "field 'mConstraintLayoutShareView'");
    target.mConstraintLayoutShareView = finder.castView(view, 2131363609, "field 'mConstraintLayoutShareView'");
    view = finder.findRequiredView(source, 2131362728, "field 'mIvQr'");
    target.mIvQr = finder.castView(view, 2131362728, "field 'mIvQr'");
    // mViewTemp is declared as a plain View, so the found view is assigned directly with no
    // castView step.
    view = finder.findRequiredView(source, 2131364917, "field 'mViewTemp'");
    target.mViewTemp = view;
    view = finder.findRequiredView(source, 2131362314, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, 2131362314, "field 'mEmptyView'");
    view = finder.findRequiredView(source, 2131364580, "field 'mTvReport'");
    target.mTvReport = finder.castView(view, 2131364580, "field 'mTvReport'");
    view = finder.findRequiredView(source, 2131364759, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131364759, "field 'mTvTitle'");
  }

  /**
   * Must follow a bind on the same target. It drops the activity's references to the 19 views bind
   * assigned, but it does not remove the two click listeners.
   */
  @Override
  public void unbind(T target) {
    target.mReportNavLayout = null;
    target.mMiniDeltaLayout = null;
    target.mTvBanner = null;
    target.mTvNickname = null;
    target.mTvLuckTitle = null;
    target.mKeywordView = null;
    target.mIvCoverDisable = null;
    target.mTvTips = null;
    target.mTvTips2 = null;
    target.mPurchaseLayout = null;
    target.mTvPrice = null;
    target.mShareLayout = null;
    target.mScrollView = null;
    target.mConstraintLayoutShareView = null;
    target.mIvQr = null;
    target.mViewTemp = null;
    target.mEmptyView = null;
    target.mTvReport = null;
    target.mTvTitle = null;
  }
}
