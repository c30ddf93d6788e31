/*
 * Copies the title TextView, the AutoHeightRecyclerView and the bottom RelativeLayout of a
 * MultiViewContentLayout into its fields by resource id, failing with the quoted field name when
 * one is absent. unbind nulls all three fields.
 */
package com.seldania.pi.feature.report.CommonModule.layout;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

public class MultiViewContentLayout$$ViewBinder<T extends MultiViewContentLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364759, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131364759, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131363462, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, 2131363462, "field 'mRecycler'");
    view = finder.findRequiredView(source, 2131363563, "field 'mRlLinkBottom'");
    target.mRlLinkBottom = finder.castView(view, 2131363563, "field 'mRlLinkBottom'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null until bind runs again.
    target.mTvTitle = null;
    target.mRecycler = null;
    target.mRlLinkBottom = null;
  }
}
