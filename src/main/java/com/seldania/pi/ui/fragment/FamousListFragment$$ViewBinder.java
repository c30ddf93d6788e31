/*
 * Binds the celebrity list fragment's five required views into its fields and wires the add button
 * to onBtnClick. The click goes through ButterKnife's DebouncingOnClickListener, which drops a
 * second click that arrives in the same frame. Each required lookup fails with its quoted
 * description if the id is absent. Unbind nulls all five fields so the fragment keeps no view
 * references.
 */
package com.seldania.pi.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class FamousListFragment$$ViewBinder<T extends FamousListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.view_master_code_switch, "field 'mMasterCodeSwitchLayout'");
    target.mMasterCodeSwitchLayout = finder.castView(view, R.id.view_master_code_switch, "field 'mMasterCodeSwitchLayout'");
    view = finder.findRequiredView(source, R.id.iv_famous_add, "field 'mIvFamousAdd' and method 'onBtnClick'");
    target.mIvFamousAdd = finder.castView(view, R.id.iv_famous_add, "field 'mIvFamousAdd'");
    // The target parameter is final so this anonymous listener can call back into the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
    target.mMasterCodeSwitchLayout = null;
    target.mIvFamousAdd = null;
  }
}
