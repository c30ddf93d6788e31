/*
 * Fills four view fields of a ReviewRunningYearLayout from a source and clears them again; bind
 * has to run before those fields are read, and unbind leaves them null.
 */
package com.seldania.pi.feature.report.RunningYear2020.ui.layout;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

public class ReviewRunningYearLayout$$ViewBinder<T extends ReviewRunningYearLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: a lookup that fails, naming the quoted field, when the view is
    // missing, then a cast to the field's declared type.
    view = finder.findRequiredView(source, 2131364759, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131364759, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131363462, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, 2131363462, "field 'mRecycler'");
    view = finder.findRequiredView(source, 2131363564, "field 'mRlLinkTop'");
    target.mRlLinkTop = finder.castView(view, 2131363564, "field 'mRlLinkTop'");
    view = finder.findRequiredView(source, 2131363563, "field 'mRlLinkBottom'");
    target.mRlLinkBottom = finder.castView(view, 2131363563, "field 'mRlLinkBottom'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the layout's references to the bound views.
    target.mTvTitle = null;
    target.mRecycler = null;
    target.mRlLinkTop = null;
    target.mRlLinkBottom = null;
  }
}
