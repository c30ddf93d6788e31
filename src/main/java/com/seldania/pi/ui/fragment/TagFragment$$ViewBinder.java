/*
 * Binds TagFragment's single flow layout to mFlowLayout, failing if the layout lacks that view;
 * unbind clears the field again. TagFragment calls bind in onViewCreated.
 */
package com.seldania.pi.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.flowlayout.TagFlowLayout;

public class TagFragment$$ViewBinder<T extends TagFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362513, "field 'mFlowLayout'");
    target.mFlowLayout = finder.castView(view, 2131362513, "field 'mFlowLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mFlowLayout = null;
  }
}
