/*
 * Binds the dialog's pager and indicator fields to views found by id in the given source; a
 * missing view or one of the wrong type makes binding fail with an exception, and unbind clears
 * both fields again.
 */
package com.seldania.pi.feature.humanMap.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.net.R;

public class DesignDetailPopDialog$$ViewBinder<T extends DesignDetailPopDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, 2131362525, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, 2131362525, "field 'mIndicator'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mIndicator = null;
  }
}
