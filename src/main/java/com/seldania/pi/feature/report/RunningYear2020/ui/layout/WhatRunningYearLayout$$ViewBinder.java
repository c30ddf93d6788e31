/*
 * Fills the title text, the list, two focus texts and a bottom LinearLayout of a
 * WhatRunningYearLayout from a source, and nulls all five fields again on unbind.
 */
package com.seldania.pi.feature.report.RunningYear2020.ui.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

public class WhatRunningYearLayout$$ViewBinder<T extends WhatRunningYearLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails, naming the quoted field, when no view is found; the cast that
    // follows matches the found view to the field's declared type.
    view = finder.findRequiredView(source, 2131364759, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131364759, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131363462, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, 2131363462, "field 'mRecycler'");
    view = finder.findRequiredView(source, 2131364154, "field 'mTvFocus1'");
    target.mTvFocus1 = finder.castView(view, 2131364154, "field 'mTvFocus1'");
    view = finder.findRequiredView(source, 2131364155, "field 'mTvFocus2'");
    target.mTvFocus2 = finder.castView(view, 2131364155, "field 'mTvFocus2'");
    view = finder.findRequiredView(source, 2131361903, "field 'mBottomFocusView'");
    target.mBottomFocusView = finder.castView(view, 2131361903, "field 'mBottomFocusView'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every bound field reads null until bind runs again.
    target.mTvTitle = null;
    target.mRecycler = null;
    target.mTvFocus1 = null;
    target.mTvFocus2 = null;
    target.mBottomFocusView = null;
  }
}
