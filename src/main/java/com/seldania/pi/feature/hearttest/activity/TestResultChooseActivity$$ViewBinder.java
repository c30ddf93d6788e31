/*
 * Looks up each view of the result-choice screen by its integer id in the given source, casts it
 * and stores it in the matching field of the target activity. It also wires both buttons' clicks
 * to the target's onBtnClick. bind must run before any of these fields is read, and unbind clears
 * them again.
 */
package com.seldania.pi.feature.hearttest.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TestResultChooseActivity$$ViewBinder<T extends com.seldania.pi.feature.hearttest.activity.TestResultChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the source has no view with this id,
    // so every field here is non-null once bind returns.
    view = finder.findRequiredView(source, 2131363912, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, 2131362477, "field 'mHeaderLayout'");
    target.mHeaderLayout = finder.castView(view, 2131362477, "field 'mHeaderLayout'");
    view = finder.findRequiredView(source, 2131362822, "field 'mIvTopImage'");
    target.mIvTopImage = finder.castView(view, 2131362822, "field 'mIvTopImage'");
    view = finder.findRequiredView(source, 2131364735, "field 'mTvTestTitle'");
    target.mTvTestTitle = finder.castView(view, 2131364735, "field 'mTvTestTitle'");
    view = finder.findRequiredView(source, 2131361921, "field 'mBtnBaseTest' and method 'onBtnClick'");
    target.mBtnBaseTest = finder.castView(view, 2131361921, "field 'mBtnBaseTest'");
    // The listener captures the final target, not the local view, which is reassigned for the next
    // lookup. DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onBtnClick(clickedView);
        }
      });
    // Both buttons call the same onBtnClick, which tells them apart by the clicked view's id.
    view = finder.findRequiredView(source, 2131361952, "field 'mBtnDetailRead' and method 'onBtnClick'");
    target.mBtnDetailRead = finder.castView(view, 2131361952, "field 'mBtnDetailRead'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onBtnClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, 2131362311, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, 2131362311, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, 2131362209, "field 'mContainerLayout'");
    target.mContainerLayout = finder.castView(view, 2131362209, "field 'mContainerLayout'");
  }

  /**
   * Nulls every bound field so the target stops holding the views; the fields must not be used
   * again until bind runs.
   */
  @Override
  public void unbind(T target) {
    target.mTopView = null;
    target.mHeaderLayout = null;
    target.mIvTopImage = null;
    target.mTvTestTitle = null;
    target.mBtnBaseTest = null;
    target.mBtnDetailRead = null;
    target.mEmptyLayout = null;
    target.mContainerLayout = null;
  }
}
