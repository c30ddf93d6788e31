/*
 * Connects the views of HeartTestingActivity's layout to its fields through ButterKnife. bind
 * finds each required view by resource id in source, casts it to the field's type and assigns it.
 * The start and previous-question views also get a debounced click listener that calls onBtnClick.
 * unbind clears the same eight fields.
 */
package com.seldania.pi.feature.hearttest.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HeartTestingActivity$$ViewBinder<T extends HeartTestingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from source, so
    // every one of these views must exist in the layout.
    view = finder.findRequiredView(source, 2131363912, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, 2131362477, "field 'mNavHeader'");
    target.mNavHeader = finder.castView(view, 2131362477, "field 'mNavHeader'");
    view = finder.findRequiredView(source, 2131363376, "field 'mProgressButton'");
    target.mProgressButton = finder.castView(view, 2131363376, "field 'mProgressButton'");
    view = finder.findRequiredView(source, 2131362308, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, 2131362308, "field 'mEmptyView'");
    view = finder.findRequiredView(source, 2131363530, "field 'mRlContainer'");
    target.mRlContainer = finder.castView(view, 2131363530, "field 'mRlContainer'");
    view = finder.findRequiredView(source, 2131364012, "field 'mBtnStart' and method 'onBtnClick'");
    target.mBtnStart = finder.castView(view, 2131364012, "field 'mBtnStart'");
    // The debouncing listener drops rapid repeat taps before they reach onBtnClick, which runs its
    // own fast-double-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131364536, "field 'mTvProgress'");
    target.mTvProgress = finder.castView(view, 2131364536, "field 'mTvProgress'");
    view = finder.findRequiredView(source, 2131364528, "field 'mBtnPreviousQuestion' and method 'onBtnClick'");
    target.mBtnPreviousQuestion = finder.castView(view, 2131364528, "field 'mBtnPreviousQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the activity's references to the views once they are
    // released.
    target.mTopView = null;
    target.mNavHeader = null;
    target.mProgressButton = null;
    target.mEmptyView = null;
    target.mRlContainer = null;
    target.mBtnStart = null;
    target.mTvProgress = null;
    target.mBtnPreviousQuestion = null;
  }
}
