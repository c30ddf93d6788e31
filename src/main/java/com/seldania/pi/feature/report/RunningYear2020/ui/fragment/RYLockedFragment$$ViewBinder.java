/*
 * Connects the locked running-year fragment's view fields to the views in its inflated layout, and
 * routes clicks on the buy layout to the fragment's onBtnClick. bind looks up each view by id,
 * casts it to the field's type and stores it on the target. unbind clears those fields again, so
 * the fragment's view fields are only usable between the two calls.
 */
package com.seldania.pi.feature.report.RunningYear2020.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.kareluo.ui.R;

public class RYLockedFragment$$ViewBinder<T extends RYLockedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails, naming the quoted field, when the id is missing from the source
    // view, so every id listed here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.topUserInfoLayout, "field 'mTopUserInfoLayout'");
    target.mTopUserInfoLayout = finder.castView(view, R.id.topUserInfoLayout, "field 'mTopUserInfoLayout'");
    view = finder.findRequiredView(source, R.id.whatRunningYearLayout, "field 'mWhatRunningYearLayout'");
    target.mWhatRunningYearLayout = finder.castView(view, R.id.whatRunningYearLayout, "field 'mWhatRunningYearLayout'");
    view = finder.findRequiredView(source, R.id.reviewRunningYearLayout, "field 'mReviewRunningYearLayout'");
    target.mReviewRunningYearLayout = finder.castView(view, R.id.reviewRunningYearLayout, "field 'mReviewRunningYearLayout'");
    view = finder.findRequiredView(source, R.id.lifeCodeDeltaLayout, "field 'mLifeCodeDeltaLayout'");
    target.mLifeCodeDeltaLayout = finder.castView(view, R.id.lifeCodeDeltaLayout, "field 'mLifeCodeDeltaLayout'");
    view = finder.findRequiredView(source, R.id.afterRunningYearLayout, "field 'mAfterRunningYearLayout'");
    target.mAfterRunningYearLayout = finder.castView(view, R.id.afterRunningYearLayout, "field 'mAfterRunningYearLayout'");
    view = finder.findRequiredView(source, R.id.moreHotRecommendLayout, "field 'mMoreHotRecommendLayout'");
    target.mMoreHotRecommendLayout = finder.castView(view, R.id.moreHotRecommendLayout, "field 'mMoreHotRecommendLayout'");
    view = finder.findRequiredView(source, R.id.buyLayout, "field 'mBuyLayout' and method 'onBtnClick'");
    target.mBuyLayout = finder.castView(view, R.id.buyLayout, "field 'mBuyLayout'");
    // The debouncing listener drops a click that follows too closely on the previous one before
    // forwarding it to onBtnClick, which then applies its own fast-double-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.lookBack2020Nav, "field 'mLookBack2020Nav'");
    // This field is declared as a plain View, so the found view is stored without a cast.
    target.mLookBack2020Nav = view;
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set during bind stays attached to
    // the buy view itself.
    target.mScrollView = null;
    target.mTopUserInfoLayout = null;
    target.mWhatRunningYearLayout = null;
    target.mReviewRunningYearLayout = null;
    target.mLifeCodeDeltaLayout = null;
    target.mAfterRunningYearLayout = null;
    target.mMoreHotRecommendLayout = null;
    target.mBuyLayout = null;
    target.mLookBack2020Nav = null;
  }
}
