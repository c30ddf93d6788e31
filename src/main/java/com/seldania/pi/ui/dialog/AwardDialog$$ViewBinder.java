/*
 * Looks up the award dialog's two subtitle text views by id and stores them in its fields; unbind
 * clears both fields.
 */
package com.seldania.pi.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class AwardDialog$$ViewBinder<T extends AwardDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_first_sub, "field 'mTvFirstSub'");
    target.mTvFirstSub = finder.castView(view, R.id.tv_first_sub, "field 'mTvFirstSub'");
    view = finder.findRequiredView(source, R.id.tv_second_sub, "field 'mTvSecondSub'");
    target.mTvSecondSub = finder.castView(view, R.id.tv_second_sub, "field 'mTvSecondSub'");
  }

  @Override
  public void unbind(T target) {
    target.mTvFirstSub = null;
    target.mTvSecondSub = null;
  }
}
