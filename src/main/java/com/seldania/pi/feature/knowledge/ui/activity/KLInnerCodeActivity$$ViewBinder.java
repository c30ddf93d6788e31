/*
 * Connects KLInnerCodeActivity's fields to views found in a source. bind looks up each required
 * view by id, casts it to the field's type and stores it, routes clicks on btn to onBtnClick, and
 * reads two pixel dimensions. unbind clears the view fields again. bind must run before any of
 * these fields are used; after unbind the views are null while dp52 and dp70 keep their values.
 */
package com.seldania.pi.feature.knowledge.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.net.R;

public class KLInnerCodeActivity$$ViewBinder<T extends KLInnerCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not found in source, so the
    // layout must contain every id used here. mTopView is a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.v_status_bar_place_holder, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.header, "field 'mNavHeader'");
    target.mNavHeader = finder.castView(view, R.id.header, "field 'mNavHeader'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.btn, "method 'onBtnClick'");
    // The debouncing listener guards against rapid repeated taps each reaching onBtnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // Dimensions come from the source's context resources and are converted to whole pixels for
    // the two @BindDimen fields.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.dp52 = res.getDimensionPixelSize(2131165382);
    target.dp70 = res.getDimensionPixelSize(2131165386);
  }

  @Override
  public void unbind(T target) {
    // Only view references are cleared; the button keeps its click listener and the dimension ints
    // are left unchanged.
    target.mTopView = null;
    target.mNavHeader = null;
    target.mEmptyView = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.mDataLayout = null;
  }
}
