/*
 * Looks up the locked fragment's required views by id, casts each to the type of its field and
 * stores it there. It also wires the buy layout's clicks through a debouncing listener to
 * onBtnClick. On unbind all seven fields are cleared.
 */
package com.seldania.pi.feature.report.Work2020.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.kareluo.ui.R;

public class WorkLockedFragment$$ViewBinder<T extends com.seldania.pi.feature.report.Work2020.ui.fragment.WorkLockedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This scroll view id comes from the me.kareluo.ui R class, not from the app's own resources.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, 2131363911, "field 'mTopUserInfoLayout'");
    target.mTopUserInfoLayout = finder.castView(view, 2131363911, "field 'mTopUserInfoLayout'");
    view = finder.findRequiredView(source, 2131362987, "field 'mLeaderLayout'");
    target.mLeaderLayout = finder.castView(view, 2131362987, "field 'mLeaderLayout'");
    view = finder.findRequiredView(source, 2131361849, "field 'mAfterUnLockKnowLayout'");
    target.mAfterUnLockKnowLayout = finder.castView(view, 2131361849, "field 'mAfterUnLockKnowLayout'");
    view = finder.findRequiredView(source, 2131363298, "field 'mMoreHotRecommendLayout'");
    target.mMoreHotRecommendLayout = finder.castView(view, 2131363298, "field 'mMoreHotRecommendLayout'");
    view = finder.findRequiredView(source, 2131362118, "field 'mBuyLayout' and method 'onBtnClick'");
    target.mBuyLayout = finder.castView(view, 2131362118, "field 'mBuyLayout'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself on
    // the main thread, so a quick double tap calls onBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onBtnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131363187, "field 'mLookBack2020Nav'");
    // The view is stored without a cast because the field is a plain View.
    target.mLookBack2020Nav = view;
  }

  /**
   * Only the fields are cleared; the click listener stays attached to the buy view.
   */
  @Override public void unbind(T target) {
    target.mScrollView = null;
    target.mTopUserInfoLayout = null;
    target.mLeaderLayout = null;
    target.mAfterUnLockKnowLayout = null;
    target.mMoreHotRecommendLayout = null;
    target.mBuyLayout = null;
    target.mLookBack2020Nav = null;
  }
}
