/*
 * Fills the two TextView fields of an AchmtHeaderView from a source view tree in bind, and clears
 * both to null in unbind.
 */
package com.seldania.pi.feature.famous.ui.view;

import butterknife.ButterKnife;

public class AchmtHeaderView$$ViewBinder<T extends AchmtHeaderView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails rather than returning null when an id is absent from source, so a
    // completed bind always leaves both fields set.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, 2131364759, "field 'mTvTitle'"), 2131364759, "field 'mTvTitle'");
    target.mTvNumber = finder.castView(finder.findRequiredView(source, 2131364457, "field 'mTvNumber'"), 2131364457, "field 'mTvNumber'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvNumber = null;
  }
}
