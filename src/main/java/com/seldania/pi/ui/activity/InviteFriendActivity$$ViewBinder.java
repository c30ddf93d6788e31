/*
 * Connects InviteFriendActivity to its layout. bind finds each bound view by id and stores it on
 * the target's field, casting it to the field's type where one is given. It then puts debounced
 * click listeners on three views: the header's left container calls onBackClick, the invite button
 * calls onInviteClick, and the check-all text calls onInviteCheckAll. Those three views are not
 * kept in fields. unbind nulls only the ten stored fields, so the listeners stay attached to their
 * views.
 */
package com.seldania.pi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class InviteFriendActivity$$ViewBinder<T extends InviteFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, and its last argument names the field in the
    // failure message. Every view here must exist in the layout.
    view = finder.findRequiredView(source, R.id.view_top, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_invite_label, "field 'mTvInviteLabel'");
    target.mTvInviteLabel = finder.castView(view, R.id.tv_invite_label, "field 'mTvInviteLabel'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fl_invite_back_layout, "field 'mFlInviteBackLayout'");
    target.mFlInviteBackLayout = finder.castView(view, R.id.fl_invite_back_layout, "field 'mFlInviteBackLayout'");
    view = finder.findRequiredView(source, R.id.tv_invite_back_info, "field 'mTvInviteBackInfo'");
    target.mTvInviteBackInfo = finder.castView(view, R.id.tv_invite_back_info, "field 'mTvInviteBackInfo'");
    view = finder.findRequiredView(source, R.id.tv_note_1, "field 'mTvNote1'");
    target.mTvNote1 = finder.castView(view, R.id.tv_note_1, "field 'mTvNote1'");
    view = finder.findRequiredView(source, R.id.tv_note_2, "field 'mTvNote2'");
    target.mTvNote2 = finder.castView(view, R.id.tv_note_2, "field 'mTvNote2'");
    view = finder.findRequiredView(source, R.id.tv_note_3, "field 'mTvNote3'");
    target.mTvNote3 = finder.castView(view, R.id.tv_note_3, "field 'mTvNote3'");
    view = finder.findRequiredView(source, R.id.tv_note_4, "field 'mTvNote4'");
    target.mTvNote4 = finder.castView(view, R.id.tv_note_4, "field 'mTvNote4'");
    // The description strings for these click targets name the method to be called rather than a
    // field, so a missing id is reported against that method.
    view = finder.findRequiredView(source, R.id.header_left_container, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invite, "method 'onInviteClick'");
    // The debounced listener passes only the first of several rapid taps to doClick, which keeps
    // the share request from being sent more than once in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInviteClick();
      }
    });
    // The check-all view gets the same debounced wiring and opens the invite record screen through
    // onInviteCheckAll.
    view = finder.findRequiredView(source, R.id.tv_invite_check_all, "method 'onInviteCheckAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInviteCheckAll();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The views that only have click listeners are not cleared here, because none of them is
    // stored in a field.
    target.mTopView = null;
    target.mTvTitle = null;
    target.mTvInviteLabel = null;
    target.mRecyclerView = null;
    target.mFlInviteBackLayout = null;
    target.mTvInviteBackInfo = null;
    target.mTvNote1 = null;
    target.mTvNote2 = null;
    target.mTvNote3 = null;
    target.mTvNote4 = null;
  }
}
