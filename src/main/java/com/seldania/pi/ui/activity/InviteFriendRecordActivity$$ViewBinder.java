/*
 * Connects an InviteFriendRecordActivity to the views of its layout. bind finds each required view
 * by resource id, casts it to the type of the target field where the field is not a plain View,
 * and stores it. It then attaches a debounced click handler to the back row. unbind clears the
 * same seven fields. Each description string names the field or method that asked for the view, so
 * a missing id reports which binding failed.
 */
package com.seldania.pi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.net.R;

public class InviteFriendRecordActivity$$ViewBinder<T extends InviteFriendRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mTopView is declared as a plain View, so it is assigned without the castView step the other
    // fields go through.
    view = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_invite_count, "field 'mTvInviteCount'");
    target.mTvInviteCount = finder.castView(view, R.id.tv_invite_count, "field 'mTvInviteCount'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    // The back row has no field of its own; it is looked up only so that its click can be routed
    // to onBackClick.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onBackClick'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  /**
   * Only the view fields are nulled here; the click listener stays on the back row view.
   */
  @Override public void unbind(T target) {
    target.mTopView = null;
    target.mTvTitle = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTvInviteCount = null;
    target.mEmptyView = null;
    target.mLlContainer = null;
  }
}
