/*
 * Binds the guide page's container layout by integer id into the target fragment's
 * mLayoutContainer, failing with the quoted description if it is absent; unbind clears the field.
 */
package com.seldania.pi.feature.hearttest.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class TestGuidePageFragment$$ViewBinder<T extends com.seldania.pi.feature.hearttest.fragment.TestGuidePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362884, "field 'mLayoutContainer'");
    target.mLayoutContainer = finder.castView(view, 2131362884, "field 'mLayoutContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mLayoutContainer = null;
  }
}
