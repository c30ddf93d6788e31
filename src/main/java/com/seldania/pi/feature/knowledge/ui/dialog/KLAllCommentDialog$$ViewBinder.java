/*
 * Wires the all-comments dialog's fields to the views in its inflated layout, and clears them
 * again. bind looks up each required view by id in the source, casts it to the field's type and
 * stores it on the target. The send button also gets a debounced click listener that forwards to
 * onBtnClick. unbind nulls every field that bind set, so the dialog keeps no view references
 * afterwards.
 */
package com.seldania.pi.feature.knowledge.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class KLAllCommentDialog$$ViewBinder<T extends KLAllCommentDialog> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so every one of these
    // views must exist in the layout.
    view = (View) finder.findRequiredView(source, R.id.rlKeyBoard, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.rlKeyBoard, "field 'mRootView'");
    view = (View) finder.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.emptyLayout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.emptyLayout, "field 'mEmptyLayout'");
    view = (View) finder.findRequiredView(source, R.id.swipeMenuRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.swipeMenuRecyclerView, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.bottomPanelLayout, "field 'mBottomPanelLayout'");
    target.mBottomPanelLayout = finder.castView(view, R.id.bottomPanelLayout, "field 'mBottomPanelLayout'");
    view = (View) finder.findRequiredView(source, R.id.etCommentContent, "field 'mEtCommentContent'");
    target.mEtCommentContent = finder.castView(view, R.id.etCommentContent, "field 'mEtCommentContent'");
    view = (View) finder.findRequiredView(source, R.id.btnSend, "field 'mBtnSend' and method 'onBtnClick'");
    target.mBtnSend = finder.castView(view, R.id.btnSend, "field 'mBtnSend'");
    // DebouncingOnClickListener ignores repeated clicks in quick succession; onBtnClick then
    // applies its own fast-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
    // mOutTouchView is declared as a plain View, so it is stored without a cast.
    view = (View) finder.findRequiredView(source, R.id.outTouchView, "field 'mOutTouchView'");
    target.mOutTouchView = view;
  }

  @Override public void unbind(T target) {
    target.mRootView = null;
    target.mSwipeRefreshLayout = null;
    target.mTvTitle = null;
    target.mEmptyLayout = null;
    target.mRecyclerView = null;
    target.mBottomPanelLayout = null;
    target.mEtCommentContent = null;
    target.mBtnSend = null;
    target.mOutTouchView = null;
  }
}
