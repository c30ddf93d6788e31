/*
 * Binds the views and pixel sizes of a KLSearchBaiKeFragment from a layout. bind looks up each
 * view by resource id and fails with the quoted field description when the view is absent. It then
 * casts the view to the field's type, stores it, attaches a click handler to one view, and reads
 * four pixel sizes from the context's resources. unbind later drops the view references.
 */
package com.seldania.pi.feature.knowledge.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class KLSearchBaiKeFragment$$ViewBinder<T extends KLSearchBaiKeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362314, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, 2131362314, "field 'mEmptyView'");
    view = finder.findRequiredView(source, 2131363462, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, 2131363462, "field 'mRecycler'");
    view = finder.findRequiredView(source, 2131363795, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, 2131363795, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, 2131363335, "field 'mSearchOptionView'");
    target.mSearchOptionView = finder.castView(view, 2131363335, "field 'mSearchOptionView'");
    view = finder.findRequiredView(source, 2131363333, "field 'mOptionPopupView'");
    target.mOptionPopupView = finder.castView(view, 2131363333, "field 'mOptionPopupView'");
    view = finder.findRequiredView(source, 2131362855, "field 'mLabelOptionExpendView'");
    target.mLabelOptionExpendView = finder.castView(view, 2131362855, "field 'mLabelOptionExpendView'");
    view = finder.findRequiredView(source, 2131361960, "field 'mBtnExpendControl' and method 'onBtnClick'");
    target.mBtnExpendControl = finder.castView(view, 2131361960, "field 'mBtnExpendControl'");
    // The debouncing listener drops taps that arrive before the main thread has run again, so a
    // quick double tap reaches onBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131362847, "field 'mKeywordSearchOption'");
    target.mKeywordSearchOption= finder.castView(view, 2131362847, "field 'mKeywordSearchOption'");
    // Dimensions are read through the source's context, so they follow its display density, and
    // getDimensionPixelSize rounds each one to whole pixels.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.dp47= res.getDimensionPixelSize(2131165379);
    target.dp50= res.getDimensionPixelSize(2131165381);
    target.dp90= res.getDimensionPixelSize(2131165389);
    target.dp102= res.getDimensionPixelSize(2131165362);
  }

  @Override
  public void unbind(T target) {
    // Only the view references are cleared here; the four dimension ints keep their values after
    // unbind.
    target.mEmptyView = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.mSearchOptionView = null;
    target.mOptionPopupView = null;
    target.mLabelOptionExpendView = null;
    target.mBtnExpendControl = null;
    target.mKeywordSearchOption = null;
  }
}
