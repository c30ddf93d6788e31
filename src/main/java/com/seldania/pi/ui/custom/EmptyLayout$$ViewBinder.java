/*
 * Wires EmptyLayout's view fields to the children of a source view, and clears them again. bind
 * looks up each id with findRequiredView, which raises an error carrying the quoted field
 * description when an id is missing, then casts the view into the matching field. The fail layout
 * also gets a debouncing click listener that calls onRetryClick. unbind nulls the same eight
 * fields so the target holds no view references afterwards.
 */
package com.seldania.pi.ui.custom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class EmptyLayout$$ViewBinder<T extends EmptyLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only names the field in the error raised when the id is absent from
    // source.
    view = finder.findRequiredView(source, R.id.iconLoading, "field 'mIconLoading'");
    target.mIconLoading = finder.castView(view, R.id.iconLoading, "field 'mIconLoading'");
    view = finder.findRequiredView(source, R.id.layoutNoData, "field 'mNoDataLayout'");
    target.mNoDataLayout = finder.castView(view, R.id.layoutNoData, "field 'mNoDataLayout'");
    view = finder.findRequiredView(source, R.id.ivNoData, "field 'mIvNoData'");
    target.mIvNoData = finder.castView(view, R.id.ivNoData, "field 'mIvNoData'");
    view = finder.findRequiredView(source, R.id.btnFamousAdd, "field 'mBtnFamousAdd'");
    target.mBtnFamousAdd = finder.castView(view, R.id.btnFamousAdd, "field 'mBtnFamousAdd'");
    view = finder.findRequiredView(source, R.id.tvNoData, "field 'mTvNoData'");
    target.mTvNoData = finder.castView(view, R.id.tvNoData, "field 'mTvNoData'");
    // This description names both the field and the method because the same view also receives the
    // click listener below.
    view = finder.findRequiredView(source, R.id.layoutLoadFail, "field 'mLoadFailLayout' and method 'onRetryClick'");
    target.mLoadFailLayout = finder.castView(view, R.id.layoutLoadFail, "field 'mLoadFailLayout'");
    // DebouncingOnClickListener filters out repeated rapid clicks, so fast taps on the fail layout
    // do not call onRetryClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRetryClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ivFail, "field 'mIvFail'");
    target.mIvFail = finder.castView(view, R.id.ivFail, "field 'mIvFail'");
    view = finder.findRequiredView(source, R.id.btnRetry, "field 'mBtnRetry'");
    target.mBtnRetry = finder.castView(view, R.id.btnRetry, "field 'mBtnRetry'");
  }

  @Override
  public void unbind(T target) {
    // After this the target's view fields are null, so any EmptyLayout method that touches them
    // would throw until bind runs again.
    target.mIconLoading = null;
    target.mNoDataLayout = null;
    target.mIvNoData = null;
    target.mBtnFamousAdd = null;
    target.mTvNoData = null;
    target.mLoadFailLayout = null;
    target.mIvFail = null;
    target.mBtnRetry = null;
  }
}
